/*
 * Shows rows of selectable entries in a horizontal grid and rebuilds their state each time a point
 * is spent. onCreate reads the rows and the full bean from the arguments and wraps each 2-entry
 * row as item type 1 and each 3-entry row as type 2. onCreateView binds simRecyclerView, and
 * onViewCreated attaches a GeniusAdapter over those wrappers. On each adapter callback, the
 * listener updates per-title static totals on SimulatorActivity and writes the new state into
 * dataRows. It then rebuilds selections, refreshes the adapter and reports to the activity through
 * updateData.
 */
package com.norvevik.happygame.ui.simulator;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevik.data.bean.simulator.SimulatorInfo;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 天赋列表
 */

public class SimulatorListFragment extends BaseFragment {

    @BindView(R.id.sim_recycler_view)
    RecyclerView simRecyclerView;
    /**
     * dataRows is what the callback changes. selections is cleared and refilled from it in place,
     * never replaced, because that list is handed to the adapter.
     */
    private List<SimulatorInfo.DataListBean.DataListBeanRow> dataRows = new ArrayList<>();
    private SimulatorInfo.DataListBean allData = new SimulatorInfo.DataListBean();
    private List<SimulatorItem> selections = new ArrayList<>();
    /**
     * This holds only the wrapper built most recently; each one is also appended to selections.
     */
    private SimulatorItem currentSelection;
    private GeniusAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_simulator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化列表所需数据
        dataRows = (List<SimulatorInfo.DataListBean.DataListBeanRow>) getArguments().getSerializable("beanList");
        // getArguments() must hold both "beanList" and "allList", as set through newInstance;
        // these reads replace anything passed to setData earlier.
        allData = (SimulatorInfo.DataListBean) getArguments().getSerializable("allList");

        // A row with 2 entries becomes item type 1 and a row with 3 becomes type 2; a row of any
        // other size gets no wrapper and is not shown.
        for (int i=0; i<dataRows.size();i++){
            if(dataRows.get(i).dataList.size()==2){
                currentSelection = new SimulatorItem();
                currentSelection.setItemType(1);
                currentSelection.setData(dataRows.get(i));

                selections.add(currentSelection);
            }else if(dataRows.get(i).dataList.size()==3){
                currentSelection = new SimulatorItem();
                currentSelection.setItemType(2);
                currentSelection.setData(dataRows.get(i));
                selections.add(currentSelection);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new GeniusAdapter(activity, selections, allData);
        simRecyclerView.setAdapter(adapter);

        // With HORIZONTAL orientation the span count of 6 is the number of rows stacked
        // vertically, and items fill the grid column by column.
        GridLayoutManager mgr = new GridLayoutManager(activity, 6);
        mgr.setOrientation(GridLayoutManager.HORIZONTAL);
        simRecyclerView.setLayoutManager(mgr);

        //选择回调
        adapter.setListener(new GeniusAdapter.UpgradeListener() {
            @Override
            public void onSkillChanged(int currentSelectPoint, int selectType, String code, int i, String title, int itemPosition, int itemCount, boolean isFirstSelect) {

                SimulatorActivity.isInSubPage = true;
                selections.clear();
                // Each of the three titles keeps its own running total in a static field on
                // SimulatorActivity, and i is added to it. For example, with tabIndex at 3 and i =
                // 1 for 凶猛, the total becomes 4. Any other title leaves the local total at 0.
                int dataVersion  = 0;
                if(title.equals("凶猛")){
                    //点击区域加点
                    SimulatorActivity.tabIndex += i;
                    dataVersion = SimulatorActivity.tabIndex;
                }else if(title.equals("诡诈")){
                    SimulatorActivity.pageIndex += i;
                    dataVersion = SimulatorActivity.pageIndex;
                }else if(title.equals("坚决")){
                    SimulatorActivity.dataVersion += i;
                    dataVersion = SimulatorActivity.dataVersion;
                }

                // b is set when the clicked row's total is below its threshold: 5, 6, 11, 12 or 17
                // for positions 0 to 4. The next row's entries then get selectType 0, and the
                // raise to 1 further down is skipped. For example, a total of 4 at position 0 sets
                // all three entries of row 1 to 0.
                boolean b = false;
                if(itemPosition==0){
                    if(dataVersion < 5) {
                        dataRows.get(itemPosition + 1).dataList.get(0).selectType = 0;
                        dataRows.get(itemPosition + 1).dataList.get(1).selectType = 0;
                        dataRows.get(itemPosition + 1).dataList.get(2).selectType = 0;
                        b = true;
                    }
                }else if(itemPosition==2){
                    if(dataVersion < 11) {
                        dataRows.get(itemPosition + 1).dataList.get(0).selectType = 0;
                        dataRows.get(itemPosition + 1).dataList.get(1).selectType = 0;
                        dataRows.get(itemPosition + 1).dataList.get(2).selectType = 0;
                        b = true;
                    }
                }else if(itemPosition==4){
                    if(dataVersion < 17) {
                        dataRows.get(itemPosition + 1).dataList.get(0).selectType = 0;
                        dataRows.get(itemPosition + 1).dataList.get(1).selectType = 0;
                        dataRows.get(itemPosition + 1).dataList.get(2).selectType = 0;
                        b = true;
                    }
                }
// Odd positions reset only the first two entries of the following row. Position 5 or higher
// matches no branch, so b stays false and no next row is touched.
if(itemPosition==1){
    if(dataVersion < 6) {
        dataRows.get(itemPosition + 1).dataList.get(0).selectType = 0;
        dataRows.get(itemPosition + 1).dataList.get(1).selectType = 0;
        b = true;
    }
}else if(itemPosition==3){
    if(dataVersion < 12) {
        dataRows.get(itemPosition + 1).dataList.get(0).selectType = 0;
        dataRows.get(itemPosition + 1).dataList.get(1).selectType = 0;
        b = true;
    }
}
                // This pass walks every row and writes the callback's selectType and
                // currentSelectPoint onto the entry whose code matches. It rebuilds selections in
                // row order with the same size-to-type rule as onCreate.
                for (int j= 0 ; j<dataRows.size();j++){
                    if(dataRows.get(j).dataList.size()==2){

                        for (int k = 0; k < dataRows.get(j).dataList.size(); k++) {
                            if(dataRows.get(j).dataList.get(k).code.equals(code)){
                                dataRows.get(j).dataList.get(k).selectType = selectType;//点击加点之后，升级按钮状态改变
                                dataRows.get(j).dataList.get(k).currentSelectPoint = currentSelectPoint;//更新当前加点

                                dataRows.get(j).isFirstSelect = isFirstSelect;//每行，只要第一次加点控制只能加一的变量

                                // After a pick in a 2-entry row, the other entry gets selectType
                                // 1, while the picked one keeps the value passed in.
                                if(k==0){
                                    dataRows.get(j).dataList.get(k + 1).selectType = 1;
                                }else if(k==1){
                                    dataRows.get(j).dataList.get(k - 1).selectType = 1;
                                }
                                // When itemCount equals the row's entry count, isFirstSelect is
                                // cleared, overriding the value just copied from the callback.
                                if (itemCount ==2) {//每行加点之后的判断
                                    dataRows.get(j).isFirstSelect = false;
                                }
                            }
                            // When b is false, any entry of row 2 or row 4 still at 0 is raised to
                            // 1. This runs for every 2-entry row, but the writes are identical
                            // each time, so the result matches a single pass.
                            if(itemPosition==1&&!b) {
                                if (dataRows.get(itemPosition + 1).dataList.get(k).selectType == 0) {
                                    dataRows.get(itemPosition + 1).dataList.get(k).selectType = 1;
                                 }
                            }else if(itemPosition==3&&!b){
                                if (dataRows.get(itemPosition + 1).dataList.get(k).selectType == 0) {
                                    dataRows.get(itemPosition + 1).dataList.get(k).selectType = 1;
                                }
                            }
                        }

                        currentSelection = new SimulatorItem();
                        currentSelection.setItemType(1);
                        currentSelection.setData(dataRows.get(j));
                        selections.add(currentSelection);
                    }else if(dataRows.get(j).dataList.size()==3){
                        for (int k = 0; k < dataRows.get(j).dataList.size(); k++) {
                            if(dataRows.get(j).dataList.get(k).code.equals(code)){
                                dataRows.get(j).dataList.get(k).selectType = selectType;//点击加点之后，升级按钮状态改变
                                dataRows.get(j).dataList.get(k).currentSelectPoint = currentSelectPoint;//更新当前加点

                                dataRows.get(j).isFirstSelect = isFirstSelect;//每行，只要第一次加点控制只能加一的变量

                                 // In a 3-entry row, the two entries other than the picked one get
                                 // selectType 1; for example, picking k = 1 sets entries 0 and 2.
                                 if(k==0){
                                     dataRows.get(j).dataList.get(k + 1).selectType = 1;
                                    dataRows.get(j).dataList.get(k + 2).selectType = 1;
                                }else if(k == 1){
                                    dataRows.get(j).dataList.get(k-1).selectType = 1;
                                     dataRows.get(j).dataList.get(k + 1).selectType = 1;
                                }
                                else if(k == 2){
                                     dataRows.get(j).dataList.get(k - 2).selectType = 1;
                                    dataRows.get(j).dataList.get(k-1).selectType = 1;
                                }

                                if(itemCount ==3){
                                    dataRows.get(j).isFirstSelect = false;
                                }
                            }
                            // For positions 0, 2 and 4, the raise from 0 to 1 reaches entries 0 to
                            // 2 of the next row, so rows 1, 3 and 5 need three entries.
                            if(itemPosition==0&&!b){
                                if (dataRows.get(itemPosition + 1).dataList.get(k).selectType == 0) {
                                    dataRows.get(itemPosition + 1).dataList.get(k).selectType = 1;
                                }
                            }
                            else if(itemPosition==2&&!b){
                                if (dataRows.get(itemPosition + 1).dataList.get(k).selectType == 0) {
                                    dataRows.get(itemPosition + 1).dataList.get(k).selectType = 1;
                                }
                            }
                            else if(itemPosition==4&&!b){
                                if (dataRows.get(itemPosition + 1).dataList.get(k).selectType == 0) {
                                    dataRows.get(itemPosition + 1).dataList.get(k).selectType = 1;
                                }
                            }
                        }

                        currentSelection = new SimulatorItem();
                        currentSelection.setItemType(2);
                        currentSelection.setData(dataRows.get(j));

                        selections.add(currentSelection);
                    }
                }


                // The adapter is refreshed only after selections is rebuilt. The cast in the
                // following call requires the host to be a SimulatorActivity, which then receives
                // the code, points, increment, title and the changed dataRows.
                adapter.notifyDataSetChanged();

                ((SimulatorActivity)activity).updateData(code, currentSelectPoint, i, title , dataRows);
            }
        });
    }

    /**
     * Only the two fields are replaced; selections and the adapter are left as they are, and
     * onCreate overwrites both fields from the arguments.
     */
    public void setData(List<SimulatorInfo.DataListBean.DataListBeanRow> dataRows, SimulatorInfo.DataListBean allData) {
        this.dataRows = dataRows;
        this.allData = allData;
    }

    /**
     * The Bundle must carry Serializable values under "beanList" and "allList" that match the
     * casts in onCreate.
     */
    public static SimulatorListFragment newInstance(Bundle args) {
        SimulatorListFragment fragment = new SimulatorListFragment();
        fragment.setArguments(args);
        //传递过来的args在onCreate中通过getArguments()接收
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills simRecyclerView before onViewCreated, which runs after this method
        // returns, uses the view.
        ButterKnife.bind(this, view);
        return view;
    }

}

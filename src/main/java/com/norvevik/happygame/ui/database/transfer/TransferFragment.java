/*
 * Shows a paged, pull-to-refresh list of player transfers under date headers, with a title-bar
 * popup for choosing a region. All data lives in the presenter, reached through the
 * TransferContract.TransferView cast. Both adapters wrap its lists, so the fragment changes
 * selection flags in place and then notifies. onCreateView builds the popup and extra views,
 * createAdapter wires both lists, onViewCreated attaches listeners and the header decoration, and
 * onViewReady starts loading. The TransferCallback methods handle the results, and the chosen
 * region index and first visible row are kept in SharedPrefs.
 */
package com.norvevik.happygame.ui.database.transfer;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvevik.data.bean.database.TransferRegionDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseRefreshRecyclerFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.home.HomeActivity;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.SharedPrefs;
import com.norvevik.happygame.widget.DateHeaderDecoration;

import java.util.Date;
import java.util.List;

/**
 * @desc 转会页面的[碎片]
 */
public class TransferFragment extends BaseRefreshRecyclerFragment implements TransferContract.TransferCallback {

    @BindView(R.id.iv_transfer_title_left_back)
    ImageView mIvTransferTitleLeftBack;
    @BindView(R.id.tv_transfer_title_center)
    TextView mTvTransferTitleCenter;
    @BindView(R.id.tv_transfer_title_right_region)
    TextView mTvTransferTitleRightRegion;

    private RecyclerView regionRecyclerView;
    /**
     * Focusable and outside-touchable, so a tap outside closes it; its dismiss listener then
     * clears the region button's selected state.
     */
    private PopupWindow regionPopup;
    private RegionAdapter regionAdapter;
    /**
     * Horizontal offset for showAsDropDown. It is computed once in onViewCreated from the screen
     * width minus the popup's width as set at construction.
     */
    private int popupXPos;
    @BindView(R.id.rl_transfer_title)
    RelativeLayout mRlTransferTitle;

    private View emptyView, footerView; // 空页面布局,Footer布局，
    /**
     * Region key of the current selection and passed to every loadData call. It stays null until
     * onItemClick or updateRegionSelection assigns it.
     */
    private String region; // 赛区
    /**
     * Index into the presenter's region list, persisted under TRANSFERREGIONLISTSELECTPOSITION.
     * Because it is restored from prefs it can exceed the list size, which is why uses of it are
     * guarded by curCount checks.
     */
    private int regionSelectPosition;

    @Override
    protected Presenter createPresenter() {
        // The object built here is what every other method casts to TransferContract.TransferView.
        return createViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Inflated against container without being attached, so it can become the popup's content.
        View regionView = inflater.inflate(R.layout.dialog_transfer_region, container, false);

        regionRecyclerView = (RecyclerView) regionView.findViewById(R.id.rv_transfer_region_content); // 区域选择的RecyclerView

        regionPopup = new PopupWindow(regionView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        regionPopup.setFocusable(true);
        regionPopup.setOutsideTouchable(true);

        footerView = inflater.inflate(R.layout.item_footer_more, container, false); // Footer布局

        emptyView = inflater.inflate(R.layout.fragment_guesscenter_empty, container, false); // 空页面布局

        showDivider = false;
        // Title views are bound only when the base produced a view; with a null view they stay
        // unset.
        if (view != null) {
            ButterKnife.bind(this, view);
        }


        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {

        //对赛区区域的RecyclerView，进行配置
        if (regionRecyclerView != null) {
            // regionRecyclerView exists only after onCreateView; when it is null, neither the
            // region list nor regionAdapter is set up.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            regionRecyclerView.setLayoutManager(layoutManager);

            regionAdapter = new RegionAdapter(activity, R.layout.item_transfer_region,
                    ((TransferContract.TransferView) presenter).getRegionList());
            regionRecyclerView.setAdapter(regionAdapter);
        }
        // Both adapters wrap the presenter's own lists, so later changes to those lists show up
        // after a notify call rather than by passing in new data.
        return new TransferMultiTypeAdapter(activity, ((TransferContract.TransferView) presenter).getTransferItems());
    }

    protected TransferContract.TransferView createViewModel() {
        return addFragment(TransferPresenter.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置RecycleView的背景色
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
        // Popup setup is skipped when onCreateView did not build one. regionAdapter is used below
        // without a check and is only assigned in createAdapter.
        if (regionPopup != null) {
			//设置popupwindow的背景色
            regionPopup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, android.R.color.transparent)));
			//监听器处理区域选择关闭后，没有选择赛事，所有赛事选择按钮恢复到正常的位置，即没有选中时候的状态
            regionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //调整所有赛事按钮的状态
                    mTvTransferTitleRightRegion.setSelected(false);
                }
            });
			//设置位置，可以自己调整，看自己需求
            DisplayMetrics outMetrics = new DisplayMetrics();
	// 获取当前的Activity, 呈现窗口WindowManager窗口管理者,显示Display
            activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            popupXPos = outMetrics.widthPixels - regionPopup.getWidth();
            Logger.log("onViewCreated,mXPos:" + popupXPos);
        }

        // 给每个子item注册监听
        regionAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Flags are rewritten only for an in-range position; for example, with 4 regions
                // and position 2 they become false, false, true, false. The popup closes in every
                // case.
                Logger.logWithTag(className, "onItemClick,position:" + position);
				//取出区域信息
                List<TransferRegionDataBean.DataListBean> regionList =
                        ((TransferContract.TransferView) presenter).getRegionList();
				//求出区域信息列表的长度
                int curCount = regionList.size();
                if (curCount > 0 && curCount > position) {
                    for (int i = 0; i < curCount; ++i) {
						//点击某个区域后，将该区域的版块选定(底色变为选定后的样式)
                        regionList.get(i).selected = (i == position);
                    }
                }
				//通知区域Adapter更新数据
                regionAdapter.notifyDataSetChanged();

				//关闭区域窗口，不显示了
                regionPopup.dismiss(); // 关闭Popup

                // Tapping the region that is already selected only closes the popup. Otherwise the
                // new index is saved first, so onDataChanged can restore it, and then the first
                // page is requested for the new region.
                if (regionSelectPosition != position  // 将选中位置与原来的位置进行判断
                        && curCount > regionSelectPosition) {
					//regionSelectPosition更新为最新的选择区域
                    regionSelectPosition = position;
					//保存选择区域的position
                    SharedPrefs.putInt("TRANSFERREGIONLISTSELECTPOSITION", regionSelectPosition);
                    Logger.log("onItemClick,commitIntPosition:"
							//验证点击位置是否与实际相符，这里也可以不用
                            + SharedPrefs.getInt("TRANSFERREGIONLISTSELECTPOSITION", 0));
					//拿到赛区列表点击选择的那个赛区实体
                    TransferRegionDataBean.DataListBean dataListBean = regionList.get(regionSelectPosition);
					//设置textView呈现当前选择的赛区
                    mTvTransferTitleRightRegion.setText(dataListBean.name);
					//记录选择区域
                    region = dataListBean.region;
                    Logger.log("onRefreshFinish,regionListSelectPosition:" + regionSelectPosition
                            + ",region:" + region);
				//按所选赛区重新加载转会数据
                    ((TransferContract.TransferView) presenter).loadData(false, region);
                }
            }
        });


        /*给Recyvlerview装饰粘性标题头，显示并管理在固定位置上的header,也就是时间和星期*/
        //1.确定数据源
        //2.确定回调的操作HeaderCallback
        mRecyclerView.addItemDecoration(new DateHeaderDecoration(((TransferContract.TransferView) presenter).getTransferItems(),
                activity,
                new DateHeaderDecoration.DateHeaderCallback() {
                    // Uses the row's changeTime formatted as date plus weekday. The position is
                    // first clamped into range: with 5 items, 7 becomes 4 and -2 becomes 0. With
                    // an empty list it becomes -1, the size check fails, and "-1" is returned, as
                    // it is for a row with no changeTime.
                    @Override
                    public String getHeaderId(int position) {
                        //按position取分组的日期，没有则返回-1
                        if (position < 0) {
                            position = 0;
                        } else if (position >= ((TransferContract.TransferView) presenter).getTransferItems().size()) {
                            position = ((TransferContract.TransferView) presenter).getTransferItems().size() - 1;
                        }
                        if (((TransferContract.TransferView) presenter).getTransferItems().size() > position
                                && ((TransferContract.TransferView) presenter).getTransferItems().size() > 0) {
						//拿到转会item的实体数据TransferDataBean.DataListBean
                            TransferItem transferMultiItem = ((TransferContract.TransferView) presenter).getTransferItems().get(position);
						//取得实际变化时间
                            long changeTime = transferMultiItem.getDataListBean().changeTime;
                            if (changeTime != 0) {
							//将时间转为格式为String字符串
                                return String.valueOf(DateUtils.formatDate(changeTime, "yyyy/MM/dd")
                                        + " " + DateUtils.getWeekdayName(new Date(changeTime)));
                            } else {
                                return "-1";
                            }
                        } else {
                            return "-1";
                        }
                    }

                    // Same clamping and date text as getHeaderId, but a row without a date, or an
                    // empty list, yields an empty title instead of "-1".
                    @Override
                    public String getHeaderTitle(int position) {
                        //String date, 按position
						//同上
                        if (position < 0) {
                            position = 0;
                        } else if (position >= ((TransferContract.TransferView) presenter).getTransferItems().size()) {
                            position = ((TransferContract.TransferView) presenter).getTransferItems().size() - 1;
                        }
                        if (((TransferContract.TransferView) presenter).getTransferItems().size() > position
                                && ((TransferContract.TransferView) presenter).getTransferItems().size() > 0) {
                            TransferItem transferMultiItem =
                                    ((TransferContract.TransferView) presenter).getTransferItems().get(position);
                            long changeTime = transferMultiItem.getDataListBean().changeTime;
                            if (changeTime != 0) {
                                return String.valueOf(DateUtils.formatDate(changeTime, "yyyy/MM/dd")
                                        + " " + DateUtils.getWeekdayName(new Date(changeTime)));
                            } else {
                                return "";
                            }
                        } else {
                            return "";
                        }
                    }
                }));

        //给fragment中的RecycleView下拉刷新事件
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // A pull resets the adapter's data and then asks for the first page (loadData false)
            // of the current region.
            @Override
            public void onRefresh() {
                //开实自动刷新
                setRefreshing(true);
                //更新数据列表
                resetAdapterData();
                //告诉TransferPresenter开始加载数据
                ((TransferContract.TransferView) presenter).loadData(false, region);
            }
        });


        // Enables load-more with the presenter's page size; each trigger asks for the next page
        // (loadData true) of the same region.
        adapter.openLoadMore(((TransferContract.TransferView) presenter).getPage().pageSize, true);
		//设置加载更多的监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
				//开启刷新状态
                setRefreshing(true);
				//TransferPresenter开始加载数据
                ((TransferContract.TransferView) presenter).loadData(true, region);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The first visible row is stored so that onDataChanged can scroll back to it on a later
        // visit.
        if (layoutManager != null) {
            //保存第一项的position
            SharedPrefs.putInt("TRANSFERFIRSTPOSITION",
                    ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition());
        }
        // Setting this flag sends the next onViewReady down the reloadCachedData path instead of
        // refresh().
        HomeActivity.isRunning = true;
        Logger.log("onDestroy,sTransferIsGetCacheData:" + HomeActivity.isRunning);
    }

    @Override
    public void onViewReady() {
        Logger.log("onFirstLoadingData,sTransferIsGetCacheData:" + HomeActivity.isRunning);
        // When the flag is set, for example by onDestroy, cached data is reloaded; otherwise the
        // spinner is shown and a full refresh starts.
        if (HomeActivity.isRunning) {  /*为true 加载数据库*/
			//加载缓存的数据
            ((TransferContract.TransferView) presenter).reloadCachedData();
        } else {
            setRefreshing(true);
			//告诉Presenter开始加载数据
            ((TransferContract.TransferView)  presenter).refresh();
        }
    }

    @Override
    public void onDataChanged() {
        // Restores saved state only when both regions and transfers are present. For example, with
        // saved index 2 and saved first row 15, region 2 is marked, its name is shown, and the
        // list scrolls to row 15. Otherwise the empty view is shown.
        if (((TransferContract.TransferView) presenter).getRegionList().size() > 0
                && ((TransferContract.TransferView) presenter).getTransferItems().size() > 0) {
			//取出转会请求选择区域的position
            regionSelectPosition = SharedPrefs.getInt("TRANSFERREGIONLISTSELECTPOSITION", 0);

            Logger.log("getCacheDataFinish,regionListSelectPosition:" + regionSelectPosition);
			//更新当前区域条目
            updateRegionSelection();//更新区域选择
            Logger.log("getCacheDataFinish,FirstVisibleItemPosition:" +
                    SharedPrefs.getInt("TRANSFERFIRSTPOSITION", 0));
			//滚动到上次保存的位置
            mRecyclerView.scrollToPosition(SharedPrefs.getInt("TRANSFERFIRSTPOSITION", 0));
            adapter.notifyDataSetChanged();
        } else {
            adapter.setEmptyView(emptyView); //添加空页面
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRegionLoaded() {
        Logger.log("onRefreshFinish");
        // An empty region list counts as a failed load: the empty view is shown and no transfers
        // are requested.
        if (((TransferContract.TransferView) presenter).getRegionList().size() <= 0) {//说明加载区域失败
            adapter.setEmptyView(emptyView);
            adapter.notifyDataSetChanged();
        } else {//区域加载成功
		//更新区域列表，并将区域列表的一栏设置为选中
            updateRegionSelection();//更新区域选择
            // Selection runs first, so region holds the chosen key before the first page is
            // requested.
            resetAdapterData();
		//告诉TransferPresenter加载请求转会数据
            ((TransferContract.TransferView) presenter).loadData(false, region);
        }

    }

    /**
     * 更新区域选择
     */
    private void updateRegionSelection() {
        // Marks only regionSelectPosition as selected; for example, with 3 regions and index 1 the
        // flags become false, true, false. For an out-of-range index, no flag is set and the title
        // and region keep their old values. regionAdapter must already exist from createAdapter.
        List<TransferRegionDataBean.DataListBean> regionList =
                ((TransferContract.TransferView) presenter).getRegionList();

		//区域集合的长度
        int curCount = regionList.size();
        if (curCount > 0) {
            for (int i = 0; i < curCount; ++i) {
			//curCount条区域中，找到与position项对应的区域，并被选定
			//其余区域的值改为false
                regionList.get(i).selected = i == regionSelectPosition;
            }
        }
		//更新此区域条目
        regionAdapter.notifyDataSetChanged();
        if (curCount > regionSelectPosition) {
		//更新title右上角赛区名
            mTvTransferTitleRightRegion.setText(regionList.get(regionSelectPosition).name);
		//记录区域
            region = regionList.get(regionSelectPosition).region;
        }
    }

    @Override
    public void onLoadFailed() {
        //将下拉刷新框关闭
        setRefreshing(false);
    }

    @Override
    public void onRefreshCompleted() {
        setRefreshing(false);
        // The empty view is added only once, when no items came back and none is set yet.
        if (((TransferContract.TransferView) presenter).getTransferItems().size() <= 0
                && adapter.getEmptyViewCount() < 1) {
            adapter.setEmptyView(emptyView); //添加空页面
        }
        // A completed refresh always returns the list to its top and turns load-more back on.
        mRecyclerView.scrollToPosition(0);
        adapter.notifyDataSetChanged();
        adapter.notifyDataChangedAfterLoadMore(true);
    }

    @Override
    public void onLoadMoreCompleted() {
        //将加载框关闭
        setRefreshing(false);
        // On the last page, load-more is switched off and exactly one footer is left, because any
        // existing footers are removed before it is added again.
        if (!((TransferContract.TransferView) presenter).getPage().hasNext){
		//没有下一页了
            adapter.notifyDataChangedAfterLoadMore(false);
            if (adapter.getFooterLayoutCount() < 1) {     //给RecycleView的底部加个更多
                adapter.addFooterView(footerView);
            } else {
                adapter.removeAllFooterView(); //移除之前的Footer
                adapter.addFooterView(footerView);
            }
        } else {//还有下一页
            adapter.notifyDataChangedAfterLoadMore(true);
        }
    }

    /**
     * API 19 is needed for the showAsDropDown overload that takes a gravity, used for the region
     * popup.
     */
    @RequiresApi(api = 19)
    @OnClick({R.id.iv_transfer_title_left_back, R.id.tv_transfer_title_center, R.id.tv_transfer_title_right_region})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_transfer_title_left_back:
                activity.finish();
                break;
            case R.id.tv_transfer_title_center:
                // The center title acts only when the list is scrolled past its first row; it then
                // reloads the first page of the current region. layoutManager is assumed to be a
                // LinearLayoutManager.
                if (((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() > 0) {  //如果不在第一项
                    regionRecyclerView.smoothScrollToPosition(0);
                    //自动开始刷新
                    setRefreshing(true);
                    ((TransferContract.TransferView) presenter).loadData(false, region);   //刷新
                }
                break;
            case R.id.tv_transfer_title_right_region:
                //title右上角所有赛区按钮的点击事件
                if (regionPopup != null) {
                    // A second tap on the region button closes an open popup, and the dismiss
                    // listener then clears the selected state.
                    if (regionPopup.isShowing()) {
				//区域popupWindow显示的状态下
				//隐藏整个区域popupWindow，即关闭
                        regionPopup.dismiss();
                    } else {
				//调整所有赛区按钮的状态
                        mTvTransferTitleRightRegion.setSelected(true);
				//显示区域popupWindow
                        Logger.log("onClick,mXPos:" + popupXPos);
				//以mRlTransferTitle为参照，先x轴移放置popupWindow，在y轴放置
                        regionPopup.showAsDropDown(mRlTransferTitle, popupXPos, 0, Gravity.LEFT);
                    }
                }
                break;
            default:
                break;
        }
    }
}

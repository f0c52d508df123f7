/*
 * Shows a saved simulator result as a page and shares a screenshot of it to a social platform.
 * onViewCreated loads a SimulatorInfo from SharedPrefs, fills the title and three summary lines
 * from the first three dataList entries, and shows or hides each section by its points;
 * setupRecyclerViews then fills each section's grid. A tap on a share icon reaches onClick, which
 * picks the platform, and share2 captures nNestedScrollView to a JPEG and hands it to ShareAction,
 * whose outcome arrives in shareListener. The view fields are null until ButterKnife.bind runs in
 * onCreateView.
 */
package com.norvevik.happygame.ui.simulator;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevik.data.bean.simulator.SimulatorInfo;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseFragment;
import com.norvevik.happygame.util.ScreenshotUtils;
import com.norvevik.happygame.util.SharedPrefs;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 模拟结果分享页面
 */
public class SimShareFragment extends BaseFragment {

    @BindView(R.id.sim_txt_title)         TextView             simTxtTitle;
    @BindView(R.id.sim_txt_xm)            TextView             simTxtXm;
    @BindView(R.id.sim_txt_gz)            TextView             simTxtGz;
    @BindView(R.id.sim_txt_jj)            TextView             simTxtJj;
    @BindView(R.id.sim_txt_title_xm)      TextView             simTxtTitleXm;
    @BindView(R.id.recycler_view_xm)      RecyclerView         recyclerViewXm;
    @BindView(R.id.sim_img_sy1)           ImageView            simImgSy1;
    @BindView(R.id.layout1)               RelativeLayout       layout1;
    @BindView(R.id.sim_txt_title_gz)      TextView             simTxtTitleGz;
    @BindView(R.id.recycler_view_gz)      RecyclerView         recyclerViewGz;
    @BindView(R.id.sim_img_sy2)           ImageView            simImgSy2;
    @BindView(R.id.layout2)               RelativeLayout       layout2;
    @BindView(R.id.sim_txt_title_jj)      TextView             simTxtTitleJj;
    @BindView(R.id.recycler_view_jj)      RecyclerView         recyclerViewJj;
    @BindView(R.id.sim_img_sy3)           ImageView            simImgSy3;
    @BindView(R.id.layout3)               RelativeLayout       layout3;
    @BindView(R.id.nNestedScrollView)     NestedScrollView     nNestedScrollView;
    /**
     * Loaded once in onViewCreated; every section and grid is built from it.
     */
    private   SimulatorInfo              simulatorInfo;
    /**
     * Handed to initRecyclerView through this field, not a parameter; a new list is made before
     * each section is filled, so no adapter gets another section's list.
     */
    private List<SimulatorItem> items;
    private SimulatorItem   currentItem;

    @Override protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View   view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The "currentData" argument is the key passed to SharedPrefs.getObject, and the result is
        // cast to SimulatorInfo.
        String mCurrentSimulatorData = getArguments().getString("currentData");
        this.simulatorInfo = (SimulatorInfo) SharedPrefs.getObject(mCurrentSimulatorData);
        simTxtTitle.setText(this.simulatorInfo.name);

        // With fewer than three entries the texts, visibilities and grids stay as the layout
        // defines them.
        if (this.simulatorInfo.dataList.size()>=3  ) {

            // Index 0 feeds the Xm views, 1 the Gz views and 2 the Jj views; the local names First
            // and Second refer to indexes 2 and 1.
            SimulatorInfo.DataListBean dataListBeanFirst = this.simulatorInfo.dataList.get(2);
            SimulatorInfo.DataListBean dataListBeanSecond =this.simulatorInfo.dataList.get(1);
            SimulatorInfo.DataListBean dataListBeanXM  =this.simulatorInfo.dataList.get(0);
            simTxtXm.setText(dataListBeanXM.typeName +"\t"+ dataListBeanXM.typePoint);
            simTxtGz.setText(dataListBeanSecond.typeName +"\t"+ dataListBeanSecond.typePoint);
            simTxtJj.setText(dataListBeanFirst.typeName +"\t" +dataListBeanFirst.typePoint);
            simTxtTitleXm.setText(dataListBeanXM.typeName +"\t"+ dataListBeanXM.typePoint);
            simTxtTitleGz.setText(dataListBeanSecond.typeName +"\t"+ dataListBeanSecond.typePoint);
            simTxtTitleJj.setText(dataListBeanFirst.typeName +"\t" +dataListBeanFirst.typePoint);
            // A section's layout shows when its points are above zero, but at most one marker
            // image shows: Jj's if Jj has points, else Gz's if Gz has points, else Xm's. Example:
            // Xm 5, Gz 3, Jj 0 shows layout1 and layout2, hides layout3, and shows only simImgSy2.
            simImgSy3.setVisibility(dataListBeanFirst.typePoint > 0 ? View.VISIBLE :View.GONE);
            layout3.setVisibility(dataListBeanFirst.typePoint > 0 ? View.VISIBLE :View.GONE);
            simImgSy2.setVisibility(dataListBeanFirst.typePoint <= 0&&dataListBeanSecond.typePoint >0 ? View.VISIBLE :View.GONE);
            layout2.setVisibility(dataListBeanSecond.typePoint > 0 ? View.VISIBLE :View.GONE);
            simImgSy1.setVisibility( (dataListBeanFirst.typePoint <= 0&&dataListBeanSecond.typePoint <=0&&dataListBeanXM.typePoint >0  )? View.VISIBLE :View.GONE);
            layout1.setVisibility(dataListBeanXM.typePoint > 0 ? View.VISIBLE :View.GONE);
            setupRecyclerViews();
        }


    }

    /**
     * @desc 点集合非0，则显示recyclerview布局并展示模拟数据
     */
    private void setupRecyclerViews() {
        // So the grids neither take focus nor join nested scrolling, leaving scrolling to the
        // outer NestedScrollView.
        recyclerViewXm.setFocusable(false);
        recyclerViewGz.setFocusable(false);
        recyclerViewJj.setFocusable(false);
        recyclerViewXm.setNestedScrollingEnabled(false);
        recyclerViewGz.setNestedScrollingEnabled(false);
        recyclerViewJj.setNestedScrollingEnabled(false);
        if(simulatorInfo != null) {
            // Every entry is checked, not just the first three, and matched to a section by
            // comparing typeName with a string resource; entries with points of zero or less, or
            // with no matching name, are skipped.
            for (int i = 0; i < simulatorInfo.dataList.size(); i++) {
                if (simulatorInfo.dataList.get(i).typeName.equals(getString(R.string.str_desc_sim_xm)) && simulatorInfo.dataList.get(i).typePoint > 0) {
                    items = new ArrayList<SimulatorItem>();

                    // A child becomes an item only if its own dataList has exactly two entries
                    // (type 1) or three (type 2); children of sizes 2, 4 and 3 give two items, of
                    // types 1 and 2.
                    for (int j = 0; j < simulatorInfo.dataList.get(i).dataList.size(); j++) {
                        if (simulatorInfo.dataList.get(i).dataList.get(j).dataList.size() == 2) {
                            currentItem = new SimulatorItem();
                            currentItem.setItemType(1);
                            currentItem.setData(simulatorInfo.dataList.get(i).dataList.get(j));
                            items.add(currentItem);
                        } else if (simulatorInfo.dataList.get(i).dataList.get(j).dataList.size() == 3) {
                            currentItem = new SimulatorItem();
                            currentItem.setItemType(2);
                            currentItem.setData(simulatorInfo.dataList.get(i).dataList.get(j));
                            items.add(currentItem);
                        }
                    }
                    // Must follow the loop, since initRecyclerView reads the items field; a later
                    // entry with the same name replaces this adapter.
                    initRecyclerView(recyclerViewXm);
                } else if (simulatorInfo.dataList.get(i).typeName.equals(getString(R.string.str_desc_sim_gz)) && simulatorInfo.dataList.get(i).typePoint > 0) {
                    items = new ArrayList<SimulatorItem>();
                    for (int j = 0; j < simulatorInfo.dataList.get(i).dataList.size(); j++) {
                        if (simulatorInfo.dataList.get(i).dataList.get(j).dataList.size() == 2) {
                            currentItem = new SimulatorItem();

                            currentItem.setItemType(1);
                            currentItem.setData(simulatorInfo.dataList.get(i).dataList.get(j));
                            items.add(currentItem);
                        } else if (simulatorInfo.dataList.get(i).dataList.get(j).dataList.size() == 3) {
                            currentItem = new SimulatorItem();
                            currentItem.setItemType(2);
                            currentItem.setData(simulatorInfo.dataList.get(i).dataList.get(j));
                            items.add(currentItem);
                        }
                    }
                    initRecyclerView(recyclerViewGz);
                } else if (simulatorInfo.dataList.get(i).typeName.equals(getString(R.string.str_desc_sim_jj))&& simulatorInfo.dataList.get(i).typePoint > 0) {
                    items = new ArrayList<SimulatorItem>();
                    for (int j = 0; j < simulatorInfo.dataList.get(i).dataList.size(); j++) {
                        if (simulatorInfo.dataList.get(i).dataList.get(j).dataList.size() == 2) {
                            currentItem = new SimulatorItem();
                            currentItem.setItemType(1);
                            currentItem.setData(simulatorInfo.dataList.get(i).dataList.get(j));
                            items.add(currentItem);
                        } else if (simulatorInfo.dataList.get(i).dataList.get(j).dataList.size() == 3) {
                            currentItem = new SimulatorItem();
                            currentItem.setItemType(2);
                            currentItem.setData(simulatorInfo.dataList.get(i).dataList.get(j));
                            items.add(currentItem);
                        }
                    }
                    initRecyclerView(recyclerViewJj);
                }
            }
        }
    }

    private void initRecyclerView(RecyclerView view) {
        view.setAdapter(new SimulatorAdapter(items));
        // A horizontal grid of six spans fills six rows before starting a new column; eight items
        // give one full column and a second holding two.
        GridLayoutManager  layoutManager = new GridLayoutManager(activity, 6);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        view.setLayoutManager(layoutManager);
        view.setNestedScrollingEnabled(false);
    }

    /**
     * Each icon maps to one platform; any other id matches no case and does nothing.
     */
    @OnClick({R.id.img_share_sina, R.id.img_share_qq_wx, R.id.img_share_qq_pyq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_share_sina: {// 新浪微博
                share2(SHARE_MEDIA.SINA);
                break;
            }
            case R.id.img_share_qq_wx: {// 微信
                share2(SHARE_MEDIA.WEIXIN);
                break;
            }
            case R.id.img_share_qq_pyq: {// 朋友圈
                share2(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            }
        }
    }

    /**
     * One listener serves every share; each outcome is passed to reportEvent as a string resource,
     * and onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /** 分享前调用的方法 */
        public void onStart(SHARE_MEDIA platform) {
        }

        public void onResult(SHARE_MEDIA platform) {

            reportEvent(R.string.sharebottom_share_success);
        }

        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A null throwable is neither reported nor logged; otherwise text containing 2008
            // reports sharebottom_not_weixin_app, anything else reports sharebottom_share_error,
            // and both cases log the message.
            if (t != null) {
                if (t.toString().contains("2008")){
                    reportEvent(R.string.sharebottom_not_weixin_app);
                } else {
                    reportEvent(R.string.sharebottom_share_error);
                }
                Logger.logError(className, "throw:" + t.getMessage());
            }
        }

        public void onCancel(SHARE_MEDIA platform) {

            reportEvent(R.string.sharebottom_share_cancel);
        }
    };
    /**
     * 分享操作
     *
     * @param shareMedia
     *            媒体类型
     */
    private void share2(SHARE_MEDIA shareMedia) {
        // The capture is taken from nNestedScrollView each time a share starts, and saved under
        // the name argument "sim".
        File file = ScreenshotUtils.saveBitmapAsJpg(ScreenshotUtils.captureNestedScrollView(nNestedScrollView), "sim");
        // The no-data event is reported only when the file is missing and its length is zero; in
        // every other case the file is shared.
        if (!file.exists() && file.length() == 0) {
            reportEvent(R.string.sharebottom_copy_not_data);
        } else {
            UMImage img = new UMImage(activity, file);
            // The result does not come back from this call; it arrives later in shareListener.
            new ShareAction(activity)
                    .setPlatform(shareMedia)
                    .withMedia(img)
                    .setCallback(shareListener).share();
        }
    }


}

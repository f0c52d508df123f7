/*
 * Turns a list of feed items into RecyclerView rows, picking the row layout and binding from each
 * item's view type. Every non-empty type carries a DataListBean whose title, publish time and
 * image fill the row. The image-list and three-image rows also parse the bean's imgJson into the
 * shared imgList field. The bindings that read imgList run right after parseImgList in the same
 * convert call, so the field always holds the current row's images.
 */
package com.norvevik.happygame.ui.information;

import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvevik.data.bean.info.InfoMatchBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.util.DateUtils;
import com.norvevik.happygame.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class InfoAdapter extends BaseMultiItemQuickAdapter<InfoItem> {


    /**
     * Scratch state shared by parseImgList, bindThreeImages and the image-list count. It is
     * replaced on every parse, so it is only valid for the row being bound.
     */
    private List<InfoMatchBean.ImgListBean> imgList = new ArrayList<>();

    /**
     * TEXT, LINK and EXTRA share one layout, and their convert branches bind it the same way.
     * TYPE_EMPTY maps to empty_view and falls to the default branch, so nothing is bound for it.
     */
    public InfoAdapter(List<InfoItem> data) {
        super(data);
        addItemType(InfoItem.TYPE_TEXT, R.layout.item_info_match);
        addItemType(InfoItem.TYPE_LINK, R.layout.item_info_match);
        addItemType(InfoItem.TYPE_IMAGE_LIST, R.layout.item_info_imglist);
        addItemType(InfoItem.TYPE_THREE_IMAGE, R.layout.item_info_three);
        addItemType(InfoItem.TYPE_EXTRA, R.layout.item_info_match);
        addItemType(InfoItem.TYPE_EMPTY, R.layout.empty_view);

    }

    @Override
    protected void convert(BaseViewHolder helper, InfoItem item) {

        switch (helper.getItemViewType()) {
            case InfoItem.TYPE_TEXT: {
                InfoMatchBean.DataListBean itemBean = (InfoMatchBean.DataListBean) item.getData();
                helper.setText(R.id.txt_info_title, itemBean.title);
                helper.setText(R.id.txt_info_subtitle, DateUtils.getTimeAgo(itemBean.pubDate, mContext));

                ImageView image = helper.getView(R.id.img_info);
                loadImage(itemBean.img, image);

                break;
            }
            case InfoItem.TYPE_LINK: {
                InfoMatchBean.DataListBean itemBean = (InfoMatchBean.DataListBean) item.getData();
                helper.setText(R.id.txt_info_title, itemBean.title);
                helper.setText(R.id.txt_info_subtitle, DateUtils.getTimeAgo(itemBean.pubDate, mContext));

                ImageView image = helper.getView(R.id.img_info);
                loadImage(itemBean.img, image);
                break;
            }
            case InfoItem.TYPE_THREE_IMAGE: {
                InfoMatchBean.DataListBean itemBean = (InfoMatchBean.DataListBean) item.getData();
                helper.setText(R.id.txt_three_title, itemBean.title);
                helper.setText(R.id.txt_three_subtitle, DateUtils.getTimeAgo(itemBean.pubDate, mContext));

                ImageView leftImage = helper.getView(R.id.img_three_left);
                ImageView rightTopImage = helper.getView(R.id.img_three_rightTop);
                ImageView rightBottomImage = helper.getView(R.id.img_three_rightBottom);

                parseImgList(itemBean.imgJson);
                bindThreeImages(leftImage, rightTopImage, rightBottomImage);
                break;
            }
            case InfoItem.TYPE_IMAGE_LIST: {
                InfoMatchBean.DataListBean itemBean = (InfoMatchBean.DataListBean) item.getData();
                helper.setText(R.id.txt_imglist_title, itemBean.title);
                helper.setText(R.id.txt_imglist_subtitle, DateUtils.getTimeAgo(itemBean.pubDate, mContext));

                ImageView bigImage = helper.getView(R.id.img_imglist);
                loadImage(itemBean.img, bigImage);

                parseImgList(itemBean.imgJson);
                if (!imgList.isEmpty()) {
                    // The label is the image count followed by a string resource. When imgList is
                    // empty the label is not set, so a recycled view keeps its earlier text.
                    helper.setText(R.id.txt_imglist_number, imgList.size() + mContext.getString(R.string.str_txt_map));
                }
                break;
            }

            case InfoItem.TYPE_EXTRA: {
                InfoMatchBean.DataListBean itemBean = (InfoMatchBean.DataListBean) item.getData();
                helper.setText(R.id.txt_info_title, itemBean.title);
                helper.setText(R.id.txt_info_subtitle, DateUtils.getTimeAgo(itemBean.pubDate, mContext));

                ImageView image = helper.getView(R.id.img_info);
                loadImage(itemBean.img, image);
                break;
            }

            default: {
                break;
            }
        }
    }

    /**
     * A fresh empty list is assigned first, so a blank imgJson or a JSONException leaves imgList
     * empty rather than holding the previous row's images.
     */
    private void parseImgList(String imgJson) {
        // 清空上一条目的图片，避免复用旧数据
        this.imgList = new ArrayList<>();
        if (!TextUtils.isEmpty(imgJson)) {
            // 解析json数据
            try {
                this.imgList = JSONArray.parseArray(imgJson, InfoMatchBean.ImgListBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills as many of the three views as there are images and gives the rest an empty URL, so
     * they show the placeholder. For example, two images fill left and right-top, and right-bottom
     * gets "". With no images all three views are left untouched.
     */
    private void bindThreeImages(ImageView leftImage, ImageView rightTopImage, ImageView rightBottomImage) {
        if (!imgList.isEmpty()) {
            if (imgList.size() >= 3) {
                loadImage(imgList.get(0).img, leftImage);
                loadImage(imgList.get(1).img, rightTopImage);
                loadImage(imgList.get(2).img, rightBottomImage);
            } else if (imgList.size() == 2) {
                loadImage(imgList.get(0).img, leftImage);
                loadImage(imgList.get(1).img, rightTopImage);
                loadImage("", rightBottomImage);
            } else if (imgList.size() == 1) {
                loadImage(imgList.get(0).img, leftImage);
                loadImage("", rightTopImage);
                loadImage("", rightBottomImage);
            }
        }
    }

    /**
     * Every image in this adapter goes through this one call, with the same placeholder, the same
     * transform parameter and priority 0.
     */
    private void loadImage(String url, ImageView image) {
        ImageLoader.loadStringWithPlaceholderTransformedWithParam(mContext, url, R.mipmap.ic_banner_defualt, 2
        ).priority(0).into(image);
    }
}

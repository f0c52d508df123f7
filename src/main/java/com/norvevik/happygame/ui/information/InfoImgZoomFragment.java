/*
 * Full-screen viewer for an article's images. Fragment arguments supply a JSON image list, article
 * id, cover image, title and author name and logo, and those images are shown in a pager that
 * appears to loop without end. Each page change rewrites the caption as "index/total description".
 * Tapping an image toggles the top and bottom bars, a vertical scroll on an image closes the
 * activity with a directional animation, and the more button opens a share sheet. The top and
 * bottom layouts are also published through static fields, which onDestroyView clears only while
 * they still point at this instance's views.
 */
package com.norvevik.happygame.ui.information;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.norvevik.data.bean.info.InfoMatchBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseFragment;
import com.norvevik.happygame.share.ShareBottomFragment;
import com.norvevik.happygame.util.AnimUtils;
import com.norvevik.happygame.util.ImageLoader;
import com.norvevik.happygame.widget.ZoomImageView;
import com.norvevik.happygame.widget.ZoomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * FileName:InfoImgZoomFragment
 * Description:资讯大图查看
 */

public class InfoImgZoomFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Fields filled by the generated ViewBinder when onCreateView calls ButterKnife.bind, so they
     * are usable only after that call.
     */
    @BindView(R.id.zoom_viewPager)
    ZoomViewPager zoomViewPager;
    @BindView(R.id.txt_zoom_desc)
    TextView txtZoomDesc;
    @BindView(R.id.img_zoom_back)
    ImageView imgZoomBack;
    @BindView(R.id.iv_infoimgzoomfragment_more)
    ImageView ivMore;
    @BindView(R.id.txt_zoom_nickName)
    TextView txtZoomNickName;
    @BindView(R.id.img_zoom_logo)
    ImageView imgZoomLogo;
    /**
     * Static handles to the current top bar and bottom panel; the fragment that created its view
     * most recently overwrites them.
     */
    public static ScrollView bottomScroll;
    public static RelativeLayout topLayout;
    private ScrollView layoutBottom;
    private RelativeLayout layoutTop;
    /**
     * Starts empty so the pager and caption have a list even when no JSON argument is given.
     */
    List<InfoMatchBean.ImgListBean> imgList = new ArrayList<>();
    /**
     * Stays -1 when the arguments carry no "Id".
     */
    private int articleId;//资讯ID
    private String imgUrl;//图片地址

    private String title;//新闻头部
    private String articleUrl;
    private String nickName = "";
    private String nickLogo = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zoom;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Found by hand rather than through the binder.
        layoutTop = (RelativeLayout)view.findViewById(R.id.layoutTop);
        layoutBottom = (ScrollView)view.findViewById(R.id.layoutBottom);
        topLayout = layoutTop;
        bottomScroll = layoutBottom;
        // The fragment must be created with arguments; a null bundle would throw on the first
        // getString.
        Bundle bundle = getArguments();
        String jsonArray = bundle.getString("json");
        articleId = bundle.getInt("Id", -1);
        imgUrl = bundle.getString("img");
        title = bundle.getString("title");
        nickName = bundle.getString("nickName");
        nickLogo = bundle.getString("nickLogo");
        // Built from articleId, so a missing id puts -1 into the shared link.
        articleUrl = "http://news.example/article/detail?id=" + articleId + "&zh_CN";
        // Missing or empty JSON keeps the empty list; a parse failure is printed and the list
        // keeps its earlier value.
        if (!TextUtils.isEmpty(jsonArray)) {
            try {
                imgList = JSONArray.parseArray(jsonArray, InfoMatchBean.ImgListBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs last because it needs both the bound views and the parsed image list.
        setupViews();
    }

    private void setupViews() {
        txtZoomNickName.setText(nickName);
        ImageLoader.loadStringAnimated(activity, nickLogo)
                .into(imgZoomLogo);

        // The adapter must be set before setCurrentItem so the target item lies inside the
        // adapter's count.
        zoomViewPager.setAdapter(new ImgPagerAdapter());
        zoomViewPager.addOnPageChangeListener(this);
        // Worked example: with 3 images the pager starts at item 300000, and 300000 % 3 = 0 shows
        // the first image while leaving 300000 pages to swipe left.
        zoomViewPager.setCurrentItem(imgList.size() * 100000);//设置到较大位置让它支持向左滑动
        // Closes the whole hosting activity, not just this fragment.
        imgZoomBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        imgZoomBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share sheet receives type 0, the article id, cover image, title and article
                // link.
                ShareBottomFragment shareBottomFragment = ShareBottomFragment.newInstance(0, articleId, imgUrl, title, articleUrl);
                shareBottomFragment.show(getFragmentManager(), shareBottomFragment.getTag());
            }
        });


    }

    /**
     * 给图片添加一些监听器，包括单击事件和滚动事件
     */
    private void bindPhotoListeners(ZoomImageView imageView) {
        imageView.setOnPhotoTapListener(new ZoomImageView.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // The top bar's visibility decides the action for both bars, so the two are kept
                // showing or hiding together.
                if (layoutTop.getVisibility() == View.GONE) {
                    AnimUtils.showTop(layoutTop);
                    AnimUtils.showBottom(layoutBottom);
                }else{
                    AnimUtils.hideTop(layoutTop);
                    AnimUtils.hideBottom(layoutBottom);
                }
            }
        });
        //滚动事件，上滑/下滑关闭页面
        imageView.setScrollListener(new ZoomImageView.OnViewScrollListener() {
            @Override
            public void onScroll(View view, int direction) {
                // overridePendingTransition is called right after finish so the exit uses the
                // chosen animation: direction 0 slides up, 1 slides down, and any other value
                // keeps the default.
                activity.finish();
                if (direction == 0) {
                    activity.overridePendingTransition(0, R.animator.info_activity_up);
                } else if (direction == 1) {
                    activity.overridePendingTransition(0, R.animator.info_activity_down);
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Maps the virtual page back into the list; for example 300001 % 3 = 1 selects the second
        // image.
        int i = position % imgList.size();
        showDescription(i);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 显示大图描述
     */
    private void showDescription(int position) {

        // Only the matching index writes the caption; an index outside the list leaves the
        // previous caption in place.
        for (int i = 0; i < imgList.size(); i++) {
            if (i == position) {
                // For the second of three images this renders as a large "2", then "/3", two tabs
                // and that image's description.
                txtZoomDesc.setText(Html.fromHtml("<big>" + (i + 1) + "</big>" + "/" + imgList.size() + "\t\t" + imgList.get(i).describe));
            }
        }
    }

    /**
     * 大图ViewPager的Adapter，只需要初始化所有的ImageView，并设置对其的点击监听器即可。
     */
    public class ImgPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Integer.MAX_VALUE pages makes swiping feel endless; a count of zero for an empty
            // list keeps instantiateItem from dividing by zero.
            return imgList.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key object.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ZoomImageView that instantiateItem added, so removing it undoes
            // that add.
            container.removeView((View)object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ZoomImageView imageView = new ZoomImageView(activity);

            // Java's % keeps the dividend's sign, so a negative position would give a negative
            // remainder; adding the size moves it into range, e.g. -1 % 3 = -1 becomes 2.
            int i = position % imgList.size();
            if (i < 0)
                i = i + imgList.size();
            ImageLoader.loadStringAnimated(activity, imgList.get(i).img)
                    .into(imageView);

            ViewParent vp = imageView.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(imageView);
            }

            //给每个图片添加一些监听器，包括单击事件和滚动事件
            bindPhotoListeners(imageView);
            // The view must be added to the container and returned as the key for isViewFromObject
            // and destroyItem to match it.
            container.addView(imageView);

            return imageView;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the layout and before onViewCreated reads
        // the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears a static reference only while it still belongs to this fragment, so a newer
        // instance's published views are not wiped.
        if (topLayout == layoutTop) {
            topLayout = null;
        }
        if (bottomScroll == layoutBottom) {
            bottomScroll = null;
        }
        // Drops this fragment's own references to the destroyed view hierarchy.
        layoutTop = null;
        layoutBottom = null;
        super.onDestroyView();
    }
}

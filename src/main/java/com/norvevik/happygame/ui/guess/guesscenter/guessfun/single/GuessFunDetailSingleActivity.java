/*
 * Shows the detail screen for a single fun guessing match: a toolbar whose back arrow closes the
 * screen, and a frame that hosts GuessFunDetailSingleFragment. The match id arrives as an int
 * intent extra and is copied into a new bundle that goes to the fragment.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.single;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.widget.SimpleToolbar;

/**
 * <p/>
 * Description:
 * 单场趣味竞猜详情
 * </p>
 */
public class GuessFunDetailSingleActivity extends BaseActivity {


    /**
     * 标题栏
     */
    @BindView(R.id.toolbar)
    SimpleToolbar mToolbar;

    /**
     * 内容区
     */
    @BindView(R.id.fl_guessfundetail_single_content)
    FrameLayout mFlGuessfunSingleContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_left);
        mToolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });


        // A missing extra gives 0, and that 0 is still passed on to the fragment.
        int matchId = getIntent().getIntExtra("GUESSFUNBMATCHID", 0);
        Bundle bundle = new Bundle();
        // The id is forwarded under the same key it arrived with.
        bundle.putInt("GUESSFUNBMATCHID", matchId);

        getOrAddFragment(R.id.fl_guessfundetail_single_content, className,
                GuessFunDetailSingleFragment.class, bundle);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guessfundetail_single;
    }
}

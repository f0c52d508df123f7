/*
 * Shows the guide as three swipeable pages. After the base class inflates the layout, onCreateView
 * binds the ViewPager. onViewCreated then builds two intro pages and a third page that receives
 * the "info" list from this fragment's arguments, and hands all three to a GuideFragmentAdapter.
 */
package com.norvevik.happygame.ui.welcome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevik.data.bean.info.WelcomeInfo;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseFragment;

import java.util.List;

public class GuideFragment extends BaseFragment {

    @BindView(R.id.vp_fragment_guide_content)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
         // Binding must happen here, before onViewCreated uses mViewPager.
         ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unchecked cast; this throws if the fragment has no arguments, and a missing "info" entry
        // passes null to the third page.
        List<WelcomeInfo.DataListBean> info = (List<WelcomeInfo.DataListBean>) getArguments().getSerializable("info");
        Fragment[] fragments = {GuidePagerOneFragment.newInstance(),
                GuidePagerTwoFragment.newInstance(),GuidePagerThreeFragment.newInstance(info)
                };
        // Pages are created anew on each view creation and nested under this fragment through the
        // child fragment manager.
        GuideFragmentAdapter guideFragmentAdapter = new GuideFragmentAdapter(getChildFragmentManager(),fragments);
        mViewPager.setAdapter(guideFragmentAdapter);
    }
}

/*
 * Binds the six views of the match detail layout into MatchDetailFragment's fields and clears them
 * again. bind hands off to bindFragment, which builds a MatchDetailUnbinder; that constructor does
 * every lookup at once, and the returned Unbinder's unbind later sets each bound field back to
 * null.
 */
package com.norvevik.happygame.ui.database.match;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

/**
 * 赛事详情Fragment视图绑定类
 */
public class MatchDetailFragment$$ViewBinder<T extends MatchDetailFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return bindFragment(finder, target, source);
    }

    public Unbinder bindFragment(Finder finder, T target, Object source) {
        return new MatchDetailUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the target between binding and unbinding; a null target marks the bindings as already
     * released.
     */
    protected static class MatchDetailUnbinder<T extends MatchDetailFragment> implements Unbinder {

        protected T target;

        protected MatchDetailUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each lookup goes through Finder.findRequiredViewAsType, which fails at bind time if
            // the id is absent from source or the view is of another type; the quoted field name
            // is only used in that error.
            target.matchImg = finder.findRequiredViewAsType(source, R.id.match_img, "field 'matchImg'", ImageView.class);
            target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
            target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
            target.mIvMatchDetailTitleBack = finder.findRequiredViewAsType(source, R.id.iv_match_detail_title_back, "field 'mIvMatchDetailTitleBack'", ImageView.class);
            target.mTvMatchDetailTitleMatchName = finder.findRequiredViewAsType(source, R.id.tv_match_detail_title_match_name, "field 'mTvMatchDetailTitleMatchName'", TextView.class);
            target.mRlMatchDetailTitle = finder.findRequiredViewAsType(source, R.id.rl_match_detail_title, "field 'mRlMatchDetailTitle'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.matchImg = null;
            target.tabLayout = null;
            target.viewPager = null;
            target.mIvMatchDetailTitleBack = null;
            target.mTvMatchDetailTitleMatchName = null;
            target.mRlMatchDetailTitle = null;
            this.target = null;
        }
    }
}

/*
 * Binds the tab fragment's ViewPager and TabLayout into its fields and sends clicks on the toolbar
 * navigation icon to its onClick, then undoes both on unbind. Binding happens in the unbinder's
 * constructor. A missing view stops binding with an error naming the field. unbind nulls the
 * fields, removes the listener and then clears the target, so a second call throws.
 */
package com.norvevik.happygame.ui.personal;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class MyGameFragment$$ViewBinder<T extends MyGameFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new MyGameFragmentUnbinder<>(target, finder, source);
    }

    protected static class MyGameFragmentUnbinder<T extends MyGameFragment> implements Unbinder {
        protected T target;

        private View navigationIconView;

        protected MyGameFragmentUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // Both views are required, so fragment_my_game or any layout bound here must contain
            // them.
            target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
            target.mTablayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
            // Only a click listener is wired, with no field on the target; the view is kept here
            // just so unbind can remove the listener later.
            view = finder.findRequiredView(source, R.id.simple_toolbar_navigation_icon, "method 'onClick'");
            navigationIconView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Uses the captured constructor parameter, so the listener must be removed in
                    // unbind to stop it reaching the fragment.
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            if(target == null) throw new IllegalStateException("Bindings already cleared.");


            target.mViewPager = null;
            target.mTablayout = null;
            navigationIconView.setOnClickListener(null);
            navigationIconView = null;

            this.target = null;
        }
    }
}

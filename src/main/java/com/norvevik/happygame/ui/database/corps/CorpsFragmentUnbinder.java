/*
 * Connects CorpsFragment's tab strip, pager and search box fields to their views when it is built,
 * and releases them in unbind. Each construction pairs with exactly one unbind.
 */
package com.norvevik.happygame.ui.database.corps;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevik.happygame.R;

/**
 * Binds {@link CorpsFragment}'s views (used by its {@code $$ViewBinder}).
 */
public class CorpsFragmentUnbinder<T extends CorpsFragment> implements Unbinder {
    protected T target;

    /**
     * The fragment's fields are filled as soon as the holder is created, so source must already
     * contain all three ids.
     */
    public CorpsFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.corpsEdTxtSearch = finder.findRequiredViewAsType(source, R.id.corps_ed_txt_search, "field 'corpsEdTxtSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabLayout = null;
        target.viewPager = null;
        target.corpsEdTxtSearch = null;

        this.target = null;
    }
}

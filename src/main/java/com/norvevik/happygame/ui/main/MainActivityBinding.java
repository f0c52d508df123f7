/*
 * Sets MainActivity's required toolbar view into mToolbar when constructed and clears it in
 * unbind.
 */
package com.norvevik.happygame.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.SimpleToolbar;

/**
 * Binds {@link MainActivity}'s toolbar (for {@code MainActivity$$ViewBinder}).
 */
class MainActivityBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    MainActivityBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Throws if the layout has no toolbar view of that type.
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled below, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mToolbar = null;
        this.target = null;
    }
}

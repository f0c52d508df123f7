/*
 * Binds a SettingItem's left icon, content text and right text to its views by id, and clears them
 * on unbind. bind casts the target and builds the unbinder. The unbinder looks up the views when
 * it is created and keeps the target so unbind can null the same fields.
 */
package com.norvevik.happygame.widget;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class SettingItem$$ViewBinder<T extends SettingItem> implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // The target must be a SettingItem, or the cast throws.
        return createUnbinder(finder, (T) (SettingItem) target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new SettingItemUnbinder<>(target, finder, source);
    }

    protected static class SettingItemUnbinder<T extends SettingItem> implements Unbinder {
        protected T target;

        protected SettingItemUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each view is required under its id and type; the quoted field name is used in the
            // failure message.
            target.mLeftIV = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'mLeftIV'", ImageView.class);
            target.mContentET = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentET'", TextView.class);
            target.mRightTV = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'mRightTV'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Calling unbind twice throws, because the first call cleared the target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mLeftIV = null;
            target.mContentET = null;
            target.mRightTV = null;

            this.target = null;
        }
    }
}

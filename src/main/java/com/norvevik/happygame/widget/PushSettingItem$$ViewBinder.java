/*
 * Binds a PushSettingItem's top text, bottom text and switch to its views by id, and clears them
 * again on unbind. bind casts the target and builds an unbinder. The unbinder's constructor does
 * the lookups and keeps the target so that unbind can null the same three fields.
 */
package com.norvevik.happygame.widget;

import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class PushSettingItem$$ViewBinder<T extends PushSettingItem> implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // The target must be a PushSettingItem, or the cast throws.
        return createUnbinder(finder, (T) (PushSettingItem) target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new PushSettingItemUnbinder<>(target, finder, source);
    }

    protected static class PushSettingItemUnbinder<T extends PushSettingItem> implements Unbinder {
        protected T target;

        protected PushSettingItemUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup requires the view to exist with the given id and type; the quoted field
            // name is used in the error when it does not.
            target.tvTop = finder.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
            target.tvBottom = finder.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
            target.scRightOff = finder.findRequiredViewAsType(source, R.id.sc_right_off, "field 'scRightOff'", SwitchCompat.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws, because the target reference was already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvTop = null;
            target.tvBottom = null;
            target.scRightOff = null;

            // Dropping the target is what makes a repeated unbind detectable.
            this.target = null;
        }
    }
}

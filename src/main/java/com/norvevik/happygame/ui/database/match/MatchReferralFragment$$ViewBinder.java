/*
 * Binds the six text views of the referral layout into MatchReferralFragment's fields and clears
 * them on unbind. bind passes straight to bindFragment, whose MatchReferralUnbinder looks every
 * view up in its constructor and keeps the target until unbind nulls the fields.
 */
package com.norvevik.happygame.ui.database.match;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

/**
 * 赛事转介Fragment视图绑定类
 */
public class MatchReferralFragment$$ViewBinder<T extends MatchReferralFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return bindFragment(finder, target, source);
    }

    public Unbinder bindFragment(Finder finder, T target, Object source) {
        return new MatchReferralUnbinder<>(target, finder, source);
    }

    protected static class MatchReferralUnbinder<T extends MatchReferralFragment> implements Unbinder {

        protected T target;

        protected MatchReferralUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType fails during binding if an id is missing from source or names
            // a view that is not a TextView.
            target.mRefeTxtRule = finder.findRequiredViewAsType(source, R.id.refe_txt_rule, "field 'mRefeTxtRule'", TextView.class);
            target.mRefeTxtHost = finder.findRequiredViewAsType(source, R.id.refe_txt_host, "field 'mRefeTxtHost'", TextView.class);
            target.mRefeTxtTotal = finder.findRequiredViewAsType(source, R.id.refe_txt_total, "field 'mRefeTxtTotal'", TextView.class);
            target.mRefeTxtPlace = finder.findRequiredViewAsType(source, R.id.refe_txt_place, "field 'mRefeTxtPlace'", TextView.class);
            target.mRefeTxtDate = finder.findRequiredViewAsType(source, R.id.refe_txt_date, "field 'mRefeTxtDate'", TextView.class);
            target.mRefeTxtMatchRule = finder.findRequiredViewAsType(source, R.id.refe_txt_matchRule, "field 'mRefeTxtMatchRule'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target reference doubles as the bound flag: after the first unbind it is null,
            // and a repeat call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mRefeTxtRule = null;
            target.mRefeTxtHost = null;
            target.mRefeTxtTotal = null;
            target.mRefeTxtPlace = null;
            target.mRefeTxtDate = null;
            target.mRefeTxtMatchRule = null;
            // Dropping the reference lets the fragment be collected even while this Unbinder is
            // still held.
            this.target = null;
        }
    }
}

/*
 * Binds FindPasswordFragment's four input fields and confirm button from the given source into the
 * fragment's fields, and routes button clicks to the fragment's onClick. The unbinder it returns
 * holds the target and the button view until unbind clears all fields and the click listener. A
 * second unbind throws IllegalStateException.
 */
package com.norvevik.happygame.ui.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.LoginEditItem;

public class FindPasswordFragment$$ViewBinder<T extends FindPasswordFragment> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(butterknife.internal.Finder finder, T target, Object source) {
    return new FindPasswordUnbinder<>(target, finder, source);
  }

  protected static class FindPasswordUnbinder<T extends FindPasswordFragment> implements Unbinder {
    protected T target;

    private View sourceView;

    protected FindPasswordUnbinder(T target, butterknife.internal.Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails at bind time when the id is missing from the layout. The quoted
      // text names the field for that error.
      target.mPhoneLE = finder.findRequiredViewAsType(source, R.id.le_phone, "field 'mPhoneLE'", LoginEditItem.class);
      target.mPasswordLE = finder.findRequiredViewAsType(source, R.id.le_password, "field 'mPasswordLE'", LoginEditItem.class);
      target.mPasswordAgainLE = finder.findRequiredViewAsType(source, R.id.le_password_again, "field 'mPasswordAgainLE'", LoginEditItem.class);
      target.mVerifyCodeLE = finder.findRequiredViewAsType(source, R.id.le_verifycode, "field 'mVerifyCodeLE'", LoginEditItem.class);
      View view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmBtn' and method 'onClick'");
      target.mConfirmBtn = (Button) finder.castView(view, R.id.tv_confirm, "field 'mConfirmBtn'");
      // The button view is kept only so unbind can remove the click listener it sets below.
      sourceView = view;
      // DebouncingOnClickListener drops clicks that arrive too soon after an accepted one, so a
      // quick double tap reaches onClick once.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      // A null target marks bindings already cleared, so a repeated unbind fails loudly instead of
      // touching released views.
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.mPhoneLE = null;
      target.mPasswordLE = null;
      target.mPasswordAgainLE = null;
      target.mVerifyCodeLE = null;
      target.mConfirmBtn = null;

      sourceView.setOnClickListener(null);
      sourceView = null;

      this.target = null;
    }
  }
}

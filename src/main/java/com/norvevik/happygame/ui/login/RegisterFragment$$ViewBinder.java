/*
 * Binds RegisterFragment's four input items and its register button to the layout. The constructor
 * fills the target's fields by id and routes register clicks to target.onClick through a
 * debouncing listener. unbind clears the fields, detaches that listener and nulls the target, so a
 * second unbind throws.
 */
package com.norvevik.happygame.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.LoginEditItem;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewBinding<>(target, finder, source);
  }

  protected static class ViewBinding<T extends RegisterFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener, since the button has no field in the target.
     */
    private View registerView;

    protected ViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.mPhoneLE = finder.findRequiredViewAsType(source, R.id.le_phone, "field 'mPhoneLE'", LoginEditItem.class);
      target.mPasswordLE = finder.findRequiredViewAsType(source, R.id.le_password, "field 'mPasswordLE'", LoginEditItem.class);
      target.mPasswordAgainLE = finder.findRequiredViewAsType(source, R.id.le_password_again, "field 'mPasswordAgainLE'", LoginEditItem.class);
      target.mVerifyCodeLE = finder.findRequiredViewAsType(source, R.id.le_verifycode, "field 'mVerifyCodeLE'", LoginEditItem.class);
      // Only a click handler is bound for this id, so the description names the method alone.
      View view = finder.findRequiredView(source, R.id.btn_register, "method 'onClick'");
      registerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target means this binding was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mPhoneLE = null;
      target.mPasswordLE = null;
      target.mPasswordAgainLE = null;
      target.mVerifyCodeLE = null;

      registerView.setOnClickListener(null);
      registerView = null;

      this.target = null;
    }
  }
}

/*
 * Connects ModifyPasswordFragment to its layout. Three EditText fields (old password, new
 * password, repeated new password) are looked up by id. Two clickable views, the right-hand
 * toolbar text and the navigation icon, both forward clicks to the fragment's single onClick.
 * InnerUnbinder keeps those two views so that unbind can remove their listeners after nulling the
 * fields. Only the first unbind succeeds; a second call throws IllegalStateException.
 */
package com.norvevik.happygame.ui.personal;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class ModifyPasswordFragment$$ViewBinder<T extends ModifyPasswordFragment> implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindFragment(finder, (T) target, source);
  }

  public Unbinder bindFragment(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ModifyPasswordFragment> implements Unbinder {
    protected T target;

    private View confirmButton;

    private View navigationButton;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if an id is missing or its view is not an EditText; the
      // quoted field name is used to describe that failure.
      target.mOldPasswordET = finder.findRequiredViewAsType(source, R.id.et_old_password, "field 'mOldPasswordET'", EditText.class);
      target.mNewPasswordET = finder.findRequiredViewAsType(source, R.id.et_new_password, "field 'mNewPasswordET'", EditText.class);
      target.mAgainPasswordET = finder.findRequiredViewAsType(source, R.id.ei_new_password_again, "field 'mAgainPasswordET'", EditText.class);
      View view;
      view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
      confirmButton = view;
      // DebouncingOnClickListener drops a tap that arrives before the previous click has been
      // handled, so a double tap on the save text submits once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.simple_toolbar_navigation_icon, "method 'onClick'");
      navigationButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag; it is nulled last, so only the first unbind gets past
      // this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.mOldPasswordET = null;
      target.mNewPasswordET = null;
      target.mAgainPasswordET = null;

      // Listeners are removed from the views so the views no longer call into the fragment after
      // unbinding.
      confirmButton.setOnClickListener(null);
      confirmButton = null;
      navigationButton.setOnClickListener(null);
      navigationButton = null;

      this.target = null;
    }
  }
}

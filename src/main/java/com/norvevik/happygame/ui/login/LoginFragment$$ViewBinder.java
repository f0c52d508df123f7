/*
 * Connects LoginFragment's view fields and click handling to the inflated layout, and undoes that
 * connection again. bind builds a ViewBinding whose constructor looks up each view by id and casts
 * it into the target's field. For the five clickable views, it also installs a listener that
 * forwards to target.onClick. Those clickable views are kept in private fields so that unbind can
 * detach their listeners after clearing the target's fields. A binding can be unbound once, after
 * which its target reference is null.
 */
package com.norvevik.happygame.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.LoginEditItem;

/**
 * Entry point that returns a fresh Unbinder on each call; the caller keeps it to release the views
 * later.
 */
public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewBinding<>(target, finder, source);
  }

  protected static class ViewBinding<T extends LoginFragment> implements Unbinder {
    protected T target;

    /**
     * The five clickable views are held here, not only in the target, because unbind nulls the
     * target's fields first and still needs these references to remove the listeners.
     */
    private View btnLoginView;

    private View weixinView;

    private View sinaView;

    private View registerView;

    private View forgetView;

    protected ViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with the given description if the id is missing from the layout, so
      // every id bound here must exist in the fragment's layout.
      view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
      target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
      btnLoginView = view;
      // The debouncing listener drops a click on any debounced view that arrives before the main
      // thread has re-enabled clicks after the previous one, so a quick double tap triggers a
      // single onClick.
      view.setOnClickListener(new DebouncingOnClickListener()        {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_login_weixin, "field 'mTvLoginWeixin' and method 'onClick'");
      target.mTvLoginWeixin = finder.castView(view, R.id.tv_login_weixin, "field 'mTvLoginWeixin'");
      weixinView = view;
      view.setOnClickListener(new DebouncingOnClickListener()        {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_login_sina, "field 'mTvLoginSina' and method 'onClick'");
      target.mTvLoginSina = finder.castView(view, R.id.tv_login_sina, "field 'mTvLoginSina'");
      sinaView = view;
      view.setOnClickListener(new DebouncingOnClickListener()        {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // Views without a click handler are looked up and cast in one step.
      target.mTvLoginThirdparty = finder.findRequiredViewAsType(source, R.id.tv_login_thirdparty, "field 'mTvLoginThirdparty'", TextView.class);
      target.mEtInputPhoneAndAccountContent = finder.findRequiredViewAsType(source, R.id.et_loginfragment_input_phone_and_account_content, "field 'mEtInputPhoneAndAccountContent'", EditText.class);
      target.mIvInputPhoneAndAccountRightImg = finder.findRequiredViewAsType(source, R.id.iv_loginfragment_input_phone_and_account_right_img, "field 'mIvInputPhoneAndAccountRightImg'", ImageView.class);
      view = finder.findRequiredView(source, R.id.tv_register, "field 'mRegisterTV' and method 'onClick'");
      target.mRegisterTV = finder.castView(view, R.id.tv_register, "field 'mRegisterTV'");
      registerView = view;
      view.setOnClickListener(new DebouncingOnClickListener()        {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'mForgetTV' and method 'onClick'");
      target.mForgetTV = finder.castView(view, R.id.tv_forget_password, "field 'mForgetTV'");
      forgetView = view;
      view.setOnClickListener(new DebouncingOnClickListener()        {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mPasswordLE = finder.findRequiredViewAsType(source, R.id.le_password, "field 'mPasswordLE'", LoginEditItem.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, since target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBtnLogin = null;
      target.mTvLoginWeixin = null;
      target.mTvLoginSina = null;
      target.mTvLoginThirdparty = null;
      target.mEtInputPhoneAndAccountContent = null;
      target.mIvInputPhoneAndAccountRightImg = null;
      target.mRegisterTV = null;
      target.mForgetTV = null;
      target.mPasswordLE = null;

      // Listeners are removed so the views stop holding references back to the target after
      // unbinding.
      btnLoginView.setOnClickListener(null);
      btnLoginView = null;
      weixinView.setOnClickListener(null);
      weixinView = null;
      sinaView.setOnClickListener(null);
      sinaView = null;
      registerView.setOnClickListener(null);
      registerView = null;
      forgetView.setOnClickListener(null);
      forgetView = null;

      this.target = null;
    }
  }
}

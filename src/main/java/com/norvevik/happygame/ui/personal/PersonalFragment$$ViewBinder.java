/*
 * Binds PersonalFragment's view fields and click handling to a layout and later removes them
 * again. bind creates a ViewUnbinder, and its constructor does all the work: it looks up each
 * required view by id in source, assigns the typed fields on the target and attaches debouncing
 * click listeners that all forward to target.onClick. Each clickable view is also kept in a
 * private field so that unbind can remove its listener. unbind must follow bind once; it nulls the
 * target's fields, removes every listener and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.norvevik.happygame.ui.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.ExactRefreshLayout;

public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Binding happens entirely inside the ViewUnbinder constructor, and the returned object is the
    // only handle for undoing it.
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends PersonalFragment> implements Unbinder {
    /**
     * Nulled at the end of unbind; a null target is what marks the bindings as already cleared.
     */
    protected T target;

    /**
     * These private fields hold the clickable views only so their listeners can be removed in
     * unbind; several of them, such as the team focus, wallet and setting views, have no field on
     * the fragment at all.
     */
    private View loginView;

    private View goldView;

    private View signinParentView;

    private View messageParentView;

    private View teamFocusView;

    private View walletView;

    private View collectView;

    private View mygameView;

    private View mygainView;

    private View actionPlazaView;

    private View settingView;

    private View orderView;

    protected ViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused as a temporary for each view that needs both a field and a click listener, or only
      // a click listener.
      View view;
      // Field-only bindings find and type-check the view in one call; the quoted description names
      // the binding in the failure message if a required view is missing.
      target.mRefreshView = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshView'", ExactRefreshLayout.class);
      target.mIvPersonalUserHeadImg = finder.findRequiredViewAsType(source, R.id.iv_personal_user_head_img, "field 'mIvPersonalUserHeadImg'", ImageView.class);
      // Views that are both a field and a click target are found once, cast to the field's type
      // with castView, stored, and then given a listener.
      view = finder.findRequiredView(source, R.id.tv_personal_login, "field 'mTvPersonalLogin' and method 'onClick'");
      target.mTvPersonalLogin = finder.castView(view, R.id.tv_personal_login, "field 'mTvPersonalLogin'");
      loginView = view;
      // The debouncing listener filters rapid repeated taps before forwarding, so a quick double
      // tap does not open a screen twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Every listener forwards to the same target.onClick, so the fragment must tell the
          // views apart by v.getId().
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_personal_gold, "field 'mTvPersonalGold' and method 'onClick'");
      target.mTvPersonalGold = finder.castView(view, R.id.tv_personal_gold, "field 'mTvPersonalGold'");
      goldView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // Nickname, account, sign-in status, team focus hint and list, wallet and unread views are
      // looked up as fields only and get no listener.
      target.mLlPersonalNicknameAndAccount = finder.findRequiredViewAsType(source, R.id.ll_personal_nick_name_and_account, "field 'mLlPersonalNicknameAndAccount'", LinearLayout.class);
      target.mTvPersonalNickName = finder.findRequiredViewAsType(source, R.id.tv_personal_nickName, "field 'mTvPersonalNickName'", TextView.class);
      target.mTvPersonalAccount = finder.findRequiredViewAsType(source, R.id.tv_personal_account, "field 'mTvPersonalAccount'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_personal_signin_parent_view, "field 'mLlPersonalSigninParentView' and method 'onClick'");
      target.mLlPersonalSigninParentView = finder.castView(view, R.id.ll_personal_signin_parent_view, "field 'mLlPersonalSigninParentView'");
      signinParentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTvPersonalSiginStatus = finder.findRequiredViewAsType(source, R.id.tv_personal_sigin_status, "field 'mTvPersonalSiginStatus'", TextView.class);
      target.mTvPersonalTeamFocusHint = finder.findRequiredViewAsType(source, R.id.tv_personal_team_focus_hint, "field 'mTvPersonalTeamFocusHint'", TextView.class);
      target.mRvPersonalTeamFocusList = finder.findRequiredViewAsType(source, R.id.rv_personal_team_focus_list, "field 'mRvPersonalTeamFocusList'", RecyclerView.class);
      target.mLlPersonalWallet = finder.findRequiredViewAsType(source, R.id.ll_personal_wallet, "field 'mLlPersonalWallet'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.rl_personal_message_parent_view, "field 'mRlPersonalMessageParentView' and method 'onClick'");
      target.mRlPersonalMessageParentView = finder.castView(view, R.id.rl_personal_message_parent_view, "field 'mRlPersonalMessageParentView'");
      messageParentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mIvPersonalMessageUnread = finder.findRequiredViewAsType(source, R.id.iv_personal_message_unread, "field 'mIvPersonalMessageUnread'", ImageView.class);
      // From here on, ids are bound only for clicks; the private field is the only reference kept
      // to each of these views.
      view = finder.findRequiredView(source, R.id.ll_personal_team_focus, "method 'onClick'");
      teamFocusView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_personal_wallet, "method 'onClick'");
      walletView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_personal_collect, "method 'onClick'");
      collectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_personal_mygame, "method 'onClick'");
      mygameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_personal_mygain, "method 'onClick'");
      mygainView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_personal_action_plaza, "method 'onClick'");
      actionPlazaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_personal_setting, "method 'onClick'");
      settingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_personal_order, "method 'onClick'");
      orderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      // Calling unbind a second time, or after the target was cleared, fails here instead of
      // hitting null views further down.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fragment's fields stops it from referring to views of a layout that is being
      // torn down.
      target.mRefreshView = null;
      target.mIvPersonalUserHeadImg = null;
      target.mTvPersonalLogin = null;
      target.mTvPersonalGold = null;
      target.mLlPersonalNicknameAndAccount = null;
      target.mTvPersonalNickName = null;
      target.mTvPersonalAccount = null;
      target.mLlPersonalSigninParentView = null;
      target.mTvPersonalSiginStatus = null;
      target.mTvPersonalTeamFocusHint = null;
      target.mRvPersonalTeamFocusList = null;
      target.mLlPersonalWallet = null;
      target.mRlPersonalMessageParentView = null;
      target.mIvPersonalMessageUnread = null;

      // Each anonymous listener captures target, so it is removed before the view reference is
      // dropped; otherwise the view would keep the fragment reachable.
      loginView.setOnClickListener(null);
      loginView = null;
      goldView.setOnClickListener(null);
      goldView = null;
      signinParentView.setOnClickListener(null);
      signinParentView = null;
      messageParentView.setOnClickListener(null);
      messageParentView = null;
      teamFocusView.setOnClickListener(null);
      teamFocusView = null;
      walletView.setOnClickListener(null);
      walletView = null;
      collectView.setOnClickListener(null);
      collectView = null;
      mygameView.setOnClickListener(null);
      mygameView = null;
      mygainView.setOnClickListener(null);
      mygainView = null;
      actionPlazaView.setOnClickListener(null);
      actionPlazaView = null;
      settingView.setOnClickListener(null);
      settingView = null;
      orderView.setOnClickListener(null);
      orderView = null;

      // Cleared last, so a later unbind call reaches the guard at the top and throws.
      this.target = null;
    }
  }
}

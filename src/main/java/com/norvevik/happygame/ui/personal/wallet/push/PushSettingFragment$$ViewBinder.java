/*
 * Binds the push-settings screen. It looks up eleven items and a time row, stores each in the
 * fragment's field and sends their clicks to the fragment's single onClick, then binds four more
 * views that get no listener. The clickable views are also kept in this binding so unbind can
 * remove their listeners after the fragment's fields are cleared. unbind clears every fragment
 * field, removes the listeners and drops the target, so a second unbind throws.
 */
package com.norvevik.happygame.ui.personal.wallet.push;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.SimpleToolbar;

public class PushSettingFragment$$ViewBinder<T extends PushSettingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call makes a new binding, and the returned Unbinder is the only way to undo it.
    return new PushSettingFragmentBinding<>(target, finder, source);
  }

  protected static class PushSettingFragmentBinding<T extends PushSettingFragment> implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * The clickable views are held here, apart from the fragment's fields, so their listeners can
     * still be removed after those fields are nulled.
     */
    private View siInfoPushView;

    private View siInfoGameView;

    private View siInfoLolView;

    private View siInfoDota2View;

    private View siInfoSwxfView;

    private View siInfoLscsView;

    private View siInfoCsgoView;

    private View siInfoWzryView;

    private View siInfoCyhxView;

    private View siInfoYhzrView;

    private View siInfoQdtxView;

    private View rlTimeView;

    /**
     * Every lookup is required, so a missing id in source fails the bind with the message passed
     * alongside it.
     */
    protected PushSettingFragmentBinding(final T target, Finder finder, Object source) {
      this.target = target;

      // One local is reused for each clickable view in turn.
      View view;
      // A single lookup serves both the field and the click listener, which is why the message
      // names both.
      view = finder.findRequiredView(source, R.id.si_info_push, "field 'siInfoPush' and method 'onClick'");
      // castView gives the found view the field's type.
      target.siInfoPush = finder.castView(view, R.id.si_info_push, "field 'siInfoPush'");
      siInfoPushView = view;
      // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
      // tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Every clickable view calls the same onClick with itself, so the fragment tells them
          // apart by the view's id.
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.si_info_game, "field 'siInfoGame' and method 'onClick'");
      target.siInfoGame = finder.castView(view, R.id.si_info_game, "field 'siInfoGame'");
      siInfoGameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.si_info_lol, "field 'siInfoLol' and method 'onClick'");
      target.siInfoLol = finder.castView(view, R.id.si_info_lol, "field 'siInfoLol'");
      siInfoLolView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.si_info_dota2, "field 'siInfoDota2' and method 'onClick'");
      target.siInfoDota2 = finder.castView(view, R.id.si_info_dota2, "field 'siInfoDota2'");
      siInfoDota2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.si_info_swxf, "field 'siInfoSwxf' and method 'onClick'");
      target.siInfoSwxf = finder.castView(view, R.id.si_info_swxf, "field 'siInfoSwxf'");
      siInfoSwxfView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.si_info_lscs, "field 'siInfoLscs' and method 'onClick'");
      target.siInfoLscs = finder.castView(view, R.id.si_info_lscs, "field 'siInfoLscs'");
      siInfoLscsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.si_info_csgo, "field 'siInfoCsgo' and method 'onClick'");
      target.siInfoCsgo = finder.castView(view, R.id.si_info_csgo, "field 'siInfoCsgo'");
      siInfoCsgoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.si_info_wzry, "field 'siInfoWzry' and method 'onClick'");
      target.siInfoWzry = finder.castView(view, R.id.si_info_wzry, "field 'siInfoWzry'");
      siInfoWzryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.si_info_cyhx, "field 'siInfoCyhx' and method 'onClick'");
      target.siInfoCyhx = finder.castView(view, R.id.si_info_cyhx, "field 'siInfoCyhx'");
      siInfoCyhxView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.si_info_yhzr, "field 'siInfoYhzr' and method 'onClick'");
      target.siInfoYhzr = finder.castView(view, R.id.si_info_yhzr, "field 'siInfoYhzr'");
      siInfoYhzrView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.si_info_qdtx, "field 'siInfoQdtx' and method 'onClick'");
      target.siInfoQdtx = finder.castView(view, R.id.si_info_qdtx, "field 'siInfoQdtx'");
      siInfoQdtxView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // The time row is wired exactly like the items but stored in rlTime.
      view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onClick'");
      target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
      rlTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      // These four are bound by type only and have no listener, so unbind has nothing to remove
      // from them.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
      target.pushLayoutCentent = finder.findRequiredViewAsType(source, R.id.push_layout_centent, "field 'pushLayoutCentent'", LinearLayout.class);
      target.txtInfoTime = finder.findRequiredViewAsType(source, R.id.txt_info_time, "field 'txtInfoTime'", TextView.class);
      target.llPushSetting = finder.findRequiredViewAsType(source, R.id.ll_push_setting, "field 'llPushSetting'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // this.target is nulled at the end of unbind, so a second call throws IllegalStateException
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The fragment fields are cleared first; the references held in this binding still reach the
      // views for the next step.
      target.siInfoPush = null;
      target.siInfoGame = null;
      target.siInfoLol = null;
      target.siInfoDota2 = null;
      target.siInfoSwxf = null;
      target.siInfoLscs = null;
      target.siInfoCsgo = null;
      target.siInfoWzry = null;
      target.siInfoCyhx = null;
      target.siInfoYhzr = null;
      target.siInfoQdtx = null;
      target.rlTime = null;
      target.toolbar = null;
      target.pushLayoutCentent = null;
      target.txtInfoTime = null;
      target.llPushSetting = null;

      // Removing the listeners means the views no longer keep the anonymous listeners, each of
      // which holds the fragment.
      siInfoPushView.setOnClickListener(null);
      siInfoPushView = null;
      siInfoGameView.setOnClickListener(null);
      siInfoGameView = null;
      siInfoLolView.setOnClickListener(null);
      siInfoLolView = null;
      siInfoDota2View.setOnClickListener(null);
      siInfoDota2View = null;
      siInfoSwxfView.setOnClickListener(null);
      siInfoSwxfView = null;
      siInfoLscsView.setOnClickListener(null);
      siInfoLscsView = null;
      siInfoCsgoView.setOnClickListener(null);
      siInfoCsgoView = null;
      siInfoWzryView.setOnClickListener(null);
      siInfoWzryView = null;
      siInfoCyhxView.setOnClickListener(null);
      siInfoCyhxView = null;
      siInfoYhzrView.setOnClickListener(null);
      siInfoYhzrView = null;
      siInfoQdtxView.setOnClickListener(null);
      siInfoQdtxView = null;
      rlTimeView.setOnClickListener(null);
      rlTimeView = null;

      // This marks the binding as spent for the check at the top.
      this.target = null;
    }
  }
}

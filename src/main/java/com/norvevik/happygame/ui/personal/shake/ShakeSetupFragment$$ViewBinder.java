/*
 * Connects ShakeSetupFragment's five view fields to views looked up by id in a source, and clears
 * them again. bind returns a ShakeSetupViewBinding whose constructor fills each field with
 * findRequiredViewAsType; its unbind nulls the same fields and then its own target reference.
 */
package com.norvevik.happygame.ui.personal.shake;

import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.SimpleToolbar;

public class ShakeSetupFragment$$ViewBinder<T extends ShakeSetupFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ShakeSetupViewBinding<>(target, finder, source);
  }

  protected static class ShakeSetupViewBinding<T extends ShakeSetupFragment> implements Unbinder {
    protected T target;

    protected ShakeSetupViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name goes to the library only for its error message when a view with this
      // id is absent or of another type.
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolbar.class);
      target.mScShakesetupSwitch = finder.findRequiredViewAsType(source, R.id.sc_shakesetup_switch, "field 'mScShakesetupSwitch'", SwitchCompat.class);
      target.mLlShakesetupBetSum = finder.findRequiredViewAsType(source, R.id.ll_shakesetup_bet_sum, "field 'mLlShakesetupBetSum'", LinearLayout.class);
      target.mSbShakesetupSumSetup = finder.findRequiredViewAsType(source, R.id.sb_shakesetup_sum_setup, "field 'mSbShakesetupSumSetup'", SeekBar.class);
      target.mEtShakesetupSumInput = finder.findRequiredViewAsType(source, R.id.et_shakesetup_sum_input, "field 'mEtShakesetupSumInput'", EditText.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws, so each binding can be cleared
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mToolbar = null;
      target.mScShakesetupSwitch = null;
      target.mLlShakesetupBetSum = null;
      target.mSbShakesetupSumSetup = null;
      target.mEtShakesetupSumInput = null;

      // Dropping the target reference is what makes a later unbind fail at the check above.
      this.target = null;
    }
  }
}

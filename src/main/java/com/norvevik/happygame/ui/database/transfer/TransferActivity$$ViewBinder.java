/*
 * Binds the transfer activity's single content frame and releases it later. bind casts the target
 * and hands off to bindActivity, whose Binding looks up fl_transfer_content when it is constructed
 * and keeps the activity so that unbind can null the field.
 */
package com.norvevik.happygame.ui.database.transfer;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class TransferActivity$$ViewBinder<T extends TransferActivity> implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (T) target, source);
  }

  public Unbinder bindActivity(Finder finder, T target, Object source) {
    return new Binding(target, finder, source);
  }

  protected static class Binding<T extends TransferActivity> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      target.mFlTransferContent = finder.findRequiredViewAsType(source, R.id.fl_transfer_content, "field 'mFlTransferContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already nulled and throws, so each Binding can be unbound
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mFlTransferContent = null;

      this.target = null;
    }
  }
}

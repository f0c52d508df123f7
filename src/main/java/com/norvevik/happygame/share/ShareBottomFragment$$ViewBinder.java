/*
 * Binds the six view fields of ShareBottomFragment for ButterKnife. bind passes the target, Finder
 * and source to a FragmentUnbinder, whose constructor looks up each view by id, casts it and
 * assigns it. Its unbind later nulls the same six fields.
 */
package com.norvevik.happygame.share;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class ShareBottomFragment$$ViewBinder<T extends ShareBottomFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new FragmentUnbinder<>(target, finder, source);
  }

  protected static class FragmentUnbinder<T extends ShareBottomFragment> implements Unbinder {
    protected T target;

    protected FragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
      // the source or the view has another type, so the layout must contain all six ids.
      target.mIvSharebottomSina = finder.findRequiredViewAsType(source, R.id.iv_sharebottom_sina, "field 'mIvSharebottomSina'", ImageView.class);
      target.mIvSharebottomWeixin = finder.findRequiredViewAsType(source, R.id.iv_sharebottom_weixin, "field 'mIvSharebottomWeixin'", ImageView.class);
      target.mIvSharebottomWeixinCircle = finder.findRequiredViewAsType(source, R.id.iv_sharebottom_weixin_circle, "field 'mIvSharebottomWeixinCircle'", ImageView.class);
      target.mLlSharebottomCollect = finder.findRequiredViewAsType(source, R.id.ll_sharebottom_collect, "field 'mLlSharebottomCollect'", LinearLayout.class);
      target.mTvSharebottomCollect = finder.findRequiredViewAsType(source, R.id.tv_sharebottom_collect, "field 'mTvSharebottomCollect'", TextView.class);
      target.mLlSharebottomCopyLink = finder.findRequiredViewAsType(source, R.id.ll_sharebottom_copy_link, "field 'mLlSharebottomCopyLink'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Bindings can be cleared once; a second unbind throws because target was already set to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvSharebottomSina = null;
      target.mIvSharebottomWeixin = null;
      target.mIvSharebottomWeixinCircle = null;
      target.mLlSharebottomCollect = null;
      target.mTvSharebottomCollect = null;
      target.mLlSharebottomCopyLink = null;

      // Dropping the reference marks the bindings as cleared and releases the fragment.
      this.target = null;
    }
  }
}

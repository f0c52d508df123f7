/*
 * Binds EditItem's label and input fields in ButterKnife's binder form. bind looks up two required
 * views by id in the given source and assigns them to the target; unbind nulls both fields and
 * forgets the target.
 */
package com.norvevik.happygame.widget;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class EditItem$$ViewBinder<T extends EditItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder, final T target, Object source) {
    return new EditItemBinding<>(target, finder, source);
  }

  protected static class EditItemBinding<T extends EditItem> implements Unbinder {
    protected T target;

    protected EditItemBinding(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is absent or the view has the wrong type. The
      // quoted field description is used in that error message.
      target.mLeftTV = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'mLeftTV'", TextView.class);
      target.mContentET = finder.findRequiredViewAsType(source, R.id.et_content, "field 'mContentET'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLeftTV = null;
      target.mContentET = null;

      this.target = null;
    }
  }
}

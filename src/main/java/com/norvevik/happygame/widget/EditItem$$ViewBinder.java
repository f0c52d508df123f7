package com.norvevik.happygame.widget;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.do_.byte_;
import butterknife.do_.if__2;

import com.norvevik.happygame.R;

public class EditItem$$ViewBinder<T extends EditItem> implements byte_<T> {
  @Override
  public Unbinder bind(if__2 finder, T target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final if__2 finder, final T target, Object source) {
    return new EditItemBinding<>(target, finder, source);
  }

  protected static class EditItemBinding<T extends EditItem> implements Unbinder {
    protected T target;

    protected EditItemBinding(T target, if__2 finder, Object source) {
      this.target = target;

      target.mLeftTV = finder.if__4(source, R.id.tv_left, "field 'mLeftTV'", TextView.class);
      target.mContentET = finder.if__4(source, R.id.et_content, "field 'mContentET'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLeftTV = null;
      target.mContentET = null;

      this.target = null;
    }
  }
}

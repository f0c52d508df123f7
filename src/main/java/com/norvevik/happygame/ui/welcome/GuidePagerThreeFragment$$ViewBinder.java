/*
 * Butter Knife binder for GuidePagerThreeFragment. It finds the required enter view, keeps a
 * reference to it and attaches a debouncing click listener that calls the fragment's onClick.
 * Unbinding removes that listener and drops both the view and the target, and a second unbind
 * throws.
 */
package com.norvevik.happygame.ui.welcome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;

public class GuidePagerThreeFragment$$ViewBinder<T extends GuidePagerThreeFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(final Finder finder, final T target, Object source) {
    return new GuidePagerThreeUnbinder<>(target, finder, source);
  }

  protected static class GuidePagerThreeUnbinder<T extends GuidePagerThreeFragment> implements Unbinder {
    protected T target;

    /**
     * Held only so that unbind can detach the listener.
     */
    private View enterButton;

    protected GuidePagerThreeUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.tv_guidepagerthreefragment_enter, "method 'onClick'");
      enterButton = view;
      // The debouncing listener drops rapid repeat taps, so a double tap does not start the home
      // screen twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      // Detaching the listener stops a late click from calling onClick on a fragment that is
      // already unbound.
      enterButton.setOnClickListener(null);
      enterButton = null;

      this.target = null;
    }
  }
}

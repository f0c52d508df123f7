/*
 * Binds the schedule fragment's views by resource id and routes clicks on the filter button to the
 * fragment's onClick. bind returns a holder that owns these bindings. Calling unbind on that
 * holder clears the fragment's view fields and the click listener, and a second unbind fails.
 */
package com.norvevik.happygame.ui.database.match;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.PinnedHeaderExpandableListView;

public class MatchScheduleFragment$$ViewBinder<T extends com.norvevik.happygame.ui.database.match
        .MatchScheduleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, final T target, Object source) {
    return new ViewBinderHolder<>(target, finder, source);
  }

  protected static class ViewBinderHolder<T extends com.norvevik.happygame.ui.database.match
          .MatchScheduleFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View filterButton;

    protected ViewBinderHolder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Required lookups fail at bind time when a view is missing or has another type; the quoted
      // text names the field in that error.
      target.mSdLlBg = finder.findRequiredViewAsType(source, R.id.sd_ll_bg, "field 'mSdLlBg'", LinearLayout
              .class);
      target.sdExplistview = finder.findRequiredViewAsType(source, R.id.sd_explistview, "field 'sdExplistview'", com
              .norvevik.happygame.widget.PinnedHeaderExpandableListView.class);
      target.mSwiperefreshlayout = finder.findRequiredViewAsType(source, R.id.sd_swiperefreshlayout,
              "field 'mSwiperefreshlayout'", SwipeRefreshLayout.class);
      target.txtNotData = finder.findRequiredViewAsType(source, R.id.tv_base_data_empty_hint, "field " +
              "'txtNotData'", TextView.class);
      target.llGuessdetailEmpty = finder.findRequiredViewAsType(source, R.id.ll_guessdetail_empty, "field 'llGuessdetailEmpty'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.sd_txt_filter, "method 'onClick'");
      filterButton = view;
      // The debouncing listener suppresses rapid repeat clicks before they reach target.onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice is rejected, because the first call has already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mSdLlBg = null;
      target.sdExplistview = null;
      target.mSwiperefreshlayout = null;
      target.txtNotData = null;
      target.llGuessdetailEmpty = null;

      // Detaching the listener drops its reference to the fragment, so the released view can no
      // longer call into it.
      filterButton.setOnClickListener(null);
      filterButton = null;

      this.target = null;
    }
  }
}

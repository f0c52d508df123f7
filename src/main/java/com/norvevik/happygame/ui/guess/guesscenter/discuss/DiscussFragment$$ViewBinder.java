/*
 * Wires the discussion fragment's views to its fields through ButterKnife. bind() creates a
 * BindingHolder, and its constructor looks up the list, the refresh layout, the comment input and
 * the end-of-list text. It also attaches a debounced click listener to the send button that
 * forwards to the fragment's onClick. unbind() reverses all of this and may run only once per
 * holder.
 */
package com.norvevik.happygame.ui.guess.guesscenter.discuss;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.ExactRefreshLayout;

public class DiscussFragment$$ViewBinder<T extends DiscussFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BindingHolder(target, finder, source);
  }

  protected static class BindingHolder<T extends DiscussFragment> implements Unbinder {
    protected T target;

    private View view2131755214;

    /**
     * Each required lookup fails at once if the layout lacks that id, so the layout ids and the
     * fragment fields must stay in step.
     */
    protected BindingHolder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", ExactRefreshLayout.class);
      target.etComment = finder.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
      target.txtCommentDataOver = finder.findRequiredViewAsType(source, R.id.txt_comment_data_over, "field 'txtCommentDataOver'", TextView.class);
      view = finder.findRequiredView(source, R.id.txt_send, "method 'onClick'");
      view2131755214 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind reaches this point with target already null and throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView = null;
      target.mRefreshLayout = null;
      target.etComment = null;
      target.txtCommentDataOver = null;

      // The listener is removed as well, so the send view no longer references the fragment after
      // unbinding.
      view2131755214.setOnClickListener(null);
      view2131755214 = null;

      this.target = null;
    }
  }
}

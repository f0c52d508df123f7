/*
 * Binds the comment screen's views to the fields of a CommentFragment and wires up its send
 * button. It also returns an Unbinder that reverses all of it. bind creates a
 * CommentFragmentUnbinder whose constructor looks up each view by resource id in the given source
 * through the Finder and assigns it to the target's matching field. The send view is also kept so
 * its click listener can be cleared later. unbind is meant to run once after binding: it nulls
 * every assigned field, detaches the listener and drops the target, and a second call throws.
 */
package com.norvevik.happygame.ui.information.video;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norvevik.happygame.R;
import com.norvevik.happygame.widget.ExactRefreshLayout;
import com.norvevik.happygame.widget.VideoPlayerView;

@SuppressWarnings("ALL")
public class CommentFragment$$ViewBinder<T extends com.norvevik.happygame.ui.information.video.CommentFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen inside the unbinder's constructor, so binding is eager and finished by
    // the time bind returns.
    return new CommentFragment$$ViewBinder.CommentFragmentUnbinder<>(target, finder, source);
  }

  protected static class CommentFragmentUnbinder<T extends com.norvevik.happygame.ui.information.video.CommentFragment> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.txtSend so unbind can still reach the view to remove its listener
     * after that field has been nulled.
     */
    private View viewTxtSend;

    protected CommentFragmentUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent from the source or the view has another
      // type; the quoted text names the field in that error. Every lookup must succeed for binding
      // to complete.
      target.commentVideoplayer = finder.findRequiredViewAsType(source, R.id.comment_videoplayer, "field 'commentVideoplayer'", VideoPlayerView.class);
      target.txtCommentTitle = finder.findRequiredViewAsType(source, R.id.txt_comment_title, "field 'txtCommentTitle'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
      target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", ExactRefreshLayout.class);
      target.etComment = finder.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
      target.mWebView = finder.findRequiredViewAsType(source, R.id.fg_info_webview, "field 'mWebView'", WebView.class);
      target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ContentLoadingProgressBar.class);
      target.mFlInfo = finder.findRequiredViewAsType(source, R.id.fl_info, "field 'mFlInfo'", FrameLayout.class);
      target.tvNetconnectTip = finder.findRequiredViewAsType(source, R.id.tv_base_netconnect_error_hint, "field 'tvNetconnectTip'", TextView.class);
      target.btnRefresh = finder.findRequiredViewAsType(source, R.id.btn_base_netconnet_error_refresh, "field 'btnRefresh'", Button.class);
      target.mRlNetconnetError = finder.findRequiredViewAsType(source, R.id.ll_base_netconnet_error_root_view, "field 'mRlNetconnetError'", LinearLayout.class);
      target.layoutWebView = finder.findRequiredViewAsType(source, R.id.layout_webView, "field 'layoutWebView'", LinearLayout.class);
      target.recyclerViewCommentLable = finder.findRequiredViewAsType(source, R.id.recycler_view_comment_lable, "field 'recyclerViewCommentLable'", RecyclerView.class);
      // The send view is fetched untyped first because it serves two bindings: it is cast into the
      // txtSend field and also given the click listener.
      View view = finder.findRequiredView(source, R.id.txt_send, "field 'txtSend' and method 'onClick'");
      target.txtSend = finder.castView(view, R.id.txt_send, "field 'txtSend'");
      viewTxtSend = view;
      // The debouncing listener forwards to doClick, which passes the clicked view into the
      // fragment's onClick, so that method's id switch sees R.id.txt_send.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.txtPubdata = finder.findRequiredViewAsType(source, R.id.txt_pubdata, "field 'txtPubdata'", TextView.class);
      target.txtCommentDataOver = finder.findRequiredViewAsType(source, R.id.txt_comment_data_over, "field 'txtCommentDataOver'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after a previous unbind, so this makes a repeated call fail loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this point any fragment code that touches these fields sees null, so it must not run
      // once the bindings are cleared.
      target.commentVideoplayer = null;
      target.txtCommentTitle = null;
      target.recyclerView = null;
      target.mRefreshLayout = null;
      target.etComment = null;
      target.mWebView = null;
      target.mProgressBar = null;
      target.mFlInfo = null;
      target.tvNetconnectTip = null;
      target.btnRefresh = null;
      target.mRlNetconnetError = null;
      target.layoutWebView = null;
      target.recyclerViewCommentLable = null;
      target.txtSend = null;
      target.txtPubdata = null;
      target.txtCommentDataOver = null;

      // Removing the listener drops the anonymous class's reference to the target, which otherwise
      // stays reachable from the view.
      viewTxtSend.setOnClickListener(null);
      viewTxtSend = null;

      // Marks this unbinder as spent for the null check at the top.
      this.target = null;
    }
  }
}

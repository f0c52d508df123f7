/*
 * Websocket sample screen. Three bound buttons share one click handler, which starts or closes the
 * presenter's connection or toasts its current state, and onResultText posts incoming text into a
 * TextView. createPresenter builds a WebSocketPresenterImpl through createInstance, and
 * readArguments copies two optional string arguments.
 */
package com.norvevik.happygame.ui.websocketsample;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.WebSocketSession;
import com.norvevik.happygame.baselib.mvp.BaseFragment;
import com.norvevik.happygame.baselib.mvp.MvpPresenter;

public class WebSocketSampleFragment extends BaseFragment implements WebSocketView {
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  @BindView(R.id.start_btn) Button mStartBtn;
  @BindView(R.id.close_btn) Button mCloseBtn;
  @BindView(R.id.reconnect_btn) Button mReconnectBtn;
  @BindView(R.id.tv_websocket_text) TextView mText;

  private String mParam1;
  private String mParam2;

  @Override protected final int getLayoutId() {
    return R.layout.fragment_web_socket_sample;
  }

    @Override protected final MvpPresenter createPresenter() {
        return (WebSocketPresenter) createInstance(WebSocketPresenterImpl.class);
    }

  @Override public final void readArguments(Bundle bundle) {
    super.readArguments(bundle);
    // Arguments are read only when mArguments is set, so both params stay null if none were
    // supplied.
    if (mArguments != null) {
      mParam1 = mArguments.getString(ARG_PARAM1);
      mParam2 = mArguments.getString(ARG_PARAM2);
    }
  }

  @Override public final void hideLoading() {

  }

  @Override public final void onResultText(String text) {
    // message arguments are built but not logged
    (new Object[1])[0] = "onWebSocketResultText";
    (new Object[1])[0] = "text = " + text;
    // View.post queues the setText on the UI thread, so onResultText may be called from any
    // thread.
    mText.post(new Runnable() {
      @Override public void run() {
        mText.setText(text);
      }
    });
  }

  @OnClick({R.id.start_btn, R.id.close_btn, R.id.reconnect_btn}) public void onClick(View view) {
    // Only the three ids listed in @OnClick reach this method; any other id matches no case and
    // does nothing.
    switch (view.getId()) {
      case R.id.start_btn:
        ((WebSocketPresenter) mPresenter).start();
        break;
      case R.id.close_btn:
        ((WebSocketPresenter) mPresenter).close();
        break;
      case R.id.reconnect_btn:
        // The presenter is cast to WebSocketSession to read its state, so it must also be a
        // WebSocketSession, or a ClassCastException is thrown.
        Toast.makeText(getActivity(), "SocketState = " + ((WebSocketSession) mPresenter).state.describe(), Toast.LENGTH_SHORT).show();
        break;
    }
  }

}

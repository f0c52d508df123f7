/*
 * Activity for the websocket sample that only supplies its layout id to BaseActivity; onCreate
 * adds nothing beyond the superclass.
 */
package com.norvevik.happygame.ui.websocketsample;

import android.os.Bundle;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;

public class WebSocketSampleActivity extends BaseActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override protected final int getLayoutId() {
    return R.layout.aty_websocketsample;
  }
}

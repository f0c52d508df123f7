/*
 * Main screen activity that supplies its layout id to BaseActivity, then sets up the bound toolbar
 * so the navigation button finishes the activity and a close icon appears on the right.
 */
package com.norvevik.happygame.ui.main;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.widget.SimpleToolbar;

public class MainActivity extends BaseActivity {

  @BindView(R.id.toolbar) SimpleToolbar mToolbar;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // mToolbar is null until the views are bound, so these toolbar calls must stay after
    // super.onCreate.
    mToolbar.setOnNavigationClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });
    mToolbar.setRightFirstIcon(android.R.drawable.ic_menu_close_clear_cancel);
  }

  @Override protected final int getLayoutId() {
    return R.layout.aty_main;
  }
}

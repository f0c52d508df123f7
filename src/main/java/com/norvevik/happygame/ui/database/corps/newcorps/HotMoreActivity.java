/*
 * Shows the full hot-team list. The list arrives as a serializable intent extra named info, goes
 * into a bundle under the same key, and is handed to a fragment placed in the hot container.
 */
package com.norvevik.happygame.ui.database.corps.newcorps;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.norvevik.data.bean.corps.ListHotAll;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.widget.SimpleToolbar;

import java.io.Serializable;
import java.util.List;

public class HotMoreActivity extends BaseActivity {
  @BindView(R.id.toolbar) SimpleToolbar toolbar;

  @Override protected int getLayoutId() {
    return R.layout.activity_hot;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The toolbar's navigation button only closes this screen.
    toolbar.setOnNavigationClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    // NewCorpsFragment stores the list under this key when it starts this screen; the cast to a
    // list is unchecked.
    List<ListHotAll.DataListBean> info = (List<ListHotAll.DataListBean>) getIntent().getSerializableExtra("info");

    Bundle bundle = new Bundle();
    bundle.putSerializable("info", (Serializable) info);
    getOrAddFragment(R.id.fl_hot, className, HotMoreFragment.class, bundle);
  }
}

/*
 * Click listener tied to one MainActivity; each click calls finish on that activity, closing it.
 */
package com.norvevik.happygame.ui.main;

import android.view.View;

final class MainActivity$1 implements View.OnClickListener {
    final MainActivity activity;

    MainActivity$1(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
      this.activity.finish();
    }
  }

/*
 * Item click callback of the library's for__2 type: do__3 passes the position to the fragment
 * adapter's new__3 and shows the result's toString in a short toast.
 */
package com.norvevik.happygame.ui.sample;

import android.widget.Toast;

final class SampleFragment$1 implements com.chad.library.adapter.base.for__2 {
    final SampleFragment fragment;

    SampleFragment$1(SampleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void do__3(int position) {
        Toast.makeText(fragment.getActivity(), fragment.mAdapter.new__3(position)
                .toString(), Toast.LENGTH_SHORT).show();
      }
  }

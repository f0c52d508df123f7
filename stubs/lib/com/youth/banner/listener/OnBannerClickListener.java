/* Stand-in for youth Banner (com.youth.banner), which Maven Central does not serve: a tap on a banner page, position counted from 1. */
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}

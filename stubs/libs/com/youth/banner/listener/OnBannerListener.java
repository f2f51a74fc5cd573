/*
 * Stand-in for youth Banner (com.youth.banner), which no registry serves in this form: told which
 * page was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

/*
 * Layout params are replaced before loading, so the next show places the ad by them; loading
 * through the one-argument loadAd keeps the earlier ones, at first the banner's bottom strip.
 */
package com.fenvivan.misdk;

import android.widget.FrameLayout;

/**
 * 模板广告: placed by position (a Gravity value), the paddings as margins, in pixels.
 */
public class template extends banner {
    public template(){
        super("templateAdCallBack");
    }

    public void loadAd(String id,int position,int padding_l,int padding_t,int padding_r,int padding_b,int width,int height){
        layout = new FrameLayout.LayoutParams(width,height,position);
        layout.setMargins(padding_l,padding_t,padding_r,padding_b);
        loadAd(id);
    }
}

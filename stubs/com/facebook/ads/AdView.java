// Stand-in for Audience Network (Facebook's ad service), which asks no server: a banner that
// loads as a plain solid strip of its size's height naming the placement id.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

    private final String placementId;
    private final AdSize adSize;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        setHeight(Math.round(adSize.heightDp * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.rgb(0xFF, 0xD5, 0x4F));
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setText("Ad: " + placementId);
        // Reports the load before loadAd returns and makes no request; Audience Network fetches
        // the ad and calls back later.
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }
}

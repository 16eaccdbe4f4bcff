// Stand-in for the Google Mobile Ads SDK's banner view (an ad service, not rebuilt): an empty strip
// that fetches and draws no ad, and logs each ad that it is asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        Log.i("AdView", "setAdSize");
    }

    public void setAdUnitId(String adUnitId) {
        Log.i("AdView", "setAdUnitId " + adUnitId);
    }

    public void loadAd(AdRequest request) {
        Log.i("AdView", "loadAd");
    }
}

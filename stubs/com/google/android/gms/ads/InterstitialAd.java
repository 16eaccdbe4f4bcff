// Stand-in for the Google Mobile Ads SDK's full-screen ad (an ad service, not rebuilt): loading makes
// it loaded, and showing stands for an ad that the user closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        Log.i("InterstitialAd", "setAdUnitId " + adUnitId);
    }

    public void setAdListener(AdListener adListener) {
        Log.i("InterstitialAd", "setAdListener");
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.i("InterstitialAd", "loadAd");
        loaded = true;
    }

    public boolean isLoaded() {
        Log.i("InterstitialAd", "isLoaded " + loaded);
        return loaded;
    }

    public void show() {
        Log.i("InterstitialAd", "show");
        listener.onAdClosed();
    }
}

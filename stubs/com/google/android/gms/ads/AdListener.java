// Stand-in for the Google Mobile Ads SDK's ad listener (an ad service, not rebuilt).
package com.google.android.gms.ads;

import android.util.Log;

public class AdListener {
    public void onAdClosed() {
        Log.i("AdListener", "onAdClosed");
    }
}

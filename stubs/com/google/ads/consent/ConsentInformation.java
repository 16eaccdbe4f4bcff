// Stand-in for the ad-consent SDK's consent information (an ad service, not rebuilt): there is no
// consent server, so every update answers that the status is unknown.
package com.google.ads.consent;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class ConsentInformation {
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation();
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        Log.i("ConsentInformation", "requestConsentInfoUpdate " + Arrays.toString(publisherIds));
        listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
    }
}

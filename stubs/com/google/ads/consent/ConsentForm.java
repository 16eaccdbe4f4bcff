// Stand-in for the ad-consent SDK's consent form (an ad service, not rebuilt): loading reports that
// the form has loaded and showing that it has opened; no form is fetched or drawn.
package com.google.ads.consent;

import android.content.Context;
import android.util.Log;

import java.net.URL;

public class ConsentForm {
    private final ConsentFormListener listener;

    private ConsentForm(ConsentFormListener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.i("ConsentForm", "load");
        listener.onConsentFormLoaded();
    }

    public void show() {
        Log.i("ConsentForm", "show");
        listener.onConsentFormOpened();
    }

    public static class Builder {
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public Builder withAdFreeOption() {
            return this;
        }

        public ConsentForm build() {
            Log.i("ConsentForm", "build");
            return new ConsentForm(listener);
        }
    }
}

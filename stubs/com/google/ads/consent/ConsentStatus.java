// Stand-in for the ad-consent SDK's consent status (an ad service, not rebuilt).
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN
}

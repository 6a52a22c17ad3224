package com.google.android.gms.ads.nativead;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeAd: a loaded native ad with no assets.
 */
public class NativeAd {

    /** Hears a loaded native ad. */
    public interface c_2 {
        void a(NativeAd ad);
    }
}

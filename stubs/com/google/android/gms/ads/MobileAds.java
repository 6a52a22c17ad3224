package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;

/**
 * Stand-in for the Google Mobile Ads SDK's MobileAds, which no registry here serves: ads are not
 * served. Initialization is logged and completes on the main looper with no mediation adapters.
 */
public class MobileAds {

    /** Initializes the SDK and calls the listener back once. */
    public static void a(Context context, D0.c_2 listener) {
        Log.i("MobileAds", "initialize");
        new Handler(Looper.getMainLooper()).post(() -> listener.a(Collections::emptyMap));
    }
}

package y0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import x0.k_2;

/**
 * Stand-in for the Google Mobile Ads SDK's AdManagerInterstitialAd: a load delivers an ad on the
 * main looper; showing it reports shown and then dismissed, as an ad that closes at once. Each
 * request is logged under the tag "MobileAds".
 */
public class b_2 {

    /**
     * Set only by a test's own call: the next show fails, as one does with the app in the
     * background.
     */
    public static boolean failNextShow;

    private k_2 callback;

    /** Loads an interstitial. */
    public static void f(Context context, String adUnitId, a_2 request, c_2 loadCallback) {
        Log.i("MobileAds", "load " + adUnitId);
        // Always succeeds and never calls a(), with the request and context unused, where the SDK
        // may fail the load.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new b_2()));
    }

    /** The full screen content callback. */
    public void c(k_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad. */
    public void e(Activity activity) {
        boolean fails = failNextShow;
        failNextShow = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fails) {
                callback.c(new x0.b_2() {
                    public int a() {
                        return 3;
                    }

                    public String b() {
                        return "com.google.android.gms.ads";
                    }

                    public String c() {
                        return "The app is not in the foreground.";
                    }
                });
                return;
            }
            callback.e();
            callback.b();
        });
    }
}

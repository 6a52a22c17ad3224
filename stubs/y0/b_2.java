package y0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import x0.k_2;

/**
 * Stand-in for the Google Mobile Ads SDK's AdManagerInterstitialAd: a load delivers an ad on the
 * main looper; showing it reports shown and then dismissed, as an ad that closes at once.
 */
public class b_2 {

    private k_2 callback;

    /** Loads an interstitial. */
    public static void f(Context context, String adUnitId, a_2 request, c_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new b_2()));
    }

    /** The full screen content callback. */
    public void c(k_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad. */
    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.e();
            callback.b();
        });
    }
}

package x0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the Google Mobile Ads SDK's AdLoader, built with a_2: a load delivers one native
 * ad to the listener on the main looper.
 */
public class f_2 {

    private final NativeAd.c_2 listener;

    f_2(NativeAd.c_2 listener) {
        this.listener = listener;
    }

    /** Loads one ad. */
    public void a(g_2 request) {
        // Always delivers, never fails, and the request is unused.
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new NativeAd()));
    }

    public static class a_2 {

        private NativeAd.c_2 listener;

        /**
         * Context and ad unit are ignored.
         */
        public a_2(Context context, String adUnitId) {
        }

        /** The listener for native ads. */
        public a_2 b(NativeAd.c_2 listener) {
            this.listener = listener;
            return this;
        }

        public f_2 a() {
            return new f_2(listener);
        }
    }
}

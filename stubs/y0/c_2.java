package y0;

import x0.l_2;

/**
 * Stand-in for the Google Mobile Ads SDK's interstitial load callback: b() loaded, a() failed.
 */
public abstract class c_2 {

    public void b(Object ad) {
    }

    public void a(l_2 loadAdError) {
    }
}

package x0;

/**
 * Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: e() shown, b() dismissed;
 * each event does nothing unless overridden.
 */
public abstract class k_2 {

    public void a() {
    }

    public void b() {
    }

    public void c(b_2 adError) {
    }

    public void d() {
    }

    public void e() {
    }
}

package x0;

/**
 * Stand-in for the Google Mobile Ads SDK's AdListener: k() loaded, f() failed to load; each
 * event does nothing unless overridden.
 */
public abstract class d_2 {

    public void V() {
    }

    public void e() {
    }

    public void f(l_2 adError) {
    }

    public void i() {
    }

    public void k() {
    }

    public void n() {
    }
}

package x0;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest, built with a_2.
 */
public class g_2 {

    public static class a_2 {

        public g_2 g() {
            return new g_2();
        }
    }
}

package y0;

/**
 * Stand-in for the Google Mobile Ads SDK's AdManagerAdRequest, built with a_3.
 */
public class a_2 {

    public static class a_3 {

        public a_2 g() {
            return new a_2();
        }
    }
}

package x0;

/**
 * Stand-in for the Google Mobile Ads SDK's LoadAdError: the error of a failed load.
 */
public interface l_2 extends b_2 {
}

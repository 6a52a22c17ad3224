package D0;

/**
 * Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener.
 */
public interface c_2 {

    void a(b_2 initializationStatus);
}

package D0;

/**
 * Stand-in for the Google Mobile Ads SDK's AdapterStatus: a() is the latency.
 */
public interface a_2 {

    String getDescription();

    int a();
}

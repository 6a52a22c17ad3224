package D0;

import java.util.Map;

/**
 * Stand-in for the Google Mobile Ads SDK's InitializationStatus: a() maps each mediation adapter
 * to its status.
 */
public interface b_2 {

    Map<String, a_2> a();
}

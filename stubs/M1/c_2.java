package M1;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the User Messaging Platform's ConsentInformation, which no registry here serves:
 * the info update succeeds on the main looper with no form required, and from then on, kept in
 * the app's preferences as the real one keeps it, a() (ads may be requested) is true.
 */
public class c_2 {

    private static final String CAN_REQUEST_ADS = "canRequestAds";

    private final SharedPreferences preferences;

    c_2(Context context) {
        preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    /** Updates the consent information. */
    public void b(Activity activity, d_2 parameters, b_3 onSuccess, a_3 onFailure) {
        // Always succeeds and never calls onFailure, unlike the User Messaging Platform, which
        // asks its server and may need consent first.
        new Handler(Looper.getMainLooper()).post(() -> {
            preferences.edit().putBoolean(CAN_REQUEST_ADS, true).apply();
            onSuccess.a();
        });
    }

    /** Whether ads may be requested. */
    public boolean a() {
        return preferences.getBoolean(CAN_REQUEST_ADS, false);
    }

    /** Hears that the consent information was updated. */
    public interface b_3 {
        void a();
    }

    /** Hears that the update failed. */
    public interface a_3 {
        void a(e_2 formError);
    }
}

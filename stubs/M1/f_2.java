package M1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the User Messaging Platform's UserMessagingPlatform: no consent form is ever
 * required, so loading and showing one reports no error (null) on the main looper.
 */
public class f_2 {

    /** The consent information. */
    public static c_2 a(Context context) {
        return new c_2(context);
    }

    /** Loads and shows the consent form if one is required. */
    public static void b(Activity activity, b_2 onDismissed) {
        // Never shows a form, unlike the User Messaging Platform when one is required.
        new Handler(Looper.getMainLooper()).post(() -> onDismissed.a(null));
    }
}

package androidx.core.content;

import android.content.Context;

/**
 * Stand-in for AndroidX Core's ContextCompat, which no registry here serves.
 */
public class ContextCompat {

    @SuppressWarnings("deprecation")
    public static int getColor(Context context, int id) {
        // No theme is applied, unlike ContextCompat on API 23 and up.
        return context.getResources().getColor(id);
    }
}

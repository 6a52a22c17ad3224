package androidx.appcompat.app;

import android.app.Activity;
import android.view.MenuItem;

/**
 * Stand-in for AndroidX AppCompat's AppCompatActivity, which no registry here serves: the
 * framework's Activity with the members that the screens call. h0() is the support action bar,
 * and its up arrow calls o0(), which a screen overrides to go back.
 */
public class AppCompatActivity extends Activity {

    public ActionBar h0() {
        return new ActionBar(getActionBar());
    }

    public boolean o0() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home always goes to o0(); AppCompat first checks that the up arrow is shown.
        if (item.getItemId() == android.R.id.home) {
            return o0();
        }
        return super.onOptionsItemSelected(item);
    }
}

package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for AppCompat's AlertDialog and its Builder: each call is handed on to the
 * framework's android.app.AlertDialog.
 */
public class AlertDialog {

    private final android.app.AlertDialog dialog;

    AlertDialog(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {

        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        /** The title. */
        public Builder n(int titleId) {
            builder.setTitle(titleId);
            return this;
        }

        /** The icon. */
        public Builder f(int iconId) {
            builder.setIcon(iconId);
            return this;
        }

        /** The message. */
        public Builder h(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        /** A custom view below the message. */
        public Builder p(View view) {
            builder.setView(view);
            return this;
        }

        public Builder d(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        /** The positive button. */
        public Builder l(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /** The negative button. */
        public Builder i(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /** The neutral button. */
        public Builder j(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(text, listener);
            return this;
        }

        /** Creates the dialog. */
        public AlertDialog a() {
            return new AlertDialog(builder.create());
        }
    }
}

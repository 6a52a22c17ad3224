package w0;

import android.graphics.drawable.ColorDrawable;

/**
 * Stand-in for the native templates' NativeTemplateStyle: only the main background, set through
 * the builder a_3.
 */
public class a_2 {

    private final ColorDrawable mainBackgroundColor;

    a_2(ColorDrawable mainBackgroundColor) {
        this.mainBackgroundColor = mainBackgroundColor;
    }

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static class a_3 {

        private ColorDrawable mainBackgroundColor;

        public a_3 b(ColorDrawable mainBackgroundColor) {
            this.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        public a_2 a() {
            return new a_2(mainBackgroundColor);
        }
    }
}

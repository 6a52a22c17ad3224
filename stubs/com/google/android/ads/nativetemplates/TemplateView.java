package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the native templates' TemplateView: it takes the style's background and shows a
 * native ad as a plain placeholder in that colour.
 */
public class TemplateView extends View {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(w0.a_2 styles) {
        setBackground(styles.getMainBackgroundColor());
    }

    public void setNativeAd(NativeAd nativeAd) {
        // The ad is ignored, where TemplateView binds its headline and other assets.
        setVisibility(VISIBLE);
    }
}

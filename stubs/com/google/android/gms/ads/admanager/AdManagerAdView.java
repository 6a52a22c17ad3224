package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import x0.d_2;
import x0.h_2;

/**
 * Stand-in for the Google Mobile Ads SDK's banner view: a load succeeds on the main looper, tells
 * the listener k() (loaded) and shows a plain grey placeholder of the ad size.
 */
public class AdManagerAdView extends View {

    private h_2 adSize = h_2.m;
    private d_2 adListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSizes(h_2... adSizes) {
        // Only the first size is kept; the SDK's view may serve any of the sizes given.
        adSize = adSizes[0];
        requestLayout();
    }

    public void setAdListener(d_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad. */
    public void e(y0.a_2 request) {
        // Never fails or calls f(), and the request is unused.
        new Handler(Looper.getMainLooper()).post(() -> {
            setBackgroundColor(Color.LTGRAY);
            if (adListener != null) {
                adListener.k();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (adSize.getWidth() * density), widthMeasureSpec),
                resolveSize((int) (adSize.getHeight() * density), heightMeasureSpec));
    }
}

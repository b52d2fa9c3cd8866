// Stand-in for the MoPub banner view (not rebuilt): a plain FrameLayout that, once loadAd() is
// called, shows a neutral grey fill of a 320 dp wide banner in its place; destroy() clears it.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {

    private boolean destroyed;

    public MoPubView(Context context) {
        super(context);
    }

    public void loadAd() {
        if (!destroyed) {
            setBackgroundColor(Color.LTGRAY);
            setMinimumWidth((int) (320 * getResources().getDisplayMetrics().density));
        }
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
        setBackground(null);
    }
}

// Stand-in for the Google Mobile Ads SDK (not served by any reachable registry): no ad network, it only logs what it is asked to do.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner load");
    }

    public void resume() {
        Log.i("Ads", "banner resume");
    }

    public void pause() {
        Log.i("Ads", "banner pause");
    }

    public void destroy() {
    }
}

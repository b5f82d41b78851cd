// Stand-in for the Google Mobile Ads SDK (not served by any reachable registry): no ad network, it only logs what it is asked to do.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}

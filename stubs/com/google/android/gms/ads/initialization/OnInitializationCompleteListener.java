// Stand-in for the Google Mobile Ads SDK (not served by any reachable registry): no ad network, it only logs what it is asked to do.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}

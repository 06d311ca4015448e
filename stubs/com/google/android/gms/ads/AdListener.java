// Stand-in for the ad service's listener, which is not rebuilt.
package com.google.android.gms.ads;

public class AdListener {
    // Called once an ad has loaded.
    public void onAdLoaded() {
    }
}

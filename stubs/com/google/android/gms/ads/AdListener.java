/*
 * Stand-in for the ad service's AdListener: only the member that MainActivity overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called when a shown ad is closed. */
    public void onAdClosed() {
    }
}

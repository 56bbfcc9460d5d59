/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves and which is not rebuilt:
 * it holds only the call the app makes and does nothing, so the app starts without ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}

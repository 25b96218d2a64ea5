// Stand-in for the ad service's MobileAds (the real service is not rebuilt here): only the member the screens call.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}

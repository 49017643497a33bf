// Stand-in for Google Mobile Ads' AdSize, which no registry here serves: a size that no ad uses.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}

// Stand-in for the Google Mobile Ads SDK's AdView (play-services-ads is not served here):
// a plain View that shows no ads; only the View API the app calls is used.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignores adSize/adUnitId attributes, unlike the SDK.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the ad service, which is not rebuilt here: the banner stays empty and no
// interstitial is shown.
package com.lorvevex.themesfonts;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdsGoogle {
    public AdsGoogle(Activity activity) {
    }

    public void Banner_Show(RelativeLayout container, Activity activity) {
    }

    public static void Interstitial_Show_Counter(Activity activity) {
    }
}

// Stand-in for the ad service's interstitial (an ad service is not rebuilt): every load answers at
// once with an ad whose show only logs.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
        Log.i("InterstitialAd", "stand-in ad shown");
    }
}

// Stand-in for the ad service's load error (an ad service is not rebuilt; the stand-in never fails).
package com.google.android.gms.ads;

public abstract class LoadAdError {
    public abstract String getMessage();
}

// Stand-in for Google Mobile Ads' full-screen ad, which no registry here serves. It serves no
// ad: nothing ever loads, isLoaded() stays false and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId) {}

	public void setAdListener(AdListener adListener) {}

	public void loadAd(AdRequest adRequest) {}

	public boolean isLoaded() { return false; }

	public void show() {}
}

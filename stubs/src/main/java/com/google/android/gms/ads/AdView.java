// Stand-in for Google Mobile Ads' banner view, which no registry here serves. It serves no ad:
// a request is taken and nothing ever loads, so the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setAdListener(AdListener adListener) {}

	public void loadAd(AdRequest adRequest) {}
}

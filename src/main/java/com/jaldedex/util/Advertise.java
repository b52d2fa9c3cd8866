/*
 * A layout that holds one banner ad and chooses between a Ubee banner and an AdMob banner through
 * a static counter shared by every instance. While the counter is below 1, a small Ubee display
 * banner is added and loads when attached; otherwise an AdMob banner is built at once. Each AdMob
 * load advances the counter, which wraps from 10 back to 0.
 */
package com.jaldedex.util;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import in.ubee.android.view.AdvertisementView;
import in.ubee.api.ads.AdType;

public class Advertise extends RelativeLayout
{

	/**
	 * Shared by all instances, so which banner a new view shows depends on how many AdMob loads
	 * came before it.
	 */
	protected static int adRotation = 0;
	
	public Advertise(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		if (adRotation < 1) {
			
			AdvertisementView ubeeAd = new AdvertisementView(context);
			ubeeAd.setType(AdType.DISPLAY_BANNER_SMALL);
			ubeeAd.setLoadOnAttach(true);
			ubeeAd.setAdListener(new UbeeAdListener(this));
			
			this.addView(ubeeAd);
		} else {
			this.loadAdmobBanner();
		}
		
	}
	
	
	protected void loadAdmobBanner()
	{
		// Sets bottom ad
		adRotation++;
		// Example: with the counter at 9, the increment gives 10, which is not below 10, so it
		// resets to 0 and the next Advertise shows the Ubee banner again.
		adRotation = (adRotation < 10 ? adRotation : 0);
		
		// Gets app context
		Activity appActivity = (Activity) this.getContext();
		String packageName = appActivity.getPackageName();

		// Loads AdMob params
		String AD_UNIT_ID_BOTTOM = appActivity.getString((appActivity.getResources().getIdentifier("admob_horizontal", "string", packageName)));
	
		// Creates the ad
		AdView adViewBottom = new AdView(appActivity, AdSize.b, AD_UNIT_ID_BOTTOM);
		
		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			
		// Adds the AdView and loads an ad request into it.
		this.addView(adViewBottom, frameParams);
		AdRequest adRequest = new AdRequest();
		adViewBottom.loadAd(adRequest);
			
	}
	
}

/*
 * Hosts the app's single WebView screen. onCreate builds the WebView through a factory, exposes a
 * JavaScript bridge to page scripts, runs app setup, and then loads one of two bundled HTML pages
 * depending on whether setup reports that it finished. onStart and onStop each look up the app
 * name string resource by name and pass it to the analytics tracker as custom dimension 1. The
 * static instance field is set in the constructor, so it refers to the most recently constructed
 * activity.
 */
package com.jaldedex.enemgratuito;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.jaldedex.setup.AppSetup;
import com.jaldedex.util.JavascriptBridge;
import com.jaldedex.util.WebViewFactory;

public class FullscreenActivity extends Activity 
{

	/**
	 * Static, so it outlives any one activity instance and is replaced on each onCreate.
	 */
	private static WebView webView;
	private static FullscreenActivity instance;
	
	
	public FullscreenActivity()
	{
		// Records the newest instance, which onCreate, onStart and onStop read in place of this.
		instance = this;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_webview);
		FullscreenActivity.webView = WebViewFactory.create(instance);
		// Scripts on the loaded pages reach the bridge under the global name JSInterface. It is
		// added before loadUrl so that the first page already sees it.
		FullscreenActivity.webView.addJavascriptInterface(new JavascriptBridge(this), "JSInterface");
		
		
		// Sets up the app
		AppSetup appSetup = new AppSetup(instance);
		appSetup.setup();
		
		
		// A finished setup skips the index page and opens the question page directly.
		if (appSetup.isFinished()) {
			FullscreenActivity.webView.loadUrl("file:///android_asset/htmls/question.html");
		} else {
			FullscreenActivity.webView.loadUrl("file:///android_asset/htmls/index.html");
		}
		
		
	}
	
	
	@Override
	public void onStart() 
	{
		super.onStart();
		
		String packageName = instance.getPackageName();
		// The resource is resolved by name at runtime. getIdentifier returns 0 when no such string
		// exists, and getString(0) would then throw.
		int stringId = instance.getResources().getIdentifier( "my_app_name", "string", packageName );
		String appName = instance.getString( stringId );
		
		// Passes the app name to the tracker
        EasyTracker.getInstance(this).set(Fields.customDimension(1), appName);
        EasyTracker.getInstance(this).activityStart(this);
	}
	
	
	@Override
	public void onStop()
	{
		super.onStop();
		
		String packageName = instance.getPackageName();
		int stringId = instance.getResources().getIdentifier( "my_app_name", "string", packageName );
		String appName = instance.getString( stringId );

		// Passes the app name to the tracker
        EasyTracker.getInstance(this).set(Fields.customDimension(1), appName);
        EasyTracker.getInstance(this).activityStart(this);
	}

}

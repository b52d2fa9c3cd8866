/*
 * Configures and starts the Ubee SDK each time the application object is created. Production and
 * development app id and secret pairs are both read from string resources looked up by name, and a
 * fifth string resource chooses which mode is active.
 */
package com.jaldedex.enemgratuito;

import android.app.Application;
import android.content.Context;

import in.ubee.api.Ubee;
import in.ubee.api.UbeeOptions;

public class MainApplication extends Application
{

	@Override public void onCreate() 
	{
		super.onCreate();
		
		// Gets app context
		Context appContext = this.getApplicationContext();
		String packageName = appContext.getPackageName();

		// Loads Ubee strings
		String production_id = appContext.getString( appContext.getResources().getIdentifier( "ubee_production_appid", "string", packageName ) );
		String production_secret = appContext.getString( appContext.getResources().getIdentifier( "ubee_production_appsecret", "string", packageName ) );

		String development_id = appContext.getString( appContext.getResources().getIdentifier( "ubee_develop_appid", "string", packageName ) );
		String development_secret = appContext.getString( appContext.getResources().getIdentifier( "ubee_develop_appsecret", "string", packageName ) );
		
		// Boolean.valueOf(String) gives true only for the text "true", ignoring case; any other
		// text gives false.
		Boolean ubeeProductionMode = Boolean.valueOf( appContext.getString( appContext.getResources().getIdentifier( "ubee_production_mode", "string", packageName ) ));
		
		// Sets up Ubee SDK
		UbeeOptions options = UbeeOptions.getInstance();
		options.setEnabled( true );
		options.setProductionMode( ubeeProductionMode );
		options.setProductionKeys( production_id, production_secret );
		options.setDevelopmentKeys( development_id, development_secret );
		// Every option is set on the shared options instance before Ubee.init receives it.
		Ubee.init( this, options );
	}
	
}

/*
 * A background service that processes command intents on its own worker thread. It drives a
 * location provider and registry, and shuts itself down through a timer when no listener needs
 * updates. onCreate starts the worker and builds the auth manager, registry and provider.
 * onStartCommand posts each intent as a CommandTask, so handleIntent runs off the main thread.
 * handleIntent reads extras by key and may act on several of them in one intent, in a fixed order;
 * when the service state says stopped, it instead unregisters the client with an inactive
 * descriptor.
 */
package in.ubee.api.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import in.ubee.api.models.AuthenticationToken;
import in.ubee.api.models.ClientInfo;
import in.ubee.api.models.ServiceDescriptor;
import in.ubee.api.models.ServiceType;
import in.ubee.api.private_.DebugConfig;
import in.ubee.api.private_.ListenerRequest;
import in.ubee.api.private_.Logger;
import in.ubee.api.private_.ServiceConfig;
import in.ubee.api.private_.ServiceState;
import in.ubee.api.private_.WorkerThread;
import in.ubee.models.ResponseHandler;

import java.util.Timer;

public final class LocationService extends Service
{
	
	/**
	 * Package-private, unlike the other fields, so other classes in this package can reach it.
	 */
	LocationProvider provider;
	private LocationRegistry registry;
    /**
     * Null until the first setShutdownTimer(true); each time the timer is armed again, the old one
     * is cancelled and replaced.
     */
    private Timer shutdownTimer;
    private WorkerThread worker;
    
    
    /**
     * Called only from handleIntent for debug logging. It appends a tag for each recognised extra,
     * so one intent can produce several tags. Example: an intent with service.stop and a true
     * register_tag yields only "[Stop Service] ", because the unregister tag is added only for a
     * false value.
     */
    private String describeIntent(final Intent intent) {
        String result = null;
        if (intent == null) {
            // A null intent gets a fixed description instead of being dereferenced.
            result = "New Intent Received. Description: " + ": null";
        }
        else {
            result = "New Intent Received. Description: ";
            if (intent.hasExtra("message.wifi_unavailable")) {
                // Wifi Action
                result += "[Start Service] ";
            }
            if (intent.hasExtra("service.stop")) {
                // Stop Service
                result += "[Stop Service] ";
            }
            if (intent.hasExtra("service.location.register_message_tag")) {
                // Register Information
                final ListenerRequest registerMessage = (ListenerRequest) intent.getSerializableExtra("service.location.register_message_tag");
                result += "[Register Listener " + registerMessage + "] ";
            }
            if (intent.hasExtra("service.location.register_tag") && !intent.getBooleanExtra("service.location.register_tag", false)) {
                // Unregister Information
                result += "[Unregister Listener] ";
            }
            if (intent.hasExtra("service.advertisement.request_message_tag")) {
                // Manual Request Information
                result += "[Location Request] ";
            }
        }
        return result;
    }
    
    @Override
	public final IBinder onBind(final Intent intent) {
        // Returning null means clients cannot bind, so the service is driven only through start
        // intents.
        return null;
    }

    @Override
	public final void onCreate() {
        super.onCreate();
        if (DebugConfig.isDebugEnabled()) {
            Log.d("LocationService", "Initializating Location Service");
        }
        (this.worker = new WorkerThread("LocationService")).start();
        AuthManager.init(this);
        this.registry = new LocationRegistry();
        this.provider = new LocationProvider(this);
        ServiceConfig.getInstance(this); // call here for initialization purposes
    }

    @Override
	public final void onDestroy() {
        this.worker.quit();
        if (this.shutdownTimer != null) {
            this.shutdownTimer.cancel();
        }
        super.onDestroy();
        if (DebugConfig.isDebugEnabled()) {
            Log.d("LocationService", "Service onDestroy method called");
        }
    }

    @Override
	public final int onStartCommand(final Intent intent, final int flags, final int startId) {
        // Returns right after queuing the intent; the work itself happens in handleIntent on the
        // worker thread.
        this.worker.post(new CommandTask(this,intent));
        // START_NOT_STICKY means the system does not recreate the service after its process is
        // killed unless new start intents are pending.
        return android.app.Service.START_NOT_STICKY;
    }

    private void handleIntent(final Intent intent) {
        try {
            // The stopped-state check comes first, so a disabled service never attaches the
            // provider.
            if (!ServiceState.isStopped("LocationService")) {
                // If service is not deactivated, invoke registry
                if (DebugConfig.isDebugEnabled()) {
                    Logger.log("LocationService", this.describeIntent(intent));
                }
                if (intent.hasExtra("message.wifi_unavailable")) {
                    // Wifi Action
                    final AuthenticationToken token = (AuthenticationToken) intent.getSerializableExtra("service.authentication_token");
                    AuthManager.getInstance().setToken(token);

                    // When the same intent carries no register message, the shutdown countdown
                    // starts at once.
                    if(!intent.hasExtra("service.location.register_message_tag"))
                        this.setShutdownTimer(true);
                }

                // always install listener
                this.provider.attach(this, this.registry);
                
                // Stop is handled before registration, so an intent carrying both stops the
                // provider and then adds the listener.
                if (intent.hasExtra("service.stop")) {
                    // Stop Service
                    this.provider.stop();
                }
                if (intent.hasExtra("service.location.register_message_tag")) {
                    // Register Information
                    final ListenerRequest registerMessage = (ListenerRequest) intent.getSerializableExtra("service.location.register_message_tag");
                    this.provider.addListener(registerMessage);
                }
                // A true register_tag cancels the shutdown timer and starts updates; a false one
                // arms the timer again and stops updates.
                if (intent.hasExtra("service.location.register_tag")) {
                    if (intent.getBooleanExtra("service.location.register_tag", false)) {
                        // Register Information
                        this.setShutdownTimer(false);
                        this.provider.startUpdates();
                    }
                    else {
                        // Unregister Information
                        this.setShutdownTimer(true);
                        this.provider.stopUpdates();
                    }
                }
                if (intent.hasExtra("service.advertisement.request_message_tag")) {
                    // Location Request Information
                    this.provider.requestAdvertisement();
                }
            }
            else {
                // Builds a client info whose Ubee service descriptor is inactive, then unregisters
                // it through the registry with a new response handler.
                final ClientInfo clientInfo = new ClientInfo();
                final ServiceDescriptor descriptor = new ServiceDescriptor(ServiceType.UBEE_SERVICE);
                descriptor.setActive(false);
                clientInfo.setDescriptor(descriptor);
                this.registry.unregister(this, new ResponseHandler(), clientInfo);
            }
        }
        catch (final Throwable e) {
            // Any failure is logged and swallowed, so run returns normally and the worker thread
            // stays free for later intents.
            Logger.log("LocationService", e);
        }
    }
    
    /**
     * With init true, any running timer is cancelled and a new one schedules ShutdownTask after
     * the configured delay. With false, the timer is only cancelled and the field stays non-null.
     */
    private void setShutdownTimer(final boolean init) {
        if (init) {
            if (this.shutdownTimer != null) {
            	this.shutdownTimer.cancel();
            }
            // A cancelled java.util.Timer cannot schedule again, so a new one is needed.
            this.shutdownTimer = new Timer();
            if (DebugConfig.isDebugEnabled()) {
                Logger.log("LocationService", "No listener registered. Shutdown timer started");
            }
            this.shutdownTimer.schedule(new ShutdownTask(this), ServiceConfig.getInstance(this).getShutdownDelay());
        }
        else {
            if (this.shutdownTimer != null) {
                if (DebugConfig.isDebugEnabled()) {
                    Logger.log("LocationService", "Listener registered. Shutdown timmer will be canceled");
                }
                this.shutdownTimer.cancel();
            }
        }
    }
    
    // Handles a received intent on the worker thread
    private static class CommandTask implements Runnable {

		/**
		 * The class is static, so it keeps the intent and the service as explicit fields instead
		 * of an implicit outer reference.
		 */
		private Intent intent;
		private LocationService service;
		
		private CommandTask(final LocationService service, final Intent intent) {
			this.service = service;
			this.intent = intent;
		}
    	
		@Override
		public void run() {
			// May call the outer class's private method because this is a nested class.
			this.service.handleIntent(this.intent);
		}
    	
    }
    
}

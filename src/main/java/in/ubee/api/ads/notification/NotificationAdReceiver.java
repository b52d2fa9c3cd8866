/*
 * An abstract broadcast receiver that adds no members; subclasses must still supply onReceive.
 */
package in.ubee.api.ads.notification;

import android.content.BroadcastReceiver;

public abstract class NotificationAdReceiver extends BroadcastReceiver
{
}

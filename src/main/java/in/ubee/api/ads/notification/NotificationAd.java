/*
 * An empty serializable type with no fields, so instances carry no data of their own.
 */
package in.ubee.api.ads.notification;

import java.io.Serializable;

public class NotificationAd implements Serializable
{ 
}

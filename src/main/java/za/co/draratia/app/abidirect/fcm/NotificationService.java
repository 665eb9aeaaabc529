package za.co.draratia.app.abidirect.fcm;

import android.service.notification.NotificationListenerService;

/**
 * The app's notification listener. LoginActivity binds and starts it, looks for it among the
 * enabled notification listeners, and disables the component once access has been granted.
 */
public class NotificationService extends NotificationListenerService {
}

/*
 * Broadcast receiver that starts LogoutService on whatever broadcast reaches it, using the
 * foreground start on Android O and later. It keeps the last Context it received for its
 * notification helper and its getter.
 */
package za.co.draratia.app.abidirect.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import za.co.draratia.app.abidirect.R;

public class LogoutBroadcastReceiver extends BroadcastReceiver {

    /**
     * Shared by all instances and bumped after each post, so each logout notification gets its own
     * id and does not replace the previous one.
     */
    private static int MID = 0;
    String TAG = "LogoutBroadcastReceiver";
    Context ctx;
    @Override
    public void onReceive(Context context, Intent intent) {

        ctx = context;

        Intent logoutService = new Intent(context, LogoutService.class);

        // From O on, a service started this way must call startForeground soon after, which
        // LogoutService does at the top of onStartCommand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Log.e(TAG, "Start foreground logout service");
            context.startForegroundService(logoutService);

        } else {
            Log.e(TAG, "Start normal logout service");
            context.startService(logoutService);

        }
    }

    private void buildNotification() {

        NotificationManager notify_manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx)
                .setSmallIcon(R.drawable.ic_abi_logo)
                .setContentTitle("Field App")
                .setContentText("Field App is logging out, please relaunch the App to continue")
                .setVibrate(new long[]{1000,1000,1000,1000,1000});

        notify_manager.notify(MID, builder.build());
        MID++;
    }

    public Context getCtx() {
        return ctx;
    }
}

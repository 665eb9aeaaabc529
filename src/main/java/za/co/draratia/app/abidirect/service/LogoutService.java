/*
 * Service that carries out a forced logout when started. It becomes a foreground service on
 * Android O and later, ends the session, clears the app's data, stops itself, relaunches the app's
 * launch activity and then kills its own process. onBind returns null, so it can only be started,
 * not bound. The logout method holds a separate sequence that exits the outlet and logs the user
 * out through SessionManager before clearing data.
 */
package za.co.draratia.app.abidirect.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Calendar;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class LogoutService extends Service {
    String TAG = "LogoutService";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.e(TAG, "Logout ALARM has kicked");

        // The receiver starts this service as a foreground service from Android O on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id works out to 1..10000 and is never 0, which startForeground rejects; for
            // example, a clock ending in 4321 ms gives 4322.
            startForeground((int) (System.currentTimeMillis() % 10000) + 1, new Notification.Builder(this, "ANDROID_CHANNEL_ID")
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("Logout")
                    .setAutoCancel(true)
                    .build());
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        Log.e(TAG, "The time is : " + cal.getTime().getHours() + ":" + cal.getTime().getMinutes() + ":" + cal.getTime().getSeconds());

        new SessionManager(LogoutService.this).endSession();
        Utils.clearApplicationData(getApplicationContext());

        // Captured before stopping so that the kill below targets this app's own process.
        int pid = android.os.Process.myPid();

        // Passing true also removes the notification posted by startForeground above.
        stopForeground(true);
        stopSelf();

        // The app is relaunched before its process goes.
        startActivity(new Intent(getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));

        // Ends this app's process after the relaunch request has been handed to the system.
        android.os.Process.killProcess(pid);

        return 0;
    }

    void logout(){
        SessionManager sessionManager = new SessionManager(getApplicationContext());

        Log.e(TAG,"1");
        sessionManager.exitOutlet();
        Log.e(TAG,"2");
        sessionManager.logoutUser();
        Log.e(TAG,"3");

        Log.e(TAG,"Logout ALARM has kicked");
        Log.e(TAG,"4");
        Calendar cal = Calendar.getInstance();
        Log.e(TAG,"5");
        cal.setTimeInMillis(System.currentTimeMillis());
        Log.e(TAG,"6");
        Log.e(TAG,"The time is : "+cal.getTime().getHours()+":"+cal.getTime().getMinutes()+":"+cal.getTime().getSeconds());
        Log.e(TAG,"7");
        Utils.clearApplicationData(getApplicationContext());
        Log.e(TAG,"8");
        int pid = android.os.Process.myPid();
        Log.e(TAG,"9");
        stopForeground(true);
        stopSelf();

        android.os.Process.killProcess(pid);

        Log.e(TAG,"10");
        sessionManager = new SessionManager(getApplicationContext());
        sessionManager.alarmDone();
    }
}

/*
 * Broadcast receiver with an empty onReceive, so any broadcast delivered to it is ignored.
 */
package za.co.draratia.app.abidirect.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context ctx, Intent intent) {
    }
}

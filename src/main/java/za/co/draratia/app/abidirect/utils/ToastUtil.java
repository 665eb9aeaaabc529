/*
 * Static helpers that show a one-off Toast for a Context and message; the two methods differ only
 * in how long the message stays on screen.
 */
package za.co.draratia.app.abidirect.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Errors stay on screen longer than plain notices.
     */
    public static void errorToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}

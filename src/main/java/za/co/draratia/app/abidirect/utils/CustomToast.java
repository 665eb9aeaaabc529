/*
 * Toast that stays on screen for a chosen number of seconds by calling show again once a second
 * from a CountDownTimer; the mShowing flag stops a second timer from starting while one is still
 * running.
 */
package za.co.draratia.app.abidirect.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Toast;

public class CustomToast extends Toast {
    int mDuration;
    boolean mShowing = false;

    public CustomToast(Context context, int time) {
        super(context);
        mDuration = time;
    }

    /**
     * Values below 2 are raised to 2 because show subtracts 2 seconds before timing, so 5 seconds
     * gives a 3000 ms timer with a re-show on each tick and one more at finish.
     */
    public void setDuration(int seconds) {
        super.setDuration(0);
        mDuration = seconds // minimum refresh time
        < 2 ? 2 : seconds;
    }

    public void show() {

        super.show();

        if (!mShowing) {
            mShowing = true;

            final Toast toast = this;

            new CountDownTimer((mDuration - 2) * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    toast.show();
                }

                public void onFinish() {
                    toast.show();
                    mShowing = false;
                }
            }.start();
        }
    }
}

/*
 * Builds and shows dialogs of three kinds: plain alert boxes with an OK button, non-cancelable
 * indeterminate progress dialogs from the MaterialDialogs library, and one shared progress dialog.
 * The shared dialog is kept in static fields and toggled by setDialog. Callers of setDialog must
 * pair their calls, since each call flips the shared dialog between shown and dismissed.
 */
package za.co.draratia.app.abidirect.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import za.co.draratia.app.abidirect.R;

public class DialogHelper {
    /**
     * Shared by every setDialog call; they hold the last built progress dialog, its builder and
     * the inflated view, so they outlive the screen that created them.
     */
    static LayoutInflater inflater;
    static AlertDialog.Builder builder;
    static View view;
    static Dialog dialog;
    static String TAG = DialogHelper.class.getSimpleName();

    public static void openInformation(Context context, String title, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        // A null listener means pressing OK only closes the dialog.
        alertDialogBuilder.setPositiveButton("OK", null);
        alertDialogBuilder.show();
    }

    public static void openInformationToday(Context context, String title, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton("OK", null);
        alertDialogBuilder.show();
    }

    public static MaterialDialog createMaterialDialog(Activity context) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // Back presses and outside touches cannot dismiss it, and progress(true, 0) makes the bar
        // indeterminate, so the caller must show and dismiss it explicitly.
        builder.cancelable(false).progress(true, 0);
        return builder.build();
    }

    public static MaterialDialog createMaterialDialog(AppCompatActivity context) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.cancelable(false).progress(true, 0);
        return builder.build();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setDialog(Context context) {
        // A new dialog is built only when none exists or the old one is hidden, so a showing
        // dialog is reused and dismissed below; the first call shows, the second dismisses, and
        // the third builds a fresh one and shows it.
        if (dialog == null || !dialog.isShowing()) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            builder = new AlertDialog.Builder(context);
            view = inflater.inflate(R.layout.progress, null);
            builder.setView(view);

            dialog = builder.create();
            dialog.setCancelable(false);
        }

        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }
}

/*
 * Stand-in for com.google.zxing.integration.android.IntentIntegrator, the helper that hands a
 * barcode scan to a scanner app installed on the device (the app answering the intent
 * com.google.zxing.client.android.SCAN). The served variants keep findTargetAppPackage and
 * showDownloadDialog private, and this app calls them, so this class gives the members the app
 * calls. The scanner itself is a device app: it answers the scan intent with a result whose
 * SCAN_RESULT extra holds the text read.
 */
package com.google.zxing.integration.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import java.util.Collections;
import java.util.List;

public class IntentIntegrator {

    private static final String TAG = IntentIntegrator.class.getSimpleName();

    /** Package of the Barcode Scanner app, the app the SCAN action is named after. */
    private static final String BS_PACKAGE = "com.google.zxing.client.android";

    /** Packages of the scanner apps known to answer the SCAN intent, in order of preference. */
    public static final List<String> TARGET_ALL_KNOWN = Collections.singletonList(BS_PACKAGE);

    private final Activity activity;

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the first known scanner package that is installed and handles the intent, or null
     * if none does.
     */
    public String findTargetAppPackage(Intent intent) {
        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> availableApps = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (availableApps != null) {
            for (String targetApp : TARGET_ALL_KNOWN) {
                for (ResolveInfo availableApp : availableApps) {
                    if (targetApp.equals(availableApp.activityInfo.packageName)) {
                        return targetApp;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Offers to install the scanner app; Yes opens its store page. Returns the dialog shown.
     */
    public AlertDialog showDownloadDialog() {
        AlertDialog.Builder downloadDialog = new AlertDialog.Builder(activity);
        downloadDialog.setTitle("Install Barcode Scanner?");
        downloadDialog.setMessage("This application requires Barcode Scanner. Would you like to install it?");
        downloadDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String packageName = TARGET_ALL_KNOWN.get(0);
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    Log.w(TAG, "Nothing can open the store page of " + packageName);
                }
            }
        });
        downloadDialog.setNegativeButton("No", null);
        downloadDialog.setCancelable(true);
        return downloadDialog.show();
    }

    /**
     * Reads the scanner's answer: on RESULT_OK the text read and the name of its barcode format,
     * otherwise (a cancelled scan) a result holding neither. Null when there is no answer. The
     * callers start the scan under request codes of their own, so any request code is read.
     */
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        if (intent == null) {
            return null;
        }
        if (resultCode == Activity.RESULT_OK) {
            return new IntentResult(intent.getStringExtra("SCAN_RESULT"), intent.getStringExtra("SCAN_RESULT_FORMAT"));
        }
        return new IntentResult(null, null);
    }
}

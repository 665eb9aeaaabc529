/*
 * Adds no behaviour; an SMS scan is shown through the inherited display text.
 */
package za.co.draratia.app.abidirect.co.za.draratia.zxing.util.result;

import android.app.Activity;

import com.google.zxing.client.result.ParsedResult;

import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.ResultHandler;

/**
 * Handles a scanned SMS result.
 */
public final class SMSResultHandler extends ResultHandler {

    /**
     * The base keeps the parsed result only; the activity is unused.
     */
    public SMSResultHandler(Activity activity, ParsedResult result) {
        super(activity, result);
    }
}

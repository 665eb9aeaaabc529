/*
 * Adds no behaviour to ResultHandler; a calendar scan is shown through the inherited display text.
 */
package za.co.draratia.app.abidirect.co.za.draratia.zxing.util.result;

import android.app.Activity;

import com.google.zxing.client.result.ParsedResult;

import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.ResultHandler;

/**
 * Handles a scanned calendar event result.
 */
public final class CalendarResultHandler extends ResultHandler {

    /**
     * Only the parsed result is kept by the base; the activity is dropped.
     */
    public CalendarResultHandler(Activity activity, ParsedResult result) {
        super(activity, result);
    }
}

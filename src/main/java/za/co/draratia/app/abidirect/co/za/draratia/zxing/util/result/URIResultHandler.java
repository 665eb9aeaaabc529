/*
 * Adds no behaviour; a URI scan is shown as text, not opened.
 */
package za.co.draratia.app.abidirect.co.za.draratia.zxing.util.result;

import android.app.Activity;

import com.google.zxing.client.result.ParsedResult;

import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.ResultHandler;

/**
 * Handles a scanned URI result.
 */
public final class URIResultHandler extends ResultHandler {

    /**
     * The base keeps the parsed result and ignores the activity.
     */
    public URIResultHandler(Activity activity, ParsedResult result) {
        super(activity, result);
    }
}

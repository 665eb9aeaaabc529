/*
 * Adds no behaviour; an e-mail scan reaches the user only as the inherited display text.
 */
package za.co.draratia.app.abidirect.co.za.draratia.zxing.util.result;

import android.app.Activity;

import com.google.zxing.client.result.ParsedResult;

import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.ResultHandler;

/**
 * Handles a scanned e-mail address result.
 */
public final class EmailAddressResultHandler extends ResultHandler {

    /**
     * The base keeps the parsed result and ignores the activity.
     */
    public EmailAddressResultHandler(Activity activity, ParsedResult result) {
        super(activity, result);
    }
}

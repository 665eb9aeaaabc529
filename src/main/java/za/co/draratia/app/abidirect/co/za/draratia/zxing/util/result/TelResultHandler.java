/*
 * Adds no behaviour; a phone number scan is shown through ResultHandler's display text.
 */
package za.co.draratia.app.abidirect.co.za.draratia.zxing.util.result;

import android.app.Activity;

import com.google.zxing.client.result.ParsedResult;

import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.ResultHandler;

/**
 * Handles a scanned telephone number result.
 */
public final class TelResultHandler extends ResultHandler {

    /**
     * Passes through to the base, which stores only the parsed result.
     */
    public TelResultHandler(Activity activity, ParsedResult result) {
        super(activity, result);
    }
}

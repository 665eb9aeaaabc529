/*
 * Adds no behaviour to ResultHandler; the ISBN is shown through the inherited display text.
 */
package za.co.draratia.app.abidirect.co.za.draratia.zxing.util.result;

import android.app.Activity;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.ResultHandler;

/**
 * Handles a scanned ISBN result.
 */
public final class ISBNResultHandler extends ResultHandler {

    /**
     * Uses the three-argument base constructor, which discards the raw result as well as the
     * activity.
     */
    public ISBNResultHandler(Activity activity, ParsedResult result, Result rawResult) {
        super(activity, result, rawResult);
    }
}

/*
 * Adds no behaviour; a product code is shown through ResultHandler's display text.
 */
package za.co.draratia.app.abidirect.co.za.draratia.zxing.util.result;

import android.app.Activity;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.ResultHandler;

/**
 * Handles a scanned product code result.
 */
public final class ProductResultHandler extends ResultHandler {

    /**
     * The raw result is accepted for the base constructor, which drops it and the activity and
     * keeps the parsed result.
     */
    public ProductResultHandler(Activity activity, ParsedResult result, Result rawResult) {
        super(activity, result, rawResult);
    }
}

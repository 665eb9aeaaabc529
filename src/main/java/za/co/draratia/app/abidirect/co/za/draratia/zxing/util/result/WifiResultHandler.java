/*
 * Adds no behaviour; a Wi-Fi scan is shown as display text and nothing joins the network.
 */
package za.co.draratia.app.abidirect.co.za.draratia.zxing.util.result;

import android.app.Activity;

import com.google.zxing.client.result.ParsedResult;

import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.ResultHandler;

/**
 * Handles a scanned Wi-Fi network result.
 */
public final class WifiResultHandler extends ResultHandler {

    /**
     * Only the parsed result is kept by the base constructor.
     */
    public WifiResultHandler(Activity activity, ParsedResult result) {
        super(activity, result);
    }
}

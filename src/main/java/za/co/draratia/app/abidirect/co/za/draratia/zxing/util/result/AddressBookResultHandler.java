/*
 * Adds nothing to ResultHandler; an address book scan is shown only through the inherited display
 * text.
 */
package za.co.draratia.app.abidirect.co.za.draratia.zxing.util.result;

import android.app.Activity;

import com.google.zxing.client.result.ParsedResult;

import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.ResultHandler;

/**
 * Handles a scanned address book (contact) result.
 */
public final class AddressBookResultHandler extends ResultHandler {

    /**
     * The activity is passed on, but the base constructor keeps only the parsed result.
     */
    public AddressBookResultHandler(Activity activity, ParsedResult result) {
        super(activity, result);
    }
}

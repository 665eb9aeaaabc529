package za.co.draratia.app.abidirect.co.za.draratia.zxing.util;

import android.app.Activity;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

/**
 * Base of the handlers ResultHandlerFactory picks for a decoded barcode. A handler keeps the
 * parsed result and offers the text to display.
 */
public abstract class ResultHandler {
    private final ParsedResult result;

    protected ResultHandler(Activity activity, ParsedResult result) {
        this.result = result;
    }

    protected ResultHandler(Activity activity, ParsedResult result, Result rawResult) {
        this(activity, result);
    }

    public final ParsedResult getResult() {
        return result;
    }

    /**
     * The parsed result as readable text, with carriage returns removed.
     */
    public CharSequence getDisplayContents() {
        String contents = result.getDisplayResult();
        return contents.replace("\r", "");
    }
}

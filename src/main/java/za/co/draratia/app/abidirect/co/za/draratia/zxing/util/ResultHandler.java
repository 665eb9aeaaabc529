package za.co.draratia.app.abidirect.co.za.draratia.zxing.util;

import android.app.Activity;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

/**
 * Base of the handlers ResultHandlerFactory picks for a decoded barcode. A handler keeps the
 * parsed result, and the raw one where the factory passes it, and offers the text to display.
 */
public abstract class ResultHandler {
    private final Activity activity;
    private final ParsedResult result;
    private final Result rawResult;

    protected ResultHandler(Activity activity, ParsedResult result) {
        this(activity, result, null);
    }

    protected ResultHandler(Activity activity, ParsedResult result, Result rawResult) {
        this.activity = activity;
        this.result = result;
        this.rawResult = rawResult;
    }

    public final ParsedResult getResult() {
        return result;
    }

    /**
     * Null for the handlers the factory builds without the raw result.
     */
    public final Result getRawResult() {
        return rawResult;
    }

    public final Activity getActivity() {
        return activity;
    }

    /**
     * The parsed result as readable text, with carriage returns removed.
     */
    public CharSequence getDisplayContents() {
        String contents = result.getDisplayResult();
        return contents.replace("\r", "");
    }
}

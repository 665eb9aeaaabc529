/*
 * Turns a raw ZXing scan result into the handler that acts on it. The public makeResultHandler
 * first parses the raw result with ZXing's ResultParser into a typed ParsedResult. The private
 * overload then picks a handler class from the parsed type. Product, ISBN and the fallback text
 * handlers also receive the raw result, while the others work from the parsed data alone. The
 * class has only static methods and cannot be instantiated.
 */
package za.co.draratia.app.abidirect.co.za.draratia.zxing.util;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;

import za.co.draratia.app.abidirect.co.za.draratia.zxing.activities.CaptureActivity;
import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.result.AddressBookResultHandler;
import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.result.CalendarResultHandler;
import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.result.EmailAddressResultHandler;
import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.result.GeoResultHandler;
import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.result.ISBNResultHandler;
import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.result.ProductResultHandler;
import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.result.SMSResultHandler;
import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.result.TelResultHandler;
import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.result.TextResultHandler;
import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.result.URIResultHandler;
import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.result.WifiResultHandler;

public final class ResultHandlerFactory {

    /**
     * Private, so the factory is used only through its static methods.
     */
    private ResultHandlerFactory() {
    }

    public static ResultHandler makeResultHandler(CaptureActivity activity, Result rawResult) {
        ParsedResult result = parseResult(rawResult);
        return makeResultHandler(activity, result, rawResult);
    }

    private static ResultHandler makeResultHandler(CaptureActivity activity, ParsedResult result, Result rawResult) {
        ResultHandler resultHandler;

        // Each listed type maps to exactly one handler class, and every handler receives the same
        // activity.
        switch (result.getType()) {
            case ADDRESSBOOK:
                resultHandler = new AddressBookResultHandler(activity, result);
                break;
            case EMAIL_ADDRESS:
                resultHandler = new EmailAddressResultHandler(activity, result);
                break;
            case PRODUCT:
                // Product and ISBN handlers also get the raw result, alongside the parsed one.
                resultHandler = new ProductResultHandler(activity, result, rawResult);
                break;
            case URI:
                resultHandler = new URIResultHandler(activity, result);
                break;
            case WIFI:
                resultHandler = new WifiResultHandler(activity, result);
                break;
            case GEO:
                resultHandler = new GeoResultHandler(activity, result);
                break;
            case TEL:
                resultHandler = new TelResultHandler(activity, result);
                break;
            case SMS:
                resultHandler = new SMSResultHandler(activity, result);
                break;
            case CALENDAR:
                resultHandler = new CalendarResultHandler(activity, result);
                break;
            case ISBN:
                resultHandler = new ISBNResultHandler(activity, result, rawResult);
                break;
            // Any parsed type not listed above, including plain text, falls back to the text
            // handler.
            default:
                resultHandler = new TextResultHandler(activity, result, rawResult);
        }

        return resultHandler;
    }

    /**
     * Delegates to ResultParser, which returns the ParsedResult for the first ZXing format that
     * matches and a text result when none match.
     */
    private static ParsedResult parseResult(Result rawResult) {
        return ResultParser.parseResult(rawResult);
    }
}

/*
 * Kinds of link or intent that can start a scan, or NONE.
 */
package za.co.draratia.app.abidirect.co.za.draratia.zxing.util;

public enum IntentSource {
        NATIVE_APP_INTENT, PRODUCT_SEARCH_LINK, ZXING_LINK, NONE
    }

/*
 * Stand-in for com.google.zxing.integration.android.IntentResult: what a barcode scanner app
 * answered to a scan intent, as IntentIntegrator.parseActivityResult reads it.
 */
package com.google.zxing.integration.android;

public final class IntentResult {

    private final String contents;
    private final String formatName;

    IntentResult(String contents, String formatName) {
        this.contents = contents;
        this.formatName = formatName;
    }

    /** The text read from the barcode, or null when the scan was cancelled. */
    public String getContents() {
        return contents;
    }

    /** The name of the barcode's format, such as QR_CODE, or null when the scan was cancelled. */
    public String getFormatName() {
        return formatName;
    }
}

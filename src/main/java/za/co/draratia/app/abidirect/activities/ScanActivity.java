/*
 * Full-screen barcode scanner that returns the scanned text to its caller in the "result" extra. A
 * ZXing scanner view with a widened framing rectangle is placed into content_frame, and a button
 * toggles the flash. The camera is started in onResume, but only after the CAMERA permission is
 * held, and is stopped in onPause. handleResult finishes the activity with RESULT_OK for non-empty
 * text and RESULT_CANCELED otherwise, and a denied permission also finishes with RESULT_CANCELED.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.zxing.Result;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import za.co.draratia.app.abidirect.R;

public class ScanActivity extends Activity implements ZXingScannerView.ResultHandler {
    static private class CustomViewFinderView extends ViewFinderView {
        public CustomViewFinderView(Context context) {
            super(context);
        }

        @Override
        public synchronized void updateFramingRect() { // allows you to use a custom view size
            super.updateFramingRect();
            // Widens the rectangle the base class computed by 200 px on each side and shrinks it
            // by 50 px at the top and bottom. For example, left 100, top 200, right 500, bottom
            // 600 becomes -100, 250, 700, 550.
            super.getFramingRect().set(super.getFramingRect().left - 200, super.getFramingRect().top + 50, super.getFramingRect().right + 200, super.getFramingRect().bottom - 50);
            Log.i(TAG, gson.toJson(super.getFramingRect().bottom));
        }
    }

    /**
     * Torch state, false after setup. The button icon shows the action the next tap takes, so
     * flashon is shown while the flash is off.
     */
    boolean flash;

    ImageButton imageButton;

    private ZXingScannerView mScannerView;

    static String TAG = ScanActivity.class.getSimpleName();
    static Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        this.setup();
    }

    void setup() {
        // Overrides createViewFinderView so the scanner uses the custom view finder with the
        // adjusted framing rectangle.
        mScannerView = new ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) { // use a custom view finder
                return new CustomViewFinderView(context);
            }
        };
        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.content_frame);
        mScannerView.setShouldScaleToFill(true);
        mScannerView.setAutoFocus(true);
        contentFrame.addView(mScannerView);

        flash = false;

        imageButton = (ImageButton)findViewById(R.id.flash);

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flash = !flash;

                mScannerView.setFlash(flash);

                if(!flash)
                    imageButton.setImageResource(R.drawable.flashon);
                else
                    imageButton.setImageResource(R.drawable.flashoff);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101: {
                // Request code 101 matches the request made in onResume. An empty result array, as
                // from an interrupted request, counts as a denial.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "Camera Permissions not granted...", Toast.LENGTH_LONG).show();
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void handleResult(Result result) {
        // The launching intent is reused as result data. The extra is written even for empty text,
        // but in that case it is not returned, because setResult is called without data.
        Intent intent = getIntent();
        intent.putExtra("result", result.getText());

        if(result.getText().length() < 1) {
            Log.i(TAG, "No results returned...");
            setResult(RESULT_CANCELED);
        } else {
            Log.i(TAG, result.getText());
            setResult(RESULT_OK, intent);
        }

        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.

        // Checked on every resume because onPause stops the camera. The camera starts here only
        // when permission is already held; otherwise it starts here on the resume that follows the
        // permission callback.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 101); // Android M Permission check
        } else {
            mScannerView.startCamera(); // Start camera on resume
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera(); // Stop camera on pause
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent = getIntent();

        // Unlike the empty-scan path in handleResult, this cancel returns the launching intent as
        // data.
        setResult(RESULT_CANCELED, intent);
    }
}

package za.co.draratia.app.abidirect.co.za.draratia.zxing.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.ResultHandler;
import za.co.draratia.app.abidirect.co.za.draratia.zxing.util.ResultHandlerFactory;

/**
 * The in-app scanner screen. A decoded barcode goes through ResultHandlerFactory; its display text
 * is shown, and the scanned text is returned in the SCAN_RESULT extra with RESULT_OK, as the
 * scanner app does. Back or a denied camera permission returns RESULT_CANCELED.
 */
public class CaptureActivity extends Activity implements ZXingScannerView.ResultHandler {
    private static final String TAG = CaptureActivity.class.getSimpleName();
    private static final int REQUEST_CAMERA = 101;

    private ZXingScannerView mScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScannerView = new ZXingScannerView(this);
        mScannerView.setAutoFocus(true);
        setContentView(mScannerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this);

        // The camera starts here only when permission is already held; otherwise it starts here
        // on the resume that follows the permission callback.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else {
            mScannerView.startCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "Camera Permissions not granted...", Toast.LENGTH_LONG).show();
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void handleResult(Result rawResult) {
        ResultHandler resultHandler = ResultHandlerFactory.makeResultHandler(this, rawResult);
        CharSequence displayContents = resultHandler.getDisplayContents();
        Log.i(TAG, resultHandler.getResult().getType() + ": " + displayContents);
        Toast.makeText(getApplicationContext(), displayContents, Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(getIntent().getAction());
        intent.putExtra("SCAN_RESULT", rawResult.getText());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}

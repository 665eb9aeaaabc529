/*
 * Shows a titled WebView that loads the "link" extra, using the "name" extra as the activity
 * title.
 */
package za.co.draratia.app.abidirect.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import za.co.draratia.app.abidirect.R;

public class LOSPDFViewActivity extends AppCompatActivity {

    String TAG = "LOSPDFViewActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lospdfview);

        WebView pdfView = (WebView)findViewById(R.id.los_web_view);

        // getExtras() is null when the intent carries no extras, and this line then throws, so
        // callers must always pass both strings.
        Log.e(TAG, "name: "+ getIntent().getExtras().getString("name"));

        setTitle(getIntent().getExtras().getString("name"));

        String link = getIntent().getExtras().getString("link");

        Log.e(TAG, "link: "+ link);

        pdfView.getSettings().setJavaScriptEnabled(true);
        pdfView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        // Setting a plain WebViewClient keeps links the page follows inside this WebView.
        pdfView.setWebViewClient(new WebViewClient());
        pdfView.loadUrl(link);

    }
}

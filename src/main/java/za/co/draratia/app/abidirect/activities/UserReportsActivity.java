package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.utils.SessionManager;

/**
 * A class which handles the reporting functions of the app.
 * Reports are fetched from Jasper Server.
 * Each page on JasperServer has its own url, and they are passed in as parameters (Strings) to the webview.
 */
public class UserReportsActivity extends Activity {
    private ProgressDialog progressBar;
    private SessionManager manager;
    private Session session;
    private String partnerNr;
    private Context context;
    private static String webviewUrl;
    private static final String TAG = "Main";
    private WebView webview; // widget that is where the web page will be loaded in the activity layout xml
    private Button todayFilterBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.activity_user_reports);

        manager = new SessionManager(this);

        manager.getLastLoginUser();

        //the employee number and partner number are used in webviewUrl below
        //to filter data specifically for the user who is currently logged in
        session = manager.getSessionInfo();

        if (session.getType().equals("MOT")) {
            partnerNr = session.getMotNumber();
        } else if (session.getType().equals("ACM")) {
            partnerNr = session.getChannel();
        }

        webviewUrl = "https://reports.example:8443/jasperserver/flow.html?_flowId=viewReportFlow&standAlone=true&decorate=no&j_username=REPORT_USER&j_password=REPORT_PASSWORD&_flowId=viewReportFlow&ParentFolderUri=2FOrganizations%2FOrganization%2FSampleOrg%2FSampleProject%2FReports&reportUnit=/Organizations/Organization/SampleOrg/SampleClient/Reports/MobileDashboard"
                + "&employee_in=" +  manager.getEmployeeNr() + "&partner_nr=" + partnerNr;

        this.getActionBar().show();

        // Get Layout Items
        webview = (WebView) findViewById(R.id.reportingWebView);
        todayFilterBtn = (Button) findViewById(R.id.todayFilterBtn);
        
        todayFilterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todayFilterBtn.setBackground(getResources().getDrawable(R.drawable.button_selector));
                webviewUrl = "https://reports.example:8443/jasperserver/flow.html?_flowId=viewReportFlow&standAlone=true&decorate=no&j_username=REPORT_USER&j_password=REPORT_PASSWORD&_flowId=viewReportFlow&ParentFolderUri=2FOrganizations%2FOrganization%2FSampleOrg%2FSampleProject%2FReports&reportUnit=/Organizations/Organization/SampleOrg/SampleClient/Reports/MobileDashboard"
                        + "&employee_in=" + manager.getEmployeeNr() + "&partner_nr=" + partnerNr;
                webview.loadUrl(webviewUrl);
            }
        });



        // Enable javascript for the webview
        webview.getSettings().setJavaScriptEnabled(true);
        // Make the scroll bars on the webview appear without taking up any space
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        final AlertDialog alertDialog = new AlertDialog.Builder(UserReportsActivity.this).create();

        // We override the webview client with our own so that any
        // navigation within the webView is done here in this app.
        webview.setWebViewClient(new WebViewClient() {

            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                Log.i(TAG, "Processing webview url click...");
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(final WebView view, final String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                String url_new = view.getUrl();

                if (url_new != null && url_new.equals("https://www.google.co.za/")){

                    Log.v("","Webview Function URL: "+url_new);
                    webviewUrl = "https://www.google.co.za/";
                    // Manually change the orientation
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // View orientation change
                String url_new = view.getUrl();

                // Check if url is not null
                if (url_new != null) {

                    switch (url_new) {
                        case "https://www.google.co.za/":
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            break;
                        case "http://203.0.113.10:8080/jasperserver-pro/flow.html?_flowId=viewReportFlow&standAlone=true&decorate=no&j_username=REPORT_USER&j_password=REPORT_PASSWORD&_flowId=viewReportFlow&ParentFolderUri=%2Forganizations%2Forganization_1%2FSampleOrg%2FSampleProject%2FReports&reportUnit=/organizations/organization_1/SampleOrg/SampleClient/Reports/MobileDashboard&decorate=no&viewAsDashboardFrame=true":
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            break;
                        default:
                            break;
                    }
                }

            }

            public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
                Log.e(TAG, "Error: " + description);
                Toast.makeText(UserReportsActivity.this.getApplicationContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
                try {
                    alertDialog.show();
                } catch (WindowManager.BadTokenException e) {

                }
            }
        });


        // Start the webview and have it load the jasperserver dashboards page
        webview.loadUrl(webviewUrl);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Add items to the action bar if it is present
        getMenuInflater().inflate(R.menu.reports, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean result = true;
        switch (item.getItemId()) {

            case R.id.call_cycle_home_ic:
                webviewUrl = "http://203.0.113.10:8080/jasperserver-pro/flow.html?_flowId=viewReportFlow&standAlone=true&decorate=no&j_username=REPORT_USER&j_password=REPORT_PASSWORD&_flowId=viewReportFlow&ParentFolderUri=%2Forganizations%2Forganization_1%2FSampleOrg%2FSampleProject%2FReports&reportUnit=/organizations/organization_1/SampleOrg/SampleClient/Reports/MobileDashboard&decorate=no&viewAsDashboardFrame=true";
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

}

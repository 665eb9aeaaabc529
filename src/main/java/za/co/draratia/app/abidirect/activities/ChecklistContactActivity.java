/*
 * Collects a contact name and a comment before a checklist starts. Start stores both in static
 * Globals fields and opens ChecklistActivity. Cancel returns to CrmNewActivity. Neither path
 * finishes this activity.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.utils.Globals;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class ChecklistContactActivity extends Activity implements View.OnClickListener {

    Button start, back;
    EditText contact, comment;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forms_details_btn_cancel:
                 Intent crm = new Intent(getApplication(), CrmNewActivity.class);
                 startActivity(crm);
            break;

            case R.id.forms_details_btn_start:
                // Stored in static fields rather than Intent extras, so the values stay set until
                // something overwrites them.
                Globals.COMMENT = comment.getText().toString();
                Globals.FORM_CONTACT_DETAIL = contact.getText().toString();
                Intent forms = new Intent(getApplication(), ChecklistActivity.class);
                startActivity(forms);
            break;

            default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forms_details);
        // A missing view makes the `setOnClickListener` call throw a NullPointerException, which
        // is caught below.
        try {
            start = (Button) findViewById(R.id.forms_details_btn_start);
            start.setOnClickListener(this);
            back = (Button) findViewById(R.id.forms_details_btn_cancel);
            back.setOnClickListener(this);
            contact = (EditText) findViewById(R.id.forms_details_et_name);
            comment = (EditText) findViewById(R.id.forms_details_et_comment);
            // Keeps the soft keyboard hidden when the screen opens.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }catch (NullPointerException e){
            e.printStackTrace();
            Log.d("ChecklistContact", "Crash Nullpointer test");
            // If the view setup fails, the outlet session is exited and the user is sent to
            // LoginActivity, with this screen finished.
            SessionManager sm = new SessionManager(this);
            sm.exitOutlet();

            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
        }
    }
}

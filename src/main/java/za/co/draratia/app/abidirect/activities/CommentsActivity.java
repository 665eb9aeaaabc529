/*
 * Asks for an optional cooler verification comment, stores it in `Globals.COMMENT` and opens
 * CoolerVerificationAdherenceActivity. Both the cancel button and Back go to CrmNewActivity.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.utils.Globals;

public class CommentsActivity extends Activity implements View.OnClickListener {
    Button start;
    Button back;
    EditText comment;
    TextView heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        start = (Button) findViewById(R.id.comments_btn_start);
        start.setOnClickListener(this);

        back = (Button) findViewById(R.id.comments_btn_cancel);
        back.setOnClickListener(this);

        comment = (EditText) findViewById(R.id.comments_et_comment);
        // The comment is optional, so an empty field is stored as an empty string and nothing
        // blocks it.
        comment.setHint("Comments (optional)");

        heading = (TextView) findViewById(R.id.comments_tv_heading);
        heading.setText("Please Enter Cooler Verification Comments");

    }


    /**
     * Starts CrmNewActivity instead of calling super, so this activity is not finished by Back.
     */
    @Override
    public void onBackPressed() {
        Intent crm = new Intent(getApplication(), CrmNewActivity.class);
        startActivity(crm);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comments_btn_cancel:
                 Intent crm = new Intent(getApplication(), CrmNewActivity.class);
                 startActivity(crm);
            break;

            case R.id.comments_btn_start:
                // ChecklistContactActivity writes this same static field, so the screen that runs
                // last decides its value.
                Globals.COMMENT = comment.getText().toString();
                Intent forms = new Intent(getApplication(), CoolerVerificationAdherenceActivity.class);
                startActivity(forms);
            break;

            default:
            break;
        }

    }

}

/*
 * Asks the user for a free-text reason and returns it to the calling activity. Save sets RESULT_OK
 * with the text under ARG_REASON, once Validation.hasText accepts the field. Cancel sets
 * RESULT_CANCELED with no data.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;

public class ReasonActivity extends Activity implements View.OnClickListener {

    /**
     * Extra key under which the caller finds the reason in the result Intent.
     */
    public static final String ARG_REASON = "reason";

    private EditText mReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reason);

        getActionBar().hide();

        findViewById(R.id.reason_btn_cancel).setOnClickListener(this);
        findViewById(R.id.reason_btn_save).setOnClickListener(this);

        mReason = (EditText) findViewById(R.id.reason_et_reason);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reason_btn_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.reason_btn_save:
                Utils.hideSoftKeyboard(mReason);
                // When the check fails, no result is set and the screen stays open for correction.
                if (Validation.hasText(mReason, "Please fill in the reason.")) {
                    Intent data = new Intent();
                    data.putExtra(ARG_REASON, mReason.getText().toString());
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }
}

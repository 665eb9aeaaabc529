/*
 * Shows a checklist question as one checkbox per stored option and tracks which options are
 * ticked. The boolean array is sized from the option count in the database and is indexed in the
 * order the options are loaded, so getValues can map ticked indices back to option ids.
 * validateChecklist marks the card INVALID when a mandatory question has no selection and puts a
 * red "Required " label at the top of the answer layout. Ticking a box afterwards removes that
 * label. The base card's createView calls popuplateAnswers, which adds the label again if the card
 * was left INVALID.
 */
package za.co.draratia.app.abidirect.cards;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.ChecklistItem;
import za.co.draratia.app.abidirect.beans.db.ChecklistOption;
import za.co.draratia.app.abidirect.los_model.FormAnswers;

public class CheckboxCard extends ChecklistCard {

    private static final long serialVersionUID = 2048852317977243495L;
    /**
     * Holds one flag per option in database order, so index i matches the checkbox tagged i.
     */
    private boolean[] values;
    /**
     * Static, so all instances share the context of the card that was populated most recently;
     * validateChecklist adds a label only once this is set.
     */
    public static Context mContext;
    /**
     * Records whether the "Required " label was added, keyed by the label text. It stays null
     * until popuplateAnswers runs, which also stops validateChecklist from drawing a label before
     * then.
     */
    private Map<String, Integer> mErrorView = null;
    private LinearLayout mContainer;
    private ArrayList<FormAnswers> formAnswersArrayList;
    public CheckBox checkBox;
    public static final int NO_STATE = 0;
    public static final int VALID = 1;
    public static final int INVALID = 2;
    /**
     * Holds NO_STATE, VALID or INVALID. validateChecklist sets it, and it is read when the view is
     * rebuilt or a box is ticked.
     */
    private int state = NO_STATE;
    private TextView error = null;


    public CheckboxCard(ChecklistItem question) {
        super(question);
        // For example, an item with three options gets an array of three false flags, so nothing
        // starts ticked.
        values = new boolean[AbiApplication.db.checklistOptionDAO().getChecklistOptionByItem((int) question.getId()).size()];
    }

    public void setCheckbox(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    @Override
    protected void popuplateAnswers(Context context, ArrayList<ChecklistOption> option, final LinearLayout layout, int position) {
        mContainer = layout;
        mContext = context;
        error = new TextView(mContext);
        mErrorView = new HashMap<>();
        for (int i = 0; i < option.size(); i++) {
            final ChecklistOption answer = option.get(i);
            // Each checkbox carries its index as a tag so the listener writes back to the right
            // flag.
            CheckBox checkBox = (CheckBox) LayoutInflater.from(context).inflate(R.layout.item_checkbox, null);
            checkBox.setText(answer.getDescription());
            // Restores the earlier tick when the view is created again for this card.
            checkBox.setChecked(values[i]);
            checkBox.setTag(i);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton checkboxView, boolean isChecked) {
                    int index = (int) checkboxView.getTag();
                    values[index] = isChecked;

                    // Drop the "Required" label once something is selected
                    if (!getValues().isEmpty()) {
                        // Removes the label only after a failed validation. The label sits at
                        // index 0 because both places that insert it add it there.
                        if (state == INVALID) {
                            layout.removeViewAt(0);
                            mErrorView.remove("Required ");
                            state = VALID;
                        }
                    }

                }

            });
            // This is overwritten on each pass, so the field ends up holding the last option's
            // checkbox.
            setCheckbox(checkBox);
            layout.addView(checkBox);
        }

        // When the view is rebuilt after a failed validation, the label is shown again. The map
        // was just created empty, so the label is always added at index 0 here.
        if (state == INVALID) {
            error.setText("Required ");
            error.setGravity(Gravity.RIGHT);
            error.setError("");
            Typeface tf = Typeface.defaultFromStyle(Typeface.BOLD);
            error.setTypeface(tf);
            error.setTextColor(mContext.getResources().getColor(android.R.color.holo_red_light));
            if (mErrorView.containsKey(error.getText().toString())) {
                mErrorView.put(error.getText().toString(), 0);
            } else {
                mErrorView.put(error.getText().toString(), 1);

                mContainer.addView(error, 0);
            }
        }else {
            error.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean validateChecklist() {
        boolean toReturn = false;
        ChecklistItem question = getQuestion();
        // Resets to VALID first so that a card which now passes clears an earlier INVALID.
        state = VALID;

        // An optional question always passes, and a mandatory one passes once at least one box is
        // ticked.
        if (getValues().isEmpty() && question.getMandatory() == 1) {
            if (mContext != null && mErrorView != null) {
                TextView error = new TextView(mContext);
                error.setText("Required ");
                error.setGravity(Gravity.RIGHT);
                error.setError("");
                Typeface tf = Typeface.defaultFromStyle(Typeface.BOLD);
                error.setTypeface(tf);
                error.setTextColor(mContext.getResources().getColor(android.R.color.holo_red_light));
                // If the label key is already present, the value is set to 0 and no second label
                // is added, so repeated validation shows a single label.
                if (mErrorView.containsKey(error.getText().toString())) {
                    mErrorView.put(error.getText().toString(), 0);
                } else {
                    mErrorView.put(error.getText().toString(), 1);

                    mContainer.addView(error, 0);
                }
            }
            // Set even when no context was available to draw the label, so the next createView can
            // still show it.
            state = INVALID;
        } else {
            toReturn = true;
        }

        return toReturn;
    }

    /**
     * Reads the options again and returns the ids at the ticked positions. For example, flags
     * {true, false, true} give the ids of the first and third options.
     */
    public ArrayList<Long> getValues() {
        ArrayList<Long> toReturn = new ArrayList<Long>();
        ChecklistItem question = getQuestion();
        ArrayList<ChecklistOption> options = new ArrayList<ChecklistOption>();
        options.addAll(AbiApplication.db.checklistOptionDAO().getChecklistOptionByItem((int) question.getId()));
        for (int i = 0; i < values.length; i++) {
            if (values[i]) {
                toReturn.add(options.get(i).getId());
            }
        }

        return toReturn;
    }
}

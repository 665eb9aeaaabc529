/*
 * Shared base for checklist question cards shown in a list. createView inflates the card layout,
 * loads the item's options from the database, sets an alternating background and a numbered bold
 * title, and then passes the answer container to the subclass's popuplateAnswers. The context,
 * position and parent saved in createView are read later by getListView, isVisible and
 * createGroupTitle, so those depend on a view having been built first. Subclasses also supply
 * validateChecklist.
 */
package za.co.draratia.app.abidirect.cards;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.ChecklistItem;
import za.co.draratia.app.abidirect.beans.db.ChecklistOption;

public abstract class ChecklistCard extends Card {


    private static final long serialVersionUID = -7405901488962916952L;
    private LinearLayout mContainer;
    private Context mContext;
    private ViewGroup parent;
    private int position;
    /**
     * The card background alternates by list position: even positions are white and odd ones are
     * transparent.
     */
    private final int EVEN_BACKGROUND = android.R.color.white;
    private final int ODD_BACKGROUND = android.R.color.transparent;
    /**
     * Toggled after each group title so that consecutive titles alternate colours.
     */
    private int mCurrentBackground = EVEN_BACKGROUND;
    private ChecklistItem mCheckListItem;

    public ChecklistCard(ChecklistItem question) {
        mCheckListItem = question;
    }

    public ChecklistItem getQuestion() {
        return mCheckListItem;
    }

    @Override
    public View createView(Context context, int position, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_checkbox, null);
        ArrayList<ChecklistOption> answers = new ArrayList<ChecklistOption>();
        // Options are fetched by the item id, which is cast to int for the DAO query.
        answers.addAll(AbiApplication.db.checklistOptionDAO().getChecklistOptionByItem((int) getQuestion().getId()));
        mContext = context;
        this.position = position;
        this.parent = parent;

        // For example, position 0 gets white, position 1 gets transparent and position 2 gets
        // white again.
        if (position % 2 == 0) {
            view.setBackgroundResource(EVEN_BACKGROUND);
        } else {
            view.setBackgroundResource(ODD_BACKGROUND);
        }

        mContainer = (LinearLayout) view.findViewById(R.id.layout_answers);
        TextView txt_sequence = (TextView) view.findViewById(R.id.txt_question);
        // Titles are numbered from 1, so position 0 shows as "1. " followed by the description.
        txt_sequence.setText((position + 1) + ". " +mCheckListItem.getDescription());

        txt_sequence.setAllCaps(true);
        Typeface tf = Typeface.defaultFromStyle(Typeface.BOLD);
        txt_sequence.setTypeface(tf);


        // Runs last so the subclass receives a container that is fully set up, with the context
        // already saved.
        popuplateAnswers(context, answers, mContainer, position);

        return view;
    }

    public abstract boolean validateChecklist();

    /**
     * Needs a focused view in the activity, because the window token comes from getCurrentFocus().
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.
                        getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }

    protected abstract void popuplateAnswers(Context context, ArrayList<ChecklistOption> options, LinearLayout answerslayout, int position);

    /**
     * Builds a vertical block holding the bold uppercase group name and a 1-pixel grey rule, adds
     * it to groupLayout and returns it.
     */
    private LinearLayout createGroupTitle(String groupName, ViewGroup groupLayout) {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout groupTitleLayout = new LinearLayout(mContext);

        groupTitleLayout.setOrientation(LinearLayout.VERTICAL);
        groupTitleLayout.setLayoutParams(lp);
        groupTitleLayout.setBackgroundColor(mContext.getResources().getColor(mCurrentBackground));
        groupTitleLayout.setPadding(10, 5, 10, 5);

        TextView description = new TextView(mContext);
        description.setText(groupName);
        description.setAllCaps(true);
        Typeface tf = Typeface.defaultFromStyle(Typeface.BOLD);
        description.setTypeface(tf);
        groupTitleLayout.addView(description);

        View horizontalRule = new View(mContext);
        horizontalRule.setBackgroundColor(mContext.getResources().getColor(android.R.color.darker_gray));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        groupTitleLayout.addView(horizontalRule, params);

        if (mCurrentBackground == EVEN_BACKGROUND) {
            mCurrentBackground = ODD_BACKGROUND;
        } else {
            mCurrentBackground = EVEN_BACKGROUND;
        }

        groupLayout.addView(groupTitleLayout);
        return groupTitleLayout;
    }

    public ListView getListView() {
        // Returns null when the card was last drawn in a parent that is not a ListView, or has not
        // been drawn yet.
        return (parent instanceof ListView) ? (ListView) parent : null;
    }

    public boolean isVisible() {
        ListView listview = getListView();
        // Inclusive range check. For example, with positions 3 to 7 on screen, a card at position
        // 5 is visible and one at position 8 is not.
        return listview != null && listview.getFirstVisiblePosition() <= position && listview.getLastVisiblePosition() >= position;
    }
    public long ChecklistItemId() {
        return mCheckListItem.getId();
    }
}

package za.co.draratia.app.abidirect.custom_layout;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical group of check boxes that keeps the view ids of the boxes currently ticked, in the
 * order they were ticked, and the id of the box that changed last.
 */
public class CheckboxGroup extends LinearLayout {

    private List<Integer> mCheckedIDs = new ArrayList<>();
    private int mCheckedId = -1;

    public CheckboxGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Adds the id unless it is already there.
     */
    public void addCheckedIDs(int id) {
        if (!mCheckedIDs.contains(id)) {
            mCheckedIDs.add(id);
        }
    }

    public void removeCheckedIDs(int id) {
        mCheckedIDs.remove(Integer.valueOf(id));
    }

    public List<Integer> getCheckedIDs() {
        return mCheckedIDs;
    }

    public void setmCheckedId(int id) {
        mCheckedId = id;
    }
}

package za.co.draratia.app.abidirect.custom_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical container for the check boxes of one checklist item.
 */
public class CheckBoxGroupView extends LinearLayout {

    public CheckBoxGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}

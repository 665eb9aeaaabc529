/*
 * A text view that shows a time as two-digit hour and minute and opens a TimePickerDialog when
 * tapped. Validation.hasTime later checks that text. mHour, mMinute and mIs24HourView are read
 * each time the view is clicked, so the setters change where the next dialog opens, but the picker
 * callback updates only the text, and the getters do not report the picked time.
 */
package za.co.draratia.app.abidirect.views;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Formatter;

import za.co.draratia.app.abidirect.R;

public class TimeView extends TextView {

    private int mHour;
    private int mMinute;
    /**
     * The one-argument constructor keeps this true; the layout constructor replaces it with the
     * attribute value, whose default is false.
     */
    private boolean mIs24HourView = true;
    private static final String TIME_FORMAT = "%02d:%02d";
    private static final String SET_TIME = "Set time";

    public TimeView(Context context) {
        // mHour and mMinute stay at their default of zero here, so the dialog opens at 00:00
        // unless the setters are called.
        super(context);
        setText(SET_TIME);

        if (!isInEditMode()) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TimePickerDialog dialog = new TimePickerDialog(
                            getContext(),
                            new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                    Formatter formatter = new Formatter();
                                    formatter.format(TIME_FORMAT, hourOfDay, minute);
                                    setText(formatter.toString());
                                    formatter.close();

                                    setError(null);
                                }
                            },
                            mHour, mMinute, mIs24HourView
                    );
                    dialog.show();
                }
            });
        }
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The current time is the default for any hour or minute the layout leaves out.
        Calendar calendar = Calendar.getInstance();
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);

        /* look up any layout-defined attributes */
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TimeSpinner, 0, 0);


        try {
            mIs24HourView = ta.getBoolean(R.styleable.TimeSpinner_is_24_hour_view, false);
            mMinute = ta.getInteger(R.styleable.TimeSpinner_minute, mMinute);
            mHour = ta.getInteger(R.styleable.TimeSpinner_hour, mHour);
            Formatter formatter = new Formatter();
            // This formatted time shows only in the layout editor preview; on a device it is
            // replaced by the "Set time" placeholder below.
            setText(formatter.format(TIME_FORMAT, mHour, mMinute).toString());
            formatter.close();
        } finally {
            /* release the TypedArray so that it can be reused. */
            ta.recycle();
        }

        if (!isInEditMode()) {
            // The placeholder makes hasTime fail until the user picks a time.
            setText(SET_TIME);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TimePickerDialog dialog = new TimePickerDialog(
                            getContext(),
                            new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                    Formatter formatter = new Formatter();
                                    formatter.format(TIME_FORMAT, hourOfDay, minute);
                                    setText(formatter.toString());
                                    formatter.close();

                                    setError(null);
                                }
                            },
                            mHour, mMinute, mIs24HourView
                    );
                    dialog.show();
                }
            });
        }
    }

    /**
     * Returns the starting or set minute, not one picked in the dialog.
     */
    public int getMinute() {
        return mMinute;
    }

    public boolean isIs24HourView() {
        return mIs24HourView;
    }

    /**
     * Takes effect the next time the view is clicked, because the click handler reads the fields
     * then.
     */
    public void setHour(int mHour) {
        this.mHour = mHour;
    }

    public void setIs24HourView(boolean mIs24HourView) {
        this.mIs24HourView = mIs24HourView;
    }

    /**
     * Returns the starting or set hour, not one picked in the dialog.
     */
    public int getHour() {
        return mHour;
    }

    public void setMinute(int mMinute) {
        this.mMinute = mMinute;
    }
}

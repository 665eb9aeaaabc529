/*
 * A text view that shows a date and opens a DatePickerDialog when tapped; the chosen date is
 * written into the text as year/month/day with a two-digit month and day. Validation.hasDate later
 * checks that text. The mYear, mMonthOfYear and mDayOfMonth fields only seed the dialog: the
 * picker callback changes the text, not the fields, so the dialog opens at the starting date each
 * time.
 */
package za.co.draratia.app.abidirect.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Formatter;

import za.co.draratia.app.abidirect.R;

public class DateView extends TextView {

    private static final String DATE_FORMAT = "%d/%02d/%02d";
    private static final String SET_DATE = "Set date";
    private int mYear;
    private int mMonthOfYear;
    private int mDayOfMonth;

    public DateView(Context context) {
        super(context);
        // Month is zero-based as in Calendar and DatePickerDialog, so this start is the 4th of
        // January 2014.
        mYear = 2014;
        mMonthOfYear = 0;
        mDayOfMonth = 4;

        setText(SET_DATE);

        if (!isInEditMode()) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerDialog dialog = new DatePickerDialog(
                            getContext(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    setDate(year, monthOfYear, dayOfMonth);
                                }
                            },
                            mYear, mMonthOfYear, mDayOfMonth
                    );
                    dialog.show();
                }
            });
        }
    }

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.style.Widget_DeviceDefault_Spinner);

        // The date_view_year, date_view_month and date_view_day attributes come from the layout;
        // the month is zero-based, since setDate adds one.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DateView, 0, 0);

        // Today's date is the default for any attribute the layout leaves out.
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonthOfYear = calendar.get(Calendar.MONTH);
        mDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        try {
            mYear = ta.getInteger(R.styleable.DateView_date_view_year, mYear);
            mMonthOfYear = ta.getInteger(R.styleable.DateView_date_view_month, mMonthOfYear);
            mDayOfMonth = ta.getInteger(R.styleable.DateView_date_view_day, mDayOfMonth);
            // The formatted date stays visible only in the layout editor preview; on a device it
            // is replaced by the placeholder below.
            setDate(mYear, mMonthOfYear, mDayOfMonth);
        } finally {
            /* release the TypedArray so that it can be reused. */
            ta.recycle();
        }
        // Outside the layout editor the placeholder is shown, so hasDate fails until the user
        // picks a date.
        if (!isInEditMode()) {
            setText(SET_DATE);

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerDialog dialog = new DatePickerDialog(
                            getContext(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    setDate(year, monthOfYear, dayOfMonth);
                                }
                            },
                            mYear, mMonthOfYear, mDayOfMonth
                    );
                    dialog.show();
                }
            });
        }
    }

    // Shows the date as year/month/day (month is zero-based on input) and clears any error.
    private void setDate(int year, int monthOfYear, int dayOfMonth) {
        Formatter formatter = new Formatter();
        // Month plus one turns the picker's zero-based month into a calendar month: year 2014,
        // month 0, day 4 gives "2014/01/04".
        setText(formatter.format(DATE_FORMAT, year, monthOfYear+1, dayOfMonth).toString());
        formatter.close();

        // Clears an error that hasDate set earlier, once a date is picked.
        setError(null);



    }



}

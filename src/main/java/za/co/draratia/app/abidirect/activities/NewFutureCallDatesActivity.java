/*
 * Shows a month calendar of the employee's future call dates and lets a tapped day open a dialog
 * listing the visits on it. onCreate sets up the calendar view, marks today and starts
 * FutureCallDatesTask. The task fetches the dates from the server off the UI thread and fills
 * mFutureCallDates, then adds one coloured event per entry on the UI thread. The day-click
 * listener reads that same list, so a tap before the task finishes finds no matches. onDestroy
 * cancels the task and closes its progress dialog.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.FutureCallDates;
import za.co.draratia.app.abidirect.beans.db.Session;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.HttpHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;

public class NewFutureCallDatesActivity extends Activity
{
    private CompactCalendarView compactCalendarView;
    private boolean shouldShow = false;
    /**
     * Formats the month title shown above the calendar, for example a short month name, a dash and
     * the four-digit year.
     */
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMM - yyyy", Locale.getDefault());
    private TextView titleMonth;
    Context context;
    int color;
    /**
     * Filled by the background task and read on the UI thread by the day-click listener and
     * onPostExecute.
     */
    List<FutureCallDates> mFutureCallDates;
    /**
     * Set when the server returns an entry whose type is the "No data found" marker; such entries
     * are never added to mFutureCallDates.
     */
    String noData = "";
    private FutureCallDatesTask futureCallDatesTask;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_future_call_dates);
        context = NewFutureCallDatesActivity.this;

        compactCalendarView = findViewById(R.id.compactcalendar_view);
        compactCalendarView.setFirstDayOfWeek(Calendar.MONDAY);
        titleMonth = findViewById(R.id.titleMonth);
        titleMonth.setText(dateFormatForMonth.format(compactCalendarView.getFirstDayOfCurrentMonth()));

        // Marks the current moment with a blue event, so today shows an indicator even when the
        // server returns nothing.
        long val = System.currentTimeMillis();
        Event ev2 = new Event(Color.BLUE, val);
        compactCalendarView.addEvent(ev2);

        compactCalendarView.setCurrentDayIndicatorStyle(R.style.calenderEventStyle);

        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener()
        {
            @Override
            public void onDayClick(Date dateClicked)
            {
                String strVisitDetails = new String();

                titleMonth.setText(dateFormatForMonth.format(dateClicked));
                StringBuilder result = new StringBuilder();
                boolean isClickable = false;

                for (FutureCallDates callDate : mFutureCallDates)
                {
                    // Each stored date string is turned back into local-midnight millis; a visit
                    // matches only when the clicked Date equals that instant exactly.
                    if (dateClicked.equals(new Date(convertToTime(callDate.getDate()))))
                    {
                        result.append("Visit Scheduled by: ").append(callDate.getType()).append("\n On: ").append(callDate.getDate()).append("\n\n");
                        isClickable = true;
                    }
                }

                // The dialog opens only if at least one visit matched, so taps on empty days do
                // nothing beyond updating the title.
                if (isClickable)
                {
                    DialogHelper.openInformation(context, "Future Call Date(s)",
                            String.valueOf(result));
                }
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth)
            {
                titleMonth.setText(dateFormatForMonth.format(firstDayOfNewMonth));
            }
        });

        getCalendarShowLis();

        getCalendarExposeLis();

        compactCalendarView.setAnimationListener(new CompactCalendarView.CompactCalendarAnimationListener()
        {
            @Override
            public void onOpened()
            {

            }

            @Override
            public void onClosed()
            {

            }
        });

        compactCalendarView.shouldDrawIndicatorsBelowSelectedDays(true);

        // Must exist before the task starts, because doInBackground appends to it and the click
        // listener iterates it.
        mFutureCallDates = new ArrayList<>();

        futureCallDatesTask = new FutureCallDatesTask();
        futureCallDatesTask.execute();
    }

    @Override
    protected void onDestroy()
    {
        // cancel(false) lets a running doInBackground finish, but a cancelled AsyncTask skips
        // onPostExecute, so the progress dialog has to be dismissed here.
        if (futureCallDatesTask != null)
        {
            futureCallDatesTask.cancel(false);
            if (futureCallDatesTask.dialog != null)
            {
                futureCallDatesTask.dialog.dismiss();
                futureCallDatesTask.dialog = null;
            }
        }
        super.onDestroy();
    }

    @NonNull
    private View.OnClickListener getCalendarShowLis()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!compactCalendarView.isAnimating())
                {
                    if (shouldShow)
                    {
                        compactCalendarView.showCalendar();
                    }
                    else
                    {
                        compactCalendarView.hideCalendar();
                    }
                    shouldShow = !shouldShow;
                }
            }
        };
    }

    @NonNull
    private View.OnClickListener getCalendarExposeLis()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!compactCalendarView.isAnimating())
                {
                    if (shouldShow)
                    {
                        compactCalendarView.showCalendarWithAnimation();
                    }
                    else
                    {
                        compactCalendarView.hideCalendarWithAnimation();
                    }
                    shouldShow = !shouldShow;
                }
            }
        };
    }

    private long convertToTime(String visitDate)
    {
        // Parses in the default time zone, so the result is local midnight of the given day,
        // matching how onDayClick and the events compare.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Stays 0 when parsing fails, which places such an entry at the epoch and never matches a
        // clicked day.
        long timeInMilliseconds = 0;

        try
        {
            Date mDate = sdf.parse(visitDate);

            timeInMilliseconds = mDate.getTime();

            Log.e("Visit Date", "Date in milli :: " + timeInMilliseconds);

        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        return timeInMilliseconds;
    }

    /**
     * Runs the request in doInBackground and returns an error message, or an empty string on
     * success. onPostExecute shows any message and then draws every collected date. The progress
     * dialog is owned here but closed by the activity when it is destroyed.
     */
    public class FutureCallDatesTask extends AsyncTask<String, String, String>
    {
        private ProgressDialog dialog;

        @Override
        protected String doInBackground(String... params)
        {
            // An empty result means success; any non-empty text is later shown to the user as an
            // error.
            String result = "";
            Map<String, Object> args = new HashMap<>();
            SessionManager sessionManager = new SessionManager(getApplication());
            Session session = sessionManager.getSessionInfo();
            JSONObject details = new JSONObject();
            String type = "getFutureCallDates";
            String empNum = session.getEmployeeNumber();
            args.put("employee_nr", empNum);
            String requestRef = "";

            try
            {
                details.put("account", sessionManager.getAccount());
                args.put("details", details);
                Date now = new Date();
                String androidId = Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
                // The request reference is the device's Android ID followed directly by the
                // current time in millis.
                requestRef += androidId + now.getTime();
                String setResponseString = HttpHelper.postJson(type, args, NewFutureCallDatesActivity.this, requestRef);
                JSONObject responseObject = new JSONObject(setResponseString);

                // A top-level "error" key wins; otherwise HttpHelper.getError extracts any error,
                // and data is parsed only when that is empty.
                if (responseObject.has("error"))
                {
                    result = responseObject.getString("error");
                }
                else
                {
                    result = HttpHelper.getError(responseObject);
                    if (result.isEmpty())
                    {
                        JSONObject response = responseObject.getJSONObject("response");
                        JSONObject data = response.getJSONObject("data");
                        JSONArray futureCallDates = data.getJSONArray("future_call_dates");
                        JSONObject existingCallObject;

                        for (int y = 0; y < futureCallDates.length(); y++)
                        {
                            existingCallObject = futureCallDates.getJSONObject(y);
                            if (existingCallObject.getString("type").equals("No data found")) {
                                noData = "No data found";
                            } else {
                                String date = existingCallObject.getString("date");
                                String callType = existingCallObject.getString("type");
                                mFutureCallDates.add(new FutureCallDates(callType, date));
                            }
                        }
                    }
                }
            }
            catch (JSONException e)
            {
                // A malformed or unexpected response becomes an error message instead of crashing
                // the task.
                result = e.getMessage();
                e.printStackTrace();
            }

            // On any error with no connected network, the specific message is replaced by a
            // generic no-network message.
            if (!result.isEmpty())
            {
                ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
                if (activeNetwork == null || !activeNetwork.isConnected())
                {
                    result = "No network connection.";
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);

            if (dialog != null)
            {
                dialog.dismiss();
                dialog = null;
            }
            if (result != null && !result.isEmpty())
            {
                DialogHelper.openInformation(context, "Future Call Dates", result);
            }
            // Runs even after an error, so any dates collected before a parse failure are still
            // drawn.
            if (mFutureCallDates != null)
            {
                for (FutureCallDates callDates : mFutureCallDates)
                {
                    switch (callDates.getType())
                    {
                        // Each call type maps to its own colour resource, and the event is placed
                        // at local midnight of the call's date.
                        case "ACM":
                            color = getResources().getColor(R.color.abi_red);
                            break;
                        case "MOT":
                            color = getResources().getColor(R.color.default_color);
                            break;
                    }
                    Event event = new Event(color, convertToTime(callDates.getDate()));

                    compactCalendarView.addEvent(event);
                }
            }
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            dialog = new ProgressDialog(NewFutureCallDatesActivity.this);

            dialog.setTitle("Future Call Dates");
            // Not cancelable, so the user waits until onPostExecute or onDestroy dismisses it.
            dialog.setCancelable(false);
            dialog.setMessage("Retrieving data. Please wait...");
            dialog.show();
        }
    }
}

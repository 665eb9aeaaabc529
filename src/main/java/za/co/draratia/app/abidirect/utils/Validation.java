/*
 * Field checks for Android forms: each method clears the old error on the view it checks, tests
 * the current text or spinner position, and on failure puts a message on the view with setError
 * and returns false. Callers can AND the results to validate a whole form, with every failing
 * field marked at once. hasTime and hasDate read the text that TimeView and DateView write, so
 * their patterns must accept those views' formats and reject the "Set time" and "Set date"
 * placeholders.
 */
package za.co.draratia.app.abidirect.utils;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.math.BigInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import za.co.draratia.app.abidirect.views.DateView;
import za.co.draratia.app.abidirect.views.TimeView;

public class Validation {
	/**
	 * A leading 0, then a digit from 1 to 8, then eight more digits: ten digits in all, such as
	 * "0821234567".
	 */
	private static final String ZA_PHONE10DIGITS_PATTERN = "[0][1-8]\\d{8}";
	/**
	 * Hours 0 to 23, with an optional leading zero, then two-digit minutes 00 to 59; "07:05",
	 * "7:05" and "23:59" pass, "24:00" fails.
	 */
	private static final String TIME24HOURS_PATTERN = "([01]?[0-9]|2[0-3]):[0-5][0-9]";
	/**
	 * Year 19xx or 20xx, month 1 to 12 and day 1 to 31, each with an optional leading zero; the
	 * ranges are checked on their own, so "2014/02/31" passes.
	 */
	private static final String DATE_YYYYMM_DD_PATTERN = "((19|20)\\d\\d)/(0?[1-9]|1[012])/(0?[1-9]|[12][0-9]|3[01])";

	public static boolean hasMinLength(EditText editText, int minNumberOfCharacters) {
		boolean ret = true;

		editText.setError(null);

		// The raw text is measured without trimming, so spaces count toward the minimum.
		if (editText.getText().toString().length() < minNumberOfCharacters)  {
			ret = false;
			editText.setError("Must contain " + minNumberOfCharacters + " or more characters");
		}

		return ret;
	}

	public static boolean hasMinValue(EditText editText, int minimumValue) {
		boolean ret = false;

		editText.setError(null);

		String value = editText.getText().toString();

		if (!value.equals(null))  {
            // Only plain digit strings above zero pass: "007" becomes 7 and passes, while "0",
            // "-5" and "1.5" fail. BigInteger keeps very long digit strings from overflowing.
            if(value.length() > 0 && TextUtils.isDigitsOnly(editText.getText().toString()) && (new BigInteger(editText.getText().toString()).signum()>0)){
                ret = true;
            } else {
                editText.setError("Enter a value above zero");
            }


		}

		return ret;
	}

	// check the input field is empty or not
	public static boolean hasText(EditText editText, String error_message) {
		boolean ret = true;
		String text = editText.getText().toString().trim();
		editText.setError(null);

		// length 0 means there is no text
		if (text.length() == 0) {
			ret = false;
			// An empty or null message falls back to "Required".
			if (!TextUtils.isEmpty(error_message)) {
				editText.setError(error_message);
			} else {
				editText.setError("Required");
			}


		}

		return ret;
	}

	// check the input field holds an email address
	// return the result of pattern matching
	public static boolean validateEmail(EditText editText, String error_message) {
		boolean ret = false;
		String email = editText.getText().toString().trim();
		editText.setError(null);

		Pattern pattern = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
		Matcher matcher = pattern.matcher(email);

		if (matcher.matches()) {
			ret = true;
		} else {
			editText.setError(error_message);
		}

		return ret;
	}

	public static boolean isEqual(EditText editText1, EditText editText2, String error_message) {
		boolean ret = false;

		editText1.setError(null);

		// Lengths are compared first as a quick mismatch; the error only ever goes on the first
		// field.
		if (editText1.length() != editText2.length()) {
			editText1.setError(error_message);
		} else if (editText1.length()>0 && editText1.getText().toString().equals(editText2.getText().toString())) {
			ret = true;
		} else {
			editText1.setError(error_message);
		}

		return ret;
	}

	public static boolean hasPhoneNumber(EditText editText) {
		String phoneNumberRegex = ZA_PHONE10DIGITS_PATTERN;
		boolean ret = false;

		editText.setError(null);

		if (editText.length()>0 && editText.getText().toString().matches(phoneNumberRegex)) {
			ret = true;
		} else {
			editText.setError("Valid phone number is required.");
		}
		return ret;
	}

    public static boolean hasTime(TimeView timeview) {
        String timeRegex = TIME24HOURS_PATTERN;
        boolean ret = false;

        timeview.setError(null);
        // A TimeView that still shows "Set time" fails the pattern and gets the error.
        if (timeview.getText().length()>0 && timeview.getText().toString().matches(timeRegex)) {
            ret = true;
        } else {
            timeview.setError("Please set time");
        }
        return ret;
    }

    public static boolean valueSelected(Spinner spinner) {
        boolean ret = false;
        // The selected row view is cast to TextView so the error icon can be shown on it; the
        // spinner's row layout must therefore be a TextView.
        TextView defaultTextView = (TextView) spinner.getSelectedView();
        defaultTextView.setError(null);
        // Position 0 counts as nothing selected, so the list's first entry acts as a placeholder.
        if (spinner.getSelectedItemPosition()>0) {
            ret = true;
        } else {
            defaultTextView.setError("This is required");
        }
        return ret;
    }

    public static boolean valueSelected2(Spinner spinner, Spinner spinner2) {
        boolean ret = false;
        TextView defaultTextView = (TextView) spinner.getSelectedView();
        TextView defaultTextView2 = (TextView) spinner2.getSelectedView();
        defaultTextView.setError(null);
        defaultTextView2.setError(null);
        // Fails only in one case: the first spinner at position 2 while the second is still at 0.
        // The error then goes on the second spinner.
        if (spinner.getSelectedItemPosition()==2 && spinner2.getSelectedItemPosition()==0) {

            defaultTextView2.setError("This is required");
        } else ret = true;
        return ret;
    }

    public static boolean hasDate(DateView dateView) {
        String dateRegex = DATE_YYYYMM_DD_PATTERN;
        boolean ret = false;

        dateView.setError(null);
        // A DateView still showing "Set date" fails; "2014/01/04" as written by DateView passes.
        if (dateView.getText().length()>0 && dateView.getText().toString().matches(dateRegex)) {
            ret = true;
        } else {
            dateView.setError("Please set date");
        }
        return ret;
    }




}

/*
 * Wraps one EditText so a subclass can check its contents after each edit; only afterTextChanged
 * does any work, and the two earlier callbacks stay empty.
 */
package za.co.draratia.app.abidirect.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Calls validate with the field and its whole text after every change.
 */
public abstract class TextValidator implements TextWatcher {

    private final EditText textView;

    public TextValidator(EditText textView) {
        this.textView = textView;
    }

    public abstract void validate(EditText textView, String text);

    @Override
    public void afterTextChanged(Editable s) {
        // The text comes from the field passed to the constructor, not from the Editable s.
        validate(textView, textView.getText().toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

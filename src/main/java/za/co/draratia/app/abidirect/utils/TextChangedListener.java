package za.co.draratia.app.abidirect.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * A TextWatcher that hands each change to onTextChanged(CharSequence, T) together with the field
 * it was built for. The no-argument form passes null as the field.
 */
public abstract class TextChangedListener<T extends EditText> implements TextWatcher {

    private T target;

    public TextChangedListener() {
    }

    public TextChangedListener(T target) {
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs once the edit is complete, so the field may be changed from onTextChanged(s, target).
     */
    @Override
    public void afterTextChanged(Editable s) {
        onTextChanged(s, target);
    }

    public abstract void onTextChanged(CharSequence s, T target);
}

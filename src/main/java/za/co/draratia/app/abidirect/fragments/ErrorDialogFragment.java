package za.co.draratia.app.abidirect.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ErrorDialogFragment extends DialogFragment {

	private Dialog mDialog = null;
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Returns whatever was passed to setDialog, so setDialog must be called before the dialog
		// is shown. A fragment the system recreates has none and shows nothing.
		if (mDialog == null) {
			setShowsDialog(false);
		}
		return mDialog;
	}
	
	public void setDialog(Dialog dialog) {
		mDialog = dialog;
	}
}

/*
 * Shows one card per CRM module Item for the current outlet and sends each tap to a screen or an
 * info dialog, chosen by the item's name. Binding greys out cards that cannot be used: New Order
 * when the outlet's order indicator is "0", the two cooler cards when the session is not at the
 * outlet, and the LOS card when the outlet has no LOS link. It also ticks modules recorded as
 * complete for the session account. The click handler repeats these same checks before acting. The
 * sm session and the shared dialog are first created in onCreateViewHolder, so binding and every
 * dialog method rely on a holder having been created. Binding the LOS card starts the PDF
 * download, and tapping it later compares file dates to decide whether to re-download or open the
 * file.
 */
package za.co.draratia.app.abidirect.adapters;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;
import at.grabner.circleprogress.TextMode;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.CoolerHistoryActivity;
import za.co.draratia.app.abidirect.activities.CoolerMergerActivity;
import za.co.draratia.app.abidirect.activities.CoolerRepairActivity;
import za.co.draratia.app.abidirect.activities.FastOrderCaptureActivity;
import za.co.draratia.app.abidirect.activities.NewCoolerOptionsActivity;
import za.co.draratia.app.abidirect.activities.NewFutureCallDatesActivity;
import za.co.draratia.app.abidirect.activities.NewMediaActivity;
import za.co.draratia.app.abidirect.activities.NewOrderActivity;
import za.co.draratia.app.abidirect.activities.NoOrderActivity;
import za.co.draratia.app.abidirect.activities.OrderHistoryActivity;
import za.co.draratia.app.abidirect.activities.SalesVolumeMainActivity;
import za.co.draratia.app.abidirect.activities.StockTakeActivity;
import za.co.draratia.app.abidirect.activities.TurnAroundTimeActivity;
import za.co.draratia.app.abidirect.beans.Item;
import za.co.draratia.app.abidirect.beans.db.CompleteModule;
import za.co.draratia.app.abidirect.beans.db.CreditData;
import za.co.draratia.app.abidirect.beans.db.Media;
import za.co.draratia.app.abidirect.beans.db.Pda;
import za.co.draratia.app.abidirect.beans.db.RedScore;
import za.co.draratia.app.abidirect.fragments.CrmFormsFragment;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.holder> {

	/**
	 * Session used by the click handler to clear or flag the pending order before a module opens.
	 */
	SessionManager manager;
	/**
	 * One Dialog shared by every info popup; each popup method replaces its content view, so only
	 * one of them can show at a time.
	 */
	Dialog dialog;
	/**
	 * Set during binding once the outlet has a usable LOS link; the LOS tap only opens the PDF
	 * flow while this is true, and it stays true for later binds.
	 */
	boolean los = false;
	boolean newOrder = false;
	/**
	 * Static progress dialog driven only by invokeDialog, shared across all adapter instances.
	 */
	static Dialog dg;
	private Context context;
	/**
	 * Assigned in onCreateViewHolder rather than the constructor, so onBindViewHolder and the
	 * popups depend on a holder having been created first.
	 */
	private SessionManager sm;
	String TAG = "ItemsAdapter";
	private List<Item> items;
	/**
	 * Filled when the viewer download prompt is built and read by its OK button.
	 */
	private List<String> targetApplications;
	/**
	 * Package name of the PDF viewer looked up in the known-apps list.
	 */
	private static final String BS_PACKAGE = "com.google.android.apps.pdfviewer";
	static AlertDialog.Builder builder;

	/**
	 * Keeps the caller's list as it is, so adapter positions match that list's order.
	 */
	public ItemsAdapter(List<Item> items, Context context) {
		this.items = items;
		this.context = context;
		this.manager = new SessionManager(context);
	}

	@Override
	public holder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_items, null);
		// Runs for every new holder, so the shared dialog is recreated each time and the last
		// holder created decides which Dialog the popups use.
		sm = new SessionManager(context);
		dialog = new Dialog(context, R.style.CustomDialogTheme);
		return new holder(v);
	}

	@Override
	public void onBindViewHolder(holder holder, int i) {
		final Item item = items.get(i);

		// Names are matched here against string resources ignoring case, but enteredClick switches
		// on exact English literals, so a module rename must keep both in step.
		if (item.getName().equalsIgnoreCase(context.getResources().getString(R.string.new_order))) {

			// Any indicator value other than "0" leaves the New Order card enabled.
			if (sm.getOutletInfo().getShow_order_indicator().equals("0")) {

				holder.containerView.setClickable(false);
				holder.containerView.setCardBackgroundColor(context.getResources().getColor(R.color.result_minor_text));
				holder.name.setTextColor(context.getResources().getColor(R.color.default_color));
			} else {
				newOrder = true;
			}
		}

		if (item.getName().equalsIgnoreCase(context.getResources().getString(R.string.coolerVerify))) {
			if (!new SessionManager(context).isAtOutlet()) {
				holder.containerView.setClickable(false);
				holder.containerView.setCardBackgroundColor(context.getResources().getColor(R.color.result_minor_text));
				holder.name.setTextColor(context.getResources().getColor(R.color.default_color));
			}
		}

		if (item.getName().equalsIgnoreCase(context.getResources().getString(R.string.coolerRepair))) {
			if (!new SessionManager(context).isAtOutlet()) {
				holder.containerView.setClickable(false);
				holder.containerView.setCardBackgroundColor(context.getResources().getColor(R.color.result_minor_text));
				holder.name.setTextColor(context.getResources().getColor(R.color.default_color));
			}
		}

		if (item.getName().equalsIgnoreCase(context.getResources().getString(R.string.los))) {

			// Logs the whole outlet record as JSON before the LOS link is checked.
			Log.e("CRM", "Outlet info: " + new Gson().toJson(sm.getOutletInfo()));

			try {
				// The card is disabled when the link is empty or holds the literal text "null";
				// any other link enables the LOS flow and starts the download now, so the file may
				// already be there by the first tap.
				if (sm.getOutletInfo().getLos_link().equals("")
						|| sm.getOutletInfo().getLos_link().equals("null")
						|| sm.getOutletInfo().getLos_link().equals(null)) {

					holder.containerView.setClickable(false);
					holder.containerView.setCardBackgroundColor(context.getResources().getColor(R.color.result_minor_text));
					holder.name.setTextColor(context.getResources().getColor(R.color.default_color));

				} else {
					los = true;
					downloadPDF();
				}
			}
			catch (NullPointerException n){
				n.printStackTrace();
				holder.containerView.setClickable(false);
				holder.containerView.setCardBackgroundColor(context.getResources().getColor(R.color.result_minor_text));
			}
			catch (Exception e){
				e.printStackTrace();
				holder.containerView.setClickable(false);
				holder.containerView.setCardBackgroundColor(context.getResources().getColor(R.color.result_minor_text));
			}
		}

		holder.name.setText(item.getName());

		Drawable drawable;
		// On API 21+ the drawable is resolved against the app theme; older versions use the
		// theme-less call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			drawable = context.getResources().getDrawable(item.getImage(), context.getApplicationContext().getTheme());
		} else {
			drawable = context.getResources().getDrawable(item.getImage());
		}


		// Only the account is set on this object, and its getter supplies the key for the
		// completed-module lookup.
		CompleteModule example = new CompleteModule();
		example.setAccount(sm.getAccount());

		// The database is queried on every bind, once per visible card.
		List<CompleteModule> modules = AbiApplication.db.completeModuleDAO().getByAccount(example.getAccount());

		// Reset first because holders are recycled; without it a reused card would keep the tick
		// from its previous item.
		holder.completed.setVisibility(View.GONE);
		for (CompleteModule module : modules) {
			// A module counts as completed when its stored name equals the card name ignoring
			// case; duplicates just set VISIBLE again.
			if (item.getName().equalsIgnoreCase(module.getModule())) {
				holder.completed.setVisibility(View.VISIBLE);
			}
		}

		holder.image.setImageDrawable(drawable);

		// The final item is captured so the listener routes by this card's name even after the
		// holder is recycled.
		holder.containerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				enteredClick(item.getName());
			}
		});
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Looks up the card's views once per holder so binding only sets values.
	 */
	public class holder extends RecyclerView.ViewHolder {
		TextView name;
		ImageView image;
		ImageView completed;
		CardView containerView;

		public holder(View itemView) {
			super(itemView);
			name = (TextView) itemView.findViewById(R.id.name);
			image = (ImageView) itemView.findViewById(R.id.image);
			completed = (ImageView) itemView.findViewById(R.id.completed);
			containerView = (CardView) itemView.findViewById(R.id.containerCard);
		}
	}

	/**
	 * Names that match no case, such as a localized or renamed label, fall through and do nothing.
	 */
	private void enteredClick(String name) {
		switch (name) {
			case "New Order":

				// Re-checks the order indicator, since greying out the card is visual only; the
				// stored order is cleared and the no-order flag reset before the user picks a
				// capture mode.
				if (!sm.getOutletInfo().getShow_order_indicator().equals("0")) {
					manager.forgetOrder();
					manager.setNoOrder(false);

					((Activity) context).runOnUiThread(new Runnable() {
						public void run() {
							// This local builder shadows the static field, so this prompt leaves
							// invokeDialog's state untouched.
							AlertDialog.Builder builder = new AlertDialog.Builder(context);
							builder.setMessage("Use fast capture mode?");

							builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									context.startActivity(new Intent(context, NewOrderActivity.class));

								}
							});

							builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									context.startActivity(new Intent(context, FastOrderCaptureActivity.class));

								}
							});

							builder.show();
						}
					});
				}

				break;
			case "No Order":
				manager.forgetOrder();
				// The only case that sets the no-order flag to true; every other module clears it.
				manager.setNoOrder(true);
				context.startActivity(new Intent(context, NoOrderActivity.class));
				break;
			case "Stock Take":
				manager.setNoOrder(false);
				context.startActivity(new Intent(context, StockTakeActivity.class));
				break;
			case "Cooler Verify":
				// Cooler screens open only while the session reports being at the outlet, matching
				// the greyed state set during binding.
				if (manager.isAtOutlet()) {
					manager.setNoOrder(false);
					context.startActivity(new Intent(context, NewCoolerOptionsActivity.class));
				}
				break;
			case "Cooler Repair":
				if (manager.isAtOutlet()) {
					manager.setNoOrder(false);
					context.startActivity(new Intent(context, CoolerRepairActivity.class));
				}
				break;
			case "Future Call Date":
				manager.setNoOrder(false);
				context.startActivity(new Intent(context, NewFutureCallDatesActivity.class));
				break;
			case "Sales Volume":
				manager.setNoOrder(false);
				context.startActivity(new Intent(context, SalesVolumeMainActivity.class));
				break;
			case "Media":
				manager.setNoOrder(false);
				// Media opens only when the local media table has rows; with none, an alert offers
				// Cancel or Retry, and both dismiss it.
				List<Media> mediaList = AbiApplication.db.mediaDAO().getAll();
				if (mediaList.size() > 0) {

					context.startActivity(new Intent(context, NewMediaActivity.class));
				} else {
					AlertDialog.Builder alert = new AlertDialog.Builder(context);

					alert.setMessage("Oops! Something went wrong with getting media data.");

					alert.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});

					alert.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							CrmFormsFragment crmFormsFragment = new CrmFormsFragment();
						}
					});

					alert.show();

				}
				break;
			case "Order History":
				manager.setNoOrder(false);
				context.startActivity(new Intent(context, OrderHistoryActivity.class));
				break;
			case "Look Of Success":
				manager.setNoOrder(false);
				// Without the flag set during binding, tapping LOS does nothing beyond clearing
				// the no-order flag.
				if (los) {
					losMethod();
				}
				break;
			case "Turn Around Time":
				manager.setNoOrder(false);
				context.startActivity(new Intent(context, TurnAroundTimeActivity.class));
				break;
			case "Red Score":
				manager.setNoOrder(false);
				redScoreDialog();
				break;
			case "PDA Data":
				manager.setNoOrder(false);
				PdaDialog();
				break;
			case "Credit Data":
				manager.setNoOrder(false);
				creditDialog();
				break;
			case "Action Point":
				manager.setNoOrder(false);
				actionPointDialog();
				break;
			case "Customer Segment":
				manager.setNoOrder(false);
				lsmDialog();
				break;
			case "Outlet Information":
				manager.setNoOrder(false);
				context.startActivity(new Intent(context, CoolerMergerActivity.class));
				break;
			case "Cooler History":
				manager.setNoOrder(false);
				context.startActivity(new Intent(context, CoolerHistoryActivity.class));
				break;
		}
	}

	/**
	 * Toggles a non-cancelable progress dialog. First call: builder is null, so a dialog is
	 * created and shown. Second call: builder is set and dg is showing, so it is dismissed and
	 * both statics are nulled. A third call starts over. The null check on builder comes first, so
	 * dg.isShowing() is not reached while dg is null. TargetApi marks the layout-id setView
	 * overload, which needs API 21.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static void invokeDialog(Context context) {
		if (ItemsAdapter.builder == null || !dg.isShowing()) {
			ItemsAdapter.builder = new AlertDialog.Builder(context);
			builder.setView(R.layout.progress);
			ItemsAdapter.dg = builder.create();
			dg.setCancelable(false);
		}

		if (dg.isShowing()) {
			dg.dismiss();
			ItemsAdapter.builder = null;
			ItemsAdapter.dg = null;
		} else {
			dg.show();
		}
	}

	private void losMethod() {
		// The substring starts at the last '/' and keeps it, so a link ending in "/abc.pdf" gives
		// "/abc.pdf", which File joins under the los_media/los folder in Downloads.
		String pdfName = sm.getOutletInfo().getLos_link().substring(sm.getOutletInfo().getLos_link().lastIndexOf('/'),
				sm.getOutletInfo().getLos_link().length());
		File fileToChk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/los_media/los/", pdfName);

		Date serverDate = null;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// A missing or unparsable server date leaves serverDate null, which turns off the
			// re-download check below.
			serverDate = sm.getOutletInfo().getDate_modified() == null ? null : df.parse(sm.getOutletInfo().getDate_modified());
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Date localDate = null;

		try {
			// Formatting and re-parsing drops the milliseconds, so the comparison with the server
			// date works at whole seconds.
			localDate = df.parse(df.format(new Date(fileToChk.lastModified())));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Three outcomes: no local file prompts a download, a newer server date deletes the file
		// and prompts a download, otherwise the PDF is opened.
		if (!fileToChk.exists()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("Download");
			builder.setMessage("File does not exist, click the button below to download the LOS file. \n Check the download progress on the task bar, then retry...");
			builder.setCancelable(false);
			builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					downloadPDF();
				}
			});

			AlertDialog dg = builder.create();
			dg.show();

		} else if (serverDate != null && serverDate.after(localDate)) {
			Log.e("TAG", "last modified date: " + df.format(new Date(fileToChk.lastModified())));
			// The stale file is deleted before prompting, because downloadPDF skips the download
			// whenever the file already exists.
			fileToChk.delete();
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("Download");
			builder.setMessage("Re-download: File has been modified, click the button below to download the LOS file. \n Check the download progress on the task bar, then retry...");
			builder.setCancelable(false);
			builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					downloadPDF();
				}
			});

			AlertDialog dg = builder.create();
			dg.show();

		} else {
			try {
				Intent viewPdfIntent = new Intent(Intent.ACTION_VIEW);
				// Rebuilds the same path as fileToChk and opens it with ACTION_VIEW; if no app can
				// handle it, the user is offered a PDF viewer.
				viewPdfIntent.setData(Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/los_media/los/", sm.getOutletInfo().getLos_link().substring(sm.getOutletInfo().getLos_link().lastIndexOf('/'), sm.getOutletInfo().getLos_link().length()))));
				context.startActivity(viewPdfIntent);
			} catch (ActivityNotFoundException e) {
				showDownloadDialog();
			}
		}

	}

	/**
	 * Downloads only when the file is not already there and the link is longer than four
	 * characters; any failure, such as missing outlet data, is printed and ignored. Binding calls
	 * this each time the LOS card is bound, and once the file exists it does nothing.
	 */
	void downloadPDF() {

		try {
			String pdfName = sm.getOutletInfo().getLos_link().substring(sm.getOutletInfo().getLos_link().lastIndexOf('/'),
					sm.getOutletInfo().getLos_link().length());
			File fileToChk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/los_media/los/", pdfName);

			if (!fileToChk.exists()) {
				if (sm.getOutletInfo().getLos_link().length() > 4) {
					Utils.downloadLOSImage(context, sm.getOutletInfo().getLos_link(), pdfName);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the dialog already shown. OK opens the viewer's store listing with ACTION_VIEW,
	 * printing the error when nothing can handle it; NO has no listener, so it only closes the
	 * dialog.
	 */
	public AlertDialog showDownloadDialog() {
		// Loaded from the barcode-integration library's list of known scanner apps.
		targetApplications = IntentIntegrator.TARGET_ALL_KNOWN;

		AlertDialog.Builder downloadDialog = new AlertDialog.Builder(context);

		downloadDialog.setTitle("Download");
		String message = "Do you want to download " + "PDF Viewer"+ "?";
		downloadDialog.setMessage(message);

		downloadDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int i) {

				if (!targetApplications.contains(BS_PACKAGE)) {
					String packageName = targetApplications.get(0);
				}

				Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.pdfviewer&hl=en");
				Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
				try {
					context.startActivity(intent);
				} catch (ActivityNotFoundException anfe) {
					anfe.printStackTrace();
				}
			}
		});
		downloadDialog.setNegativeButton("NO", null);
		downloadDialog.setCancelable(true);
		return downloadDialog.show();
	}

	private void redScoreDialog() {
		// Content is replaced on the shared dialog each time, so views must be found again after
		// this call.
		dialog.setContentView(R.layout.dialog_red_score);

		Log.e(TAG, "red score: 1");
		List<RedScore> redData = AbiApplication.db.redScoreDAO().getAll();
		Log.e(TAG, "red score: 2");
		ImageView redTierImage = (ImageView) dialog.findViewById(R.id.medalImage);
		TextView score = (TextView) dialog.findViewById(R.id.score);
		TextView action1 = (TextView) dialog.findViewById(R.id.improvement);
		TextView action2 = (TextView) dialog.findViewById(R.id.improvement2);
		TextView action3 = (TextView) dialog.findViewById(R.id.improvement3);
		TextView redScoreTitle = (TextView) dialog.findViewById(R.id.dTitle);

		ImageButton cancel = (ImageButton) dialog.findViewById(R.id.closeBtn);

		Log.e(TAG, "red score: 3");
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		redScoreTitle.setText(R.string.redScore);
		Log.e(TAG, "red score: 4");
		Drawable drawable = null;
		// With no rows, a separate information dialog is shown and the shared dialog stays hidden.
		if (redData.isEmpty()) {
			DialogHelper.openInformation(context, "Error", "No Red Score data.");
		} else {
			// Each row overwrites the same views and calls show again, so with two rows the dialog
			// ends up showing the second row's values.
			for (int p = 0; p < redData.size(); p++) {

				Log.e(TAG, "Red Score ya mampela: " + new Gson().toJson(redData.get(p)));

				// This placeholder score shows the frown icon and blanks the three action lines.
				if (redData.get(p).getScore().equals("No RED data found")) {
					score.setText(redData.get(p).getScore());
					action1.setText("");
					action2.setText("");
					action3.setText("");
					drawable = context.getResources().getDrawable(R.drawable.ic_frown);
				} else {
					// GOLD, SILVER and BRONZE map to medal icons; any other tier gets the frown.
					switch (redData.get(p).getRedIndDescription()) {
						case "GOLD":
							drawable = context.getResources().getDrawable(R.drawable.ic_medal_gold);
							break;
						case "SILVER":
							drawable = context.getResources().getDrawable(R.drawable.ic_medal_silver);
							break;
						case "BRONZE":
							drawable = context.getResources().getDrawable(R.drawable.ic_medal_bronze);
							break;
						default:
							drawable = context.getResources().getDrawable(R.drawable.ic_frown);
							break;
					}

					score.setText(redData.get(p).getScore());
					action1.setText("ACTION 1: " + redData.get(p).getAction1());
					action2.setText("ACTION 2: " + redData.get(p).getAction2());
					action3.setText("ACTION 3: " + redData.get(p).getAction3());
				}
				redTierImage.setImageDrawable(drawable);
				Log.e(TAG, "red score: 5");
				dialog.show();
				Log.e(TAG, "red score: 6");
			}
		}
	}

	/**
	 * Lists every stored PDA row in the dialog's RecyclerView through its own adapter; with no
	 * rows only an information dialog is shown.
	 */
	private void PdaDialog() {
		dialog.setContentView(R.layout.dialog_pda);

		TextView pdaTitle = (TextView) dialog.findViewById(R.id.dTitle);
		RecyclerView recyclerView;

		ImageButton cancel = (ImageButton) dialog.findViewById(R.id.closeBtn);

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		pdaTitle.setText(R.string.pda);

		List<Pda> pdaList = AbiApplication.db.pdaDAO().getAll();

		if (pdaList.isEmpty()) {
			DialogHelper.openInformation(context, "Error", "No PDA data.");
		} else {
			recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
			recyclerView.setHasFixedSize(true);
			RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
			recyclerView.setLayoutManager(layoutManager);
			RecyclerView.Adapter adapter = new pdaDataAdapter(pdaList, context);
			recyclerView.setAdapter(adapter);
			dialog.show();
		}

	}

	/**
	 * Unlike the other popups, this one shows even with no credit rows, leaving the layout's
	 * default text. Each row overwrites the same views, so the last row is what remains.
	 */
	private void creditDialog() {
		dialog.setContentView(R.layout.dialog_credit_data);
		CircleProgressView mCircleView;

		mCircleView = (CircleProgressView) dialog.findViewById(R.id.circleView);
		TextView limit = (TextView) dialog.findViewById(R.id.limit);
		TextView credit = (TextView) dialog.findViewById(R.id.credit);
		TextView updated = (TextView) dialog.findViewById(R.id.updated);
		TextView status = (TextView) dialog.findViewById(R.id.status);
		ImageButton cancel = (ImageButton) dialog.findViewById(R.id.closeBtn);

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		List<CreditData> creditData = AbiApplication.db.creditDataDAO().getAll();

		for (int p = 0; p < creditData.size(); p++) {
			String creditLimitTxt;
			String availableCreditTxt;
			String regex = "[^0-9]";
			availableCreditTxt = creditData.get(p).getAvailable_credit();
			creditLimitTxt = creditData.get(p).getCredit_limit();
			status.setText(creditData.get(p).getBlocking_status());

			// An available-credit value of "n/a" fills all three fields with a no-data message and
			// leaves the progress circle untouched.
			if (availableCreditTxt.equalsIgnoreCase("n/a")) {
				credit.setText("No Data Found");
				limit.setText("No Data Found");
				updated.setText("No Data Found");
			} else {
				limit.setText(String.valueOf(creditLimitTxt));
				credit.setText(String.valueOf(availableCreditTxt));
				updated.setText(creditData.get(p).getCredit_stamp());

				// Every non-digit is stripped, decimal point included: "R 12,500.00" becomes
				// "1250000". Both amounts are scaled the same way when they share a format, so the
				// ratio on the circle is kept.
				availableCreditTxt = availableCreditTxt.replaceAll(regex, "");
				creditLimitTxt = creditLimitTxt.replaceAll(regex, "");

				mCircleView.setMaxValue(Float.parseFloat(creditLimitTxt));
				mCircleView.setValueAnimated(Float.parseFloat(availableCreditTxt));
				mCircleView.setSpinSpeed(1f);
				mCircleView.setTextMode(TextMode.VALUE);

				// The bar turns green only when the stripped amounts are equal, meaning all of the
				// limit is still available.
				if (creditLimitTxt.equalsIgnoreCase(availableCreditTxt)) {
					mCircleView.setBarColor(context.getResources().getColor(R.color.circleGreen));
				}
			}
		}

		dialog.show();
	}

	/**
	 * Shows the session's action point text, or a fallback message when it is empty.
	 */
	private void actionPointDialog() {
		dialog.setContentView(R.layout.dialog_action_point);
		TextView actionTitle = (TextView) dialog.findViewById(R.id.dTitle);
		TextView actionPoint = (TextView) dialog.findViewById(R.id.actoinPoint);
		ImageButton cancel = (ImageButton) dialog.findViewById(R.id.closeBtn);

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		actionTitle.setText(R.string.actionPoint);

		if (sm.getActionPoint().isEmpty()) {
			actionPoint.setText("No Action Point For This Outlet");
		} else {
			actionPoint.setText(sm.getActionPoint());
		}

		dialog.show();
	}

	private void lsmDialog() {
		dialog.setContentView(R.layout.dialog_lsm);
		TextView lsmTitle = (TextView) dialog.findViewById(R.id.dTitle);
		TextView lsmC = (TextView) dialog.findViewById(R.id.lsmC);

		ImageButton cancel = (ImageButton) dialog.findViewById(R.id.closeBtn);

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		lsmTitle.setText(R.string.lsm);
		// Only null gets the fallback text; an empty classification is shown as blank.
		if (sm.getLsm() != null) {
			lsmC.setText(sm.getLsm());
		} else {
			lsmC.setText("No LSM classification for this outlet");
		}

		dialog.show();
	}
}

/*
 * Shows a card for each Item in a RecyclerView and, when a card is tapped, opens a dialog listing
 * the media entries for that card's media type. On each tap the entries are loaded from the
 * database into six parallel lists, one per field, which the dialog's item-click handler reads by
 * the same index. Picking an entry opens a LOS link with ACTION_VIEW, starts a download for a
 * video with no local file, or otherwise starts MediaDisplayActivity with the entry's fields as
 * extras.
 */
package za.co.draratia.app.abidirect.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.MediaDisplayActivity;
import za.co.draratia.app.abidirect.beans.Item;
import za.co.draratia.app.abidirect.beans.db.Media;
import za.co.draratia.app.abidirect.los_model.LOSMedia;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.holder> {

    private List<Item> items;
    private List<Media> mediaItems = new ArrayList<>();
    private Context context;
    /**
     * These six lists are kept in step: index i in each describes the same dialog entry. They are
     * replaced on every card tap, and the item-click handler reads them from the most recent tap.
     */
    private ArrayList<String> mPLDisplay;
    private ArrayList<String> mPLMediaType;
    private ArrayList<String> mPLLocalPath;
    private ArrayList<String> mPLLink;
    private ArrayList<String> mPLFileType;
    private ArrayList<String> mPLID;
    private SessionManager sm;

    AlertDialog.Builder dialog;
    /**
     * Set in the card click handler just before the dialog is shown, so it refers to that dialog
     * when an entry in its list is picked.
     */
    private AlertDialog theAlert;

    /**
     * items and mediaItems are read with the same adapter position, so mediaItems needs an entry
     * for every card, in card order.
     */
    public MediaAdapter(List<Item> items, Context context, List<Media> mediaItems) {
        this.items = items;
        this.context = context;
        this.mediaItems = mediaItems;
    }

    @Override
    public holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_items, null);
        sm = new SessionManager(context);
        return new holder(layout);
    }

    @Override
    public void onBindViewHolder(final holder viewHolder, final int position) {
        Item item = items.get(position);
        Drawable resource;

        viewHolder.name.setText(item.getName());
        // From Lollipop on, the drawable is resolved with the application theme; older versions
        // use the single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            resource = context.getResources().getDrawable(item.getImage(), context.getApplicationContext().getTheme());
        } else {
            resource = context.getResources().getDrawable(item.getImage());
        }
        viewHolder.image.setImageDrawable(resource);

        viewHolder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new AlertDialog.Builder(context);
                LayoutInflater inflater = LayoutInflater.from(context);
                View dialogView = inflater.inflate(R.layout.activity_media_listview, null);

                // Uses the bound position captured by this listener, which pairs the card with its
                // Media entry in mediaItems.
                Media mItem = mediaItems.get(position);
                dialog.setTitle(mItem.getMedia_type());

                mPLDisplay = new ArrayList<>();
                mPLLocalPath = new ArrayList<>();
                mPLLink = new ArrayList<>();
                mPLFileType = new ArrayList<>();
                mPLMediaType = new ArrayList<>();
                mPLID = new ArrayList<>();

                // LOS entries use the description as both display text and local path. They are
                // tagged with media type LOS, which sends a pick to the ACTION_VIEW branch below.
                if (mItem.getMedia_type().equals("LOS")){
                    List<LOSMedia> losMedia = AbiApplication.db.losMediaDAO().getAll();
                    for (LOSMedia l : losMedia) {
                        mPLDisplay.add(l.getDescription());
                        mPLLocalPath.add(l.getDescription());
                        mPLLink.add(l.getLink());
                        mPLFileType.add("image");
                        mPLMediaType.add("LOS");
                        mPLID.add(l.getId()+"");
                    }
                } else if (mItem.getMedia_type().equals("Planogram")){
                    List<LOSMedia> losMedia = AbiApplication.db.losMediaDAO().getAllPlannogram();
                    for (LOSMedia l : losMedia) {
                        // The door count is appended to the description with no separator. The
                        // local path is a folder named after the description under los_media in
                        // the app's external files directory, and media type Gallery routes picks
                        // to MediaDisplayActivity.
                        mPLDisplay.add(l.getDescription()+ l.getDoor_count());
                        mPLLocalPath.add(context.getExternalFilesDir(null) +"/los_media/"+ l.getDescription() +"/");
                        mPLLink.add(l.getLink());
                        mPLFileType.add("planogram");
                        mPLMediaType.add("Gallery");
                        mPLID.add(l.getId()+"");
                    }
                } else {
                    // A Media object is built only to carry the type into the query; entries of
                    // any other type come from the media table with their own stored fields.
                    Media exampleMedia = new Media();
                    exampleMedia.setMedia_type(mItem.getMedia_type());
                    List<Media> mediaListDb = AbiApplication.db.mediaDAO().getAllByType(exampleMedia.getMedia_type());
                    for (int m=0; m<mediaListDb.size(); m++) {
                        Media media = mediaListDb.get(m);
                        mPLDisplay.add(media.getDescription());
                        mPLLocalPath.add(media.getLocal_path());
                        mPLLink.add(media.getLink());
                        mPLFileType.add(media.getFiletype());
                        mPLMediaType.add(media.getMedia_type());
                        mPLID.add(media.getId()+"");
                    }
                }

                ListView lv = (ListView) dialogView.findViewById(R.id.lstMediaPlaylist);

                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, mPLDisplay) {

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        ((TextView) view.findViewById(android.R.id.text1)).setTextColor(Color.BLACK);
                        return view;
                    }
                };
                lv.setAdapter(adapter);

                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                        // The dialog is closed before the pick is acted on, whichever branch
                        // follows.
                        theAlert.dismiss();

                        // The media type is tested first, so only non-LOS entries reach the
                        // file-type test.
                        if (mPLMediaType.get(position).equals("LOS")){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(mPLLink.get(position)));
                            context.startActivity(intent);
                        } else if(mPLFileType.get(position).equals("video")){

                            // Rebuilds the picked entry as a Media from the six lists at the same
                            // index so that it can be handed to the download.
                            Media med = new Media(Long.parseLong(mPLID.get(position)), mPLMediaType.get(position), mPLFileType.get(position), mPLDisplay.get(position), mPLLink.get(position), mPLLocalPath.get(position));

                            Log.e("MediaAdapter", "Media ke eo ge ngwaneso: " + Utils.gson.toJson(med));
                            // A video with no local path is downloaded instead of shown, and the
                            // return stops MediaDisplayActivity from starting.
                            if(med.getLocal_path() == null || med.getLocal_path().isEmpty()) {
                                downLoadMedia(med);
                                Log.e("MediaAdapter", "was supposed to go download some stuff...");
                                return;
                            }

                            // Passes every field of the entry as a string extra under its own key.
                            Intent displayActivity = new Intent(context, MediaDisplayActivity.class);
                            displayActivity.putExtra("za.co.draratia.apps.media.mediaid", mPLID.get(position));
                            displayActivity.putExtra("za.co.draratia.apps.media.mediamediatype", mPLMediaType.get(position));
                            displayActivity.putExtra("za.co.draratia.apps.media.mediafiletype", mPLFileType.get(position));
                            displayActivity.putExtra("za.co.draratia.apps.media.description", mPLDisplay.get(position));
                            displayActivity.putExtra("za.co.draratia.apps.media.mediapath", mPLLocalPath.get(position));
                            displayActivity.putExtra("za.co.draratia.apps.media.medialink", mPLLink.get(position));
                            context.startActivity(displayActivity);

                        } else {
                            // Every other non-LOS entry, such as a planogram, gets the same extras
                            // as a video with a local file.
                            Intent displayActivity = new Intent(context, MediaDisplayActivity.class);
                            displayActivity.putExtra("za.co.draratia.apps.media.mediaid", mPLID.get(position));
                            displayActivity.putExtra("za.co.draratia.apps.media.mediamediatype", mPLMediaType.get(position));
                            displayActivity.putExtra("za.co.draratia.apps.media.mediafiletype", mPLFileType.get(position));
                            displayActivity.putExtra("za.co.draratia.apps.media.description", mPLDisplay.get(position));
                            displayActivity.putExtra("za.co.draratia.apps.media.mediapath", mPLLocalPath.get(position));
                            displayActivity.putExtra("za.co.draratia.apps.media.medialink", mPLLink.get(position));
                            context.startActivity(displayActivity);
                        }
                    }
                });

                dialog.setView(dialogView);
                theAlert = dialog.create();
                theAlert.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class holder extends RecyclerView.ViewHolder {

        TextView name;
        ImageView image, completed;
        CardView containerView;
        ListView lv;

        public holder(View itemView) {
            super(itemView);
            this.name = (TextView) itemView.findViewById(R.id.name);
            this.image = (ImageView) itemView.findViewById(R.id.image);
            this.completed = (ImageView) itemView.findViewById(R.id.completed);
            this.containerView = (CardView) itemView.findViewById(R.id.containerCard);
            lv = (ListView) itemView.findViewById(R.id.lstMediaPlaylist);
        }
    }

    /**
     * Tells the user to wait for the download and watch the status bar, then hands the Media to
     * Utils.downloadMedia.
     */
    void downLoadMedia(Media media) {
        DialogHelper.openInformation(context, "Downloading", "Please wait for the file to finish downloading before viewing it, check the progress on the status bar");
        Utils.downloadMedia(context, media);
    }
}

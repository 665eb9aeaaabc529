/*
 * Shows a grid of media categories: two fixed entries, LOS and Planogram, followed by every row
 * from getAllMediaTypes. Tapping a category fills six parallel lists with that category's entries
 * and shows them in a dialog list. Tapping an entry opens its link, downloads the file, starts
 * MediaDisplayActivity, or only shows a toast. The parallel lists and theAlert are fields replaced
 * on each category tap, so the entry listener always reads the category opened last.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.MediaGridViewAdapter;
import za.co.draratia.app.abidirect.beans.db.Media;
import za.co.draratia.app.abidirect.los_model.LOSMedia;
import za.co.draratia.app.abidirect.utils.DialogHelper;
import za.co.draratia.app.abidirect.utils.Utils;

public class MediaActivity extends Activity {

    /**
     * Grid positions map one to one onto this list, which the category click handler relies on.
     */
    private ArrayList<Media> mediaItems = new ArrayList<>();
    private MediaGridViewAdapter mGridAdapter;
    /**
     * The six mPL lists are parallel: index n in each describes the same playlist entry, so every
     * branch must append to all six together.
     */
    private ArrayList<String> mPLDisplay;
    private ArrayList<String> mPLLocalPath;
    private ArrayList<String> mPLLink;
    private ArrayList<String> mPLFileType;
    private ArrayList<String> mPLMediaType;
    private ArrayList<String> mPLID;
    private GridView mediaGridView;
    private AlertDialog theAlert;
    private AlertDialog.Builder dialog;
    public static boolean MEDIAREDOWNLOAD = false;
    String TAG = getClass().getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_grid);

        ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        List<Media> mediaObj = AbiApplication.db.mediaDAO().getAllMediaTypes();
        // The two fixed categories set only file type and media type and always sit at grid
        // positions 0 and 1.
        Media mn = new Media();
        mn.setFiletype("image");
        mn.setMedia_type("LOS");
        mediaItems.add(mn);

        Media nn = new Media();
        nn.setFiletype("image");
        nn.setMedia_type("Planogram");
        mediaItems.add(nn);

        // Database categories follow the fixed ones, starting at position 2.
        for (int m = 0; m<mediaObj.size(); m++) {
            Media media = mediaObj.get(m);
            mediaItems.add(media);
        }
        mGridAdapter = new MediaGridViewAdapter(this,R.layout.activity_media_grid, mediaItems);
        mediaGridView = (GridView) findViewById(R.id.mediaGridView);
        mediaGridView.setAdapter(mGridAdapter);
        // grid item click opens a playlist dialog for that media type
        mediaGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0,
                                    View convertView, int position, long arg3) {

                // A new builder per tap, so each dialog shows only the tapped category's list.
                dialog = new AlertDialog.Builder(MediaActivity.this);
                final View view = getLayoutInflater().inflate(R.layout.activity_media_listview, null);

                Media mItem = mediaItems.get(position);
                dialog.setTitle(mItem.getMedia_type());
                //create playlist
                mPLDisplay = new ArrayList<String>();
                mPLLocalPath = new ArrayList<String>();
                mPLLink = new ArrayList<String>();
                mPLFileType = new ArrayList<String>();
                mPLMediaType = new ArrayList<String>();
                mPLID = new ArrayList<String>();

                // LOS entries reuse the description as their local path, give every entry file
                // type "image", and take their link from the LOS table.
                if(mItem.getMedia_type().equals("LOS")){
                    List<LOSMedia> losMedia = AbiApplication.db.losMediaDAO().getAll();
                    Log.e(TAG, "LOS MEDIA: "+new Gson().toJson(losMedia));
                    for(LOSMedia l : losMedia){
                        mPLDisplay.add(l.getDescription());
                        mPLLocalPath.add(l.getDescription());
                        mPLLink.add(l.getLink());
                        mPLFileType.add("image");
                        mPLMediaType.add("LOS");
                        mPLID.add(""+l.getId());
                        Log.e(TAG, l.getDescription());
                        Log.e(TAG, l.getLink());
                     }
                }else if (mItem.getMedia_type().equals("Planogram")){

                    List<LOSMedia> losMedia = AbiApplication.db.losMediaDAO().getAllPlannogram();
                    for(LOSMedia l : losMedia){
                        // The label joins description and door count with no separator, so
                        // "Cooler" with 2 doors shows "Cooler2". The local path is a folder named
                        // after the description under the app's external files directory, so it is
                        // never empty.
                        mPLDisplay.add(l.getDescription()+l.getDoor_count());
                        mPLLocalPath.add("/mnt/sdcard/Android/data/"+getApplicationContext().getPackageName()+"/files/los_media/"+l.getDescription()+"/");
                        mPLLink.add(l.getLink());
                        mPLFileType.add("planogram");
                        // Planogram rows get file type "planogram" and media type "Gallery".
                        // Tapping one opens the display screen on the folder, as a stored video
                        // does.
                        mPLMediaType.add("Gallery");
                        mPLID.add(""+l.getId());
                    }

                }
                else {
                    // Any other category queries the media table by its type and copies each
                    // stored field unchanged.
                    Media exampleMedia = new Media();
                    exampleMedia.setMedia_type(mItem.getMedia_type());
                    List<Media> mediaListDb = AbiApplication.db.mediaDAO().getAllByType(exampleMedia.getMedia_type());

                    for (int m = 0; m < mediaListDb.size(); m++) {

                        Media media = mediaListDb.get(m);
                        mPLDisplay.add(media.getDescription());
                        mPLLocalPath.add(media.getLocal_path());
                        mPLLink.add(media.getLink());
                        mPLFileType.add(media.getFiletype());
                        mPLMediaType.add(media.getMedia_type());
                        mPLID.add(""+media.getId());
                    }
                }

                ListView lv = (ListView) view.findViewById(R.id.lstMediaPlaylist);

                // Overrides getView only to force black text on the default one-line item layout.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplication(), android.R.layout.simple_list_item_1, mPLDisplay) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        TextView text=(TextView) view.findViewById(android.R.id.text1);
                        text.setTextColor(Color.BLACK);
                        return view;
                    }
                };
                lv.setAdapter(adapter);

                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The category dialog closes before any action, so a download or a new
                        // screen is not covered by it.
                        theAlert.dismiss();

                        // An LOS row opens its link and skips the file type check below.
                        if(mPLMediaType.get(position).equals("LOS")){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(mPLLink.get(position)));
                            startActivity(intent);
                        }
                        else if(mPLFileType.get(position).equals("video") || mPLFileType.get(position).equals(MediaDisplayActivity.IS_PLANNOGRAM))
                        {
                            Toast.makeText(MediaActivity.this, "Nazo...", Toast.LENGTH_SHORT).show();
                            // The id is parsed back from the string stored as ""+getId, so it
                            // round-trips to the same long.
                            Media med = new Media(Long.parseLong(mPLID.get(position)), mPLMediaType.get(position), mPLFileType.get(position), mPLDisplay.get(position), mPLLink.get(position), mPLLocalPath.get(position));
                            Log.e(TAG,"Media(2): "+Utils.gson.toJson(med));
                            Log.e(TAG,"localpath(2): "+String.valueOf(mPLLocalPath));
                            // A missing or empty local path means the file is not stored yet, so
                            // it is downloaded instead of shown.
                            if(med.getLocal_path() == null || med.getLocal_path().isEmpty())
                            {
                                downLoadMedia(med);
                            }
                            else{
                                Intent playIntent = new Intent(MediaActivity.this.getApplication(), MediaDisplayActivity.class);
                                // MediaDisplayActivity must read these same extra keys; each value
                                // comes from the same index in the parallel lists.
                                playIntent.putExtra("za.co.draratia.apps.media.mediaid", mPLID.get(position));
                                playIntent.putExtra("za.co.draratia.apps.media.mediamediatype", mPLMediaType.get(position));
                                playIntent.putExtra("za.co.draratia.apps.media.mediafiletype", mPLFileType.get(position));
                                playIntent.putExtra("za.co.draratia.apps.media.description", mPLDisplay.get(position));
                                playIntent.putExtra("za.co.draratia.apps.media.mediapath", mPLLocalPath.get(position));
                                playIntent.putExtra("za.co.draratia.apps.media.medialink", mPLLink.get(position));
                                startActivity(playIntent);
                            }
                        }
                        else{
                            // Entries with any other file type only get a toast and open nothing.
                            Toast.makeText(MediaActivity.this, "Adintshe, serious...", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // The list view is attached before create, and the created dialog is kept in
                // theAlert so the entry listener can dismiss it.
                dialog.setView(view);
                theAlert = dialog.create();
                theAlert.show();
            }
        });

    }
    /**
     * Shows a notice and hands the download to Utils.downloadMedia without waiting; the notice
     * tells the user to follow progress in the status bar and open the file afterwards.
     */
    void downLoadMedia(Media med){
        DialogHelper.openInformation(getApplicationContext(), "Downloading", "Please wait for the file to finish downloading before viewing it, check the progress on the status bar");
        Utils.downloadMedia(getApplicationContext(), med);
    }

}

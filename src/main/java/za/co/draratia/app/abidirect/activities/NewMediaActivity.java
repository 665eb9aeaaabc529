/*
 * Shows a two-column grid of media categories: two fixed image entries followed by one video entry
 * per media type stored in the local database. populate builds two parallel lists, the grid items
 * and the Media objects, which the adapter receives together. Position i in one list matches
 * position i in the other, so both are built in the same order.
 */
package za.co.draratia.app.abidirect.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.adapters.MediaAdapter;
import za.co.draratia.app.abidirect.beans.Item;
import za.co.draratia.app.abidirect.beans.db.Media;

public class NewMediaActivity extends AppCompatActivity
{
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private List<Item> items;
    Context context;
    private ArrayList<Media> mediaItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_media);
        context = NewMediaActivity.this;

        // Must run before the adapter is created, because the adapter receives items and
        // mediaItems as they stand.
        populate();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.media));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 2);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.Adapter adapter = new MediaAdapter(items, context, mediaItems);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void populate()
    {
        items = new ArrayList<>();

        items.add(new Item("LOS", R.drawable.ic_document));
        items.add(new Item("Planogram", R.drawable.ic_document));
        // Reads the media types synchronously; each one adds one video grid item here and its
        // Media object to mediaItems below.
        List<Media> mediaObj = AbiApplication.db.mediaDAO().getAllMediaTypes();
        for (int y = 0; y < mediaObj.size(); y++)
        {
            Media media = mediaObj.get(y);
            items.add(new Item(media.getMedia_type(), R.drawable.ic_video));
        }

        // Fixed image entries matching the first two grid items
        Media losMedia = new Media();
        // These two Media objects line up with the LOS and Planogram grid items at positions 0 and
        // 1 and are marked as images.
        losMedia.setFiletype("image");
        losMedia.setMedia_type("LOS");
        mediaItems.add(losMedia);

        Media planMedia = new Media();
        planMedia.setFiletype("image");
        planMedia.setMedia_type("Planogram");
        mediaItems.add(planMedia);

        // Appended in the same order as the grid items above, so a database media type at index y
        // sits at position y plus 2 in both lists.
        for (int y = 0; y < mediaObj.size(); y++)
        {
            Media media = mediaObj.get(y);
            mediaItems.add(media);
        }
    }
}

/*
 * Drives the two media screens through Robolectric against the stub backend. The first test starts
 * at an outlet hub and checks the newer screen's type cards. It then opens a promotion poster and
 * a price list twice each: the first opening fetches the file into external storage, and the
 * second uses the copy on the device. The second test uses the grid screen. There, tapping a type
 * opens an alert dialog listing that type's media, and the test checks which intent a LOS tap and
 * a planogram tap start. Reading those dialogs depends on the main looper being idled after each
 * grid tap.
 */
package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import za.co.draratia.app.abidirect.activities.CrmNewActivity;
import za.co.draratia.app.abidirect.activities.MediaActivity;
import za.co.draratia.app.abidirect.activities.MediaDisplayActivity;
import za.co.draratia.app.abidirect.activities.NewMediaActivity;

/**
 * The media library (data.json master media: price lists and promotion posters, and the LOS media),
 * its files served from stubs/backend/files/media/.
 */
public class MediaTest extends AppTestCase {

    @Test
    public void mediaLibraryListsByTypeFetchesAPosterThenShowsItAndOpensAPriceList() throws Exception {
        // Storage is marked as mounted before any screen opens, because the fetched files are
        // expected directly under getExternalStorageDirectory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CrmNewActivity hub = openHub("1001", "Karoo#1001", 200104, -26.1451, 27.9712);
        NewMediaActivity media = Robolectric.buildActivity(NewMediaActivity.class, openTile(hub, "Media")).setup().get();
        RecyclerView cards = media.findViewById(R.id.recyclerView);
        List<String> types = new ArrayList<>();
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            types.add(((TextView) item(cards, i).findViewById(R.id.name)).getText().toString());
        }
        // The cards are compared in adapter order, so any change in the order the screen lists the
        // types fails this check.
        assertEquals(Arrays.asList("LOS", "Planogram", "Price Lists", "Promotions"), types);

        // the poster is not on the device yet: the screen fetches it
        MediaDisplayActivity display = start(openMedia(media, "Promotions", "Winter promotion poster"), MediaDisplayActivity.class);
        // On the first opening the file is not on the device, so the image view has no drawable
        // until the download finishes.
        assertNull(((ImageView) display.findViewById(R.id.mediaImageDisplay)).getDrawable());
        File poster = new File(Environment.getExternalStorageDirectory(), "promo_winter.png");
        // Exactly one download is expected, named after the poster, and its bytes must equal the
        // stub backend's copy.
        assertEquals(Collections.singletonList(poster), completeDownloads());
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/files/media/promo_winter.png").toPath()),
                Files.readAllBytes(poster.toPath()));
        // The download's absolute path is written back as the local path of the first Promotions
        // row, which is the row reused on the next opening.
        assertEquals(poster.getAbsolutePath(), AbiApplication.db.mediaDAO().getAllByType("Promotions").get(0).getLocal_path());

        // next time it is shown from the device
        display = Robolectric.buildActivity(MediaDisplayActivity.class, openMedia(media, "Promotions", "Winter promotion poster")).setup().get();
        ImageView image = display.findViewById(R.id.mediaImageDisplay);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull("the poster is not shown", image.getDrawable());

        // a price list is fetched the same way, then handed to a PDF viewer
        display = Robolectric.buildActivity(MediaDisplayActivity.class, openMedia(media, "Price Lists", "Gauteng price list")).setup().get();
        // A PDF not yet on the device starts no viewer on its first opening; only the opening
        // after the download hands the file URI to an ACTION_VIEW intent and finishes the display
        // screen.
        assertNull(shadowOf(display).getNextStartedActivity());
        File priceList = new File(Environment.getExternalStorageDirectory(), "price_list_gauteng.pdf");
        assertEquals(Collections.singletonList(priceList), completeDownloads());
        display = Robolectric.buildActivity(MediaDisplayActivity.class, openMedia(media, "Price Lists", "Gauteng price list")).setup().get();
        Intent viewer = shadowOf(display).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.fromFile(priceList), viewer.getData());
        assertTrue(display.isFinishing());
    }

    @Test
    public void olderMediaScreenListsTheTypesAndOpensAnLosDocumentAndAPlanogram() throws Exception {
        openHome("1001", "Karoo#1001");
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class).setup().get();
        GridView grid = media.findViewById(R.id.mediaGridView);
        List<String> types = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            types.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.media_grid_tv_type)).getText().toString());
        }
        assertEquals(Arrays.asList("LOS", "Planogram", "Price Lists", "Promotions"), types);

        // Grid position 3 is Promotions, whose dialog lists the two posters in this order.
        assertEquals(Arrays.asList("Winter promotion poster", "Summer promotion poster"), entries(grid, 3));
        ListView los = list(grid, 0);
        // The LOS dialog lists three entries, and position 1, the tavern look of success, is
        // tapped next.
        assertEquals(Arrays.asList("Tavern cooler planogram", "Tavern look of success", "Liquor store look of success"), entries(los));
        los.performItemClick(los.getAdapter().getView(1, null, los), 1, 1);
        Intent document = shadowOf(media).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, document.getAction());
        // A LOS document is not fetched first: the tap views the backend's /files/los/ URL
        // directly, using the stub's port.
        assertEquals("http://127.0.0.1:" + backend.port() + "/files/los/tavern_los.pdf", document.getDataString());

        // a planogram opens the display screen on its folder
        ListView planograms = list(grid, 1);
        // The planogram type lists a single entry, whose title differs from the planogram shown
        // under LOS.
        assertEquals(Collections.singletonList("Tavern cooler planogram2"), entries(planograms));
        planograms.performItemClick(planograms.getAdapter().getView(0, null, planograms), 0, 0);
        Intent display = shadowOf(media).getNextStartedActivity();
        assertNotNull("the planogram was not opened", display);
        assertEquals(MediaDisplayActivity.class.getName(), display.getComponent().getClassName());
        // Tapping it starts the display screen with the planogram file type in the
        // DISPLAY_MEDIA_FTYPE extra.
        assertEquals(MediaDisplayActivity.IS_PLANNOGRAM, display.getStringExtra(MediaDisplayActivity.DISPLAY_MEDIA_FTYPE));
    }

    /** Taps the grid's type and gives the list of its media it shows. */
    private static ListView list(GridView grid, int position) {
        // The position is passed as both the position and the id. The main looper is then idled so
        // that the dialog shown by the tap exists before the latest alert dialog is read.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lstMediaPlaylist);
    }

    /**
     * Shorthand that opens the dialog for a grid position and reads its entries.
     */
    private static List<String> entries(GridView grid, int position) {
        return entries(list(grid, position));
    }

    /**
     * Names come from each adapter item's toString, so the result depends on how the items print.
     */
    private static List<String> entries(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(list.getAdapter().getItem(i).toString());
        }
        return names;
    }
}

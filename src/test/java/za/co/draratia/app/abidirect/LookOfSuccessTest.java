/*
 * Signs a rep in at an outlet and walks the Look of Success screens under Robolectric. It covers
 * the hub tile that downloads the outlet's PDF and hands it to a viewer, the LOS pagers whose
 * tiles open the checklist form and the planogram picker, and the pages that show the downloaded
 * images. Screens started for a result are chained by hand: the intent is captured with
 * takeStartForResult, the next activity is built from it, and its result is passed back with
 * returnResult. completeDownloads lists the files already written, the backend records what the
 * app submits, and the Room database keeps the stored results.
 */
package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import za.co.draratia.app.abidirect.activities.CrmNewActivity;
import za.co.draratia.app.abidirect.activities.LOSNoFramesActivity;
import za.co.draratia.app.abidirect.activities.LOSPDFViewActivity;
import za.co.draratia.app.abidirect.activities.LOS_NoCameraActivity;
import za.co.draratia.app.abidirect.activities.LookOfSuccessActivity;
import za.co.draratia.app.abidirect.activities.MediaDisplayActivity;
import za.co.draratia.app.abidirect.activities.NewMediaActivity;
import za.co.draratia.app.abidirect.activities.PickLSMActivity;
import za.co.draratia.app.abidirect.beans.db.Result;
import za.co.draratia.app.abidirect.los_fragments.DynamicLOSFragment;
import za.co.draratia.app.abidirect.los_fragments.DynamicPlannogramFragment;
import za.co.draratia.app.abidirect.los_fragments.LOSChecklistActivity;
import za.co.draratia.app.abidirect.los_fragments.LOSPlanogramGallery;
import za.co.draratia.app.abidirect.los_fragments.LnTLocalFragment;
import za.co.draratia.app.abidirect.los_fragments.LnTNoFrameLocalFragment;
import za.co.draratia.app.abidirect.los_fragments.TouchImageView;

/**
 * Look of Success at Hilltop Pub & Grill (200104, ON PREMISE) and Corner Spaza Shop (200102, LOCAL &
 * TRAD), checked in away from the outlet: the outlet's LOS PDF from the hub tile, the LOS pagers with
 * their checklist and planogram picker tiles, and the planogram and LOS pages (data.json: los_media
 * "Tavern cooler planogram", 2 doors, and los_checklists 1 "Look of Success - Tavern"; the files
 * under stubs/backend/files/los/).
 */
public class LookOfSuccessTest extends AppTestCase {

    /**
     * This is the only planogram in the test data; it names both the folder under los_media and
     * the title the picker shows.
     */
    private static final String PLANOGRAM = "Tavern cooler planogram";

    @Test
    public void losTileDownloadsTheOutletsPdfAndOpensItInAViewer() throws Exception {
        CrmNewActivity hub = openHub("1001", "Karoo#1001", 200104, -26.1451, 27.9712);
        // With checkActivities on, starting an intent that no installed activity can take fails,
        // so each viewer lookup below depends on the apps installed with installApp.
        shadowOf(app).checkActivities(true);
        // The store app handles https links to its host, so the later offer to install a PDF
        // viewer has an activity to go to.
        installApp("com.android.vending", "https", "play.google.com");

        // On the first tap the PDF is not yet on the device, so the tile starts nothing and asks
        // in a Download dialog to fetch it instead.
        assertNull(openTile(hub, "Look Of Success"));
        AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Download", shadowOf(download).getTitle().toString());
        press(download, DialogInterface.BUTTON_POSITIVE);
        // The PDF lands in the public Downloads folder under los_media/los, and its bytes must
        // equal the back end's copy of the file.
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "los_media/los/tavern_los.pdf");
        assertTrue(completeDownloads().contains(pdf));
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/files/los/tavern_los.pdf").toPath()), Files.readAllBytes(pdf.toPath()));

        // no PDF viewer on the device: the rep is offered one from the Play Store
        assertNull(openTile(hub, "Look Of Success"));
        // The PDF now exists, but only the store is installed and nothing opens file links, so the
        // second tap offers to install a viewer.
        AlertDialog noViewer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to download PDF Viewer?", shadowOf(noViewer).getMessage().toString());
        press(noViewer, DialogInterface.BUTTON_POSITIVE);
        // The positive button starts an ACTION_VIEW on the store page for the viewer, not a
        // download.
        Intent store = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.apps.pdfviewer&hl=en", store.getDataString());

        // The viewer is registered for the file scheme with no host, so any file URI resolves to
        // it.
        installApp("com.google.android.apps.pdfviewer", "file", null);
        // On the third tap the PDF is present and a viewer is installed, so the tile hands the
        // file URI straight to the viewer.
        Intent view = openTile(hub, "Look Of Success");
        assertNotNull("the PDF was not handed to the viewer", view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(pdf), view.getData());
    }

    @Test
    public void losPagerTilesOpenTheLosChecklistAndThePlanogramPicker() throws Exception {
        // Corner Spaza Shop (200102), LOCAL & TRAD
        openHub("1001", "Karoo#1001", 200102, -26.2471, 27.8712);

        // The screen is built after openHub, so it works on the Corner Spaza Shop outlet chosen
        // there; idling the main looper runs the page setup it queued.
        LookOfSuccessActivity los = Robolectric.buildActivity(LookOfSuccessActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = los.findViewById(R.id.lookOfSuccessPager);
        // This class of trade has three pages. The action bar title and the position subtitle
        // follow the current page: index 2 is the third page, so it shows 3/3.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Local and Traditional Spaza", los.getSupportActionBar().getTitle().toString());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Local and Traditional Wholesale", los.getSupportActionBar().getTitle().toString());
        assertEquals("3/3", los.getSupportActionBar().getSubtitle().toString());
        // The pager goes back to its first page before the local fragment's tiles are used below.
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // the planogram's full image and its two doors come down into the app's files
        File planogram = new File(app.getExternalFilesDir(null), "los_media/" + PLANOGRAM);
        // Three downloads in all: the full image plus one image for each of the planogram's two
        // doors.
        assertEquals(3, completeDownloads().size());
        for (String name : new String[] {"full.png", "1.png", "2.png"}) {
            assertTrue(name, new File(planogram, name).isFile());
        }

        LnTLocalFragment local = page(los, LnTLocalFragment.class);
        FrameLayout pricing = local.getView().findViewById(R.id.lts_local_pricing);
        // The pricing tile starts the checklist for a result; that intent is captured and the form
        // is built from it as its own activity.
        pricing.performClick();
        ShadowActivity.IntentForResult opened = takeStartForResult(los);
        assertEquals(LOSChecklistActivity.class.getName(), opened.intent.getComponent().getClassName());
        LOSChecklistActivity form = Robolectric.buildActivity(LOSChecklistActivity.class, opened.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the mandatory item left empty: its message, the form stays, nothing is sent
        form.findViewById(R.id.forms_btn_next).performClick();
        // question() finds the item by its label and returns its answer group; for the mandatory
        // item left empty, the validation message sits as the group's first child.
        RadioGroup stocked = question(form, "Cooler is stocked to the planogram");
        assertEquals("Please select at least one.", ((TextView) stocked.getChildAt(0)).getText().toString());
        // The other item gains no message, so its group still holds only two children.
        assertEquals(2, question(form, "Branded umbrellas are up").getChildCount());
        assertFalse(form.isFinishing());
        // While the form is invalid, nothing reaches the back end.
        assertTrue(backend.submissions("saveLOSChecklistResults").isEmpty());

        option(stocked, "Yes").performClick();
        form.findViewById(R.id.forms_btn_next).performClick();
        assertTrue(form.isFinishing());
        // The toast appears only once the back end has replied, so the submission is read after
        // waiting for it.
        assertNotNull("no LOS checklist sent", runUntil(() -> "Checklist completed.".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        List<JsonObject> sent = backend.submissions("saveLOSChecklistResults");
        assertEquals(1, sent.size());
        assertEquals("1001", sent.get(0).get("employee_nr").getAsString());
        // The payload nests the result header under details.results and the answers under
        // details.results_items; here there is a single answer, item 1 with option 1.
        JsonObject results = sent.get(0).getAsJsonObject("details").getAsJsonObject("results");
        assertEquals(1, results.get("checklist_id").getAsLong());
        assertEquals(200102, results.get("account").getAsLong());
        JsonArray items = sent.get(0).getAsJsonObject("details").getAsJsonArray("results_items");
        assertEquals(1, items.size());
        assertEquals(1, items.get(0).getAsJsonObject().get("checklist_item_id").getAsLong());
        assertEquals(1, items.get(0).getAsJsonObject().get("checklist_option_id").getAsLong());
        // The result is also kept on the device by account, and its one item is linked to it
        // through the result's id.
        List<Result> stored = AbiApplication.db.resultDAO().getByAccount(200102);
        assertEquals(1, stored.size());
        assertEquals(1, AbiApplication.db.resultItemDAO().getAllByResult(stored.get(0).getId()).size());
        // returnResult passes the finished form's result back to the LOS screen, as
        // onActivityResult would when the form closes.
        returnResult(los, opened, form);
        assertEquals("the pricing tile shows no tick", 2, pricing.getChildCount());

        // the KO cooler tile: pick the downloaded planogram
        FrameLayout koCooler = local.getView().findViewById(R.id.lts_local_ko_cooler);
        koCooler.performClick();
        opened = takeStartForResult(los);
        assertEquals(PickLSMActivity.class.getName(), opened.intent.getComponent().getClassName());
        PickLSMActivity pick = Robolectric.buildActivity(PickLSMActivity.class, opened.intent).setup().get();
        GridView planograms = pick.findViewById(R.id.lsm_image_grid);
        // Only one planogram was downloaded, so the grid holds one cell, which is built through
        // the adapter to check its title and thumbnail.
        assertEquals(1, planograms.getAdapter().getCount());
        View cell = planograms.getAdapter().getView(0, null, planograms);
        assertEquals(PLANOGRAM, ((TextView) cell.findViewById(android.R.id.text1)).getText().toString());
        assertNotNull(((ImageView) cell.findViewById(android.R.id.icon)).getDrawable());
        // Tapping the cell finishes the picker with RESULT_OK; the result carries the planogram's
        // id, 1, and its class_of_trade_id, 3.
        cell.performClick();
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals(1, shadowOf(pick).getResultIntent().getIntExtra("id", 0));
        assertEquals(3, shadowOf(pick).getResultIntent().getIntExtra("class_of_trade_id", 0));
        returnResult(los, opened, pick);
        assertEquals("the KO cooler tile shows no tick", 2, koCooler.getChildCount());

        // the pager without frames, for the same class of trade: the three planogram pages
        LOSNoFramesActivity noFrames = Robolectric.buildActivity(LOSNoFramesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((ViewPager) noFrames.findViewById(R.id.lookOfSuccessPager)).getAdapter().getCount());
        assertEquals("LOCAL AND TRADITIONAL SPAZA", noFrames.getSupportActionBar().getTitle().toString());
        // Here the first page shows the planogram in a zoomable TouchImageView instead of tiles.
        assertTrue(page(noFrames, LnTNoFrameLocalFragment.class).getView().findViewById(R.id.planogramA) instanceof TouchImageView);
    }

    @Test
    public void planogramsAndLosPagesShowTheDownloadedImages() throws Exception {
        CrmNewActivity hub = openHub("1001", "Karoo#1001", 200104, -26.1451, 27.9712);

        // the on-premise LOS pages, each a picture that zooms
        LOSNoFramesActivity noFrames = Robolectric.buildActivity(LOSNoFramesActivity.class).setup().get();
        // Idling the main looper lets the pager create its pages before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = noFrames.findViewById(R.id.lookOfSuccessPager);
        // The on-premise class has eight pages; pager_count shows the position as n/8, and the
        // subtitle does the same.
        assertEquals(8, pager.getAdapter().getCount());
        assertEquals("1/8", ((TextView) noFrames.findViewById(R.id.pager_count)).getText().toString());
        TouchImageView picture = page(noFrames, DynamicLOSFragment.class).getView().findViewById(R.id.planogramA);
        assertNotNull(picture.getDrawable());
        // Index 4 is the fifth page, hence the 5/8 subtitle.
        pager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("OnPremise TAV T1", noFrames.getSupportActionBar().getTitle().toString());
        assertEquals("5/8", noFrames.getSupportActionBar().getSubtitle().toString());
        // it fetches the planogram (full image and 2 doors) and the two LOS files into the app's files
        File planogram = new File(app.getExternalFilesDir(null), "los_media/" + PLANOGRAM);
        List<File> files = completeDownloads();
        // Five downloads: the planogram's full image and its two doors, plus the two LOS files.
        assertEquals(5, files.size());
        assertTrue(files.contains(new File(planogram, "full.png")));
        assertTrue(files.contains(new File(app.getExternalFilesDir(null), "los_media/los/Tavern look of success/Tavern look of success.png")));

        // the media library's planograms: the downloaded images, one page each
        NewMediaActivity media = Robolectric.buildActivity(NewMediaActivity.class, openTile(hub, "Media")).setup().get();
        // openMedia picks the Planogram entry titled with the planogram's name followed by 2, and
        // start builds the screen that entry opens.
        MediaDisplayActivity display = start(openMedia(media, "Planogram", PLANOGRAM + "2"), MediaDisplayActivity.class);
        ViewPager pages = display.findViewById(R.id.mediaPlannogramDisplay);
        assertEquals(View.VISIBLE, pages.getVisibility());
        // Three pages, one for the full image and one for each of the two doors.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("1/3", display.getSupportActionBar().getSubtitle().toString());
        ImageView page = page(display, DynamicPlannogramFragment.class).getView().findViewById(R.id.planogramA);
        assertNotNull(page.getDrawable());

        // the planogram's full image without the camera
        LOS_NoCameraActivity noCamera = Robolectric.buildActivity(LOS_NoCameraActivity.class,
                new Intent(app, LOS_NoCameraActivity.class).putExtra("imagePath", planogram.getPath())).setup().get();
        // The image path comes in through the imagePath extra; the drawable being set shows that
        // the file was read.
        assertNotNull(((ImageView) noCamera.findViewById(R.id.noCameraPlannogramView)).getDrawable());

        // the outlet's LOS document in the in-app viewer
        String link = "http://127.0.0.1:" + backend.port() + "/files/los/tavern_los.pdf";
        LOSPDFViewActivity pdf = Robolectric.buildActivity(LOSPDFViewActivity.class, new Intent(app, LOSPDFViewActivity.class)
                .putExtra("name", "Tavern LOS").putExtra("link", link)).setup().get();
        assertEquals("Tavern LOS", pdf.getTitle().toString());
        assertEquals(link, shadowOf((WebView) pdf.findViewById(R.id.los_web_view)).getLastLoadedUrl());

        // the gallery of the camera's pictures; the two planogram pages it asks for from its fixed
        // host stay queued (nothing here fetches from that host)
        File camera = new File(Environment.getExternalStorageDirectory(), "JCG Camera");
        // The gallery reads this folder on external storage; the copies reuse the downloaded PNGs
        // so every thumbnail has a real image.
        camera.mkdirs();
        Files.copy(new File(planogram, "full.png").toPath(), new File(camera, "cooler.png").toPath());
        Files.copy(new File(planogram, "1.png").toPath(), new File(camera, "door.png").toPath());
        LOSPlanogramGallery gallery = Robolectric.buildActivity(LOSPlanogramGallery.class).setup().get();
        GridView thumbnails = gallery.findViewById(R.id.los_image_grid);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < thumbnails.getAdapter().getCount(); i++) {
            View cell = thumbnails.getAdapter().getView(i, null, thumbnails);
            titles.add(((TextView) cell.findViewById(android.R.id.text1)).getText().toString());
            assertNotNull(((ImageView) cell.findViewById(android.R.id.icon)).getDrawable());
        }
        // The folder listing has no fixed order, so the titles are sorted before they are
        // compared.
        titles.sort(null);
        assertEquals(Arrays.asList("cooler", "door"), titles);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Seven requests in all: the five completed downloads plus the two the gallery queued. Ids
        // 5 and 6 are the gallery's, and both still have status 0, since nothing serves that host.
        assertEquals(7, downloads.getRequestCount());
        for (long id = 5; id < 7; id++) {
            assertEquals("planograms.example", shadowOf(downloads.getRequest(id)).getUri().getHost());
            assertEquals(0, shadowOf(downloads.getRequest(id)).getStatus());
        }
    }

    /** An app on the device that opens links with this scheme (and host). */
    private void installApp(String packageName, String scheme, String host) {
        // An ACTION_VIEW filter in the DEFAULT category, which an activity needs in order to match
        // implicit view intents.
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme(scheme);
        if (host != null) {
            // A null port in addDataAuthority matches any port on this host.
            view.addDataAuthority(host, null);
        }
        installActivity(new ComponentName(packageName, packageName + ".ViewActivity"), view);
    }

    /** The answers of the checklist item with this text. */
    private static RadioGroup question(LOSChecklistActivity form, String text) {
        // Each child of forms_container is one item's LinearLayout. An item matches when any of
        // its TextViews carries the text, and its last child is taken as the answer group. An
        // unknown text fails the test instead of returning null.
        ViewGroup items = form.findViewById(R.id.forms_container);
        for (int i = 0; i < items.getChildCount(); i++) {
            LinearLayout item = (LinearLayout) items.getChildAt(i);
            for (int j = 0; j < item.getChildCount(); j++) {
                if (item.getChildAt(j) instanceof TextView && text.equals(((TextView) item.getChildAt(j)).getText().toString())) {
                    return (RadioGroup) item.getChildAt(item.getChildCount() - 1);
                }
            }
        }
        throw new AssertionError("no checklist item " + text);
    }

    /**
     * Finds the RadioButton with this label among the group's children and skips any other view,
     * such as the validation message; if none matches, the test fails.
     */
    private static RadioButton option(RadioGroup answers, String text) {
        for (int i = 0; i < answers.getChildCount(); i++) {
            if (answers.getChildAt(i) instanceof RadioButton && text.equals(((RadioButton) answers.getChildAt(i)).getText().toString())) {
                return (RadioButton) answers.getChildAt(i);
            }
        }
        throw new AssertionError("no answer " + text);
    }
}

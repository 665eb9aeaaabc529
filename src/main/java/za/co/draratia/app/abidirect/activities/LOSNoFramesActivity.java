/*
 * Shows a swipeable set of reference pages picked by the outlet's class of trade, and queues
 * background downloads of any planogram and LOS images that are not yet on the device. init reads
 * the class of trade from the session and calls one build method. That method fills
 * pageFragmentList, sets the first action bar title and page counter, and then calls
 * initializeAdapter. The adapter serves fragments straight from that list. A page-change listener
 * rewrites the title from the same class of trade and the page position. After the pages are
 * built, createDirectories checks the app's external files dir and hands each missing image to
 * downloadImage.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.los_fragments.DynamicLOSFragment;
import za.co.draratia.app.abidirect.los_fragments.LnTNoFrameGeneralFragment;
import za.co.draratia.app.abidirect.los_fragments.LnTNoFrameLocalFragment;
import za.co.draratia.app.abidirect.los_fragments.LnTNoFrameWholesaleFragment;
import za.co.draratia.app.abidirect.los_fragments.PageFragment;
import za.co.draratia.app.abidirect.los_model.LOSMedia;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class LOSNoFramesActivity extends AppCompatActivity {

    /**
     * Ordered pages for the current class of trade; the adapter reads it directly, so it must be
     * filled before initializeAdapter runs.
     */
    List<PageFragment> pageFragmentList;
    TextView page_count;
    ActionBar actionBar;

    PagerAdapter pagerAdapter;
    private ViewPager mViewPager;

    /**
     * Reassigned for every page while building, so afterwards it only refers to the last page
     * created.
     */
    DynamicLOSFragment dynamicLOSFragment;

    SharedPreferences sp;
    SharedPreferences.Editor ed;

    private Context context;

    private SessionManager manager;

    String TAG = "LookOfSuccessActivity";
    private String classOfTrade;
    final String grocery = "GROCERY";

    /**
     * Set only by buildLNTPages, in the order local, general, wholesale, which is page positions
     * 0, 1 and 2.
     */
    LnTNoFrameGeneralFragment generalFragment;
    LnTNoFrameWholesaleFragment wholesaleFragment;
    LnTNoFrameLocalFragment localFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_look_of_success);
        init();
    }

    /**
     * Runs once from onCreate, after the layout is set, because the views looked up here come from
     * activity_look_of_success.
     */
    void init() {

        actionBar = getSupportActionBar();
        context = this;
        manager = new SessionManager(context);

        // The switch below needs this to be non-null; a value matching no case builds no pages and
        // sets no adapter, but the downloads still run.
        classOfTrade = manager.getOutletInfo().getClass_of_trade();

        page_count = (TextView) findViewById(R.id.pager_count);

        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        ed = sp.edit();

        mViewPager = (ViewPager) findViewById(R.id.lookOfSuccessPager);

        switch (classOfTrade){

            case "GROCERY":
                buildGroceryPages();
                break;

            case "LIQUOR":
                buildLiquiorPages();
                break;

            case "LOCAL & TRAD":
                buildLNTPages();
                break;

            case "ON PREMISE":
                buildONPREMISEpages();
                break;

            case "PFM":
                buildPFMPages();
                break;

            // Uses the same single PFM page, including the "PFM" title; the page listener has no
            // case for this value, so that title stays.
            case "CONV & PETROL":
                buildPFMPages();
                break;
        }
        // Runs after the pages are built, so downloads are queued only once the pager is set up.
        createDirectories();

    }



    /**
     * The three fragments' order must match cases 0 to 2 in onPageSelected, which label them
     * Spaza, General and Wholesale with counters 1/3 to 3/3.
     */
    private void buildLNTPages() {
        Utils.setCustomActionBar(getApplicationContext(), actionBar, "LOCAL AND TRADITIONAL SPAZA", "" ,"1/3");
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.abi_red));
        actionBar.setBackgroundDrawable(colorDrawable);

        page_count.setText("1/3");

        pageFragmentList = new ArrayList<>();

        localFragment = new LnTNoFrameLocalFragment();
        generalFragment = new LnTNoFrameGeneralFragment();
        wholesaleFragment = new LnTNoFrameWholesaleFragment();

        pageFragmentList.add(localFragment);
        pageFragmentList.add(generalFragment);
        pageFragmentList.add(wholesaleFragment);

        initializeAdapter();
    }

    /**
     * Decodes all eight bitmaps up front, before any page is shown. The order of the adds must
     * match cases 0 to 7 in onPageSelected; for example, the fifth page (position 4) is labelled
     * "OnPremise TAV T1" with "5/8".
     */
    private void buildONPREMISEpages() {
        pageFragmentList = new ArrayList<>();

        Utils.setCustomActionBar(getApplicationContext(), actionBar, "OnPremise LOC RES T1", "" ,"1/8");
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.abi_red));
        actionBar.setBackgroundDrawable(colorDrawable);

        Bitmap b;

        page_count.setText("1/8");

        b = BitmapFactory.decodeResource(context.getResources(), R.drawable.onpemlocrest);
        dynamicLOSFragment = new DynamicLOSFragment(b);
        pageFragmentList.add(dynamicLOSFragment);

        b = BitmapFactory.decodeResource(context.getResources(), R.drawable.onpremlocqsrr);
        dynamicLOSFragment = new DynamicLOSFragment(b);
        pageFragmentList.add(dynamicLOSFragment);

        b = BitmapFactory.decodeResource(context.getResources(), R.drawable.onpremlocqsrt);
        dynamicLOSFragment = new DynamicLOSFragment(b);
        pageFragmentList.add(dynamicLOSFragment);

        b = BitmapFactory.decodeResource(context.getResources(), R.drawable.onpremlocrest);
        dynamicLOSFragment = new DynamicLOSFragment(b);
        pageFragmentList.add(dynamicLOSFragment);

        b = BitmapFactory.decodeResource(context.getResources(), R.drawable.onpremtavt_a);
        dynamicLOSFragment = new DynamicLOSFragment(b);
        pageFragmentList.add(dynamicLOSFragment);

        b = BitmapFactory.decodeResource(context.getResources(), R.drawable.onpremtavt_b);
        dynamicLOSFragment = new DynamicLOSFragment(b);
        pageFragmentList.add(dynamicLOSFragment);

        b = BitmapFactory.decodeResource(context.getResources(), R.drawable.onpremwot_a);
        dynamicLOSFragment = new DynamicLOSFragment(b);
        pageFragmentList.add(dynamicLOSFragment);

        b = BitmapFactory.decodeResource(context.getResources(), R.drawable.onpremwot_b);
        dynamicLOSFragment = new DynamicLOSFragment(b);
        pageFragmentList.add(dynamicLOSFragment);

        initializeAdapter();
    }

    /**
     * Single-page builder; the grocery and PFM builders follow the same steps with their own
     * drawable and title.
     */
    private void buildLiquiorPages() {
        Utils.setCustomActionBar(getApplicationContext(), actionBar, "LIQUOR", "" ,"1/1");
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.abi_red));
        actionBar.setBackgroundDrawable(colorDrawable);
        Log.i("Class of trade", "outlet class: "+classOfTrade);
        pageFragmentList = new ArrayList<>();

        Bitmap b;
        page_count.setText("1/1");
        b = BitmapFactory.decodeResource(context.getResources(), R.drawable.liquor);
        dynamicLOSFragment = new DynamicLOSFragment(b);
        pageFragmentList.add(dynamicLOSFragment);
        initializeAdapter();
    }

    private void buildGroceryPages() {

        pageFragmentList = new ArrayList<>();
        Utils.setCustomActionBar(getApplicationContext(), actionBar, "GROCERY", "" ,"1/1");
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.abi_red));
        actionBar.setBackgroundDrawable(colorDrawable);

        Bitmap b;
        page_count.setText("1/1");
        b = BitmapFactory.decodeResource(context.getResources(), R.drawable.grocery);
        dynamicLOSFragment = new DynamicLOSFragment(b);
        pageFragmentList.add(dynamicLOSFragment);
        initializeAdapter();

    }

    private void buildPFMPages() {

        pageFragmentList = new ArrayList<>();
        Utils.setCustomActionBar(getApplicationContext(), actionBar, "PFM", "" ,"1/1");
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.abi_red));
        actionBar.setBackgroundDrawable(colorDrawable);


        Bitmap b;
        page_count.setText("1/1");

        b = BitmapFactory.decodeResource(context.getResources(), R.drawable.pfm);
        dynamicLOSFragment = new DynamicLOSFragment(b);
        pageFragmentList.add(dynamicLOSFragment);
        initializeAdapter();
    }

    /**
     * Called once by whichever builder ran, after it filled the list, so getCount reports the
     * right page count. A second call would add another listener.
     */
    void initializeAdapter(){
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.abi_red));

                switch (classOfTrade){

                    case "GROCERY":
                        Utils.setCustomActionBar(getApplication(), actionBar, "Grocery", "" ,"1/1");
                        actionBar.setBackgroundDrawable(colorDrawable);
                        break;

                    case "LIQUOR":
                        Utils.setCustomActionBar(getApplication(), actionBar, "Liquor", "" ,"1/1");
                        actionBar.setBackgroundDrawable(colorDrawable);
                        break;

                    case "PFM":
                        Utils.setCustomActionBar(getApplication(), actionBar, "PFM", "" ,"1/1");
                        actionBar.setBackgroundDrawable(colorDrawable);
                        break;

                    case "LOCAL & TRAD":
                        // Positions outside 0 to 2 match no case and leave the title unchanged.
                        switch (position){

                            case 0:
                                Utils.setCustomActionBar(getApplication(), actionBar, "Local and Traditional Spaza", "" ,"1/3");
                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                            case 1:
                                Utils.setCustomActionBar(getApplication(), actionBar, "Local and Traditional General", "" ,"2/3");
                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                            case 2:
                                Utils.setCustomActionBar(getApplication(), actionBar, "Local and Traditional Wholesale", "" ,"3/3");
                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                        }
                        break;

                    case "ON PREMISE":

                        switch (position){

                            case 0:
                                Utils.setCustomActionBar(getApplication(), actionBar, "OnPremise LOC RES T1", "" ,"1/8");
                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                            case 1:
                                Utils.setCustomActionBar(getApplication(), actionBar, "OnPremise LOC QSRR 2", "" ,"2/8");
                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                            case 2:
                                Utils.setCustomActionBar(getApplication(), actionBar, "OnPremise LOC QSRT 1", "" ,"3/8");
                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                            case 3:
                                Utils.setCustomActionBar(getApplication(), actionBar, "OnPremise LOC RES T1", "" ,"4/8");
                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                            case 4:
                                Utils.setCustomActionBar(getApplication(), actionBar, "OnPremise TAV T1", "" ,"5/8");
                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                            case 5:
                                Utils.setCustomActionBar(getApplication(), actionBar, "OnPremise TAV T2", "" ,"6/8");
                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                            case 6:
                                Utils.setCustomActionBar(getApplication(), actionBar, "OnPremise Wo T1", "" ,"7/8");
                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                            case 7:
                                Utils.setCustomActionBar(getApplication(), actionBar, "OnPremise Wo T2", "" ,"8/8");
                                actionBar.setBackgroundDrawable(colorDrawable);
                                break;
                        }



                        break;

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    DownloadManager downloadmanager;
    List<Long> lastDownloads;
    boolean downloading = false;
    long lastDownload;

    /**
     * The loop over planograms below downloads full.png and then one image per door. For example,
     * a door_count of 3 queues full, 1, 2 and 3. Remote names end in ".PNG" and are saved as
     * lowercase ".png".
     */
    void createDirectories(){

        //Download Plannograms
        List<LOSMedia> list = AbiApplication.db.losMediaDAO().getAllPlannogram();
        List<LOSMedia> losList = AbiApplication.db.losMediaDAO().getAllLOS();
        String filePath;
        String localPath;

        for(LOSMedia l : list){
            // The exists() checks look in the app's external files dir, where
            // setDestinationInExternalFilesDir writes from localPath.
            filePath = getApplicationContext().getExternalFilesDir(null) +"/los_media/" + l.getDescription();
            localPath = "/los_media/" + l.getDescription();


            if(!(new File(filePath+"/full.png")).exists()){
                downloadImage(l.getLink()+"full.PNG", "full.png", localPath);
            }

            for(int i = 1; i <= l.getDoor_count(); i++ ){

                Log.i(TAG, l.getLink()+"1.png");

                if(!(new File(filePath+"/"+ i +".png")).exists()){
                    downloadImage(l.getLink()+ i +".PNG", i+".png", localPath);
                }
            }
        }

        // Each LOS item has one image, fetched from its link as given and saved under
        // los_media/los/<description>/<description>.png, which is the same file the exists() check
        // looks for.
        for(LOSMedia l : losList){
            localPath = "/los_media/los/"+ l.getDescription();
            filePath = getApplicationContext().getExternalFilesDir(null) +"/los_media/los/" + l.getDescription();

            if(!(new File(filePath+"/"+ l.getDescription() +".png")).exists()){
                downloadImage(l.getLink(), l.getDescription()+".png", localPath);
            }
        }

    }

    /**
     * Only queues the request and returns at once; the system download service fetches the file in
     * the background.
     */
    private synchronized void downloadImage(String url, String fileName, String filePath){

        Log.i(TAG, "URL: "+ url + "FileName: "+ fileName +  " - Filepath: "+ filePath);
        downloading = true;
        // lastDownload keeps only the most recent queue id, so each call overwrites the one
        // before.
        downloadmanager = (DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle("LOS Image");
        request.setDescription("Downloading");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        // A null type puts the file under the root of the app's external files dir. For example,
        // filePath "/los_media/X" and fileName "2.png" give <externalFilesDir>/los_media/X/2.png.
        request.setDestinationInExternalFilesDir(getApplicationContext(), null, filePath + "/" + fileName);
        lastDownload = downloadmanager.enqueue(request);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * A state pager adapter that returns the prebuilt instances from pageFragmentList instead of
     * creating new fragments.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter  {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // The cast needs each PageFragment to be a support Fragment at runtime; an index
            // outside the list throws IndexOutOfBoundsException.
            return (Fragment) pageFragmentList.get(i);
        }

        @Override
        public int getCount() {

            return pageFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

    }

}

/*
 * Shows look-of-success pages for the current outlet in a three-page swipe view and makes sure
 * planogram images exist on device storage. onCreate reads the outlet's class of trade from the
 * session, stores it in default shared preferences, queues any missing images, then builds the
 * pages. The page listener keeps the action bar title and counter in step with the selected page.
 * Images are fetched through the system DownloadManager into the app's external files dir, so they
 * arrive in the background after the screen is built.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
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
import za.co.draratia.app.abidirect.los_fragments.LnTGeneralFragment;
import za.co.draratia.app.abidirect.los_fragments.LnTLocalFragment;
import za.co.draratia.app.abidirect.los_fragments.LnTWholesaleFragment;
import za.co.draratia.app.abidirect.los_fragments.PageFragment;
import za.co.draratia.app.abidirect.los_model.LOSMedia;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

public class LookOfSuccessActivity extends AppCompatActivity
{
     DownloadManager downloadmanager;
    String TAG = "LookOfSuccessActivity";
    private Context context;
    private ViewPager mViewPager;
    List<Long> lastDownloads;
    /**
     * Holds the id returned by the most recent enqueue call.
     */
    long lastDownload;
    boolean downloading = false;
    private String classOfTrade;
    private SessionManager manager;

    PagerAdapter pagerAdapter;
    ActionBar actionBar;
    TextView page_count;

    LnTLocalFragment localFragment;
    LnTGeneralFragment generalFragment;
    LnTWholesaleFragment wholesaleFragment;

    List< PageFragment > pageFragmentList;
    SharedPreferences sp;
    SharedPreferences.Editor ed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_look_of_success);

        actionBar = getSupportActionBar();
        Utils.setCustomActionBar(getApplication(), actionBar, "Local and Traditional Spaza", "", "1/3");
        ColorDrawable drawable = new ColorDrawable(getResources().getColor(R.color.abi_red));
        actionBar.setBackgroundDrawable(drawable);

        context = this;
        manager = new SessionManager(this);
        classOfTrade = manager.getOutletInfo().getClass_of_trade();

        page_count = (TextView) findViewById(R.id.pager_count);
        page_count.setText("1/3");

        Log.i("Class of trade", "outlet class: " + classOfTrade);

        // Stored under class_of_trade_id with commit, which writes synchronously before the pages
        // are built.
        sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        ed = sp.edit();
        ed.putString("class_of_trade_id", classOfTrade);
        ed.commit();

        mViewPager = (ViewPager) findViewById(R.id.lookOfSuccessPager);

        createDirectories();
        // Each listed class of trade builds the same three pages. Any other value leaves the pager
        // without an adapter, and a null class of trade makes the string switch throw
        // NullPointerException.
        switch (classOfTrade) {
            case "GROCERY":
                buildLNTPages();
                break;
            case "LIQUOR":
                buildLNTPages();
                break;
            case "LOCAL & TRAD":
                buildLNTPages();
                break;
            case "ON PREMISE":
                buildLNTPages();
                break;
            case "CONV & PETROL":
                buildLNTPages();
                break;
        }
    }

    /**
     * Order in the list is the swipe order and matches the 1/3 to 3/3 titles set in
     * onPageSelected.
     */
    private void buildLNTPages() {

        pageFragmentList = new ArrayList< PageFragment >();

        localFragment = new LnTLocalFragment();
        generalFragment= new LnTGeneralFragment();
        wholesaleFragment=new LnTWholesaleFragment();
        pageFragmentList.add( localFragment );
        pageFragmentList.add( generalFragment );
        pageFragmentList.add( wholesaleFragment );

        initializeAdapter();
    }
    
    void initializeAdapter()
    {
        pagerAdapter = new PagerAdapter( getSupportFragmentManager() );
        mViewPager.setAdapter( pagerAdapter );
        // Only page selection is handled: positions 0 to 2 get a new action bar title and counter,
        // and other positions change nothing. The pager_count TextView is set once in onCreate and
        // is not updated here.
        mViewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {

            }

            @Override
            public void onPageSelected( int position ) {

                final ColorDrawable drawable = new ColorDrawable( getResources().getColor( R.color.abi_red ) );

                switch ( position )
                {
                    case 0 :
                        Utils.setCustomActionBar( getApplication(), actionBar, "Local and Traditional Spaza", "", "1/3" );
                        actionBar.setBackgroundDrawable( drawable );
                        break;

                    case 1:
                        Utils.setCustomActionBar( getApplication(), actionBar, "Local and Traditional General", "", "2/3" );
                        actionBar.setBackgroundDrawable( drawable );
                        break;

                    case 2:
                        Utils.setCustomActionBar( getApplication(), actionBar, "Local and Traditional Wholesale", "", "3/3" );
                        actionBar.setBackgroundDrawable( drawable );
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged( int state ) {

            }
        } );
    }

void createDirectories()
    {        
        // For each planogram, fetches the full image and door images 1 to door_count when missing.
        // Remote names end in ".PNG" and local ones in ".png". The existence check and the
        // download both use the app's external files dir, so images already present are not
        // fetched again.
        List<LOSMedia> list = AbiApplication.db.losMediaDAO().getAllPlannogram();
        
             for ( LOSMedia l : list )
             {   
                String filePath= getApplicationContext().getExternalFilesDir( null )+"/los_media"+"/"+l.getDescription();
                String localpath= "/los_media"+"/"+l.getDescription();
                File f = new File( filePath+"/full.png" );
                if ( !f.exists() )
                    downloadImage( l.getLink()+"full.PNG", "full.png", localpath );
               for (int i=1;i<=l.getDoor_count();i++)
                {
                  f=new File( filePath+"/"+i+".png" );
                  if ( !f.exists() )
                    downloadImage( l.getLink()+i+".PNG", i+".png", localpath );

                }
             }

       

    }

    /**
     * Synchronized on the activity, so concurrent callers enqueue one at a time. The destination
     * is relative to the app's external files dir, matching the path createDirectories checks, and
     * the notification is hidden. enqueue returns at once and the file appears later.
     */
    private synchronized void downloadImage(String url, String fileName, String filePath)
    {
        Log.i(TAG, "URL: " + url + "FileName: " + fileName + " - Filepath: " + filePath );

        downloading = true;
        downloadmanager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        request.setTitle("LOS Image");
        request.setDescription("Downloading");
        request.setNotificationVisibility( DownloadManager.Request.VISIBILITY_HIDDEN );
        request.setDestinationInExternalFilesDir( getApplicationContext(), null, filePath+"/"+fileName);

        lastDownload = downloadmanager.enqueue( request );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items.
        return true;
    }

    /**
     * Serves the fragments held in pageFragmentList by position, so getItem returns those same
     * instances rather than new ones. Titles are blank; the page name shows in the action bar
     * instead.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return (Fragment) pageFragmentList.get( i );
        }


        @Override
        public int getCount() {
            return pageFragmentList.size();

        }

        @Override
        public CharSequence getPageTitle( int arg0 ) {

            return "";
        }

    }

}

/*
 * Serves as the home screen: it asks for storage permissions, sets up shared helpers and ads, and
 * wires navigation to photo selection and the saved-images studio. In debug mode it skips all of
 * that and opens the collage screen at once with a test path. Otherwise, when a network is
 * present, a background task downloads a list of other apps and fills two shared static lists. Its
 * completion step then binds the second list to the grid. Both the grid and the "more" button open
 * store pages from those lists, and pressing back asks the user to rate this app before finishing.
 */
package tormedex.chinhsuaanhdep;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import tormedex.chinhsuaanhdep.extend.Adapter_Moreapp;
import tormedex.chinhsuaanhdep.extend.BitmapLoader;
import tormedex.chinhsuaanhdep.extend.InfoMoreapp;
import tormedex.chinhsuaanhdep.extend.JsonData;
import tormedex.chinhsuaanhdep.extend.PermissionUtils;
import tormedex.chinhsuaanhdep.extend.Supporter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Menu_Activity extends Activity {
    /**
     * These three fields are overwritten on each pass of the parsing loop and only hold the last
     * entry read.
     */
    String name;
    String hinhanh;
    String link;


    /**
     * Raw response text from the service call, parsed in the same background run.
     */
    String moreappJson;

    ImageView mMoreImageView;
    GridView mMoreappGridView;
    ImageView morestoreappLinearLayout;
    ImageView photocollage_ImageView;
    ImageView mystudio_ImageView;
    ShowAdsface mShowAdsface = new ShowAdsface();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Requests both storage permissions under request code 10.
        PermissionUtils.askPermission(Menu_Activity.this, new String[]
                {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                , 10);
        // Both helpers are initialised here, before any later code in this screen reads Supporter
        // lists or paths.
        Supporter.initial(this);
        BitmapLoader.initial(this);

        RelativeLayout mRelativeLayout = (RelativeLayout) findViewById(R.id.ads);
        Display display = getWindowManager().getDefaultDisplay();
        // The display width in pixels is handed to banner3.
        int width = display.getWidth();
        mShowAdsface.banner3(mRelativeLayout, this, width);




        // In debug mode the same test path is added twice and the collage screen opens directly;
        // none of the grid, buttons or download below are set up.
        if (Supporter.IS_DEBUG_MODE){
            String path = Environment.getExternalStorageDirectory() + "/test.jpg";
            ArrayList<String> data = new ArrayList<String>();
            data.add(path);
            data.add(path);
            Intent mIntent = new Intent(Menu_Activity.this, PhotoCollage_Activity.class);
            mIntent.putStringArrayListExtra("data" , data);
            startActivity(mIntent);
            finish();
        }
        else {

            mMoreappGridView = (GridView) findViewById(R.id.hListview);

            // Grid positions index infoMoreappArrayListHome, the same list the adapter receives in
            // onPostExecute, so each tap opens the store page of the app drawn at that cell.
            mMoreappGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Uri uri = Uri.parse("market://details?id=" + Supporter.infoMoreappArrayListHome.get(i).getUrlapp());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(myAppLinkToMarket);
                    } catch (ActivityNotFoundException e) {

                    }
                }

            });

            // Only starts the download when an active network exists; otherwise it shows a toast
            // and the grid stays without an adapter.
            if (isNetworkConnected()) {
                new getDataMoreapp().execute();
            } else {
                Toast.makeText(Menu_Activity.this, "Not Connect Internet ", Toast.LENGTH_LONG).show();
            }


            photocollage_ImageView = (ImageView) findViewById(R.id.photocollage_Linearlayout);
            photocollage_ImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mIntent = new Intent(Menu_Activity.this, PhotoSelect_Activity.class);
                    startActivity(mIntent);
                    finish();
                }
            });




            mystudio_ImageView = (ImageView) findViewById(R.id.mystudio);
            mystudio_ImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mIntent = new Intent(Menu_Activity.this, MyStudioActivity.class);
                    startActivity(mIntent);
                    finish();
                }
            });

            mMoreImageView = (ImageView) findViewById(R.id.moreLinnelayout);
            // Opens the store page of the first entry in the full list, which is an entry the grid
            // never shows when the first JSON item is not installed.
            mMoreImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // An empty list, as before the download finishes or after it fails, makes the
                    // tap do nothing.
                    if (Supporter.infoMoreappArrayList.size() != 0){
                        Uri uri = Uri.parse("market://details?id=" + Supporter.infoMoreappArrayList.get(0).getUrlapp());
                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(myAppLinkToMarket);
                        } catch (ActivityNotFoundException e) {

                        }
                    }
                }
            });

        }

    }


    @Override
    public void onBackPressed() {
        // Back does not finish directly; it first shows the rating dialog.
        askToRateApp();
    }

    /**
     * Builds a dialog from an inflated layout that carries its own ad banner, and finishes the
     * activity whichever button is pressed.
     */
    private void askToRateApp() {

        final AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(this);
        dialogBuilder.setMessage("Do you want to ratings app !");
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_save, null);
        dialogBuilder.setView(dialogView);
        RelativeLayout adsRelativeLayout = (RelativeLayout) dialogView.findViewById(R.id.savedialog);
        mShowAdsface.banner2(adsRelativeLayout, Menu_Activity.this);

        dialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                // Points at this app's own store page, using its package name.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {

                }

                // Runs even when no store app was found, so "yes" always closes the screen.
                Menu_Activity.this.finish();
            }
        });

        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Menu_Activity.this.finish();
            }
        });
        dialogBuilder.show();

    }

    /**
     * Fetches the more-app list off the UI thread and fills the shared static lists with every app
     * that is not installed. An answer that holds "kenhs" replaces what an earlier run added.
     */
    class getDataMoreapp extends AsyncTask<String, Void, Void> {
        /**
         * Runs off the UI thread and writes only to the shared static lists and this activity's
         * fields; the adapter is built later in onPostExecute.
         */
        @Override
        protected Void doInBackground(String... params) {
            String url ="http://moreapps-host.example/moreapps";
            JsonData mParseJSON = new JsonData();
            moreappJson = mParseJSON.makeServiceCall(url, 1);
            try {
                JSONObject mJsonObject = new JSONObject(moreappJson);
                // The JSON object must hold a "kenhs" array of app entries.
                JSONArray jsonArray = mJsonObject.optJSONArray("kenhs");
                if (jsonArray != null) {
                    Supporter.infoMoreappArrayList.clear();
                    Supporter.infoMoreappArrayListHome.clear();
                }
                // Each entry must hold the keys name, hinhanh, group and stream. A missing key
                // makes getString throw, which drops to the catch and keeps only the entries added
                // before it.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonChildNode = jsonArray.getJSONObject(i);
                    name = jsonChildNode.getString("name");
                    hinhanh = jsonChildNode.getString("hinhanh");
                    // The group value is read but not stored; the read only checks that the key
                    // exists.
                    jsonChildNode.getString("group");
                    String stream = jsonChildNode.getString("stream");
                    // "stream" is a string that holds its own JSON array, and only its first
                    // element's "link" is used.
                    JSONArray streamArray = new JSONArray(stream);
                    link = streamArray.getJSONObject(0).getString("link");
                    InfoMoreapp infoMoreapp = new InfoMoreapp(name, hinhanh, link);
                    // link is treated as a package name, so apps already on the device are left
                    // out of both lists.
                    if (!appInstalledOrNot(link)) {   //neu ko cai dat moi add
                        Supporter.infoMoreappArrayList.add(infoMoreapp);
                        // Index 0 goes only to the full list. For example, with entries A, B and
                        // C, none installed, the full list is [A, B, C], the home grid is [B, C],
                        // and the "more" button opens A.
                        if (i != 0)
                            Supporter.infoMoreappArrayListHome.add(infoMoreapp);

                    }

                }
            } catch (Exception e) {
                Log.e("loi", "" + e);
            }
            return null;
        }

        /**
         * getPackageInfo throws NameNotFoundException for a package that is not installed, and
         * that exception is mapped to false.
         */
        private boolean appInstalledOrNot(String uri) {
            PackageManager packageManager = getPackageManager();
            boolean app_installed;
            try {
                packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
                app_installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                app_installed = false;
            }
            return app_installed;
        }

        /**
         * Runs on the UI thread after parsing and binds the home list to the grid, even when that
         * list is empty.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Adapter_Moreapp mAdapter_moreapp = new Adapter_Moreapp(Menu_Activity.this, Supporter.infoMoreappArrayListHome);
            mMoreappGridView.setAdapter(mAdapter_moreapp);

        }

    }

    /**
     * Counts any active network as connected, without checking whether it can actually reach the
     * internet.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

}

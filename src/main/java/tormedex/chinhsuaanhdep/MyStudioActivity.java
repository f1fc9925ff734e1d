/*
 * Shows the saved images as a grid: a background task lists the save directory into
 * listDirectionCurrent, and the adapter is bound once that task is done. Tapping an image opens
 * the share screen for its path in a cleared task, while back or the back icon returns to the
 * menu. Showing the screen also displays a banner and a full-screen ad.
 */
package tormedex.chinhsuaanhdep;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tormedex.chinhsuaanhdep.adapter.MyStudioAdapter;
import tormedex.chinhsuaanhdep.extend.Supporter;

import java.io.File;
import java.util.ArrayList;

public class MyStudioActivity extends AppCompatActivity {

    GridView gridView;
    /**
     * Filled by LoadFile in the background and read by the adapter and the click handler once the
     * task completes.
     */
    ArrayList<File> listDirectionCurrent = new ArrayList<File>();
    ShowAdsface mShowAdsface = new ShowAdsface();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mystudio);


        gridView = (GridView) findViewById(R.id.mystudio);

        // The root directory is passed through the constructor, and the execute argument list is
        // empty.
        new LoadFile(new File(Supporter.PATH_DIR_SAVES)).execute();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent t = new Intent(MyStudioActivity.this, Activity_SaveImage.class);
                t.putExtra("data",  listDirectionCurrent.get(position).getPath());
                // The flag pair clears the current task, so the share screen becomes its only
                // activity.
                t.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(t);
                finish();
            }
        });
        ImageView mImageView = (ImageView) findViewById(R.id.back);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(MyStudioActivity.this, Menu_Activity.class);
                startActivity(mIntent);
                finish();
            }
        });

        RelativeLayout adsRelativeLayout = (RelativeLayout) findViewById(R.id.ads);
        mShowAdsface.banner(adsRelativeLayout, this);

        mShowAdsface.showFullBanner(this);

    }



    @Override
    public void onBackPressed() {
        Intent mIntent = new Intent(MyStudioActivity.this, Menu_Activity.class);
        startActivity(mIntent);
        finish();
    }

    public class LoadFile extends AsyncTask<File, File, Void> {
        File root;

        public LoadFile(File file) {
            root = file;
        }

        @Override
        protected Void doInBackground(File... files) {
            try {
                // listFiles returns null when the path is not a readable directory, and in that
                // case the list stays empty.
                File[] fileArray = root.listFiles();
                int stt = 0;
                if (fileArray != null && fileArray.length > 0) {
                    // Walking the array backwards while inserting at a rising index reverses it:
                    // listFiles giving [a, b, c] yields [c, b, a].
                    for (int i = fileArray.length - 1; i >= 0; i--) {
                        listDirectionCurrent.add(stt, fileArray[i]);
                        stt++;
                    }
                }
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
                // Built on the UI thread after the background listing has finished filling the
                // list.
                MyStudioAdapter myStudioAdapter = new MyStudioAdapter(MyStudioActivity.this, R.layout.item_mystudio, listDirectionCurrent);
                gridView.setAdapter(myStudioAdapter);

        }
    }

}

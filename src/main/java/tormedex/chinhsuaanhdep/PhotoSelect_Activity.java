package tormedex.chinhsuaanhdep;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import tormedex.chinhsuaanhdep.adapter.Adapter_Album;
import tormedex.chinhsuaanhdep.adapter.Adapter_Gallery;
import tormedex.chinhsuaanhdep.adapter.Adapter_SelectImage_Horizontal_Listview;
import tormedex.chinhsuaanhdep.extend.Album;
import tormedex.chinhsuaanhdep.extend.PermissionUtils;
import tormedex.chinhsuaanhdep.extend.Supporter;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;

public class PhotoSelect_Activity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private GridView gridview;
    /**
     * MediaStore _ID of each image in the loaded album, index-aligned with arr_path. Both lists
     * are cleared and refilled in place by the loaders, and Adapter_Gallery is built over these
     * same list objects.
     */
    private ArrayList<Integer> arr_thumbnail = new ArrayList<>();
    private ArrayList<String> arr_path = new ArrayList<>();
    private ArrayList<String> arr_selected = new ArrayList<>();
    private TextView numberTextView;
    private TextView nameSelectTextView;
    private Adapter_Gallery adapter_gridview;
    private TextView nextTextView;
    ShowAdsface mShowAdsface = new ShowAdsface();

    /**
     * One Album per distinct bucket. loadAlbum replaces this list rather than clearing it, so only
     * adapters built after loadAlbum see the albums.
     */
    private ArrayList<Album> arr_album = new ArrayList<>();
    private Adapter_Album mAdapter_album;
    private Adapter_SelectImage_Horizontal_Listview mAdapter_selectImage_horizontal_listview;
    private HListView mSelectImageHListView;
    private RelativeLayout fragmentpicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photoselect);

        Supporter.initial(this);

        // loadAlbum must run before installView, because installView passes arr_album to
        // Adapter_Album and loadAlbum assigns a new list; in the other order the adapter would
        // keep the old empty list.
        loadAlbum();

        installView();
    }

    /**
     * Binds the header, grid and buttons, puts the album adapter on the grid and routes grid taps
     * to onItemClick.
     */
    private void installView() {


        numberTextView = (TextView) findViewById(R.id.numberTextview);
        nameSelectTextView = (TextView) findViewById(R.id.selectTextView);
        gridview = (GridView) findViewById(R.id.gridview);
        nextTextView = (TextView) findViewById(R.id.next_textView);



        // The grid starts in album mode (albumMode is 1), so onItemClick reads positions as
        // indexes into arr_album.
        mAdapter_album=new Adapter_Album(this,arr_album);

        gridview.setAdapter(mAdapter_album);

        gridview.setOnItemClickListener(this);

        ImageView mBackImageView = (ImageView) findViewById(R.id.back_imageView);
        RelativeLayout mRelativeLayout = (RelativeLayout) findViewById(R.id.ads);
        // Asks mShowAdsface to show a banner inside the ads layout.
        mShowAdsface.banner(mRelativeLayout, this);
        mBackImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // albumMode 0 means the grid shows one album's images. Back returns to the album
                // list and restores album mode. From the album list it leaves for Menu_Activity.
                if(albumMode==0){
                    nameSelectTextView.setText("Chose Album Picture");
                    mAdapter_album=new Adapter_Album(PhotoSelect_Activity.this,arr_album);

                    gridview.setAdapter(mAdapter_album);

                    gridview.setOnItemClickListener(PhotoSelect_Activity.this);
                    albumMode=1;
                }else {
                    Intent mIntent = new Intent(PhotoSelect_Activity.this,
                            Menu_Activity.class);
                    startActivity(mIntent);
                    finish();
                }
            }
        });

        nextTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Next does nothing but show a toast while no image is selected.
                if (arr_selected.size() == 0) {
                    Toast.makeText(PhotoSelect_Activity.this,
                            "Please Chose Picture Edit", Toast.LENGTH_LONG).show();
                } else {

                    Intent mIntent = new Intent(PhotoSelect_Activity.this,
                            PhotoCollage_Activity.class);
                    // The selected paths travel under the key "data", and finish() takes this
                    // screen off the back stack.
                    mIntent.putStringArrayListExtra("data", arr_selected);
                    startActivity(mIntent);
                    finish();
                }
            }
        });

        // The strip gets its adapter only when the first image is selected in onItemClick.
        mSelectImageHListView = (HListView) findViewById(R.id.select_horizontal_list);
    }

    /**
     * Loads every external image, ordered by _ID, into the two lists. It is reached only through
     * loadingTask when its argument is -1, and asks for storage permissions with request code 10
     * before the query.
     */
    private void loadImageFromSdcard() {
        PermissionUtils.askPermission(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,}, 10);

        String[] columns = {MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID};

        /** Creating the cursor for SDcard Image loading **/
        Cursor imagecursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
                null, MediaStore.Images.Media._ID);

        int image_column_index = imagecursor
                .getColumnIndex(MediaStore.Images.Media._ID);

        int count = imagecursor.getCount();

        arr_thumbnail.clear();
        arr_path.clear();

        // Rows are visited by position, so index i of arr_thumbnail and index i of arr_path come
        // from the same row.
        for (int i = 0; i < count; i++) {
            imagecursor.moveToPosition(i);
            int id = imagecursor.getInt(image_column_index);
            int data_comun_index = imagecursor
                    .getColumnIndex(MediaStore.Images.Media.DATA);

            arr_thumbnail.add(id);
            arr_path.add(imagecursor.getString(data_comun_index));

        }

        imagecursor.close();

    }

    /**
     * Groups all images by BUCKET_ID into albums. For rows whose buckets are 5, 5, 9 it builds two
     * Albums: bucket 5 with count 2, whose coverId is the _ID of the first bucket-5 row returned,
     * and bucket 9 with count 1. With no sort order, the cover is whichever row the provider
     * returns first.
     */
    private void loadAlbum() {

        String[] columns = new String[]{MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};

        Cursor imagecursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
                null, null);
        // When the query returns null, arr_album keeps its previous list, which is empty on first
        // launch.
        if (imagecursor != null) {
            ArrayList<Integer> ids = new ArrayList<>();
            arr_album = new ArrayList<>();
            while (imagecursor.moveToNext()) {

                Album album = new Album();

                int colid = imagecursor
                        .getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                album.Id = imagecursor.getInt(colid);
                // ids holds the bucket ids in the same order as arr_album, so
                // ids.indexOf(album.Id) gives that album's position.
                if (!ids.contains(album.Id)) {
                    colid = imagecursor
                            .getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    album.name = imagecursor.getString(colid);

                    colid = imagecursor
                            .getColumnIndex(MediaStore.Images.Media._ID);
                    album.coverId = imagecursor.getInt(colid);
                    album.count = 1;
                    arr_album.add(album);
                    ids.add(album.Id);
                } else {
                    arr_album.get(ids.indexOf(album.Id)).count++;
                }
            }
            imagecursor.close();
        }
    }

    /**
     * Like loadImageFromSdcard, but limited to images whose BUCKET_ID equals Id_Album. It refills
     * the same two lists in place.
     */
    private void loadImageFromAlbum(int Id_Album) {

        String[] columns = {MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID};

        String whereClause = MediaStore.Images.Media.BUCKET_ID + "=" + Id_Album;

    /* Creating the cursor for Folder Selected **/

        Cursor imagecursor = MediaStore.Images.Media.query(
                getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, whereClause, MediaStore.Images.Media._ID);

    /* Retrieving the column index for Image Id **/

        int image_column_index = imagecursor
                .getColumnIndex(MediaStore.Images.Media._ID);

    /* Retrieving the size of the cursor **/

        int count = imagecursor.getCount();

    /* Clearing the already created array **/

        arr_thumbnail.clear();
        arr_path.clear();

        for (int i = 0; i < count; i++) {
            imagecursor.moveToPosition(i);
            int id = imagecursor.getInt(image_column_index);
            int data_comun_index = imagecursor
                    .getColumnIndex(MediaStore.Images.Media.DATA);

            arr_thumbnail.add(id);
            arr_path.add(imagecursor.getString(data_comun_index));
        }

        imagecursor.close();

    }


    /**
     * 1 while the grid shows albums, 0 while it shows one album's images. loadingTask sets it to
     * 0, and the back icon sets it to 1.
     */
    private int albumMode=1;
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The album's bucket id goes to loadingTask, and the header changes at once while the
        // images load in the background.
        if (albumMode ==1) {
            new loadingTask().execute(arr_album.get(position).Id);
            nameSelectTextView.setText("Folder " + arr_album.get(position).name);

        } else {

            // At most nine selections: with eight selected a tap adds a ninth and shows "9/9", and
            // with nine selected a tap shows only the toast.
            if (arr_selected.size() < 9) {

                // The strip adapter is created when the list is empty and is bound to arr_selected
                // itself. Later taps only add to that list and notify the existing adapter.
                if (arr_selected.size() == 0) {
                    arr_selected.add("file://" + arr_path.get(position));
                    numberTextView.setText(arr_selected.size() + "/9");
                    mAdapter_selectImage_horizontal_listview = new Adapter_SelectImage_Horizontal_Listview(this,
                            arr_selected);
                    mSelectImageHListView.setAdapter(mAdapter_selectImage_horizontal_listview);
                } else {
                    arr_selected.add("file://" + arr_path.get(position));
                    numberTextView.setText(arr_selected.size() + "/9");
                    mAdapter_selectImage_horizontal_listview.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(PhotoSelect_Activity.this,
                        "Max Size Select", Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    /**
     * Shows a non-cancelable "Loading..." dialog, fills the image lists on a background thread,
     * then on the main thread swaps the grid to an Adapter_Gallery and sets albumMode to 0. The
     * grid keeps this activity as its click listener, so later taps index into arr_path.
     */
    private class loadingTask extends AsyncTask<Integer, Void, Void> {
        ProgressDialog dlg = new ProgressDialog(PhotoSelect_Activity.this);

        public loadingTask() {
            dlg.setMessage("Loading...");
            dlg.setCancelable(false);
        }

        @Override
        protected void onPreExecute() {
            dlg.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Integer... params) {
            // -1 loads every image, and any other value is treated as a bucket id.
            if (params[0] == -1) {
                loadImageFromSdcard();
            } else {
                loadImageFromAlbum(params[0]);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            dlg.dismiss();
            super.onPostExecute(result);

            adapter_gridview = new Adapter_Gallery(PhotoSelect_Activity.this,
                    arr_thumbnail, arr_path);

            gridview.setAdapter(adapter_gridview);

            albumMode=0;
        }
    }

    /**
     * The system back key always goes to Menu_Activity and finishes, even inside an album, unlike
     * the back icon, which first returns to the album list.
     */
    @Override
    public void onBackPressed() {

        Intent mIntent = new Intent(PhotoSelect_Activity.this,
                Menu_Activity.class);
        startActivity(mIntent);
        finish();
    }
}

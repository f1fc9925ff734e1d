/*
 * Shows one finished image and offers ways to share it or leave the screen. The file path arrives
 * as the "data" intent extra, is stored in imagePath, and is decoded into the square preview once
 * that view has been laid out. Three share buttons each show a full-screen ad and then send
 * imagePath out through an ACTION_SEND intent. The home, back, save and system-back actions start
 * another screen and then finish this one. A horizontal list of other apps sends each tap to that
 * app's store page.
 */
package tormedex.chinhsuaanhdep;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import tormedex.chinhsuaanhdep.extend.Adapter_Moreapp;
import tormedex.chinhsuaanhdep.extend.BitmapLoader;
import tormedex.chinhsuaanhdep.extend.SquareImageView;
import tormedex.chinhsuaanhdep.extend.Supporter;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

public class Activity_SaveImage extends AppCompatActivity {
    private static final int BACKGROUND_COLOR = Color.BLACK;

    /**
     * Holds the bitmap that the posted runnable decodes from imagePath.
     */
    private Bitmap mBitmap;
    ImageView backImageView;
    TextView homeTextView;
    HListView moreAppHListView;
    /**
     * Set inside the posted runnable, not directly in onCreate, and read by all three share
     * methods to build the stream URI.
     */
    String imagePath;
    /**
     * A single ad helper serves the banner here and the full-screen ad before each share.
     */
    ShowAdsface mShowAdsface = new ShowAdsface();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_saveimageview);
        moreAppHListView = (HListView) findViewById(R.id.moreApp_HlistView);

        RelativeLayout mRelativeLayout = (RelativeLayout) findViewById(R.id.ads);
        backImageView = (ImageView) findViewById(R.id.backsave_imageview);
        homeTextView = (TextView) findViewById(R.id.homeTextview);

        // Opens the menu and finishes, so this screen is not kept behind it.
        homeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(Activity_SaveImage.this, Menu_Activity.class);
                startActivity(mIntent);
                finish();
            }
        });
        // Returns to photo selection, again finishing this screen.
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(Activity_SaveImage.this, PhotoSelect_Activity.class);
                startActivity(mIntent);
                finish();
            }
        });

        mShowAdsface.banner(mRelativeLayout, this);

        final SquareImageView imageView = (SquareImageView) findViewById(R.id.imgview);
        // Posting defers the work until the view has been attached and measured, so the decode and
        // setImageBitmap run after the first layout pass.
        imageView.post(new Runnable() {
            @Override
            public void run() {


                imagePath = getIntent().getStringExtra("data");
                // A missing or empty extra shows a toast and leaves the preview blank; no bitmap
                // is loaded.
                if (imagePath != null && !imagePath.isEmpty()) {

                    mBitmap = BitmapLoader.loadBitmapFromFile(imagePath, 0, 0);
                    imageView.setImageBitmap(mBitmap);

                } else {
                    Toast.makeText(Activity_SaveImage.this, "File not found!", Toast.LENGTH_LONG).show();
                }
            }
        });

        ImageView mBtbFacebook = (ImageView) findViewById(R.id.button_facebook);
        ImageView mIntagram = (ImageView) findViewById(R.id.button_insta);
        ImageView mBtnMoreApp = (ImageView) findViewById(R.id.button_more);
        ImageView mBtnSaveApp = (ImageView) findViewById(R.id.button_save);
        // This only shows the toast and returns to the menu; the file at imagePath is the one
        // already loaded above.
        mBtnSaveApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Activity_SaveImage.this, "Save Picture Done", Toast.LENGTH_LONG).show();
                Intent mIntent = new Intent(Activity_SaveImage.this, Menu_Activity.class);
                startActivity(mIntent);
                finish();
            }
        });
        mBtbFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sharefacebook();     // share facebook
            }
        });
        mIntagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareIntagram(); //share intagram
            }
        });
        mBtnMoreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                callShareActivity(); //share via app chooser

            }
        });


        // The adapter and the click handler read the same shared list, so the clicked position i
        // indexes the entry that was drawn there.
        final Adapter_Moreapp mAdapter_moreapp = new Adapter_Moreapp(this, Supporter.infoMoreappArrayList);
        moreAppHListView.setAdapter(mAdapter_moreapp);
        moreAppHListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The market URI is the fixed prefix plus the entry's getUrlapp value; for
                // example, an entry holding "x.y" gives the store page with id "x.y".
                Uri uri = Uri.parse("market://details?id=" + Supporter.infoMoreappArrayList.get(i).getUrlapp());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // If no installed app can handle the market URI, the exception is caught and the
                // tap does nothing.
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {

                }
            }
        });

    }

    /**
     * Lets the user pick any app that accepts an image/png send through the system chooser, after
     * a full-screen ad.
     */
    private void callShareActivity() {
        mShowAdsface.showFullBanner(this);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/png");

        // Adding the storage location of the
        // file to be attached
        sharingIntent.putExtra
                (Intent.EXTRA_STREAM, Uri.parse("content://" + imagePath));

        // Calling the startActivity() and passing
        // the sharingIntent
        startActivity(Intent.createChooser(sharingIntent, "Share image using"));
    }


    /**
     * Sends the image straight to the one package named in setPackage, with no chooser, after a
     * full-screen ad.
     */
    private void sharefacebook() {
        mShowAdsface.showFullBanner(this);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://" + imagePath));
        shareIntent.setPackage("com.facebook.katana");
        startActivity(shareIntent);

    }

    private void shareIntagram() {
        mShowAdsface.showFullBanner(this);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setPackage("com.instagram.android");
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + imagePath));
        share.setType("image/*");

        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(Intent.createChooser(share, "Share image File"));

    }

    /**
     * System back goes to the menu and finishes, the same as the home text.
     */
    @Override
    public void onBackPressed() {
        Intent mIntent1 = new Intent(Activity_SaveImage.this, Menu_Activity.class);
        startActivity(mIntent1);
        finish();

    }


}

/*
 * Lists image files as grid items. Each call inflates item_mystudio only when no recycled view is
 * passed in, then decodes the file at that position into its square image view with 16 pixels of
 * padding on every side.
 */
package tormedex.chinhsuaanhdep.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import tormedex.chinhsuaanhdep.R;
import tormedex.chinhsuaanhdep.extend.SquareImageView;

import java.io.File;
import java.util.ArrayList;

public class MyStudioAdapter extends ArrayAdapter<File> {
    Activity mContext = null;
    ArrayList<File> myArray = null;
    SquareImageView mImageView;
    public MyStudioAdapter(Activity c, int layoutId, ArrayList<File> objects) {
        super(c, layoutId, objects);
        mContext = c;
        myArray = objects;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        if(v == null){
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.item_mystudio, null);
        }
        // mImageView is overwritten on each call, so after binding it only refers to the view of
        // the last row bound.
        mImageView = (SquareImageView) v.findViewById(R.id.iv_img);
        // The file is decoded with no sampling options, on every bind, even for recycled rows. If
        // decodeFile cannot decode the file, it returns null, which clears the image.
        Bitmap myBitmap = BitmapFactory.decodeFile(myArray.get(position).getPath());
        mImageView.setImageBitmap(myBitmap);
        mImageView.setPadding(16, 16, 16, 16);
        return v;
    }

}

/*
 * Shows the images of one album as square thumbnails, each looked up in MediaStore by the image id
 * at that position. The row count and each item come from arr_thumbnail. arr_path is stored but
 * not read here; the activity reads it by the same position when an item is tapped.
 */
package tormedex.chinhsuaanhdep.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import tormedex.chinhsuaanhdep.R;
import tormedex.chinhsuaanhdep.extend.SquareImageView;

import java.util.ArrayList;

public class Adapter_Gallery extends BaseAdapter {

  private Context _context;
  private int num;
  private LayoutInflater inflater;
  private ContentResolver resolver;
  private ArrayList<Integer> arr_thumbnail;
  private ArrayList<String> arr_path;

  public Adapter_Gallery(Context _context, ArrayList<Integer> arr_thumbnail, ArrayList<String> arr_path) {
    super();
    this._context = _context;
    this.arr_path = arr_path;
    this.arr_thumbnail = arr_thumbnail;
    this.resolver = _context.getContentResolver();
    inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  /**
   * The activity relies on this count matching arr_path's size, because it resolves a tapped
   * position through arr_path.
   */
  @Override public int getCount() {
    return arr_thumbnail.size();
  }

  @Override public Integer getItem(int position) {
    return arr_thumbnail.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {

    viewholder holder;
    if (null == convertView) {
      convertView = inflater.inflate(R.layout.item_gallery, null);
      holder = new viewholder();
      holder.imageview = (SquareImageView) convertView.findViewById(R.id.item_gallery_imgview);
      convertView.setTag(holder);
    } else {
      holder = (viewholder) convertView.getTag();
    }

    // getItem gives the image's MediaStore _ID, which selects the MINI_KIND thumbnail fetched on
    // this call.
    Bitmap bmp = MediaStore.Images.Thumbnails.getThumbnail(this.resolver, getItem(position),
        MediaStore.Images.Thumbnails.MINI_KIND, null);
    holder.imageview.setImageBitmap(bmp);

    return convertView;
  }

  private class viewholder {

    public SquareImageView imageview;
  }
}

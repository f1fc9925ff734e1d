/*
 * Shows a horizontal strip of images, each loaded asynchronously from a URI string by Universal
 * Image Loader. All constructors share the display options and list. The two-argument constructor
 * sets a square size from Supporter.convertToDp(110), and the other two constructors change
 * image_width and image_height after calling it. getView reuses the ImageView stored as the row's
 * tag and asks the shared loader to fill it.
 */
package tormedex.chinhsuaanhdep.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import tormedex.chinhsuaanhdep.R;
import tormedex.chinhsuaanhdep.extend.Supporter;

import java.util.ArrayList;

public class Adapter_Horizontal_Listview extends BaseAdapter {

  private final int MARGIN = Supporter.convertToDp(5);
  private Context mcontext;
  private LayoutInflater inflater;
  private ArrayList<String> data;
  private ImageLoadingListener listener;
  private DisplayImageOptions options;
  private int image_width, image_height;

  public Adapter_Horizontal_Listview(Context mcontext, ArrayList<String> arr_imgPath) {
    super();
    this.mcontext = mcontext;
    this.inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.data = arr_imgPath;
    // ic_launcher is shown while an image loads, when the URI is empty and when loading fails.
    // Decoded images are kept in memory.
    this.options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.mipmap.ic_launcher)
        .showImageOnFail(R.mipmap.ic_launcher)
        .showStubImage(R.mipmap.ic_launcher)
        .cacheInMemory(true)
        .build();
    this.image_width = Supporter.convertToDp(110);
    this.image_height = image_width;
  }

  /**
   * @param sizeInDp dp
   */
  public Adapter_Horizontal_Listview(Context mcontext, ArrayList<String> arr_imgPath, int sizeInDp) {
    // Runs the base constructor first, then replaces its 110 size with sizeInDp passed through
    // Supporter.convertToDp, keeping the image square.
    this(mcontext, arr_imgPath);
    this.image_width = Supporter.convertToDp(sizeInDp);
    this.image_height = image_width;
  }

  /**
   * @param width width px
   * @param height height px
   */
  public Adapter_Horizontal_Listview(Context mcontext, ArrayList<String> arr_imgPath, int width,
      int height) {
    // Runs the base constructor first, then stores width and height as given, with no conversion.
    this(mcontext, arr_imgPath);
    this.image_height = height;
    this.image_width = width;
  }

  @Override public int getCount() {
    return data.size();
  }

  @Override public String getItem(int position) {
    return data.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ImageView iv;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_horizontal_listview, null);
      iv = (ImageView) convertView.findViewById(R.id.item_horizontal_listview_ivContent);
      // The tag is the ImageView itself, not a holder object, so a recycled row is cast straight
      // back to ImageView.
      convertView.setTag(iv);
    } else {
      iv = (ImageView) convertView.getTag();
    }

    if (iv == null) Log.d("", "getView: ");

    ImageLoader loader = ImageLoader.getInstance();

    // The shared loader is initialised with the default configuration for this context on each
    // bind, before the display call.
    loader.init(ImageLoaderConfiguration.createDefault(mcontext));

    // displayImage loads the string at this position as an image URI into iv, using the
    // placeholder and cache options above.
    loader.displayImage(this.getItem(position), iv, options);

    return convertView;
  }
}

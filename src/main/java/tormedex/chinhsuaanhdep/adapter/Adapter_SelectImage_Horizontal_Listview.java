/*
 * Shows the selected images in a horizontal strip, each with a remove button. The data list is the
 * same list object the caller passes in, so a removal here also changes the caller's list. Images
 * load asynchronously through Universal Image Loader with the same placeholder and memory-cache
 * options as the other strip adapter. Each row's remove button is bound once, when the row is
 * inflated, and reads its target position from its tag, which every bind updates.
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
import tormedex.chinhsuaanhdep.extend.SquareImageView;
import tormedex.chinhsuaanhdep.extend.Supporter;
import tormedex.chinhsuaanhdep.listitem.IOnHorizontalListItemImageSelect;

import java.util.ArrayList;

public class Adapter_SelectImage_Horizontal_Listview extends BaseAdapter
    implements IOnHorizontalListItemImageSelect {

  private final int MARGIN = Supporter.convertToDp(5);
  private Context mcontext;
  private LayoutInflater inflater;
  private ArrayList<String> data;
  private ImageLoadingListener listener;
  private DisplayImageOptions options;
  private int image_width, image_height;

  /**
   * The caller's list is kept as given, so adding to it from outside and calling
   * notifyDataSetChanged refreshes the strip.
   */
  public Adapter_SelectImage_Horizontal_Listview(Context mcontext, ArrayList<String> arr_imgPath) {
    super();
    this.mcontext = mcontext;
    this.inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.data = arr_imgPath;
    this.options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.mipmap.ic_launcher)
        .showImageOnFail(R.mipmap.ic_launcher)
        .showStubImage(R.mipmap.ic_launcher)
        .cacheInMemory(true)
        .build();
    this.image_width = Supporter.convertToDp(110);
    this.image_height = image_width;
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

  /**
   * The remove listener is attached only when a row is first inflated. Each bind writes the
   * current position into the button's tag, so a row built for position 0 and reused for position
   * 3 removes entry 3 when tapped.
   */
  @Override public View getView(final int position, View convertView, ViewGroup parent) {

    SquareImageView iv = null;
    if (convertView == null) {
      try {
        convertView = inflater.inflate(R.layout.item_selectpicture, null);
        iv = (SquareImageView) convertView.findViewById(R.id.item_select_imgview);

        ImageView removeImage = (ImageView) convertView.findViewById(R.id.remove_imageView2);

        removeImage.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Skips removal when the list is already empty. Otherwise it removes the entry whose
            // position the button holds from its latest bind and refreshes the strip.
            if (data.size() != 0) {
              // The tag holds the Integer position from the latest bind, so the cast unboxes it
              // and the int overload of remove deletes by index, not by value.
              data.remove((int) v.getTag());
              notifyDataSetChanged();
            }
          }
        });
        // The row's tag is the SquareImageView, so a recycled row is cast straight back to it.
        convertView.setTag(iv);
      } catch (Exception e) {

      }
    } else {
      iv = (SquareImageView) convertView.getTag();
    }

    if (iv == null) Log.d("", "getView: ");
    // The tag must be refreshed on every bind, recycled or new, or the button would remove the
    // entry of the row's earlier position.
    convertView.findViewById(R.id.remove_imageView2).setTag(position);

    ImageLoader loader = ImageLoader.getInstance();

    // The shared loader is initialised with the default configuration before each display call, as
    // in Adapter_Horizontal_Listview.
    loader.init(ImageLoaderConfiguration.createDefault(mcontext));

    loader.displayImage(this.getItem(position), iv, options);

    return convertView;
  }

  @Override public void onRemoveImageSelected(int number, Object... obj) {

  }
}

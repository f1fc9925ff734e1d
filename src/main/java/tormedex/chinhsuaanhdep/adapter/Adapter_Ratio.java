/*
 * Lists ratio labels as plain text, one row per string. Recycled rows keep their TextView in a
 * view holder, so each bind only sets the text.
 */
package tormedex.chinhsuaanhdep.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import tormedex.chinhsuaanhdep.R;

import java.util.ArrayList;

public class Adapter_Ratio extends BaseAdapter {

  private Context _context;
  private int num;
  private LayoutInflater inflater;
  private ContentResolver resolver;
  private ArrayList<String> arr_ratio;

  /**
   * The context's content resolver is stored, but the rows use only the inflater and the list of
   * labels.
   */
  public Adapter_Ratio(Context _context, ArrayList<String> arr_ratio) {
    super();
    this._context = _context;
    this.arr_ratio = arr_ratio;
    this.resolver = _context.getContentResolver();
    inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override public int getCount() {
    return arr_ratio.size();
  }

  @Override public String getItem(int position) {
    return arr_ratio.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {

    viewholder holder;
    // Inflates a new row only when no recycled view is given, and stores its holder as the view's
    // tag.
    if (null == convertView) {
      convertView = inflater.inflate(R.layout.item_ratio, null);
      holder = new viewholder();
      holder.mTextView = (TextView) convertView.findViewById(R.id.item_ratio_textview);
      convertView.setTag(holder);
    } else {
      holder = (viewholder) convertView.getTag();
    }
    // The label is shown as is.
    holder.mTextView.setText(arr_ratio.get(position));

    return convertView;
  }

  private class viewholder {

    public TextView mTextView;
  }
}

/*
 * Lists font file names, drawing each name in its own typeface loaded from the app's assets under
 * "fonts/". A recycled row keeps its TextView in a view holder, so only the text and typeface
 * change on each bind.
 */
package tormedex.chinhsuaanhdep.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import tormedex.chinhsuaanhdep.R;

import java.util.ArrayList;

public class Adaper_Font extends BaseAdapter {

	private Context _context;
	private int num;
	private LayoutInflater inflater;
	private ContentResolver resolver;
	private ArrayList<String> arr_path;

	public Adaper_Font(Context _context, ArrayList<String> arr_path) {
		super();
		this._context = _context;
		this.arr_path = arr_path;
		this.resolver=_context.getContentResolver();
		inflater = (LayoutInflater) _context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return arr_path.size();
	}

	@Override
	public String getItem(int position) {
		return arr_path.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when no recycled view is given, and its holder is stored as
		// the view's tag for reuse.
		viewholder holder;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.item_font, null);
			holder = new viewholder();
			holder.mTextView = (TextView) convertView
					.findViewById(R.id.textview);
			convertView.setTag(holder);
		} else {
			holder = (viewholder) convertView.getTag();
		}
		holder.mTextView.setText(arr_path.get(position));

		// The list entry is a file name relative to the fonts folder, so "a.ttf" is loaded from
		// "fonts/a.ttf". The typeface is created again from assets on every bind.
		Typeface externalFont = Typeface.createFromAsset(_context.getAssets(), "fonts/" + arr_path.get(position));

		holder.mTextView.setTypeface(externalFont);

		return convertView;
	}

	private class viewholder {

		public TextView mTextView;
	}
}

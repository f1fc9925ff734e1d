/*
 * Shows one thumbnail per album in the album grid, using each Album's coverId as the MediaStore
 * image id. Only the cover image is bound; this adapter does not show the album's name or count.
 */
package tormedex.chinhsuaanhdep.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import tormedex.chinhsuaanhdep.R;
import tormedex.chinhsuaanhdep.extend.Album;

import java.util.ArrayList;

public class Adapter_Album extends BaseAdapter{
	private Context mcontext;
	private LayoutInflater inflater;

	private ArrayList<Album> arr_albums;

	public Adapter_Album(Context mcontext, ArrayList<Album> arr_albums) {
		this.mcontext = mcontext;
		this.arr_albums = arr_albums;
		inflater = (LayoutInflater) this.mcontext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return arr_albums.size();
	}

	@Override
	public Album getItem(int position) {
		return arr_albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewholder holder;

		// Recycled views keep their ImageView in a view holder, so only the bitmap is replaced on
		// each bind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_albumpicture, null);
			holder = new viewholder();
			holder.imgview = (ImageView) convertView
					.findViewById(R.id.item_album_imgview);
			convertView.setTag(holder);
		} else {
			holder = (viewholder) convertView.getTag();
		}

		Album album=getItem(position);
		// Fetches the MINI_KIND thumbnail for the album's cover image from MediaStore on the
		// calling thread, which for getView is the UI thread.
		Bitmap bmp = MediaStore.Images.Thumbnails.getThumbnail(mcontext.getContentResolver(),album.coverId, MediaStore.Images.Thumbnails.MINI_KIND, null);

		holder.imgview.setImageBitmap(bmp);
		return convertView;
	}

	private class viewholder{
		public ImageView imgview;
	}
}

/*
 * Feeds a list or grid with one inflated item_moreapp cell per InfoMoreapp entry, showing the
 * entry's name and an icon fetched from its image URL. getView reuses a recycled cell when it is
 * given one, sets the name through getItem, then hands the icon to the shared ImageLoader
 * singleton. That singleton keeps loaded images in memory. It shows the launcher icon while an
 * image loads, when the load fails and when the URL is empty.
 */
package tormedex.chinhsuaanhdep.extend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import tormedex.chinhsuaanhdep.R;

import java.util.ArrayList;

/**
 * One cell per app: its icon, loaded from urlimage through Universal Image Loader, and its name.
 * The list is the caller's own, not a copy.
 */
public class Adapter_Moreapp extends BaseAdapter {
    private Context mcontext;
    private LayoutInflater inflater;
    private ArrayList<InfoMoreapp> data;
    private DisplayImageOptions options;

    public Adapter_Moreapp(Context mcontext, ArrayList<InfoMoreapp> data) {
        this.mcontext = mcontext;
        this.data = data;
        this.inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because the launcher icon fills all three cases, a recycled cell shows that icon instead
        // of its previous icon while the new image loads.
        this.options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.mipmap.ic_launcher)
                .showImageOnFail(R.mipmap.ic_launcher)
                .showImageOnLoading(R.mipmap.ic_launcher)
                .cacheInMemory(true)
                .build();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public InfoMoreapp getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id only matches its item while the list stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_moreapp, parent, false);
        ImageView icon = (ImageView) convertView.findViewById(R.id.item_moreapp_icon);
        TextView name = (TextView) convertView.findViewById(R.id.item_moreapp_name);
        name.setText(getItem(position).getNameapp());

        ImageLoader loader = ImageLoader.getInstance();
        // displayImage needs an initialised singleton, and init runs here on every call with the
        // default configuration for this context.
        loader.init(ImageLoaderConfiguration.createDefault(mcontext));
        loader.displayImage(getItem(position).getUrlimage(), icon, options);
        return convertView;
    }
}

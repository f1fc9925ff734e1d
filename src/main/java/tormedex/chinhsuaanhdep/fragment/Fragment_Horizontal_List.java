/*
 * Fills one horizontal list with image paths of a chosen kind (frames, stickers, cat faces,
 * backgrounds or effects) and reports taps to an IOnHorizontalListItemSelected listener. The kind
 * comes from a static selector in onStart or from onCommandReceived. Both set loadingType and call
 * a loader that refills arr_image_paths in place and notifies the adapter. onItemClick then reads
 * loadingType to turn the tapped path into the value passed on, so loadingType, the path list and,
 * for frames, arr_frames must describe the same content.
 */
package tormedex.chinhsuaanhdep.fragment;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tormedex.chinhsuaanhdep.R;
import tormedex.chinhsuaanhdep.adapter.Adapter_Horizontal_Listview;
import tormedex.chinhsuaanhdep.collage_processing.FrameUtils;
import tormedex.chinhsuaanhdep.collage_processing.IF_Frame_Info;
import tormedex.chinhsuaanhdep.extend.IActivityCommand;
import tormedex.chinhsuaanhdep.extend.Supporter;
import tormedex.chinhsuaanhdep.listitem.IOnHorizontalListItemSelected;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.io.IOException;
import java.util.ArrayList;

public class Fragment_Horizontal_List extends Fragment implements IActivityCommand, AdapterView.OnItemClickListener {

    private Context mContext = null;
    private HListView lv_content;
    private AssetManager assetmanager = null;

    /**
     * Prefixes joined to file names listed from the asset folders named by the TAG_ constants; the
     * resulting strings are what the adapter receives and what taps report.
     */
    private final String PATH_STICKER = "assets://stickers/";
    private final String PATH_FRAME = "assets://frames/";
    private final String PATH_BACKGROUND = "assets://background/";
    private final String PATH_CATFACE = "assets://facecat/";
    private final String PATH_EFFECT = "assets://effect/";

    private final String TAG_STICKER = "stickers";
    private final String TAG_CATFACE = "facecat";
    private final String TAG_FRAME = "frames";
    private final String TAG_BACKGROUND = "background";
    private final String TAG_EFFECT = "effect";

    private Adapter_Horizontal_Listview adapter_image;
    private ArrayList<String> arr_image_paths = new ArrayList<>();
    /**
     * Filled only by loadFrame; while frames are shown its indices match arr_image_paths, which
     * onItemClick relies on.
     */
    private ArrayList<IF_Frame_Info> arr_frames = new ArrayList<>();

    /**
     * Decides how onItemClick reads a tap, so it must match what is currently loaded.
     */
    private int loadingType = Supporter.COMMAND_FRAME;

    private IOnHorizontalListItemSelected listener;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_horizontal_list, container, false);
        mContext = this.getContext();

        assetmanager = mContext.getAssets();
        // The adapter gets the same list object that the loaders clear and refill, so they must
        // change that list rather than assign a new one.
        adapter_image = new Adapter_Horizontal_Listview(mContext, arr_image_paths, 80);
        lv_content = (HListView) layout.findViewById(R.id.frag_horizontal_list_lvContent);
        lv_content.setOnItemClickListener(this);
        lv_content.setAdapter(adapter_image);
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Values other than 0, 1, 2, 3 and 5 leave both loadingType and the list as they were.
            switch (Supporter.CHECKSELECTHLLISTVUEW) {
                case 0:
                    loadingType = Supporter.COMMAND_FRAME;
                    loadFrame();
                    break;
                case 1:
                    loadingType = Supporter.COMMAND_STICKER;
                    loadSticker();
                    break;
                case 5:
                    loadingType = Supporter.COMMAND_CATFACE;
                    loadCatFace();
                    break;
                case 2:
                    loadingType = Supporter.COMMAND_BG;
                    loadBackground();
                    break;
                case 3:
                    loadingType = Supporter.COMMAND_EFFECT;
                    loadEffect();
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
            Log.d("test_fragment_start", e.getMessage());
        }
    }

    @Override
    public void onCommandReceived(int commandCode, Object... args) throws IOException {
        // loadingType changes even for a code that no case handles, while the list keeps its old
        // content.
        loadingType = commandCode;
        switch (commandCode) {
            case Supporter.COMMAND_STICKER:
                loadSticker();
                break;
            case Supporter.COMMAND_FRAME:
                // For COMMAND_FRAME the caller must pass an int as the first extra argument, or
                // the array access or cast throws.
                int frame_id = (int) args[0];
                loadFrame();
                break;
            case Supporter.COMMAND_BG:
                loadBackground();
                break;
            case Supporter.COMMAND_CATFACE:
                loadCatFace();
                break;
            case Supporter.COMMAND_EFFECT:
                loadEffect();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A listener must have been set with setItemSelectedListener before any tap is handled.
        String path = arr_image_paths.get(position);
        // Empty paths are ignored and nothing is reported.
        if (!path.equalsIgnoreCase("")) {
            if (loadingType == Supporter.COMMAND_BG) {
                if (position == 0)
                    path = "";
                else if (position == 1)
                    path = "color";
                else
                    path = path.replace("demo_", "");
                listener.onEffectSelected(loadingType, path);
            } else if (loadingType == Supporter.COMMAND_FRAME) {
                // The frame ID comes from arr_frames at the same index and is passed on as an
                // extra argument.
                float frameID = arr_frames.get(position).getFrameID();
                listener.onEffectSelected(loadingType, path, frameID);
            } else if (loadingType == Supporter.COMMAND_STICKER) {
                listener.onEffectSelected(loadingType, path);
            } else if (loadingType == Supporter.COMMAND_EFFECT) {
                // Position 0 is the fixed entry loadEffect puts first, so it reports an empty
                // path.
                if (position == 0)
                    path = "";
                else
                    path = path.replace("demo_", "");
                listener.onEffectSelected(loadingType, path);
            } else if (loadingType == Supporter.COMMAND_CATFACE) {
                listener.onEffectSelected(loadingType, path);
            }
        }
    }

    public void setItemSelectedListener(IOnHorizontalListItemSelected listener) {
        this.listener = listener;
    }

    private void loadFrame() throws IOException {
        arr_image_paths.clear();
        // arr_frames is replaced by the list FrameUtils returns, then each frame's image path is
        // copied in the same order.
        arr_frames = FrameUtils.getInstance().getListOfFrame();
        for (int idx = 0, range = arr_frames.size(); idx < range; idx++) {
            arr_image_paths.add(arr_frames.get(idx).getFrameImagePath());
        }

        adapter_image.notifyDataSetChanged();
    }

    private void loadSticker() throws IOException {
        // Any failure, such as listing the folder, is logged; the list stays as far as it was
        // filled and the adapter is not notified.
        try {
            arr_image_paths.clear();
            for (String sticker : assetmanager.list(TAG_STICKER)) {
                arr_image_paths.add(PATH_STICKER + sticker);
            }
            adapter_image.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("Hihi", "" + e);
        }
    }

    private void loadCatFace() throws IOException {
        try {
            arr_image_paths.clear();
            for (String fileName : assetmanager.list(TAG_CATFACE)) {
                arr_image_paths.add(PATH_CATFACE + fileName);
            }
            adapter_image.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("Hihi", "" + e);
        }
    }

    private void loadBackground() throws IOException {
        try {
            arr_image_paths.clear();
            // The two fixed entries always come first and are skipped when listed again, so each
            // appears once and positions 0 and 1 keep their meaning in onItemClick; errors are
            // dropped silently.
            arr_image_paths.add(PATH_BACKGROUND + "demo_no_background.png");
            arr_image_paths.add(PATH_BACKGROUND + "icon_color.png");
            for (String fileName : assetmanager.list(TAG_BACKGROUND)) {
                if (fileName.equals("demo_no_background.png") || fileName.equals("icon_color.png"))
                    continue;
                arr_image_paths.add(PATH_BACKGROUND + fileName);
            }
            adapter_image.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    private void loadEffect() throws IOException {
        try {
            arr_image_paths.clear();
            // One fixed entry comes first and is skipped in the listing, so position 0 stays the
            // entry that reports an empty path in onItemClick.
            arr_image_paths.add(PATH_EFFECT + "demo_no_image.png");
            for (String fileName : assetmanager.list(TAG_EFFECT)) {
                if (fileName.equals("demo_no_image.png"))
                    continue;
                arr_image_paths.add(PATH_EFFECT + fileName);
            }
            adapter_image.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }
}

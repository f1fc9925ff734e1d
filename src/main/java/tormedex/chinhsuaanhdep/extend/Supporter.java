/*
 * Process-wide static settings: border, request and command codes, screen sizes, storage paths, a
 * colour palette, ratio labels and the font list. initial must run with a Context before
 * convertToDp, convertToSp or any path or screen-size field is used. It fills the display metrics,
 * sizes and paths, and until then VALUE_DISPLAY_METRIC is null. initial also copies the file names
 * in the assets fonts folder into ARR_FONT. Finally it creates the root and saves directories on
 * external storage.
 */
package tormedex.chinhsuaanhdep.extend;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

/**
 * +------------------------------------------------------------------------------------------------+<br/>
 * Current class provides some memory constants.<br/>
 * +------------------------------------------------------------------------------------------------+
 */
public class Supporter {
    /**
     * Border shape codes 0 to 4. VALUE_BORDER_SELECTED holds one of them and starts at normal.
     */
    public final static int VALUE_BORDER_NORMAL = 0;
    public final static int VALUE_BORDER_CIRCLE = 4;
    public final static int VALUE_BORDER_CLIP_TOPDOWN = 3;
    public final static int VALUE_BORDER_CLIP_SIDES = 2;
    public final static int VALUE_BORDER_ROUNDCORNERS = 1;

    /**
     * Border style codes. VALUE_BORDER_STYLE holds one of them and starts at white.
     */
    public final static int VALUE_BORDER_STYLE_WHITE = 1;
    public final static int VALUE_BORDER_STYLE_GRAY = 2;
    public final static int VALUE_BORDER_STYLE_MAGENTA = 3;

    /**
     * Request codes; each value is distinct so results can be told apart.
     */
    public final static int REQUEST_WELCOME = 7;
    public final static int REQUEST_FRAME = 6;
    public final static int REQUEST_STICKER = 5;
    public final static int REQUEST_CAMERA = 1;
    public final static int REQUEST_GALLERY = 0;

    public final static String VALUE_APPLICATION_NAME = "Grid_Photo";

    /**
     * initial does not set these four, so they hold 0 until they are assigned.
     */
    public static float RATIO_SCALED_WIDTH;
    public static float RATIO_SCALED_HEIGHT;
    public static float SIZE_PATTERN_WIDTH;
    public static float SIZE_PATTERN_HEIGHT;

    public final static int VALUE_API_VERSION = Build.VERSION.SDK_INT;
    /**
     * Null until initial runs; convertToDp and convertToSp read it directly.
     */
    public static DisplayMetrics VALUE_DISPLAY_METRIC = null;
    public static String VALUE_PACKAGE_NAME = "";
    public final static Boolean IS_DEBUG_MODE = false;
    /**
     * A raw value, not scaled by screen density.
     */
    public static int VALUE_MARGIN_SMALL = 5;
    public static ArrayList<InfoMoreapp> infoMoreappArrayList = new ArrayList<>();
    public static ArrayList<InfoMoreapp> infoMoreappArrayListHome = new ArrayList<>();
    public static int CHECKSELECTHLLISTVUEW = 0;

    public static int VALUE_BORDER_SELECTED = Supporter.VALUE_BORDER_NORMAL;
    public static int VALUE_BORDER_WIDTH = 0;
    /**
     * Black, the same as the first palette entry.
     */
    public static int VALUE_BORDER_COLOR = Color.parseColor("#000000");
    public static int VALUE_BORDER_STYLE = Supporter.VALUE_BORDER_STYLE_WHITE;

    public static boolean IS_SHADER_USING = false;

    private static String PATH_FONT = "assets://fonts/";
    public static String PATH_DIR_ROOT = "";
    public static String PATH_DIR_SAVES = "";
    public static String PATH_TEMPORARY_PICTURE = "";

    /**
     * Of these, initial sets only the SIZE_MAXIMUM and SIZE_SCREEN pairs, both to the full pixel
     * size of the display.
     */
    public static int SIZE_MAXIMUM_FRAME_WIDTH;
    public static int SIZE_MAXIMUM_FRAME_HEIGHT;
    public static int SIZE_FRAME_WIDTH;
    public static int SIZE_FRAME_HEIGHT;
    public static int SIZE_MAXIMUM_WIDTH;
    public static int SIZE_MAXIMUM_HEIGHT;
    public static int SIZE_SCREEN_WIDTH;
    public static int SIZE_SCREEN_HEIGHT;

    /**
     * Command codes; the values 2 and 3 are not assigned here.
     */
    public static final int COMMAND_FRAME = 0;
    public static final int COMMAND_STICKER = 1;
    public static final int COMMAND_BG = 4;
    public static final int COMMAND_CATFACE = 5;
    public static final int COMMAND_EFFECT = 6;

    public static ArrayList<Info_Frame_Item> ARR_FRAME_COLLECTION = new ArrayList<>();
    public static ArrayList<String> ARR_FONT = new ArrayList<>();

    /**
     * 61 hex colour strings in a form Color.parseColor accepts, starting with black.
     */
    public static final String[] ARR_COLOR_COLLECTION = {
            "#000000", "#FFBF00", "#9966CC", "#7FFFD4", "#007FFF",
            "#F5F5DC", "#3D2B1F", "#0000FF", "#964B00", "#FF4D00",
            "#BF00BF", "#F0DC82", "#CC5500", "#C41E3A", "#960018",
            "#ACE1AF", "#DE3163", "#007BA7", "#7FFF00", "#0047AB",
            "#B87333", "#FF7F50", "#FFFDD0", "#DC143C", "#00FFFF",
            "#50C878", "#FFD700", "#808080", "#00FF00", "#DF73FF",
            "#4B0082", "#00A86B", "#C3B091", "#E6E6FA", "#CCFF00",
            "#FF00FF", "#800000", "#993366", "#c8a2c8", "#000080",
            "#CC7722", "#808000", "#FF7F00", "#DA70D6", "#FFE5B4",
            "#CCCCFF", "#FFC0CB", "#660066", "#003399", "#CC8899",
            "#660099", "#FF0000", "#FF8C69", "#FF2400", "#704214",
            "#C0C0C0", "#D2B48C", "#008080", "#30D5C8", "#40826D",
            "#FFFF00"
    };
    /**
     * The reference is final, but initial clears and refills the contents. Each entry is a
     * width:height label.
     */
    public static final ArrayList<String> ARR_RATIO = new ArrayList<>();

    /**
     * Creates the directory if it does not exist yet.
     */
    private static void initDirectory(String _path) {
        File mFolder = new File(_path);
        // mkdir creates only the last path segment. That is why initial creates PATH_DIR_ROOT
        // before PATH_DIR_SAVES.
        if (!mFolder.exists()) {
            mFolder.mkdir();
        }
    }

    /**
     * Each call fills ARR_RATIO and ARR_FONT anew.
     */
    public static void initial(Context mContext) {
        // The package name becomes the folder name under external storage, in the paths below.
        VALUE_PACKAGE_NAME = mContext.getPackageName();
        VALUE_DISPLAY_METRIC = mContext.getResources().getDisplayMetrics();
        // The chained assignment sets the screen and maximum sizes to the same pixel values.
        SIZE_SCREEN_WIDTH = SIZE_MAXIMUM_WIDTH = VALUE_DISPLAY_METRIC.widthPixels;
        SIZE_SCREEN_HEIGHT = SIZE_MAXIMUM_HEIGHT = VALUE_DISPLAY_METRIC.heightPixels;

        // For a package p, the root is <storage>/p/, saves go to <storage>/p/saves/ and the
        // temporary picture is <storage>/p/ap_temp.png.
        PATH_DIR_ROOT = Environment.getExternalStorageDirectory() + "/" + VALUE_PACKAGE_NAME + "/";
        PATH_DIR_SAVES = PATH_DIR_ROOT + "saves/";
        PATH_TEMPORARY_PICTURE = PATH_DIR_ROOT + "ap_temp.png";
        // Clearing first keeps repeated calls to initial from adding the labels twice.
        ARR_RATIO.clear();
        ARR_RATIO.add("1:1");
        ARR_RATIO.add("2:3");
        ARR_RATIO.add("3:4");
        ARR_RATIO.add("4:3");
        ARR_RATIO.add("2:1");
        ARR_RATIO.add("1:2");

        // Must come after the display metrics are set. At density 2.0 this gives (int)(10 + 0.5) =
        // 10 pixels.
        VALUE_BORDER_WIDTH = convertToDp(5);

        // Fonts are listed before the directories are created. A failure here is only logged, so
        // setup still continues.
        loadFonts(mContext);
        // Tao thu muc chua anh neu chua co
        initDirectory(PATH_DIR_ROOT);
        initDirectory(PATH_DIR_SAVES);
    }

    private static void loadFonts(Context mContext) {
        try {
            // Lists the file names under assets/fonts. The clear comes after a successful listing,
            // so if listing throws, the previous ARR_FONT is kept.
            String[] list = mContext.getAssets().list("fonts");
            ARR_FONT.clear();
            for (String fileName : list) {
                ARR_FONT.add(fileName);
            }
        } catch (Exception e) {
            // The exception is logged and swallowed, so the caller never sees it.
            Log.e("Hihi", "" + e);
        }

    }

    public static int convertToDp(float pixels) {
        // Multiplies by density, so the input is scaled from dp to pixels and rounded to nearest
        // for positive values. At density 1.5, an input of 5 gives (int)(7.5 + 0.5) = 8.
        return (int) (VALUE_DISPLAY_METRIC.density * pixels + 0.5f);
    }

    public static float convertToSp(float pixels) {
        // scaledDensity includes the user's font scale. The result is not rounded, so 14 at 2.0
        // gives 28.0.
        return pixels * VALUE_DISPLAY_METRIC.scaledDensity;
    }

}

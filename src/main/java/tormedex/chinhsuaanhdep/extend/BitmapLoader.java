package tormedex.chinhsuaanhdep.extend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the bitmaps the collage needs from files, assets and resources. initial() keeps the
 * application context that asset and resource loads read through. A source that can't be read
 * gives null.
 */
public class BitmapLoader {
    private static final String PREFIX_FILE = "file://";
    private static final String PREFIX_ASSET = "assets://";

    private static Context mContext;

    public static void initial(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Takes a plain path or a "file://" one. With a width and height above 0 the photo is scaled,
     * keeping its proportions, until it just covers that size; otherwise it keeps its own size.
     */
    public static Bitmap loadBitmapFromFile(String path, int width, int height) {
        if (path.startsWith(PREFIX_FILE))
            path = path.substring(PREFIX_FILE.length());
        return scaleToCover(BitmapFactory.decodeFile(path), width, height);
    }

    /**
     * Takes an "assets://folder/name" path or one relative to the assets root. A size above 0
     * scales it to cover a square of that side.
     */
    public static Bitmap loadBitmapFromAsset(String path, int size) {
        if (path.startsWith(PREFIX_ASSET))
            path = path.substring(PREFIX_ASSET.length());
        try (InputStream in = mContext.getAssets().open(path)) {
            return scaleToCover(BitmapFactory.decodeStream(in), size, size);
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap loadBitmapFromResource(int resId, int width, int height) {
        return scaleToCover(BitmapFactory.decodeResource(mContext.getResources(), resId), width, height);
    }

    /**
     * A new mirrored copy: top to bottom when vertical, left to right otherwise.
     */
    public static Bitmap flip(Bitmap source, boolean vertical) {
        Matrix matrix = new Matrix();
        if (vertical)
            matrix.preScale(1, -1);
        else
            matrix.preScale(-1, 1);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private static Bitmap scaleToCover(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0)
            return bitmap;
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}

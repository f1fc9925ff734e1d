package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the device's media provider (authority "media"), which Robolectric lacks. It serves
 * the image files in the sub-folders of one folder: each sub-folder is a bucket (album) and each
 * file an image row (_id, _data, bucket_id, bucket_display_name). It answers the app's image
 * queries, with no selection or with "bucket_id=N", ordered by _id, and opens an image's
 * content URI, which is how MediaStore's thumbnails are read.
 */
public class MediaProviderStandIn extends ContentProvider {
    private static final Pattern BUCKET_SELECTION = Pattern.compile("bucket_id=(-?\\d+)");
    private final List<File> images = new ArrayList<>();

    /** Serves the images under folder, one album per sub-folder; ids follow the sorted paths. */
    public void serve(File folder) {
        images.clear();
        File[] albums = folder.listFiles(File::isDirectory);
        Arrays.sort(albums);
        for (File album : albums) {
            File[] files = album.listFiles(File::isFile);
            Arrays.sort(files);
            images.addAll(Arrays.asList(files));
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Integer bucket = null;
        if (selection != null) {
            Matcher matcher = BUCKET_SELECTION.matcher(selection.replace(" ", ""));
            if (!matcher.matches())
                throw new IllegalArgumentException("selection not served: " + selection);
            bucket = Integer.valueOf(matcher.group(1));
        }
        if (sortOrder != null && !sortOrder.equals(MediaStore.Images.Media._ID))
            throw new IllegalArgumentException("order not served: " + sortOrder);
        // Rows are kept in _id order already.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < images.size(); i++) {
            File image = images.get(i);
            if (bucket != null && bucket != bucketId(image))
                continue;
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++)
                row[c] = column(projection[c], i, image);
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object column(String name, int index, File image) {
        switch (name) {
            case MediaStore.Images.Media._ID:
                return index + 1;
            case MediaStore.Images.Media.DATA:
                return image.getAbsolutePath();
            case MediaStore.Images.Media.BUCKET_ID:
                return bucketId(image);
            case MediaStore.Images.Media.BUCKET_DISPLAY_NAME:
                return image.getParentFile().getName();
            default:
                throw new IllegalArgumentException("column not served: " + name);
        }
    }

    /** As on a device: the hash of the lower-case folder path. */
    private static int bucketId(File image) {
        return image.getParentFile().getAbsolutePath().toLowerCase().hashCode();
    }

    @Override
    public String getType(Uri uri) {
        return "image/" + (image(uri).getName().endsWith(".png") ? "png" : "jpeg");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(image(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    private File image(Uri uri) {
        return images.get((int) ContentUris.parseId(uri) - 1);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }
}

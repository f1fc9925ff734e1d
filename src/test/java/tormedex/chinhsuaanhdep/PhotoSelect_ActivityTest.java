/*
 * Drives the photo picker against a media provider that serves a temporary folder. start writes
 * ten blue PNGs into a Beach album and one green PNG into Forest, registers MediaProviderStandIn
 * under "media" and opens the picker. The grid shows albums first. openAlbum taps one, expects a
 * loading dialog, and waits on the main looper until the grid's adapter becomes an
 * Adapter_Gallery. Picks gather in a horizontal strip with a count out of nine, and next sends
 * them to the collage editor as file URIs.
 */
package tormedex.chinhsuaanhdep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.MediaProviderStandIn;
import tormedex.chinhsuaanhdep.adapter.Adapter_Album;
import tormedex.chinhsuaanhdep.adapter.Adapter_Gallery;
import tormedex.chinhsuaanhdep.adapter.Adapter_SelectImage_Horizontal_Listview;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoSelect_ActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PhotoSelect_Activity activity;
    private GridView grid;
    /**
     * Absolute paths of the Beach images, b0 to b9 in order, used to check which files are sent
     * on.
     */
    private final List<String> beach = new ArrayList<>();

    @Before
    public void start() throws Exception {
        for (int i = 0; i < 10; i++)
            beach.add(image("Beach", "b" + i + ".png", Color.BLUE).getAbsolutePath());
        image("Forest", "f0.png", Color.GREEN);
        // The provider is given the folder root, so the albums are the two folders written above.
        Robolectric.setupContentProvider(MediaProviderStandIn.class, "media").serve(folder.getRoot());
        activity = Robolectric.buildActivity(PhotoSelect_Activity.class).setup().get();
        grid = activity.findViewById(R.id.gridview);
    }

    /**
     * Writes a 40 by 30 PNG of one colour into a folder named after the album.
     */
    private File image(String album, String name, int color) throws Exception {
        File dir = new File(folder.getRoot(), album);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void openAlbum(int position) throws Exception {
        grid.performItemClick(null, position, position);
        assertEquals("Loading...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        // Waits at most ten seconds for the images to replace the albums.
        MainLooper.runUntil(() -> grid.getAdapter() instanceof Adapter_Gallery);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ViewGroup strip() {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.select_horizontal_list)).getChildAt(0);
    }

    @Test
    public void picksPhotosFromAnAlbumAndSendsThemToTheCollage() throws Exception {
        // Two albums, Beach and Forest, with Beach first.
        assertEquals(2, grid.getAdapter().getCount());
        ImageView cover = (ImageView) grid.getAdapter().getView(0, null, grid);
        assertNotNull(cover.getDrawable());
        for (int i = 0; i < 2; i++)
            assertEquals(grid.getColumnWidth(), grid.getChildAt(i).getHeight());

        openAlbum(0);
        assertEquals("Folder Beach", text(R.id.selectTextView));
        assertEquals(10, grid.getAdapter().getCount());
        View thumbnail = grid.getAdapter().getView(0, null, grid);
        assertNotNull(((ImageView) thumbnail.findViewById(R.id.item_gallery_imgview)).getDrawable());

        // Picks images 2, 0 and 5, so the counter reads 3 of 9.
        grid.performItemClick(null, 2, 2);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 5, 5);
        assertEquals("3/9", text(R.id.numberTextview));
        assertEquals(3, strip().getChildCount());
        // Lets the strip lay out its rows before sizes are read.
        CollageTestBase.idle();
        for (int i = 0; i < 3; i++) {
            View pick = strip().getChildAt(i).findViewById(R.id.item_select_imgview);
            View remove = strip().getChildAt(i).findViewById(R.id.remove_imageView2);
            CollageTestBase.assertShown(remove);
            // Each thumbnail is 90 px wide, and its remove button lies within it.
            assertEquals(90, pick.getWidth());
            assertTrue(remove.getLeft() >= pick.getLeft() && remove.getRight() <= pick.getRight());
        }

        // Removing the middle pick drops image 0 and leaves images 2 and 5, which the intent below
        // expects.
        strip().getChildAt(1).findViewById(R.id.remove_imageView2).performClick();
        assertEquals(2, strip().getChildCount());

        // A row bound again for another pick removes that pick.
        ArrayList<String> picks = new ArrayList<>(List.of("a", "b", "c"));
        Adapter_SelectImage_Horizontal_Listview adapter = new Adapter_SelectImage_Horizontal_Listview(activity, picks);
        // A row built for position 0 is reused for position 2, so its remove button must delete
        // "c" and not "a".
        View row = adapter.getView(2, adapter.getView(0, null, grid), grid);
        row.findViewById(R.id.remove_imageView2).performClick();
        assertEquals(List.of("a", "b"), picks);

        activity.findViewById(R.id.next_textView).performClick();
        Intent collage = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoCollage_Activity.class.getName(), collage.getComponent().getClassName());
        assertEquals(List.of("file://" + beach.get(2), "file://" + beach.get(5)),
                collage.getStringArrayListExtra("data"));
    }

    @Test
    public void limitsAndEmptyNextAreRefused() throws Exception {
        // With nothing picked, next shows a toast and starts nothing.
        activity.findViewById(R.id.next_textView).performClick();
        assertEquals("Please Chose Picture Edit", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        openAlbum(0);
        // Ten taps stop at nine picks; the tenth shows the limit toast.
        for (int i = 0; i < 10; i++)
            grid.performItemClick(null, i, i);
        assertEquals("9/9", text(R.id.numberTextview));
        assertEquals(9, strip().getChildCount());
        assertEquals("Max Size Select", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backIconGoesFromImagesToAlbumsThenHome() throws Exception {
        // Forest holds a single image.
        openAlbum(1);
        assertEquals(1, grid.getAdapter().getCount());
        activity.findViewById(R.id.back_imageView).performClick();
        assertTrue(grid.getAdapter() instanceof Adapter_Album);
        assertEquals("Chose Album Picture", text(R.id.selectTextView));
        // Back in album mode a tap opens an album again.
        openAlbum(0);
        assertEquals(10, grid.getAdapter().getCount());

        // The first back returns to the albums, the second goes home.
        activity.findViewById(R.id.back_imageView).performClick();
        activity.findViewById(R.id.back_imageView).performClick();
        assertEquals(Menu_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noAnswerFromTheMediaProviderLeavesNoAlbums() {
        // With no provider under "media", the album list comes up empty.
        ShadowContentResolver.registerProviderInternal("media", null);
        activity = Robolectric.buildActivity(PhotoSelect_Activity.class).setup().get();
        assertEquals(0, ((GridView) activity.findViewById(R.id.gridview)).getAdapter().getCount());
    }

    @Test
    public void systemBackGoesHome() {
        // From the album list, system back goes home and finishes the picker.
        activity.onBackPressed();
        assertEquals(Menu_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

/*
 * Robolectric tests of the saved-image screen and the studio grid. save() writes solid-colour PNGs
 * into the saves folder. showSaved() opens Activity_SaveImage on one path, and studio() opens
 * MyStudioActivity once its grid has an adapter. The tests then click views and check the intents,
 * toasts and finishing state that follow. started() takes one started intent off the queue each
 * call, so the checks must follow the click order.
 */
package tormedex.chinhsuaanhdep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tormedex.chinhsuaanhdep.extend.Supporter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedImageAndStudioTest {

    @Before
    public void home() {
        // Reports no active network before any activity is built, so every test runs with the
        // device offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The menu is set up before each test. save() never creates PATH_DIR_SAVES itself, so the
        // tests rely on that folder existing when they write into it.
        Robolectric.buildActivity(Menu_Activity.class).setup();
    }

    /**
     * Writes a 60 by 60 PNG filled with one colour and returns its path. A bitmap's centre pixel
     * (30, 30) then shows which file it came from.
     */
    private static String save(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(Supporter.PATH_DIR_SAVES, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static Activity_SaveImage showSaved(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_SaveImage.class);
        // A null path leaves out the "data" extra, which the screen must report as a missing file.
        if (path != null)
            intent.putExtra("data", path);
        Activity_SaveImage activity = Robolectric.buildActivity(Activity_SaveImage.class, intent).setup().get();
        // Drains the main looper so work posted during setup has run before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Drops intents started during setup, so the next getNextStartedActivity() returns only
        // what a later click starts.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call checks a different
        // navigation.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void savedImageIsShownSharedAndLeftForHome() throws Exception {
        String path = save("shown.png", Color.MAGENTA);
        Activity_SaveImage activity = showSaved(path);
        ImageView image = activity.findViewById(R.id.imgview);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(Color.MAGENTA, shown.getPixel(30, 30));
        // The image view must be laid out square.
        assertEquals(image.getWidth(), image.getHeight());
        CollageTestBase.assertShown(activity.findViewById(R.id.button_save), activity.findViewById(R.id.button_facebook),
                activity.findViewById(R.id.button_insta), activity.findViewById(R.id.button_more));

        activity.findViewById(R.id.button_facebook).performClick();
        Intent facebook = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, facebook.getAction());
        assertEquals("com.facebook.katana", facebook.getPackage());
        assertEquals(Uri.parse("content://" + path), facebook.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.button_insta).performClick();
        Intent instagram = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, instagram.getAction());
        assertEquals("com.instagram.android", instagram.getPackage());
        assertEquals(Uri.parse("file://" + path), instagram.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.button_more).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent any = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, any.getAction());
        assertEquals("image/png", any.getType());

        // Saving must show a toast, start the menu and finish this screen, all from one click.
        activity.findViewById(R.id.button_save).performClick();
        assertEquals("Save Picture Done", ShadowToast.getTextOfLatestToast());
        assertEquals(Menu_Activity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingFileIsToldAndEveryExitGoesWhereTheCodeSays() {
        Activity_SaveImage activity = showSaved(null);
        assertEquals("File not found!", ShadowToast.getTextOfLatestToast());

        // Each exit is checked right after its click, because started() consumes one intent per
        // call. The home text and system back lead to the menu, and the back arrow leads to photo
        // selection.
        activity.findViewById(R.id.homeTextview).performClick();
        assertEquals(Menu_Activity.class.getName(), started(activity));
        activity.findViewById(R.id.backsave_imageview).performClick();
        assertEquals(PhotoSelect_Activity.class.getName(), started(activity));
        activity.onBackPressed();
        assertEquals(Menu_Activity.class.getName(), started(activity));
    }

    private static MyStudioActivity studio() throws Exception {
        MyStudioActivity activity = Robolectric.buildActivity(MyStudioActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.mystudio);
        // Waits until the grid has an adapter, so callers can read items straight away.
        MainLooper.runUntil(() -> grid.getAdapter() != null);
        return activity;
    }

    @Test
    public void myStudioListsTheSavesAndOpensOne() throws Exception {
        save("1.png", Color.RED);
        save("2.png", Color.GREEN);
        save("3.png", Color.BLUE);
        // The grid must list the saves in the reverse of listFiles() order. For example, if
        // listFiles() gives 1.png, 2.png, 3.png, the grid shows 3.png, 2.png, 1.png.
        List<File> expected = new ArrayList<>(List.of(new File(Supporter.PATH_DIR_SAVES).listFiles()));
        Collections.reverse(expected);

        MyStudioActivity activity = studio();
        GridView grid = activity.findViewById(R.id.mystudio);
        assertEquals(expected.size(), grid.getAdapter().getCount());
        for (int i = 0; i < expected.size(); i++)
            assertEquals(expected.get(i), grid.getAdapter().getItem(i));
        View cell = grid.getAdapter().getView(1, null, grid);
        // Given an exact width of 120 and a free height, the cell must measure 120 high, so cells
        // are square.
        cell.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(120, cell.getMeasuredHeight());
        Bitmap thumbnail = ((BitmapDrawable) ((ImageView) cell.findViewById(R.id.iv_img)).getDrawable()).getBitmap();
        int color = thumbnail.getPixel(30, 30);
        // The thumbnail's centre colour identifies its source file: red, green and blue map back
        // to 1.png, 2.png and 3.png. The file found this way must be the one at item 1.
        assertEquals(expected.get(1).getName(), color == Color.RED ? "1.png" : color == Color.GREEN ? "2.png" : "3.png");

        // Clicking position 2 must open that file in Activity_SaveImage as a new, cleared task.
        // The flags are compared exactly, so any extra flag fails the test.
        grid.performItemClick(null, 2, 2);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_SaveImage.class.getName(), open.getComponent().getClassName());
        assertEquals(expected.get(2).getPath(), open.getStringExtra("data"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, open.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyOrMissingSavesGiveAnEmptyGridAndBackGoesHome() throws Exception {
        // Empties the saves folder but keeps the folder itself, which covers the empty-list case
        // first.
        for (File file : new File(Supporter.PATH_DIR_SAVES).listFiles())
            file.delete();
        MyStudioActivity activity = studio();
        assertEquals(0, ((GridView) activity.findViewById(R.id.mystudio)).getAdapter().getCount());
        activity.findViewById(R.id.back).performClick();
        assertEquals(Menu_Activity.class.getName(), started(activity));

        // The folder is empty by now, so it can be deleted. This covers the missing-folder case,
        // which must also give a grid with zero items.
        new File(Supporter.PATH_DIR_SAVES).delete();
        activity = studio();
        assertEquals(0, ((GridView) activity.findViewById(R.id.mystudio)).getAdapter().getCount());
        activity.onBackPressed();
        assertEquals(Menu_Activity.class.getName(), started(activity));
    }
}

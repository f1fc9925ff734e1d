/*
 * Base for Robolectric tests of the collage editor. A subclass calls open with photo URIs, which
 * removes the active network and serves a temporary folder through MediaProviderStandIn. It then
 * starts Menu_Activity and PhotoSelect_Activity, starts PhotoCollage_Activity with the URIs under
 * the "data" extra, and runs the looper. The other helpers find views inside the collage content,
 * tap tool tabs and strip entries, draw views into bitmaps, and check that a dialog and its
 * buttons lie inside the window. The helpers that click run the main looper for a second
 * afterwards, so posted work and animations finish before assertions.
 */
package tormedex.chinhsuaanhdep;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import host.MediaProviderStandIn;
import tormedex.chinhsuaanhdep.extend.View_User_Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Opens the collage editor the way the app reaches it: Home, photo picking, then the editor. */
public abstract class CollageTestBase {
    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so photo files never carry
     * over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected PhotoCollage_Activity activity;
    protected ActivityController<PhotoCollage_Activity> controller;

    /** A real PNG whose left half is left and right half is right, as PhotoSelect_Activity names it. */
    protected String photo(int left, int right) throws Exception {
        // The photo is 200 by 200 with its right half painted over, so a test can tell which half
        // of the photo a cell shows.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        Paint paint = new Paint();
        paint.setColor(right);
        new Canvas(bitmap).drawRect(100, 0, 200, 200, paint);
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + file.getAbsolutePath();
    }

    protected void open(ArrayList<String> photos) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With no active network info set, Robolectric reports no network to any code that asks.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Media queries are answered from a new, empty folder.
        Robolectric.setupContentProvider(MediaProviderStandIn.class, "media").serve(folder.newFolder());
        Robolectric.buildActivity(Menu_Activity.class).setup();
        Robolectric.buildActivity(PhotoSelect_Activity.class).setup();
        Intent intent = new Intent(app, PhotoCollage_Activity.class).putStringArrayListExtra("data", photos);
        controller = Robolectric.buildActivity(PhotoCollage_Activity.class, intent).setup();
        activity = controller.get();
        // Forgets the activities started during setup, so a test only sees the ones it causes.
        shadowOf(activity).clearNextStartedActivities();
        idle();
    }

    protected static void idle() {
        // Moves the main looper clock one second ahead, running every posted message and animation
        // frame due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The white content the collage, stickers, text and effect sit in. */
    protected ViewGroup content() {
        // The content layout's first child is the container the tests search in.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.photocollage_layoutContent)).getChildAt(0);
    }

    protected List<View_User_Photo> cells() {
        List<View_User_Photo> cells = new ArrayList<>();
        collect(content(), View_User_Photo.class, cells);
        return cells;
    }

    /**
     * Depth-first with each parent before its children, so found keeps the order of the view tree.
     */
    protected static <T> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view))
            found.add(type.cast(view));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), type, found);
    }

    /** Taps a tool tab and returns the row of the strip it shows. */
    protected ViewGroup tab(int tabId, int listId) {
        activity.findViewById(tabId).performClick();
        idle();
        // The list view's first child is taken as the row of strip items.
        return (ViewGroup) ((ViewGroup) activity.findViewById(listId)).getChildAt(0);
    }

    protected static void tap(ViewGroup row, int position) {
        row.getChildAt(position).performClick();
        idle();
    }

    protected static Bitmap draw(View view) {
        // The view must already be laid out, because createBitmap throws for a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The latest dialog, with its message, ad slot and both buttons shown inside its window. */
    protected static AlertDialog dialog(String message) {
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(android.R.id.message);
        org.junit.Assert.assertEquals(message, text.getText().toString());
        assertShown(text, dialog.findViewById(R.id.savedialog), dialog.getButton(YES), dialog.getButton(NO));
        return dialog;
    }

    /** Fails unless each view lies whole inside its window, an image view at least its image's width. */
    protected static void assertShown(View... views) {
        for (View view : views) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            View window = view.getRootView();
            // An ImageView must be at least as wide as its drawable's intrinsic width, so a
            // squeezed icon fails; any other view needs one pixel.
            int least = view instanceof ImageView ? ((ImageView) view).getDrawable().getIntrinsicWidth() : 1;
            // Position plus size must stay inside the root view on both axes: a view 50 wide
            // passes at x 260 in a 320-wide window and fails at x 280.
            org.junit.Assert.assertTrue(view + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight(),
                    view.isShown() && view.getWidth() >= least && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                            && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        }
    }

    protected static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /**
     * Button ids for dialog.getButton and press.
     */
    protected static final int YES = DialogInterface.BUTTON_POSITIVE;
    protected static final int NO = DialogInterface.BUTTON_NEGATIVE;
}

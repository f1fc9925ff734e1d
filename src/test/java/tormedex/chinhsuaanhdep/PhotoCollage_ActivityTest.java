/*
 * Exercises the collage editor, PhotoCollage_Activity, through the CollageTestBase helpers. open
 * starts the editor with a list of photo paths, tab takes a tab id and a list id and gives that
 * list's strip, tap picks an entry of a strip, and cells lists the View_User_Photo cells. The
 * tests check that every frame builds one cell per photo and that cells size to the frame and
 * ratio. They also check that gestures pan, rotate and zoom a photo inside its shape, that ratio
 * and adjust settings reshape the collage, and that save and back ask first. photo(a, b) gives a
 * picture whose left half is a and right half b, so colours read from drawn cells act as position
 * markers.
 */
package tormedex.chinhsuaanhdep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tormedex.chinhsuaanhdep.collage_processing.FrameUtils;
import tormedex.chinhsuaanhdep.collage_processing.IF_Frame_Info;
import tormedex.chinhsuaanhdep.extend.Supporter;
import tormedex.chinhsuaanhdep.extend.View_User_Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PhotoCollage_ActivityTest extends CollageTestBase {
    /**
     * Colour a cell shows where no photo covers it, as after panning or shrinking.
     */
    private static final int GREY = Color.parseColor("#E0E0E0");

    private ArrayList<String> photos(int count) throws Exception {
        // nCopies repeats one path, so photo is called once and every cell shows the same file.
        return new ArrayList<>(Collections.nCopies(count, photo(Color.RED, Color.BLUE)));
    }

    @Test
    public void everyFrameOfEveryCountBuildsOneCellPerPhoto() throws Exception {
        // Covers every photo count from one to nine.
        for (int count = 1; count <= 9; count++) {
            open(photos(count));
            assertEquals(count, cells().size());
            // The strip's first child holds one view per frame available for the current count.
            ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.frag_horizontal_list_lvContent)).getChildAt(0);
            int frames = FrameUtils.getInstance().getListOfFrame().size();
            assertEquals(frames, strip.getChildCount());
            for (int position = 0; position < frames; position++) {
                tap(strip, position);
                // The message names the frame id, so a failure shows which layout broke.
                assertEquals("frame " + FrameUtils.getInstance().getListOfFrame().get(position).getFrameID(),
                        count, cells().size());
            }
        }

        // The editor may open with any frame of the count, the last one too.
        FrameUtils utils = FrameUtils.getInstance();
        utils.init(2);
        Set<IF_Frame_Info> drawn = new HashSet<>();
        // Five hundred draws for two photos; the set of distinct frames drawn must match the whole
        // list, so get_random has to reach every index.
        for (int i = 0; i < 500; i++)
            drawn.add(utils.get_random());
        assertEquals(utils.getListOfFrame().size(), drawn.size());
    }

    @Test
    public void theStripSwitchesFramesAndEachCellShowsItsPhotoAtItsSize() throws Exception {
        open(new ArrayList<>(List.of(photo(Color.RED, Color.RED), photo(Color.GREEN, Color.GREEN))));
        ViewGroup strip = tab(R.id.collage_layout, R.id.frag_horizontal_list_lvContent);
        tap(strip, 2); // 2.2: side by side
        // Side by side each cell gets half the width and the full height; a 1000-wide content
        // gives 500, rounded down by integer division.
        for (View_User_Photo cell : cells()) {
            assertEquals(content().getWidth() / 2, cell.getWidth());
            assertEquals(content().getHeight(), cell.getHeight());
        }
        tap(strip, 1); // 2.1: one photo above the other
        // A ratio rebuilds the frame, so each photo is decoded again for its cell.
        tap(tab(R.id.ratio, R.id.frag_horizontal_list_ratio), 0);
        for (View_User_Photo cell : cells()) {
            assertEquals(content().getWidth(), cell.getWidth());
            assertEquals(content().getHeight() / 2, cell.getHeight());
            Bitmap shown = draw(cell);
            // The tag holds the photo's index, 0 for the red photo and 1 for the green.
            int expected = (int) cell.getTag() == 0 ? Color.RED : Color.GREEN;
            // Centre and two near-corner pixels all match, so the photo fills the whole cell and
            // not just its middle.
            assertEquals(expected, shown.getPixel(cell.getWidth() / 2, cell.getHeight() / 2));
            assertEquals(expected, shown.getPixel(10, 10));
            assertEquals(expected, shown.getPixel(cell.getWidth() - 15, cell.getHeight() - 15));
        }
    }

    /**
     * Builds an event from flat x, y pairs with pointer ids 0, 1 and so on; {10, 20, 30, 40} gives
     * two pointers, at (10, 20) and (30, 40).
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The zeros and ones after the coordinates are meta and button state, x and y precision of
        // 1, device, edge flags, source and flags.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void gesture(View_User_Photo cell, float[] from, float[] to) {
        // Four numbers mean two fingers; the view then sees down, second finger down, one move
        // straight to the target, second finger up, and up.
        boolean two = from.length == 4;
        cell.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, from[0], from[1]));
        if (two)
            cell.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), from));
        cell.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, to));
        if (two)
            cell.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), to));
        cell.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, to[0], to[1]));
    }

    @Test
    public void dragPansTwoFingersRotateAndZoomAndAPressOutsideTheShapeIsIgnored() throws Exception {
        open(new ArrayList<>(List.of(photo(Color.RED, Color.BLUE))));
        ViewGroup strip = tab(R.id.collage_layout, R.id.frag_horizontal_list_lvContent);
        tap(strip, 0); // 1.0: one square cell
        View_User_Photo cell = cells().get(0);
        // c is the centre of the square cell and serves for both x and y.
        int c = cell.getWidth() / 2;
        // A quarter of the width in lies in the photo's left, red half.
        assertEquals(Color.RED, draw(cell).getPixel(c / 2, c));
        assertEquals(Color.BLUE, draw(cell).getPixel(c * 3 / 2, c));
        // A flip swaps the halves; the second flip restores them before the gestures.
        cell.doHorizontalFlip();
        assertEquals(Color.BLUE, draw(cell).getPixel(c / 2, c));
        cell.doHorizontalFlip();

        // After the drag to the right, x = 50 is no longer covered, and red now reaches c * 3 / 2.
        gesture(cell, new float[]{c, c}, new float[]{c + 100, c});
        assertEquals(GREY, draw(cell).getPixel(50, c));
        assertEquals(Color.RED, draw(cell).getPixel(c * 3 / 2, c));
        // Dragging back puts the photo where it was, so the turn starts from the centre.
        gesture(cell, new float[]{c, c}, new float[]{c - 100, c});

        // A quarter turn: the left (red) half goes to the top.
        gesture(cell, new float[]{c - 50, c, c + 50, c}, new float[]{c, c - 50, c, c + 50});
        assertEquals(Color.RED, draw(cell).getPixel(c, c / 2));
        assertEquals(Color.BLUE, draw(cell).getPixel(c, c * 3 / 2));

        // Pinching to half size leaves the corners outside the photo.
        gesture(cell, new float[]{c - 100, c, c + 100, c}, new float[]{c - 50, c, c + 50, c});
        assertEquals(GREY, draw(cell).getPixel(20, 20));
        // Red is still just above the centre, because the turn moved the red half to the top.
        assertEquals(Color.RED, draw(cell).getPixel(c, c - 30));

        tap(strip, 3); // 1.3: a diamond
        // The corner (20, 20) lies outside the diamond, so the cell does not take the press; the
        // centre lies inside and is taken.
        assertFalse(cell.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 20, 20)));
        assertTrue(cell.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, c, c)));
    }

    @Test
    public void ratiosResizeTheCollageAndAdjustSetsRadiusAndPadding() throws Exception {
        open(photos(2));
        tap(tab(R.id.collage_layout, R.id.frag_horizontal_list_lvContent), 1);
        // Measured with the 1:1 start; the 3:4 check below expects the height to equal it, so the
        // start is square.
        int side = content().getWidth();
        List<View_User_Photo> before = cells();

        ViewGroup ratios = tab(R.id.ratio, R.id.frag_horizontal_list_ratio);
        // Position in the list picks the ratio: 2 is 3:4 and 4 is 2:1.
        assertEquals(List.of("1:1", "2:3", "3:4", "4:3", "2:1", "1:2"), Supporter.ARR_RATIO);
        assertEquals(6, ratios.getChildCount());
        tap(ratios, 2);
        // 3:4 keeps the height and scales the width; an 800 side gives 600.
        assertEquals(side * 3 / 4, content().getWidth());
        assertEquals(side, content().getHeight());
        assertEquals(2, cells().size());
        for (View_User_Photo cell : cells()) {
            // A ratio builds new cells, each with a photo loaded.
            assertTrue(!before.contains(cell) && !cell.isEmpty());
            // Frame 2.1 stacks its cells, so each spans the full width.
            assertEquals(content().getWidth(), cell.getWidth());
        }
        tap(ratios, 4);
        assertEquals(side, content().getWidth());
        // 2:1 keeps the width and halves the height; 800 gives 400.
        assertEquals(side / 2, content().getHeight());

        activity.findViewById(R.id.Adjust_layout).performClick();
        idle();
        View_User_Photo cell = cells().get(0);
        // Before any radius the corner pixel shows the photo's red.
        assertEquals(Color.RED, draw(cell).getPixel(12, 12));
        ((SeekBar) activity.findViewById(R.id.frgm_adjust_sb_radius)).setProgress(40);
        idle();
        // A radius of 40 rounds the corner, so (12, 12) turns fully transparent.
        assertEquals(0, Color.alpha(draw(cell).getPixel(12, 12)));

        ((SeekBar) activity.findViewById(R.id.frgm_adjust_sb_padding)).setProgress(10);
        idle();
        ViewGroup collage = (ViewGroup) ((ViewGroup) content().getChildAt(0)).getChildAt(0);
        // Padding 10 is taken from each side; an 800 side gives 780, and the full-width cell
        // shrinks the same.
        assertEquals(side - 20, collage.getWidth());
        assertEquals(side - 20, cell.getWidth());
    }

    @Test
    public void saveWritesThePngOfTheCollageAndOpensIt() throws Exception {
        open(photos(3));
        activity.findViewById(R.id.saveTextView).performClick();
        press(dialog("Do you want to save !"), NO);
        // Answering no starts nothing and keeps the editor open.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Lower bound for the clock value in the saved file name.
        long start = System.currentTimeMillis();
        activity.findViewById(R.id.saveTextView).performClick();
        press(dialog("Do you want to save !"), YES);
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_SaveImage.class.getName(), saved.getComponent().getClassName());
        String path = saved.getStringExtra("data");
        // The file lies in the save folder and ends in .png.
        assertTrue(path.startsWith(Supporter.PATH_DIR_SAVES) && path.endsWith(".png"));
        // Named by the clock, so a later session does not write over an earlier picture.
        assertTrue(Long.parseLong(path.substring(Supporter.PATH_DIR_SAVES.length(), path.length() - 4)) >= start);
        Bitmap png = BitmapFactory.decodeFile(new File(path).getPath());
        // The PNG has the size of the collage content.
        assertEquals(content().getWidth(), png.getWidth());
        assertEquals(content().getHeight(), png.getHeight());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingAndNoPhotosBuildNothing() throws Exception {
        open(photos(2));
        activity.findViewById(R.id.back_imageView).performClick();
        // The back icon and the system back each open their own dialog.
        press(dialog("Do you want to back chose Picture !"), NO);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        press(dialog("Do you want to Exit App !"), NO);
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.back_imageView).performClick();
        press(dialog("Do you want to back chose Picture !"), YES);
        assertEquals(PhotoSelect_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // An empty list shows a toast and builds no cells, yet a ratio still resizes the content.
        open(new ArrayList<>());
        assertEquals("No photo selected ! ", ShadowToast.getTextOfLatestToast());
        assertTrue(cells().isEmpty());
        int side = content().getWidth();
        tap(tab(R.id.ratio, R.id.frag_horizontal_list_ratio), 2);
        assertEquals(side * 3 / 4, content().getWidth());
        activity.onBackPressed();
        press(dialog("Do you want to Exit App !"), YES);
        assertTrue(activity.isFinishing());

        // The system may destroy the editor without an answered dialog, as on rotation.
        open(photos(1));
        // Drives the lifecycle to destroy while no dialog has been answered; the fragment manager
        // must end up destroyed.
        controller.pause().stop().destroy();
        assertTrue(activity.getSupportFragmentManager().isDestroyed());
    }
}

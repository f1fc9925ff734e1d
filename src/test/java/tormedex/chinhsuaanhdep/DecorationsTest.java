/*
 * Robolectric tests of the collage editor's decorations, each starting from layout 2.1 with a red
 * photo and a green one. They add stickers, cat faces and text from the tool strips and drive them
 * with synthetic touch events on the body and handles. The border is found by scanning the drawn
 * view for white pixels. They check how selection passes between stickers, text and photo cells,
 * step through each control of the text dialog, and cover white, colour and pattern backgrounds
 * and the effect overlay. Private fields of the text sticker are read by reflection to check its
 * final paint.
 */
package tormedex.chinhsuaanhdep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.turkialkhateeb.materialcolorpicker.ColorChooserDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tormedex.chinhsuaanhdep.collage_processing.Dialog_TextInput;
import tormedex.chinhsuaanhdep.extend.View_Sticker_With_Transform;
import tormedex.chinhsuaanhdep.extend.View_Text_With_Transform;
import tormedex.chinhsuaanhdep.extend.View_User_Photo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DecorationsTest extends CollageTestBase {

    @Before
    public void openCollage() throws Exception {
        // Each photo is a single colour, so whichever half a cell shows, its colour is the same.
        open(new ArrayList<>(List.of(photo(Color.RED, Color.RED), photo(Color.GREEN, Color.GREEN))));
        tap(tab(R.id.collage_layout, R.id.frag_horizontal_list_lvContent), 1); // 2.1: two rectangles
    }

    /**
     * Collects views of one type from the collage content in tree order, so the newest added view
     * comes last.
     */
    private <T extends View> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(content(), type, found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** The white border a selected sticker draws, found along the view's middle row and column. */
    private static RectF border(View view) {
        Bitmap shown = draw(view);
        int cx = view.getWidth() / 2, cy = view.getHeight() / 2;
        // A side that meets no white pixel, as on an unselected sticker, stays at -1.
        RectF rect = new RectF(-1, -1, -1, -1);
        // Scans the middle row left to right and the middle column top to bottom, taking the first
        // and last pure white pixel as each edge; any pure white pixel in the sticker's own image
        // on those lines would count too.
        for (int x = 0; x < view.getWidth(); x++)
            if (shown.getPixel(x, cy) == Color.WHITE) {
                rect.right = x;
                if (rect.left < 0)
                    rect.left = x;
            }
        for (int y = 0; y < view.getHeight(); y++)
            if (shown.getPixel(cx, y) == Color.WHITE) {
                rect.bottom = y;
                if (rect.top < 0)
                    rect.top = y;
            }
        return rect;
    }

    private static boolean press(View view, float x, float y) {
        // A down event at view-local coordinates; the result says whether the view took the press,
        // so false means the handle or body was refused.
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /**
     * One move straight to the end point is enough, because the views apply each move against the
     * values saved at the press, not the previous move.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        press(view, fromX, fromY);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    /**
     * Drags the body of a selected sticker, then pulls its zoom handle (bottom right) outwards;
     * returns the new border.
     */
    private static RectF moveAndZoom(View view, RectF rect, float zoomX, float zoomY) {
        // params is the view's live layout params object, so it shows the margins the drag sets;
        // they must start at 0 for the 30 and 20 to hold.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        drag(view, rect.centerX(), rect.centerY(), rect.centerX() + 30, rect.centerY() + 20);
        assertEquals(30, params.leftMargin);
        assertEquals(20, params.topMargin);

        int width = view.getWidth();
        // Pressing the bottom right corner picks the zoom handle, and pulling it outwards must
        // leave the view, re-measured around the larger border, wider than before.
        drag(view, rect.right, rect.bottom, rect.right + zoomX, rect.bottom + zoomY);
        assertTrue(view.getWidth() > width);
        return border(view);
    }

    /** Taps a sticker in the strip; the new sticker's scale-up animation is still running. */
    private View_Sticker_With_Transform addSticker(int tabId, int position) {
        // There is no idle after the click, so the new sticker comes back while its animation
        // still runs, and callers idle before reading its border.
        tab(tabId, R.id.frag_horizontal_list_lvContent).getChildAt(position).performClick();
        List<View_Sticker_With_Transform> stickers = all(View_Sticker_With_Transform.class);
        return stickers.get(stickers.size() - 1);
    }

    private Dialog_Text typeText(String text) {
        activity.findViewById(R.id.text_layout).performClick();
        idle();
        Dialog_Text dialog = new Dialog_Text((AlertDialog) ShadowDialog.getLatestDialog());
        dialog.edit.setText(text);
        return dialog;
    }

    /** The views of the text dialog. */
    private static class Dialog_Text {
        final AlertDialog dialog;
        final EditText edit;

        Dialog_Text(AlertDialog dialog) {
            this.dialog = dialog;
            this.edit = dialog.findViewById(R.id.insert_edittext);
        }

        void click(int id) {
            dialog.findViewById(id).performClick();
            idle();
        }
    }

    @Test
    public void stickersAndCatFacesAreAddedSelectedAndMovedRotatedZoomedAndDeletedByTheirHandles() throws Exception {
        ViewGroup stickers = tab(R.id.sticker_layout, R.id.frag_horizontal_list_lvContent);
        // The strip has one entry per file in the stickers asset folder.
        assertEquals(activity.getAssets().list("stickers").length, stickers.getChildCount());
        View_Sticker_With_Transform sticker = addSticker(R.id.sticker_layout, 0);
        // A non-null animation shows the add animation started; idle then lets it finish before
        // the border is read.
        assertNotNull(sticker.getAnimation());
        idle();
        RectF rect = border(sticker);
        assertTrue(rect.width() > 90);

        // Moves the sticker by 30 and 20, then drags the zoom corner 40 px right and 40 px down.
        rect = moveAndZoom(sticker, rect, 40, 40);

        // A quarter turn clockwise brings the delete handle to the top right corner.
        drag(sticker, rect.right, rect.top, rect.right, rect.bottom);
        // The drag above went from the rotate handle at the top right to the bottom right, a 90
        // degree swing about the centre; the press then hits the delete icon's new place and
        // removes the sticker.
        press(sticker, rect.right, rect.top);
        assertFalse(all(View_Sticker_With_Transform.class).contains(sticker));

        // The cat face strip has one entry per file in the facecat folder.
        assertEquals(activity.getAssets().list("facecat").length,
                tab(R.id.catface_layout, R.id.frag_horizontal_list_lvContent).getChildCount());
        View_Sticker_With_Transform cat = addSticker(R.id.catface_layout, 1);
        idle();
        rect = border(cat);
        // The new cat face is already selected, so its top left delete handle works on the first
        // press and leaves no stickers.
        press(cat, rect.left, rect.top);
        assertTrue(all(View_Sticker_With_Transform.class).isEmpty());
    }

    @Test
    public void selectingOneStickerClearsTheOthersAndAPhotoClearsThemAll() throws Exception {
        View_Sticker_With_Transform sticker = addSticker(R.id.sticker_layout, 1);
        idle();
        RectF rect = border(sticker);
        // OK adds a text sticker, which takes the selection from the sticker.
        Dialog_Text text = typeText("Hello collage");
        text.dialog.getButton(YES).performClick();
        idle();
        View_Text_With_Transform label = all(View_Text_With_Transform.class).get(0);
        // The border is read while the text is selected, so it is drawn.
        RectF labelRect = border(label);

        // The sticker lost its selection to the text: its delete handle does nothing now.
        assertFalse(press(sticker, rect.left, rect.top));
        // A press on the body is still taken while the sticker is unselected, and it selects the
        // sticker again.
        assertTrue(press(sticker, rect.centerX(), rect.centerY()));
        // Selecting the sticker cleared the text, so the text's delete corner is now refused.
        assertFalse(press(label, labelRect.left, labelRect.top));

        View_User_Photo cell = cells().get(0);
        // A press in the middle of a photo cell is taken by the cell, and the refused press that
        // follows shows the photo cleared the stickers' selection.
        assertTrue(press(cell, cell.getWidth() / 2f, cell.getHeight() / 2f));
        assertFalse(press(sticker, rect.left, rect.top));
        // The refused presses deleted nothing, so the sticker is still there.
        assertEquals(1, all(View_Sticker_With_Transform.class).size());
    }

    @Test
    public void textDialogStylesTheTextAndOkAddsIt() throws Exception {
        Dialog_Text text = typeText("Hello collage");
        assertShown(text.dialog.findViewById(R.id.leftImageView), text.dialog.findViewById(R.id.centerImageView),
                text.dialog.findViewById(R.id.rightImageView), text.dialog.findViewById(R.id.colorImageView),
                text.dialog.findViewById(R.id.shadowCheckBox));
        Spinner fonts = text.dialog.findViewById(R.id.fontspinner);
        assertEquals(activity.getAssets().list("fonts").length, fonts.getAdapter().getCount());
        // The font spinner lists each file in the fonts folder with DejaVuSans.ttf first, and the
        // edit field already uses that font: a copy of its paint set to that typeface measures the
        // same width.
        assertEquals("DejaVuSans.ttf", ((TextView) fonts.getAdapter().getView(0, null, fonts)).getText().toString());
        Paint font = new Paint(text.edit.getPaint());
        font.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DejaVuSans.ttf"));
        assertEquals(font.measureText("Hello collage"), text.edit.getPaint().measureText("Hello collage"), 0.01);

        ((SeekBar) text.dialog.findViewById(R.id.sizetextseekBar2)).setProgress(40);
        assertEquals("40", ((TextView) text.dialog.findViewById(R.id.numberTextview)).getText().toString());
        // The seekbar's progress is shown as a number and becomes the text size, 40 here.
        assertEquals(40f, text.edit.getTextSize(), 0.01);

        text.click(R.id.boldTextView);
        assertEquals(Typeface.BOLD, text.edit.getTypeface().getStyle());
        text.click(R.id.italicTextView);
        // Italic added after bold gives both styles.
        assertEquals(Typeface.BOLD_ITALIC, text.edit.getTypeface().getStyle());
        text.click(R.id.normalTextView);
        // Normal clears both styles.
        assertEquals(Typeface.NORMAL, text.edit.getTypeface().getStyle());
        text.click(R.id.italicTextView);
        assertEquals(Typeface.ITALIC, text.edit.getTypeface().getStyle());
        text.click(R.id.italiBoldText);
        // italiBoldText sets both styles, even from italic alone.
        assertEquals(Typeface.BOLD_ITALIC, text.edit.getTypeface().getStyle());

        text.click(R.id.leftImageView);
        // The mask compares only the horizontal part, since the gravity also carries a vertical
        // part.
        assertEquals(Gravity.LEFT, text.edit.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        text.click(R.id.centerImageView);
        assertEquals(Gravity.CENTER_HORIZONTAL, text.edit.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        text.click(R.id.rightImageView);
        assertEquals(Gravity.RIGHT, text.edit.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        text.click(R.id.colorImageView);
        ColorChooserDialog colors = (ColorChooserDialog) ShadowDialog.getLatestDialog();
        ViewGroup swatches = (ViewGroup) colors.findViewById(android.R.id.content);
        // Swatch 3 in the first row of the colour picker is picked, and its colour is read from
        // its background.
        View swatch = ((ViewGroup) swatches.getChildAt(0)).getChildAt(3);
        int color = ((ColorDrawable) swatch.getBackground()).getColor();
        swatch.performClick();
        // The click closes the picker and colours the text.
        assertFalse(colors.isShowing());
        assertEquals(color, text.edit.getCurrentTextColor());

        CheckBox shadow = text.dialog.findViewById(R.id.shadowCheckBox);
        shadow.performClick();
        // Checking the box gives a black shadow, and unchecking it gives a white one.
        assertEquals(Color.BLACK, text.edit.getShadowColor());
        shadow.performClick();
        assertEquals(Color.WHITE, text.edit.getShadowColor());

        text.dialog.getButton(YES).performClick();
        idle();
        View_Text_With_Transform label = all(View_Text_With_Transform.class).get(0);
        // After OK, the text sticker's private fields must hold the text, size, colour, last style
        // and last alignment chosen.
        Paint paint = field(label, "paint_text");
        assertEquals("Hello collage", field(label, "currTextStr"));
        assertEquals(40f, paint.getTextSize(), 0.01);
        assertEquals(color, paint.getColor());
        assertEquals(Typeface.BOLD_ITALIC, paint.getTypeface().getStyle());
        assertEquals(Gravity.RIGHT, (int) field(label, "textAligment"));
    }

    @Test
    public void textStickerMovesRotatesZoomsAndDeletes() throws Exception {
        Dialog_Text text = typeText("Hello collage");
        text.dialog.getButton(YES).performClick();
        idle();
        View_Text_With_Transform label = all(View_Text_With_Transform.class).get(0);
        RectF start = border(label);
        // The text size before zooming, the base for the expected growth.
        float size = ((Paint) field(label, "paint_text")).getTextSize();

        RectF rect = moveAndZoom(label, start, 60, 30);
        // The text grows as far as the handle moved away from the centre.
        float w = start.width() / 2, h = start.height() / 2;
        // The zoom corner starts w and h from the centre and moves by 60 and 30, so the size
        // scales by the ratio of distances; with w 100 and h 30, hypot(160,60)/hypot(100,30) is
        // about 170.9/104.4, or 1.64.
        assertEquals(size * Math.hypot(w + 60, h + 30) / Math.hypot(w, h),
                ((Paint) field(label, "paint_text")).getTextSize(), 0.5);

        // A quarter turn stands the text up; a press counts inside the turned body only.
        float cx = rect.centerX(), cy = rect.centerY();
        w = rect.width() / 2;
        h = rect.height() / 2;
        // The rotate corner sits at (w,-h) from the centre, and turning it a quarter clockwise
        // lands it at (h,w), where the drag ends.
        drag(label, rect.right, rect.top, cx + h, cy + w);
        // Once turned, the body reaches h sideways and w up and down, so with text wider than
        // tall, a point (w+h)/2 above the centre is inside and the same distance to the right is
        // outside.
        assertTrue(press(label, cx, cy - (w + h) / 2));
        assertFalse(press(label, cx + (w + h) / 2, cy));

        // The delete handle is now at the top right corner.
        press(label, cx + h, cy - w);
        // The old top left corner (-w,-h), turned a quarter clockwise, lands at (h,-w), where the
        // press above hit.
        assertTrue(all(View_Text_With_Transform.class).isEmpty());
    }

    @Test
    public void emptyTextOrCancelAddsNothing() throws Exception {
        // OK with empty text and Cancel with any text must both leave no text sticker.
        typeText("").dialog.getButton(YES).performClick();
        idle();
        Dialog_Text text = typeText("Not added");
        text.dialog.getButton(NO).performClick();
        idle();
        assertTrue(all(View_Text_With_Transform.class).isEmpty());

        // The same text dialog can be shown again after it was closed.
        Dialog_TextInput input = new Dialog_TextInput(activity);
        // A new Dialog_TextInput is shown, cancelled and shown again, and its edit field must be
        // visible the second time.
        input.show();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(NO).performClick();
        input.show();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.insert_edittext).isShown());
    }

    @Test
    public void backgroundIsWhiteAColourOrAPatternForCollageAndBorders() throws Exception {
        ViewGroup backgrounds = tab(R.id.bg_layout, R.id.frag_horizontal_list_lvContent);
        // The collage container is the content's first child, and its background is what the strip
        // sets.
        View collage = content().getChildAt(0);
        View_User_Photo cell = cells().get(0);

        // Entry 1 opens the colour picker, and swatch 7 in its first row is chosen.
        tap(backgrounds, 1);
        ColorChooserDialog colors = (ColorChooserDialog) ShadowDialog.getLatestDialog();
        View swatch = ((ViewGroup) ((ViewGroup) colors.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(7);
        int color = ((ColorDrawable) swatch.getBackground()).getColor();
        swatch.performClick();
        idle();
        assertEquals(color, ((ColorDrawable) collage.getBackground()).getColor());
        // The drawn cell must show the background colour 5 px below the middle of its top edge.
        assertEquals(color, draw(cell).getPixel(cell.getWidth() / 2, 5));

        // Entry 0 resets the background to white.
        tap(backgrounds, 0);
        assertEquals(Color.WHITE, ((ColorDrawable) collage.getBackground()).getColor());
        assertEquals(Color.WHITE, draw(cell).getPixel(cell.getWidth() / 2, 5));

        // The strip lists "no background" and "color" first, then the folder's other files.
        List<String> files = new ArrayList<>(List.of(activity.getAssets().list("background")));
        files.removeAll(List.of("demo_no_background.png", "icon_color.png"));
        // Pattern entries follow the two fixed entries in the folder listing's order, so
        // demo_grass.png sits at 2 plus its index among the remaining files.
        int position = 2 + files.indexOf("demo_grass.png");
        tap(backgrounds, position);
        Bitmap pattern = ((BitmapDrawable) collage.getBackground()).getBitmap();
        // The pattern bitmap is 256 wide, and its corner pixel matches the colour seen in the
        // cell's top band.
        assertEquals(256, pattern.getWidth());
        assertEquals(Color.parseColor("#A5D6A7"), pattern.getPixel(0, 0));
        assertEquals(Color.parseColor("#A5D6A7"), draw(cell).getPixel(cell.getWidth() / 2, 5));
    }

    @Test
    public void effectLaysItsImageOverTheCollageAndTheFirstEntryClearsIt() throws Exception {
        ViewGroup effects = tab(R.id.Effect_layout, R.id.frag_horizontal_list_lvContent);
        // The effect overlay is the content's last child, so it lies over everything else in the
        // collage.
        ImageView overlay = (ImageView) content().getChildAt(content().getChildCount() - 1);
        tap(effects, 1);
        Bitmap effect = ((BitmapDrawable) overlay.getDrawable()).getBitmap();
        assertEquals(256, effect.getWidth());
        // Entry 1 puts a 256-wide image in the overlay at 0.3 alpha.
        assertEquals(0.3f, overlay.getAlpha(), 0.001);
        tap(effects, 0);
        // Entry 0 leaves the overlay with a BitmapDrawable that holds no bitmap.
        assertNull(((BitmapDrawable) overlay.getDrawable()).getBitmap());
    }
}

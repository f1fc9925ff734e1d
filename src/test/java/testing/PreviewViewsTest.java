/*
 * Robolectric checks of two preview views built from attribute sets. A shape view set to
 * SHAPE_RECT_45_DEGREE is laid out at 200 px and drawn to a bitmap, where yellow must fill the
 * centre and top middle but not the corners. A frame layout given frameId 2.1 must create one red
 * child 200 px wide, and still have a red background after layout at 300 px.
 */
package testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tormedex.chinhsuaanhdep.R;
import tormedex.chinhsuaanhdep.collage_processing.ShapeUtils;

@RunWith(RobolectricTestRunner.class)
public class PreviewViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * EXACTLY specs on both axes force the given side whatever the view asks for, so the pixel
     * checks have fixed coordinates.
     */
    private static void layout(View view, int side) {
        view.measure(View.MeasureSpec.makeMeasureSpec(side, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(side, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, side, side);
    }

    @Test
    public void shapeViewFillsTheShapeItsAttributeNames() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.shapeType, String.valueOf(ShapeUtils.SHAPE_RECT_45_DEGREE)).build();
        Test_View_Shape view = new Test_View_Shape(activity, attrs);
        layout(view, 200);
        Bitmap shown = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        assertEquals(Color.YELLOW, shown.getPixel(100, 100));
        // The checked pixels trace a square turned 45 degrees: it reaches the top middle at
        // (100,10) but leaves the corners (10,10) and (190,190) unfilled.
        assertEquals(Color.YELLOW, shown.getPixel(100, 10));
        assertNotEquals(Color.YELLOW, shown.getPixel(10, 10));
        assertNotEquals(Color.YELLOW, shown.getPixel(190, 190));
    }

    @Test
    public void frameLayoutAddsItsRedChild() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.frameId, "2.1").build();
        Test_Layout_Frame frame = new Test_Layout_Frame(activity, attrs);
        assertEquals(1, frame.getChildCount());
        View child = frame.getChildAt(0);
        assertEquals(Color.RED, ((ColorDrawable) child.getBackground()).getColor());
        assertEquals(200, child.getLayoutParams().width);
        layout(frame, 300);
        assertEquals(Color.RED, ((ColorDrawable) frame.getBackground()).getColor());
    }
}

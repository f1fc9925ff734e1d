/*
 * Builds a ViewGroup that places every child at its top-left corner, sized by the child's layout
 * params width and height. The XML inflation constructor adds one fixed 200 by 200 red
 * RelativeLayout as its child. A second attribute loader reads a frameId from the
 * Test_Layout_Frame styleable and, when one is given, asks FrameFactory for an IF_ShapeLayout
 * tree. createFrameLayout turns that tree into nested LinearLayout and RelativeLayout views using
 * the context field, which only that loader sets.
 */
package testing;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tormedex.chinhsuaanhdep.R;
import tormedex.chinhsuaanhdep.collage_processing.FrameFactory;
import tormedex.chinhsuaanhdep.collage_processing.IF_ShapeLayout;
import tormedex.chinhsuaanhdep.extend.Supporter;

/**
 * ViewGroup used as a test host. onLayout places each child at the top left corner, at the size
 * its layout params give.
 */
public class Test_Layout_Frame extends ViewGroup {
    private final String TAG = "Test";

    /**
     * -1 marks that no frameId attribute was given, and loadAttributes_backup checks against it
     * before loading a frame.
     */
    private float frameId = -1;
    private Context context;

    public Test_Layout_Frame(Context context) {
        super(context);
    }

    public Test_Layout_Frame(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor, used when inflating from XML, adds the initial child view.
        loadAttributes(context, attrs);
    }

    public Test_Layout_Frame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public Test_Layout_Frame(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Sets a red background on every layout pass and positions the children.
        setBackgroundColor(Color.RED);
        // Layout params width and height serve directly as the right and bottom edges, so a child
        // with 200 by 200 params covers (0,0) to (200,200) whatever this view's own bounds are.
        for (int c = 0; c < getChildCount(); c++)
            getChildAt(c).layout(0, 0, getChildAt(c).getLayoutParams().width, getChildAt(c).getLayoutParams().height);
    }

    /**
     * attrs is not read: one red RelativeLayout with 200 by 200 params is added, which onLayout
     * then places at the top-left corner.
     */
    private void loadAttributes(Context context,AttributeSet attrs){
        RelativeLayout custom = new RelativeLayout(context);
        custom.setBackgroundColor(Color.RED);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(200,200);

        addView(custom,lp);
        invalidate();
    }
    private void loadAttributes_backup(Context context,AttributeSet attrs){
        if (attrs == null) {
            Log.d(TAG, "loadAttributes: null attrs");
        }
        else {
            this.context = context;
            Supporter.initial(context);

            // The TypedArray is recycled in the finally block, so it is released even if reading
            // or loadFrame throws.
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.Test_Layout_Frame,
                    0, 0
            );
            try {
                // Khỏi tạo biến một lần nữa :)))))) :V
                frameId = a.getFloat(R.styleable.Test_Layout_Frame_frameId, -1);

                if (frameId != -1) {
                    loadFrame(frameId);
                } else {
                    Log.d(TAG, "loadAttributes: frameId == -1");
                }

            } finally {
                a.recycle();
            }
        }

    }

    private void loadFrame(float frameId) {
        // Lấy thông tin khung
        IF_ShapeLayout info_shape = new FrameFactory().getFrameData(frameId);

        // Tạo Layout cho thông tin khung
        createFrameLayout(this, info_shape);
    }
    /**
     * Recursively mirrors an IF_ShapeLayout tree: a child node becomes a red RelativeLayout leaf,
     * and any other node becomes a container added to parent before its sub-items are built into
     * it, giving depth-first order.
     */
    private void createFrameLayout(ViewGroup parent, IF_ShapeLayout info) {
        ViewGroup layout = null;

        if (info.isChild()) {
            RelativeLayout test = new RelativeLayout(context);
            test.setBackgroundColor(Color.RED);
            parent.addView(test);
        } else {
            // Layout type 1 is a LinearLayout, anything else a RelativeLayout
            if (info.getLayoutType() == IF_ShapeLayout.LAYOUT_LINEAR) {
                layout = new LinearLayout(context);

                int orientation = info.getOrientationType() == IF_ShapeLayout.ORIENTATION_HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL;
                ((LinearLayout) layout).setOrientation(orientation);
            }
            else {
                layout = new RelativeLayout(context);
            }

            layout.setLayoutParams(info.getLayoutParams());

            parent.addView(layout);
            for (IF_ShapeLayout item : info.getSubItems()) {
                createFrameLayout(layout, item);
            }
        }
    }
}

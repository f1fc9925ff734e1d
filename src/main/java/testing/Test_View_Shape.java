/*
 * Draws a filled yellow shape picked by an integer shapeType, with the geometry computed by
 * ShapeUtils from the view's measured width and height. shapeType comes from the shapeType XML
 * attribute or from setShapeType, and stays -1 when neither sets it. onMeasure caches the measured
 * size. setShapeType uses that cached size to build a ShapeUtils drawer at once, or, before the
 * first measure, through a posted runnable that reads the size later.
 */
package testing;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import tormedex.chinhsuaanhdep.R;
import tormedex.chinhsuaanhdep.collage_processing.ShapeUtils;

public class Test_View_Shape extends View {
    private final String TAG = "Test";

    /**
     * -1 means no shape type has been set.
     */
    private int shapeType = -1;
    /**
     * Stays zero until the first onMeasure, and setShapeType uses that to tell whether a size is
     * known yet.
     */
    private int containerWidth = 0;
    private int containerHeight = 0;

    private ShapeUtils drawer = null;

    private Paint strokePaint = new Paint();
    private Paint paint_shape = new Paint();

    public Test_View_Shape(Context context) {
        super(context);
        initial();
    }

    public Test_View_Shape(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initial();
        loadAttributes(context, attrs);
    }

    public Test_View_Shape(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public Test_View_Shape(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        containerWidth = getMeasuredWidth();
        containerHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A new paint is built on every draw, replacing the one set up in initial(), so the shape
        // is always a solid anti-aliased yellow fill.
        paint_shape = new Paint();
        paint_shape.setStyle(Paint.Style.FILL);
        paint_shape.setStrokeWidth(10);
        paint_shape.setColor(Color.YELLOW);
        paint_shape.setAntiAlias(true);
        paint_shape.setDither(true);

        // A new ShapeUtils is made on each draw from the current measured size, so a size change
        // since the last draw is picked up, and the canvas it returns is what super.onDraw
        // receives.
        canvas = new ShapeUtils(getMeasuredWidth(), getMeasuredHeight(), shapeType)
                .draw(canvas, paint_shape);
        super.onDraw(canvas);
    }

    private void initial() {
        strokePaint.setStyle(android.graphics.Paint.Style.STROKE);
        strokePaint.setStrokeWidth(20);
        strokePaint.setColor(Color.BLUE);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(android.graphics.Paint.Join.MITER);

        paint_shape = new Paint();
        paint_shape.setAntiAlias(true);
        paint_shape.setFilterBitmap(true);
        paint_shape.setDither(true);
        paint_shape.setStyle(Paint.Style.FILL);
        paint_shape.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    // Tải dữ liệu từ attr.xml
    private void loadAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            Log.d(TAG, "loadAttributes: null attrs");
        } else {
            // The TypedArray is recycled in finally so it is returned even if reading fails.
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.Test_View_Shape,
                    0, 0
            );

            try {
                this.bringToFront();

                // Without the attribute, shapeType stays at -1.
                shapeType = a.getInteger(R.styleable.Test_View_Shape_shapeType, -1);

                invalidate();
            } finally {
                a.recycle();
            }
        }
    }

    // ------------------------ SET FUNCTION ----------------------------- //
    public void setShapeType(int type) {
        shapeType = type;
        // With a type set and a measured size such as 300 by 200, the drawer is built now, and
        // otherwise the runnable runs later from the view's message queue and rereads the measured
        // size at that time.
        if (shapeType != -1 && containerWidth != 0) {
            drawer = new ShapeUtils(containerWidth, containerHeight, shapeType);
        } else {
            post(
                    new Runnable() {
                        @Override
                        public void run() {
                            containerWidth = getMeasuredWidth();
                            containerHeight = getMeasuredHeight();

                            drawer = new ShapeUtils(containerWidth, containerHeight, shapeType);
                        }
                    }
            );
        }
        invalidate();
    }

}

/*
 * A movable text sticker view that draws one line of text and, while selected, a white border with
 * delete and rotate icons and an L-shaped resize grip; touch input moves, resizes, rotates or
 * deletes it. Every text setter except setTextStr and setTextColor ends in initOverlayBorder,
 * which measures the text and computes the border rect and the text baseline. It also sets a
 * square view size, which onMeasure reports. A single finger goes through onActionDown, which
 * picks a Handle, then onActionMove, which acts on it. Two fingers go to handleMultiTouch. Moving
 * edits RelativeLayout margins cached in onLayout, resizing changes the paint's text size, and
 * rotating changes the angle onDraw applies around the view center.
 */
package tormedex.chinhsuaanhdep.extend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import tormedex.chinhsuaanhdep.R;
import tormedex.chinhsuaanhdep.collage_processing.IF_TextSticker_Info;

public class View_Text_With_Transform extends View {
    // Attributes specials
    private final String TAG = getClass().getSimpleName();

    /**
     * Both icons are drawn by drawAllCorners and recycled in remove, so a view must not be drawn
     * again once it has been removed.
     */
    private final Bitmap icon_delete = BitmapLoader.loadBitmapFromResource(R.drawable.icon_transform_border_delete, 0, 0);
    private final Bitmap icon_rotate = BitmapLoader.loadBitmapFromResource(R.drawable.icon_transform_border_rotate, 0, 0);

    private Paint paint_text, paint_border, paint_corner_move, paint_button_delete, paint_button_rotate;
    private String currTextStr = "";
    private float currTextSize = Supporter.convertToSp(20);

    /**
     * The border in unrotated view coordinates; the four floats below hold the same edges for hit
     * testing.
     */
    private RectF rect_border;
    private float rect_left = 0, rect_top = 0, rect_right = 0, rect_bottom = 0;
    /**
     * Angle in degrees that onDraw rotates the canvas by; the value -1 makes onDraw skip the
     * rotation call.
     */
    private float rotateDegree;
    /**
     * Rotation at the start of a rotate drag, and the finger angle measured at that moment; the
     * drag adds the change in angle to the saved rotation.
     */
    private float saveDegree;
    private float oldRot = 0;
    /**
     * Distance measured at the last zoom step that was applied; each new step scales by the ratio
     * of the new distance to this one.
     */
    private float oldDist = 0, savedDist = 0;
    private float lastScaleValue = 0, savedScaleValue = 0, currentScaleValue = 0;
    private float centerX = 0, centerY = 0;
    /**
     * Baseline origin passed to drawText, set in initOverlayBorder from the border and alignment.
     */
    private float textDrawingX = 0, textDrawingY = 0;
    private float tempScaleWidth = 0, tempScaleHeight = 0;
    /**
     * Text size as measured at the current paint size; the zoom limits are checked against it.
     */
    private float textW = 0, textH = 0;
    private float lastLeft = -9999, lastTop = -9999;

    private final int CONST_PADDING = Supporter.convertToDp(20);
    private final int CONST_BORDER_WIDTH = Supporter.convertToDp(3);
    private final int CONST_CORNER_WIDTH = Supporter.convertToDp(6);
    private final int CONST_CORNER_LENGHT = Supporter.convertToDp(20);
    private final int CONST_HANDLE_RADIUS = Supporter.convertToDp(24);
    private final int CONST_MINIMUM_SIZE = Supporter.convertToDp(100);
    /**
     * Icon width in pixels, added to the view size so icons centered on the border corners still
     * fit.
     */
    private final int CONST_BUTTON_SIZE = icon_delete.getWidth();

    private final int CONST_TOUCH_NONE = 0;
    private final int CONST_TOUCH_DRAG = 1;
    private final int CONST_TOUCH_ZOOM = 2;

    /**
     * Used as both width and height by onMeasure; it stays at 100 px until initOverlayBorder first
     * runs.
     */
    private int outerRectWidth = 100; // init width and height;
    /**
     * Only LEFT, RIGHT and CENTER set textDrawingX; any other Gravity value keeps the previous x.
     */
    private int textAligment = Gravity.CENTER;
    /**
     * Also acts as the selection flag: while it is false, only a press on the move area is
     * accepted, and that press calls the listener.
     */
    private boolean isBorderVisible = true;
    private boolean isFristLoad = true;

    /**
     * Zoom steps are applied to matrix_drawing only to read back a scale for the size limits;
     * drawing never uses it. matrix_saved is the state restored when a step breaks a limit.
     */
    private final Matrix matrix_drawing = new Matrix();
    private final Matrix matrix_saved = new Matrix();

    /**
     * Finger start for a move; for zoom and rotate it is set to the border center, so spacing and
     * rotation measure from there.
     */
    private PointF point_start = new PointF();
    private PointF point_center = new PointF();
    private PointF point_mid_touch = new PointF();
    private int touching_mode;

    // Others
    private Handle handler;
    /**
     * Cast in onLayout, so the parent's layout params must be RelativeLayout.LayoutParams.
     */
    private RelativeLayout.LayoutParams params;
    /**
     * Called with this view when an unselected sticker is pressed on its move area. It is not
     * null-checked, so it must be set first.
     */
    private IOnSelectedTextChanged callback;

    public View_Text_With_Transform(Context context) {
        super(context);
        init(context);
    }

    /**
     * In the layout editor preview init is skipped, so the paints stay unset.
     */
    public View_Text_With_Transform(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            init(context);
        }
    }

    public View_Text_With_Transform(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode()) {
            init(context);
        }
    }

    private void init(Context context){
        // Makes sure onDraw runs for this view.
        this.setWillNotDraw(false);

        paint_text = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint_text.setDither(true);
        paint_border = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint_border.setStyle(Paint.Style.STROKE);
        paint_border.setStrokeWidth(CONST_BORDER_WIDTH);
        paint_border.setColor(Color.WHITE);
        paint_corner_move = new Paint();
        paint_corner_move.setStyle(Paint.Style.STROKE);
        paint_corner_move.setStrokeWidth(CONST_CORNER_WIDTH);
        paint_corner_move.setColor(Color.WHITE);
        paint_button_delete = new Paint();
        paint_button_delete.setStyle(Paint.Style.FILL);
        paint_button_delete.setColor(Color.parseColor("#FF0000"));
        paint_button_rotate = new Paint();
        paint_button_rotate.setStyle(Paint.Style.FILL);
        paint_button_rotate.setColor(Color.parseColor("#0000FF"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored; the view is always an outerRectWidth square.
        setMeasuredDimension(outerRectWidth, outerRectWidth);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Read again after each layout so onActionMove edits the margins currently applied.
        params = (RelativeLayout.LayoutParams)getLayoutParams();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(rotateDegree != -1) {
            canvas.save();
            // The view is square, so its half size equals centerX and centerY, and the text and
            // border turn about the border's own center.
            canvas.rotate(rotateDegree, (getWidth()/2), (getHeight()/2));
            canvas.drawText(currTextStr, textDrawingX, textDrawingY, paint_text);
            if(isBorderVisible) {
                canvas.drawRect(rect_border, paint_border);
                drawAllCorners(canvas);
            }
            canvas.restore();
        }
        else {
            canvas.drawText(currTextStr, textDrawingX, textDrawingY, paint_text);
            if(isBorderVisible) {
                canvas.drawRect(rect_border, paint_border);
                drawAllCorners(canvas);
            }
        }

        super.onDraw(canvas);
    }

    public void setSelectedState(boolean isSelected) {
        // Visibility also changes how touches are handled in onActionDown and handleMultiTouch.
        this.isBorderVisible = isSelected;
        invalidate();
    }

    public void setOnSelectedTextChangedListener(IOnSelectedTextChanged listener) {
        this.callback = listener;
    }

    public void setTextStr(String text) {
        // Neither remeasures nor redraws: the border and view size keep the old text's size until
        // a setter that calls initOverlayBorder runs.
        currTextStr = text;
    }

    public void setTextSize(float value) {
        currTextSize = value;
        paint_text.setTextSize(currTextSize);
        initOverlayBorder();
    }

    public void setTextColor(int color) {
        paint_text.setColor(color);
    }

    public void setTypeface(Typeface typeface) {
        paint_text.setTypeface(typeface);
        initOverlayBorder();
    }

    /**
     * Copies every style value first, so the border is recomputed once.
     */
    public void setTextInfo(IF_TextSticker_Info info) {
        currTextStr = info.getText();
        currTextSize = info.getTextSize();

        paint_text.setTextSize(currTextSize);
        paint_text.setColor(info.getTextColor());
        paint_text.setTypeface(info.getTypeface());
        this.textAligment = info.getTextGravity();

        initOverlayBorder();
    }

    // TOUCH EVENT AREA _BEGIN
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Routing depends on each event's pointer count: the first finger's down always goes to
        // the single path, and moves made with two fingers go to the multi path.
        if(event.getPointerCount() == 1)
            return handleSingleTouch(event);
        else
            return  handleMultiTouch(event);
    }

    protected boolean handleSingleTouch(MotionEvent event)
    {
        boolean value = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the down result is returned. Returning false there makes Android stop
                // sending this gesture to the view, so presses outside the handles reach the views
                // below.
                value = onActionDown(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                onActionMove(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onActionUp(event.getX(), event.getY());
                break;
        }
        return value;
    }

    protected boolean handleMultiTouch(MotionEvent event) {
        Log.d("test_touch", "multi touch");
        float x = event.getX();
        float y = event.getY();

        // Masking removes the pointer index, so ACTION_POINTER_DOWN and ACTION_POINTER_UP match
        // for any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                Handle temphandler = HandleUtil.getPressedHandle(x,
                        y, rect_left, rect_top, rect_right, rect_bottom,
                        CONST_HANDLE_RADIUS, (getWidth() / 2), (getHeight()/2), rotateDegree);

                if(temphandler != null && temphandler == Handle.MOVE) {
                    if(!isBorderVisible) {
                        if(handler == Handle.MOVE) {
                            callback.onChanged(this);
                        }
                        else {
                            return false;
                        }
                    }
                    matrix_saved.set(matrix_drawing);
                    point_start.set(event.getX(), event.getY());
                    touching_mode = CONST_TOUCH_DRAG; // change touching mode to drag
                }
                else {
                    return false;
                }

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Finger gaps of 10 px or less are not used as a zoom base, which keeps the later
                // scale ratio from becoming huge.
                if(oldDist > 10f) {
                    matrix_saved.set(matrix_drawing);
                    midPoint(point_mid_touch, event);
                    touching_mode = CONST_TOUCH_ZOOM; // change touching mode to zoom
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any one finger ends the zoom; the remaining finger's moves go back to
                // the single path.
                touching_mode = CONST_TOUCH_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if(touching_mode == CONST_TOUCH_ZOOM) {
                    float distance = spacing(event);
                    if(distance > 10f) {
                        // Unlike the single-finger path, matrix_drawing is not reset first, so
                        // these steps compound on the matrix.
                        doZoomTouchEvent(distance);
                    }
                }
                break;
        }
        return true; // indicate event was handled
    }

    protected boolean onActionDown(float x, float y) {
        // Passes the border edges, handle radius, view center and current rotation to find which
        // handle, if any, lies under the finger.
        handler = HandleUtil.getPressedHandle(x, y, rect_left, rect_top, rect_right, rect_bottom, CONST_HANDLE_RADIUS, (getWidth() / 2), (getHeight()/2), rotateDegree);

        if(handler == null) {
            return false;
        }
        else {
            if(!isBorderVisible) {
                if(handler == Handle.MOVE) {
                    callback.onChanged(this);
                }
                else {
                    return false;
                }
            }
            if(handler == Handle.MOVE) {
                // The raw press point in view coordinates is kept for the whole drag (see the move
                // step).
                point_start.set(x, y);
            }
            else if(handler == Handle.ZOOM) {
                matrix_saved.set(matrix_drawing);
                // With the start point moved to the center, spacing gives the finger's distance
                // from the center; for example, a press 100 px away sets oldDist to 100.
                point_start.set(centerX, centerY);
                oldDist = spacing(x, y);
            }
            else if(handler == Handle.ROTATE) {
                point_start.set(centerX, centerY);
                // Angle of the finger about the center, compared on each move.
                oldRot = rotation(x, y);
                saveDegree = rotateDegree;
            }
            else if(handler == Handle.DELETE) {
                // Cleared before removal, so later moves in this gesture do nothing.
                handler = null;
                remove(); // Delete current view text
            }

            invalidate();
            return true;
        }
    }

    protected void onActionMove(float x, float y) {
        if(handler == Handle.MOVE) {
            float dx = x - point_start.x;
            float dy = y - point_start.y;
            // point_start is never updated because the view follows the finger. Press at local x
            // 50 and move 10 px right: the event reads 60, the margin grows by 10, and after
            // relayout the finger is back at local 50. The int margins truncate the float sum.
            params.leftMargin += dx;
            params.topMargin += dy;
            setLayoutParams(params);
        }
        else if(handler == Handle.ZOOM) {
            // Each move starts again from the matrix saved at touch-down. The scale is taken
            // against the distance of the last applied step, so the text size follows the finger.
            matrix_drawing.set(matrix_saved);
            doZoomTouchEvent(spacing(x, y));
        }
        else if(handler == Handle.ROTATE) {
            // The change in angle is added to the saved rotation. A finger moving from right of
            // center to below it changes the angle from 180 to -90, so r is -270, which draws the
            // same as +90, a clockwise turn on screen. The jump at ±180 is also a whole turn.
            float newRot = rotation(x, y);
            float r = newRot - oldRot;
            rotateDegree = saveDegree + r;
        }
        invalidate();
    }

    protected void onActionUp(float x, float y) {

    }
    // TOUCH EVENT AREA _END

    // LOCAL HELP FUNCTIONS _BEGIN

    protected void initOverlayBorder() {
        // Recomputes all layout values from the current paint, so it must run after the text size
        // or typeface changes.
        textW = getTextWidth();
        textH = getTextHeight();

        float baseRectWidth = textW + CONST_PADDING * 2;
        float baseRectHeight = textH + CONST_PADDING * 2;
        float maxSize = Math.max(baseRectWidth, baseRectHeight);
        float bW = baseRectWidth / 2;
        float bH = baseRectHeight / 2;
        // Twice the larger padded side keeps the border inside the square at any angle, since its
        // diagonal is at most √2 times that side. For example, 240 by 80 gives (int)(480 - 1.414 +
        // 48) = 526 for a 48 px icon.
        this.outerRectWidth = (int)(maxSize * 2 - Math.sqrt(2) + CONST_BUTTON_SIZE);

        // Integer division: 526 gives 263 for both.
        centerX = centerY = outerRectWidth / 2;
        rect_left = centerX - bW;
        rect_right = centerX + bW;
        rect_top = centerY - bH;
        rect_bottom = centerY + bH;
        rect_border = new RectF(rect_left, rect_top, rect_right, rect_bottom);

        if(textAligment == Gravity.LEFT) {
            textDrawingX = rect_left + CONST_PADDING / 2;
        }
        else if(textAligment == Gravity.RIGHT) {
            textDrawingX = rect_right - textW - CONST_PADDING / 2;
        }
        else if(textAligment == Gravity.CENTER) {
            // The border is one padding wider than the text on each side, so this centers the
            // text.
            textDrawingX = rect_left + CONST_PADDING;
        }

        // The baseline sits one padding above the border bottom, so descenders extend into the
        // bottom padding.
        textDrawingY = rect_bottom - CONST_PADDING;
        point_center.set(centerX, centerY);

        // Needed so onMeasure reports the new outerRectWidth.
        requestLayout();
    }

    protected void drawAllCorners(Canvas canvas) {
        float offset = (CONST_CORNER_WIDTH - CONST_BORDER_WIDTH) / 2f;
        float corePos = CONST_CORNER_WIDTH - CONST_BORDER_WIDTH / 2f;
        float middle = CONST_BUTTON_SIZE / 2;

        // Icons are centered on the top-left and top-right corners, where the DELETE and ROTATE
        // hit areas are tested.
        canvas.drawBitmap(icon_delete, rect_left - middle, rect_top - middle, paint_text);
        canvas.drawBitmap(icon_rotate, rect_right - middle, rect_top - middle, paint_text);
        canvas.drawLine(rect_right + offset, rect_bottom + corePos,
                rect_right + offset, rect_bottom - CONST_CORNER_LENGHT, paint_corner_move);
        canvas.drawLine(rect_right + corePos, rect_bottom + offset,
                rect_right - CONST_CORNER_LENGHT, rect_bottom + offset, paint_corner_move);
    }

    // Zoom
    private void get_middle_point(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    // Zoom
    private float spacing(float newX, float newY) {
        // Distance from point_start, which is the border center during a zoom drag.
        float x = point_start.x - newX;
        float y = point_start.y - newY;
        return (float) Math.sqrt(x*x + y*y);
    }

    // Rotate
    private float rotation(float newX, float newY) {
        // Angle in degrees, between -180 and 180, of the vector from the finger to point_start.
        double delta_x = (point_start.x - newX);
        double delta_y = (point_start.y - newY);
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Straight-line distance between the first two pointers.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void midPoint(PointF point , MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    private PointF changePos(float X, float Y) {
        float newX = (float)(X * Math.cos(rotateDegree) - Y * Math.sin(rotateDegree)
                + (centerX * (1 - Math.cos(rotateDegree)) + centerY * (Math.sin(rotateDegree))));
        float newY = (float)(X * Math.sin(rotateDegree) + Y * Math.cos(rotateDegree)
                - centerX * Math.sin(rotateDegree) + centerY * (1 - Math.cos(rotateDegree)));
        return new PointF(newX, newY);
    }

    private void doZoomTouchEvent(float distance) {
        // Changes under 10 px are ignored. Since oldDist is left unchanged, slow movement adds up
        // until a step passes 10 px.
        if(Math.abs(distance - oldDist) < 10f) {
            return;
        }

        // Get zooming factor and zooming
        float scale = distance / oldDist;

        // Zoom around the center
        matrix_drawing.postScale(scale, scale, centerX, centerY);

        // Set limit
        float[] values = new float[9];
        matrix_drawing.getValues(values);
        // Multiplying the matrix scale by the current text size gives the size after this step,
        // checked below. On the single-finger path the matrix is reset to its saved state before
        // each step.
        float scaleWidth = values[Matrix.MSCALE_X];
        float scaleHeight = values[Matrix.MSCALE_Y];
        tempScaleWidth = textW * scaleWidth;
        tempScaleHeight = textH * scaleHeight;

        // Only the width has a lower limit; when any limit is broken the matrix is restored and
        // the text size and oldDist stay unchanged.
        if(tempScaleWidth > Supporter.SIZE_MAXIMUM_WIDTH * 2 ||
                tempScaleHeight > Supporter.SIZE_MAXIMUM_HEIGHT * 2 ||
                tempScaleWidth < CONST_MINIMUM_SIZE) {
            matrix_drawing.set(matrix_saved);
        }
        else {
            currentScaleValue = scale;

            currTextSize *= currentScaleValue;
            // Each later step is then measured relative to this one.
            oldDist = distance;

            paint_text.setTextSize(currTextSize);
            initOverlayBorder();
        }
    }

    private float getTextWidth() {
        return  paint_text.measureText(currTextStr);
    }

    private float getTextHeight() {
        Paint.FontMetrics fm = paint_text.getFontMetrics();
        // Ascent is negative, so this is the full height from ascent to descent.
        return fm.descent - fm.ascent;
    }

    // Remove this view from its parent
    private void remove() {
        // The icons belong to this instance and are recycled before the view leaves its parent.
        icon_delete.recycle();
        icon_rotate.recycle();

        ((ViewGroup) this.getParent()).removeView(this);
    }
}

/*
 * Draws a bitmap sticker that touches can select, drag, zoom, rotate and delete. initOverlayBorder
 * sizes the view as a square around the scaled bitmap and its padded border, and onDraw paints
 * both turned about that square's centre. onTouchEvent picks a handle on ACTION_DOWN, and each
 * following ACTION_MOVE applies it. Moving changes RelativeLayout margins, while zoom and rotate
 * work from the scale and angle saved at the press. A press on the body of an unselected sticker
 * calls the listener, so the listener must be set before then.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import tormedex.chinhsuaanhdep.R;

/**
 * The bitmap twin of View_Text_With_Transform: a sticker drawn inside a border whose corner
 * handles, found by HandleUtil, delete it (top left), rotate it (top right) and zoom it (bottom
 * right). A drag inside the border moves it through its layout margins.
 */
public class View_Sticker_With_Transform extends View {
    private final Bitmap icon_delete = BitmapLoader.loadBitmapFromResource(R.drawable.icon_transform_border_delete, 0, 0);
    private final Bitmap icon_rotate = BitmapLoader.loadBitmapFromResource(R.drawable.icon_transform_border_rotate, 0, 0);

    private final int CONST_PADDING = Supporter.convertToDp(10);
    private final int CONST_BORDER_WIDTH = Supporter.convertToDp(3);
    private final int CONST_CORNER_WIDTH = Supporter.convertToDp(6);
    private final int CONST_CORNER_LENGHT = Supporter.convertToDp(20);
    private final int CONST_HANDLE_RADIUS = Supporter.convertToDp(24);
    private final int CONST_MINIMUM_SIZE = Supporter.convertToDp(30);
    /**
     * The delete icon's width serves as the button size for both icons: it centres each icon on a
     * border corner in onDraw and adds room for the handles in initOverlayBorder.
     */
    private final int CONST_BUTTON_SIZE = icon_delete.getWidth();

    private Paint paint_bitmap, paint_border, paint_corner_move;
    private Bitmap bitmap;
    private final Matrix matrix_drawing = new Matrix();

    private RectF rect_border = new RectF();
    /**
     * scale is the bitmap's current zoom; savedScale holds its value at the press, so a zoom drag
     * scales from that value and does not compound on each move event.
     */
    private float scale = 1, savedScale = 1;
    /**
     * rotateDegree is the angle that is drawn; saveDegree and oldRot are that angle and the
     * finger's angle at the press; oldDist is the finger's distance from the centre at the press.
     */
    private float rotateDegree, saveDegree, oldRot, oldDist;
    private float centerX, centerY;
    /**
     * Side of the square view in pixels; it stays 100 until a bitmap is set.
     */
    private int outerRectWidth = 100;
    private boolean isBorderVisible = true;

    private PointF point_start = new PointF();
    private Handle handler;
    private IOnSelectedStickerChanged callback;

    public View_Sticker_With_Transform(Context context) {
        super(context);
        setWillNotDraw(false);
        paint_bitmap = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint_border = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint_border.setStyle(Paint.Style.STROKE);
        paint_border.setStrokeWidth(CONST_BORDER_WIDTH);
        paint_border.setColor(Color.WHITE);
        paint_corner_move = new Paint();
        paint_corner_move.setStyle(Paint.Style.STROKE);
        paint_corner_move.setStrokeWidth(CONST_CORNER_WIDTH);
        paint_corner_move.setColor(Color.WHITE);
    }

    public void setImageBitmap(Bitmap bm) {
        this.bitmap = bm;
        initOverlayBorder();
    }

    public void setSelectedState(boolean isSelected) {
        this.isBorderVisible = isSelected;
        invalidate();
    }

    public void setOnSelectedStickerChangedListener(IOnSelectedStickerChanged listener) {
        this.callback = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Like the text sticker, the view is a square big enough for the border at any angle.
        setMeasuredDimension(outerRectWidth, outerRectWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Turning the whole canvas about the centre turns the bitmap, border and handles together,
        // which is why each press passes rotateDegree and the centre to HandleUtil along with the
        // unturned border.
        canvas.rotate(rotateDegree, centerX, centerY);
        if (bitmap != null)
            canvas.drawBitmap(bitmap, matrix_drawing, paint_bitmap);
        if (isBorderVisible) {
            // Integer division: an odd button size of 25 gives 12 here.
            float middle = CONST_BUTTON_SIZE / 2;
            canvas.drawRect(rect_border, paint_border);
            canvas.drawBitmap(icon_delete, rect_border.left - middle, rect_border.top - middle, paint_bitmap);
            canvas.drawBitmap(icon_rotate, rect_border.right - middle, rect_border.top - middle, paint_bitmap);
            // The two strokes draw an L on the bottom right corner to mark the zoom handle.
            canvas.drawLine(rect_border.right, rect_border.bottom,
                    rect_border.right, rect_border.bottom - CONST_CORNER_LENGHT, paint_corner_move);
            canvas.drawLine(rect_border.right, rect_border.bottom,
                    rect_border.right - CONST_CORNER_LENGHT, rect_border.bottom, paint_corner_move);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onActionDown(x, y);
            case MotionEvent.ACTION_MOVE:
                onActionMove(x, y);
                break;
        }
        // Returning true for every other action keeps the gesture's later events coming to this
        // view; only a declined ACTION_DOWN lets a press fall through to the views below.
        return true;
    }

    private boolean onActionDown(float x, float y) {
        handler = HandleUtil.getPressedHandle(x, y, rect_border.left, rect_border.top, rect_border.right,
                rect_border.bottom, CONST_HANDLE_RADIUS, centerX, centerY, rotateDegree);
        // As with the text sticker, an unselected sticker only takes a press inside its body,
        // and that press selects it.
        if (handler == null || (!isBorderVisible && handler != Handle.MOVE))
            return false;
        // The listener is told here, but isBorderVisible does not change in this method; the
        // border only shows once setSelectedState(true) is called.
        if (!isBorderVisible)
            callback.onChanged(this);

        if (handler == Handle.MOVE) {
            point_start.set(x, y);
        } else if (handler == Handle.ZOOM) {
            // Zoom and rotate measure the finger against the centre, so point_start becomes the
            // centre, and spacing and rotation then give the finger's distance and angle from it.
            point_start.set(centerX, centerY);
            oldDist = spacing(x, y);
            savedScale = scale;
        } else if (handler == Handle.ROTATE) {
            point_start.set(centerX, centerY);
            oldRot = rotation(x, y);
            saveDegree = rotateDegree;
        } else if (handler == Handle.DELETE) {
            // Clearing handler before removal makes any move events still arriving for this
            // gesture do nothing.
            handler = null;
            ((ViewGroup) getParent()).removeView(this);
        }
        invalidate();
        return true;
    }

    private void onActionMove(float x, float y) {
        if (handler == Handle.MOVE) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
            // The offset is added on each move without resetting point_start, because the view
            // follows the finger and view-relative coordinates stay near the press point. A press
            // at (50,50) moved to (80,70) adds 30 and 20 to the margins, with each float result
            // cast down to an int.
            params.leftMargin += x - point_start.x;
            params.topMargin += y - point_start.y;
            setLayoutParams(params);
        } else if (handler == Handle.ZOOM) {
            // Scale follows the ratio of distances from the centre: pressed 100 px away at scale 1
            // and dragged to 150 px, it gives 1.5, kept only if the bounds below allow it.
            float newScale = savedScale * spacing(x, y) / oldDist;
            float newWidth = bitmap.getWidth() * newScale;
            // The same bounds as the text sticker: no smaller than the minimum and no wider or
            // taller than twice the screen.
            if (newWidth >= CONST_MINIMUM_SIZE && newWidth <= Supporter.SIZE_MAXIMUM_WIDTH * 2
                    && bitmap.getHeight() * newScale <= Supporter.SIZE_MAXIMUM_HEIGHT * 2) {
                scale = newScale;
                initOverlayBorder();
            }
        } else if (handler == Handle.ROTATE) {
            // The finger's change of angle about the centre is added to the angle saved at the
            // press.
            rotateDegree = saveDegree + rotation(x, y) - oldRot;
        }
        invalidate();
    }

    /**
     * Sizes the square view and centres the scaled bitmap and its border in it.
     */
    private void initOverlayBorder() {
        // Half-extents of the border are half the scaled bitmap plus the padding on each side; a
        // 100 by 60 bitmap at scale 1 with 10 px padding gives 60 and 40.
        float bW = bitmap.getWidth() * scale / 2 + CONST_PADDING;
        float bH = bitmap.getHeight() * scale / 2 + CONST_PADDING;
        // Four times the larger half-extent is twice the border's longer side, more than its
        // diagonal, so the turned border fits at any angle; one button size is added for the
        // handles. A half-extent of 60 gives 240 plus the button.
        outerRectWidth = (int) (Math.max(bW, bH) * 4 + CONST_BUTTON_SIZE);
        centerX = centerY = outerRectWidth / 2;
        rect_border.set(centerX - bW, centerY - bH, centerX + bW, centerY + bH);
        matrix_drawing.setScale(scale, scale);
        // The bitmap starts one padding inside the border's top left corner.
        matrix_drawing.postTranslate(rect_border.left + CONST_PADDING, rect_border.top + CONST_PADDING);
        // The side has changed, so requestLayout makes onMeasure apply the new outerRectWidth.
        requestLayout();
    }

    /**
     * Distance from point_start, which during zoom is the centre.
     */
    private float spacing(float newX, float newY) {
        float x = point_start.x - newX;
        float y = point_start.y - newY;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Angle in degrees of point_start seen from the finger; atan2 keeps it between -180 and 180.
     */
    private float rotation(float newX, float newY) {
        return (float) Math.toDegrees(Math.atan2(point_start.y - newY, point_start.x - newX));
    }
}

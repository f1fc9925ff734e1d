/*
 * Shows one photo inside a collage cell whose outline comes from a shape descriptor, and lets the
 * user drag, pinch-zoom and rotate the photo within that outline. Measuring records the container
 * size, and layout builds a ShapeUtils drawer for that size, whose drawing points are handed back
 * to the shape descriptor. setBitmap scales the photo to cover the container and wraps it in a
 * BitmapShader on paint_shape. onDraw fills the outline with that shader, placed by _matrix, then
 * strokes the outline with strokePaint, while the touch handlers edit _matrix. setShapeInfo and
 * setOnSelectListener must be called before touches arrive, since both are used on the first
 * handled event.
 */
package tormedex.chinhsuaanhdep.extend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import tormedex.chinhsuaanhdep.collage_processing.IF_ShapeLayout;
import tormedex.chinhsuaanhdep.collage_processing.ShapeUtils;

public class View_User_Photo extends View {

	/**
	 * attributes
	 */
	private String TAG = "View_User_Photo";
	/**
	 * Outline paint, drawn after the photo fill so the border sits on top; setBorderColor sets its
	 * color and setBorderPattern gives it an optional bitmap shader.
	 */
	private Paint strokePaint = new Paint();
	
	/**
	 * Told once per selection, on the first handled touch while unselected, so it must be set
	 * before any touch reaches the view.
	 */
	private IOnUserPhotoSelected callback;
	/**
	 * Set up with SRC_IN in init; onDraw only changes its color, and only when no photo is loaded.
	 */
	private Paint paint_bitmap;
	/**
	 * Fill paint whose shader is the photo; the drawer fills the shape with it, so the photo shows
	 * only inside the outline.
	 */
	private Paint paint_shape;
	private Paint paint_roundRect;
	private Bitmap bmp_drawing = null;
	private Bitmap bm_shape = null;
	
	/**
	 * Supplies the shape type and raw percentage layout params, and receives the drawer's points,
	 * which onTouchEvent uses to decide whether hit testing applies.
	 */
	private IF_ShapeLayout shapeInfo = null;
	private ShapeUtils drawer = null;
	
	/**
	 * Spec sizes from the latest onMeasure; doScale, the drawer and the movement bounds all depend
	 * on them.
	 */
	private int containerWidth = 0;
	private int containerHeight = 0;
	/**
	 * Captured at the first measure that yields a nonzero width, so setMargin always shrinks from
	 * the first size and repeated calls don't compound.
	 */
	private int _originalWidth = 0; // use for MARGIN SHRINKING
	private int _originalHeight = 0; // use for MARGIN SHRINKING
	/**
	 * Size of the scaled, padded bitmap from doScale, multiplied by the matrix scale to get the
	 * displayed size when zooming.
	 */
	private int bmpW = 0;
	private int bmpH = 0;
	private boolean isSelected = false;
	private boolean isBorderExists = true;

	private float dX = 0;
	private float dY = 0;

	/**
	 * Maps bitmap pixels into view coordinates and is set as the shader's local matrix on every
	 * draw.
	 */
	private Matrix _matrix = new Matrix();
	/**
	 * Snapshot taken at the start of a gesture step; drag and zoom rebuild _matrix from it plus
	 * the total change, so deltas are not applied twice.
	 */
	private Matrix savedMatrix = new Matrix();

	private PointF startPoint = new PointF();
	private PointF midPoint = new PointF();

	private BitmapShader _shader = null;
	/**
	 * Finger spacing at the second finger down; the zoom factor is newDist / oldDist.
	 */
	private float oldDist = 1f;

	/**
	 * NONE idle, MOVE incremental one-finger pan, DRAG pan from a snapshot in the multi-touch
	 * path, ZOOM pinch with rotation.
	 */
	private final int NONE = 0;
	private final int DRAG = 1;
	private final int ZOOM = 2;
	private final int MOVE = 3;

	private final int MINIUM_WIDTH = Supporter.convertToDp(200);
	private final int MAXIUM_WIDTH = 2 * Supporter.SIZE_MAXIMUM_HEIGHT;
	private final int MAXIUM_HEIGHT = 2 * Supporter.SIZE_MAXIMUM_HEIGHT;

	private final int BACKGROUND_COLOR = Color.parseColor("#E0E0E0");
	private final int STROKE_WIDTH = Supporter.VALUE_BORDER_WIDTH;

	private int borderColor = Color.WHITE;
	private int margin = STROKE_WIDTH;
	private int lastMargin = 0;
	/**
	 * Bounds: max is 0 and min is the smaller size minus the larger. Example: a 1610 px wide
	 * bitmap in a 1000 px container gives cor_min_X = -610.
	 */
	private int cor_max_X = 0; // maximum coordinate X
	private int cor_max_Y = 0; // maximum coordinate Y
	private int cor_min_X = 0; // minimum coordinate X
	private int cor_min_Y = 0; // minimum coordinate Y
	private int touch_mode = NONE;
	private int borderRadius = 0;

	/**
	 * Non-null between the second finger down and a lift; non-null enables rotation during ZOOM.
	 */
	private float[] lastEvent = null;

	private float currX = 0;
	private float currY = 0;
	/**
	 * Previous finger position for the incremental single-finger pan; re-anchored on each down, or
	 * on the first move after the mode was NONE.
	 */
	private float lastX = -1;
	private float lastY = -1;
	private float centerX = 0;
	private float centerY = 0;
	/**
	 * Finger-line angle in degrees at the second finger down; the rotation applied is the current
	 * angle minus this.
	 */
	private float startRotation;
	private float newRot;

	/**
	 * While true, setShapeInfo builds the drawer at once; while false, onLayout rebuilds it on
	 * every pass.
	 */
	private boolean isOnLayout = false;

	/**
	 * constructor
	 */
	public View_User_Photo(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public View_User_Photo(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * The four-argument View constructor only exists from API level 21; the annotation silences
	 * lint's check for it.
	 */
	@SuppressLint("NewApi")
	public View_User_Photo(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		init();
	}

	public View_User_Photo(Context context) {
		super(context);
		init();
	}

	/**
	 * methods - overriding
	 */

	@Override
	protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Takes the spec sizes whatever the mode, so the view fills what the parent offers;
		// setMeasuredDimension below replaces super's result.
		containerWidth = MeasureSpec.getSize(widthMeasureSpec);
		containerHeight = MeasureSpec.getSize(heightMeasureSpec);

		cor_max_X = containerWidth;
		cor_max_Y = containerHeight;

		// Integer division happens before the float store, so a width of 1001 gives 500.
		centerX = containerWidth / 2;
		centerY = containerHeight / 2;

		if (this._originalWidth == 0) // initialize margin for first time
		{
			this._originalWidth = MeasureSpec.getSize(widthMeasureSpec); // as
																			// pixel
			this._originalHeight = MeasureSpec.getSize(heightMeasureSpec); // as
																			// pixel
		}

		setMeasuredDimension(containerWidth, containerHeight);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		
		// The drawer is rebuilt for the current size, so the outline follows size changes from
		// setMargin or scaleToFit.
		if (!isOnLayout) {
			if (shapeInfo != null) {
				drawer = new ShapeUtils(containerWidth, containerHeight, STROKE_WIDTH, shapeInfo.getShapeType());
				shapeInfo.setDrawingPoints(drawer.getDrawingPoints());
				
				// IF RECTANGLE
				if (borderRadius != 0) {
					drawer.setRectRoundRadius(borderRadius);
				}
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With no photo, only paint_bitmap's color changes and nothing is drawn here.
		if (bmp_drawing == null) {
			paint_bitmap.setColor(BACKGROUND_COLOR);
		} else {
			// Updating the local matrix each frame shows pan, zoom and rotation without rebuilding
			// the shader; CLAMP repeats the bitmap's edge pixels beyond its bounds.
			_shader.setLocalMatrix(_matrix);

			if (Supporter.IS_DEBUG_MODE) {
				drawer.draw(canvas, paint_shape);
				drawer.draw(canvas, strokePaint);

			} else {
				drawer.draw(canvas, paint_shape);
				drawer.draw(canvas, strokePaint);
			}

			super.onDraw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Handle touch events here...
		boolean result = false;
		
		// A lift anywhere clears the selection and returns false; a press outside a shape that has
		// points is ignored, so the touch can reach views underneath.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			isSelected = false;
			invalidate();
		}
		
		else if (event.getAction() == MotionEvent.ACTION_DOWN
				&& shapeInfo.getDrawingPoints().size() > 0
				&& !drawer.isContain(event.getX(), event.getY())) {
			// a press outside the shape is not handled
		}
		
		else {
			// Reached for presses inside the shape (or any press while the shape has no points)
			// and for every move, pointer and cancel event.
			Log.d("test_photo_touch", "onTouch");

			// Only the first handled event after a lift fires onChanged.
			if (!isSelected) {
				callback.onChanged(this);
				isSelected = true;
			}

			/*
			 * one touch
			 */
			if (event.getPointerCount() == 1 && (touch_mode == NONE || touch_mode == MOVE)) {
				// After ACTION_POINTER_UP sets NONE, the remaining finger's next move comes here,
				// and handleSingleTouch re-anchors instead of jumping; events with two pointers,
				// or one pointer while in DRAG or ZOOM, go to the multi-touch path.
				handleSingleTouch(event);
			}

			/*
			 * two touches
			 */
			else {
				handleMultiTouch(event);
			}

			// Returning true claims the gesture, so its later events keep arriving.
			result = true;
		}

		return result;
	}

	
	public void setBitmap(Bitmap pBmp) {
		// init and fit to container
		bmp_drawing = null;
		// Needs a measured container: with sizes of 0 the scale is 0 and only the padding remains.
		bmp_drawing = doScale(pBmp);

		// init bitmap first time
		bmpW = bmp_drawing.getWidth();
		bmpH = bmp_drawing.getHeight();

		// Example with boundWidth 10: a 2000x1000 photo in a 1000x800 container scales by 0.8 to
		// 1600x800 and is padded to 1610x810, so cor_min_X = -610 and cor_min_Y = -10.
		float minW = Math.min(bmpW, containerWidth);
		float maxW = Math.max(bmpW, containerWidth);
		float minH = Math.min(bmpH, containerHeight);
		float maxH = Math.max(bmpH, containerHeight);

		cor_max_X = 0;
		cor_min_X = (int) (minW - maxW);
		cor_max_Y = 0;
		cor_min_Y = (int) (minH - maxH);

		// Centers the bitmap using integer division: (1000 - 1610) / 2 = -305 and (800 - 810) / 2
		// = -5.
		currX = (containerWidth - bmpW) / 2;
		currY = (containerHeight - bmpH) / 2;

		_matrix.setTranslate(currX, currY);

		// A shader is bound to a single bitmap, so every new bitmap needs a new one.
		_shader = new BitmapShader(bmp_drawing, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

		paint_shape.setShader(_shader);
		invalidate();
	}

	public void setOnSelectListener(IOnUserPhotoSelected listener) {
		this.callback = listener;
	}

	/**
	 * Unless isOnLayout is set, the drawer is built later in onLayout.
	 */
	public void setShapeInfo(IF_ShapeLayout info) {
		this.shapeInfo = info;
		
		if (isOnLayout) {
			drawer = new ShapeUtils(containerWidth, containerHeight, STROKE_WIDTH, this.shapeInfo.getShapeType());
		}
	}

	public void setMargin(int value) {
		// The parent must be a RelativeLayout. Example: original 500 px and value 20 give 480 px,
		// and lastMargin becomes 10.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
		params.width = this._originalWidth - value;
		params.height = this._originalHeight - value;

		params.getRules();
		this.setLayoutParams(params);

		this.lastMargin = value / 2;

		requestLayout();
	}

	
	
	/**
	 * The raw params hold percentages of the frame size, which percentageOfWidth and
	 * percentageOfHeight turn into pixels; raw margins of 0 leave the current margins unchanged.
	 */
	public void scaleToFit() {
		
		RelativeLayout.LayoutParams raw = (RelativeLayout.LayoutParams) this.shapeInfo.getRawLayoutParams();
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();

		params.width = percentageOfWidth(raw.width);
		params.height = percentageOfHeight(raw.height);
		
		if(raw.leftMargin != 0) params.leftMargin = percentageOfWidth(raw.leftMargin);
		if(raw.rightMargin!= 0) params.rightMargin = percentageOfWidth(raw.rightMargin);
		if(raw.topMargin!= 0) params.topMargin = percentageOfHeight(raw.topMargin);
		if(raw.bottomMargin!= 0) params.bottomMargin = percentageOfHeight(raw.bottomMargin);
		
		this.setLayoutParams(params);

		requestLayout();
	}

	
	/**
	 * Needs a drawer, so it must follow the first layout; the stored radius is applied again when
	 * onLayout rebuilds the drawer.
	 */
	public void setBorderRadius(int value) {
		borderRadius= value;
		drawer.setRectRoundRadius(borderRadius);
		
		invalidate();
	}

	/**
	 * Clears any pattern, so the plain color is what the stroke shows.
	 */
	public void setBorderColor(int color) {
		borderColor = color;

		strokePaint.setColor(borderColor);
		setBorderPattern(null);

		invalidate();
	}

	/**
	 * The pattern shader has no local matrix, so it is anchored at the view's top-left corner,
	 * with edge pixels clamped beyond its size.
	 */
	public void setBorderPattern(Bitmap pattern) {
		Shader shader = null;

		if (pattern != null) {
			shader = new BitmapShader(pattern, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

			strokePaint.setShader(shader);
		} else {
			strokePaint.setShader(null);
		}

		invalidate();
	}

	public void setBorderState(boolean isUsingBorder) {
		// Only stored here; isBorderExist reads it back.
		this.isBorderExists = isUsingBorder;
	}

	public void release() {
		// The reference is kept after recycling, so isEmpty still returns false afterwards.
		if (this.bmp_drawing != null)
			this.bmp_drawing.recycle();
	}

	public boolean isEmpty() {
		return this.bmp_drawing == null;
	}

	public boolean isBorderExist() {
		return this.isBorderExists;
	}

	
	
	public void doVerticalFlip() {
		// The shader is rebuilt because it is bound to the old bitmap; _matrix is kept, so the
		// current pan, zoom and rotation stay.
		this.bmp_drawing = BitmapLoader.flip(this.bmp_drawing, true);
		_shader = new BitmapShader(bmp_drawing, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		paint_shape.setShader(_shader);
		invalidate();
	}

	
	
	public void doHorizontalFlip() {
		this.bmp_drawing = BitmapLoader.flip(this.bmp_drawing, false);
		_shader = new BitmapShader(bmp_drawing, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		paint_shape.setShader(_shader);
		invalidate();
	}

	
	
	private void init() {
		// Custom views skip onDraw unless this flag is cleared; the next line makes this view draw
		// in software.
		setWillNotDraw(false);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(STROKE_WIDTH);
		strokePaint.setColor(borderColor);
		strokePaint.setAntiAlias(true);
		strokePaint.setDither(true);
		strokePaint.setStrokeJoin(Paint.Join.MITER);
		
		// init paint for drawing
		paint_bitmap = new Paint();
		paint_bitmap.setAntiAlias(true);
		paint_bitmap.setFilterBitmap(true);
		paint_bitmap.setDither(true);
		paint_bitmap.setStyle(Paint.Style.FILL);
		// SRC_IN keeps the source only where the destination already has pixels.
		paint_bitmap.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		paint_shape = new Paint();
		paint_shape.setAntiAlias(true);
		paint_shape.setFilterBitmap(true);
		paint_shape.setDither(true);
		paint_shape.setStyle(Paint.Style.FILL);
		paint_shape.setColor(Color.WHITE);
		
		paint_roundRect = new Paint();
		paint_roundRect.setAntiAlias(true);
		paint_roundRect.setFilterBitmap(true);
		paint_roundRect.setDither(true);
		paint_roundRect.setStyle(Paint.Style.FILL);
		// SRC replaces the destination pixels outright.
		paint_roundRect.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
	}



	private float getXCoordinate(float valueInPercent) {
		// Percent to pixels: 25 percent of an 800 px container is 200.
		return containerWidth * valueInPercent / 100;
	}

	
	private float getYCoordinate(float valueInPercent) {
		return containerHeight * valueInPercent / 100;
	}

	
	/*
	 * HANDLE DRAWING PHOTO
	 */
	private Bitmap doScal_backup(Bitmap bmp) {
		// Same cover scaling as doScale, but with 50 dp of padding, and it also centers the photo
		// by setting currX, currY and _matrix.
		int bmpW = bmp.getWidth();
		int bmpH = bmp.getHeight();

		Matrix mMatrix = new Matrix();
		float xScale = (float) containerWidth / bmpW;
		float yScale = (float) containerHeight / bmpH;

		// CHOOSE THEM BOTH
		float scale = (xScale > yScale) ? xScale : yScale;

		// scaling/////////
		mMatrix.postScale(scale, scale);

		// assign current point
		float scaledWidth = scale * bmpW;
		float scaledHeight = scale * bmpH;

		// Offsets that center the scaled photo in the container, which are negative when it
		// overflows.
		currX = (containerWidth - scaledWidth) / 2;
		currY = (containerHeight - scaledHeight) / 2;
		_matrix.setTranslate(currX, currY);

		// extending
		int boundWidth = Supporter.convertToDp(50);
		int w = (int) (scaledWidth + boundWidth);
		int h = (int) (scaledHeight + boundWidth);
		int dx = boundWidth / 2;
		int dy = boundWidth / 2;

		Bitmap tempBmp = Bitmap.createBitmap(w, h, bmp.getConfig());
		Canvas canvas = new Canvas(tempBmp);
		canvas.drawColor(BACKGROUND_COLOR);

		mMatrix.postTranslate(dx, dy);
		canvas.drawBitmap(bmp, mMatrix, null);

		return tempBmp;
	}

	
	private Bitmap doScale(Bitmap bmp) {
		
		int boundWidth = Supporter.convertToDp(10);
		int bmpW = bmp.getWidth();
		int bmpH = bmp.getHeight();

		float xScale = (float) containerWidth / bmpW;
		// Taking the larger ratio makes the photo cover the container in both directions, cropping
		// the other; for 0.5 and 0.8, 0.8 is used.
		float yScale = (float) containerHeight / bmpH;

		// CHOOSE THEM BOTH
		float scale = (xScale > yScale) ? xScale : yScale;

		// scale---------------
		float scaledWidth = scale * bmpW;
		float scaledHeight = scale * bmpH;

		// extending
		int w = (int) (scaledWidth + boundWidth);
		int h = (int) (scaledHeight + boundWidth);
		// boundWidth / 2 uses integer division, so an odd width drops half a pixel on each side.
		float dx = boundWidth / 2;
		float dy = boundWidth / 2;

		Bitmap tempBmp = Bitmap.createBitmap(w, h, bmp.getConfig());

		Matrix mMatrix = new Matrix();
		mMatrix.postScale(scale, scale);
		mMatrix.postTranslate(dx, dy);

		Canvas canvas = new Canvas(tempBmp);
		canvas.drawColor(BACKGROUND_COLOR);
		canvas.drawBitmap(bmp, mMatrix, null);

		return tempBmp;
	}

	
	/**
	 * Pads with white without scaling, half the padding on each side, so clamped shader edges
	 * repeat white.
	 */
	private Bitmap antiShaderStretch(Bitmap bmp) {
		
		int bmpW = bmp.getWidth();
		int bmpH = bmp.getHeight();

		Matrix mMatrix = new Matrix();

		// extending
		int boundWidth = Supporter.convertToDp(50);
		int w = bmpW + boundWidth;
		int h = bmpH + boundWidth;
		int dx = boundWidth / 2;
		int dy = boundWidth / 2;

		Bitmap tempBmp = Bitmap.createBitmap(w, h, bmp.getConfig());
		Canvas canvas = new Canvas(tempBmp);
		canvas.drawColor(Color.WHITE);

		Matrix matrix = new Matrix();
		matrix.postTranslate(dx, dy);
		canvas.drawBitmap(bmp, matrix, null);

		return tempBmp;
	}
	
	
	/**
	 * The translation is applied after any scale and rotation, in view coordinates, so the photo
	 * follows the finger at any zoom.
	 */
	private void moveToPosition(float x, float y){
		savedMatrix.set(_matrix);
		_matrix.postTranslate(x, y);
		
		invalidate();
	}


	/*
	 * HANDLING TOUCH EVENTS
	 */
	private void handleSingleTouch(MotionEvent event) {
		float x = 0;
		float y = 0;

		// The masked action strips the pointer index bits.
		switch (MotionEventCompat.getActionMasked(event)) {
	  
		// first finger down only
		case MotionEvent.ACTION_DOWN:

			// Without a photo the mode stays NONE, so later moves only try to anchor.
			if (bmp_drawing != null) {
				x = event.getX();
				y = event.getY();

				lastX = x;
				lastY = y;

				startPoint.set(event.getX(), event.getY());
				touch_mode = MOVE;
				
				Log.d("test_photo_matrix", "down at x = " + x + " - y = " + y);
				Log.d("test_distance", "current point  currX = " + currX
						+ " - currY = " + currY);
				Log.d("test_distance",
						"action down ---------------");
				Log.d("test_touch",
						"action down ---------------");
			}
			break;

		// first finger lifted
		case MotionEvent.ACTION_UP:
			Log.d("test_touch", "action up ---------------");
			
			touch_mode = NONE;
			invalidate();
			break;

		// first finger moving
		case MotionEvent.ACTION_MOVE:
			Log.d("test_distance",
					"action move ---------------");
			Log.d("test_touch",
					"action move ---------------");

			x = event.getX();
			y = event.getY();
			
			// The first move after NONE only anchors, so a finger left over from a pinch does not
			// make the photo jump.
			if (touch_mode == NONE) {
				if (bmp_drawing != null) {
					x = event.getX();
					y = event.getY();

					lastX = x;
					lastY = y;

					startPoint.set(event.getX(), event.getY());
					touch_mode = MOVE;
				}
				
			}else {
				Log.d("test_distance", "move..................");
				Log.d("test_distance", "start point  x = " + startPoint.x
						+ " - y = " + startPoint.y);
				Log.d("test_distance", "current point  x = " + x
						+ " - y = " + y);
				Log.d("test_distance",
						"distance : " + spacing(x, y));

				Log.d("test_photo_matrix", "last point  x = " + x + " - y = " + y);
				Log.d("test_photo_matrix", "move to x = " + x + " - y = " + y);

				// Example: a finger moving from x 100 to x 112 gives dX = 12, and lastX moves to
				// 112 for the next step.
				dX = x - lastX;
				dY = y - lastY;

				lastX = x;
				lastY = y;
				
				moveToPosition(dX, dY);
			}
			
			break;

		// first finger was cancelled, handled like a lift
		case MotionEvent.ACTION_CANCEL:
			// Cancel is handled like a lift: the mode goes back to NONE.
			Log.d("test_touch", "action cancel ---------------");
			Log.d("test_touch", "action up ---------------");
			
			touch_mode = NONE;
			invalidate();
			break;
		}
	}//end-single-touch

	
	/**
	 * two finger touched
	 * 
	 * @param event
	 */
	private void handleMultiTouch(MotionEvent event) {

		switch (event.getAction() & MotionEvent.ACTION_MASK) {

		// first pressed
		case MotionEvent.ACTION_DOWN:
			// Snapshot and anchor, so DRAG moves apply the total offset from here.
			savedMatrix.set(_matrix);
			startPoint.set(event.getX(), event.getY());
			touch_mode = DRAG;
			lastEvent = null;

			break;

		// second pressed
		case MotionEvent.ACTION_POINTER_DOWN:
			// If the fingers are 10 px apart or less, the mode stays unchanged and no zoom starts;
			// the angle is still recorded.
			oldDist = spacing(event);

			// ignore fingers that are too close together
			if (oldDist > 10f) {
				savedMatrix.set(_matrix);
				midPoint(midPoint, event);
				touch_mode = ZOOM;
			}
			
			lastEvent = new float[4];
            lastEvent[0] = event.getX(0);
            lastEvent[1] = event.getX(1);
            lastEvent[2] = event.getY(0);
            lastEvent[3] = event.getY(1);
            startRotation = rotation(event);

			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			// Going back to NONE lets the remaining finger re-anchor through the single-touch
			// path.
			touch_mode = NONE;
			lastEvent = null;

			break;

		// multi touches moving
		case MotionEvent.ACTION_MOVE:

			if (touch_mode == DRAG) {
				// DRAG offsets are measured from the press, so the matrix is rebuilt from the
				// snapshot each time.
				_matrix.set(savedMatrix);

				float dx = event.getX() - startPoint.x; // distance to moving
														// x
				float dy = event.getY() - startPoint.y; // distance to moving y

				_matrix.postTranslate(dx, dy);
				
			}
			else if (touch_mode == ZOOM) {

				float newDist = spacing(event);

				if (newDist > 10f) {
					// scale around the midpoint between the two fingers
					_matrix.set(savedMatrix);
					// Example: an old spacing of 200 and a new spacing of 300 scale by 1.5 about
					// the finger midpoint.
					float scale = (newDist / oldDist);

					_matrix.postScale(scale, scale, midPoint.x, midPoint.y);

					// update the movement bounds from the scaled bitmap size
					float[] values = new float[9]; // get current
													// matrix values
					_matrix.getValues(values);
					// With rotation, MSCALE_X holds scale times the cosine of the angle, so this
					// is the displayed width only while the photo is unrotated.
					float scaledwidth = values[Matrix.MSCALE_X] * bmpW;
					float scaledheight = values[Matrix.MSCALE_Y] * bmpH;

					float minW = Math.min(scaledwidth, containerWidth);
					float maxW = Math.max(scaledwidth, containerWidth);
					float minH = Math.min(scaledheight, containerHeight);
					float maxH = Math.max(scaledheight, containerHeight);

					cor_max_X = 0;
					cor_min_X = (int) (minW - maxW);
					cor_max_Y = 0;
					cor_min_Y = (int) (minH - maxH);
				}
				
				if (lastEvent != null) {
					// Example: an angle of 30 degrees at the second finger down and 45 degrees now
					// rotate by 15; when the spacing is above 10 px, the matrix was just reset
					// from the snapshot, so the total is applied once.
					newRot = rotation(event);
					float deltaRot = newRot - startRotation;

			        // rotate around the midpoint between the two fingers
			        _matrix.postRotate(deltaRot, midPoint.x, midPoint.y);
				}
			}
			
			

			break;

		}

		// Redraws after every multi-touch event, including downs and lifts.
		invalidate();
	}// end-muti-touch

	
	/********************************************************************/

	private void midPoint(PointF point, MotionEvent event) {
		// Averages the first two pointers; (0,0) and (30,40) give (15,20).
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	
	private float spacing(MotionEvent event) {
		// Euclidean distance between the first two pointers; (0,0) and (30,40) give 50.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	
	private float spacing(float x, float y) {
		// Distance from startPoint, used only in the move log.
		float dx = x - startPoint.x;
		float dy = y - startPoint.y;
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
	
	
	 private float rotation(MotionEvent event) {
         double delta_x = (event.getX(0) - event.getX(1));
         double delta_y = (event.getY(0) - event.getY(1));
         // atan2 gives the angle in the range -180 to 180 degrees; with y pointing down, growing
         // angles turn clockwise on screen, the same way as Matrix.postRotate.
         double radians = Math.atan2(delta_y, delta_x);
         return (float) Math.toDegrees(radians);
   }
	
	private int percentageOfWidth(float value){
		// Rounds up: 33.3 percent of 1080 is 359.64, which becomes 360.
		return (int) Math.ceil(Supporter.SIZE_FRAME_WIDTH * value / 100);
	}
	
	private int percentageOfHeight(float value){		
		return (int) Math.ceil(Supporter.SIZE_FRAME_HEIGHT * value / 100);
	}
	
}

/*
 * Builds a shape, such as a heart, star, trapezoid or circle, sized to a container, and draws it
 * onto a Canvas or onto a new transparent Bitmap; for straight-edged shapes it also answers
 * whether a point lies inside. The constructor stores the size and calls initDrawingShape, which
 * picks an init_ method by shape code. These methods trace a Path in percent coordinates, and
 * moveTo, lineTo, quadTo and cubicTo scale those coordinates to pixels. Straight segments record
 * their corners in _arr_points, and any curve helper sets _isCurved, so a polygon for isContain is
 * built only when no curve was used. draw then draws the stored path, or, for six codes that have
 * no path, draws circles, arcs and rectangles straight onto the canvas.
 */
package tormedex.chinhsuaanhdep.collage_processing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import tormedex.chinhsuaanhdep.extend.IF_Polygon;

import java.util.ArrayList;

public class ShapeUtils {
	/**
	 * Shape codes passed as shapeType. Codes with a case in initDrawingShape become a Path.
	 * SHAPE_RECT, SHAPE_RECT_NESTED, SHAPE_CIRCLE, SHAPE_OVAL, SHAPE_FLOWER and
	 * SHAPE_CURVE_HALF_CIRCLE have no case there, so draw handles them with canvas calls instead.
	 */
	public static final int SHAPE_RECT = 1;
	public static final int SHAPE_RECT_45_DEGREE = 2;
	public static final int SHAPE_RECT_NESTED = 3;
	public static final int SHAPE_CIRCLE = 4;
	public static final int SHAPE_OVAL = 5;
	public static final int SHAPE_POLYGON = 6;
	public static final int SHAPE_HEART = 7;
	public static final int SHAPE_HEART_LINE = 8;
	public static final int SHAPE_HEART_LEAN = 9;
	public static final int SHAPE_FLOWER = 10;
	public static final int SHAPE_SHIELD_1 = 11;
	public static final int SHAPE_SHIELD_2 = 12;
	public static final int SHAPE_STAR = 13;
	public static final int SHAPE_TRIANGLE = 14;
	public static final int SHAPE_ZICZAC = 15;
	public static final int SHAPE_CURVE_HORIZONTAL = 16;
	public static final int SHAPE_CURVE_VERTICAL = 17;
	public static final int SHAPE_CURVE_HALF_CIRCLE = 18;
	public static final int SHAPE_DOUBLE_TRIANGLE = 19;
	public static final int SHAPE_SMALL_TRIANGLE_LEFT = 20;
	public static final int SHAPE_SMALL_TRIANGLE_TOP = 21;
	public static final int SHAPE_SMALL_TRIANGLE_RIGHT = 22;
	public static final int SHAPE_SMALL_TRIANGLE_BOTTOM = 23;
	public static final int SHAPE_BIG_TRIANGLE_LEFT_UP = 24;
	public static final int SHAPE_BIG_TRIANGLE_LEFT_DOWN = 25;
	public static final int SHAPE_BIG_TRIANGLE_RIGHT_UP = 26;
	public static final int SHAPE_BIG_TRIANGLE_RIGHT_DOWN = 27;
	public static final int SHAPE_PENTAGONS = 28;
	public static final int SHAPE_HEXAGONS = 29;
	public static final int SHAPE_PARALLELOGRAM_LEFT = 30;
	public static final int SHAPE_PARALLELOGRAM_RIGHT = 31;
	public static final int SHAPE_PARALLELOGRAM_LEAN = 32;
	public static final int SHAPE_TRAPEZOID_LEFT = 33;
	public static final int SHAPE_TRAPEZOID_RIGHT = 34;
	public static final int SHAPE_TRAPEZOID_TOP = 35;
	public static final int SHAPE_TRAPEZOID_BOTTOM = 36;
	public static final int SHAPE_TRAPEZOID_LEFT_V_FLIP = 37;
	public static final int SHAPE_SQUARE_TRAPEZOID_TOP_LEFT = 38;
	public static final int SHAPE_SQUARE_TRAPEZOID_TOP_RIGHT = 39;
	public static final int SHAPE_SQUARE_TRAPEZOID_BOTTOM_LEFT = 40;
	public static final int SHAPE_SQUARE_TRAPEZOID_BOTTOM_RIGHT = 41;
	public static final int SHAPE_ISOSCELES_TRAPEZOID_LEFT = 42;
	public static final int SHAPE_ISOSCELES_TRAPEZOID_RIGHT = 43;
	public static final int SHAPE_ISOSCELES_TRAPEZOID_TOP = 44;
	public static final int SHAPE_ISOSCELES_TRAPEZOID_BOTTOM = 45;
	public static final int SHAPE_ARROW_BOTTOM = 46;
	public static final int SHAPE_ARROW_LEFT = 47;
	public static final int SHAPE_LEAF_LEFT_TOP = 48;
	public static final int SHAPE_LEAF_LEFT_BOTTOM = 49;
	public static final int SHAPE_LEAF_RIGHT_TOP = 50;
	public static final int SHAPE_LEAF_RIGHT_BOTTOM = 51;
	public static final int SHAPE_QUADRILATERAL_TOP_LEFT = 52;
	public static final int SHAPE_QUADRILATERAL_TOP_RIGHT = 53;
	public static final int SHAPE_QUADRILATERAL_BOTTOM_LEFT = 54;
	public static final int SHAPE_QUADRILATERAL_BOTTOM_RIGHT = 55;
	public static final int SHAPE_KITE_TOP_LEFT = 56;
	public static final int SHAPE_KITE_TOP_RIGHT = 57;
	public static final int SHAPE_KITE_BOTTOM_LEFT = 58;
	public static final int SHAPE_KITE_BOTTOM_RIGHT = 59;

	/**
	 * Outline in pixels, built by an init_ method during construction. draw uses it only when
	 * _isPathDrawing is true. draw_half_circle also writes a fresh path here on each call, but
	 * that does not switch drawing over to it.
	 */
	private Path _path;
	/**
	 * Hit-test region for isContain. It is built only for outlines with no curves, so it stays
	 * null for curved and directly drawn shapes.
	 */
	private IF_Polygon _polygon = null;
	/**
	 * Corners, in pixels, of a shape drawn with straight lines only; _polygon is made from them.
	 * Curved shapes and the shapes drawn directly leave it empty.
	 */
	private ArrayList<PointF> _arr_points = new ArrayList<>();
	/**
	 * Set by every curve helper. Curve end points are never added to _arr_points, so once this is
	 * true initDrawingShape discards the list and builds no polygon.
	 */
	private boolean _isCurved = false;

	/**
	 * Container center in pixels; the circle is drawn around it, and it is the pivot for the
	 * rotations in the nested rectangle and the flower.
	 */
	private float _centerX = 0;
	private float _centerY = 0;
	/**
	 * Size of the drawing area in pixels. The border constructor stores the size minus the border,
	 * and every percent conversion and the bitmap use this reduced size.
	 */
	private int _containerWidth = 0;
	private int _containerHeight = 0;
	private int _shapeType = 0;
	/**
	 * Inset added on each side only by createRectangle. It therefore moves the edges of the
	 * rectangle, oval and flower arcs, but not of any Path shape.
	 */
	private int _borderWidth = 0;
	/**
	 * Corner radius for both rectangle codes. It is read at draw time, so setRectRoundRadius takes
	 * effect on the next draw; zero gives square corners.
	 */
	private int _roundCornerRadius = 0;

	/**
	 * True when initDrawingShape produced a path. draw then draws _path and skips all of its
	 * per-code branches.
	 */
	private boolean _isPathDrawing = false;


	/**
	 * The outline and corner list are computed once here from this size, so a different container
	 * size needs a new instance.
	 */
	public ShapeUtils(int containerWidth, int containerHeight, int shapeType) {
		this._containerWidth = containerWidth;
		this._containerHeight = containerHeight;
		this._centerX = containerWidth / 2;
		this._centerY = containerHeight / 2;
		this._shapeType = shapeType;

		this.initDrawingShape();
	}

	/**
	 * The border is subtracted once from each dimension. With 200 x 120 and border 10 the working
	 * area is 190 x 110, and createRectangle then insets by 10 on every side, so a full rectangle
	 * spans 10..180 by 10..100.
	 */
	public ShapeUtils(int containerWidth, int containerHeight, int borderWidth, int shapeType) {
		this._containerWidth = containerWidth - borderWidth;
		this._containerHeight = containerHeight - borderWidth;
		// Integer division, so odd sizes round down: 191 / 2 = 95.
		this._centerX = _containerWidth / 2;
		this._centerY = _containerHeight / 2;
		this._shapeType = shapeType;
		this._borderWidth = borderWidth;

		this.initDrawingShape();
	}

	/**
	 * Returns a new ARGB_8888 bitmap of the working size, cleared to fully transparent before
	 * drawing, so pixels outside the shape keep zero alpha. Bitmap.createBitmap throws if either
	 * size is zero or less, for example when the border is as large as the container.
	 */
	public Bitmap drawToBitmap(Paint paint) {
		Bitmap bm_shape = Bitmap.createBitmap(_containerWidth, _containerHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bm_shape);
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		this.draw(canvas, paint);
		return bm_shape;
	}

	/**
	 * Returns the same canvas it was given. A stored path always takes precedence over the
	 * per-code branches, and a code with neither a path nor a branch here draws nothing.
	 */
	public Canvas draw(Canvas pCanvas, Paint pPaint) {
		if (_isPathDrawing)
			pCanvas.drawPath(_path, pPaint);
		else
			if (_shapeType == SHAPE_RECT)
				//---- Hinh Chu Nhat Bo Goc
				this.draw_Rect(pCanvas, pPaint);
			else
				if (_shapeType == SHAPE_RECT_NESTED)
					this.draw_Rect_Nested(pCanvas, pPaint);
				else
					//---- Hinh Tron
					if (_shapeType == SHAPE_CIRCLE) {
						this.draw_Circle(pCanvas, pPaint);
					} else
						//---- Hinh Oval
						if (_shapeType == SHAPE_OVAL)
							this.draw_Oval(pCanvas, pPaint);
						else
							if (_shapeType == SHAPE_FLOWER)
								this.draw_Flower(pCanvas, pPaint);
							else
								if (_shapeType == SHAPE_CURVE_HALF_CIRCLE) {
									this.draw_half_circle(pCanvas, pPaint);
								}


		return pCanvas;
	}

	/**
	 * x and y are pixels in the working area, the same space as the recorded corners. The result
	 * is false whenever no polygon was built.
	 */
	public boolean isContain(float x, float y) {
		if (_polygon != null)
			return _polygon.contains(x, y);
		else
			return false;
	}

	//Set the values of the radius of the rounded corner of the rectangle.
	public void setRectRoundRadius(int value) {
		this._roundCornerRadius = value;
	}

	/**
	 * Runs once from each constructor. The switch must come before the checks below, because the
	 * chosen init_ method both sets _path and fills _arr_points through moveTo and lineTo.
	 */
	private void initDrawingShape() {
		_path = null;
		_isPathDrawing = false;

		switch (_shapeType) {
			case SHAPE_POLYGON:
				this.init_polygon();
				break;
			case SHAPE_HEART:
				this.init_Heart_normal();
				break;
			case SHAPE_HEART_LINE:
				this.init_Heart_line();
				break;
			case SHAPE_HEART_LEAN:
				this.init_heart_lean();
				break;
			case SHAPE_RECT_45_DEGREE:
				this.init_Rect_45_degree();
				break;
			case SHAPE_SHIELD_1:
				this.init_Shield_1();
				break;
			case SHAPE_SHIELD_2:
				this.init_Shield_2();
				break;
			case SHAPE_STAR:
				this.init_Star();
				break;
			case SHAPE_ZICZAC:
				this.init_ZicZac();
				break;
			case SHAPE_CURVE_HORIZONTAL:
				this.init_curve_horizontal();
				break;
			case SHAPE_CURVE_VERTICAL:
				this.init_curve_vertical();
				break;
			case SHAPE_DOUBLE_TRIANGLE:
				this.init_double_triangles();
				break;
			case SHAPE_SMALL_TRIANGLE_LEFT:
				this.init_small_triangle_left();
				break;
			case SHAPE_SMALL_TRIANGLE_TOP:
				this.init_small_triangle_top();
				break;
			case SHAPE_SMALL_TRIANGLE_RIGHT:
				this.init_small_triangle_right();
				break;
			case SHAPE_SMALL_TRIANGLE_BOTTOM:
				this.init_small_triangle_bottom();
				break;
			case SHAPE_BIG_TRIANGLE_LEFT_UP:
				this.init_big_triangle_left_up();
				break;
			case SHAPE_BIG_TRIANGLE_LEFT_DOWN:
				this.init_big_triangle_left_down();
				break;
			case SHAPE_BIG_TRIANGLE_RIGHT_UP:
				this.init_big_triangle_right_up();
				break;
			case SHAPE_BIG_TRIANGLE_RIGHT_DOWN:
				this.init_big_triangle_right_down();
				break;
			case SHAPE_PENTAGONS:
				this.init_pentagons();
				break;
			case SHAPE_HEXAGONS:
				this.init_hexagons();
				break;
			case SHAPE_PARALLELOGRAM_LEFT:
				this.init_parallelogram_left();
				break;
			case SHAPE_PARALLELOGRAM_RIGHT:
				this.init_parallelogram_right();
				break;
			case SHAPE_PARALLELOGRAM_LEAN:
				this.init_parallelogram_lean();
				break;
			case SHAPE_TRAPEZOID_LEFT:
				this.init_trapezoid_left();
				break;
			case SHAPE_TRAPEZOID_RIGHT:
				this.init_trapezoid_right();
				break;
			case SHAPE_TRAPEZOID_TOP:
				this.init_trapezoid_top();
				break;
			case SHAPE_TRAPEZOID_BOTTOM:
				this.init_trapezoid_bottom();
				break;
			case SHAPE_TRAPEZOID_LEFT_V_FLIP:
				this.init_trapezoid_left_v_flip();
				break;
			case SHAPE_SQUARE_TRAPEZOID_TOP_LEFT:
				this.init_square_trapezoid_top_left();
				break;
			case SHAPE_SQUARE_TRAPEZOID_TOP_RIGHT:
				this.init_square_trapezoid_top_right();
				break;
			case SHAPE_SQUARE_TRAPEZOID_BOTTOM_LEFT:
				this.init_square_trapezoid_bottom_left();
				break;
			case SHAPE_SQUARE_TRAPEZOID_BOTTOM_RIGHT:
				this.init_square_trapezoid_bottom_right();
				break;
			case SHAPE_ISOSCELES_TRAPEZOID_LEFT:
				this.init_isosceles_trapezoid_left();
				break;
			case SHAPE_ISOSCELES_TRAPEZOID_RIGHT:
				this.init_isosceles_trapezoid_right();
				break;
			case SHAPE_ISOSCELES_TRAPEZOID_TOP:
				this.init_isosceles_trapezoid_top();
				break;
			case SHAPE_ISOSCELES_TRAPEZOID_BOTTOM:
				this.init_isosceles_trapezoid_bottom();
				break;
			case SHAPE_ARROW_BOTTOM:
				this.init_arrow_bottom();
				break;
			case SHAPE_ARROW_LEFT:
				this.init_arrow_left();
				break;
			case SHAPE_LEAF_LEFT_TOP:
				this.init_leaf_left_top();
				break;
			case SHAPE_LEAF_LEFT_BOTTOM:
				this.init_leaf_left_bottom();
				break;
			case SHAPE_LEAF_RIGHT_TOP:
				this.init_leaf_right_top();
				break;
			case SHAPE_LEAF_RIGHT_BOTTOM:
				this.init_leaf_right_bottom();
				break;
			case SHAPE_QUADRILATERAL_TOP_LEFT:
				this.init_quadrilateral_top_left();
				break;
			case SHAPE_QUADRILATERAL_TOP_RIGHT:
				this.init_quadrilateral_top_right();
				break;
			case SHAPE_QUADRILATERAL_BOTTOM_LEFT:
				this.init_quadrilateral_bottom_left();
				break;
			case SHAPE_QUADRILATERAL_BOTTOM_RIGHT:
				this.init_quadrilateral_bottom_right();
				break;
			case SHAPE_KITE_TOP_LEFT:
				this.init_kite_top_left();
				break;
			case SHAPE_KITE_TOP_RIGHT:
				this.init_kite_top_right();
				break;
			case SHAPE_KITE_BOTTOM_LEFT:
				this.init_kite_bottom_left();
				break;
			case SHAPE_KITE_BOTTOM_RIGHT:
				this.init_kite_bottom_right();
				break;
		}

		// A code with no case leaves _path null, so nothing is stored as a path and the else
		// branch clears the list.
		this._isPathDrawing = (_path != null);
		// Curved outlines have only some of their points in the list. For example, the heart
		// records its two (50,98) starts and two line ends but none of its curve ends, so its list
		// is cleared rather than turned into a polygon.
		if (_isPathDrawing && !_isCurved)
			_polygon = new IF_Polygon(_arr_points);
		else
			_arr_points.clear();
	}

	/**
	 * Returns the live list, not a copy. It holds pixel corners for straight-edged path shapes and
	 * is empty otherwise.
	 */
	public ArrayList<PointF> getDrawingPoints() {
		return _arr_points;
	}

	/**
	 * Full-area rectangle inset by the border, with _roundCornerRadius used for both corner radii.
	 */
	private void draw_Rect(Canvas pCanvas, Paint pPaint) {
		RectF _rect = this.createRectangle(0, 0, 100, 100);
		pCanvas.drawRoundRect(_rect, _roundCornerRadius, _roundCornerRadius, pPaint);
	}

	/**
	 * The radius is 45% of the width only. With a 200 x 100 area the radius is 90 around y = 50,
	 * so the circle runs past the top and bottom edges and is cut off there.
	 */
	private void draw_Circle(Canvas pCanvas, Paint pPaint) {
		//---- centerX, centerY, radius, paint
		float radius = this.percentOfWidth(45);
		pCanvas.drawCircle(_centerX, _centerY, radius, pPaint);
	}

	/**
	 * Oval inscribed in the inset rectangle, touching its four sides.
	 */
	private void draw_Oval(Canvas pCanvas, Paint pPaint) {
		RectF _rect = this.createRectangle(0, 0, 100, 100);
		pCanvas.drawOval(_rect, pPaint);
	}

	/**
	 * Draws the same rounded rectangle twice: first rotated 45 degrees about the center inside
	 * save/restore, so the rotation does not reach the second, unrotated draw. In a 200 x 200 area
	 * without border the rotated corners lie about 141 px from the center, beyond the square's
	 * edges, so they are cut off.
	 */
	private void draw_Rect_Nested(Canvas pCanvas, Paint pPaint) {
		RectF _box = this.createRectangle(0, 0, 100, 100);

		pCanvas.save();
		pCanvas.rotate(45, _centerX, _centerY);
		pCanvas.drawRoundRect(_box, _roundCornerRadius, _roundCornerRadius, pPaint);
		pCanvas.restore();

		pCanvas.drawRoundRect(_box, _roundCornerRadius, _roundCornerRadius, pPaint);
	}

	private void draw_Rect_45_degree(Canvas pCanvas, Paint pPaint) {
		RectF _box = this.createRectangle(0, 0, 100, 100);

		pCanvas.save();
		pCanvas.rotate(45, _centerX, _centerY);
		pCanvas.drawRoundRect(_box, _roundCornerRadius, _roundCornerRadius, pPaint);
		pCanvas.restore();
	}

	/**
	 * Diamond whose corners are the midpoints of the four edges. It is traced as a straight path,
	 * so it also gets a polygon for isContain.
	 */
	private void init_Rect_45_degree() {
		_path = new Path();
		this.moveTo(_path, 50, 0);
		this.lineTo(_path, 0, 50);
		this.lineTo(_path, 50, 100);
		this.lineTo(_path, 100, 50);
		_path.close();
	}

	/**
	 * Ten petals: the upper half of an ellipse box spanning 35-65% across and 15-40% down is drawn
	 * ten times, each turned a further 36 degrees about the center, which makes a full turn.
	 * drawArc from 180 through 180 degrees sweeps over the top of the box, and useCenter false
	 * leaves each petal open at its base. A center disc of radius 30% of the height is drawn last.
	 */
	private void draw_Flower(Canvas pCanvas, Paint pPaint) {
		RectF _upperArc = this.createRectangle(35, 15, 65, 40);

		for (int i = 0; i < 10; i++) {
			pCanvas.save();
			pCanvas.rotate(i * 36, _centerX, _centerY);
			pCanvas.drawArc(_upperArc, 180, 180, false, pPaint);
			pCanvas.restore();
		}

		pCanvas.drawCircle(_centerX, _centerY, this.percentOfHeight(30), pPaint);
	}

	/**
	 * Draws a circle centered on the top-left corner with radius 95% of the width, so only its
	 * lower-right quarter lands in the area. It then rebuilds _path on every call, with one line
	 * along the top edge and one down the left edge. Each line is offset by half the stroke width
	 * because a stroke is centered on its line; with a stroke of 8 the lines run 4 px in.
	 */
	private void draw_half_circle(Canvas pCanvas, Paint pPaint) {
		float radius = this.percentOfWidth(95);
		pCanvas.drawCircle(0, 0, radius, pPaint);

		float width = pPaint.getStrokeWidth() / 2;
		_path = new Path();
		_path.moveTo(this.percentOfWidth(95), width);
		_path.lineTo(width, width);
		_path.lineTo(width, this.percentOfHeight(95));
		pCanvas.drawPath(_path, pPaint);
	}

	/**
	 * Hexagon with vertical sides on the left and right edges and points at the top and bottom
	 * centers.
	 */
	private void init_polygon() {
		_path = new Path();
		this.moveTo(_path, 50, 0);
		this.lineTo(_path, 0, 25);
		this.lineTo(_path, 0, 75);
		this.lineTo(_path, 50, 100);
		this.lineTo(_path, 100, 75);
		this.lineTo(_path, 100, 25);
		_path.close();
	}

	/**
	 * Two open contours start from the bottom tip (50,98). Each runs straight out to one side,
	 * then one cubic goes up over a lobe to the top notch at (50,22). The controls derived by
	 * cubicTo can fall outside 0-100; for example, the right lobe's first control is (109, 33.5)
	 * percent.
	 */
	private void init_Heart_normal() {
		_path = new Path();
		this.moveTo(_path, 50, 98);

		this.lineTo(_path, 87, 57);
		this.cubicTo(_path,
				87, 57, 87, 8, 98, 33,
				87, 8, 50, 22, 75, 2);

		this.moveTo(_path, 50, 98);

		this.lineTo(_path, 13, 57);
		this.cubicTo(_path,
				13, 57, 13, 8, 2, 33,
				13, 8, 50, 22, 25, 2);
	}

	/**
	 * Heart with its tip at (98,98). Both halves end at (46,43), and the second half's other
	 * points are the first half's points with x and y swapped.
	 */
	private void init_heart_lean() {
		_path = new Path();
		this.moveTo(_path, 98, 98);

		this.lineTo(_path, 97, 38);
		this.cubicTo(_path,
				97, 38, 60, 2, 88, 13,
				60, 2, 46, 43, 46, 8);

		this.moveTo(_path, 98, 98);

		this.lineTo(_path, 38, 97);
		this.cubicTo(_path,
				38, 97, 2, 60, 13, 88,
				2, 60, 46, 43, 8, 46);
	}

	/**
	 * Straight-line heart. The last lineTo repeats the start (50,25), so the corner list holds
	 * that point twice.
	 */
	private void init_Heart_line() {
		_path = new Path();
		this.moveTo(_path, 50, 25);
		this.lineTo(_path, 70, 15);
		this.lineTo(_path, 90, 30);
		this.lineTo(_path, 90, 60);
		this.lineTo(_path, 50, 90);
		this.lineTo(_path, 10, 60);
		this.lineTo(_path, 10, 30);
		this.lineTo(_path, 30, 15);
		this.lineTo(_path, 50, 25);
		_path.close();
	}

	/**
	 * Each six-argument quadTo passes through its third point. For the top edge from (50,5) to
	 * (75,5) through (62.5,12), the control works out to (62.5,19) percent, so the edge bows
	 * downward.
	 */
	private void init_Shield_1() {
		_path = new Path();
		this.moveTo(_path, 50, 5);
		this.quadTo(_path, 50, 5, 75, 5, 62.5f, 12);
		this.lineTo(_path, 90, 25);
		this.quadTo(_path, 90, 25, 90, 60, 85, 40);
		this.quadTo(_path, 90, 60, 75, 90, 88, 75);
		this.lineTo(_path, 25, 90);
		this.quadTo(_path, 25, 90, 10, 60, 12, 75);
		this.quadTo(_path, 10, 60, 10, 25, 15, 40);
		this.lineTo(_path, 25, 5);
		this.quadTo(_path, 25, 5, 50, 5, 37.5f, 12);
		_path.close();
	}

	/**
	 * Mixes helper curves with one curve built here by hand. Its control comes from the points
	 * (50,90), (11,60) and (20,77.5), giving (9.5,80) percent, while the curve itself runs from
	 * the current point (50,95) to (10,25). That quadTo goes straight to the Path in pixels, so it
	 * records no point; the helper curves before it have already set _isCurved.
	 */
	private void init_Shield_2() {
		_path = new Path();
		this.moveTo(_path, 50, 5);
		this.quadTo(_path, 50, 5, 90, 10, 70, 15);
		this.lineTo(_path, 95, 20);
		this.lineTo(_path, 90, 25);
		this.quadTo(_path, 89, 60, 50, 95, 80, 77.5f);

		PointF start = new PointF(this.percentOfWidth(50), this.percentOfHeight(90));
		PointF end = new PointF(this.percentOfWidth(11), this.percentOfHeight(60));
		PointF middle = new PointF(this.percentOfWidth(20), this.percentOfHeight(77.5f));
		PointF control = this.getBenzierControlPoint(start, end, middle);
		_path.quadTo(control.x, control.y, this.percentOfWidth(10), this.percentOfHeight(25));
		this.lineTo(_path, 5, 20);
		this.lineTo(_path, 10, 10);
		this.quadTo(_path, 10, 10, 50, 5, 30, 15);
		_path.close();
	}

	/**
	 * Five-pointed star traced from the top point toward the left, alternating inner corners and
	 * outer points. It ends on its start (50,5) before close, so that corner is listed twice.
	 */
	private void init_Star() {
		_path = new Path();
		this.moveTo(_path, 50, 5);
		this.lineTo(_path, 35, 30);
		this.lineTo(_path, 5, 40);
		this.lineTo(_path, 26, 63);
		this.lineTo(_path, 22, 95);

		this.lineTo(_path, 50, 81);
		this.lineTo(_path, 78, 95);
		this.lineTo(_path, 74, 63);
		this.lineTo(_path, 95, 40);
		this.lineTo(_path, 65, 30);
		this.lineTo(_path, 50, 5);
		_path.close();
	}

	/**
	 * Area below a saw-tooth top edge whose teeth reach y = 0 at 26, 58 and 87 percent and dip to
	 * 25 percent between them; the sides and bottom follow the container edges.
	 */
	private void init_ZicZac() {
		_path = new Path();
		this.moveTo(_path, 0, 5);
		this.lineTo(_path, 11, 25);
		this.lineTo(_path, 26, 0);
		this.lineTo(_path, 42, 25);
		this.lineTo(_path, 58, 0);
		this.lineTo(_path, 74, 25);
		this.lineTo(_path, 87, 0);
		this.lineTo(_path, 100, 15);
		this.lineTo(_path, 100, 100);
		this.lineTo(_path, 0, 100);
		_path.close();
	}

	/**
	 * Area below one wavy top edge from (0,12) to (100,22). cubicTo turns the helper points into
	 * the controls (24.5,-0.5) and (74.5,36.5) percent.
	 */
	private void init_curve_horizontal() {
		_path = new Path();
		this.moveTo(_path, 0, 12);
		this.cubicTo(_path,
				0, 12, 47, 17, 24, 7,
				47, 17, 100, 22, 74, 28);
		this.lineTo(_path, 100, 100);
		this.lineTo(_path, 0, 100);
		_path.close();
	}

	/**
	 * Area left of one wavy edge from (72,0) to (92,100). The second derived control lands at
	 * (111.5,74.5) percent, outside the area.
	 */
	private void init_curve_vertical() {
		_path = new Path();
		this.moveTo(_path, 72, 0);
		this.cubicTo(_path,
				72, 0, 77, 47, 67, 24,
				77, 47, 92, 100, 98, 74);
		this.lineTo(_path, 0, 100);
		this.lineTo(_path, 0, 0);
		_path.close();
	}

	/**
	 * Outline from (95,0) curving to (0,95), then back along the left and top edges. The curve
	 * passes through (75,75), which puts its control at (102.5,102.5) percent.
	 */
	private void init_curve_half_circle() {
		_path = new Path();
		this.moveTo(_path, 95, 0);
		this.quadTo(_path, 95, 0, 0, 95, 75, 75);
		this.lineTo(_path, 0, 0);
		_path.close();
	}

	/**
	 * Two peaks, at (39,5) and (63,17), traced as one outline. (53,40) is where the right peak's
	 * left edge meets the left peak, and the step from (35,85) to (30,95) joins the two bases.
	 */
	private void init_double_triangles() {
		_path = new Path();
		this.moveTo(_path, 39, 5);
		this.lineTo(_path, 5, 85);
		this.lineTo(_path, 35, 85);
		this.lineTo(_path, 30, 95);
		this.lineTo(_path, 95, 95);
		this.lineTo(_path, 63, 17);
		this.lineTo(_path, 53, 40);
		_path.close();
	}

	/**
	 * Base on the left edge, apex at the middle of the right edge. The next three methods place
	 * the base on the top, right or bottom edge instead.
	 */
	private void init_small_triangle_left() {
		_path = new Path();
		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 100, 50);
		this.lineTo(_path, 0, 100);
		_path.close();
	}

	private void init_small_triangle_top() {
		_path = new Path();
		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 50, 100);
		this.lineTo(_path, 100, 0);
		_path.close();
	}

	private void init_small_triangle_right() {
		_path = new Path();

		this.moveTo(_path, 100, 0);
		this.lineTo(_path, 0, 50);
		this.lineTo(_path, 100, 100);
		_path.close();
	}

	private void init_small_triangle_bottom() {
		_path = new Path();

		this.moveTo(_path, 0, 100);
		this.lineTo(_path, 50, 0);
		this.lineTo(_path, 100, 100);
		_path.close();
	}

	/**
	 * Each big triangle is half of the area cut along a diagonal; this one keeps the top-left
	 * half.
	 */
	private void init_big_triangle_left_up() {
		_path = new Path();

		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 100, 0);
		this.lineTo(_path, 0, 100);
		_path.close();
	}

	/**
	 * Keeps the bottom-left half, cut along the diagonal from (0,0) to (100,100).
	 */
	private void init_big_triangle_left_down() {
		_path = new Path();

		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 100, 100);
		this.lineTo(_path, 0, 100);
		_path.close();
	}

	/**
	 * Keeps the top-right half, cut along the same diagonal as the bottom-left triangle.
	 */
	private void init_big_triangle_right_up() {
		_path = new Path();

		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 100, 100);
		this.lineTo(_path, 100, 0);
		_path.close();
	}

	/**
	 * Keeps the bottom-right half, cut along the diagonal from (0,100) to (100,0).
	 */
	private void init_big_triangle_right_down() {
		_path = new Path();

		this.moveTo(_path, 0, 100);
		this.lineTo(_path, 100, 100);
		this.lineTo(_path, 100, 0);
		_path.close();
	}

	/**
	 * Point at the top center, widest at 40% down, with the bottom edge running from 25 to 75
	 * percent.
	 */
	private void init_pentagons() {
		_path = new Path();

		this.moveTo(_path, 50, 0);
		this.lineTo(_path, 0, 40);
		this.lineTo(_path, 25, 100);
		this.lineTo(_path, 75, 100);
		this.lineTo(_path, 100, 40);
		_path.close();
	}

	/**
	 * Flat top and bottom from 25 to 75 percent, with points at the middles of the left and right
	 * edges.
	 */
	private void init_hexagons() {
		_path = new Path();

		this.moveTo(_path, 25, 0);
		this.lineTo(_path, 0, 50);
		this.lineTo(_path, 25, 100);
		this.lineTo(_path, 75, 100);
		this.lineTo(_path, 100, 50);
		this.lineTo(_path, 75, 0);
		_path.close();
	}

	/**
	 * Both vertical sides are 80 percent tall, and the right side is raised by 20 percent.
	 */
	private void init_parallelogram_left() {
		_path = new Path();

		this.moveTo(_path, 0, 20);
		this.lineTo(_path, 100, 0);
		this.lineTo(_path, 100, 80);
		this.lineTo(_path, 0, 100);
		_path.close();
	}

	private void init_parallelogram_right() {
		_path = new Path();

		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 100, 20);
		this.lineTo(_path, 100, 100);
		this.lineTo(_path, 0, 80);
		_path.close();
	}

	/**
	 * Both vertical sides are 50 percent tall, and the right side is lowered by half the height.
	 */
	private void init_parallelogram_lean() {
		_path = new Path();

		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 100, 50);
		this.lineTo(_path, 100, 100);
		this.lineTo(_path, 0, 50);
		_path.close();
	}

	/**
	 * Full top edge, with the bottom edge slanting from 70 percent on the left down to the
	 * bottom-right corner.
	 */
	private void init_trapezoid_top() {
		_path = new Path();

		this.moveTo(_path, 0, 70);
		this.lineTo(_path, 100, 100);
		this.lineTo(_path, 100, 0);
		this.lineTo(_path, 0, 0);
		_path.close();
	}

	private void init_trapezoid_bottom() {
		_path = new Path();

		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 0, 100);
		this.lineTo(_path, 100, 100);
		this.lineTo(_path, 100, 30);
		_path.close();
	}

	private void init_trapezoid_left() {
		_path = new Path();

		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 70, 0);
		this.lineTo(_path, 100, 100);
		this.lineTo(_path, 0, 100);
		_path.close();
	}

	private void init_trapezoid_right() {
		_path = new Path();

		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 100, 0);
		this.lineTo(_path, 100, 100);
		this.lineTo(_path, 30, 100);
		_path.close();
	}

	private void init_trapezoid_left_v_flip() {
		_path = new Path();

		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 100, 0);
		this.lineTo(_path, 70, 100);
		this.lineTo(_path, 0, 100);
		_path.close();
	}

	private void init_square_trapezoid_top_left() {
		_path = new Path();

		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 80, 0);
		this.lineTo(_path, 100, 100);
		this.lineTo(_path, 0, 100);
		_path.close();
	}

	private void init_square_trapezoid_top_right() {
		_path = new Path();

		this.moveTo(_path, 100, 0);
		this.lineTo(_path, 20, 0);
		this.lineTo(_path, 0, 100);
		this.lineTo(_path, 100, 100);
		_path.close();
	}

	private void init_square_trapezoid_bottom_left() {
		_path = new Path();

		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 100, 0);
		this.lineTo(_path, 80, 100);
		this.lineTo(_path, 0, 100);
		_path.close();
	}

	private void init_square_trapezoid_bottom_right() {
		_path = new Path();

		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 100, 0);
		this.lineTo(_path, 100, 100);
		this.lineTo(_path, 20, 100);
		_path.close();
	}

	/**
	 * Full-height left edge narrowing to a right edge from 20 to 80 percent, symmetric about the
	 * horizontal middle.
	 */
	private void init_isosceles_trapezoid_left() {
		_path = new Path();

		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 100, 20);
		this.lineTo(_path, 100, 80);
		this.lineTo(_path, 0, 100);
		_path.close();
	}

	private void init_isosceles_trapezoid_top() {
		_path = new Path();

		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 100, 0);
		this.lineTo(_path, 80, 100);
		this.lineTo(_path, 20, 100);
		_path.close();
	}

	private void init_isosceles_trapezoid_right() {
		_path = new Path();

		this.moveTo(_path, 0, 20);
		this.lineTo(_path, 100, 0);
		this.lineTo(_path, 100, 100);
		this.lineTo(_path, 0, 80);
		_path.close();
	}

	private void init_isosceles_trapezoid_bottom() {
		_path = new Path();

		this.moveTo(_path, 20, 0);
		this.lineTo(_path, 80, 0);
		this.lineTo(_path, 100, 100);
		this.lineTo(_path, 0, 100);
		_path.close();
	}

	/**
	 * Covers the top-left corner; its long edge runs from the top-right corner down to (30,100) on
	 * the bottom edge.
	 */
	private void init_quadrilateral_top_left() {
		_path = new Path();

		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 0, 55);
		this.lineTo(_path, 30, 100);
		this.lineTo(_path, 100, 0);
		_path.close();
	}

	private void init_quadrilateral_top_right() {
		_path = new Path();

		this.moveTo(_path, 100, 0);
		this.lineTo(_path, 45, 0);
		this.lineTo(_path, 0, 30);
		this.lineTo(_path, 100, 100);
		_path.close();
	}

	private void init_quadrilateral_bottom_left() {
		_path = new Path();

		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 0, 100);
		this.lineTo(_path, 55, 100);
		this.lineTo(_path, 100, 70);
		_path.close();
	}

	private void init_quadrilateral_bottom_right() {
		_path = new Path();

		this.moveTo(_path, 100, 100);
		this.lineTo(_path, 100, 45);
		this.lineTo(_path, 70, 0);
		this.lineTo(_path, 0, 100);
		_path.close();
	}

	/**
	 * Rectangle over the left half with a point at the middle of the right edge.
	 */
	private void init_arrow_left() {
		_path = new Path();

		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 50, 0);
		this.lineTo(_path, 100, 50);
		this.lineTo(_path, 50, 100);
		this.lineTo(_path, 0, 100);
		_path.close();
	}

	/**
	 * Rectangle over the bottom half with a point at the middle of the top edge.
	 */
	private void init_arrow_bottom() {
		_path = new Path();

		this.moveTo(_path, 50, 0);
		this.lineTo(_path, 0, 50);
		this.lineTo(_path, 0, 100);
		this.lineTo(_path, 100, 100);
		this.lineTo(_path, 100, 50);
		_path.close();
	}

	/**
	 * Uses the explicit-control quadTo, so the curves bend toward their controls without reaching
	 * them. The bottom-right corner (100,100) stays square, and the other three corners are
	 * rounded with controls 3 percent in from the edges.
	 */
	private void init_leaf_left_top() {
		RectF topRight = this.createRectangle(50, 0, 97, 50);
		RectF leftBottom = this.createRectangle(3, 0, 50, 50);
		RectF bottomRight = this.createRectangle(3, 50, 50, 97);

		_path = new Path();
		this.moveTo(_path, 100, 100);
		this.lineTo(_path, 100, 50);
		this.quadTo(_path, 97, 3, 50, 3);
		this.quadTo(_path, 3, 3, 3, 50);
		this.quadTo(_path, 3, 97, 50, 100);

		_path.close();
	}

	/**
	 * Square corner at the top-right (100,0); the other three corners are rounded.
	 */
	private void init_leaf_left_bottom() {
		_path = new Path();

		this.moveTo(_path, 100, 0);
		this.lineTo(_path, 50, 0);
		this.quadTo(_path, 3, 3, 3, 50);
		this.quadTo(_path, 3, 97, 50, 97);
		this.quadTo(_path, 97, 97, 100, 50);
		_path.close();
	}

	/**
	 * Square corner at the bottom-left (0,100); the other three corners are rounded.
	 */
	private void init_leaf_right_top() {
		_path = new Path();

		this.moveTo(_path, 0, 100);
		this.lineTo(_path, 0, 50);
		this.quadTo(_path, 3, 3, 50, 3);
		this.quadTo(_path, 97, 3, 97, 50);
		this.quadTo(_path, 97, 97, 50, 100);
		_path.close();
	}

	/**
	 * Square corner at the top-left (0,0); the last curve ends at (0,50), and close joins it back
	 * to that corner.
	 */
	private void init_leaf_right_bottom() {
		_path = new Path();

		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 50, 0);
		this.quadTo(_path, 97, 3, 97, 50);
		this.quadTo(_path, 97, 97, 50, 97);
		this.quadTo(_path, 3, 97, 0, 50);
		_path.close();
	}

	/**
	 * Four corners on the container edges: top edge to 80 percent, then the bottom-right corner,
	 * then 75 percent down the left edge.
	 */
	private void init_kite_top_left() {
		_path = new Path();

		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 80, 0);
		this.lineTo(_path, 100, 100);
		this.lineTo(_path, 0, 75);
		_path.close();
	}

	private void init_kite_top_right() {
		_path = new Path();

		this.moveTo(_path, 20, 0);
		this.lineTo(_path, 100, 0);
		this.lineTo(_path, 100, 75);
		this.lineTo(_path, 0, 100);
		_path.close();
	}

	private void init_kite_bottom_left() {
		_path = new Path();

		this.moveTo(_path, 0, 25);
		this.lineTo(_path, 100, 0);
		this.lineTo(_path, 80, 100);
		this.lineTo(_path, 0, 100);
		_path.close();
	}

	private void init_kite_bottom_right() {
		_path = new Path();

		this.moveTo(_path, 0, 0);
		this.lineTo(_path, 100, 25);
		this.lineTo(_path, 100, 100);
		this.lineTo(_path, 20, 100);
		_path.close();
	}

	/**
	 * Linear in value, so inputs outside 0-100 give points beyond the area. With a width of 190,
	 * 45 percent gives 85.5 px.
	 */
	private float percentOfWidth(float value) {
		return (this._containerWidth * value) / 100f;
	}

	private float percentOfHeight(float value) {
		return (this._containerHeight * value) / 100f;
	}

	/**
	 * Converts to pixels first, then moves each side inward by the border. In a 200 x 200 area
	 * with no border, the flower box (35,15,65,40) becomes 70, 30, 130, 80.
	 */
	private RectF createRectangle(float left, float top, float right, float bottom) {
		float x1 = this.percentOfWidth(left) + this._borderWidth;
		float y1 = this.percentOfHeight(top) + this._borderWidth;
		float x2 = this.percentOfWidth(right) - this._borderWidth;
		float y2 = this.percentOfHeight(bottom) - this._borderWidth;
		return new RectF(x1, y1, x2, y2);
	}

	/**
	 * Finds the control point of a quadratic Bezier from start to end that passes through middle
	 * at t = 0.5, solving x and y separately. At t = 0.5 the curve point is start/4 + control/2 +
	 * end/4, so control = 2*middle - (start + end)/2; for example, start 0, end 100 and middle 20
	 * give -10.
	 */
	private PointF getBenzierControlPoint(PointF start, PointF end, PointF middle) {
		PointF result = new PointF();
		result.x = this.getBenzierControlX(start.x, end.x, middle.x);
		result.y = this.getBenzierControlY(start.y, end.y, middle.y);
		return result;
	}

	/**
	 * General form for any t. With t fixed at 0.5 the divisor is 0.5, so the division never hits
	 * zero.
	 */
	private float getBenzierControlX(float startX, float endX, float middleX) {
		float t = 0.5f;
		float controlX = (float) ((middleX - (Math.pow(1 - t, 2) * startX) - (Math.pow(t, 2) * endX)) / (2 * t * (1 - t)));
		return controlX;
	}

	/**
	 * Same formula as the x version, applied to y.
	 */
	private float getBenzierControlY(float startY, float endY, float middleY) {
		float t = 0.5f;
		float controlY = (float) ((middleY - (Math.pow(1 - t, 2) * startY) - (Math.pow(t, 2) * endY)) / (2 * t * (1 - t)));
		return controlY;
	}

	//Convert percent of container size to pixel.
	private void moveTo(Path path, float x, float y) {
		path.moveTo(this.percentOfWidth(x), this.percentOfHeight(y));
		// Records the same pixel point as the path, so the polygon matches the drawn corners. A
		// moveTo in the middle of a path adds a point as well.
		_arr_points.add(new PointF(this.percentOfWidth(x), this.percentOfHeight(y)));
	}

	private void lineTo(Path path, float x, float y) {
		path.lineTo(this.percentOfWidth(x), this.percentOfHeight(y));
		_arr_points.add(new PointF(this.percentOfWidth(x), this.percentOfHeight(y)));
	}

	/**
	 * The start arguments only feed the control calculation; the curve itself begins at the path's
	 * current point, so it passes through the middle point only when start equals that point.
	 * Nothing is added to the corner list.
	 */
	private void quadTo(Path path, float startX, float startY, float endX, float endY, float midX, float midY) {
		PointF start = new PointF(this.percentOfWidth(startX), this.percentOfHeight(startY));
		PointF end = new PointF(this.percentOfWidth(endX), this.percentOfHeight(endY));
		PointF middle = new PointF(this.percentOfWidth(midX), this.percentOfHeight(midY));
		PointF control = this.getBenzierControlPoint(start, end, middle);
		path.quadTo(control.x, control.y, end.x, end.y);
		_isCurved = true;
	}

	/**
	 * Takes the control point directly rather than a pass-through point, so the curve bends toward
	 * the control but does not reach it.
	 */
	protected void quadTo(Path path, float controlX, float controlY, float destX, float destY) {
		_isCurved = true;
		path.quadTo(
				this.percentOfWidth(controlX),
				this.percentOfHeight(controlY),
				this.percentOfWidth(destX),
				this.percentOfHeight(destY));
	}

	/**
	 * Derives each cubic control as if it were the quadratic control for its own start, end and
	 * middle triple. The curve ends at the second triple's end; the first triple's end only shapes
	 * the first control. For the right heart lobe the controls are (109,33.5) and (81.5,-11)
	 * percent, and the end is (50,22).
	 */
	private void cubicTo(Path path, float start1_X, float start1_Y, float end1_X, float end1_Y, float mid1_X, float mid1_Y, float start2_X, float start2_Y, float end2_X, float end2_Y, float mid2_X, float mid2_Y) {
		_isCurved = true;
		PointF start = new PointF(this.percentOfWidth(start1_X), this.percentOfHeight(start1_Y));
		PointF end = new PointF(this.percentOfWidth(end1_X), this.percentOfHeight(end1_Y));
		PointF middle = new PointF(this.percentOfWidth(mid1_X), this.percentOfHeight(mid1_Y));
		PointF control1 = this.getBenzierControlPoint(start, end, middle);

		PointF start1 = new PointF(this.percentOfWidth(start2_X), this.percentOfHeight(start2_Y));
		PointF end1 = new PointF(this.percentOfWidth(end2_X), this.percentOfHeight(end2_Y));
		PointF middle1 = new PointF(this.percentOfWidth(mid2_X), this.percentOfHeight(mid2_Y));
		PointF control2 = this.getBenzierControlPoint(start1, end1, middle1);
		path.cubicTo(control1.x, control1.y, control2.x, control2.y, end1.x, end1.y);
	}
}

package tormedex.chinhsuaanhdep.extend;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;

/**
 * Hit-testing for sticker handles. It works on static state, so calls must not overlap.
 */
public class HandleUtil {
	private static float rotateDegree = 0.0f;
	private static float _centerX = 0.0f;
	private static float _centerY = 0.0f;
	private static float _radius = 0.0f;
	private static Matrix _transform = new Matrix();

	// Handle positions are rotated around the sticker center before hit-testing
	public static Handle getPressedHandle(float eventX, float eventY, float left, float top, float right, float bottom,
			float deviation, float src_center_x, float src_center_y, float rotateAngle) {
		rotateDegree = rotateAngle;
		_centerX = src_center_x;
		_centerY = src_center_y;
		_radius = Math.max(right, bottom) / 2;
		// This must be set before any changePos call, because changePos maps through this matrix.
		_transform.setRotate(rotateAngle, src_center_x, src_center_y);

		Handle result = null;

		float distance;
		float closestDistance = Float.POSITIVE_INFINITY;

		// Test if position is closest to top left circle (delete sticker)
		PointF newPoint = changePos(left, top);
		distance = calculateDistance(eventX, eventY, newPoint.x, newPoint.y);
		Log.d("test_rotate_btn", "-----------------------------------------");
		Log.d("test_rotate_btn", String.format("touch pos (%f, %f)", eventX, eventY));
		Log.d("test_rotate_btn", "rotate angle : " + rotateAngle);
		Log.d("test_rotate_btn", String.format("new btn pos (%f, %f)", newPoint.x, newPoint.y));
		Log.d("test_rotate_btn", "distanceToTopLeft : " + distance);
		Log.d("test_rotate_btn", "closestDistance : " + closestDistance);
		// Strict comparison, so on a tie the earlier handle wins: DELETE, then ROTATE, then ZOOM.
		if (distance < closestDistance) {
			closestDistance = distance;
			result = Handle.DELETE;
		}

		// Test if position is closest to top right circle (rotate sticker)
		newPoint = changePos(right, top);
		distance = calculateDistance(eventX, eventY, newPoint.x, newPoint.y);
		Log.d("test_rotate_btn", String.format("new btn pos (%f, %f)", newPoint.x, newPoint.y));
		Log.d("test_rotate_btn", "distanceToTopRight : " + distance);
		Log.d("test_rotate_btn", "closestDistance : " + closestDistance);
		if (distance < closestDistance) {
			closestDistance = distance;
			result = Handle.ROTATE;
		}

		// Test if position is closest to bottom right circle (zoom/rotate
		// sticker)
		newPoint = changePos(right, bottom);
		distance = calculateDistance(eventX, eventY, newPoint.x, newPoint.y);
		Log.d("test_rotate_btn", String.format("new btn pos (%f, %f)", newPoint.x, newPoint.y));
		Log.d("test_rotate_btn", "distanceToBottomRight : " + distance);
		Log.d("test_rotate_btn", "closestDistance : " + closestDistance);
		if (distance < closestDistance) {
			closestDistance = distance;
			result = Handle.ZOOM;
		}

		Log.d("test_rotate_btn", "final closestDistance : " + closestDistance);
		// The touch is turned back by the same angle, so the body test matches the drawn body.
		_transform.setRotate(-rotateAngle, src_center_x, src_center_y);
		PointF touch = changePos(eventX, eventY);
		// A handle counts only when the nearest one is strictly closer than deviation.
		if (closestDistance < deviation) {
			// a handle was hit, keep it
		} else if (isWithinBounds(touch.x, touch.y, left, top, right, bottom)) {
			result = Handle.MOVE;
		} else {
			result = null;
		}

		return result;
	}

	/**
	 * Same selection with no rotation. The corners are tested exactly as given.
	 */
	public static Handle getPressedHandle(float eventX, float eventY, float left, float top, float right, float bottom,
			float deviation) {
		Handle result = null;

		float distance;
		float closestDistance = Float.POSITIVE_INFINITY;

		// Test if position is closest to top left circle (delete sticker)
		distance = calculateDistance(eventX, eventY, left, top);
		if (distance < closestDistance) {
			closestDistance = distance;
			result = Handle.DELETE;
		}

		// Test if position is closest to top right circle (rotate sticker)
		float distanceToTopRight = calculateDistance(eventX, eventY, right, top);
		if (distanceToTopRight < closestDistance) {
			closestDistance = distanceToTopRight;
			result = Handle.ROTATE;
		}

		// Test if position is closest to bottom right circle (zoom/rotate
		// sticker)
		distance = calculateDistance(eventX, eventY, right, bottom);
		if (distance < closestDistance) {
			closestDistance = distance;
			result = Handle.ZOOM;
		}

		Log.d("test_rotate_btn", "-----------------------------------------");
		Log.d("test_rotate_btn", String.format("last btn pos (%f, %f)", right, top));
		Log.d("test_rotate_btn", "distanceToTopRight : " + distanceToTopRight);
		Log.d("test_rotate_btn", "closestDistance : " + closestDistance);
		if (closestDistance < deviation) {
			// a handle was hit, keep it
		} else if (isWithinBounds(eventX, eventY, left, top, right, bottom)) {
			result = Handle.MOVE;
		} else {
			result = null;
		}

		return result;
	}

	// Calculate Euclidean distance (p2 - p1)
	private static float calculateDistance(float x1, float y1, float x2, float y2) {
		float x = x2 - x1;
		float y = y2 - y1;

		return (float) Math.sqrt(x * x + y * y);
	}

	private static boolean isWithinBounds(float x, float y, float left, float top, float right, float bottom) {
		return x >= left && x <= right && y >= top && y <= bottom;
	}

	/**
	 * Uses whatever rotation was last set in _transform. Only the rotated overload of
	 * getPressedHandle sets it.
	 */
	private static PointF changePos(float X, float Y) {
		float tmp_current_pos[] = { X, Y };
		_transform.mapPoints(tmp_current_pos);

		return new PointF(tmp_current_pos[0], tmp_current_pos[1]);
	}
}

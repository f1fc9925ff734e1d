package tormedex.chinhsuaanhdep.extend;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Polygon used for point hit-testing. The points are copied into arrays, so later changes to the
 * source list do not affect it.
 */
public class IF_Polygon {
	private final int polySides;  //how many corners the polygon has
	private final float[] polyY;  //vertical coordinates of corners
	private final float[] polyX;  //horizontal coordinates of corners

	public IF_Polygon(ArrayList<PointF> arr_points) {
		this.polySides = arr_points.size();
		this.polyY = new float[polySides];
		this.polyX = new float[polySides];
		for(int i=0;i<polySides;i++) {
			this.polyX[i] = arr_points.get(i).x;
			this.polyY[i] = arr_points.get(i).y;
		}
	}

	// Ray-casting hit-test: true if (hitX, hitY) lies inside the polygon
	public boolean contains(float hitX, float hitY) {
		int i, j;
		boolean result=false;
		// j trails i, so the first pass tests the closing edge from the last vertex back to the
		// first.
		for (i=0,j=polySides-1;i<polySides;j=i++) {
			// One endpoint is strictly below hitY and the other at or above it, so the divisor
			// below is never zero. An empty polygon returns false.
			if ((polyY[i]<hitY && polyY[j]>=hitY) || (polyY[j]<hitY && polyY[i]>=hitY)) {
				if (polyX[i] + (hitY-polyY[i])/(polyY[j]-polyY[i])*(polyX[j]-polyX[i]) < hitX) {
					result = !result;
				}
			}
		}
		return result;
	}
}

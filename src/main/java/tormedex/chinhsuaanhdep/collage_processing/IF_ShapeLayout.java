/*
 * A node in a tree of layout descriptions. Each node holds its layout params, a layout type
 * (linear or relative) and an orientation. It also has a list of child nodes, and a list of
 * drawing points with a shape type. A node with no children reports itself as a leaf through
 * isChild. Callers grow the tree with addSubItem, or replace the children list with
 * addSubItemList. The getters return the stored lists themselves, so edits made through them
 * change the node.
 */
package tormedex.chinhsuaanhdep.collage_processing;

import android.graphics.PointF;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class IF_ShapeLayout {
	public static final int LAYOUT_LINEAR = 1;
	public static final int LAYOUT_RELATIVE = 2;

	public static final int ORIENTATION_HORIZONTAL = 0;
	public static final int ORIENTATION_VERTICAL = 1;

	private ArrayList<IF_ShapeLayout> _arr_subItems;
	private ArrayList<PointF> _arr_points;
	private ViewGroup.LayoutParams _layoutParams;
	/**
	 * Kept apart from _layoutParams; each has its own setter and getter, and neither is derived
	 * from the other.
	 */
	private ViewGroup.LayoutParams _layoutParams_raw;
	/**
	 * Defaults to relative layout and vertical orientation unless a constructor or setter changes
	 * them.
	 */
	private int _layoutType = LAYOUT_RELATIVE;
	private int _orientation = ORIENTATION_VERTICAL;
	private int _shapeType = 1;
	private boolean isComplexGridType = false;

	public IF_ShapeLayout() {
		_arr_subItems = new ArrayList<IF_ShapeLayout>();
		_arr_points = new ArrayList<PointF>();
	}

	public IF_ShapeLayout(ViewGroup.LayoutParams new_params) {
		_arr_subItems = new ArrayList<IF_ShapeLayout>();
		_arr_points = new ArrayList<PointF>();
		_layoutParams = new_params;
		_layoutType = LAYOUT_RELATIVE;
	}

	public IF_ShapeLayout(ViewGroup.LayoutParams new_params, int layoutType) {
		_arr_subItems = new ArrayList<IF_ShapeLayout>();
		_arr_points = new ArrayList<PointF>();
		_layoutParams = new_params;
		_layoutType = layoutType;
	}

	public IF_ShapeLayout(ViewGroup.LayoutParams new_params, int layoutType, int orientation) {
		// Delegates to the two-argument constructor to create the lists, then overrides the
		// default vertical orientation.
		this(new_params, layoutType);
		_orientation = orientation;
	}

	public boolean isChild() {
		// True when the node has no sub-items, so it marks a leaf of the layout tree.
		return _arr_subItems.size() == 0;
	}

	public boolean isComplexType() {
		return this.isComplexGridType;
	}

	public void setLayoutParams(ViewGroup.LayoutParams new_params) {
		_layoutParams = new_params;
	}

	/**
	 * Takes only RelativeLayout params, though the field and its getter use the general ViewGroup
	 * type.
	 */
	public void setRawLayoutParams(RelativeLayout.LayoutParams new_params) {
		_layoutParams_raw = new_params;
	}

	public void setLayoutType(int new_type) {
		_layoutType = new_type;
	}

	public void setOrientationType(int new_type) {
		_orientation = new_type;
	}

	public void addSubItem(IF_ShapeLayout item) {
		_arr_subItems.add(item);
	}

	public void addSubItemList(ArrayList<IF_ShapeLayout> subItems) {
		// Replaces the current children instead of appending. The list is stored by reference, so
		// later edits to it show up in this node.
		_arr_subItems = subItems;
	}

	public ArrayList<IF_ShapeLayout> getSubItems() {
		return _arr_subItems;
	}

	public ViewGroup.LayoutParams getLayoutParams() {
		return _layoutParams;
	}

	public ViewGroup.LayoutParams getRawLayoutParams() {
		return _layoutParams_raw;
	}

	public int getLayoutType() {
		return _layoutType;
	}

	public int getOrientationType() {
		return _orientation;
	}

	public void setShapeType(int type) {
		_shapeType = type;
	}

	public void setDrawingPoints(ArrayList<PointF> arr_points) {
		// Replaces the initial empty list by reference, not by copying.
		_arr_points = arr_points;
	}

	public int getShapeType() {
		return _shapeType;
	}

	public ArrayList<PointF> getDrawingPoints() {
		return _arr_points;
	}
}

/*
 * Builds collage frame templates from a numeric frame id. getFrameData uses the integer part of
 * the id to pick a builder for one to nine photo cells, and that builder matches the exact id to
 * each cell's width, height, alignment rules, margins and shape type. Sizes and margins are
 * written as percentages of the frame. createRelativeLayout scales them to pixels through
 * percentageOfWidth and percentageOfHeight; in the one- to four-cell builders,
 * createRelativeLayout_Raw also hands each cell the unscaled numbers. The cells become
 * IF_ShapeLayout children of a full-size root IF_ShapeLayout, which is returned. All fields are
 * constants, so calls share no mutable state.
 */
package tormedex.chinhsuaanhdep.collage_processing;

import android.util.Log;
import android.widget.RelativeLayout;

import tormedex.chinhsuaanhdep.extend.Supporter;

/**
 * Every getFrameData call builds a new tree of IF_ShapeLayout objects with new LayoutParams, so
 * two calls never return the same cell or params object.
 */
public class FrameFactory {

    /**
     * Log tag taken from the runtime class name and used by the debug line in getFrameData; a
     * subclass would log under its own name.
     */
    private final String       TAG     = this.getClass().getSimpleName();
    /**
     * Short aliases for RelativeLayout rule verbs. Each entry of a rules array is passed to
     * addRule, which pins a cell to an edge of the parent or centers it. A cell with no horizontal
     * or vertical rule sits at the left or top by default, moved in by its left or top margin.
     */
    private final int          _left   = RelativeLayout.ALIGN_PARENT_LEFT;
    private final int          _top    = RelativeLayout.ALIGN_PARENT_TOP;
    private final int          _right  = RelativeLayout.ALIGN_PARENT_RIGHT;
    private final int          _bottom = RelativeLayout.ALIGN_PARENT_BOTTOM;
    /**
     * Centers on both axes at once, so rules {_center} have the same effect as {_vcenter,
     * _hcenter}.
     */
    private final int          _center = RelativeLayout.CENTER_IN_PARENT;
    /**
     * Centers on one axis only, so it is paired with an edge rule for the other axis, as in
     * {_vcenter, _left} for a cell at the middle of the left edge.
     */
    private final int          _vcenter = RelativeLayout.CENTER_VERTICAL;
    private final int          _hcenter = RelativeLayout.CENTER_HORIZONTAL;

    /**
     * Nothing to set up: every field is initialized inline, so one instance can serve any number
     * of calls.
     */
    public FrameFactory(){

    }

    /**
     * get frame data from FrameID
     * @param frameID
     * @return IF_ShapeLayout
     */
    public IF_ShapeLayout getFrameData(float frameID) {

        // Debug trace of the requested id, written before dispatch.
        Log.d(TAG, "getFrameData: testing id = "+ frameID);

        // Dispatches on the integer part of the id, which is the number of cells. 3.14f fails the
        // tests against 2 and 3 and passes frameID < 4, so frameForThree receives it and compares
        // it with 3.14f. Ids below 2, including zero and negatives, go to frameForOne; ids of 9
        // and above go to frameForNine. NaN fails every comparison, so it also reaches
        // frameForNine, matches no branch there and gets that method's defaults.
        if (frameID < 2)
            return frameForOne(frameID);

        else if (frameID < 3)
            return frameForTwo(frameID);

        else if (frameID < 4)
            return frameForThree(frameID);

        else if (frameID < 5)
            return frameForFour(frameID);

        else if (frameID < 6)
            return frameForFive(frameID);

        else if (frameID < 7)
            return frameForSix(frameID);

        else if (frameID < 8)
            return frameForSeven(frameID);

        else if (frameID < 9)
            return frameForEight(frameID);

        else
            return frameForNine(frameID);


    }

    // frame for 1 ---------------------------------------------------------------------------------------------------------------------------

    private IF_ShapeLayout frameForOne(float frameID) {

        // Shape type for the single cell. It stays 0 when the id is below 2 but equals none of the
        // listed values (for example 1.9f or 0f), so that case still builds a frame and passes
        // shape type 0 to setShapeType.
        int     option      = 0;

        // Ids are compared with ==, so a value matches only when it is exactly the float of the
        // literal. 1.10f is the same float as 1.1f, so an id with a trailing zero cannot be told
        // apart from the shorter form. The id-to-shape mapping is not in order: 1.1f gives 4 and
        // 1.3f gives 2.
        if (frameID == 1f) {
            option  = 1;
        } else if (frameID == 1.1f) {
            option  = 4;
        } else if (frameID == 1.2f) {
            option  = 7;
        } else if (frameID == 1.3f) {
            option  = 2;
        } else if (frameID == 1.4f) {
            option = 13;
        } else if (frameID == 1.5f) {
            option = 3;
        } else if (frameID == 1.6f) {
            option = 10;
        } else if (frameID == 1.7f) {
            option = 11;
        } else if (frameID == 1.8f) {
            option = 12;
        }

        // One child M inside a root; both are IF_ShapeLayout.
        IF_ShapeLayout root, M;

        RelativeLayout.LayoutParams P_M;
        RelativeLayout.LayoutParams P_M_RAW;


        // Unscaled copy of M's geometry: width and height stay the plain number 100 in the
        // LayoutParams instead of becoming pixels. The raw builder reads all four margin entries,
        // so it gets an explicit zero array; the scaled call below can pass null.
        P_M_RAW = createRelativeLayout_Raw(100, 100, new int[]{_center}, new int[]{0, 0, 0, 0});

        //Override params
        P_M = createRelativeLayout(100, 100, new int[]{ _center }, null);

        // M is built with the scaled params, so its pixel size is percentageOfWidth(100) by
        // percentageOfHeight(100), which is Supporter.SIZE_FRAME_WIDTH by SIZE_FRAME_HEIGHT: the
        // full frame.
        M = new IF_ShapeLayout(P_M);

        // Shape type from the id mapping above, passed through unchanged.
        M.setShapeType(option);
        // The raw params reach the cell after it already holds its scaled params. Both sets carry
        // the same center rule; only the units of size and margin differ.
        M.setRawLayoutParams(P_M_RAW);

        // The root covers the whole frame (100 by 100 percent) with no rules or margins, and gets
        // no shape type or raw params here.
        root = new IF_ShapeLayout(createRelativeLayout(100, 100, null, null));
        // The single cell becomes the root's only child.
        root.addSubItem(M);

        return root;

    }

    // frame for 2 ---------------------------------------------------------------------------------------------------------------------------

    private IF_ShapeLayout frameForTwo(float frameID) {

        // Defaults for both cells: full frame, shape type 1, no rules, zero margins. An id between
        // 2 and 3 that matches no branch below, such as 2.95f, keeps these values, which gives two
        // full-frame cells lying on top of each other at the top-left.
        int A_w = 100, B_w = 100, A_h = 100, B_h = 100;
        int A_option = 1, B_option = 1;
        // Null rules leave a cell unanchored; createRelativeLayout and createRelativeLayout_Raw
        // both skip their rule loop on null.
        int[] A_rules = null, B_rules = null;
        // Margins are in the order left, top, right, bottom, in percent of the frame. Both
        // builders read indexes 0 to 3, so any replacement array needs four entries.
        int[] A_margins = new int[]{0, 0, 0, 0}, B_margins = new int[]{0, 0, 0, 0};

        // Full-frame cell A plus a 70 by 70 percent cell B of shape type 9 pinned to the
        // bottom-right corner. B therefore covers the region of A from 30 to 100 percent on both
        // axes.
        if (frameID == 2f) {
            A_w = 100;
            A_h = 100;
            A_option = 1;
            B_w = 70;
            B_h = 70;
            B_option = 9;
            B_rules = new int[]{_bottom,_right};
        } else if (frameID == 2.1f) {
            // Top and bottom halves: A is 50 percent tall and pinned to the top, B is 50 percent
            // tall and pinned to the bottom, and they meet at the middle with no gap.
            A_w = 100;
            A_h = 50;
            A_option = 1;
            A_rules = new int[]{_top};
            B_w = 100;
            B_h = 50;
            B_option = 1;
            B_rules = new int[]{_bottom};
        } else if (frameID == 2.2f) {
            // Left and right halves, the column form of 2.1f.
            A_w = 50;
            A_h = 100;
            A_option = 1;
            A_rules = new int[]{_left};
            B_w = 50;
            B_h = 100;
            B_option = 1;
            B_rules = new int[]{_right};
        } else if (frameID == 2.3f) {
            // Picture-in-picture: B is 40 by 40 at the bottom-right, and right and bottom margins
            // of 5 move it in from the edges. Traced: its right edge sits at 100 − 5 = 95 percent
            // and its left edge at 95 − 40 = 55; the vertical axis works the same way.
            A_w = 100;
            A_h = 100;
            A_option = 1;
            B_w = 40;
            B_h = 40;
            B_option = 1;
            B_rules = new int[]{_bottom,_right};

            B_margins = new int[]{0, 0, 5, 5};
        } else if (frameID == 2.4f) {
            // Mirror of 2.3f in the top-left corner: left and top margins of 5 put B from 5 to 45
            // percent on both axes.
            A_w = 100;
            A_h = 100;
            A_option = 1;
            B_w = 40;
            B_h = 40;
            B_option = 1;
            B_rules = new int[]{_top, _left};
            B_margins = new int[]{5, 5, 0, 0};
        } else if (frameID == 2.5f) {
            // A 70 by 70 cell of shape type 19 centered over the full-frame A, which leaves a 15
            // percent band of A on every side (100 − 70 = 30, split in two).
            A_w = 100;
            A_h = 100;
            A_option = 1;
            B_w = 70;
            B_h = 70;
            B_option = 19;
            B_rules = new int[]{_center};
        } else if (frameID == 2.6f) {
            // A is 70 percent tall at the top and B is 50 percent tall at the bottom, so they
            // overlap from 50 to 70 percent of the height. B has shape type 15.
            A_w = 100;
            A_h = 70;
            A_option = 1;
            A_rules = new int[]{ _top };
            B_w = 100;
            B_h = 50;
            B_option = 15;
            B_rules = new int[]{_bottom};
        } else if (frameID == 2.7f) {
            // Like 2.6f, but B is 99 wide and 60 tall with shape type 16. It spans 0 to 99 across
            // with no horizontal rule, and it overlaps A from 40 to 70 percent down.
            A_w = 100;
            A_h = 70;
            A_option = 1;
            A_rules = new int[]{ _top };
            B_w = 99;
            B_h = 60;
            B_option = 16;
            B_rules = new int[]{_bottom};
        } else if (frameID == 2.8f) {
            // Column form: A is 70 wide on the right (30 to 100 percent) and B is 60 wide on the
            // left with shape type 17, so they overlap from 30 to 60. B is 99 tall with a top
            // margin of 1 and no vertical rule, so it spans 1 to 100 percent of the height.
            A_w = 70;
            A_h = 100;
            A_option = 1;
            A_rules = new int[]{_right};
            B_w = 60;
            B_h = 99;
            B_option = 17;
            B_rules = new int[]{_left};
            B_margins = new int[]{0, 1, 0, 0};
        } else if (frameID == 2.9f) {
            // Two shape-type 7 cells on the diagonal. A is 80 by 80 at the top-left, inset 5 (5 to
            // 85 percent); B is 40 by 40 at the bottom-right, inset 5 (55 to 95). They overlap in
            // the square from 55 to 85 on both axes.
            A_w = 80;
            A_h = 80;
            A_option = 7;
            A_rules = new int[]{_left, _top};
            A_margins = new int[]{5, 5, 0, 0};

            B_w = 40;
            B_h = 40;
            B_option = 7;
            B_rules = new int[]{_right, _bottom};
            B_margins = new int[]{0, 0, 5, 5};
        } else if (frameID == 2.11f) {
            // The numbering continues at .11 because 2.10f would be the same float as 2.1f. B is a
            // 60 by 60 cell of shape type 18 pinned to the top-left over the full-frame A.
            A_w = 100;
            A_h = 100;
            A_option = 1;
            B_w = 60;
            B_h = 60;
            B_option = 18;
            B_rules = new int[]{_left,_top};
        } else if (frameID == 2.12f) {
            // B is the right half (50 by 100) with shape type 22, laid over the full-frame A.
            A_w = 100;
            A_h = 100;
            A_option = 1;
            B_w = 50;
            B_h = 100;
            B_option = 22;
            B_rules = new int[]{_right};


        }

        // Root plus two cells. They are built the same way for every id once the branch above has
        // set the numbers.
        IF_ShapeLayout root, A, B;

        RelativeLayout.LayoutParams P_A, P_B;

        //Override params
        P_A = createRelativeLayout(A_w, A_h, A_rules, A_margins);
        // Scaled params, where percentages become pixels. The same rules and margins arrays also
        // go to the raw builder below; neither builder writes to them, so sharing them is
        // harmless.
        P_B = createRelativeLayout(B_w, B_h, B_rules, B_margins);

        // Each cell gets its scaled params in the constructor, then its shape type, then the
        // unscaled copy of the same geometry through setRawLayoutParams.
        A = new IF_ShapeLayout(P_A);
        A.setShapeType(A_option);
        A.setRawLayoutParams(createRelativeLayout_Raw(A_w, A_h, A_rules, A_margins));

        B = new IF_ShapeLayout(P_B);
        B.setRawLayoutParams(createRelativeLayout_Raw(B_w, B_h, B_rules, B_margins));
        B.setShapeType(B_option);

        // Full-frame root with no rules, created here after its cells.
        root = new IF_ShapeLayout(createRelativeLayout(100, 100, null, null));
        root.addSubItem(A);
        root.addSubItem(B);

        // Returns the root; the caller reaches the cells only through it.
        return root;

    }

    // frame for 3 ---------------------------------------------------------------------------------------------------------------------------
    private IF_ShapeLayout frameForThree(float frameID) {

        // Defaults for three cells: full frame, shape type 1, no rules, zero margins. An id from 3
        // up to 4 that matches no branch, such as 3.25f, keeps all of them.
        int A_w = 100, B_w = 100, C_w = 100;
        int A_h = 100, B_h = 100, C_h = 100;
        int A_option = 1, B_option = 1, C_option = 1;
        int[] A_rules = null, B_rules = null, C_rules = null;
        int[] A_margins = new int[]{0, 0, 0, 0}, B_margins = new int[]{0, 0, 0, 0}, C_margins = new int[]{0, 0, 0, 0};

        // Two half-width columns with a 45 by 60 cell C centered over the seam. C covers 27.5 to
        // 72.5 percent across and 20 to 80 percent down.
        if (frameID == 3.0f) {
            A_w = 50;
            A_h = 100;
            A_option = 1;
            A_rules = new int[]{_left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 50;
            B_h = 100;
            B_option = 1;
            B_rules = new int[]{_right};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 45;
            C_h = 60;
            C_option = 1;
            C_rules = new int[]{_center};
            C_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 3.1f) {
            // Three 32-wide columns placed by left margins instead of edge rules: 1 to 33, 34 to
            // 66 and 67 to 99 percent. That leaves 1 percent gaps between them and at each side.
            // The outer columns use shape type 30 and the middle one uses 31. With no vertical
            // rule, each column starts at the top and runs the full height.
            A_w = 32;
            A_h = 100;
            A_rules = new int[]{_left};
            A_option = 30;
            A_margins = new int[]{1, 0, 0, 0};

            B_w = 32;
            B_h = 100;
            B_rules = new int[]{_left};
            B_option = 31;
            B_margins = new int[]{34, 0, 0, 0};

            C_w = 32;
            C_h = 100;
            C_rules = new int[]{_left};
            C_option = 30;
            C_margins = new int[]{67, 0, 0, 0};

        } else if (frameID == 3.2f) {
            // One tall cell and two stacked squares. A spans 5 to 50 across and 5 to 95 down. B is
            // a 35 square 10 from the top and 2 from the right (63 to 98 across, 10 to 45 down). C
            // sits 4 from the right and 10 from the bottom (61 to 96 across, 55 to 90 down).
            A_w = 45;
            A_h = 90;
            A_option = 1;
            A_rules = new int[]{_left};
            A_margins = new int[]{5, 5, 0, 5};


            B_w = 35;
            B_h = 35;
            B_option = 1;
            B_rules = new int[]{_right, _top};
            B_margins = new int[]{0, 10, 2, 0};



            C_w = 35;
            C_h = 35;
            C_option = 1;
            C_rules = new int[]{_right, _bottom};
            C_margins = new int[]{0, 0, 4, 10};

        } else if (frameID == 3.3f) {
            // A is 52 tall at the top and B is 50 tall at the bottom, so they overlap by 2
            // percent, from 50 to 52. C is a 60 by 60 cell of shape type 4 centered over both.
            A_w = 100;
            A_h = 52;
            A_option = 1;
            A_rules = new int[]{_top};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 100;
            B_h = 50;
            B_option = 1;
            B_rules = new int[]{_bottom};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 60;
            C_h = 60;
            C_option = 4;
            C_rules = new int[]{_center};
            C_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 3.4f) {
            // Two half columns with a 60 by 60 centered cell of shape type 28.
            A_w = 50;
            A_h = 100;
            A_option = 1;
            A_rules = new int[]{_left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 50;
            B_h = 100;
            B_option = 1;
            B_rules = new int[]{_right};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 60;
            C_h = 60;
            C_option = 28;
            C_rules = new int[]{_center};
            C_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 3.5f) {
            // Same as 3.4f, but the centered cell is 50 by 50 with shape type 7.
            A_w = 50;
            A_h = 100;
            A_option = 1;
            A_rules = new int[]{_left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 50;
            B_h = 100;
            B_option = 1;
            B_rules = new int[]{_right};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 50;
            C_h = 50;
            C_option = 7;
            C_rules = new int[]{_center};
            C_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 3.6f) {
            // Same two columns, with a centered cell 50 wide and 60 tall of shape type 5.
            A_w = 50;
            A_h = 100;
            A_option = 1;
            A_rules = new int[]{_left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 50;
            B_h = 100;
            B_option = 1;
            B_rules = new int[]{_right};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 50;
            C_h = 60;
            C_option = 5;
            C_rules = new int[]{_center};
            C_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 3.7f) {
            // Three overlapping shaped layers: a full-frame A (type 25), a top half B (type 21)
            // and a right half C (type 22). The left rule on the full-width A does not move it.
            A_w = 100;
            A_h = 100;
            A_option = 25;
            A_rules = new int[]{_left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 100;
            B_h = 50;
            B_option = 21;
            B_rules = new int[]{_top};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 50;
            C_h = 100;
            C_option = 22;
            C_rules = new int[]{_right};
            C_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 3.8f) {
            // A and B are each 60 wide at opposite sides, so they overlap from 40 to 60 percent;
            // their types are 33 and 34. C is the bottom half with type 46.
            A_w = 60;
            A_h = 100;
            A_option = 33;
            A_rules = new int[]{_left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 60;
            B_h = 100;
            B_option = 34;
            B_rules = new int[]{_right};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 100;
            C_h = 50;
            C_option = 46;
            C_rules = new int[]{_bottom};
            C_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 3.9f) {
            // Row form of 3.8f: A and B are each 60 tall at top and bottom, overlapping from 40 to
            // 60 percent, with types 35 and 36. C is the left half with type 47.
            A_w = 100;
            A_h = 60;
            A_option = 35;
            A_rules = new int[]{_top};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 100;
            B_h = 60;
            B_option = 36;
            B_rules = new int[]{_bottom};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 50;
            C_h = 100;
            C_option = 47;
            C_rules = new int[]{_left};
            C_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 3.11f) {
            // Two full-frame layers of types 24 and 27, plus a plain 50 by 50 cell C in the
            // bottom-left quarter.
            A_w = 100;
            A_h = 100;
            A_option = 24;
            A_rules = new int[]{_left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 100;
            B_h = 100;
            B_option = 27;
            B_rules = new int[]{_right};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 50;
            C_h = 50;
            C_option = 1;
            C_rules = new int[]{_left, _bottom};
            C_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 3.12f) {
            // Top and bottom halves, with a left-half cell C of type 20 lying across both.
            A_w = 100;
            A_h = 50;
            A_option = 1;
            A_rules = new int[]{_top};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 100;
            B_h = 50;
            B_option = 1;
            B_rules = new int[]{_bottom};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 50;
            C_h = 100;
            C_option = 20;
            C_rules = new int[]{_left};
            C_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 3.13f) {
            // Full-frame layers of types 25 and 26, with a plain square in the bottom-right
            // quarter.
            A_w = 100;
            A_h = 100;
            A_option = 25;
            A_rules = new int[]{_left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 100;
            B_h = 100;
            B_option = 26;
            B_rules = new int[]{_right};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 50;
            C_h = 50;
            C_option = 1;
            C_rules = new int[]{_right, _bottom};
            C_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 3.14f) {
            // Two half columns, with a bottom-half cell C of type 23 over their lower parts.
            A_w = 50;
            A_h = 100;
            A_option = 1;
            A_rules = new int[]{_left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 50;
            B_h = 100;
            B_option = 1;
            B_rules = new int[]{_right};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 100;
            C_h = 50;
            C_option = 23;
            C_rules = new int[]{_bottom};
            C_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 3.15f) {
            // Three full-frame layers of types 26, 25 and 32. The top, bottom and center rules do
            // not move them, because each one is as large as the frame.
            A_w = 100;
            A_h = 100;
            A_option = 26;
            A_rules = new int[]{_top};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 100;
            B_h = 100;
            B_option = 25;
            B_rules = new int[]{_bottom};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 100;
            C_h = 100;
            C_option = 32;
            C_rules = new int[]{_center};
            C_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 3.16f) {
            // Same layers as 3.13f, with the plain square moved to the top-left quarter.
            A_w = 100;
            A_h = 100;
            A_option = 25;
            A_rules = new int[]{_left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 100;
            B_h = 100;
            B_option = 26;
            B_rules = new int[]{_right};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 50;
            C_h = 50;
            C_option = 1;
            C_rules = new int[]{_left, _top};
            C_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 3.17f) {
            // A left half of type 20, a top half of type 21 and a full-frame C of type 27.
            A_w = 50;
            A_h = 100;
            A_option = 20;
            A_rules = new int[]{_left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 100;
            B_h = 50;
            B_option = 21;
            B_rules = new int[]{_top};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 100;
            C_h = 100;
            C_option = 27;
            C_rules = new int[]{_right};
            C_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 3.18f) {
            // Three 49 by 49 cells of type 29. A (top-left) and B (bottom-left) are both 5 in from
            // the left, spanning 5 to 54 across. C is 8 in from the right (43 to 92 across) and
            // centered vertically (25.5 to 74.5 down), so C overlaps both A and B.
            A_w = 49;
            A_h = 49;
            A_option = 29;
            A_rules = new int[]{_left, _top};
            A_margins = new int[]{5, 0, 0, 0};


            B_w = 49;
            B_h = 49;
            B_option = 29;
            B_rules = new int[]{_left, _bottom};
            B_margins = new int[]{5, 0, 0, 0};



            C_w = 49;
            C_h = 49;
            C_option = 29;
            C_rules = new int[]{_right, _vcenter};
            C_margins = new int[]{0, 0, 8, 0};

        } else if (frameID == 3.19f) {
            // Plain grid: two top quarters and a full-width bottom half.
            A_w = 50;
            A_h = 50;
            A_option = 1;
            A_rules = new int[]{_left, _top};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 50;
            B_h = 50;
            B_option = 1;
            B_rules = new int[]{_right, _top};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 100;
            C_h = 50;
            C_option = 1;
            C_rules = new int[]{_bottom};
            C_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 3.21f) {
            // Flip of 3.19f: two bottom quarters and a full-width top half. A 3.20 id would equal
            // 3.2f and match that earlier branch, not this one.
            A_w = 50;
            A_h = 50;
            A_option = 1;
            A_rules = new int[]{_left, _bottom};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 50;
            B_h = 50;
            B_option = 1;
            B_rules = new int[]{_right, _bottom};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 100;
            C_h = 50;
            C_option = 1;
            C_rules = new int[]{_top};
            C_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 3.22f) {
            // A left half, with two stacked quarters on the right.
            A_w = 50;
            A_h = 100;
            A_option = 1;
            A_rules = new int[]{_left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 50;
            B_h = 50;
            B_option = 1;
            B_rules = new int[]{_right, _top};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 50;
            C_h = 50;
            C_option = 1;
            C_rules = new int[]{_right, _bottom};
            C_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 3.23f) {
            // Mirror of 3.22f: a right half, with two stacked quarters on the left.
            A_w = 50;
            A_h = 100;
            A_option = 1;
            A_rules = new int[]{_right};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 50;
            B_h = 50;
            B_option = 1;
            B_rules = new int[]{_left, _top};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 50;
            C_h = 50;
            C_option = 1;
            C_rules = new int[]{_left, _bottom};
            C_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 3.24f) {
            // A left half of type 20, a bottom half of type 23 and a full-frame C of type 26.
            A_w = 50;
            A_h = 100;
            A_option = 20;
            A_rules = new int[]{_left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 100;
            B_h = 50;
            B_option = 23;
            B_rules = new int[]{_bottom};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 100;
            C_h = 100;
            C_option = 26;
            C_rules = new int[]{_right};
            C_margins = new int[]{0, 0, 0, 0};

        }

        // Root and three cells, put together the same way as in frameForTwo.
        IF_ShapeLayout root, A, B, C;

        RelativeLayout.LayoutParams P_A;
        RelativeLayout.LayoutParams P_B;
        RelativeLayout.LayoutParams P_C;

        // The root is created before the cells here. Nothing uses it until the addSubItem calls,
        // so this order has no effect.
        root = new IF_ShapeLayout(createRelativeLayout(100, 100, null, null));

        //Override params
        P_A = createRelativeLayout(A_w, A_h, A_rules, A_margins);
        P_B = createRelativeLayout(B_w, B_h, B_rules, B_margins);
        // One scaled params object per cell. Each call builds a new LayoutParams, so no two cells
        // share one.
        P_C = createRelativeLayout(C_w, C_h, C_rules, C_margins);

        // The same three steps for every cell: scaled params in the constructor, then shape type,
        // then raw params.
        A = new IF_ShapeLayout(P_A);
        A.setShapeType(A_option);
        A.setRawLayoutParams(createRelativeLayout_Raw(A_w, A_h, A_rules, A_margins));

        B = new IF_ShapeLayout(P_B);
        B.setShapeType(B_option);
        B.setRawLayoutParams(createRelativeLayout_Raw(B_w, B_h, B_rules, B_margins));

        C = new IF_ShapeLayout(P_C);
        C.setShapeType(C_option);
        C.setRawLayoutParams(createRelativeLayout_Raw(C_w, C_h, C_rules, C_margins));

        // Cells are added in the order A, B, C, the same order the branch above lists them.
        root.addSubItem(A);
        root.addSubItem(B);
        root.addSubItem(C);

        return root;

    }

    // frame for 4 ---------------------------------------------------------------------------------------------------------------------------

    private IF_ShapeLayout frameForFour(float frameID) {

        // Defaults for four cells. An id from 4 up to 5 that matches no branch, such as 4.18f,
        // leaves four full-frame type 1 cells at the top-left.
        int A_w = 100, B_w = 100, C_w = 100, D_w = 100;
        int A_h = 100, B_h = 100, C_h = 100, D_h = 100;
        int A_option = 1, B_option = 1, C_option = 1, D_option = 1;
        int[] A_rules = null, B_rules = null, C_rules = null, D_rules = null;
        // Each cell has its own margin array. Most branches below replace them with new arrays,
        // while 4.14f keeps A's default.
        int[] A_margins = new int[]{0, 0, 0, 0};
        int[] B_margins = new int[]{0, 0, 0, 0};
        int[] C_margins = new int[]{0, 0, 0, 0};
        int[] D_margins = new int[]{0, 0, 0, 0};

        if (frameID == 4.0f) {
            // Four 40 by 40 corner cells, inset 5 from both edges. Each spans 5 to 45 or 55 to 95
            // on each axis, which leaves a 10 percent cross between them.
            A_w = 40;
            A_h = 40;
            A_option = 1;

            A_rules = new int[]{_left, _top};
            A_margins = new int[]{5, 5, 0, 0};


            B_w = 40;
            B_h = 40;
            B_option = 1;
            B_rules = new int[]{_left, _bottom};
            B_margins = new int[]{5, 0, 0, 5};



            C_w = 40;
            C_h = 40;
            C_option = 1;
            C_rules = new int[]{_right, _top};
            C_margins = new int[]{0, 5, 5, 0};



            D_w = 40;
            D_h = 40;
            D_option = 1;
            D_rules = new int[]{_right, _bottom};
            D_margins = new int[]{0, 0, 5, 5};

        } else if (frameID == 4.1f) {
            // Corner cells of two sizes: A and D are 35 squares, B and C are 45 squares. A is
            // inset 10 on both sides (10 to 45). The other three all use margins {5, 5, 0, 0}, and
            // only margins on the sides a cell is pinned to move it. So B spans 5 to 50 across
            // against the bottom edge, C spans 5 to 50 down against the right edge, and D fills
            // the bottom-right corner with no inset.
            A_w = 35;
            A_h = 35;
            A_option = 1;

            A_rules = new int[]{_left, _top};
            A_margins = new int[]{10, 10, 0, 0};


            B_w = 45;
            B_h = 45;
            B_option = 1;
            B_rules = new int[]{_left, _bottom};
            B_margins = new int[]{5, 5, 0, 0};



            C_w = 45;
            C_h = 45;
            C_option = 1;
            C_rules = new int[]{_right, _top};
            C_margins = new int[]{5, 5, 0, 0};



            D_w = 35;
            D_h = 35;
            D_option = 1;
            D_rules = new int[]{_right, _bottom};
            D_margins = new int[]{5, 5, 0, 0};

        } else if (frameID == 4.2f) {
            // A tall left cell from 5 to 50 across and 5 to 95 down. Three 40 by 25 cells run down
            // the right side, inset 5 from the edge. Their top margins of 5, 35 and 65 place them
            // at 5–30, 35–60 and 65–90, leaving 5 percent gaps.
            A_w = 45;
            A_h = 90;
            A_option = 1;
            A_rules = new int[]{_left};
            A_margins = new int[]{5, 5, 0, 0};


            B_w = 40;
            B_h = 25;
            B_option = 1;
            B_rules = new int[]{_right, _top};
            B_margins = new int[]{0, 5, 5, 0};



            C_w = 40;
            C_h = 25;
            C_option = 1;
            C_rules = new int[]{_right, _top};
            C_margins = new int[]{0, 35, 5, 0};



            D_w = 40;
            D_h = 25;
            D_option = 1;
            D_rules = new int[]{_right, _top};
            D_margins = new int[]{0, 65, 5, 0};

        } else if (frameID == 4.3f) {
            // Pinwheel of alternating portrait (35 by 45) and landscape (45 by 35) cells. Each is
            // inset 10 along one of its edges and 5 along the other.
            A_w = 35;
            A_h = 45;
            A_option = 1;
            A_rules = new int[]{_left, _top};
            A_margins = new int[]{10, 5, 0, 0};


            B_w = 45;
            B_h = 35;
            B_option = 1;
            B_rules = new int[]{_left, _bottom};
            B_margins = new int[]{5, 0, 0, 10};



            C_w = 45;
            C_h = 35;
            C_option = 1;
            C_rules = new int[]{_right, _top};
            C_margins = new int[]{0, 10, 5, 0};



            D_w = 35;
            D_h = 45;
            D_option = 1;
            D_rules = new int[]{_right, _bottom};
            D_margins = new int[]{0, 0, 10, 5};

        } else if (frameID == 4.4f) {
            // Four equal quarters with no gaps.
            A_w = 50;
            A_h = 50;
            A_option = 1;
            A_rules = new int[]{_left, _top};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 50;
            B_h = 50;
            B_option = 1;
            B_rules = new int[]{_left, _bottom};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 50;
            C_h = 50;
            C_option = 1;
            C_rules = new int[]{_right, _top};
            C_margins = new int[]{0, 0, 0, 0};



            D_w = 50;
            D_h = 50;
            D_option = 1;
            D_rules = new int[]{_right, _bottom};
            D_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 4.5f) {
            // A left column of three 50 by 32 cells with top margins of 2, 34 and 66, so they span
            // 2–34, 34–66 and 66–98. D is the right half, 96 tall with margins of 2 at top and
            // bottom, which matches the same 2 to 98 span.
            A_w = 50;
            A_h = 32;
            A_option = 1;
            A_rules = new int[]{_left, _top};
            A_margins = new int[]{0, 2, 0, 0};


            B_w = 50;
            B_h = 32;
            B_option = 1;
            B_rules = new int[]{_left, _top};
            B_margins = new int[]{0, 34, 0, 0};



            C_w = 50;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_left, _top};
            C_margins = new int[]{0, 66, 0, 0};



            D_w = 50;
            D_h = 96;
            D_option = 1;
            D_rules = new int[]{_right};
            D_margins = new int[]{0, 2, 0, 2};

        } else if (frameID == 4.6f) {
            // Mirror of 4.5f: the tall cell is on the left and the three stacked cells are on the
            // right.
            A_w = 50;
            A_h = 96;
            A_option = 1;
            A_rules = new int[]{_left};
            A_margins = new int[]{0, 2, 0, 2};


            B_w = 50;
            B_h = 32;
            B_option = 1;
            B_rules = new int[]{_right, _top};
            B_margins = new int[]{0, 2, 0, 0};



            C_w = 50;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_right, _top};
            C_margins = new int[]{0, 34, 0, 0};



            D_w = 50;
            D_h = 32;
            D_option = 1;
            D_rules = new int[]{_right, _top};
            D_margins = new int[]{0, 66, 0, 0};

        } else if (frameID == 4.7f) {
            // Row form: A spans the top half, 96 wide with a margin of 2 on each side. B, C and D
            // are 32 wide on the bottom half, at left margins of 2, 34 and 66.
            A_w = 96;
            A_h = 50;
            A_option = 1;
            A_rules = new int[]{_top};
            A_margins = new int[]{2, 0, 2, 0};


            B_w = 32;
            B_h = 50;
            B_option = 1;
            B_rules = new int[]{_bottom, _left};
            B_margins = new int[]{2, 0, 0, 0};



            C_w = 32;
            C_h = 50;
            C_option = 1;
            C_rules = new int[]{_bottom, _left};
            C_margins = new int[]{34, 0, 0, 0};



            D_w = 32;
            D_h = 50;
            D_option = 1;
            D_rules = new int[]{_bottom, _left};
            D_margins = new int[]{66, 0, 0, 0};

        } else if (frameID == 4.8f) {
            // Four full-height columns, each 25 wide, placed by left margins of 0, 25, 50 and 75
            // with no gaps.
            A_w = 25;
            A_h = 100;
            A_option = 1;
            A_rules = new int[]{_left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 25;
            B_h = 100;
            B_option = 1;
            B_rules = new int[]{_left};
            // B's left margin reuses A's width, so B starts where A ends. Changing A_w moves B but
            // not C or D, whose offsets are literal numbers.
            B_margins = new int[]{A_w, 0, 0, 0};



            C_w = 25;
            C_h = 100;
            C_option = 1;
            C_rules = new int[]{_left};
            C_margins = new int[]{50, 0, 0, 0};



            D_w = 25;
            D_h = 100;
            D_option = 1;
            D_rules = new int[]{_left};
            D_margins = new int[]{75, 0, 0, 0};

        } else if (frameID == 4.9f) {
            // Full-width bands 25 tall at top and bottom, with two 50 by 50 cells centered
            // vertically between them, one at each side. 25 + 50 + 25 fills the height.
            A_w = 100;
            A_h = 25;
            A_option = 1;
            A_rules = new int[]{_top};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 50;
            B_h = 50;
            B_option = 1;
            B_rules = new int[]{_vcenter, _left};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 50;
            C_h = 50;
            C_option = 1;
            C_rules = new int[]{_vcenter, _right};
            C_margins = new int[]{0, 0, 0, 0};



            D_w = 100;
            D_h = 25;
            D_option = 1;
            D_rules = new int[]{_bottom};
            D_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 4.11f) {
            // Three right-hand cells at top margins of 2, 34 and 66. A and B are 50 wide (50 to
            // 100) and C is 55 wide (45 to 100). D is 70 wide on the left (0 to 70) with type 37,
            // so it overlaps A and B from 50 to 70 and C from 45 to 70.
            A_w = 50;
            A_h = 32;
            A_option = 1;
            A_rules = new int[]{_right, _top};
            A_margins = new int[]{0, 2, 0, 0};


            B_w = 50;
            B_h = 32;
            B_option = 1;
            B_rules = new int[]{_right, _top};
            B_margins = new int[]{0, 34, 0, 0};



            C_w = 55;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_right, _top};
            C_margins = new int[]{0, 66, 0, 0};



            D_w = 70;
            D_h = 96;
            D_option = 37;
            D_rules = new int[]{_left};
            D_margins = new int[]{0, 2, 0, 2};

        } else if (frameID == 4.12f) {
            // Same four columns as 4.8f, with shape types alternating 31 and 30.
            A_w = 25;
            A_h = 100;
            A_option = 31;
            A_rules = new int[]{_left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 25;
            B_h = 100;
            B_option = 30;
            B_rules = new int[]{_left};
            B_margins = new int[]{A_w, 0, 0, 0};



            C_w = 25;
            C_h = 100;
            C_option = 31;
            C_rules = new int[]{_left};
            C_margins = new int[]{50, 0, 0, 0};



            D_w = 25;
            D_h = 100;
            D_option = 30;
            D_rules = new int[]{_left};
            D_margins = new int[]{75, 0, 0, 0};

        } else if (frameID == 4.13f) {
            // An empty rules array runs the rule loop zero times, the same as null, so A is a
            // full-frame cell. Three 32 squares sit down the right side, 2 in from the edge, at
            // top margins of 2, 34 and 66.
            A_w = 100;
            A_h = 100;
            A_option = 1;
            A_rules = new int[]{};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 32;
            B_h = 32;
            B_option = 1;
            B_rules = new int[]{_right, _top};
            B_margins = new int[]{0, 2, 2, 0};



            C_w = 32;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_right, _top};
            C_margins = new int[]{0, 34, 2, 0};



            D_w = 32;
            D_h = 32;
            D_option = 1;
            D_rules = new int[]{_right, _top};
            D_margins = new int[]{0, 66, 2, 0};

        } else if (frameID == 4.14f) {
            // A keeps the default zero margin array because this branch does not replace it. Three
            // 40 by 45 cells of type 6 form a triangle: B is centered across the top, 10 down; C
            // and D sit at the bottom corners, 9 in from the sides and 10 up.
            A_w = 100;
            A_h = 100;
            A_option = 1;
            A_rules = new int[]{};


            B_w = 40;
            B_h = 45;
            B_option = 6;
            B_rules = new int[]{_hcenter, _top};
            B_margins = new int[]{0, 10, 0, 0};



            C_w = 40;
            C_h = 45;
            C_option = 6;
            C_rules = new int[]{_left, _bottom};
            C_margins = new int[]{9, 0, 0, 10};



            D_w = 40;
            D_h = 45;
            D_option = 6;
            D_rules = new int[]{_right, _bottom};
            D_margins = new int[]{0, 0, 9, 10};

        } else if (frameID == 4.15f) {
            // A is 35 by 80 on the left, inset 10 from the left and top. Three 35 by 20 cells run
            // down the right at top margins of 10, 40 and 70. Their right margins are 10, 5 and
            // 10, so the middle one sits 5 closer to the edge.
            A_w = 35;
            A_h = 80;
            A_option = 1;
            A_rules = new int[]{_left};
            A_margins = new int[]{10, 10, 0, 0};


            B_w = 35;
            B_h = 20;
            B_option = 1;
            B_rules = new int[]{_right, _top};
            B_margins = new int[]{0, 10, 10, 0};



            C_w = 35;
            C_h = 20;
            C_option = 1;
            C_rules = new int[]{_right, _top};
            C_margins = new int[]{0, 40, 5, 0};



            D_w = 35;
            D_h = 20;
            D_option = 1;
            D_rules = new int[]{_right, _top};
            D_margins = new int[]{0, 70, 10, 0};

        } else if (frameID == 4.16f) {
            // Same corner layout as 4.0f, with a different shape type in each corner, from 48 to
            // 51.
            A_w = 40;
            A_h = 40;
            A_option = 48;
            A_rules = new int[]{_left, _top};
            A_margins = new int[]{5, 5, 0, 0};


            B_w = 40;
            B_h = 40;
            B_option = 49;
            B_rules = new int[]{_left, _bottom};
            B_margins = new int[]{5, 0, 0, 5};



            C_w = 40;
            C_h = 40;
            C_option = 50;
            C_rules = new int[]{_right, _top};
            C_margins = new int[]{0, 5, 5, 0};



            D_w = 40;
            D_h = 40;
            D_option = 51;
            D_rules = new int[]{_right, _bottom};
            D_margins = new int[]{0, 0, 5, 5};

        } else if (frameID == 4.17f) {
            // Two full-frame layers of types 26 and 25 with empty rules, plus plain 40 by 40
            // squares in the top-left and bottom-right corners.
            A_w = 100;
            A_h = 100;
            A_option = 26;
            A_rules = new int[]{};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 100;
            B_h = 100;
            B_option = 25;
            B_rules = new int[]{};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 40;
            C_h = 40;
            C_option = 1;
            C_rules = new int[]{_left, _top};
            C_margins = new int[]{0, 0, 0, 0};



            D_w = 40;
            D_h = 40;
            D_option = 1;
            D_rules = new int[]{_right, _bottom};
            D_margins = new int[]{0, 0, 0, 0};

        }

        // Root and four cells, assembled the same way as in the smaller builders.
        IF_ShapeLayout root, A, B, C, D;

        RelativeLayout.LayoutParams P_A, P_B, P_C, P_D;

        root = new IF_ShapeLayout(createRelativeLayout(100, 100, null, null));

        //Override params
        P_A = createRelativeLayout(A_w, A_h, A_rules, A_margins);
        P_B = createRelativeLayout(B_w, B_h, B_rules, B_margins);
        P_C = createRelativeLayout(C_w, C_h, C_rules, C_margins);
        // One scaled params object per cell.
        P_D = createRelativeLayout(D_w, D_h, D_rules, D_margins);

        // Each cell gets scaled params, then shape type, then raw params, in that order.
        A = new IF_ShapeLayout(P_A);
        A.setShapeType(A_option);
        A.setRawLayoutParams(createRelativeLayout_Raw(A_w, A_h, A_rules, A_margins));

        B = new IF_ShapeLayout(P_B);
        B.setShapeType(B_option);
        B.setRawLayoutParams(createRelativeLayout_Raw(B_w, B_h, B_rules, B_margins));

        C = new IF_ShapeLayout(P_C);
        C.setShapeType(C_option);
        C.setRawLayoutParams(createRelativeLayout_Raw(C_w, C_h, C_rules, C_margins));

        D = new IF_ShapeLayout(P_D);
        D.setShapeType(D_option);
        D.setRawLayoutParams(createRelativeLayout_Raw(D_w, D_h, D_rules, D_margins));

        // Cells are added in the order A to D.
        root.addSubItem(A);
        root.addSubItem(B);
        root.addSubItem(C);
        root.addSubItem(D);

        return root;

    }

    // frame for 5 ---------------------------------------------------------------------------------------------------------------------------

    private IF_ShapeLayout frameForFive(float frameID) {

        // Defaults for five cells. An id from 5 up to 6 that matches no branch keeps five
        // full-frame type 1 cells.
        int A_w = 100, B_w = 100, C_w = 100, D_w = 100, E_w = 100;
        int A_h = 100, B_h = 100, C_h = 100, D_h = 100, E_h = 100;
        int A_option = 1, B_option = 1, C_option = 1, D_option = 1, E_option = 1;
        int[] A_rules = null, B_rules = null, C_rules = null, D_rules = null, E_rules = null;
        int[] A_margins = new int[]{0, 0, 0, 0};
        int[] B_margins = new int[]{0, 0, 0, 0};
        int[] C_margins = new int[]{0, 0, 0, 0};
        int[] D_margins = new int[]{0, 0, 0, 0};
        int[] E_margins = new int[]{0, 0, 0, 0};

        // Three rows. A spans the top 40 percent. B and C are half-width cells, 30 tall, placed
        // under A. D and E are half-width cells pinned to the bottom. Traced: 40 + 30 + 30 = 100.
        if (frameID == 5.0f) {
            A_w = 100;
            A_h = 40;
            A_option = 1;
            A_rules = new int[]{_top};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 50;
            B_h = 30;
            B_option = 1;
            B_rules = new int[]{_left, _top};
            // B's top margin is A's height, so B starts where A ends (40 to 70). C uses the same
            // offset on the right.
            B_margins = new int[]{0, A_h, 0, 0};



            C_w = 50;
            C_h = 30;
            C_option = 1;
            C_rules = new int[]{_right, _top};
            C_margins = new int[]{0, A_h, 0, 0};



            D_w = 50;
            D_h = 30;
            D_option = 1;
            D_rules = new int[]{_left, _bottom};
            D_margins = new int[]{0, 0, 0, 0};



            E_w = 50;
            E_h = 30;
            E_option = 1;
            E_rules = new int[]{_right, _bottom};
            E_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 5.1f) {
            // The left column holds two 48-tall cells, one 2 from the top and one 2 from the
            // bottom, meeting at 50. The right column holds three 32-tall cells at 2–34, 34–66 and
            // 66–98; E is pinned to the bottom with a margin of 2.
            A_w = 50;
            A_h = 48;
            A_option = 1;
            A_rules = new int[]{_left, _top};
            A_margins = new int[]{0, 2, 0, 0};


            B_w = 50;
            B_h = 48;
            B_option = 1;
            B_rules = new int[]{_left, _bottom};
            B_margins = new int[]{0, 0, 0, 2};



            C_w = 50;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_right, _top};
            C_margins = new int[]{0, 2, 0, 0};



            D_w = 50;
            D_h = 32;
            D_option = 1;
            D_rules = new int[]{_right, _top};
            D_margins = new int[]{0, 34, 0, 0};



            E_w = 50;
            E_h = 32;
            E_option = 1;
            E_rules = new int[]{_right, _bottom};
            E_margins = new int[]{0, 0, 0, 2};

        } else if (frameID == 5.2f) {
            // A 30 square and a 70-wide cell share the top 30 percent. C is a full-width band 40
            // tall, centered vertically (30 to 70). The bottom 30 repeats the split in reverse: 70
            // wide, then 30.
            A_w = 30;
            A_h = 30;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 70;
            B_h = 30;
            B_option = 1;
            B_rules = new int[]{_top, _right};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 100;
            C_h = 40;
            C_option = 1;
            C_rules = new int[]{_vcenter};
            C_margins = new int[]{0, 0, 0, 0};



            D_w = 70;
            D_h = 30;
            D_option = 1;
            D_rules = new int[]{_bottom, _left};
            D_margins = new int[]{0, 0, 0, 0};



            E_w = 30;
            E_h = 30;
            E_option = 1;
            E_rules = new int[]{_bottom, _right};
            E_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 5.3f) {
            // Row form of 5.1f: two 48-wide cells on the top half with outer margins of 2, and
            // three 32-wide cells on the bottom half at left margins of 2, 34 and 66.
            A_w = 48;
            A_h = 50;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{2, 0, 0, 0};


            B_w = 48;
            B_h = 50;
            B_option = 1;
            B_rules = new int[]{_top, _right};
            B_margins = new int[]{0, 0, 2, 0};



            C_w = 32;
            C_h = 50;
            C_option = 1;
            C_rules = new int[]{_bottom, _left};
            C_margins = new int[]{2, 0, 0, 0};



            D_w = 32;
            D_h = 50;
            D_option = 1;
            D_rules = new int[]{_bottom, _left};
            D_margins = new int[]{34, 0, 0, 0};



            E_w = 32;
            E_h = 50;
            E_option = 1;
            E_rules = new int[]{_bottom, _left};
            E_margins = new int[]{66, 0, 0, 0};

        }else if (frameID == 5.4f) {
            // A 64 by 68 cell and a 32 by 68 cell fill the top 68 percent, with outer margins of
            // 2. Three 32 squares fill the bottom 32 at left margins of 2, 34 and 66, so 68 + 32 =
            // 100 down.
            A_w = 64;
            A_h = 68;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{2, 0, 0, 0};


            B_w = 32;
            B_h = 68;
            B_option = 1;
            B_rules = new int[]{_top, _right};
            B_margins = new int[]{0, 0, 2, 0};



            C_w = 32;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_bottom, _left};
            C_margins = new int[]{2, 0, 0, 0};



            D_w = 32;
            D_h = 32;
            D_option = 1;
            D_rules = new int[]{_bottom, _left};
            D_margins = new int[]{34, 0, 0, 0};



            E_w = 32;
            E_h = 32;
            E_option = 1;
            E_rules = new int[]{_bottom, _left};
            E_margins = new int[]{66, 0, 0, 0};

        } else if (frameID == 5.5f) {
            // A is 60 wide on the left. Four 40 by 25 cells stack down the right at top margins of
            // 0, 25, 50 and 75.
            A_w = 60;
            A_h = 100;
            A_option = 1;
            A_rules = new int[]{_left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 40;
            B_h = 25;
            B_option = 1;
            B_rules = new int[]{_top, _right};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 40;
            C_h = 25;
            C_option = 1;
            C_rules = new int[]{_top, _right};
            // C's top margin reuses B's height, 25. D and E use the literal values 50 and 75, so
            // changing B_h moves only C.
            C_margins = new int[]{0, B_h, 0, 0};



            D_w = 40;
            D_h = 25;
            D_option = 1;
            D_rules = new int[]{_top, _right};
            D_margins = new int[]{0, 50, 0, 0};



            E_w = 40;
            E_h = 25;
            E_option = 1;
            E_rules = new int[]{_top, _right};
            E_margins = new int[]{0, 75, 0, 0};

        } else if (frameID == 5.6f) {
            // A 60 square at the top-left, with two 40 by 30 cells to its right at 0 and 30 down.
            // The bottom 40 percent holds a 40-wide and a 60-wide cell. The top row is 60 tall on
            // the left and 30 + 30 = 60 on the right, so both sides meet the bottom row at 60.
            A_w = 60;
            A_h = 60;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 40;
            B_h = 30;
            B_option = 1;
            B_rules = new int[]{_top, _right};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 40;
            C_h = 30;
            C_option = 1;
            C_rules = new int[]{_top, _right};
            // C sits directly under B because it uses B's height as its top margin.
            C_margins = new int[]{0, B_h, 0, 0};



            D_w = 40;
            D_h = 40;
            D_option = 1;
            D_rules = new int[]{_bottom, _left};
            D_margins = new int[]{0, 0, 0, 0};



            E_w = 60;
            E_h = 40;
            E_option = 1;
            E_rules = new int[]{_bottom, _right};
            E_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 5.7f) {
            // Pinwheel: 70 by 30 and 30 by 70 cells run around the edges, leaving a hole from 30
            // to 70 on both axes. The 40 square C is centered to fill it.
            A_w = 70;
            A_h = 30;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 30;
            B_h = 70;
            B_option = 1;
            B_rules = new int[]{_top, _right};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 40;
            C_h = 40;
            C_option = 1;
            C_rules = new int[]{_center};
            C_margins = new int[]{0, 0, 0, 0};



            D_w = 30;
            D_h = 70;
            D_option = 1;
            D_rules = new int[]{_bottom, _left};
            D_margins = new int[]{0, 0, 0, 0};



            E_w = 70;
            E_h = 30;
            E_option = 1;
            E_rules = new int[]{_bottom, _right};
            E_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 5.8f) {
            // Four half-width cells, 30 tall, in the corners, with a full-width band 40 tall
            // centered between them (30 to 70).
            A_w = 50;
            A_h = 30;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 50;
            B_h = 30;
            B_option = 1;
            B_rules = new int[]{_top, _right};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 100;
            C_h = 40;
            C_option = 1;
            C_rules = new int[]{_center};
            C_margins = new int[]{0, 0, 0, 0};



            D_w = 50;
            D_h = 30;
            D_option = 1;
            D_rules = new int[]{_bottom, _left};
            D_margins = new int[]{0, 0, 0, 0};



            E_w = 50;
            E_h = 30;
            E_option = 1;
            E_rules = new int[]{_bottom, _right};
            E_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 5.9f) {
            // Two rows of half-width cells, 32 tall, at 2–34 and 34–66, plus a full-width cell 32
            // tall at the bottom, 2 up from the edge (66 to 98).
            A_w = 50;
            A_h = 32;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{0, 2, 0, 0};


            B_w = 50;
            B_h = 32;
            B_option = 1;
            B_rules = new int[]{_top, _right};
            B_margins = new int[]{0, 2, 0, 0};



            C_w = 50;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_top, _left};
            C_margins = new int[]{0, 34, 0, 0};



            D_w = 50;
            D_h = 32;
            D_option = 1;
            D_rules = new int[]{_top, _right};
            D_margins = new int[]{0, 34, 0, 0};



            E_w = 100;
            E_h = 32;
            E_option = 1;
            E_rules = new int[]{_bottom};
            E_margins = new int[]{0, 0, 0, 2};

        } else if (frameID == 5.11f) {
            // A and E are bands 96 wide and 30 tall at top and bottom, with a left margin of 2
            // only. B, C and D are 32 by 40 cells centered vertically (30 to 70) at left margins
            // of 2, 34 and 66.
            A_w = 96;
            A_h = 30;
            A_option = 1;
            A_rules = new int[]{_top};
            A_margins = new int[]{2, 0, 0, 0};


            B_w = 32;
            B_h = 40;
            B_option = 1;
            B_rules = new int[]{_vcenter, _left};
            B_margins = new int[]{2, 0, 0, 0};



            C_w = 32;
            C_h = 40;
            C_option = 1;
            C_rules = new int[]{_vcenter, _left};
            C_margins = new int[]{34, 0, 0, 0};



            D_w = 32;
            D_h = 40;
            D_option = 1;
            D_rules = new int[]{_vcenter, _left};
            D_margins = new int[]{66, 0, 0, 0};



            E_w = 96;
            E_h = 30;
            E_option = 1;
            E_rules = new int[]{_bottom};
            E_margins = new int[]{2, 0, 0, 0};

        } else if (frameID == 5.12f) {
            // The layout of 5.2f, but B is now 45 wide with type 39, D is 45 wide, and E is 70
            // wide with type 41. The top pair overlaps from 55 to 70 and the bottom pair from 30
            // to 45, 15 percent each.
            A_w = 70;
            A_h = 30;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 45;
            B_h = 30;
            B_option = 39;
            B_rules = new int[]{_top, _right};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 100;
            C_h = 40;
            C_option = 1;
            C_rules = new int[]{_vcenter};
            C_margins = new int[]{0, 0, 0, 0};



            D_w = 45;
            D_h = 30;
            D_option = 1;
            D_rules = new int[]{_bottom, _left};
            D_margins = new int[]{0, 0, 0, 0};



            E_w = 70;
            E_h = 30;
            E_option = 41;
            E_rules = new int[]{_bottom, _right};
            E_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 5.13f) {
            // A is 60 by 50, centered across the top (20 to 80). Side cells 30 wide, of types 38
            // and 39, sit at its corners and overlap it by 10 on each side. In the bottom half, D
            // is 60 wide on the left and E, type 41, is 60 wide on the right, so they overlap from
            // 40 to 60.
            A_w = 60;
            A_h = 50;
            A_option = 1;
            A_rules = new int[]{_top, _hcenter};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 30;
            B_h = 50;
            B_option = 38;
            B_rules = new int[]{_top, _left};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 30;
            C_h = 50;
            C_option = 39;
            C_rules = new int[]{_top, _right};
            C_margins = new int[]{0, 0, 0, 0};



            D_w = 60;
            D_h = 50;
            D_option = 1;
            D_rules = new int[]{_bottom, _left};
            D_margins = new int[]{0, 0, 0, 0};



            E_w = 60;
            E_h = 50;
            E_option = 41;
            E_rules = new int[]{_bottom, _right};
            E_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 5.14f) {
            // A is a 60 square centered in the frame (20 to 80). Four corner cells of types 52 to
            // 55 surround it, alternating 75 by 50 and 50 by 75, and they overlap each other and
            // A.
            A_w = 60;
            A_h = 60;
            A_option = 1;
            A_rules = new int[]{_center};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 75;
            B_h = 50;
            B_option = 52;
            B_rules = new int[]{_top, _left};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 50;
            C_h = 75;
            C_option = 53;
            C_rules = new int[]{_top, _right};
            C_margins = new int[]{0, 0, 0, 0};



            D_w = 50;
            D_h = 75;
            D_option = 54;
            D_rules = new int[]{_bottom, _left};
            D_margins = new int[]{0, 0, 0, 0};



            E_w = 75;
            E_h = 50;
            E_option = 55;
            E_rules = new int[]{_bottom, _right};
            E_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 5.15f) {
            // Four quarters, with a 60 square of type 7 centered over the point where they meet.
            A_w = 50;
            A_h = 50;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 50;
            B_h = 50;
            B_option = 1;
            B_rules = new int[]{_top, _right};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 50;
            C_h = 50;
            C_option = 1;
            C_rules = new int[]{_bottom, _left};
            C_margins = new int[]{0, 0, 0, 0};



            D_w = 50;
            D_h = 50;
            D_option = 1;
            D_rules = new int[]{_bottom, _right};
            D_margins = new int[]{0, 0, 0, 0};



            E_w = 60;
            E_h = 60;
            E_option = 7;
            E_rules = new int[]{_center};
            E_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 5.16f) {
            // Four half-frame shaped cells of types 20 to 23 on the left, top, right and bottom,
            // with a plain 60 square centered.
            A_w = 50;
            A_h = 100;
            A_option = 20;
            A_rules = new int[]{_left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 100;
            B_h = 50;
            B_option = 21;
            B_rules = new int[]{_top};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 50;
            C_h = 100;
            C_option = 22;
            C_rules = new int[]{_right};
            C_margins = new int[]{0, 0, 0, 0};



            D_w = 100;
            D_h = 50;
            D_option = 23;
            D_rules = new int[]{_bottom};
            D_margins = new int[]{0, 0, 0, 0};



            E_w = 60;
            E_h = 60;
            E_option = 1;
            E_rules = new int[]{_center};
            E_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 5.17f) {
            // Identical to 5.16f except that the center square has shape type 4.
            A_w = 50;
            A_h = 100;
            A_option = 20;
            A_rules = new int[]{_left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 100;
            B_h = 50;
            B_option = 21;
            B_rules = new int[]{_top};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 50;
            C_h = 100;
            C_option = 22;
            C_rules = new int[]{_right};
            C_margins = new int[]{0, 0, 0, 0};



            D_w = 100;
            D_h = 50;
            D_option = 23;
            D_rules = new int[]{_bottom};
            D_margins = new int[]{0, 0, 0, 0};



            E_w = 60;
            E_h = 60;
            E_option = 4;
            E_rules = new int[]{_center};
            E_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 5.18f) {
            // A full-frame A, with four 45 squares of type 2 at the middle of each edge, each 2 in
            // from that edge. B and E are centered across; C and D are centered down.
            A_w = 100;
            A_h = 100;
            A_option = 1;
            A_rules = new int[]{};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 45;
            B_h = 45;
            B_option = 2;
            B_rules = new int[]{_top, _hcenter};
            B_margins = new int[]{0, 2, 0, 0};



            C_w = 45;
            C_h = 45;
            C_option = 2;
            C_rules = new int[]{_left, _vcenter};
            C_margins = new int[]{2, 0, 0, 0};



            D_w = 45;
            D_h = 45;
            D_option = 2;
            D_rules = new int[]{_right, _vcenter};
            D_margins = new int[]{0, 0, 2, 0};



            E_w = 45;
            E_h = 45;
            E_option = 2;
            E_rules = new int[]{_bottom, _hcenter};
            E_margins = new int[]{0, 0, 0, 2};

        }

        // Root and five cells.
        IF_ShapeLayout root, A, B, C, D, E;

        RelativeLayout.LayoutParams P_A, P_B, P_C, P_D, P_E;

        // Full-frame root, built before the cells and not touched until they are added.
        root = new IF_ShapeLayout(createRelativeLayout(100, 100, null, null));

        //Override params
        P_A = createRelativeLayout(A_w, A_h, A_rules, A_margins);
        P_B = createRelativeLayout(B_w, B_h, B_rules, B_margins);
        P_C = createRelativeLayout(C_w, C_h, C_rules, C_margins);
        P_D = createRelativeLayout(D_w, D_h, D_rules, D_margins);
        // One scaled params object per cell, as in the smaller builders.
        P_E = createRelativeLayout(E_w, E_h, E_rules, E_margins);

        // Each cell is constructed with its scaled params and then given its shape type.
        A = new IF_ShapeLayout(P_A);
        A.setShapeType(A_option);

        B = new IF_ShapeLayout(P_B);
        B.setShapeType(B_option);

        C = new IF_ShapeLayout(P_C);
        C.setShapeType(C_option);

        D = new IF_ShapeLayout(P_D);
        D.setShapeType(D_option);

        E = new IF_ShapeLayout(P_E);
        E.setShapeType(E_option);

        // Cells are added in the order A to E.
        root.addSubItem(A);
        root.addSubItem(B);
        root.addSubItem(C);
        root.addSubItem(D);
        root.addSubItem(E);

        return root;

    }

    // frame for 6 ---------------------------------------------------------------------------------------------------------------------------

    private IF_ShapeLayout frameForSix(float frameID) {

        // Defaults for six cells. They apply to any value a branch leaves alone, and to every
        // value for ids from 6 up to 7 that match no branch.
        int A_w = 100, B_w = 100, C_w = 100, D_w = 100, E_w = 100, F_w = 100;
        int A_h = 100, B_h = 100, C_h = 100, D_h = 100, E_h = 100, F_h = 100;
        int A_option = 1, B_option = 1, C_option = 1, D_option = 1, E_option = 1, F_option = 1;
        int[] A_rules = null, B_rules = null, C_rules = null, D_rules = null, E_rules = null, F_rules = null;
        int[] A_margins = new int[]{0, 0, 0, 0};
        int[] B_margins = new int[]{0, 0, 0, 0};
        int[] C_margins = new int[]{0, 0, 0, 0};
        int[] D_margins = new int[]{0, 0, 0, 0};
        int[] E_margins = new int[]{0, 0, 0, 0};
        int[] F_margins = new int[]{0, 0, 0, 0};

        // Two rows of three 32-wide cells, filling the top and bottom halves. Left cells sit 2
        // from the left, right cells 2 from the right, and middle cells are centered (34 to 66
        // across). The cells touch each other and leave 2 percent at the outer sides.
        if (frameID == 6.0f) {
            A_w = 32;
            A_h = 50;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{2, 0, 0, 0};


            B_w = 32;
            B_h = 50;
            B_option = 1;
            B_rules = new int[]{_top, _hcenter};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 32;
            C_h = 50;
            C_option = 1;
            C_rules = new int[]{_top, _right};
            C_margins = new int[]{0, 0, 2, 0};



            D_w = 32;
            D_h = 50;
            D_option = 1;
            D_rules = new int[]{_bottom, _left};
            D_margins = new int[]{2, 0, 0, 0};



            E_w = 32;
            E_h = 50;
            E_option = 1;
            E_rules = new int[]{_bottom, _hcenter};
            E_margins = new int[]{0, 0, 0, 0};



            F_w = 32;
            F_h = 50;
            F_option = 1;
            F_rules = new int[]{_bottom, _right};
            F_margins = new int[]{0, 0, 2, 0};

        } else if (frameID == 6.1f) {
            // Column form of 6.0f: two columns of three 32-tall cells at the top, vertical center
            // and bottom, with the outer ones 2 from the top and bottom edges.
            A_w = 50;
            A_h = 32;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{0, 2, 0, 0};


            B_w = 50;
            B_h = 32;
            B_option = 1;
            B_rules = new int[]{_vcenter, _left};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 50;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_bottom, _left};
            C_margins = new int[]{0, 0, 0, 2};



            D_w = 50;
            D_h = 32;
            D_option = 1;
            D_rules = new int[]{_top, _right};
            D_margins = new int[]{0, 2, 0, 0};



            E_w = 50;
            E_h = 32;
            E_option = 1;
            E_rules = new int[]{_vcenter, _right};
            E_margins = new int[]{0, 0, 0, 0};



            F_w = 50;
            F_h = 32;
            F_option = 1;
            F_rules = new int[]{_bottom, _right};
            F_margins = new int[]{0, 0, 0, 2};

        } else if (frameID == 6.2f) {
            // A 64 square at the top-left, inset 2 (2 to 66). Two 32 squares run down the right at
            // the top and vertical center. Three 32 squares run along the bottom at left, center
            // and right, inset 2 from the outer edges.
            A_w = 64;
            A_h = 64;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{2, 2, 0, 0};


            B_w = 32;
            B_h = 32;
            B_option = 1;
            B_rules = new int[]{_top, _right};
            B_margins = new int[]{0, 2, 2, 0};



            C_w = 32;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_vcenter, _right};
            C_margins = new int[]{0, 0, 2, 0};



            D_w = 32;
            D_h = 32;
            D_option = 1;
            D_rules = new int[]{_bottom, _left};
            D_margins = new int[]{2, 0, 0, 2};



            E_w = 32;
            E_h = 32;
            E_option = 1;
            E_rules = new int[]{_bottom, _hcenter};
            E_margins = new int[]{0, 0, 0, 2};



            F_w = 32;
            F_h = 32;
            F_option = 1;
            F_rules = new int[]{_bottom, _right};
            F_margins = new int[]{0, 0, 2, 2};

        } else if (frameID == 6.3f) {
            // The left column holds four 60 by 25 rows at 0, 25, 50 and the bottom. The right
            // column holds a 40 by 75 cell on top and a 40 by 25 cell at the bottom.
            A_w = 60;
            A_h = 25;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 60;
            B_h = 25;
            B_option = 1;
            B_rules = new int[]{_top, _left};
            // B's top margin is A's height, so B starts at 25. C uses the literal value 50.
            B_margins = new int[]{0, A_h, 0, 0};



            C_w = 60;
            C_h = 25;
            C_option = 1;
            C_rules = new int[]{_top, _left};
            C_margins = new int[]{0, 50, 0, 0};



            D_w = 60;
            D_h = 25;
            D_option = 1;
            D_rules = new int[]{_left, _bottom};
            D_margins = new int[]{0, 0, 0, 0};



            E_w = 40;
            E_h = 75;
            E_option = 1;
            E_rules = new int[]{_right, _top};
            E_margins = new int[]{0, 0, 0, 0};



            F_w = 40;
            F_h = 25;
            F_option = 1;
            F_rules = new int[]{_bottom, _right};
            F_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 6.4f) {
            // Full-width bands 25 tall at top and bottom, with a 2 by 2 grid of half-width cells
            // between them at 25 and 50 down.
            A_w = 100;
            A_h = 25;
            A_option = 1;
            A_rules = new int[]{_top};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 50;
            B_h = 25;
            B_option = 1;
            B_rules = new int[]{_top, _left};
            // B and D take A's height as their top margin, which puts them directly under the top
            // band.
            B_margins = new int[]{0, A_h, 0, 0};



            C_w = 50;
            C_h = 25;
            C_option = 1;
            C_rules = new int[]{_top, _left};
            C_margins = new int[]{0, 50, 0, 0};



            D_w = 50;
            D_h = 25;
            D_option = 1;
            D_rules = new int[]{_top, _right};
            D_margins = new int[]{0, A_h, 0, 0};



            E_w = 50;
            E_h = 25;
            E_option = 1;
            E_rules = new int[]{_top, _right};
            E_margins = new int[]{0, 50, 0, 0};



            F_w = 100;
            F_h = 25;
            F_option = 1;
            F_rules = new int[]{_bottom};
            F_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 6.5f) {
            // A top row of two 48-wide cells, a middle row of three 32 squares (left, centered,
            // right), and a 96-wide bottom cell. All are inset 2 from the outer edges.
            A_w = 48;
            A_h = 32;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{2, 2, 0, 0};


            B_w = 48;
            B_h = 32;
            B_option = 1;
            B_rules = new int[]{_top, _right};
            B_margins = new int[]{0, 2, 2, 0};



            C_w = 32;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_vcenter, _left};
            C_margins = new int[]{2, 0, 0, 0};



            D_w = 32;
            D_h = 32;
            D_option = 1;
            D_rules = new int[]{_center};
            D_margins = new int[]{0, 0, 0, 0};



            E_w = 32;
            E_h = 32;
            E_option = 1;
            E_rules = new int[]{_vcenter, _right};
            E_margins = new int[]{0, 0, 2, 0};



            F_w = 96;
            F_h = 32;
            F_option = 1;
            F_rules = new int[]{_bottom};
            F_margins = new int[]{2, 0, 2, 2};

        } else if (frameID == 6.6f) {
            // Three rows, each with one 64-wide and one 32-wide cell. The wide cell is on the left
            // in the top and bottom rows and on the right in the middle row.
            A_w = 64;
            A_h = 32;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{2, 2, 0, 0};


            B_w = 32;
            B_h = 32;
            B_option = 1;
            B_rules = new int[]{_top, _right};
            B_margins = new int[]{0, 2, 2, 0};



            C_w = 32;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_vcenter, _left};
            C_margins = new int[]{2, 0, 0, 0};



            D_w = 64;
            D_h = 32;
            D_option = 1;
            D_rules = new int[]{_vcenter, _right};
            D_margins = new int[]{0, 0, 2, 0};



            E_w = 64;
            E_h = 32;
            E_option = 1;
            E_rules = new int[]{_bottom, _left};
            E_margins = new int[]{2, 0, 0, 2};



            F_w = 32;
            F_h = 32;
            F_option = 1;
            F_rules = new int[]{_bottom, _right};
            F_margins = new int[]{0, 0, 2, 2};

        } else if (frameID == 6.7f) {
            // A left column of three 32 squares at 2 to 34 across. D is 64 by 50 at the top-right
            // (34 to 98 across, 2 to 52 down). Under it are E and F, each 32 by 48 and 50 to 98
            // down: E is centered across (34 to 66) and F is at the right (66 to 98).
            A_w = 32;
            A_h = 32;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{2, 2, 0, 0};


            B_w = 32;
            B_h = 32;
            B_option = 1;
            B_rules = new int[]{_left, _vcenter};
            B_margins = new int[]{2, 0, 0, 0};



            C_w = 32;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_bottom, _left};
            C_margins = new int[]{2, 0, 0, 2};



            D_w = 64;
            D_h = 50;
            D_option = 1;
            D_rules = new int[]{_top, _right};
            D_margins = new int[]{0, 2, 2, 0};



            E_w = 32;
            E_h = 48;
            E_option = 1;
            E_rules = new int[]{_hcenter, _bottom};
            E_margins = new int[]{0, 0, 0, 2};



            F_w = 32;
            F_h = 48;
            F_option = 1;
            F_rules = new int[]{_bottom, _right};
            F_margins = new int[]{0, 0, 2, 2};

        }

        // Root and six cells.
        IF_ShapeLayout root, A, B, C, D, E, F;

        RelativeLayout.LayoutParams P_A, P_B, P_C, P_D, P_E, P_F;

        root = new IF_ShapeLayout(createRelativeLayout(100, 100, null, null));

        //Override params
        P_A = createRelativeLayout(A_w, A_h, A_rules, A_margins);
        P_B = createRelativeLayout(B_w, B_h, B_rules, B_margins);
        P_C = createRelativeLayout(C_w, C_h, C_rules, C_margins);
        P_D = createRelativeLayout(D_w, D_h, D_rules, D_margins);
        P_E = createRelativeLayout(E_w, E_h, E_rules, E_margins);
        // One scaled params object per cell.
        P_F = createRelativeLayout(F_w, F_h, F_rules, F_margins);

        // Each cell is constructed with its scaled params and then given its shape type.
        A = new IF_ShapeLayout(P_A);
        A.setShapeType(A_option);

        B = new IF_ShapeLayout(P_B);
        B.setShapeType(B_option);

        C = new IF_ShapeLayout(P_C);
        C.setShapeType(C_option);

        D = new IF_ShapeLayout(P_D);
        D.setShapeType(D_option);

        E = new IF_ShapeLayout(P_E);
        E.setShapeType(E_option);

        F = new IF_ShapeLayout(P_F);
        F.setShapeType(F_option);

        // Cells are added in the order A to F.
        root.addSubItem(A);
        root.addSubItem(B);
        root.addSubItem(C);
        root.addSubItem(D);
        root.addSubItem(E);
        root.addSubItem(F);

        return root;

    }

    /**
     * Builds seven-cell frames for ids from 7 up to 8, with the same structure as the six-cell
     * builder plus a seventh cell G. Branches exist for 7.0f through 7.8f in steps of 0.1.
     */
    private IF_ShapeLayout frameForSeven(float frameID) {

        // Defaults: an id from 7 up to 8 that matches no branch gives seven full-frame type 1
        // cells.
        int A_w = 100, B_w = 100, C_w = 100, D_w = 100, E_w = 100, F_w = 100, G_w = 100;
        int A_h = 100, B_h = 100, C_h = 100, D_h = 100, E_h = 100, F_h = 100, G_h = 100;
        int A_option = 1, B_option = 1, C_option = 1, D_option = 1, E_option = 1, F_option = 1, G_option = 1;
        int[] A_rules = null, B_rules = null, C_rules = null, D_rules = null, E_rules = null, F_rules = null, G_rules = null;
        int[] A_margins = new int[]{0, 0, 0, 0};
        int[] B_margins = new int[]{0, 0, 0, 0};
        int[] C_margins = new int[]{0, 0, 0, 0};
        int[] D_margins = new int[]{0, 0, 0, 0};
        int[] E_margins = new int[]{0, 0, 0, 0};
        int[] F_margins = new int[]{0, 0, 0, 0};
        int[] G_margins = new int[]{0, 0, 0, 0};

        // Two rows of three 32 squares, then a 96-wide bottom cell, all inset 2 from the outer
        // edges. The rows span 2–34, 34–66 and 66–98 down.
        if (frameID == 7.0f) {
            A_w = 32;
            A_h = 32;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{2, 2, 0, 0};


            B_w = 32;
            B_h = 32;
            B_option = 1;
            B_rules = new int[]{_top, _hcenter};
            B_margins = new int[]{0, 2, 0, 0};



            C_w = 32;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_top, _right};
            C_margins = new int[]{0, 2, 2, 0};



            D_w = 32;
            D_h = 32;
            D_option = 1;
            D_rules = new int[]{_vcenter, _left};
            D_margins = new int[]{2, 0, 0, 0};



            E_w = 32;
            E_h = 32;
            E_option = 1;
            E_rules = new int[]{_vcenter, _hcenter};
            E_margins = new int[]{0, 0, 0, 0};



            F_w = 32;
            F_h = 32;
            F_option = 1;
            F_rules = new int[]{_vcenter, _right};
            F_margins = new int[]{0, 0, 2, 0};



            G_w = 96;
            G_h = 32;
            G_option = 1;
            G_rules = new int[]{_bottom};
            G_margins = new int[]{2, 0, 2, 2};

        } else if (frameID == 7.1f) {
            // Three squares on top, a 96-wide band centered (34 to 66 down), and three squares at
            // the bottom.
            A_w = 32;
            A_h = 32;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{2, 2, 0, 0};


            B_w = 32;
            B_h = 32;
            B_option = 1;
            B_rules = new int[]{_top, _hcenter};
            B_margins = new int[]{0, 2, 0, 0};



            C_w = 32;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_top, _right};
            C_margins = new int[]{0, 2, 2, 0};



            D_w = 96;
            D_h = 32;
            D_option = 1;
            D_rules = new int[]{_center};
            D_margins = new int[]{2, 0, 2, 0};



            E_w = 32;
            E_h = 32;
            E_option = 1;
            E_rules = new int[]{_bottom, _left};
            E_margins = new int[]{2, 0, 0, 2};



            F_w = 32;
            F_h = 32;
            F_option = 1;
            F_rules = new int[]{_bottom, _hcenter};
            F_margins = new int[]{0, 0, 0, 2};



            G_w = 32;
            G_h = 32;
            G_option = 1;
            G_rules = new int[]{_bottom, _right};
            G_margins = new int[]{0, 0, 2, 2};

        } else if (frameID == 7.2f) {
            // Three rows: a 64-wide and a 32-wide cell in the top and middle rows, and three 32
            // squares in the bottom row.
            A_w = 64;
            A_h = 32;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{2, 2, 0, 0};


            B_w = 32;
            B_h = 32;
            B_option = 1;
            B_rules = new int[]{_top, _right};
            B_margins = new int[]{0, 2, 2, 0};



            C_w = 64;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_vcenter, _left};
            C_margins = new int[]{2, 0, 0, 0};



            D_w = 32;
            D_h = 32;
            D_option = 1;
            D_rules = new int[]{_vcenter, _right};
            D_margins = new int[]{0, 0, 2, 0};



            E_w = 32;
            E_h = 32;
            E_option = 1;
            E_rules = new int[]{_bottom, _left};
            E_margins = new int[]{2, 0, 0, 2};



            F_w = 32;
            F_h = 32;
            F_option = 1;
            F_rules = new int[]{_bottom, _hcenter};
            F_margins = new int[]{0, 0, 0, 2};



            G_w = 32;
            G_h = 32;
            G_option = 1;
            G_rules = new int[]{_bottom, _right};
            G_margins = new int[]{0, 0, 2, 2};

        } else if (frameID == 7.3f) {
            // The top row is a 32 square followed by a 64-wide cell. In the middle row, C spans 2
            // to 52 and D spans 48 to 98, so they overlap from 48 to 52. The bottom row is three
            // 32 squares.
            A_w = 32;
            A_h = 32;
            A_option = 1;
            A_rules = new int[]{_left, _top};
            A_margins = new int[]{2, 2, 0, 0};


            B_w = 64;
            B_h = 32;
            B_option = 1;
            B_rules = new int[]{_right, _top};
            B_margins = new int[]{0, 2, 2, 0};



            C_w = 50;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_vcenter, _left};
            C_margins = new int[]{2, 0, 0, 0};



            D_w = 50;
            D_h = 32;
            D_option = 1;
            D_rules = new int[]{_vcenter, _right};
            D_margins = new int[]{0, 0, 2, 0};



            E_w = 32;
            E_h = 32;
            E_option = 1;
            E_rules = new int[]{_left, _bottom};
            E_margins = new int[]{2, 0, 0, 2};



            F_w = 32;
            F_h = 32;
            F_option = 1;
            F_rules = new int[]{_bottom, _hcenter};
            F_margins = new int[]{0, 0, 0, 2};



            G_w = 32;
            G_h = 32;
            G_option = 1;
            G_rules = new int[]{_bottom, _right};
            G_margins = new int[]{0, 0, 2, 2};

        } else if (frameID == 7.4f) {
            // A left column of three 64 by 32 cells at top, center and bottom (2 to 66 across). A
            // right column of four 32 by 25 cells, 2 from the right edge: D spans 2–27, E 25–50, F
            // 50–75, and G is pinned to the bottom at 73–98.
            A_w = 64;
            A_h = 32;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{2, 2, 0, 0};


            B_w = 64;
            B_h = 32;
            B_option = 1;
            B_rules = new int[]{_left, _vcenter};
            B_margins = new int[]{2, 0, 0, 0};



            C_w = 64;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_left, _bottom};
            C_margins = new int[]{2, 0, 0, 2};



            D_w = 32;
            D_h = 25;
            D_option = 1;
            D_rules = new int[]{_right, _top};
            D_margins = new int[]{0, 2, 2, 0};



            E_w = 32;
            E_h = 25;
            E_option = 1;
            E_rules = new int[]{_right, _top};
            // E's top margin reuses D's height, 25, rather than D's bottom edge at 27, so E starts
            // 2 inside D.
            E_margins = new int[]{0, D_h, 2, 0};



            F_w = 32;
            F_h = 25;
            F_option = 1;
            F_rules = new int[]{_right, _top};
            F_margins = new int[]{0, 50, 2, 0};



            G_w = 32;
            G_h = 25;
            G_option = 1;
            G_rules = new int[]{_right, _bottom};
            G_margins = new int[]{0, 0, 2, 2};

        } else if (frameID == 7.5f) {
            // The top row is 32 then 64, the middle row three 32 squares, and the bottom row 64
            // then 32.
            A_w = 32;
            A_h = 32;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{2, 2, 0, 0};


            B_w = 64;
            B_h = 32;
            B_option = 1;
            B_rules = new int[]{_top, _right};
            B_margins = new int[]{0, 2, 2, 0};



            C_w = 32;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_vcenter, _left};
            C_margins = new int[]{2, 0, 0, 0};



            D_w = 32;
            D_h = 32;
            D_option = 1;
            D_rules = new int[]{_center};
            D_margins = new int[]{0, 0, 0, 0};



            E_w = 32;
            E_h = 32;
            E_option = 1;
            E_rules = new int[]{_vcenter, _right};
            E_margins = new int[]{0, 0, 2, 0};



            F_w = 64;
            F_h = 32;
            F_option = 1;
            F_rules = new int[]{_bottom, _left};
            F_margins = new int[]{2, 0, 0, 2};



            G_w = 32;
            G_h = 32;
            G_option = 1;
            G_rules = new int[]{_bottom, _right};
            G_margins = new int[]{0, 0, 2, 2};

        } else if (frameID == 7.6f) {
            // A left column of three 32 squares. To its right, D spans 34–70 across and 2–60 down,
            // and E spans 68–98 across over the same rows. Below, F spans 34–64 across and 58–98
            // down, and G spans 62–98. The wide and narrow cells swap sides between the two rows.
            A_w = 32;
            A_h = 32;
            A_option = 1;
            A_rules = new int[]{_left, _top};
            A_margins = new int[]{2, 2, 0, 0};


            B_w = 32;
            B_h = 32;
            B_option = 1;
            B_rules = new int[]{_left, _vcenter};
            B_margins = new int[]{2, 0, 0, 0};



            C_w = 32;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_left, _bottom};
            C_margins = new int[]{2, 0, 0, 2};



            D_w = 36;
            D_h = 58;
            D_option = 1;
            D_rules = new int[]{_left, _top};
            D_margins = new int[]{34, 2, 0, 0};



            E_w = 30;
            E_h = 58;
            E_option = 1;
            E_rules = new int[]{_right, _top};
            E_margins = new int[]{0, 2, 2, 0};



            F_w = 30;
            F_h = 40;
            F_option = 1;
            F_rules = new int[]{_left, _bottom};
            F_margins = new int[]{34, 0, 0, 2};



            G_w = 36;
            G_h = 40;
            G_option = 1;
            G_rules = new int[]{_right, _bottom};
            G_margins = new int[]{0, 0, 2, 2};

        } else if (frameID == 7.7f) {
            // A 3 by 3 grid of 32 squares where, in the middle and bottom rows, the second and
            // third cells are merged into one 64-wide cell.
            A_w = 32;
            A_h = 32;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{2, 2, 0, 0};


            B_w = 32;
            B_h = 32;
            B_option = 1;
            B_rules = new int[]{_top, _hcenter};
            B_margins = new int[]{0, 2, 0, 0};



            C_w = 32;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_top, _right};
            C_margins = new int[]{0, 2, 2, 0};



            D_w = 32;
            D_h = 32;
            D_option = 1;
            D_rules = new int[]{_vcenter, _left};
            D_margins = new int[]{2, 0, 0, 0};



            E_w = 64;
            E_h = 32;
            E_option = 1;
            E_rules = new int[]{_vcenter, _right};
            E_margins = new int[]{0, 0, 2, 0};



            F_w = 32;
            F_h = 32;
            F_option = 1;
            F_rules = new int[]{_bottom, _left};
            F_margins = new int[]{2, 0, 0, 2};



            G_w = 64;
            G_h = 32;
            G_option = 1;
            G_rules = new int[]{_bottom, _right};
            G_margins = new int[]{0, 0, 2, 2};

        } else if (frameID == 7.8f) {
            // Cells of 50 by 50 are centered in the top and bottom halves (25 to 75 across). Side
            // cells 40 wide, of types 38, 39, 40 and 41, overlap them by 15. G is a 60 square of
            // type 29 centered over the meeting point.
            A_w = 50;
            A_h = 50;
            A_option = 1;
            A_rules = new int[]{_top, _hcenter};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 40;
            B_h = 50;
            B_option = 38;
            B_rules = new int[]{_top, _left};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 40;
            C_h = 50;
            C_option = 39;
            C_rules = new int[]{_top, _right};
            C_margins = new int[]{0, 0, 0, 0};



            D_w = 50;
            D_h = 50;
            D_option = 1;
            D_rules = new int[]{_bottom, _hcenter};
            D_margins = new int[]{0, 0, 0, 0};



            E_w = 40;
            E_h = 50;
            E_option = 40;
            E_rules = new int[]{_bottom, _left};
            E_margins = new int[]{0, 0, 0, 0};



            F_w = 40;
            F_h = 50;
            F_option = 41;
            F_rules = new int[]{_bottom, _right};
            F_margins = new int[]{0, 0, 0, 0};



            G_w = 60;
            G_h = 60;
            G_option = 29;
            G_rules = new int[]{_center};
            G_margins = new int[]{0, 0, 0, 0};

        }

        // Root and seven cells.
        IF_ShapeLayout root, A, B, C, D, E, F, G;

        RelativeLayout.LayoutParams P_A, P_B, P_C, P_D, P_E, P_F, P_G;

        root = new IF_ShapeLayout(createRelativeLayout(100, 100, null, null));

        //Override params
        P_A = createRelativeLayout(A_w, A_h, A_rules, A_margins);
        P_B = createRelativeLayout(B_w, B_h, B_rules, B_margins);
        P_C = createRelativeLayout(C_w, C_h, C_rules, C_margins);
        P_D = createRelativeLayout(D_w, D_h, D_rules, D_margins);
        P_E = createRelativeLayout(E_w, E_h, E_rules, E_margins);
        P_F = createRelativeLayout(F_w, F_h, F_rules, F_margins);
        // One scaled params object per cell.
        P_G = createRelativeLayout(G_w, G_h, G_rules, G_margins);

        // Each cell is constructed with its scaled params and then given its shape type.
        A = new IF_ShapeLayout(P_A);
        A.setShapeType(A_option);

        B = new IF_ShapeLayout(P_B);
        B.setShapeType(B_option);

        C = new IF_ShapeLayout(P_C);
        C.setShapeType(C_option);

        D = new IF_ShapeLayout(P_D);
        D.setShapeType(D_option);

        E = new IF_ShapeLayout(P_E);
        E.setShapeType(E_option);

        F = new IF_ShapeLayout(P_F);
        F.setShapeType(F_option);

        G = new IF_ShapeLayout(P_G);
        G.setShapeType(G_option);

        // Cells are added in the order A to G.
        root.addSubItem(A);
        root.addSubItem(B);
        root.addSubItem(C);
        root.addSubItem(D);
        root.addSubItem(E);
        root.addSubItem(F);
        root.addSubItem(G);

        return root;

    }

    /**
     * Builds eight-cell frames for ids from 8 up to 9. Branches exist for 8.0f through 8.7f in
     * steps of 0.1.
     */
    private IF_ShapeLayout frameForEight(float frameID) {

        // Defaults: an unmatched id in this range gives eight full-frame type 1 cells.
        int A_w = 100, B_w = 100, C_w = 100, D_w = 100, E_w = 100, F_w = 100, G_w = 100, H_w = 100;
        int A_h = 100, B_h = 100, C_h = 100, D_h = 100, E_h = 100, F_h = 100, G_h = 100, H_h = 100;
        int A_option = 1, B_option = 1, C_option = 1, D_option = 1, E_option = 1, F_option = 1, G_option = 1, H_option = 1;
        int[] A_rules = null, B_rules = null, C_rules = null, D_rules = null, E_rules = null, F_rules = null, G_rules = null, H_rules = null;
        int[] A_margins = new int[]{0, 0, 0, 0};
        int[] B_margins = new int[]{0, 0, 0, 0};
        int[] C_margins = new int[]{0, 0, 0, 0};
        int[] D_margins = new int[]{0, 0, 0, 0};
        int[] E_margins = new int[]{0, 0, 0, 0};
        int[] F_margins = new int[]{0, 0, 0, 0};
        int[] G_margins = new int[]{0, 0, 0, 0};
        int[] H_margins = new int[]{0, 0, 0, 0};

        // Left side: A (64 by 35) and B (64 by 40) are stacked from the top at 0–35 and 35–75.
        // Below them, C and D, each 32 by 25, sit along the bottom at the left and center. Right
        // side: four 32 by 25 cells at 0, 25, 50 and the bottom, 2 from the right edge.
        if (frameID == 8.0f) {
            A_w = 64;
            A_h = 35;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{2, 0, 0, 0};


            B_w = 64;
            B_h = 40;
            B_option = 1;
            B_rules = new int[]{_top, _left};
            // B's top margin is A's height, so B begins where A ends.
            B_margins = new int[]{2, A_h, 0, 0};



            C_w = 32;
            C_h = 25;
            C_option = 1;
            C_rules = new int[]{_left, _bottom};
            C_margins = new int[]{2, 0, 0, 0};



            D_w = 32;
            D_h = 25;
            D_option = 1;
            D_rules = new int[]{_hcenter, _bottom};
            D_margins = new int[]{0, 0, 0, 0};



            E_w = 32;
            E_h = 25;
            E_option = 1;
            E_rules = new int[]{_right, _top};
            E_margins = new int[]{0, 0, 2, 0};



            F_w = 32;
            F_h = 25;
            F_option = 1;
            F_rules = new int[]{_right, _top};
            // F's top margin reuses E's height, so F sits under E. G uses the literal value 50.
            F_margins = new int[]{0, E_h, 2, 0};



            G_w = 32;
            G_h = 25;
            G_option = 1;
            G_rules = new int[]{_right, _top};
            G_margins = new int[]{0, 50, 2, 0};



            H_w = 32;
            H_h = 25;
            H_option = 1;
            H_rules = new int[]{_right, _bottom};
            H_margins = new int[]{0, 0, 2, 0};

        } else if (frameID == 8.1f) {
            // Two columns of four 50 by 25 rows, placed by top margins of 0, 25 and 50 and a
            // bottom rule.
            A_w = 50;
            A_h = 25;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 50;
            B_h = 25;
            B_option = 1;
            B_rules = new int[]{_top, _left};
            B_margins = new int[]{0, A_h, 0, 0};



            C_w = 50;
            C_h = 25;
            C_option = 1;
            C_rules = new int[]{_top, _left};
            C_margins = new int[]{0, 50, 0, 0};



            D_w = 50;
            D_h = 25;
            D_option = 1;
            D_rules = new int[]{_left, _bottom};
            D_margins = new int[]{0, 0, 0, 0};



            E_w = 50;
            E_h = 25;
            E_option = 1;
            E_rules = new int[]{_right, _top};
            E_margins = new int[]{0, 0, 0, 0};



            F_w = 50;
            F_h = 25;
            F_option = 1;
            F_rules = new int[]{_right, _top};
            F_margins = new int[]{0, E_h, 0, 0};



            G_w = 50;
            G_h = 25;
            G_option = 1;
            G_rules = new int[]{_right, _top};
            G_margins = new int[]{0, 50, 0, 0};



            H_w = 50;
            H_h = 25;
            H_option = 1;
            H_rules = new int[]{_bottom, _right};
            H_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 8.2f) {
            // The top half holds a 64-wide and a 32-wide cell. Below are two rows of three
            // 32-wide, 25-tall cells: the first row starts at A's height (50 to 75) and the second
            // is pinned to the bottom.
            A_w = 64;
            A_h = 50;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{2, 0, 0, 0};


            B_w = 32;
            B_h = 50;
            B_option = 1;
            B_rules = new int[]{_top, _right};
            B_margins = new int[]{0, 0, 2, 0};



            C_w = 32;
            C_h = 25;
            C_option = 1;
            C_rules = new int[]{_top, _left};
            C_margins = new int[]{2, A_h, 0, 0};



            D_w = 32;
            D_h = 25;
            D_option = 1;
            D_rules = new int[]{_top, _hcenter};
            D_margins = new int[]{0, A_h, 0, 0};



            E_w = 32;
            E_h = 25;
            E_option = 1;
            E_rules = new int[]{_top, _right};
            E_margins = new int[]{0, A_h, 2, 0};



            F_w = 32;
            F_h = 25;
            F_option = 1;
            F_rules = new int[]{_bottom, _left};
            F_margins = new int[]{2, 0, 0, 0};



            G_w = 32;
            G_h = 25;
            G_option = 1;
            G_rules = new int[]{_bottom, _hcenter};
            G_margins = new int[]{0, 0, 0, 0};



            H_w = 32;
            H_h = 25;
            H_option = 1;
            H_rules = new int[]{_bottom, _right};
            H_margins = new int[]{0, 0, 2, 0};

        } else if (frameID == 8.3f) {
            // Four rows 25 tall, each split into a 32-wide and a 64-wide cell. The wide cell
            // alternates sides from row to row, and all are inset 2 from the sides.
            A_w = 32;
            A_h = 25;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{2, 0, 0, 0};


            B_w = 64;
            B_h = 25;
            B_option = 1;
            B_rules = new int[]{_top, _right};
            B_margins = new int[]{0, 0, 2, 0};



            C_w = 64;
            C_h = 25;
            C_option = 1;
            C_rules = new int[]{_top, _left};
            C_margins = new int[]{2, A_h, 0, 0};



            D_w = 32;
            D_h = 25;
            D_option = 1;
            D_rules = new int[]{_top, _right};
            // D's top margin reuses B's height and C's reuses A's. Both are 25, so the second row
            // starts at 25.
            D_margins = new int[]{0, B_h, 2, 0};



            E_w = 32;
            E_h = 25;
            E_option = 1;
            E_rules = new int[]{_top, _left};
            E_margins = new int[]{2, 50, 0, 0};



            F_w = 64;
            F_h = 25;
            F_option = 1;
            F_rules = new int[]{_top, _right};
            F_margins = new int[]{0, 50, 2, 0};



            G_w = 64;
            G_h = 25;
            G_option = 1;
            G_rules = new int[]{_bottom, _left};
            G_margins = new int[]{2, 0, 0, 0};



            H_w = 32;
            H_h = 25;
            H_option = 1;
            H_rules = new int[]{_bottom, _right};
            H_margins = new int[]{0, 0, 2, 0};

        } else if (frameID == 8.4f) {
            // Three 32-wide cells at the top and three at the bottom, with two bands 96 wide and
            // 25 tall between them at 25 and 50 down.
            A_w = 32;
            A_h = 25;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{2, 0, 0, 0};


            B_w = 32;
            B_h = 25;
            B_option = 1;
            B_rules = new int[]{_top, _hcenter};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 32;
            C_h = 25;
            C_option = 1;
            C_rules = new int[]{_top, _right};
            C_margins = new int[]{0, 0, 2, 0};



            D_w = 96;
            D_h = 25;
            D_option = 1;
            D_rules = new int[]{_top};
            // D and E have only a _top rule, so horizontally they sit at the left, moved 2 in by
            // the left margin (2 to 98).
            D_margins = new int[]{2, A_h, 0, 0};



            E_w = 96;
            E_h = 25;
            E_option = 1;
            E_rules = new int[]{_top};
            E_margins = new int[]{2, 50, 0, 0};



            F_w = 32;
            F_h = 25;
            F_option = 1;
            F_rules = new int[]{_bottom, _left};
            F_margins = new int[]{2, 0, 0, 0};



            G_w = 32;
            G_h = 25;
            G_option = 1;
            G_rules = new int[]{_bottom, _hcenter};
            G_margins = new int[]{0, 0, 0, 0};



            H_w = 32;
            H_h = 25;
            H_option = 1;
            H_rules = new int[]{_bottom, _right};
            H_margins = new int[]{0, 0, 2, 0};

        } else if (frameID == 8.5f) {
            // Four 25 squares form a 2 by 2 block at the top-left, with rows starting at 2 and 27.
            // Below it, a 50 by 46 cell is pinned 2 from the bottom (52 to 98). Three 50 by 32
            // cells run down the right half at the top, vertical center and bottom.
            A_w = 25;
            A_h = 25;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{0, 2, 0, 0};


            B_w = 25;
            B_h = 25;
            B_option = 1;
            B_rules = new int[]{_top, _left};
            // B's left margin reuses A's width, placing B beside A; D does the same with C's
            // width.
            B_margins = new int[]{A_w, 2, 0, 0};



            C_w = 25;
            C_h = 25;
            C_option = 1;
            C_rules = new int[]{_top, _left};
            C_margins = new int[]{0, 27, 0, 0};



            D_w = 25;
            D_h = 25;
            D_option = 1;
            D_rules = new int[]{_top, _left};
            D_margins = new int[]{C_w, 27, 0, 0};



            E_w = 50;
            E_h = 46;
            E_option = 1;
            E_rules = new int[]{_left, _bottom};
            E_margins = new int[]{0, 0, 0, 2};



            F_w = 50;
            F_h = 32;
            F_option = 1;
            F_rules = new int[]{_right, _top};
            F_margins = new int[]{0, 2, 0, 0};



            G_w = 50;
            G_h = 32;
            G_option = 1;
            G_rules = new int[]{_vcenter, _right};
            G_margins = new int[]{0, 0, 0, 0};



            H_w = 50;
            H_h = 32;
            H_option = 1;
            H_rules = new int[]{_bottom, _right};
            H_margins = new int[]{0, 0, 0, 2};

        } else if (frameID == 8.6f) {
            // Left and right columns of three 32 squares each, 2 from the outer edges. The middle
            // column holds two 32 by 48 cells, one from the top and one from the bottom, meeting
            // at 50.
            A_w = 32;
            A_h = 32;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{2, 2, 0, 0};


            B_w = 32;
            B_h = 32;
            B_option = 1;
            B_rules = new int[]{_left, _vcenter};
            B_margins = new int[]{2, 0, 0, 0};



            C_w = 32;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_bottom, _left};
            C_margins = new int[]{2, 0, 0, 2};



            D_w = 32;
            D_h = 48;
            D_option = 1;
            D_rules = new int[]{_hcenter, _top};
            D_margins = new int[]{0, 2, 0, 0};



            E_w = 32;
            E_h = 48;
            E_option = 1;
            E_rules = new int[]{_hcenter, _bottom};
            E_margins = new int[]{0, 0, 0, 2};



            F_w = 32;
            F_h = 32;
            F_option = 1;
            F_rules = new int[]{_right, _top};
            F_margins = new int[]{0, 2, 2, 0};



            G_w = 32;
            G_h = 32;
            G_option = 1;
            G_rules = new int[]{_vcenter, _right};
            G_margins = new int[]{0, 0, 2, 0};



            H_w = 32;
            H_h = 32;
            H_option = 1;
            H_rules = new int[]{_bottom, _right};
            H_margins = new int[]{0, 0, 2, 2};

        } else if (frameID == 8.7f) {
            // The top row is a 50-wide cell and two 25 squares. The middle row is two 50 by 50
            // cells centered vertically (25 to 75). The bottom row is two 25 squares and a 50-wide
            // cell.
            A_w = 50;
            A_h = 25;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 25;
            B_h = 25;
            B_option = 1;
            B_rules = new int[]{_top, _left};
            // B's left margin is A's width, so B starts at 50. G does the same with F's width and
            // starts at 25.
            B_margins = new int[]{A_w, 0, 0, 0};



            C_w = 25;
            C_h = 25;
            C_option = 1;
            C_rules = new int[]{_top, _right};
            C_margins = new int[]{0, 0, 0, 0};



            D_w = 50;
            D_h = 50;
            D_option = 1;
            D_rules = new int[]{_vcenter, _left};
            D_margins = new int[]{0, 0, 0, 0};



            E_w = 50;
            E_h = 50;
            E_option = 1;
            E_rules = new int[]{_vcenter, _right};
            E_margins = new int[]{0, 0, 0, 0};



            F_w = 25;
            F_h = 25;
            F_option = 1;
            F_rules = new int[]{_bottom, _left};
            F_margins = new int[]{0, 0, 0, 0};



            G_w = 25;
            G_h = 25;
            G_option = 1;
            G_rules = new int[]{_bottom, _left};
            G_margins = new int[]{F_w, 0, 0, 0};



            H_w = 50;
            H_h = 25;
            H_option = 1;
            H_rules = new int[]{_bottom, _right};
            H_margins = new int[]{0, 0, 0, 0};

        }

        // Root and eight cells.
        IF_ShapeLayout root, A, B, C, D, E, F, G, H;

        RelativeLayout.LayoutParams P_A, P_B, P_C, P_D, P_E, P_F, P_G, P_H;

        root = new IF_ShapeLayout(createRelativeLayout(100, 100, null, null));

        //Override params
        P_A = createRelativeLayout(A_w, A_h, A_rules, A_margins);
        P_B = createRelativeLayout(B_w, B_h, B_rules, B_margins);
        P_C = createRelativeLayout(C_w, C_h, C_rules, C_margins);
        P_D = createRelativeLayout(D_w, D_h, D_rules, D_margins);
        P_E = createRelativeLayout(E_w, E_h, E_rules, E_margins);
        P_F = createRelativeLayout(F_w, F_h, F_rules, F_margins);
        P_G = createRelativeLayout(G_w, G_h, G_rules, G_margins);
        // One scaled params object per cell.
        P_H = createRelativeLayout(H_w, H_h, H_rules, H_margins);

        // Each cell is constructed with its scaled params and then given its shape type.
        A = new IF_ShapeLayout(P_A);
        A.setShapeType(A_option);

        B = new IF_ShapeLayout(P_B);
        B.setShapeType(B_option);

        C = new IF_ShapeLayout(P_C);
        C.setShapeType(C_option);

        D = new IF_ShapeLayout(P_D);
        D.setShapeType(D_option);

        E = new IF_ShapeLayout(P_E);
        E.setShapeType(E_option);

        F = new IF_ShapeLayout(P_F);
        F.setShapeType(F_option);

        G = new IF_ShapeLayout(P_G);
        G.setShapeType(G_option);

        H = new IF_ShapeLayout(P_H);
        H.setShapeType(H_option);

        // Cells are added in the order A to H.
        root.addSubItem(A);
        root.addSubItem(B);
        root.addSubItem(C);
        root.addSubItem(D);
        root.addSubItem(E);
        root.addSubItem(F);
        root.addSubItem(G);
        root.addSubItem(H);

        return root;

    }

    /**
     * Builds nine-cell frames for every id of 9 and above. Branches exist for 9.0f through 9.6f;
     * anything else in that range, such as 10 or NaN, keeps the defaults.
     */
    private IF_ShapeLayout frameForNine(float frameID) {

        // Defaults: nine full-frame type 1 cells lying on top of each other at the top-left.
        int A_w = 100, B_w = 100, C_w = 100, D_w = 100, E_w = 100, F_w = 100, G_w = 100, H_w = 100, I_w = 100;
        int A_h = 100, B_h = 100, C_h = 100, D_h = 100, E_h = 100, F_h = 100, G_h = 100, H_h = 100, I_h = 100;
        int A_option = 1, B_option = 1, C_option = 1, D_option = 1, E_option = 1, F_option = 1, G_option = 1, H_option = 1, I_option = 1;
        int[] A_rules = null, B_rules = null, C_rules = null, D_rules = null, E_rules = null, F_rules = null, G_rules = null, H_rules = null, I_rules = null;
        int[] A_margins = new int[]{0, 0, 0, 0};
        int[] B_margins = new int[]{0, 0, 0, 0};
        int[] C_margins = new int[]{0, 0, 0, 0};
        int[] D_margins = new int[]{0, 0, 0, 0};
        int[] E_margins = new int[]{0, 0, 0, 0};
        int[] F_margins = new int[]{0, 0, 0, 0};
        int[] G_margins = new int[]{0, 0, 0, 0};
        int[] H_margins = new int[]{0, 0, 0, 0};
        int[] I_margins = new int[]{0, 0, 0, 0};

        // A 3 by 3 grid of 32 squares inset 2 from the outer edges. Edge rules place the outer
        // rows and columns, and the center rules place the middle ones, so the grid spans 2–34,
        // 34–66 and 66–98 on each axis.
        if (frameID == 9.0f) {
            A_w = 32;
            A_h = 32;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{2, 2, 0, 0};


            B_w = 32;
            B_h = 32;
            B_option = 1;
            B_rules = new int[]{_top, _hcenter};
            B_margins = new int[]{0, 2, 0, 0};



            C_w = 32;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_top, _right};
            C_margins = new int[]{0, 2, 2, 0};



            D_w = 32;
            D_h = 32;
            D_option = 1;
            D_rules = new int[]{_vcenter, _left};
            D_margins = new int[]{2, 0, 0, 0};



            E_w = 32;
            E_h = 32;
            E_option = 1;
            E_rules = new int[]{_vcenter, _hcenter};
            E_margins = new int[]{0, 0, 0, 0};



            F_w = 32;
            F_h = 32;
            F_option = 1;
            F_rules = new int[]{_vcenter, _right};
            F_margins = new int[]{0, 0, 2, 0};



            G_w = 32;
            G_h = 32;
            G_option = 1;
            G_rules = new int[]{_bottom, _left};
            G_margins = new int[]{2, 0, 0, 2};



            H_w = 32;
            H_h = 32;
            H_option = 1;
            H_rules = new int[]{_bottom, _hcenter};
            H_margins = new int[]{0, 0, 0, 2};



            I_w = 32;
            I_h = 32;
            I_option = 1;
            I_rules = new int[]{_bottom, _right};
            I_margins = new int[]{0, 0, 2, 2};

        } else if (frameID == 9.1f) {
            // Three 32 squares on top, two 48-wide cells in the middle row, and four 24-wide cells
            // along the bottom. The bottom cells sit at left margins of 2, 26 and 50, and the last
            // is pinned 2 from the right (74 to 98).
            A_w = 32;
            A_h = 32;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{2, 2, 0, 0};


            B_w = 32;
            B_h = 32;
            B_option = 1;
            B_rules = new int[]{_top, _hcenter};
            B_margins = new int[]{0, 2, 0, 0};



            C_w = 32;
            C_h = 32;
            C_option = 1;
            C_rules = new int[]{_top, _right};
            C_margins = new int[]{0, 2, 2, 0};



            D_w = 48;
            D_h = 32;
            D_option = 1;
            D_rules = new int[]{_vcenter, _left};
            D_margins = new int[]{2, 0, 0, 0};



            E_w = 48;
            E_h = 32;
            E_option = 1;
            E_rules = new int[]{_vcenter, _right};
            E_margins = new int[]{0, 0, 2, 0};



            F_w = 24;
            F_h = 32;
            F_option = 1;
            F_rules = new int[]{_bottom, _left};
            F_margins = new int[]{2, 0, 0, 2};



            G_w = 24;
            G_h = 32;
            G_option = 1;
            G_rules = new int[]{_bottom, _left};
            G_margins = new int[]{26, 0, 0, 2};



            H_w = 24;
            H_h = 32;
            H_option = 1;
            H_rules = new int[]{_bottom, _left};
            H_margins = new int[]{50, 0, 0, 2};



            I_w = 24;
            I_h = 32;
            I_option = 1;
            I_rules = new int[]{_bottom, _right};
            I_margins = new int[]{0, 0, 2, 2};

        } else if (frameID == 9.2f) {
            // The top half holds a 64-wide cell on the left and two 32 by 25 cells stacked on the
            // right. Below are two rows of three 32-wide cells, at 50–75 and in the bottom 25.
            A_w = 64;
            A_h = 50;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{2, 0, 0, 0};


            B_w = 32;
            B_h = 25;
            B_option = 1;
            B_rules = new int[]{_top, _right};
            B_margins = new int[]{0, 0, 2, 0};



            C_w = 32;
            C_h = 25;
            C_option = 1;
            C_rules = new int[]{_top, _right};
            // C sits under B because it uses B's height as its top margin. D, E and F use A's
            // height, 50, so they start under A.
            C_margins = new int[]{0, B_h, 2, 0};



            D_w = 32;
            D_h = 25;
            D_option = 1;
            D_rules = new int[]{_top, _left};
            D_margins = new int[]{2, A_h, 0, 0};



            E_w = 32;
            E_h = 25;
            E_option = 1;
            E_rules = new int[]{_top, _hcenter};
            E_margins = new int[]{0, A_h, 0, 0};



            F_w = 32;
            F_h = 25;
            F_option = 1;
            F_rules = new int[]{_top, _right};
            F_margins = new int[]{0, A_h, 2, 0};



            G_w = 32;
            G_h = 25;
            G_option = 1;
            G_rules = new int[]{_bottom, _left};
            G_margins = new int[]{2, 0, 0, 0};



            H_w = 32;
            H_h = 25;
            H_option = 1;
            H_rules = new int[]{_bottom, _hcenter};
            H_margins = new int[]{0, 0, 0, 0};



            I_w = 32;
            I_h = 25;
            I_option = 1;
            I_rules = new int[]{_bottom, _right};
            I_margins = new int[]{0, 0, 2, 0};

        } else if (frameID == 9.3f) {
            // A ring of eight cells spirals around the frame, each edge split into a 40 and a 35
            // segment, with a 50 square in the center. Traced: top row A 0–40 and B 40–75 across;
            // right column C 0–40 and D 40–75 down; bottom row E 60–100 and F 25–60 across; left
            // column G 60–100 and H 25–60 down.
            A_w = 40;
            A_h = 25;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 35;
            B_h = 25;
            B_option = 1;
            B_rules = new int[]{_top, _left};
            // B's left margin is A's width, so B follows A along the top. D uses C's height to
            // follow C down the right edge.
            B_margins = new int[]{A_w, 0, 0, 0};



            C_w = 25;
            C_h = 40;
            C_option = 1;
            C_rules = new int[]{_right, _top};
            C_margins = new int[]{0, 0, 0, 0};



            D_w = 25;
            D_h = 35;
            D_option = 1;
            D_rules = new int[]{_right, _top};
            D_margins = new int[]{0, C_h, 0, 0};



            E_w = 40;
            E_h = 25;
            E_option = 1;
            E_rules = new int[]{_right, _bottom};
            E_margins = new int[]{0, 0, 0, 0};



            F_w = 35;
            F_h = 25;
            F_option = 1;
            F_rules = new int[]{_right, _bottom};
            // F is placed by a right margin equal to E's width, so it continues leftward from E
            // along the bottom.
            F_margins = new int[]{0, 0, E_w, 0};



            G_w = 25;
            G_h = 40;
            G_option = 1;
            G_rules = new int[]{_left, _bottom};
            G_margins = new int[]{0, 0, 0, 0};



            H_w = 25;
            H_h = 35;
            H_option = 1;
            H_rules = new int[]{_left, _top};
            // H's top margin reuses A's height, 25, so H starts just below the top row on the
            // left.
            H_margins = new int[]{0, A_h, 0, 0};



            I_w = 50;
            I_h = 50;
            I_option = 1;
            I_rules = new int[]{_center};
            I_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 9.4f) {
            // A 3 by 3 grid with 25-50-25 proportions on both axes: 25 squares in the corners, 50
            // by 25 or 25 by 50 cells on the edges, and a 50 square in the center.
            A_w = 25;
            A_h = 25;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 50;
            B_h = 25;
            B_option = 1;
            B_rules = new int[]{_top, _hcenter};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 25;
            C_h = 25;
            C_option = 1;
            C_rules = new int[]{_top, _right};
            C_margins = new int[]{0, 0, 0, 0};



            D_w = 25;
            D_h = 50;
            D_option = 1;
            D_rules = new int[]{_vcenter, _left};
            D_margins = new int[]{0, 0, 0, 0};



            E_w = 50;
            E_h = 50;
            E_option = 1;
            E_rules = new int[]{_center};
            E_margins = new int[]{0, 0, 0, 0};



            F_w = 25;
            F_h = 50;
            F_option = 1;
            F_rules = new int[]{_vcenter, _right};
            F_margins = new int[]{0, 0, 0, 0};



            G_w = 25;
            G_h = 25;
            G_option = 1;
            G_rules = new int[]{_bottom, _left};
            G_margins = new int[]{0, 0, 0, 0};



            H_w = 50;
            H_h = 25;
            H_option = 1;
            H_rules = new int[]{_bottom, _hcenter};
            H_margins = new int[]{0, 0, 0, 0};



            I_w = 25;
            I_h = 25;
            I_option = 1;
            I_rules = new int[]{_bottom, _right};
            I_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 9.5f) {
            // A top row split 35-30-35, then three rows of two 50-wide cells at 25, 50 and the
            // bottom.
            A_w = 35;
            A_h = 25;
            A_option = 1;
            A_rules = new int[]{_top, _left};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 30;
            B_h = 25;
            B_option = 1;
            B_rules = new int[]{_top, _hcenter};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 35;
            C_h = 25;
            C_option = 1;
            C_rules = new int[]{_top, _right};
            C_margins = new int[]{0, 0, 0, 0};



            D_w = 50;
            D_h = 25;
            D_option = 1;
            D_rules = new int[]{_top, _left};
            D_margins = new int[]{0, A_h, 0, 0};



            E_w = 50;
            E_h = 25;
            E_option = 1;
            E_rules = new int[]{_top, _right};
            E_margins = new int[]{0, A_h, 0, 0};



            F_w = 50;
            F_h = 25;
            F_option = 1;
            F_rules = new int[]{_top, _left};
            F_margins = new int[]{0, 50, 0, 0};



            G_w = 50;
            G_h = 25;
            G_option = 1;
            G_rules = new int[]{_top, _right};
            G_margins = new int[]{0, 50, 0, 0};



            H_w = 50;
            H_h = 25;
            H_option = 1;
            H_rules = new int[]{_bottom, _left};
            H_margins = new int[]{0, 0, 0, 0};



            I_w = 50;
            I_h = 25;
            I_option = 1;
            I_rules = new int[]{_bottom, _right};
            I_margins = new int[]{0, 0, 0, 0};

        } else if (frameID == 9.6f) {
            // Four edge cells, 70 long and 30 deep, of types 42 to 45; four 30-square corner cells
            // of types 56 to 59; and a plain 40 square centered (30 to 70). Each edge cell spans
            // 15 to 85 along its edge, so it overlaps each neighboring corner cell by 15.
            A_w = 70;
            A_h = 30;
            A_option = 44;
            A_rules = new int[]{_top, _hcenter};
            A_margins = new int[]{0, 0, 0, 0};


            B_w = 30;
            B_h = 70;
            B_option = 42;
            B_rules = new int[]{_vcenter, _left};
            B_margins = new int[]{0, 0, 0, 0};



            C_w = 70;
            C_h = 30;
            C_option = 45;
            C_rules = new int[]{_bottom, _hcenter};
            C_margins = new int[]{0, 0, 0, 0};



            D_w = 30;
            D_h = 70;
            D_option = 43;
            D_rules = new int[]{_vcenter, _right};
            D_margins = new int[]{0, 0, 0, 0};



            E_w = 30;
            E_h = 30;
            E_option = 56;
            E_rules = new int[]{_top, _left};
            E_margins = new int[]{0, 0, 0, 0};



            F_w = 30;
            F_h = 30;
            F_option = 57;
            F_rules = new int[]{_top, _right};
            F_margins = new int[]{0, 0, 0, 0};



            G_w = 30;
            G_h = 30;
            G_option = 58;
            G_rules = new int[]{_bottom, _left};
            G_margins = new int[]{0, 0, 0, 0};



            H_w = 30;
            H_h = 30;
            H_option = 59;
            H_rules = new int[]{_bottom, _right};
            H_margins = new int[]{0, 0, 0, 0};



            I_w = 40;
            I_h = 40;
            I_option = 1;
            I_rules = new int[]{_center};
            I_margins = new int[]{0, 0, 0, 0};

        }

        // Root and nine cells.
        IF_ShapeLayout root, A, B, C, D, E, F, G, H, I;

        RelativeLayout.LayoutParams P_A, P_B, P_C, P_D, P_E, P_F, P_G, P_H, P_I;

        root = new IF_ShapeLayout(createRelativeLayout(100, 100, null, null));

        //Override params
        P_A = createRelativeLayout(A_w, A_h, A_rules, A_margins);
        P_B = createRelativeLayout(B_w, B_h, B_rules, B_margins);
        P_C = createRelativeLayout(C_w, C_h, C_rules, C_margins);
        P_D = createRelativeLayout(D_w, D_h, D_rules, D_margins);
        P_E = createRelativeLayout(E_w, E_h, E_rules, E_margins);
        P_F = createRelativeLayout(F_w, F_h, F_rules, F_margins);
        P_G = createRelativeLayout(G_w, G_h, G_rules, G_margins);
        P_H = createRelativeLayout(H_w, H_h, H_rules, H_margins);
        // One scaled params object per cell.
        P_I = createRelativeLayout(I_w, I_h, I_rules, I_margins);

        // Each cell is constructed with its scaled params and then given its shape type.
        A = new IF_ShapeLayout(P_A);
        A.setShapeType(A_option);

        B = new IF_ShapeLayout(P_B);
        B.setShapeType(B_option);

        C = new IF_ShapeLayout(P_C);
        C.setShapeType(C_option);

        D = new IF_ShapeLayout(P_D);
        D.setShapeType(D_option);

        E = new IF_ShapeLayout(P_E);
        E.setShapeType(E_option);

        F = new IF_ShapeLayout(P_F);
        F.setShapeType(F_option);

        G = new IF_ShapeLayout(P_G);
        G.setShapeType(G_option);

        H = new IF_ShapeLayout(P_H);
        H.setShapeType(H_option);

        I = new IF_ShapeLayout(P_I);
        I.setShapeType(I_option);

        // Cells are added in the order A to I.
        root.addSubItem(A);
        root.addSubItem(B);
        root.addSubItem(C);
        root.addSubItem(D);
        root.addSubItem(E);
        root.addSubItem(F);
        root.addSubItem(G);
        root.addSubItem(H);
        root.addSubItem(I);

        return root;

    }

    //--- Integer Convert -----

    /**
     * percentageOfWidth
     *
     * Converts a percentage of the frame width into pixels.
     *
     * @param value percentage of Supporter.SIZE_FRAME_WIDTH
     * @return value / 100 * Supporter.SIZE_FRAME_WIDTH, rounded up
     */
    private int percentageOfWidth(float value) {
        // Converts a percentage to pixels and rounds up; the input is a percentage, not a
        // fraction. With Supporter.SIZE_FRAME_WIDTH at 1000, 25 gives 250 and 100 gives back 1000.
        // With a width of 1001, 50 gives ceil(500.5) = 501, so two 50 percent cells add up to
        // 1002, one pixel more than the frame.
        return (int) Math.ceil((value * Supporter.SIZE_FRAME_WIDTH) / 100f);
    }

    /**
     * percentageOfHeight
     *
     * Converts a percentage of the frame height into pixels.
     *
     * @param value percentage of Supporter.SIZE_FRAME_HEIGHT
     * @return value / 100 * Supporter.SIZE_FRAME_HEIGHT, rounded up
     */
    private int percentageOfHeight(float value) {
        // Same rule, measured against Supporter.SIZE_FRAME_HEIGHT. It is used for heights and for
        // top and bottom margins.
        return (int) Math.ceil((value * Supporter.SIZE_FRAME_HEIGHT) / 100f);
    }

    //--- Creation ------------

    private RelativeLayout.LayoutParams createRelativeLayout(int width, int height, int[] rules, int[] margin) {

        // Builds the pixel-sized params that every root and cell is constructed with.
        RelativeLayout.LayoutParams result;

        // Width is scaled by the frame width and height by the frame height, so a 50 by 50 cell is
        // a quarter of the frame even when the frame is not square.
        result = new RelativeLayout.LayoutParams(percentageOfWidth(width), percentageOfHeight(height));

        // Each rule is added with addRule(int), which switches that verb on. Null skips the loop,
        // and an empty array adds nothing.
        if (rules != null)
            for (int i = 0; i < rules.length; i++)
                result.addRule(rules[i]);

        // Null margins leave all four at the LayoutParams default of 0. A non-null array needs at
        // least four entries, in left, top, right, bottom order.
        if (margin != null) {
            // Zero entries are skipped. The margin is already 0, so the result is the same as
            // scaling a zero.
            if (margin[0] != 0)
                result.leftMargin = percentageOfWidth(margin[0]);

            // Vertical margins are scaled by height; horizontal margins are scaled by width.
            if (margin[1] != 0)
                result.topMargin = percentageOfHeight(margin[1]);

            if (margin[2] != 0)
                result.rightMargin = percentageOfWidth(margin[2]);

            if (margin[3] != 0)
                result.bottomMargin = percentageOfHeight(margin[3]);

        }

        return result;

    }

    /**
     * Unscaled twin of createRelativeLayout: the percentage numbers go straight into the
     * LayoutParams as pixel values, and margins are assigned without the zero check. The margin
     * array is indexed directly, so it must not be null and needs four entries; this is why
     * frameForOne passes an explicit zero array here.
     */
    private RelativeLayout.LayoutParams createRelativeLayout_Raw(int width, int height, int[] rules, int[] margin) {

        RelativeLayout.LayoutParams result;
        // A width of 100 here is the plain number 100, not MATCH_PARENT and not a scaled pixel
        // count.
        result = new RelativeLayout.LayoutParams(width, height);

        if (rules != null)
            for (int i = 0; i < rules.length; i++)
                result.addRule(rules[i]);

        // All four margins are copied unchanged, in left, top, right, bottom order.
        result.leftMargin = margin[0];
        result.topMargin = margin[1];
        result.rightMargin = margin[2];
        result.bottomMargin = margin[3];

        return result;

    }

}

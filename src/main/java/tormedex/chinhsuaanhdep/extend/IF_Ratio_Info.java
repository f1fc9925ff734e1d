/*
 * An immutable width-to-height ratio pair; the only constructor replaces both defaults of 1.
 */
package tormedex.chinhsuaanhdep.extend;

public class IF_Ratio_Info {
    private int _width = 1;
    private int _height = 1;

    public IF_Ratio_Info(int width, int height) {
        _width = width;
        _height = height;
    }

    public int getWidthRatio() {
        return _width;
    }

    public int getHeightRatio() {
        return _height;
    }
}

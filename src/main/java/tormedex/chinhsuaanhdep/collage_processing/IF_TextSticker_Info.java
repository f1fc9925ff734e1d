/*
 * An immutable holder for a text sticker's string, typeface, size, color and gravity. Its one
 * constructor sets every value, and the getters only read them.
 */
package tormedex.chinhsuaanhdep.collage_processing;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

public class IF_TextSticker_Info {
	/**
	 * The constructor overwrites these defaults, including the black color and center gravity.
	 */
	private String _textStr = "";
	private float _size = 0;
	private int _color = Color.BLACK;
	private int _gravity = Gravity.CENTER;
	private Typeface _typeface = null;

	public IF_TextSticker_Info(String str, Typeface font, float size, int color, int gravity) {
		this._textStr = str;
		this._typeface = font;
		this._size = size;
		this._color = color;
		this._gravity = gravity;
	}

	public String getText() {
		return this._textStr;
	}

	public Typeface getTypeface() {
		return this._typeface;
	}

	public float getTextSize() {
		return this._size;
	}

	public int getTextColor() {
		return this._color;
	}

	public int getTextGravity() {
		return this._gravity;
	}
}

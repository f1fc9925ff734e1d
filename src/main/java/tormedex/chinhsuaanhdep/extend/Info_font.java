/*
 * An immutable pair of a font id and a font name.
 */
package tormedex.chinhsuaanhdep.extend;

public class Info_font {
	private String fontId;
	private String fontName;

	public String getFontId() {
		return fontId;
	}

	public String getFontName() {
		return fontName;
	}

	public Info_font(String fontId, String fontName) {
		super();
		this.fontId = fontId;
		this.fontName = fontName;
	}

}

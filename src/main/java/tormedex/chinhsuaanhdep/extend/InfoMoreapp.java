/*
 * A mutable record of an app's name, image URL and app URL, each of which can be changed after
 * construction. Supporter keeps two static lists of these items.
 */
package tormedex.chinhsuaanhdep.extend;

public class InfoMoreapp {

	private String nameapp;
	private String urlimage;
	private String urlapp;

	public String getNameapp() {
		return nameapp;
	}

	public void setNameapp(String nameapp) {
		this.nameapp = nameapp;
	}

	public String getUrlimage() {
		return urlimage;
	}

	public void setUrlimage(String urlimage) {
		this.urlimage = urlimage;
	}

	public String getUrlapp() {
		return urlapp;
	}

	public void setUrlapp(String urlapp) {
		this.urlapp = urlapp;
	}

	public InfoMoreapp(String nameapp, String urlimage, String urlapp) {
		super();
		this.nameapp = nameapp;
		this.urlimage = urlimage;
		this.urlapp = urlapp;
	}

}

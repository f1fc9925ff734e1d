/*
 * A plain data record for an album: id, name, cover path, cover id and count.
 */
package tormedex.chinhsuaanhdep.extend;

public class Album {

	public int Id;
	public String name;
	public String coverPath;
	public int coverId;
	public int count;
}

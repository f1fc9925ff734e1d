package tormedex.chinhsuaanhdep.extend;

/**
 * Handles that can be used to select for geometry of the sticker.
 */
public enum Handle {
	/**
	 * DELETE, ROTATE and ZOOM sit on corners. MOVE is any touch inside the body.
	 */
	DELETE, ROTATE, ZOOM, MOVE
}

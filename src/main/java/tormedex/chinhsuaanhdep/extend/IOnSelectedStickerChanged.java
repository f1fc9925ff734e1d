/*
 * A callback that receives a View_Sticker_With_Transform view.
 */
package tormedex.chinhsuaanhdep.extend;

public interface IOnSelectedStickerChanged {
	void onChanged(View_Sticker_With_Transform new_view);
}

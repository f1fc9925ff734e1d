/*
 * A callback that receives a View_User_Photo view.
 */
package tormedex.chinhsuaanhdep.extend;

public interface IOnUserPhotoSelected {
	void onChanged(View_User_Photo new_view);
}

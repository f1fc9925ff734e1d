/*
 * A callback that receives a View_Text_With_Transform view.
 */
package tormedex.chinhsuaanhdep.extend;

public interface IOnSelectedTextChanged {
	void onChanged(View_Text_With_Transform new_view);
}

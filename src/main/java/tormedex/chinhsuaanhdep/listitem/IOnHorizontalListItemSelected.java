/*
 * Callback for a picked item: type code, path, extra arguments.
 */
package tormedex.chinhsuaanhdep.listitem;

public interface IOnHorizontalListItemSelected {
    void onEffectSelected(int type, String address, Object... args);
}

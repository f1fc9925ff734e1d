/*
 * Callback to remove a selected image, given a type and arguments.
 */
package tormedex.chinhsuaanhdep.listitem;

public interface IOnHorizontalListItemImageSelect {
    void onRemoveImageSelected(int type, Object... args);
}

/*
 * Pairs a frame image path with a float type. The whole part of the type is read as a photo count.
 */
package tormedex.chinhsuaanhdep.extend;

// use for frame photo
public class Info_Frame_Item {
    private float type;
    private String path;

    public Info_Frame_Item(float t, String p) {
        type = t;
        path = p;
    }

    public int getNumOfPhotos() {
        // The cast truncates toward zero, so a type of 3.5 gives 3 photos.
        return (int) (type);
    }

    public float getFrameType() {
        return type;
    }

    public String getFramePhotoPath() {
        return path;
    }
}

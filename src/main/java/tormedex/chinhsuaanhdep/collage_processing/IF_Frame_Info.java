package tormedex.chinhsuaanhdep.collage_processing;

/**
 * A frame id paired with its asset file name.
 */
public class IF_Frame_Info {
    float _id;
    String _assetPath;

    public IF_Frame_Info(float ID, String imagePath){
        this._id = ID;
        this._assetPath = imagePath;
    }

    public float getFrameID(){
        return this._id;
    }

    public String getNameOfFrame(){
        return this._assetPath;
    }

    /**
     * Adds the frames asset prefix to the file name.
     */
    public String getFrameImagePath(){
        return "assets://frames/" + this._assetPath;
    }

}

/*
 * Keeps the single shared list of collage frames for one photo count. init fills it, and the
 * lookup methods search it by id, by asset name or at random. init must run before any other
 * method, because the list is null until then. getListOfFrame hands out the live list, so changes
 * made through it, or through onlyLoadTheseFrameForDebug, affect later lookups.
 */
package tormedex.chinhsuaanhdep.collage_processing;

import java.util.ArrayList;
import java.util.Random;

public class FrameUtils {
    private ArrayList<IF_Frame_Info> arr_frames = null;
    /**
     * Created on the first call to getInstance and kept for the process. Each init replaces the
     * list it holds.
     */
    private static FrameUtils instance = null;

    private FrameUtils() {}

    public static FrameUtils getInstance(){
        if(null == instance)
            instance = new FrameUtils();
        return instance;
    }

    /**
     * Ids are compared by exact float equality, so callers must pass the same float literal used
     * in init, such as 2.11f. The first match is returned, or null when none matches.
     */
    public IF_Frame_Info getFrameInfo(float id) {
        for (IF_Frame_Info frame_Info : arr_frames) {
            if (frame_Info.getFrameID() == id) {
                return frame_Info;
            }
        }
        return null;
    }

    /**
     * Needs a non-empty list. Any frame of it may be drawn; a single frame is returned directly
     * instead of drawing an index.
     */
    public IF_Frame_Info get_random(){
        IF_Frame_Info result;
        if(this.arr_frames.size() == 1)
        {
            result = (this.arr_frames.get(0));
        }else{
            // nextInt(size) gives an index from 0 to size minus 1; for the 7 single-photo frames
            // that is 0 to 6. With an empty list it throws.
            Random rand = new Random();
            int  n = rand.nextInt(arr_frames.size());
            result = (arr_frames.get(n));
        }


        return result;
    }

    /**
     * The name is matched exactly against the asset file name, for example "box1.png". Returns the
     * first match or null.
     */
    public IF_Frame_Info findByName(String name) {
        for (int i = 0; i < arr_frames.size() ; i++)
        {
            if(arr_frames.get(i).getNameOfFrame().equals(name))
            {
                return arr_frames.get(i);
            }
        }
        return null;
    }

    /**
     * The temporary list is filled first because getFrameInfo searches arr_frames, which is
     * cleared afterwards. Ids follow the order given, duplicates repeat, and unknown ids add null
     * entries. The list object is modified in place, so references from getListOfFrame see the
     * change.
     */
    public void onlyLoadTheseFrameForDebug(float[] arrFrameId)
    {
        ArrayList<IF_Frame_Info> arr_frames_temp = new ArrayList<>();
        for (int i = 0;i < arrFrameId.length; i++){
            arr_frames_temp.add(getFrameInfo(arrFrameId[i]));
        }
        arr_frames.clear();
        arr_frames.addAll(arr_frames_temp);
    }

    /**
     * Returns the list itself, not a copy.
     */
    public ArrayList<IF_Frame_Info> getListOfFrame(){
        return arr_frames;
    }

    /**
     * Builds a new list for the given photo count. Counts outside 1 to 9 leave it empty, so
     * get_random then throws.
     */
    public void init(int numOfPhoto){
        arr_frames = new ArrayList<>();
        // Each id's integer part equals the photo count, and its fraction orders the frames; ids
        // need not be contiguous. Lists jump from .9 to .11 and from .19 to .21, since 2.10f
        // equals 2.1f and 3.20f equals 3.2f as floats.
        if(numOfPhoto == 1)
        {
            arr_frames.add(new IF_Frame_Info(1.0f, "box1.png"));
            arr_frames.add(new IF_Frame_Info(1.1f, "box2.png"));
            arr_frames.add(new IF_Frame_Info(1.2f, "box3.png"));
            arr_frames.add(new IF_Frame_Info(1.3f, "box4.png"));
            arr_frames.add(new IF_Frame_Info(1.4f, "box5.png"));
            arr_frames.add(new IF_Frame_Info(1.7f, "box8.png"));
            arr_frames.add(new IF_Frame_Info(1.8f, "box9.png"));

        }else if(numOfPhoto == 2)
        {
            arr_frames.add(new IF_Frame_Info(2.0f, "2.png"));
            arr_frames.add(new IF_Frame_Info(2.1f, "box12.png"));
            arr_frames.add(new IF_Frame_Info(2.2f, "box13.png"));
            arr_frames.add(new IF_Frame_Info(2.3f, "box18.png"));
            arr_frames.add(new IF_Frame_Info(2.4f, "box19.png"));
            arr_frames.add(new IF_Frame_Info(2.5f, "double.png"));
            arr_frames.add(new IF_Frame_Info(2.6f, "g2_n_1.png"));
            arr_frames.add(new IF_Frame_Info(2.7f, "g2_n_4.png"));
            arr_frames.add(new IF_Frame_Info(2.8f, "g2_n_5.png"));
            arr_frames.add(new IF_Frame_Info(2.9f, "g2_n_7.png"));
            arr_frames.add(new IF_Frame_Info(2.11f, "s.png"));
            arr_frames.add(new IF_Frame_Info(2.12f, "triangle.png"));

        }else if(numOfPhoto == 3)
        {
            arr_frames.add(new IF_Frame_Info(3.0f, "ds.png"));
            arr_frames.add(new IF_Frame_Info(3.1f, "g3_n_3.png"));
            arr_frames.add(new IF_Frame_Info(3.2f, "g3_n_7.png"));
            arr_frames.add(new IF_Frame_Info(3.3f, "icon.png"));
            arr_frames.add(new IF_Frame_Info(3.4f, "penta.png"));
            arr_frames.add(new IF_Frame_Info(3.5f, "sss.png"));
            arr_frames.add(new IF_Frame_Info(3.6f, "uewe.png"));
            arr_frames.add(new IF_Frame_Info(3.7f, "wewe (1).png"));
            arr_frames.add(new IF_Frame_Info(3.8f, "wewe (2).png"));
            arr_frames.add(new IF_Frame_Info(3.9f, "wewe (3).png"));
            arr_frames.add(new IF_Frame_Info(3.11f,"wewe (4).png"));
            arr_frames.add(new IF_Frame_Info(3.12f,"wewe (5).png"));
            arr_frames.add(new IF_Frame_Info(3.13f,"wewe (6).png"));
            arr_frames.add(new IF_Frame_Info(3.14f,"wewe (7).png"));
            arr_frames.add(new IF_Frame_Info(3.15f,"wewe (9).png"));
            arr_frames.add(new IF_Frame_Info(3.16f,"wewe (10).png"));
            arr_frames.add(new IF_Frame_Info(3.17f,"wewe (11).png"));
            arr_frames.add(new IF_Frame_Info(3.18f,"wewe (12).png"));
            arr_frames.add(new IF_Frame_Info(3.19f,"wewe (13).png"));
            arr_frames.add(new IF_Frame_Info(3.21f,"wewe (14).png"));
            arr_frames.add(new IF_Frame_Info(3.22f,"wewe (15).png"));
            arr_frames.add(new IF_Frame_Info(3.23f,"wewe (16).png"));
            arr_frames.add(new IF_Frame_Info(3.24f,"wewe (18).png"));

        }else if(numOfPhoto == 4)
        {
            arr_frames.add(new IF_Frame_Info(4.0f, "Artboard4_2.png"));
            arr_frames.add(new IF_Frame_Info(4.1f, "box53.png"));
            arr_frames.add(new IF_Frame_Info(4.2f, "box55.png"));
            arr_frames.add(new IF_Frame_Info(4.3f, "box57.png"));
            arr_frames.add(new IF_Frame_Info(4.4f, "g4_1.png"));
            arr_frames.add(new IF_Frame_Info(4.5f, "g4_2.png"));
            arr_frames.add(new IF_Frame_Info(4.6f, "g4_3.png"));
            arr_frames.add(new IF_Frame_Info(4.7f, "g4_4.png"));
            arr_frames.add(new IF_Frame_Info(4.8f, "g4_5.png"));
            arr_frames.add(new IF_Frame_Info(4.9f, "g4_12.png"));
            arr_frames.add(new IF_Frame_Info(4.11f,"g4_n_2.png"));
            arr_frames.add(new IF_Frame_Info(4.12f,"g4_n_4.png"));
            arr_frames.add(new IF_Frame_Info(4.13f,"g4_n_8.png"));
            arr_frames.add(new IF_Frame_Info(4.14f,"g4_n_9.png"));
            arr_frames.add(new IF_Frame_Info(4.15f,"g4_n_13.png"));
            arr_frames.add(new IF_Frame_Info(4.16f,"g4_n_15.png"));
            arr_frames.add(new IF_Frame_Info(4.17f,"w.png"));

        }else if(numOfPhoto == 5)
        {
            arr_frames.add(new IF_Frame_Info(5.0f, "g5_1.png"));
            arr_frames.add(new IF_Frame_Info(5.1f, "g5_2.png"));
            arr_frames.add(new IF_Frame_Info(5.2f, "g5_3.png"));
            arr_frames.add(new IF_Frame_Info(5.3f, "g5_4.png"));
            arr_frames.add(new IF_Frame_Info(5.4f, "g5_5.png"));
            arr_frames.add(new IF_Frame_Info(5.5f, "g5_6.png"));
            arr_frames.add(new IF_Frame_Info(5.6f, "g5_7.png"));
            arr_frames.add(new IF_Frame_Info(5.7f, "g5_9.png"));
            arr_frames.add(new IF_Frame_Info(5.8f, "g5_14.png"));
            arr_frames.add(new IF_Frame_Info(5.9f, "g5_16.png"));
            arr_frames.add(new IF_Frame_Info(5.11f,"g5_17.png"));
            arr_frames.add(new IF_Frame_Info(5.12f,"g5_18.png"));
            arr_frames.add(new IF_Frame_Info(5.13f,"g5_21.png"));
            arr_frames.add(new IF_Frame_Info(5.14f,"g5_22.png"));
            arr_frames.add(new IF_Frame_Info(5.15f,"g5_n_0.png"));
            arr_frames.add(new IF_Frame_Info(5.16f,"g5_n_2.png"));
            arr_frames.add(new IF_Frame_Info(5.17f,"g5_n_3.png"));
            arr_frames.add(new IF_Frame_Info(5.18f,"g5_n_4.png"));

        }else if(numOfPhoto == 6)
        {
            arr_frames.add(new IF_Frame_Info(6.0f, "g6_1.png"));
            arr_frames.add(new IF_Frame_Info(6.1f, "g6_2.png"));
            arr_frames.add(new IF_Frame_Info(6.2f, "g6_3.png"));
            arr_frames.add(new IF_Frame_Info(6.3f, "g6_4.png"));
            arr_frames.add(new IF_Frame_Info(6.4f, "g6_5.png"));
            arr_frames.add(new IF_Frame_Info(6.5f, "g6_6.png"));
            arr_frames.add(new IF_Frame_Info(6.6f, "g6_7.png"));
            arr_frames.add(new IF_Frame_Info(6.7f, "g6_10.png"));

        }else if(numOfPhoto == 7)
        {
            arr_frames.add(new IF_Frame_Info(7.0f, "g7_1.png"));
            arr_frames.add(new IF_Frame_Info(7.1f, "g7_2.png"));
            arr_frames.add(new IF_Frame_Info(7.2f, "g7_3.png"));
            arr_frames.add(new IF_Frame_Info(7.3f, "g7_4.png"));
            arr_frames.add(new IF_Frame_Info(7.4f, "g7_5.png"));
            arr_frames.add(new IF_Frame_Info(7.5f, "g7_6.png"));
            arr_frames.add(new IF_Frame_Info(7.6f, "g7_8.png"));
            arr_frames.add(new IF_Frame_Info(7.7f, "g7_11.png"));
            arr_frames.add(new IF_Frame_Info(7.8f, "g7_n_1.png"));

        }else if(numOfPhoto == 8)
        {
            arr_frames.add(new IF_Frame_Info(8.0f, "g8_1.png"));
            arr_frames.add(new IF_Frame_Info(8.1f, "g8_2.png"));
            arr_frames.add(new IF_Frame_Info(8.2f, "g8_3.png"));
            arr_frames.add(new IF_Frame_Info(8.3f, "g8_4.png"));
            arr_frames.add(new IF_Frame_Info(8.4f, "g8_5.png"));
            arr_frames.add(new IF_Frame_Info(8.5f, "g8_9.png"));
            arr_frames.add(new IF_Frame_Info(8.6f, "g8_13.png"));
            arr_frames.add(new IF_Frame_Info(8.7f, "g8_14.png"));

        }else if(numOfPhoto == 9)
        {
            arr_frames.add(new IF_Frame_Info(9.0f, "g9_1.png"));
            arr_frames.add(new IF_Frame_Info(9.1f, "g9_2.png"));
            arr_frames.add(new IF_Frame_Info(9.2f, "g9_7.png"));
            arr_frames.add(new IF_Frame_Info(9.3f, "g9_8.png"));
            arr_frames.add(new IF_Frame_Info(9.4f, "g9_10.png"));
            arr_frames.add(new IF_Frame_Info(9.5f, "g9_11.png"));
            arr_frames.add(new IF_Frame_Info(9.6f, "g9_n_3.png"));
        }
    }
}

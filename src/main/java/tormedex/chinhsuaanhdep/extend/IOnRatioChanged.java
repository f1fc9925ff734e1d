/*
 * A callback that receives an IF_Ratio_Info ratio value.
 */
package tormedex.chinhsuaanhdep.extend;

public interface IOnRatioChanged {
    void onChanged(IF_Ratio_Info ratio_frame_info);
}

/*
 * Shows two seek bars, one for radius and one for padding, and forwards each progress change to an
 * IOAdjustChanged callback. Callers store starting values with setInitValue and the callback with
 * setOnAdjustChangedListener. onCreateView then builds both bars, applies the stored values and
 * attaches one shared listener that decides which method to call by which bar moved.
 */
package tormedex.chinhsuaanhdep.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import tormedex.chinhsuaanhdep.R;
import tormedex.chinhsuaanhdep.extend.Supporter;

public class Fragment_Adjust extends Fragment {

    private final String TAG = getClass().getSimpleName();
    private Context _context = null;
    /**
     * Starting progress values, read only in onCreateView, so setInitValue must run before the
     * view is created for them to appear on the bars.
     */
    private int _padding = 0, _radius = 0;

    private IOAdjustChanged _callback;
    private SeekBar.OnSeekBarChangeListener _listener_sb_changed;
    private SeekBar sb_radius, sb_padding;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        _context = getContext();
        // Must run before the bars are wired up, otherwise a null listener would be attached to
        // both.
        initListener();
        View layout = inflater.inflate(R.layout.fragment_adjust, container, false);
        sb_radius = (SeekBar) layout.findViewById(R.id.frgm_adjust_sb_radius);
        sb_radius.setMax(Supporter.convertToDp(200.0F));
        // Progress is set after setMax so it is clamped against the new maximum, and before the
        // listener is attached so the starting value is not reported back to the callback.
        sb_radius.setProgress(_radius);
        sb_radius.setOnSeekBarChangeListener(_listener_sb_changed);

        sb_padding = (SeekBar) layout.findViewById(R.id.frgm_adjust_sb_padding);
        sb_padding.setMax(Supporter.convertToDp(50.0F));
        sb_padding.setProgress(_padding);
        sb_padding.setOnSeekBarChangeListener(_listener_sb_changed);
        return layout;
    }

    public void setOnAdjustChangedListener(IOAdjustChanged listener) {
        this._callback = listener;
    }

    public void setInitValue(int padding, int radius) {
        this._padding = padding;
        this._radius = radius;
    }

    private void initListener() {
        _listener_sb_changed = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is passed on unchanged, with no unit conversion. Any seek bar other than
                // sb_radius counts as padding. _callback must be set before the first change.
                if (seekBar == sb_radius)
                    _callback.onRadiusChanged(progress);
                else
                    _callback.onPaddingChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
    }

    //============================================ INTERFACE

    public interface IOAdjustChanged {
        void onRadiusChanged(int new_radius);

        void onPaddingChanged(int new_padding);
    }
}

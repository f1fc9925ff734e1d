/*
 * Lists the ratio strings from Supporter.ARR_RATIO in a horizontal list. On a tap it parses the
 * chosen entry into an IF_Ratio_Info and hands it to the IOnRatioChanged listener set through
 * setOnRatioChangedListener.
 */
package tormedex.chinhsuaanhdep.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tormedex.chinhsuaanhdep.R;
import tormedex.chinhsuaanhdep.adapter.Adapter_Ratio;
import tormedex.chinhsuaanhdep.extend.IF_Ratio_Info;
import tormedex.chinhsuaanhdep.extend.IOnRatioChanged;
import tormedex.chinhsuaanhdep.extend.Supporter;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

public class Fragment_Ratio extends Fragment implements AdapterView.OnItemClickListener {

    private Adapter_Ratio mAdapter_ratio;
    private IOnRatioChanged _listener;
    private HListView mHListView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_ratio, container, false);

        // The adapter and the click handler both index Supporter.ARR_RATIO, so a tapped position
        // maps straight back to its string.
        mAdapter_ratio = new Adapter_Ratio(getContext(), Supporter.ARR_RATIO);
        mHListView = (HListView) layout.findViewById(R.id.frag_horizontal_list_ratio);
        mHListView.setAdapter(mAdapter_ratio);

        mHListView.setOnItemClickListener(this);
        return layout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each entry must be two integers joined by a colon, e.g. "4:3" gives 4 and 3; anything
        // else makes parseInt or the index throw.
        String[] result = Supporter.ARR_RATIO.get(position).split(":");
        _listener.onChanged(
                new IF_Ratio_Info(Integer.parseInt(result[0]), Integer.parseInt(result[1]))
        );
    }

    public void setOnRatioChangedListener(IOnRatioChanged listener) {
        this._listener = listener;
    }
}

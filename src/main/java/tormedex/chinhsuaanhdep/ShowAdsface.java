package tormedex.chinhsuaanhdep;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Ad stand-in: the ad network's SDK is not part of this build, so no ad is loaded or shown. Each
 * banner call only marks its slot with a plain "Ad" label, so the screens lay out and run as they
 * would around a banner, and showFullBanner shows nothing.
 */
public class ShowAdsface {
    private final String TAG = getClass().getSimpleName();

    public void banner(RelativeLayout mRelativeLayout, Activity mActivity) {
        markSlot(mRelativeLayout, mActivity, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    public void banner2(RelativeLayout mRelativeLayout, Activity mActivity) {
        markSlot(mRelativeLayout, mActivity, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * width is in pixels, as Menu_Activity hands it over.
     */
    public void banner3(RelativeLayout mRelativeLayout, Activity mActivity, int width) {
        markSlot(mRelativeLayout, mActivity, width);
    }

    public void showFullBanner(Activity mActivity) {
        Log.d(TAG, "showFullBanner: no full-screen ad in this build");
    }

    private void markSlot(RelativeLayout slot, Activity mActivity, int width) {
        TextView label = new TextView(mActivity);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.DKGRAY);
        slot.addView(label, new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT));
    }
}

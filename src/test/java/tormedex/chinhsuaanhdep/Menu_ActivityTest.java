/*
 * Drives the home screen, Menu_Activity, under Robolectric. Before each test the network is
 * switched off and the screen is launched through the package's own launcher intent. The tests
 * then check what the screen does on start, on its two entry tiles and on back. The activity's
 * shadow records requested permissions and started intents. getNextStartedActivity takes those
 * intents off one at a time, so each click is checked against its own intent.
 */
package tormedex.chinhsuaanhdep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tormedex.chinhsuaanhdep.extend.PermissionUtils;
import tormedex.chinhsuaanhdep.extend.Supporter;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Menu_ActivityTest {
    /**
     * Home screen built fresh by launch() before every test.
     */
    private Menu_Activity activity;

    /** Starts the home screen as Android starts a launcher: the manifest's MAIN/LAUNCHER entry. */
    @Before
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No network, so the more-apps fetch is not tried here.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        PackageManager pm = app.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        // The launcher class comes from the manifest, so asSubclass throws ClassCastException, and
        // the setup fails, if that entry is not Menu_Activity or a subclass of it.
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        activity = (Menu_Activity) Robolectric.buildActivity(launcher.asSubclass(Menu_Activity.class), launch).setup().get();
    }

    @Test
    public void homeAsksForStorageAndOpensPhotoCollageAndMyStudio() {
        // The start-up storage request is checked before the camera request below, because
        // getLastRequestedPermission keeps only the latest request.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        PermissionUtils.askPermission(activity, new String[]{Manifest.permission.CAMERA}, 11);
        assertEquals(List.of(Manifest.permission.CAMERA),
                List.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertTrue(Supporter.PATH_DIR_SAVES.endsWith("/tormedex.chinhsuaanhdep/saves/"));
        // The toast text ends in a space, so the expected string must keep it.
        assertEquals("Not Connect Internet ", ShadowToast.getTextOfLatestToast());
        // The more-apps tile stays visible even when nothing could be fetched.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.moreLinnelayout).getVisibility());

        activity.findViewById(R.id.photocollage_Linearlayout).performClick();
        assertEquals(PhotoSelect_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.mystudio).performClick();
        assertEquals(MyStudioActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksForRatingAndNoFinishes() {
        activity.onBackPressed();
        // The back press must open a dialog with this message; its negative button is then tapped.
        AlertDialog dialog = CollageTestBase.dialog("Do you want to ratings app !");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs whatever the click posted before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Answering no still finishes the screen, but the store page is not opened.
        assertNotEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void ratingYesOpensTheAppsStorePageAndFinishes() {
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=tormedex.chinhsuaanhdep", store.getDataString());
        assertTrue(activity.isFinishing());
    }
}

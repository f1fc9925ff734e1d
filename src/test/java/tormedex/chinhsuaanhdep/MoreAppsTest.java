/*
 * Checks the more-apps catalogue that the home screen fetches. A MoreAppsServer serves a folder's
 * catalogue, and the home screen loads it off the main thread. MainLooper.runUntil then waits
 * until the grid's adapter is set. Results land in two static lists in Supporter, which outlive
 * any one activity, so each test empties them first and stops its server afterwards. Cases cover
 * which apps the home grid shows, the store links, a repeat visit, no network, and a broken or
 * absent catalogue.
 */
package tormedex.chinhsuaanhdep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.MoreAppsServer;
import it.sephiroth.android.library.widget.HListView;
import tormedex.chinhsuaanhdep.extend.InfoMoreapp;
import tormedex.chinhsuaanhdep.extend.Supporter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    /**
     * Folder for hand-written catalogues, deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Server of the current test; startHome replaces it, and stopServer stops the last one
     * started.
     */
    private MoreAppsServer server;

    @Before
    public void emptyLists() {
        // Both lists are static, so without clearing, apps from an earlier test would carry into
        // this one.
        Supporter.infoMoreappArrayList.clear();
        Supporter.infoMoreappArrayListHome.clear();
    }

    @After
    public void stopServer() {
        // Null when a test never started a server.
        if (server != null)
            server.stop();
    }

    private Menu_Activity startHome(File catalogueFolder) throws Exception {
        server = MoreAppsServer.start(catalogueFolder);
        return visitHome();
    }

    private static Menu_Activity visitHome() throws Exception {
        Menu_Activity home = Robolectric.buildActivity(Menu_Activity.class).setup().get();
        GridView grid = home.findViewById(R.id.hListview);
        // Waits at most ten seconds for the adapter; if it never comes, the test goes on and its
        // own checks fail.
        MainLooper.runUntil(() -> grid.getAdapter() != null);
        return home;
    }

    /**
     * Keeps list order, so assertions check order as well as content.
     */
    private static List<String> names(List<InfoMoreapp> apps) {
        List<String> names = new ArrayList<>();
        for (InfoMoreapp app : apps)
            names.add(app.getNameapp());
        return names;
    }

    @Test
    public void homeGridShowsNotInstalledAppsBesideEntryZeroAndOpensTheirStorePages() throws Exception {
        // Registers a package as installed on the device before Home loads the catalogue.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.rosedraw";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        Menu_Activity home = startHome(new File("stubs/host-data/moreapps"));

        // The full list keeps all three catalogue apps in order.
        assertEquals(List.of("Sky Notes", "Leaf Timer", "Sun Music"), names(Supporter.infoMoreappArrayList));
        GridView grid = home.findViewById(R.id.hListview);
        // The grid holds two of the three, because entry zero, Sky Notes, is left out and belongs
        // to the more-apps tile instead.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Leaf Timer", ((TextView) grid.getAdapter().getView(0, null, grid)
                .findViewById(R.id.item_moreapp_name)).getText().toString());
        assertEquals("http://moreapps-host.example/icons/sun_music.png",
                ((InfoMoreapp) grid.getAdapter().getItem(1)).getUrlimage());

        // Position 1 is Sun Music, so its store page is opened, keyed by its package rather than
        // its name.
        grid.performItemClick(null, 1, 1);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.sunmusic", store.getDataString());

        // The more-apps tile opens entry zero of the full list.
        home.findViewById(R.id.moreLinnelayout).performClick();
        assertEquals("market://details?id=com.example.skynotes", shadowOf(home).getNextStartedActivity().getDataString());

        // A second visit to Home fetches the list again and keeps each app once.
        visitHome();
        // After the second fetch the lists still hold three and two entries, not six and four.
        assertEquals(List.of("Sky Notes", "Leaf Timer", "Sun Music"), names(Supporter.infoMoreappArrayList));
        assertEquals(List.of("Leaf Timer", "Sun Music"), names(Supporter.infoMoreappArrayListHome));

        // The saved-image screen shows the full list in its strip.
        Activity_SaveImage saved = Robolectric.buildActivity(Activity_SaveImage.class).setup().get();
        HListView strip = saved.findViewById(R.id.moreApp_HlistView);
        // The strip's first child holds one view per app of the full list, three here.
        assertEquals(3, ((ViewGroup) strip.getChildAt(0)).getChildCount());
    }

    @Test
    public void withoutNetworkNothingIsFetched() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Menu_Activity home = startHome(new File("stubs/host-data/moreapps"));

        assertEquals("Not Connect Internet ", ShadowToast.getTextOfLatestToast());
        // The adapter is never set when no fetch runs.
        assertNull(((GridView) home.findViewById(R.id.hListview)).getAdapter());
        assertTrue(Supporter.infoMoreappArrayList.isEmpty());
    }

    @Test
    public void malformedOrMissingAnswerLeavesTheListsAsTheyWere() throws Exception {
        // A pre-existing entry shows whether a failed fetch clears or replaces the lists.
        InfoMoreapp kept = new InfoMoreapp("Kept", "http://moreapps-host.example/icons/kept.png", "com.example.kept");
        Supporter.infoMoreappArrayList.add(kept);
        // Truncated JSON, so parsing the answer fails.
        Files.writeString(folder.newFile("catalogue.json").toPath(), "{\"kenhs\": [ not json");
        startHome(folder.getRoot());
        assertEquals(List.of(kept), Supporter.infoMoreappArrayList);
        assertTrue(Supporter.infoMoreappArrayListHome.isEmpty());
        // Stopped before a second server is started on a fresh folder.
        server.stop();

        // An empty folder has no catalogue to serve, yet the adapter is still set and the kept
        // entry stays the only one.
        Menu_Activity home = startHome(folder.newFolder("empty"));
        assertNotNull(((GridView) home.findViewById(R.id.hListview)).getAdapter());
        assertEquals(List.of(kept), Supporter.infoMoreappArrayList);
    }
}

/*
 * Checks the dashboard's forceUpdate against a store page served from an edited copy of the server
 * data, with the store URL passed in through the cmis.store.url system property.
 */
package in.up.cmis.cmis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.CmisServer;

/** Job 8: the dashboard's update check reads the store page of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private CmisServer server;

    @After
    public void tearDown() {
        server.stop();
        // Cleared so the property set in checkAgainst does not reach other tests.
        System.clearProperty("cmis.store.url");
    }

    /** Serves the store page with that version, runs forceUpdate to its end and returns the dialog it shows. */
    private android.app.AlertDialog checkAgainst(String storeVersion) throws Exception {
        Path data = Files.createTempFile("cmis-data", ".json");
        Files.writeString(data, Files.readString(Paths.get("stubs/server/cmis-data.json"))
                .replace("\"in.up.cmis.cmis\": \"4.0.4\"", "\"in.up.cmis.cmis\": \"" + storeVersion + "\""));
        server = AppServer.start(data.toString());
        System.setProperty("cmis.store.url", "http://127.0.0.1:" + server.port() + "/store/apps/details?id=");
        // AsyncTask work runs at once on the calling thread, and the idle below delivers its
        // main-thread result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.buildActivity(DashboardActivity.class).setup().get().forceUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerStoreVersionShowsTheUpdateDialog() throws Exception {
        // 4.0.10 is newer than 4.0.4 only when the parts compare as numbers; as plain strings it
        // would sort lower.
        assertEquals("A new version 4.0.10 is available. Please update the app.",
                shadowOf(checkAgainst("4.0.10")).getMessage().toString());
    }

    @Test
    public void sameStoreVersionShowsNoDialog() throws Exception {
        assertNull(checkAgainst("4.0.4"));
    }
}

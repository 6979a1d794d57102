package in.up.cmis.cmis;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import in.up.cmis.cmis.util.Applink;
import in.up.cmis.cmis.util.PreferenceConnector;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.CmisServer;

/** The server stand-in with the app pointed at it, and a loop that lets the app's requests and threads finish. */
final class AppServer {

    private AppServer() {
    }

    static CmisServer start() throws Exception {
        return start("stubs/server/cmis-data.json");
    }

    static CmisServer start(String dataFile) throws Exception {
        CmisServer server = CmisServer.start(0, Paths.get(dataFile));
        Applink.App_Url = "http://127.0.0.1:" + server.port() + "/";
        return server;
    }

    /** Runs the main looper until done holds: Volley and the app's parser threads post back to it. */
    static void until(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Logs in through the real login screen, as a user does, and waits for the token it stores. */
    static void logIn(String user, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        until(() -> !PreferenceConnector.readString(login, "token", "token").equals("token"));
    }
}

package in.up.cmis.cmis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.content.FileProvider;

import com.sun.net.httpserver.HttpServer;

import in.up.cmis.cmis.util.Applink;
import in.up.cmis.cmis.util.PreferenceConnector;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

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

    /** The server stand-in on its data with each text edits[i] replaced by edits[i + 1]. */
    static CmisServer startEdited(String... edits) throws Exception {
        String data = Files.readString(Paths.get("stubs/server/cmis-data.json"));
        for (int i = 0; i < edits.length; i += 2) {
            data = data.replace(edits[i], edits[i + 1]);
        }
        Path file = Files.createTempFile("cmis-data", ".json");
        Files.writeString(file, data);
        return start(file.toString());
    }

    /** A server that answers HTTP 200 with these bodies, one a request in order, with the app pointed at it. */
    static HttpServer replying(String... replies) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AtomicInteger served = new AtomicInteger();
        server.createContext("/", ex -> {
            byte[] body = replies[served.getAndIncrement()].getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        Applink.App_Url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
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

    /** Opens the picker the screen just started, as the app does, taps the row and hands its answer back. */
    static Activity pick(Activity screen, int row) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        while (started.requestCode < 0) {
            started = shadowOf(screen).getNextStartedActivityForResult();
        }
        Activity picker = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                .asSubclass(Activity.class), started.intent).setup().get();
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() > row);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        shadowOf(screen).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    /** A finger down and up on the view: the screens open their pickers and save on the up event. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The camera app: the screen's photo button starts it, it writes a side x side JPEG to EXTRA_OUTPUT, answers OK. */
    static void camera(Activity screen, View button, int side) throws Exception {
        clearFileProviderRoots();
        tap(button);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }

    /** What the user grants the entry screens: location, camera and storage. */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** FileProvider keeps its roots in a static map across tests, while each test has its own files directory. */
    private static void clearFileProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** A photo tap on a screen that lacks permissions, and the system's answers: all denied, then all granted. */
    static void denyThenGrant(Activity screen, View button) throws Exception {
        clearFileProviderRoots();
        shadowOf(screen.getApplication()).clearNextStartedActivities();
        tap(button);
        shadowOf(Looper.getMainLooper()).idle();
        // the tap started the system's permission request, and no camera
        assertEquals(101, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.CAMERA));
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(101, asked, denied);
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        shadowOf(screen.getApplication()).grantPermissions(asked);
        screen.onRequestPermissionsResult(101, asked, new int[asked.length]);
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

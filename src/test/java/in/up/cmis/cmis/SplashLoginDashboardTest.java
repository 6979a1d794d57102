/*
 * Runs the splash, login and dashboard screens against the test server and reads back what they
 * store through PreferenceConnector. splashOpens times the splash's delayed launch, loginDialog
 * types credentials and waits for the resulting dialog, and started idles the main looper before
 * reading the next started activity. The login tests check each refusal message, that a failed
 * login stores no token, and what a good login stores; the dashboard test checks the shown user,
 * the two entry buttons and logout.
 */
package in.up.cmis.cmis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import in.up.cmis.cmis.util.PreferenceConnector;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.CmisServer;

/** Jobs 1 to 3: the splash, the login against the server stand-in, the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class SplashLoginDashboardTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private CmisServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String pref(String key) {
        // A null default makes a missing key read as null, which the successful login test waits
        // on for its token.
        return PreferenceConnector.readString(app, key, null);
    }

    private static String started(Activity from) {
        // Idling first lets a posted start of the next screen run before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** The splash stores the native-lib api key and, 3 s later, opens the screen the stored login calls for. */
    private String splashOpens() {
        // Earlier started activities are cleared so the result can only come from this splash.
        shadowOf(app).clearNextStartedActivities();
        Activity splash = Robolectric.buildActivity(SpleshScreen.class).setup().get();
        // The expected key is the CMIS_API_KEY environment variable, with an empty default when it
        // is unset.
        assertEquals(System.getenv().getOrDefault("CMIS_API_KEY", ""), pref("api_key"));
        // At 2900 ms nothing has started yet; 100 ms more reaches 3000 ms, by which time the next
        // screen must have started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return started(splash);
    }

    @Test
    public void splashOpensLoginBeforeALoginAndDashboardAfterOne() throws Exception {
        assertEquals(LoginActivity.class.getName(), splashOpens());
        // logIn stores a session, which turns the same splash toward the dashboard.
        AppServer.logIn("officer1", "Officer@123");
        assertEquals(DashboardActivity.class.getName(), splashOpens());
    }

    /** Types the user name and password, taps login and waits for the next dialog; returns its message. */
    private static String loginDialog(LoginActivity login, String user, String password) throws Exception {
        // The previous dialog is remembered and ProgressDialog is skipped, so only the new answer
        // dialog ends the wait.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        type(login, user, password);
        AppServer.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void type(LoginActivity login, String user, String password) {
        // Pending main-looper work runs first, so a previous click's follow-up finishes before the
        // fields change.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.input_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void loginRefusesEmptyFieldsWrongPasswordLockedUnknownUserAndServerFailure() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Empty fields are caught with a toast and no dialog, so these use type rather than
        // loginDialog.
        type(login, "", "x");
        assertEquals("Please enter user name", ShadowToast.getTextOfLatestToast());
        type(login, "officer1", "");
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        assertEquals("User Id or Password does not match.", loginDialog(login, "officer1", "Officer@124"));
        assertEquals("Your account is locked. Please contact your administrator", loginDialog(login, "locked1", "Locked@123"));
        assertEquals("Wrong user id.", loginDialog(login, "nobody", "Officer@123"));
        String failure = "Something went wrong please try after some time.";
        // A copy of the server data in which every "isdsc" key becomes "dsc", so the server still
        // answers but without that key.
        Path broken = Files.createTempFile("cmis-data", ".json");
        Files.writeString(broken, Files.readString(Paths.get("stubs/server/cmis-data.json")).replace("\"isdsc\"", "\"dsc\""));
        // First failure: the server is stopped; second: it answers from the altered data. Both
        // must give the same generic message.
        server.stop();
        assertEquals(failure, loginDialog(login, "officer1", "Officer@123"));
        server = AppServer.start(broken.toString());
        assertEquals(failure, loginDialog(login, "officer1", "Officer@123"));
        // readString returns the default "token" only when nothing is stored, so neither failed
        // login left a token.
        assertEquals("token", PreferenceConnector.readString(login, "token", "token"));
    }

    @Test
    public void rightLoginAfterARefusedOneStoresThatUserAndOpensDashboard() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The refused locked1 login comes first, so the checks below show its details do not
        // linger into the successful one.
        loginDialog(login, "locked1", "Locked@123");
        type(login, "officer1", "Officer@123");
        // The token appears once the login reply is handled, after which the dashboard must be the
        // screen started.
        AppServer.until(() -> pref("token") != null);
        assertEquals(DashboardActivity.class.getName(), started(login));
        assertEquals("रमेश कुमार", pref("name"));
        assertEquals("5001", pref("userId"));
        assertEquals("12", pref("departmentId"));
        assertEquals("लोक निर्माण विभाग", pref("departmentName"));
        assertEquals("अधिशासी अभियंता", pref("postName"));
        assertEquals("no", pref("after_login"));
    }

    @Test
    public void aUserNameWithAPlusSignLogsIn() throws Exception {
        server.stop();
        // The server data is edited so officer1's user name becomes officer+1; the userId 5001
        // check shows the plus sign reached the server unchanged.
        server = AppServer.startEdited("\"username\": \"officer1\"", "\"username\": \"officer+1\"");
        AppServer.logIn("officer+1", "Officer@123");
        assertEquals("5001", pref("userId"));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsTheUserOpensBothEntriesAndLogsOut() throws Exception {
        AppServer.logIn("officer1", "Officer@123");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertEquals("रमेश कुमार", text(dashboard, R.id.tvName));
        assertEquals("अधिशासी अभियंता", text(dashboard, R.id.tvPost));
        assertEquals("लोक निर्माण विभाग", text(dashboard, R.id.tvDepartment));
        dashboard.findViewById(R.id.btnYojanaEntry).performClick();
        assertEquals(ProgressEntryActivity.class.getName(), started(dashboard));
        dashboard.findViewById(R.id.btnPhotoEntry).performClick();
        assertEquals(YojanaPhotoEntry.class.getName(), started(dashboard));
        // After logout each key reads back as its own name rather than the null default, so logout
        // writes the key name as the value instead of removing the key.
        dashboard.findViewById(R.id.btnLogout).performClick();
        assertEquals(LoginActivity.class.getName(), started(dashboard));
        assertEquals("after_login", pref("after_login"));
        assertEquals("token", pref("token"));
        assertEquals("name", pref("name"));

        // A second login as another user must change the name and department shown on a newly
        // built dashboard.
        AppServer.logIn("cmoffice", "Cmo@2024");
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertEquals("सुनीता वर्मा", text(dashboard, R.id.tvName));
        assertEquals("मुख्यमंत्री कार्यालय", text(dashboard, R.id.tvDepartment));
    }
}

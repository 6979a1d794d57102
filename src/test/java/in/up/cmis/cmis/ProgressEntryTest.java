/*
 * Drives the progress entry screen as officer1 against the test server: picking department, scheme
 * and activity loads the stored record into the form, and each tap on the save button yields one
 * dialog whose message the tests compare. The helpers all act on the screen field, which open
 * replaces, so pick, click and saveAnswer work on the screen opened last. The first test walks the
 * validation messages in order, adds three camera photos, checks the photo viewer, saves, and
 * reopens to see the saved values; the others cover the permission flow and three failing saves.
 */
package in.up.cmis.cmis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import in.up.cmis.cmis.util.PreferenceConnector;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.CmisServer;

@RunWith(RobolectricTestRunner.class)
public class ProgressEntryTest {

    private CmisServer server;
    private ProgressEntryActivity screen;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        AppServer.logIn("officer1", "Officer@123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String saveAnswer() throws Exception {
        // The previous dialog is kept so the wait ends only on a new one; ProgressDialog extends
        // AlertDialog, so the spinner shown during the request is skipped as well.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        AppServer.tap(screen.btnYojanaEntry);
        AppServer.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private void open() {
        // Permissions are granted before the screen is built, so photo taps skip the permission
        // request that the permission test goes through.
        AppServer.grantPermissions();
        screen = Robolectric.buildActivity(ProgressEntryActivity.class).setup().get();
    }

    private void pick(View opener, int row) throws Exception {
        AppServer.tap(opener);
        // AppServer.pick chooses the given row in the picker the tap opened, so the row index
        // counts within that picker's list.
        AppServer.pick(screen, row);
    }

    private void click(int view) {
        shadowOf(Looper.getMainLooper()).idle(); // the click debouncer lets the next click through
        screen.findViewById(view).performClick();
    }

    @Test
    public void entryWithPhotosIsValidatedSavedAndViewed() throws Exception {
        open();
        // Nothing is picked yet, so the first message is about the missing pick; each fix below
        // moves the answer on to the next unmet check.
        assertEquals("कृपया योजना का चयन करें |", saveAnswer());
        pick(screen.llDepartment, 0);
        pick(screen.llYojan, 0);
        assertEquals("कृपया एक्टिविटी का चयन करें |", saveAnswer());
        pick(screen.llActivity, 0);
        // the activity's stored record fills the form
        AppServer.until(() -> screen.etProgress.getText().toString().equals("80"));
        assertEquals("75 प्रतिशत", screen.tvProgressPer.getText().toString());
        assertEquals("12 कूप", screen.tvTarget.getText().toString());
        screen.etProgress.setText("");
        assertEquals("कृपया गत मास तक भौतिक प्रगति का विवरण दर्ज करें |", saveAnswer());
        // 101 is one past the allowed maximum of 100, while 90 passes that check and stops at the
        // missing percentage pick.
        screen.etProgress.setText("101");
        assertEquals("गत मास तक भौतिक प्रगति 100 से ज्यादा नहीं होनी चाहिए  |", saveAnswer());
        screen.etProgress.setText("90");
        assertEquals("कृपया भौतिक प्रगति का प्रतिशत चयन करें |", saveAnswer());
        // Row 3 is the last of the percentage picker's four rows, and its text replaces the loaded
        // 75 value.
        pick(screen.llProgressPer, 3);
        assertEquals("100 प्रतिशत", screen.tvProgressPer.getText().toString());

        int[] views = {R.id.imgPic1, R.id.imgPic2, R.id.imgPic3};
        for (int i = 0; i < 3; i++) {
            // Each photo gets a different width, 20, 21 and 22, so the width read back shows which
            // photo landed in which view.
            AppServer.camera(screen, screen.findViewById(views[i]), 20 + i);
            ImageView shown = screen.findViewById(views[i]);
            assertEquals(20 + i, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        }
        // the viewer: one page per photo, each under the number of its own view
        click(R.id.tvViewImages);
        AppServer.until(() -> screen.getSupportFragmentManager().findFragmentByTag("fragment_alert") != null);
        DialogFragment viewer = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        AppServer.until(() -> viewer.getView() != null);
        ViewPager pager = (ViewPager) viewer.getView();
        assertEquals(3, pager.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            // instantiateItem is given a throwaway FrameLayout as container; each page's label
            // must number it from 1, not 0.
            LinearLayout page = (LinearLayout) pager.getAdapter().instantiateItem(new FrameLayout(screen), i);
            assertEquals("फोटो " + (i + 1), ((TextView) page.findViewById(R.id.txtPhotoName)).getText().toString());
        }
        viewer.dismiss();

        // the progress may also be described in words
        screen.etProgress.setText("नींव के 12 कूप पूर्ण");
        screen.etKramikP.setText("12 कूप");
        screen.etDelayReason.setText("वर्षा");
        // Text progress is accepted, so the 100 limit checked above stopped only the numeric
        // entry.
        assertEquals("एक्टिविटी संशोधन सफलतापूर्वक सुरक्षति हो गया हैं", saveAnswer());
        // The negative button of the success dialog closes the screen once the main looper has
        // run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // the activity picked again shows what was saved
        open();
        pick(screen.llDepartment, 0);
        pick(screen.llYojan, 0);
        pick(screen.llActivity, 0);
        // The wait ends only when the saved text, not the earlier 80, is loaded for the same
        // activity.
        AppServer.until(() -> screen.etProgress.getText().toString().equals("नींव के 12 कूप पूर्ण"));
        assertEquals("12 कूप|वर्षा", screen.etKramikP.getText() + "|" + screen.etDelayReason.getText());
    }

    @Test
    public void aPhotoTapAsksForMissingPermissionsAndTheCameraWaitsForAllOfThem() throws Exception {
        // Built without grantPermissions, so the photo tap must ask for permissions first.
        screen = Robolectric.buildActivity(ProgressEntryActivity.class).setup().get();
        AppServer.denyThenGrant(screen, screen.findViewById(R.id.imgPic1));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void refusedOrUnreadableSaveShowsFailure() throws Exception {
        // An expired token makes the first save come back as 401.
        PreferenceConnector.writeString(RuntimeEnvironment.getApplication(), "token", "expired");
        open();
        pick(screen.llDepartment, 0);
        pick(screen.llYojan, 0);
        pick(screen.llActivity, 0);
        AppServer.until(() -> screen.etProgress.getText().length() > 0);
        // A percentage is picked so validation passes and the save reaches the server.
        pick(screen.llProgressPer, 0);
        String failure = "एक्टिविटी संशोधन सुरक्षति नहीं हो पाया हैं, कृपया पुनः प्रयास करें |";
        assertEquals(failure, saveAnswer()); // 401
        // A second server gives the two answers marked below in turn; the finally stops it even
        // when an assertion fails.
        HttpServer html = AppServer.replying("{\"errorCode\":400}", "<html></html>");
        try {
            assertEquals(failure, saveAnswer()); // 200, refused in the body
            assertEquals(failure, saveAnswer()); // 200, not JSON
        } finally {
            html.stop(0);
        }
    }
}

/*
 * Drives YojanaPhotoEntry end to end under Robolectric against a local CmisServer loaded from JSON
 * data, after a real login. open picks a department and a scheme through the real pickers and
 * waits for the record to load. save taps submit, waits for the progress dialog to go and returns
 * the final alert's message. The tests cover loading a stored record, validation messages in
 * order, failed replies, null fields in the record, camera permissions with the GPS prompt, and
 * the photo viewer.
 */
package in.up.cmis.cmis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.CmisServer;

/** Photo entry (YojanaPhotoEntry) against the server stand-in, and its photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEntryTest {
    /**
     * The message the final dialog shows after a successful save; tests compare save's result with
     * it.
     */
    private static final String SAVED = "परियोजना का संशोधन सफलतापूर्वक सुरक्षति हो गया हैं";
    /**
     * Every test starts its own server, some on edited data, and stop shuts it down afterwards.
     */
    private CmisServer server;

    @Before
    public void grant() {
        // Grants location, camera and storage before each test, so screens open without prompts;
        // the permission test then revokes camera itself.
        AppServer.grantPermissions();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The screen with a department and its scheme at row picked through the real pickers, record loaded. */
    private static YojanaPhotoEntry open(Intent intent, int row) throws Exception {
        YojanaPhotoEntry s = Robolectric.buildActivity(YojanaPhotoEntry.class, intent).setup().get();
        // The department is always row 0 and only the scheme row varies; the wait on pd lets the
        // record's request finish before the test reads fields.
        AppServer.tap(s.llDepartment);
        AppServer.pick(s, 0);
        AppServer.tap(s.llYojan);
        AppServer.pick(s, row);
        AppServer.until(() -> !s.pd.isShowing());
        return s;
    }

    /** Taps save and returns the message of the dialog it ends in. */
    private static String save(YojanaPhotoEntry s) throws Exception {
        AppServer.tap(s.btnYojanaEntry);
        // The null check ends the wait at once when no progress dialog was ever created.
        AppServer.until(() -> s.pd == null || !s.pd.isShowing());
        // Takes the latest alert shown anywhere, so it reads whichever dialog the save ended in.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Puts a | after every text, so one assertEquals covers many fields and a failure shows which
     * one differs.
     */
    private static String texts(TextView... views) {
        StringBuilder b = new StringBuilder();
        for (TextView v : views) {
            b.append(v.getText()).append('|');
        }
        return b.toString();
    }

    @Test
    public void storedRecordFillsTheFormAndASaveShowsOnReload() throws Exception {
        server = AppServer.start();
        AppServer.logIn("officer1", "Officer@123");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.btnPhotoEntry).performClick();
        YojanaPhotoEntry s = open(shadowOf(dashboard).getNextStartedActivity(), 0);
        // Scheme row 0's stored record fills every field, with amounts shown to two decimals.
        assertEquals("गोमती नदी पर सेतु निर्माण|लोक निर्माण विभाग|2019-20|1250.50|900.00|850.25|1300.00|10-08-2022|15-11-2023|कार्य प्रगति पर|",
                texts(s.tvYojanaName, s.tvKardaiVibhag, s.tvApproveYear, s.tvYojanaCost, s.etAwmuktAmount, s.etKramikAmount,
                        s.etLagat, s.tvLagatDate, s.tvUcDate, s.tvKriyasheel));
        assertTrue(s.cbUc.isChecked() && s.cbAnumodit.isChecked() && !s.cbLambit.isChecked());
        // Extra decimals are cut, not rounded: 950.257 shows as 950.25 and 850.333 as 850.33.
        s.etAwmuktAmount.setText("950.257");
        s.etKramikAmount.setText("850.333");
        assertEquals("950.25|850.33|", texts(s.etAwmuktAmount, s.etKramikAmount));
        // The pending box is checked, then level row 1 and delay reason row 0 are picked through
        // their pickers.
        s.cbLambit.performClick();
        AppServer.tap(s.llLambitLevel);
        AppServer.pick(s, 1);
        AppServer.tap(s.llDelayReason);
        AppServer.pick(s, 0);
        TextView[] dates = {s.etLambitDate, s.tvUcDate, s.tvLagatDate, s.tvYojanaCompleteDate};
        // Each date field opens a DatePickerDialog. Month 0 is January, so date i becomes
        // 0i+1-01-2024 in dd-MM-yyyy, from 01-01-2024 to 04-01-2024.
        for (int i = 0; i < dates.length; i++) {
            AppServer.tap(dates[i]);
            DatePickerDialog picker = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
            picker.updateDate(2024, 0, i + 1);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("01-01-2024|02-01-2024|03-01-2024|04-01-2024|", texts(dates));
        View[] buttons = {s.btnPhoto1, s.btnPhoto2, s.btnPhot3, s.btnPhoto4, s.btnPhoto5, s.btnPhoto6};
        ImageView[] views = {s.ivPhoto1, s.ivPhot2, s.ivPhoto3, s.ivPhoto4, s.ivPhoto5, s.ivPhoto6};
        // Photo i is a square JPEG of side i + 1 pixels, so each ImageView's bitmap width tells
        // the six slots apart.
        for (int i = 0; i < 6; i++) {
            AppServer.camera(s, buttons[i], i + 1);
            assertEquals(i + 1, ((BitmapDrawable) views[i].getDrawable()).getBitmap().getWidth());
        }
        // Clicks toggle: UC, loaded checked, becomes unchecked, and completion becomes checked,
        // which the reload confirms.
        s.cbUc.performClick();
        s.cbYojanaComplete.performClick();
        assertEquals(SAVED, save(s));
        // OK opens a fresh screen; picking the scheme again shows what was saved
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen started after the dialog is opened through the same pickers, so the record is
        // fetched again from the server.
        Intent fresh = shadowOf(s).getNextStartedActivity();
        assertEquals(YojanaPhotoEntry.class.getName(), fresh.getComponent().getClassName());
        YojanaPhotoEntry again = open(fresh, 0);
        // The reload shows the typed amounts, the four picked dates, the level picked at row 1 and
        // a status text other than the one first loaded.
        String saved = "950.25|850.33|1300.00|01-01-2024|शासन स्तर पर|02-01-2024|03-01-2024|04-01-2024|हस्तांतरित और लोकार्पण पूर्ण|";
        assertEquals(saved, texts(again.etAwmuktAmount, again.etKramikAmount, again.etLagat, again.etLambitDate,
                again.tvLambitLevel, again.tvUcDate, again.tvLagatDate, again.tvYojanaCompleteDate, again.tvKriyasheel));
        assertTrue(again.cbLambit.isChecked() && !again.cbAnumodit.isChecked() && !again.cbUc.isChecked()
                && again.cbYojanaComplete.isChecked());
        // saved again as loaded (no level picked), the pending level stays the one stored
        AppServer.camera(again, again.btnPhoto1, 1);
        AppServer.camera(again, again.btnPhoto2, 1);
        AppServer.camera(again, again.btnPhot3, 1);
        assertEquals(SAVED, save(again));
        // A third load must still show the level stored by the first save.
        assertEquals("शासन स्तर पर", open(new Intent(), 0).tvLambitLevel.getText().toString());
    }

    @Test
    public void eachCheckShowsItsMessageAndARefusedOrUnreadableReplyTheFailure() throws Exception {
        server = AppServer.start();
        AppServer.logIn("officer1", "Officer@123");
        YojanaPhotoEntry s = Robolectric.buildActivity(YojanaPhotoEntry.class).setup().get();
        // With nothing picked, the scheme check fails first. Each later save shows the next unmet
        // check, so the assertions follow the order the screen validates in.
        assertEquals("कृपया परियोजना का चयन करें |", save(s));
        // Scheme row 1 loads a record whose pending state makes the level the next check to fail.
        s = open(new Intent(), 1);
        assertEquals("कृपया लंबित स्तर का चयन करें |", save(s));
        AppServer.tap(s.llLambitLevel);
        AppServer.pick(s, 0);
        assertEquals("पुनरीक्षित लागत कब से लंबित है कृपया दिनांक दर्ज करें |", save(s));
        s.cbAnumodit.performClick();
        assertEquals("कृपया पुनरीक्षित अनुमोदित दिनांक दर्ज करें |", save(s));
        s.tvLagatDate.setText("05-01-2024");
        View[] buttons = {s.btnPhoto1, s.btnPhoto2, s.btnPhot3};
        // Missing photos are reported one at a time: photo 1 before any capture, then 2, then 3.
        // Three photos pass the photo check.
        for (int i = 0; i < 3; i++) {
            assertEquals("कृपया फोटो " + (i + 1) + " चुनें |", save(s));
            AppServer.camera(s, buttons[i], 1);
        }
        // Expended 2 above released 1 is refused; setting both to 1 moves on to the next check.
        s.etAwmuktAmount.setText("1");
        s.etKramikAmount.setText("2");
        assertEquals("क्रमिक व्यय धनराशि, कुल अवमुक्त धनराशि से अधिक नहीं हो सकती है|", save(s));
        s.etKramikAmount.setText("1");
        assertEquals("कृपया क्रियाशील होने की स्थिति दर्ज करें |", save(s));
        AppServer.tap(s.llDelayReason);
        // Picking delay reason row 3 clears the check shown just before, so the next saves reach
        // the network.
        AppServer.pick(s, 3);
        // a server that refuses the entry, then one whose reply is not JSON
        HttpServer bad = AppServer.replying("{\"errorCode\":400}", "<html>");
        String failure = "एक्टिविटी संशोधन सुरक्षति नहीं हो पाया हैं, कृपया पुनः प्रयास करें |";
        assertEquals(failure, save(s));
        assertEquals(failure, save(s));
        // App_Url is left pointing at the closed port, so the third save cannot connect.
        bad.stop(0);
        // no server at all: the same message, and submit stays for a retry
        assertEquals(failure, save(s));
        assertEquals(View.VISIBLE, s.btnYojanaEntry.getVisibility());
    }

    @Test
    public void aRecordWithoutAmountsAndDatesIsSavedWithoutTheTextNull() throws Exception {
        // Each pair swaps an exact text of the data file for JSON null. The search text must match
        // the file's spacing exactly, or the data stays unchanged.
        server = AppServer.startEdited("\"totalreleasedcost\": \"900.00\", \"totalexpendedcost\": \"850.25\"",
                "\"totalreleasedcost\": null, \"totalexpendedcost\": null", "\"revisedlambitdate\": \"\"", "\"revisedlambitdate\": null",
                "\"revisedlambitlevel\": \"0\"", "\"revisedlambitlevel\": null");
        AppServer.logIn("officer1", "Officer@123");
        YojanaPhotoEntry s = open(new Intent(), 0);
        // The null amounts and date reach the form as the literal text null.
        assertEquals("null|null|null|", texts(s.etAwmuktAmount, s.etKramikAmount, s.etLambitDate));
        AppServer.camera(s, s.btnPhoto1, 1);
        AppServer.camera(s, s.btnPhoto2, 1);
        AppServer.camera(s, s.btnPhot3, 1);
        assertEquals(SAVED, save(s));
        YojanaPhotoEntry again = open(new Intent(), 0);
        // After the save the reload shows 0.00 and an empty date, so the word null was not stored
        // as data.
        assertEquals("0.00|0.00||", texts(again.etAwmuktAmount, again.etKramikAmount, again.etLambitDate));
        // a pending revision with no level in the record asks for one
        assertEquals("कृपया लंबित स्तर का चयन करें |", save(open(new Intent(), 1)));
    }

    @Test
    public void theCameraWaitsForEveryPermissionAndTheGpsQuestionForAnAnswer() throws Exception {
        server = AppServer.start();
        AppServer.logIn("officer1", "Officer@123");
        // Camera is revoked after the grant in grant, leaving the screen one permission short so
        // it must ask.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        YojanaPhotoEntry s = Robolectric.buildActivity(YojanaPhotoEntry.class).setup().get();
        // denyThenGrant checks that no camera starts while permissions are denied; only after the
        // grant may the capture intent appear.
        AppServer.denyThenGrant(s, s.btnPhoto1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(s).getNextStartedActivityForResult().intent.getAction());
        // with GPS off the screen asks to turn it on, and back does not take the question away
        shadowOf(s.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // GPS is turned off before a second screen is built, and that screen's start-up shows the
        // question.
        Robolectric.buildActivity(YojanaPhotoEntry.class).setup();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        // Back is sent to the dialog itself; it must still be showing afterwards, so back cannot
        // dismiss it.
        question.onBackPressed();
        assertTrue(question.isShowing());
    }

    @Test
    public void viewerShowsOnePagePerPhotoTaken() throws Exception {
        server = AppServer.start();
        AppServer.logIn("officer1", "Officer@123");
        YojanaPhotoEntry s = Robolectric.buildActivity(YojanaPhotoEntry.class).setup().get();
        // Photos of width 1 and 2 let each page's image be matched to the slot it came from.
        AppServer.camera(s, s.btnPhoto1, 1);
        AppServer.camera(s, s.btnPhoto2, 2);
        AppServer.tap(s.tvViewPhoto);
        // The viewer is added as a fragment tagged fragment_alert, and the wait lets that
        // transaction run on the main looper.
        AppServer.until(() -> s.getSupportFragmentManager().findFragmentByTag("fragment_alert") != null);
        DialogFragment viewer = (DialogFragment) s.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        ViewPager pager = viewer.requireView().findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            // Page i must carry the label numbered i + 1 and the image of width i + 1.
            View page = pager.getChildAt(i);
            assertEquals("फोटो " + (i + 1), ((TextView) page.findViewById(R.id.txtPhotoName)).getText().toString());
            assertEquals(i + 1, ((BitmapDrawable) ((ImageView) page.findViewById(R.id.imageView)).getDrawable()).getBitmap().getWidth());
        }
    }
}

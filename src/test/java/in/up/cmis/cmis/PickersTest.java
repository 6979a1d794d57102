/*
 * Opens each of the six pickers in turn from the PICKERS table, logged in as cmoffice, and checks
 * what the screen and its result intent show. build turns one table row into an Intent and an
 * unstarted ActivityController, open drives it through setup, and listed waits for the list
 * adapter and checks its row count. The tests cover filtering then picking, typing before the list
 * arrives, when the filter publishes, the toolbar back button, and a stopped server, which must
 * finish every picker with RESULT_CANCELED and a Snackbar.
 */
package in.up.cmis.cmis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.snackbar.SnackbarContentLayout;

import in.up.cmis.cmis.spinner.ActivitySpn;
import in.up.cmis.cmis.spinner.DepartmentSpn;
import in.up.cmis.cmis.spinner.DropDownSpn;
import in.up.cmis.cmis.spinner.DropDownSpn_kriyasheel;
import in.up.cmis.cmis.spinner.PercentageSpn;
import in.up.cmis.cmis.spinner.YojanaSpn;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.CmisServer;

/** The six pickers, each started with the extras its real caller sends, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /** Picker, caller's extras (requestCode, then name/value pairs), rows the server lists, id of the last row. */
    private static final Object[][] PICKERS = {
            {DepartmentSpn.class, 1, 2, "15"},
            {YojanaSpn.class, 2, 2, "102", "departmentCode", "12"},
            {ActivitySpn.class, 3, 2, "1002", "yojanaId", "101"},
            {PercentageSpn.class, 4, 4, "4"},
            {DropDownSpn.class, 5, 3, "3", "header", "लंबित स्तर", "cmdType", "rc"},
            {DropDownSpn_kriyasheel.class, 6, 7, "14", "header", "क्रियाशील होने की स्थिति", "cmdType", "lr"},
    };

    /**
     * A new server is started before each test and stopped after it.
     */
    private CmisServer server;

    @Before
    public void logIn() throws Exception {
        server = AppServer.start();
        // cmoffice has department 0, so the department picker lists every department
        AppServer.logIn("cmoffice", "Cmo@2024");
    }

    @After
    public void stop() {
        server.stop();
    }

    private static ActivityController<? extends Activity> build(Object[] p) {
        // Extras start at index 4 and come in name/value pairs, so for YojanaSpn this puts
        // requestCode 2 and departmentCode "12". Every row has an even count of entries from index
        // 4, otherwise p[i + 1] would run past the end.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), (Class<?>) p[0]).putExtra("requestCode", (int) p[1]);
        for (int i = 4; i < p.length; i += 2) {
            intent.putExtra((String) p[i], (String) p[i + 1]);
        }
        // asSubclass checks that the table's class is an Activity before Robolectric builds it;
        // the controller is returned uncreated so each caller chooses how far to drive the
        // lifecycle.
        return Robolectric.buildActivity(((Class<?>) p[0]).asSubclass(Activity.class), intent);
    }

    private static Activity open(Object[] p) {
        // setup drives create, start and resume, so the picker is visible and its list request has
        // gone out.
        return build(p).setup().get();
    }

    private static ListView listed(Activity picker, int rows) throws InterruptedException {
        // The first ListView under the decor view is taken as the picker's list; the wait is
        // needed because the adapter is set only once the server reply has been handled.
        ListView list = AppServer.find(picker.getWindow().getDecorView(), ListView.class);
        AppServer.until(() -> list.getAdapter() != null);
        assertEquals(rows, list.getAdapter().getCount());
        return list;
    }

    @Test
    public void searchNarrowsTheListAndAPickReturnsTheTappedRow() throws Exception {
        for (Object[] p : PICKERS) {
            Activity picker = open(p);
            ListView list = listed(picker, (int) p[2]);
            // Index of the last row: DepartmentSpn's 2 rows give index 1, whose id is "15" in the
            // table.
            int last = (int) p[2] - 1;
            // The row's own name text becomes the search query, so exactly that row should survive
            // the filter.
            String text = ((TextView) list.getAdapter().getView(last, null, list).findViewById(R.id.name)).getText().toString();
            AppServer.find(picker.getWindow().getDecorView(), EditText.class).setText(text);
            AppServer.until(() -> list.getAdapter().getCount() == 1);
            // the one row left is the last one: the answer must be that row, not the first of the whole list
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            // The picker class is the assertion message, so a failure names which of the six
            // broke.
            assertEquals(p[0].toString(), Activity.RESULT_OK, shadowOf(picker).getResultCode());
            assertEquals(p[0].toString(), p[3], shadowOf(picker).getResultIntent().getStringExtra("VALUE"));
            assertEquals(text, shadowOf(picker).getResultIntent().getStringExtra("MESSAGE"));
            assertTrue(picker.isFinishing());
        }
    }

    @Test
    public void typingBeforeTheListArrivesKeepsThePickerOpen() throws Exception {
        for (Object[] p : PICKERS) {
            // only created: the list is handed over on the main looper, which has not run since the request went out
            Activity picker = build(p).create().get();
            // The text goes in while the adapter is still null; listed then waits and expects the
            // full row count, so the early text neither closed the picker nor filtered the list
            // that arrived later.
            AppServer.find(picker.getWindow().getDecorView(), EditText.class).setText("x");
            listed(picker, (int) p[2]);
        }
    }

    @Test
    public void theShownListChangesOnlyWhenTheFilterIsPublished() throws Exception {
        ListView list = listed(open(PICKERS[0]), 2);
        // PICKERS[0] is DepartmentSpn, whose two rows listed has just checked.
        Filter filter = ((Filterable) list.getAdapter()).getFilter();
        // the half of filter(...) that Android runs on its filter thread (the shadow Filter runs both halves at once)
        Method filtering = filter.getClass().getMethod("performFiltering", CharSequence.class);
        // getMethod only finds public methods, so the adapter's filter must make performFiltering
        // public; setAccessible is still needed when the class declaring it is not public.
        filtering.setAccessible(true);
        filtering.invoke(filter, "सिंचाई");
        assertEquals("the list view has not been told yet", 2, list.getAdapter().getCount());
        // Here filter runs both halves, so publishing narrows the count from 2 to 1.
        filter.filter("सिंचाई");
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void backCancels() throws Exception {
        for (Object[] p : PICKERS) {
            Activity picker = open(p);
            listed(picker, (int) p[2]);
            // The first ImageButton in the toolbar is taken as its navigation button.
            AppServer.find(picker.findViewById(R.id.toolbar), ImageButton.class).performClick();
            assertTrue(p[0].toString(), picker.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
            // getResultIntent must be non-null here, so cancelling still sets a result intent,
            // just one without VALUE.
            assertNull(shadowOf(picker).getResultIntent().getStringExtra("VALUE"));
        }
    }

    @Test
    public void aServerFailureClosesThePicker() throws Exception {
        // The server is down before any picker opens, so every list request fails.
        server.stop();
        for (Object[] p : PICKERS) {
            Activity picker = open(p);
            AppServer.until(picker::isFinishing);
            assertEquals(p[0].toString(), Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
            // The adapter stays null: a failed request must not leave a half-filled list behind.
            assertNull(AppServer.find(picker.getWindow().getDecorView(), ListView.class).getAdapter());
            AppServer.until(() -> AppServer.find(picker.getWindow().getDecorView(), SnackbarContentLayout.class) != null);
            assertEquals("Something went wrong please try after some time.", AppServer.find(picker.getWindow().getDecorView(),
                    SnackbarContentLayout.class).getMessageView().getText().toString());
        }
    }
}

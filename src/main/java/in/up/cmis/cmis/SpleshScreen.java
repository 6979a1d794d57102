/*
 * Launch screen that stores the string returned by the native getBaseApi under api_key. Three
 * seconds later it opens either login or the dashboard, depending on the stored after_login value.
 * A message handler can save a logged-in user's details to the same preferences, writing no to
 * after_login so later launches skip login, and then opens the dashboard. The class also offers
 * debugger, root-file and emulator-name checks, a dialog whose OK button exits the process, and a
 * non-cancelable progress dialog that the handler dismisses.
 */
package in.up.cmis.cmis;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import in.up.cmis.cmis.model.User_Details_Model;
import in.up.cmis.cmis.util.CommonUtility;
import in.up.cmis.cmis.util.PreferenceConnector;

import java.io.File;
import java.util.ArrayList;

public class SpleshScreen extends AppCompatActivity {

    /**
     * In milliseconds, as postDelayed expects, so the redirect happens three seconds after
     * onCreate.
     */
    private static final int SPLASH_TIME_OUT = 3000;
    Context ctx;
    String pass, token;
    private ProgressDialog pd;
    /**
     * Case 1 of the handler reads the first entry, so this list must hold at least one model
     * before message 1 arrives; get(0) throws on an empty list.
     */
    private final ArrayList<User_Details_Model> user_arrayList = new ArrayList<>();

    static {
        // Runs once when the class loads, before any instance can call getBaseApi, which cannot
        // link unless this library is loaded.
        System.loadLibrary("native-lib");
    }

    public native String getBaseApi();

    public boolean isDebuggerConnected() {
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            return true;
        }
        return false;
    }

    public boolean isDeviceRooted() {
        // Only checks whether any of these four exact paths exists.
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/system/app/Superuser.apk", "/system/app/SuperSU.apk"};
        for (String path : paths) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    public boolean isEmulator() {
        String[] lst = {"google_sdk", "sdk", "android_sdk", "emulator"};
        // Both strings are lowercased and matched by substring. A model of Android SDK built for
        // x86 contains sdk and returns true, and so does any manufacturer containing emulator.
        String prop = Build.MODEL.toLowerCase();
        String prop2 = Build.MANUFACTURER.toLowerCase();
        for (String pos : lst) {
            if (prop.contains(pos) || prop2.contains(pos)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;

        setContentView(R.layout.activity_spleash_screen);

        // Written on every launch, before the delayed redirect, so the value is in preferences
        // before either next screen starts.
        PreferenceConnector.writeString(SpleshScreen.this, "api_key", getBaseApi());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Login opens while the stored after_login equals the string after_login, which is
                // also passed as the third argument. Once the handler writes no there, launches go
                // to the dashboard. finish removes the splash from the back stack in both
                // branches.
                if (PreferenceConnector.readString(SpleshScreen.this, "after_login", "after_login").equals("after_login")) {
                    Intent i = new Intent(SpleshScreen.this, LoginActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    Intent i = new Intent(SpleshScreen.this, DashboardActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        }, SPLASH_TIME_OUT);
    }

    // Handles login result codes: 1 is success, 2 to 5 show an error dialog.
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // The progress dialog is dismissed before any result is handled, including codes
            // outside 1 to 5, which otherwise do nothing.
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            switch (message.what) {
                case 1:
                    User_Details_Model model = user_arrayList.get(0);
                    String userType = model.getUserType();
                    // Only these two user types, compared ignoring case, get their details saved
                    // and the dashboard opened; any other type leaves the splash screen in place.
                    if (userType.equalsIgnoreCase("MOFFICER") || userType.equalsIgnoreCase("OFFICER")) {
                        PreferenceConnector.writeString(ctx, "email", model.getEmailId());
                        PreferenceConnector.writeString(ctx, "mobile_no", model.getMobileNo());
                        PreferenceConnector.writeString(ctx, "nodal_mobile_no", model.getNodalPost());
                        PreferenceConnector.writeString(ctx, "name", model.getName());
                        PreferenceConnector.writeString(ctx, "postId", model.getPostId());
                        PreferenceConnector.writeString(ctx, "userId", model.getUserId());
                        PreferenceConnector.writeString(ctx, "userLevel", model.getUserLevel());
                        PreferenceConnector.writeString(ctx, "userType", model.getUserType());
                        PreferenceConnector.writeString(ctx, "departmentId", model.getDepartmentId());
                        PreferenceConnector.writeString(ctx, "office_id", model.getOfficeId());
                        PreferenceConnector.writeString(ctx, "after_login", "no");
                        PreferenceConnector.writeString(ctx, "user_name", model.getUserName());
                        PreferenceConnector.writeString(ctx, "user_password", model.getInputPassword());
                        PreferenceConnector.writeString(ctx, "distictId", model.getDistictId());
                        PreferenceConnector.writeString(ctx, "token", token);
                        Intent in = new Intent(ctx, DashboardActivity.class);
                        startActivity(in);
                        finish();
                    }
                    break;
                case 2:
                    CommonUtility.CommonDialog(ctx, "", "Something went wrong please try after some time.", Boolean.TRUE);
                    break;
                case 3:
                    CommonUtility.CommonDialog(ctx, "", "User Id or Password does not match.", Boolean.TRUE);
                    break;
                case 4:
                    CommonUtility.CommonDialog(ctx, "", "Your account is locked. Please contact your administrator", Boolean.TRUE);
                    break;
                case 5:
                    CommonUtility.CommonDialog(ctx, "", "Wrong user id.", Boolean.TRUE);
                    break;
            }
            // Returning false lets Handler.handleMessage run after this callback as well.
            return false;
        }
    });

    public static void splashDialog(Context context, String title, String message, Boolean ok) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // Only nullness matters here. Boolean.FALSE still adds the button, and null leaves a
        // dialog with no button.
        if (ok != null) {
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Ends the whole process with status 0 instead of just closing the dialog.
                    System.exit(0);
                }
            });
        }
        alertDialog.show();
    }

    public void showDialog() {
        pd = new ProgressDialog(ctx);
        pd.setMessage("Please wait.....");
        pd.setCancelable(false);
        if (!pd.isShowing())
            pd.show();
    }

}

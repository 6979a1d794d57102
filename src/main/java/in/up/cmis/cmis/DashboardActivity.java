/*
 * Shows the logged-in user's name, post and department, read from stored preferences, and routes
 * three buttons through one click handler. Two buttons open the progress-entry and photo-entry
 * screens. Logout overwrites each stored session value with a fixed placeholder string and returns
 * to the login screen with the task cleared. forceUpdate reads the installed version name and
 * hands it, with this activity, to ForceUpdateAsync.
 */
package in.up.cmis.cmis;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.up.cmis.cmis.util.CmisTextView;
import in.up.cmis.cmis.util.ForceUpdateAsync;
import in.up.cmis.cmis.util.PreferenceConnector;

public class DashboardActivity extends AppCompatActivity {
    /**
     * Set in onCreate to this activity and used as the Context for every preference read and
     * write.
     */
    Context ctx;

    @BindView(R.id.tvName)
    CmisTextView tvName;
    @BindView(R.id.tvDepartment)
    CmisTextView tvDepartment;
    @BindView(R.id.tvPost)
    CmisTextView tvPost;
    @BindView(R.id.btnYojanaEntry)
    AppCompatButton btnYojanaEntry;

    @BindView(R.id.btnLogout)
    AppCompatButton btnLogout;

    @BindView(R.id.btnPhotoEntry)
    AppCompatButton btnPhotoEntry;

    public void forceUpdate(){
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Flag 0 requests no extra package details; only versionName is used from the result.
            packageInfo = packageManager.getPackageInfo(getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String currentVersion = packageInfo.versionName;
        // The version check runs through ForceUpdateAsync's execute, which receives the current
        // version string and this activity.
        new ForceUpdateAsync(currentVersion,DashboardActivity.this).execute();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = DashboardActivity.this;
        setContentView(R.layout.activity_dashboard);
        // Binding must follow setContentView, because the generated binding looks up each view in
        // the inflated layout and throws when one is missing.
        ButterKnife.bind(this);



        // The defaults for name, postName and departmentName are the same strings that logout
        // writes back for those keys.
        String name = PreferenceConnector.readString(ctx, "name", "name");
        String postName = PreferenceConnector.readString(ctx, "postName", "postName");
        String departmentName = PreferenceConnector.readString(ctx, "departmentName", "departmentName");
        String userType = PreferenceConnector.readString(ctx, "userType", "userType");
        PreferenceConnector.readString(ctx, "token", "token");


        tvName.setText(name);
        tvPost.setText(postName);
        tvDepartment.setText(departmentName);

        // This comparison is case-sensitive, unlike the case-insensitive user-type check at login.
        // For this user type, it replaces the department text set just above with a fixed Hindi
        // label.
        if (userType.equals("MOFFICER")) {
            tvDepartment.setText("मुख्यमंत्री कार्यालय");
        } else {
            tvDepartment.setText(departmentName);
        }



    }


    @OnClick({R.id.btnYojanaEntry, R.id.btnLogout, R.id.btnPhotoEntry})
    public void onViewClicked(View view) {
        // The view id decides the action; any id not listed here does nothing.
        switch (view.getId()) {
            case R.id.btnYojanaEntry:
                Intent progressIntent=new Intent(DashboardActivity.this, ProgressEntryActivity.class);
                startActivity(progressIntent);
                break;
            case R.id.btnLogout:

                // Values are overwritten, not removed. Most keys get a placeholder spelling of
                // their own name, while the email key gets the string postId.
                PreferenceConnector.writeString(ctx, "email", "postId");
                PreferenceConnector.writeString(ctx, "mobile_no", "mobileNo");
                PreferenceConnector.writeString(ctx, "nodal_mobile_no", "nodal_mobile_no");
                PreferenceConnector.writeString(ctx, "name", "name");
                PreferenceConnector.writeString(ctx, "postId", "postid");
                PreferenceConnector.writeString(ctx, "postName", "postName");
                PreferenceConnector.writeString(ctx, "userId", "userId");
                PreferenceConnector.writeString(ctx, "userLevel", "userlevel");
                PreferenceConnector.writeString(ctx, "userType", "usertype");
                PreferenceConnector.writeString(ctx, "departmentId", "departmentid");
                PreferenceConnector.writeString(ctx, "distictId", "distictid");

                PreferenceConnector.writeString(ctx, "departmentName", "departmentName");
                PreferenceConnector.writeString(ctx, "office_id", "office_id");
                PreferenceConnector.writeString(ctx, "after_login", "after_login");
                PreferenceConnector.writeString(ctx, "user_name", "username");
                PreferenceConnector.writeString(ctx, "user_password", "password");
                PreferenceConnector.writeString(ctx, "token", "token");


                Intent i = new Intent(ctx, LoginActivity.class);
                startActivity(i);
                // finishAffinity ends this activity and those beneath it in the task with the same
                // affinity, so Back from the login screen cannot return to the dashboard.
                finishAffinity();

                break;

            case R.id.btnPhotoEntry:

                Intent progressIntent1=new Intent(DashboardActivity.this, YojanaPhotoEntry.class);
                startActivity(progressIntent1);
                break;


        }
    }
}

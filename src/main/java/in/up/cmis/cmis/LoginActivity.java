/*
 * Logs a user in against a remote API and stores the returned profile for later screens. The login
 * click checks that both fields are non-empty, then passes the user name and an encoded password
 * to getUserDetails. That method shows a progress dialog and queues a POST through Volley. The
 * response is parsed on a new worker thread, which fills two lists and sends an outcome code to
 * the handler. The handler dismisses the dialog and then either saves the profile and opens the
 * dashboard or shows an error dialog.
 */
package in.up.cmis.cmis;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import in.up.cmis.cmis.model.DPModel;
import in.up.cmis.cmis.model.User_Details_Model;
import in.up.cmis.cmis.util.Applink;
import in.up.cmis.cmis.util.CommonUtility;
import in.up.cmis.cmis.util.PreferenceConnector;

import java.util.ArrayList;

import m2.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate; the handler and the request both use it, so it must be set
     * before any click.
     */
    Context ctx;
    @BindView(R.id.input_user_name)
    EditText inputUserName;
    @BindView(R.id.input_layout_user_name)
    TextInputLayout inputLayoutUserName;
    @BindView(R.id.input_password)
    EditText inputPassword;
    @BindView(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * token is assigned on the worker thread from the response before the success message is
     * posted, and the handler reads it when saving preferences.
     */
    private String token, pass;
    /**
     * Each list holds at most one entry after a parse: the user profile from result entry 0, and
     * the department and post names from entry 1. Both lists are cleared before each request.
     */
    private final ArrayList<User_Details_Model> user_arrayList = new ArrayList<>();
    private final ArrayList<DPModel> user_arrayList1= new ArrayList<>();
    private ProgressDialog pd;

    /**
     * Created while the activity is constructed, so its callback runs on the main thread and may
     * touch the dialog and start activities. Codes: 1 success, 2 request or parse failure, 3 wrong
     * password, 4 locked account, 5 empty result.
     */
    private final Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            // Dismissed first so the dialog closes on every outcome, including a success whose
            // user type is not accepted.
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            if (msg.what == 1) {
                User_Details_Model user_details_model = user_arrayList.get(0);
                DPModel dpModel=user_arrayList1.get(0);
                String userType = user_details_model.getUserType();
                Intent intent;
                // Only MOFFICER and OFFICER users, in any letter case, are saved and sent on. For
                // any other type the dialog closes and the screen stays as it is.
                if (userType.equalsIgnoreCase("MOFFICER") || userType.equalsIgnoreCase("OFFICER")) {

                    PreferenceConnector.writeString(ctx, "email", user_details_model.getEmailId());
                    PreferenceConnector.writeString(ctx, "mobile_no", user_details_model.getMobileNo());
                    PreferenceConnector.writeString(ctx, "nodal_mobile_no", user_details_model.getNodalPost());
                    PreferenceConnector.writeString(ctx, "name", user_details_model.getName());
                    PreferenceConnector.writeString(ctx, "postId", user_details_model.getPostId());
                    PreferenceConnector.writeString(ctx, "userId", user_details_model.getUserId());
                    PreferenceConnector.writeString(ctx, "userLevel", user_details_model.getUserLevel());
                    PreferenceConnector.writeString(ctx, "userType", user_details_model.getUserType());
                    PreferenceConnector.writeString(ctx, "departmentId", user_details_model.getDepartmentId());
                    PreferenceConnector.writeString(ctx, "office_id", user_details_model.getOfficeId());
                    // after_login is set to the literal no on every accepted login.
                    PreferenceConnector.writeString(ctx, "after_login", "no");

                    PreferenceConnector.writeString(ctx, "user_name", user_details_model.getUserName());
                    PreferenceConnector.writeString(ctx, "user_password", user_details_model.getInputPassword());
                    PreferenceConnector.writeString(ctx, "distictId", user_details_model.getDistictId());
                    PreferenceConnector.writeString(ctx, "token", token);
                    // The department and post names come from the second result entry, not from
                    // the profile.
                    PreferenceConnector.writeString(ctx, "departmentName", dpModel.getDepartmentname_u());
                    PreferenceConnector.writeString(ctx, "postName", dpModel.getPostname_u());
                    intent = new Intent(ctx, DashboardActivity.class);
                    startActivity(intent);
                    // finish removes the login screen, so Back from the dashboard leaves the app
                    // instead of returning here.
                    finish();
                }

            } else if (msg.what == 2) {
                CommonUtility.CommonDialog(ctx, "", "Something went wrong please try after some time.", true);
            } else if (msg.what == 3) {
                CommonUtility.CommonDialog(ctx, "", "User Id or Password does not match.", true);
            } else if (msg.what == 4) {
                CommonUtility.CommonDialog(ctx, "", "Your account is locked. Please contact your administrator", true);
            } else if (msg.what == 5) {
                CommonUtility.CommonDialog(ctx, "", "Wrong user id.", true);
            }

            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    private void getUserDetails(String username, String password) {
        showDialog();
        user_arrayList.clear();
        user_arrayList1.clear();
        // Both values are URL-encoded into the query string of the POST address.
        String url = Applink.App_Url +"api/getLogin2?password="+Uri.encode(password)+"&username="+Uri.encode(username);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {

                // Parsing runs off the main thread, and every outcome reaches the UI only through
                // the handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {


                        try {
                            // The response text goes through fixEncodingUnicode before JSON
                            // parsing.
                            String str = CommonUtility.fixEncodingUnicode(response);
                            JSONObject object = new JSONObject(str);
                            if (response != null) {

                                // These reads discard their values but still require the keys
                                // status, message and menu to exist; a missing key throws
                                // JSONException and ends in code 2.
                                object.getString("status");
                                object.getString("message");
                                token = object.getString("token");
                                JSONArray result = object.getJSONArray("result");
                                object.getString("menu");

                                // An empty result array is reported as code 5, the wrong-user-id
                                // message.
                                if (result.length() > 0) {
                                    JSONObject result_object = result.getJSONObject(0);

                                    User_Details_Model model = new User_Details_Model();
                                    model.setUserId(result_object.getString("userId"));
                                    model.setUserName(result_object.getString("username"));
                                    // optString yields an empty string when password is absent.
                                    // Every other field here is read with getString, so a missing
                                    // one makes the whole login fail with code 2.
                                    String pass = result_object.optString("password");
                                    model.setCurrentPassword(pass);
                                    model.setName(result_object.getString("name"));
                                    model.setMobileNo(result_object.getString("mobileNo"));
                                    model.setEmailId(result_object.getString("emailId"));
                                    model.setPhoneNo(result_object.getString("phoneno"));
                                    model.setnameHindi(result_object.getString("namehindi"));
                                    model.setPostId(result_object.getString("postid"));
                                    model.setUserType(result_object.getString("usertype"));
                                    model.setUserLevel(result_object.getString("userlevel"));
                                    model.setStateId(result_object.getString("stateid"));
                                    model.setDivisionId(result_object.getString("divisionid"));
                                    model.setDivisionId1(result_object.getString("mandiid"));
                                    model.setDistictId(result_object.getString("distictid"));
                                    model.setTehshilId(result_object.getString("tehshilid"));
                                    model.setBlockId(result_object.getString("blockid"));
                                    model.setThanaID(result_object.getString("thanaid"));
                                    model.setDepartmentId(result_object.getString("departmentid"));
                                    model.setPalikaId(result_object.getString("palikaid"));
                                    model.setOfficeId(result_object.getString("officeid"));
                                    model.setCreateDate(result_object.getString("createdate"));
                                    model.setCreatedBy(result_object.getString("createdby"));
                                    model.setOldPassWord(result_object.getString("oldpassword"));
                                    model.setLastloginDate(result_object.getString("lastlogindate"));
                                    model.setAttempts(result_object.getString("loginattempts"));
                                    model.setPassDays(result_object.getString("lastlpasswordchangedate"));
                                    model.setSec_Code(result_object.getString("section"));
                                    String lock = result_object.getString("lock");
                                    model.setLock(result_object.getString("lock"));
                                    model.setJoiningdate(result_object.getString("joiningdate"));
                                    model.setofficerid(result_object.getString("officerid"));
                                    model.setdesigid(result_object.getString("desigid"));
                                    model.setsecuserid(result_object.getString("secuserid"));
                                    model.setisdsc(result_object.getString("isdsc"));

                                    user_arrayList.add(model);

                                    // A second result entry is required. With only one entry,
                                    // getJSONObject throws and the outcome is code 2, even though
                                    // the profile was already added.
                                    JSONObject result_object_dp = result.getJSONObject(1);

                                    DPModel dpModel=new DPModel();
                                    dpModel.setDepartmentname_u(result_object_dp.getString("departmentname_u"));
                                    dpModel.setPostname_u(result_object_dp.getString("postname_u"));

                                    user_arrayList1.add(dpModel);

                                    // The server decides the login: status is true only for the right password.
                                    if (object.getBoolean("status")) {
                                        // Requires an exact, case-sensitive match on True. The
                                        // lock only counts when status is true, and return ends
                                        // the worker before code 1 can be sent.
                                        if (lock.equals("True")) {
                                            handler.sendEmptyMessage(4);
                                            return;
                                        }
                                        handler.sendEmptyMessage(1);
                                    } else {
                                        handler.sendEmptyMessage(3);
                                    }

                                } else {
                                    handler.sendEmptyMessage(5);
                                }
                            } else {
                                handler.sendEmptyMessage(2);
                            }

                        } catch (JSONException e) {
                            // Parse failures and null values met while parsing are both reported
                            // as code 2.
                            handler.sendEmptyMessage(2);
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            handler.sendEmptyMessage(2);
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Network errors, including a timeout after the retries, also end in code 2.
                handler.sendEmptyMessage(2);
            }
        }) {
        };
        // 120000 ms, two minutes per attempt, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The shared queue from VolleySingleton sends the request, and Volley delivers the
        // listener callbacks on the main thread.
        VolleySingleton.getInstance(ctx).addToRequestQueue(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge setup: transparent status bar, default-scrim navigation bar
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        ctx = LoginActivity.this;
        setContentView(R.layout.activity_login);
        // ButterKnife.bind follows setContentView so the fields and the btn_login click binding
        // can find their views.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        // The text is used as typed, with no trimming, so a name made only of spaces passes the
        // empty check.
        String str_uname = inputUserName.getText().toString();
        String str_pass = inputPassword.getText().toString();

        if (str_uname.equals("")) {
            Toast.makeText(this, "Please enter user name", Toast.LENGTH_LONG).show();
        } else if (str_pass.equals("")) {
            Toast.makeText(this, "Please enter password", Toast.LENGTH_LONG).show();
        } else {
            // The password is passed through Applink.encode before the request is built.
            getUserDetails(str_uname, Applink.encode(str_pass));
        }
    }

    public void showDialog() {
        // A new non-cancelable dialog is created on each call and stored in pd, replacing the
        // reference the handler dismisses; it stays up until the handler closes it.
        pd = new ProgressDialog(ctx);
        pd.setMessage("Please wait.....");
        pd.setCancelable(false);
        if (!pd.isShowing()) {
            pd.show();
        }
    }
}

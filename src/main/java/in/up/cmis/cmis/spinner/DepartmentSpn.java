/*
 * Shows a searchable list of departments fetched from the server and returns the row the user taps
 * to the calling activity. onCreate reads the request code and session values from preferences;
 * only when the request code is 1 does getDropdown show a blocking progress dialog and queue an
 * authorized GET request. The reply is parsed on a worker thread into the shared list. The handler
 * then carries the outcome back to the main thread as message 1, which builds the adapter, or
 * message 2, which shows an error and closes. Typing in the search box filters the adapter, a tap
 * returns the row's id and text with RESULT_OK, and the back arrow returns RESULT_CANCELED.
 */
package in.up.cmis.cmis.spinner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;

import in.up.cmis.cmis.R;
import in.up.cmis.cmis.adapter.DepartmentAdapter;
import in.up.cmis.cmis.model.DepartmentModel;
import in.up.cmis.cmis.util.Applink;
import in.up.cmis.cmis.util.CommonUtility;
import in.up.cmis.cmis.util.PreferenceConnector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import m2.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentSpn extends AppCompatActivity {
    private static final String TAG = DepartmentSpn.class.getSimpleName();
    private ListView listView;
    private AppCompatEditText editSearch;
    private Toolbar toolbar;
    /**
     * Set to this activity in onCreate; the handler, the dialog and the request queue all use it,
     * so nothing here may run before onCreate.
     */
    Context ctx;
    /**
     * Stays null until message 1 arrives, which is why the search watcher checks it before
     * filtering.
     */
    DepartmentAdapter da;
    ProgressDialog pd;
    /**
     * Copied from the launching Intent; only the value 1 sets the title and starts the fetch.
     */
    int requestCode = 0;
    /**
     * Session values read from preferences in onCreate: departmentid goes into the URL, token into
     * the header, and all but userName into getParams.
     */
    String userName, userId, token, departmentid, postid, distictid, userlevel;
    /**
     * Written by the worker thread in getDropdown and read by the adapter on the main thread; the
     * handler message orders the two, so the adapter is built only after parsing ends.
     */
    private final ArrayList<DepartmentModel> dropDownModelsAl = new ArrayList<>();

    /**
     * Created on the main thread while the activity is constructed, so its callback runs there;
     * the worker thread posts codes here rather than touching views, which Android allows only on
     * the main thread.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Either outcome ends the wait, so the dialog is dismissed before the code is checked.
            if (pd != null) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            // Code 1 means parsing finished; a new adapter wraps the full list and is attached to
            // the list view.
            if (msg.what == 1) {

                da = new DepartmentAdapter(ctx, dropDownModelsAl
                );
                listView.setAdapter(da);
            } else if (msg.what == 2) {

                // Code 2 comes from every failure path; the activity closes without calling
                // setResult, so the caller gets RESULT_CANCELED.
                Snackbar.make(listView, "Something went wrong please try after some time.", Snackbar.LENGTH_LONG).show();
                finish();

            }
            return false;
        }
    });

    /**
     * Uses the layout's toolbar as the action bar and hides its built-in title in favour of the
     * cmd_tool text. requestCode must already be set, because the title is written only when it is
     * 1.
     */
    public void addToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView toolText = findViewById(R.id.cmd_tool);

        if (requestCode == 1) {
            toolText.setText("Select Department");
        }
        Drawable upArrow = getResources().getDrawable(R.drawable.back_arrow);
        toolbar.setNavigationIcon(upArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty Intent with RESULT_CANCELED tells the caller that nothing was picked.
                Intent returnIntent = new Intent();
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            }
        });
    }

    /**
     * Returns as soon as the request is queued; the result arrives later through the handler. ctx,
     * departmentid, userId and token must be set first, which onCreate does before calling this.
     */
    public void getDropdown() {
        showDialog();
        /*********  work with volley  *****************/
        PreferenceConnector.readString(ctx,"api_key","api_key");

        // A stored text "null" is sent as 0; for example, a stored "null" gives p_parm3=0, while a
        // stored "12" is sent unchanged.
        if(departmentid.equals( "null") || departmentid.equals( null)){
            System.out.println( "DepartmentId "+departmentid);
            departmentid = "0";
        }

        // The department id and the user id go into the query string; with department 12 and user
        // u1 the URL ends in getlistofimpshcemes1?p_parm1=PV&p_parm3=12&p_userid=u1.
        String get_dept_dropDown_url=Applink.App_Url+"api/getlistofimpshcemes1?p_parm1=PV&p_parm3="+departmentid+"&p_userid="+userId;
        Log.e("Get Department Drop Down Url",get_dept_dropDown_url);

        StringRequest strReq = new StringRequest(Request.Method.GET,
                get_dept_dropDown_url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                Log.e("Response", "2");
                Log.e("Response", response);

                // Volley calls this listener on the main thread, so parsing moves to a new thread
                // and its result goes back only through the handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            String res = CommonUtility.fixEncodingUnicode(response);
                            JSONObject jsonObject = new JSONObject(res);
                            Log.e("Response", response);
                            if (response != null) {
                                // The reply must be an object with a "result" array; if the key is
                                // missing, a JSONException is thrown and the handler gets code 2.
                                JSONArray jsonObjList = jsonObject.getJSONArray("result");
                                for (int I = 0; I < jsonObjList.length(); I++) {
                                    JSONObject jsonObject1 = jsonObjList.getJSONObject(I);
                                    DepartmentModel dropDownModel = new DepartmentModel();
                                    // Each entry needs both value_id and value_text; getString
                                    // throws if either is missing, so one bad entry fails the
                                    // whole load.
                                    dropDownModel.setValueId(jsonObject1.getString("value_id"));
                                    dropDownModel.setValueText(jsonObject1.getString("value_text"));
                                    dropDownModelsAl.add(dropDownModel);

                                }
                                // Sent only after every entry has been added. An empty array still
                                // sends 1 and shows an empty list.
                                handler.sendEmptyMessage(1);

                            } else {
                                handler.sendEmptyMessage(2);
                            }


                        } catch (JSONException e) {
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
                // A network failure, an HTTP error or a timeout after the retries also closes the
                // picker; a status code is logged only when the server answered.
                error.printStackTrace();
                handler.sendEmptyMessage(2);
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    Log.e("Volley", "Error. HTTP Status Code:"+networkResponse.statusCode);
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Sends the session token read in onCreate as a bearer token.
                headers.put("Authorization", "Bearer "+token);
                return headers;
            }
            @Override
            public Map<String, String> getParams() {
                // Puts the five session values into the parameter map and logs them.
                Map<String, String> params = new HashMap<String, String>();

                params.put("departmentid",departmentid);
                params.put("distictid",distictid);
                params.put("postid",postid);
                params.put("userId",userId);
                params.put("userlevel",userlevel);


                Log.e("Department param : ",""+params.toString());
                return params;
            }
        };

        //Setting a retry Policy for the request
        strReq.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        // Adding request to request queue
        VolleySingleton.getInstance(ctx).addToRequestQueue(strReq);
    }

    /**
     * Order matters here: requestCode must be read before addToolbar, and the preferences and
     * listView must be in place before getDropdown, because its URL and handler use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        setContentView(R.layout.department_spn);
        System.out.println( "Spin");
        // The launching Intent must carry extras, because getExtras() returns null when there are
        // none. A missing requestCode reads as 0, and the list then stays empty.
        requestCode = this.getIntent().getExtras().getInt("requestCode");

        addToolbar();
        userName = PreferenceConnector.readString(ctx,"user_name","user_name");
        userId = PreferenceConnector.readString(ctx,"userId","userId");
        token = PreferenceConnector.readString(ctx,"token","token");

        departmentid = PreferenceConnector.readString(ctx,"departmentId","departmentId");
        postid = PreferenceConnector.readString(ctx,"postId","postId");
        distictid = PreferenceConnector.readString(ctx,"distictId","distictId");
        userlevel = PreferenceConnector.readString(ctx,"userLevel","userLevel");


        listView = findViewById(R.id.listView);
        // With any other code the list stays empty and the toolbar keeps the layout's own text.
        if (requestCode == 1) {
            getDropdown();
        }

        editSearch = findViewById(R.id.editSearch);

        /**
         * Search Filter
         */
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // There is no adapter while the list loads, so text typed then is not applied
                // until the next change after loading.
                if (da != null) {
                    da.getFilter().filter(cs.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        /**
         * Click even in List
         */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                // The tapped position counts rows of the adapter's filtered list, the rows shown.
                DepartmentModel dropDownModel = da.mFilterList.get(position);
                // Sends the id back as VALUE and the shown text as MESSAGE with RESULT_OK, then
                // closes.
                String pValue = dropDownModel.getValueId();
                String pText = dropDownModel.getValueText();
                Log.e("Without Filter dept",pText);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("VALUE", pValue);
                returnIntent.putExtra("MESSAGE", pText);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });

    }

    /**
     * Builds a new non-cancelable dialog on each call, so the back key cannot dismiss it; only the
     * handler closes it when a message arrives.
     */
    public void showDialog() {
        pd = new ProgressDialog(ctx);
        pd.setMessage("Please wait.....");
        pd.setCancelable(false);
        if (!pd.isShowing()) {
            pd.show();
        }
    }
}

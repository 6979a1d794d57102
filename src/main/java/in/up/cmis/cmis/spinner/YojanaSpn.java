/*
 * Presents a searchable pick-list of schemes for one department and returns the chosen scheme to
 * the calling activity. onCreate reads the request code and department id from the intent, reads
 * the user id and token from preferences, and calls getDropdown only when the code is 2.
 * getDropdown queues an authenticated GET whose query carries the department and user. The reply
 * is parsed on a separate thread into dropDownModelsAl, and the result reaches the main thread
 * through handler as message 1 (attach the adapter) or 2 (show an error and close). A tap returns
 * the row's fields as extras with RESULT_OK.
 */
package in.up.cmis.cmis.spinner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import in.up.cmis.cmis.adapter.YojanaAdapter;
import in.up.cmis.cmis.model.YojanaModel;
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

public class YojanaSpn extends AppCompatActivity {

    private static final String TAG = "YojanaSpn";

    Context ctx;
    /**
     * departmentid comes from the "departmentCode" extra, and userId and token come from
     * preferences; userId and token are both sent with the request.
     */
    String userId, token, userLevel, departmentid;
    int requestCode = 0;
    ProgressDialog pd;
    /**
     * Stays null until message 1 arrives, which is why the search listener checks for null first.
     */
    YojanaAdapter da;
    private Toolbar toolbar;
    private ListView listView;
    private AppCompatEditText editSearch;
    /**
     * Not final: the item click handler points it at the adapter's list just before finishing.
     */
    private ArrayList<YojanaModel> dropDownModelsAl = new ArrayList<>();

    // Dismisses the dialog, then shows the list (1) or closes the screen (2)
    private final Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            // The check lets the handler run safely even if the dialog was never shown or has
            // already gone.
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            switch (message.what) {
                case 1:
                    // A fresh adapter is built over the same list object each time message 1
                    // arrives.
                    da = new YojanaAdapter(ctx, dropDownModelsAl);
                    listView.setAdapter(da);
                    break;
                case 2:
                    // The Snackbar is anchored to the list view, and finish follows at once, so
                    // the screen closes while the message is shown.
                    Snackbar.make(listView, "Something went wrong please try after some time.", Snackbar.LENGTH_LONG).show();
                    finish();
                default:
                    break;
            }
            return false;
        }
    });


    public void addToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        final TextView mTitle = findViewById(R.id.toolbar_title);
        // Only request code 2 sets this title; other codes keep whatever the layout provides.
        if (requestCode == 2) {
            mTitle.setText("Select Yojana");
        }
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));
        // Set up the toolbar.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty intent with RESULT_CANCELED tells the caller that nothing was picked.
                Intent resultIntent = new Intent();
                setResult(RESULT_CANCELED, resultIntent);
                finish();
            }
        });
    }

    public void getDropdown() {
        // display a progress dialog
        showDialog();

        PreferenceConnector.readString(ctx, "api_key", "api_key");
        // Both a real null and the literal text "null" become "0", so the query always carries a
        // department value.
        if (departmentid == null || departmentid.equals("null")) {
            System.out.println("DepartmentId " + departmentid);
            departmentid = "0";
        }
        // For example, departmentid "0" and userId "7" give a query of
        // p_parm1=SM&p_parm3=0&p_userid=7 appended to the base URL.
        String url = Applink.App_Url + "api/getlistofimpshcemes1?p_parm1=SM&p_parm3=" + departmentid + "&p_userid=" + userId;
        Log.e("pariyojna Drop Down Url", url);
        StringRequest jsObjRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(final String response) {

                        Log.e("Response", "2");
                        Log.e("Response", response);
                        // Parsing runs off the main thread, and the handler was created on the
                        // main thread, so views are only touched back there.
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject resObj = null;
                                JSONArray jArray = null;
                                try {
                                    String mResponsenew = "";
                                    mResponsenew = CommonUtility.fixEncodingUnicode(response);
                                    resObj = new JSONObject(mResponsenew);

                                    if (response != null) {

                                        // Expects a top-level "result" array whose rows each hold
                                        // value_id and value_text; a missing key throws
                                        // JSONException and ends in message 2.
                                        jArray = resObj.getJSONArray("result");

                                        for (int i = 0; i < jArray.length(); i++) {
                                            JSONObject row = jArray.getJSONObject(i);
                                            YojanaModel dropDownModel = new YojanaModel();
                                            // Only the id and text are set from each row, so the
                                            // other values passed back on a tap are whatever
                                            // YojanaModel holds for them otherwise.
                                            dropDownModel.setValueId(row.getString("value_id"));
                                            dropDownModel.setValueText(row.getString("value_text"));
                                            dropDownModelsAl.add(dropDownModel);
                                        }
                                        // Sent even when the array is empty, which gives an empty
                                        // but working list.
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
                        });
                        thread.start();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        // The error message is sent before logging, and a status code is logged
                        // only when the server answered.
                        handler.sendEmptyMessage(2);

                        // log the HTTP status code when the server answered
                        NetworkResponse networkResponse = error.networkResponse;
                        if (networkResponse != null) {
                            Log.e("Volley", "Error. HTTP Status Code:" + networkResponse.statusCode);
                        }
                    }
                }) {

            /** Passing some request headers* */
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The token is read in onCreate before getDropdown runs, so it is set by the time
                // Volley builds the headers.
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }


        };
        // Adding request to request queue
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The retry policy set just above allows 120000 ms (two minutes) per attempt with Volley's
        // default retry count and backoff multiplier.
        VolleySingleton.getInstance(ctx).addToRequestQueue(jsObjRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ctx = this;
        setContentView(R.layout.yojana_spn);

        Bundle b = getIntent().getExtras();
        // requestCode must be set before addToolbar and the load, because both branch on it.
        requestCode = b.getInt("requestCode");
        // The department id is read here, before getDropdown, which normalises it and places it in
        // the query.
        departmentid = b.getString("departmentCode");

        addToolbar();

        userLevel = PreferenceConnector.readString(ctx, "userLevel", "userLevel");
        // userId must be set before getDropdown, because it is placed directly in the URL.
        userId = PreferenceConnector.readString(ctx, "userId", "userId");
        token = PreferenceConnector.readString(ctx, "token", "token");

        listView = findViewById(R.id.list);

        /* Get the drop down list as against the request code*/
        if (requestCode == 2) {
            getDropdown();
        }

        editSearch = findViewById(R.id.search);

        //Adding text watcher. This method will referesh and change list items based on search string entered in the edit text
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void onTextChanged(final CharSequence text, int start, int lengthBefore, int lengthAfter) {
                // Input typed before the list loads is ignored, because there is no adapter to
                // filter yet.
                if (da != null) {
                    da.getFilter().filter(text.toString());
                }

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int i, long k) {
                Intent resultIntent = new Intent();

                // After this assignment, position i is looked up in the adapter's list, so a tap
                // during a search selects the row the user sees.
                dropDownModelsAl = da.mFilterList;

                YojanaModel resModel = dropDownModelsAl.get(i);


                Log.e("List Item da value", da.mFilterList.get(i).getValueText());
                Log.e("List dropDownModelsAl", dropDownModelsAl.get(i).getValueText());
                String value = resModel.getValueId();
                String message = resModel.getValueText();
                Log.e("List Item Click", message);

                // The caller receives the id as VALUE and the text as MESSAGE, plus four scheme
                // detail extras read from the same model.
                resultIntent.putExtra("VALUE", value);
                resultIntent.putExtra("MESSAGE", message);
                resultIntent.putExtra("schemename", resModel.getSchemename());
                resultIntent.putExtra("karyadayivibhag", resModel.getKaryadayivibhag());
                resultIntent.putExtra("TotalEstimatedCost", resModel.getTotalEstimatedCost());
                resultIntent.putExtra("ApprovalYear", resModel.getApprovalYear());
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
    }

    /**
     * Builds a new non-cancelable dialog on each call, so only the handler's dismiss removes it.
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

/*
 * Shows a searchable list fetched from the getCmisDepartment endpoint and returns the picked row
 * to the calling activity. onCreate reads the toolbar title and the other extras from the
 * launching Intent and the session values from preferences, then always calls getDropdown.
 * getDropdown shows a blocking dialog and queues an authorized GET. The reply is parsed on a
 * worker thread into the shared list, and the handler carries the result back to the main thread
 * as code 1 (attach the adapter) or code 2 (show an error and close). The search box filters the
 * adapter, a tap returns VALUE and MESSAGE with RESULT_OK, and the back arrow returns
 * RESULT_CANCELED.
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
import in.up.cmis.cmis.adapter.DropDownAdapter;
import in.up.cmis.cmis.model.DropDownModel;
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

public class DropDownSpn extends AppCompatActivity {
    private static final String TAG = DropDownSpn.class.getSimpleName();
    private ListView listView;
    private AppCompatEditText editSearch;
    private Toolbar toolbar;
    /**
     * Set to this activity in onCreate; the dialog, handler and request queue need it.
     */
    Context ctx;
    /**
     * Null until code 1 arrives; the search watcher checks it for that reason.
     */
    DropDownAdapter da;
    ProgressDialog pd;
    int requestCode = 0;
    /**
     * Filled in onCreate: header and cmdType from the Intent extras, the rest from preferences;
     * only token is used by the request.
     */
    String header, userName, userId, token, cmdType;
    /**
     * Filled by the worker thread, then handed to the adapter on the main thread once the handler
     * gets code 1.
     */
    private final ArrayList<DropDownModel> dropDownModelsAl = new ArrayList<>();

    /**
     * Built on the main thread, so its callback runs there; the worker thread posts codes here
     * rather than changing views itself.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // The dialog is closed first, because both codes end the wait.
            if (pd != null) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            // Code 1: parsing is complete, so the adapter wraps the whole list.
            if (msg.what == 1) {
                da = new DropDownAdapter(ctx, dropDownModelsAl);
                listView.setAdapter(da);
            } else if (msg.what == 2) {
                // Code 2: the activity closes without a result, so the caller sees
                // RESULT_CANCELED.
                Snackbar.make(listView, "Something went wrong please try after some time.", Snackbar.LENGTH_LONG).show();
                finish();

            }
            return false;
        }
    });

    /**
     * header must be read from the Intent before this runs, since it becomes the toolbar text; a
     * missing extra gives null text.
     */
    public void addToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView toolText = findViewById(R.id.cmd_tool);
        toolText.setText(header);
        Drawable upArrow = getResources().getDrawable(R.drawable.back_arrow);
        toolbar.setNavigationIcon(upArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signals that no row was chosen.
                Intent returnIntent = new Intent();
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            }
        });
    }

    /**
     * Returns right after queuing the request; the outcome reaches the UI only through the
     * handler. token must already be read, because getHeaders uses it.
     */
    public void getDropdown() {
        showDialog();
        /*********  work with volley  *****************/
        PreferenceConnector.readString(ctx,"api_key","api_key");

        // The request has a fixed path with no query or body parameters, so every call asks for
        // the same list.
        String get_dept_dropDown_url = Applink.App_Url + "api/getCmisDepartment";

        StringRequest strReq = new StringRequest(Request.Method.GET,
                get_dept_dropDown_url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {

                // Volley delivers the reply on the main thread, so the JSON is parsed on its own
                // thread to keep the UI responsive.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            String res = CommonUtility.fixEncodingUnicode(response);
                            JSONObject jsonObject = new JSONObject(res);
                            Log.e("Response", response);
                            if (response != null) {
                                // A reply without a "result" array throws JSONException, which
                                // becomes code 2.
                                JSONArray jsonObjList = jsonObject.getJSONArray("result");
                                for (int I = 0; I < jsonObjList.length(); I++) {
                                    JSONObject jsonObject1 = jsonObjList.getJSONObject(I);
                                    DropDownModel dropDownModel = new DropDownModel();
                                    // Each entry needs both idd and dname; if either is missing,
                                    // the whole load fails with code 2.
                                    dropDownModel.setValueId(jsonObject1.getString("idd"));
                                    dropDownModel.setValueText(jsonObject1.getString("dname"));
                                    dropDownModelsAl.add(dropDownModel);
                                }
                                // Sent after the loop ends, so the adapter never sees a partly
                                // filled list; an empty array still shows an empty list.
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
                // Any Volley error, including a timeout after the retries, closes the picker; a
                // status code is logged only if the server replied.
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
                // The bearer token comes from preferences as read in onCreate.
                headers.put("Authorization", "Bearer "+token);
                return headers;
            }
        };

        //Setting a retry Policy for the request
        strReq.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        // Adding request to request queue
        VolleySingleton.getInstance(ctx).addToRequestQueue(strReq);
    }

    /**
     * Order matters: header before addToolbar, then token and listView before getDropdown, since
     * the request header and the handler use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        setContentView(R.layout.spinner_layout);

        // getExtras() returns null when the Intent has no extras, so the caller must always supply
        // them.
        requestCode = this.getIntent().getExtras().getInt("requestCode");

        header = this.getIntent().getExtras().getString("header");
        cmdType = this.getIntent().getExtras().getString("cmdType");

        addToolbar();
        userName = PreferenceConnector.readString(ctx,"user_name","user_name");
        userId = PreferenceConnector.readString(ctx,"userId","userId");
        token = PreferenceConnector.readString(ctx,"token","token");
        listView = findViewById(R.id.listView);
        // Runs on every launch, whatever requestCode holds.
        getDropdown();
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
                // Typing before the adapter exists is ignored; filtering starts with the next
                // change after loading.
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
                // Reads the adapter's filtered list, the rows shown, by the clicked position.
                DropDownModel dropDownModel = da.mFilterList.get(position);
                // The id is sent back as VALUE and the shown text as MESSAGE.
                String pValue = dropDownModel.getValueId();
                String pText = dropDownModel.getValueText();
                Intent returnIntent = new Intent();
                returnIntent.putExtra("VALUE", pValue);
                returnIntent.putExtra("MESSAGE", pText);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });

    }

    /**
     * Makes a new non-cancelable dialog on each call, so back cannot close it; the handler
     * dismisses it when either code arrives.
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

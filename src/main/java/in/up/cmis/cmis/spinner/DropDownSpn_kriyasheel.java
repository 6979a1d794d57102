/*
 * Shows a searchable list fetched from the getCmisYojana endpoint and returns the chosen row to
 * the caller. onCreate takes the title and other extras from the launching Intent and the session
 * values from preferences, then starts getDropdown every time. getDropdown shows a blocking dialog
 * and queues an authorized GET. The reply is parsed on a worker thread into the shared list, and
 * the handler brings the outcome back to the main thread: code 1 attaches the adapter, and code 2
 * shows an error and finishes. The search box filters the adapter, a tap returns VALUE and MESSAGE
 * with RESULT_OK, and the back arrow returns RESULT_CANCELED.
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

public class DropDownSpn_kriyasheel extends AppCompatActivity {
    private static final String TAG = DropDownSpn_kriyasheel.class.getSimpleName();
    private ListView listView;
    private AppCompatEditText editSearch;
    private Toolbar toolbar;
    /**
     * Assigned in onCreate and needed by the dialog, the adapter and the request queue.
     */
    Context ctx;
    /**
     * Created only when code 1 arrives; until then the search watcher skips filtering.
     */
    DropDownAdapter da;
    ProgressDialog pd;
    int requestCode = 0;
    /**
     * header and cmdType come from Intent extras and the rest from preferences; the request reads
     * only token.
     */
    String header, userName, userId, token, cmdType;
    /**
     * Appended to on the worker thread and read by the adapter only after the handler receives
     * code 1.
     */
    private final ArrayList<DropDownModel> dropDownModelsAl = new ArrayList<>();

    /**
     * Its callback runs on the main thread, where the activity is built, so view changes are made
     * here and not on the parsing thread.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Both codes finish loading, so the dialog closes before the code is checked.
            if (pd != null) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }

            // Parsing has finished, so the adapter is made over the complete list.
            if (msg.what == 1) {
                da = new DropDownAdapter(ctx, dropDownModelsAl);
                listView.setAdapter(da);
            } else if (msg.what == 2) {
                // The activity finishes without setResult, and the caller receives
                // RESULT_CANCELED.
                Snackbar.make(listView, "Something went wrong please try after some time.", Snackbar.LENGTH_LONG).show();
                finish();

            }
            return false;
        }
    });

    /**
     * Needs header already read from the Intent, since it becomes the toolbar title.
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
                // An empty Intent with RESULT_CANCELED means nothing was picked.
                Intent returnIntent = new Intent();
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            }
        });
    }

    /**
     * Queues the request and returns at once; the result comes back through the handler. token
     * must be set first, because the header is built from it.
     */
    public void getDropdown() {
        showDialog();
        // work with volley
        PreferenceConnector.readString(ctx,"api_key","api_key");

        // A fixed path with no parameters, so every launch asks for the same list.
        String get_dept_dropDown_url = Applink.App_Url + "api/getCmisYojana";
        Log.e("Drop Down Url",get_dept_dropDown_url);

        StringRequest strReq = new StringRequest(Request.Method.GET,
                get_dept_dropDown_url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {

                // Volley calls back on the main thread, so the JSON is parsed on a separate
                // thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            String res = CommonUtility.fixEncodingUnicode(response);
                            JSONObject jsonObject = new JSONObject(res);
                            Log.e("Response", response);
                            if (response != null) {
                                // The reply must be an object with a "result" array; otherwise a
                                // JSONException is thrown and the handler gets code 2.
                                JSONArray jsonObjList = jsonObject.getJSONArray("result");
                                for (int I = 0; I < jsonObjList.length(); I++) {
                                    JSONObject jsonObject1 = jsonObjList.getJSONObject(I);
                                    DropDownModel dropDownModel = new DropDownModel();
                                    // idd becomes the returned id and dname the shown text; if
                                    // either is missing in any entry, the whole load fails.
                                    dropDownModel.setValueId(jsonObject1.getString("idd"));
                                    dropDownModel.setValueText(jsonObject1.getString("dname"));
                                    dropDownModelsAl.add(dropDownModel);
                                }
                                // Posted only after the loop finishes; an empty array still posts
                                // 1 and leaves the list empty.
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
                // Network errors, HTTP errors and timeouts after retrying all close the picker; a
                // status code is logged only when there was a reply.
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
                // Sends the session token from preferences as a bearer token.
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
     * Sequence: extras before addToolbar for the title, then token and listView before
     * getDropdown, which uses both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        setContentView(R.layout.spinner_layout);

        // The Intent must carry extras, because getExtras() is null when it has none.
        requestCode = this.getIntent().getExtras().getInt("requestCode");

        header = this.getIntent().getExtras().getString("header");
        cmdType = this.getIntent().getExtras().getString("cmdType");

        addToolbar();
        userName = PreferenceConnector.readString(ctx,"user_name","user_name");
        userId = PreferenceConnector.readString(ctx,"userId","userId");
        token = PreferenceConnector.readString(ctx,"token","token");
        listView = findViewById(R.id.listView);
        // Starts loading on every launch, whatever requestCode is.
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
                // Text typed during loading is not applied until the next edit after the adapter
                // exists.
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
                // The position is looked up in the adapter's filtered list, the rows shown.
                DropDownModel dropDownModel = da.mFilterList.get(position);
                // The row's id and text become VALUE and MESSAGE in the result.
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
     * Each call builds a new dialog that back cannot close; only the handler dismisses it.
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

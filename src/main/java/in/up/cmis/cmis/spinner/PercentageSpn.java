/*
 * Presents a searchable pick-list of progress-status values and returns the chosen one to the
 * calling activity. onCreate reads the request code and the stored token, builds the toolbar, and
 * calls getDropdown only when the code is 4. getDropdown shows a blocking progress dialog and
 * queues an authenticated GET through Volley. The reply is parsed on a separate thread into
 * dropDownModelsAl, and the outcome reaches the main thread through handler as message 1 (attach
 * the adapter) or 2 (show an error and close). Typing in the search box filters the adapter, and
 * tapping a row finishes with RESULT_OK.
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

public class PercentageSpn extends AppCompatActivity {

    private static final String TAG = "DepartmentSpn";
    /**
     * Filled by the parse thread and handed to the adapter on message 1; it is appended to and
     * never cleared, so a second getDropdown call would add rows after the first set.
     */
    private final ArrayList<DepartmentModel> dropDownModelsAl = new ArrayList<>();
    Context ctx;
    String userName, userId, token;
    /**
     * Read from the launching intent; only 4 sets the title and starts the load, so any other
     * value leaves an empty list.
     */
    int requestCode = 0;
    /**
     * Created by showDialog and dismissed only by the handler, since it is not cancelable.
     */
    ProgressDialog pd;
    /**
     * Stays null until message 1 arrives, which is why the search listener checks for null first.
     */
    DepartmentAdapter da;
    private Toolbar toolbar;
    private ListView listView;
    private AppCompatEditText editSearch;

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
                    da = new DepartmentAdapter(ctx, dropDownModelsAl);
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
        // Hides the action bar's own title so that the toolbar_title TextView carries the text
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        final TextView mTitle = findViewById(R.id.toolbar_title);
        if (requestCode == 4) {
            mTitle.setText("Select Percentage");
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
        // The endpoint takes no query parameters; the user is identified only by the Authorization
        // header.
        String url = Applink.App_Url + "api/getProgressStatus";
        StringRequest jsObjRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(final String response) {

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
                                    Log.e("Response", response);

                                    if (response != null) {

                                        // Expects a top-level "result" array whose rows each hold
                                        // value_id and value_text_u; a missing key throws
                                        // JSONException and ends in message 2, e.g.
                                        // {"result":[{"value_id":"1","value_text_u":"A"}]} yields
                                        // one row.
                                        jArray = resObj.getJSONArray("result");

                                        for (int i = 0; i < jArray.length(); i++) {
                                            JSONObject row = jArray.getJSONObject(i);
                                            DepartmentModel dropDownModel = new DepartmentModel();
                                            dropDownModel.setValueId(row.getString("value_id"));
                                            dropDownModel.setValueText(row.getString("value_text_u"));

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
                        // only when the server actually answered.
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
                // The token is read from preferences in onCreate before getDropdown queues the
                // request, so it is set by the time Volley asks for headers.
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
        setContentView(R.layout.drop_down);

        Bundle b = getIntent().getExtras();
        // requestCode must be set before addToolbar and the load, because both branch on it.
        requestCode = b.getInt("requestCode");

        addToolbar();

        userName = PreferenceConnector.readString(ctx, "user_name", "user_name");
        userId = PreferenceConnector.readString(ctx, "userId", "userId");
        token = PreferenceConnector.readString(ctx, "token", "token");

        listView = findViewById(R.id.list);

        /* Get the drop down list as against the request code*/
        if (requestCode == 4) {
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

                // Position i is resolved against da.mFilterList rather than dropDownModelsAl, so
                // after a search the tapped row is looked up in the adapter's list.
                DepartmentModel dropDownModel = da.mFilterList.get(i);
                String value = dropDownModel.getValueId();
                String message = dropDownModel.getValueText();
                // The caller receives the id as VALUE and the display text as MESSAGE.
                resultIntent.putExtra("VALUE", value);
                resultIntent.putExtra("MESSAGE", message);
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

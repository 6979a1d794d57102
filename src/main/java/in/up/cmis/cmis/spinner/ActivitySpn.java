/*
 * Lets the user pick one activity of a scheme from a searchable list and returns the choice to the
 * activity that started it for a result. onCreate reads the request code and scheme id from the
 * launching intent. For request code 3, getDropdown fetches the list with Volley, parses it on a
 * worker thread into dropDownModelsAl and signals the handler. The handler then binds the adapter
 * on the main thread, or closes the screen if loading failed. Typing filters the bound adapter,
 * and tapping a row returns that row's id and heading with RESULT_OK.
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
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;

import in.up.cmis.cmis.R;
import in.up.cmis.cmis.adapter.ActivityAdapter;
import in.up.cmis.cmis.model.ActivityResult;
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

public class ActivitySpn extends AppCompatActivity {

    private static final String TAG = "ActivitySpn";

    private Toolbar toolbar;

    Context ctx;
    ActivityAdapter adapter;
    /**
     * Only the value 3 sets the title and loads data. Any other value leaves the list empty and
     * the title unset.
     */
    int requestCode = 0;
    /**
     * Sent as a Bearer token on the list request, and read once in onCreate before any request is
     * made.
     */
    String token;
    private AppCompatEditText editSearch;
    private ListView listView;
    /**
     * Filled by the worker thread and read on the main thread only after message 1 is handled.
     * Rows are appended and never cleared, so each call to getDropdown adds its rows to any
     * already there.
     */
    private final ArrayList<ActivityResult> dropDownModelsAl = new ArrayList<>();
    ProgressDialog pd;
    String yojanaId, userName, userId;


    public void addToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView title = findViewById(R.id.toolbar_title);

        if (requestCode == 3) {
            title.setText("Select Activity");
        }

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Backing out returns RESULT_CANCELED with an empty intent, so the caller gets no
                // VALUE or MESSAGE extras.
                Intent returnIntent = new Intent();
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            }
        });
    }
    /**
     * Issues a GET for the activities of yojanaId. The result reaches the screen only through the
     * handler: message 1 on success, message 2 on any network, parse or null failure.
     */
    public void getDropdown() {


        // Shown before the request is queued, and dismissed by the handler whichever message
        // arrives.
        showDialog();
        PreferenceConnector.readString(ctx, "api_key", "api_key");

        String urlString = Applink.App_Url + "api/getActivityBYSchamad?schema_id=" + yojanaId;
        Log.e("Activity Drop Down Url", urlString);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlString,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // parse off the main thread, then report back through the handler
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {


                                    String result = CommonUtility.fixEncodingUnicode(response);
                                    // The body must be a JSON array. Any other body throws
                                    // JSONException, which is caught below and ends as message 2.
                                    JSONArray jsonarray = new JSONArray(result);

                                    if(response !=null) {
                                        for (int i = 0; i < jsonarray.length(); i++) {
                                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                                            ActivityResult resultsModel = new ActivityResult();
                                            // Each element needs both activity_id and
                                            // activityheading_v. getString throws if either is
                                            // missing, so one bad element fails the whole load
                                            // while earlier elements stay in the list.
                                            resultsModel.setactivity_id( jsonobject.getString("activity_id"));
                                            resultsModel.setactivityheading_v(jsonobject.getString("activityheading_v"));

                                            dropDownModelsAl.add(resultsModel);
                                        }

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
                // Network errors, timeouts and error status codes all arrive here and close the
                // screen through message 2.
                error.printStackTrace();
                handler.sendEmptyMessage(2);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + token);
                return params;
            }
        };
        // Allows 120000 ms per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleySingleton.getInstance(ctx).addToRequestQueue(stringRequest);
    }
    // 1: list loaded, 2: loading failed
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The Handler is built on the main thread when the activity is constructed, so this
            // code runs there even though the worker thread sends the messages. That is why the
            // adapter and the Snackbar can be touched here.
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            if (msg.what == 1) {
                adapter = new ActivityAdapter(ctx, dropDownModelsAl);
                listView.setAdapter(adapter);
            } else if (msg.what == 2) {
                Snackbar.make(listView, "Something went wrong please try after some time.", Snackbar.LENGTH_LONG).show();
                // Finishing without setResult leaves the caller with RESULT_CANCELED and no
                // extras.
                finish();
            }



            // Returning false lets the Handler's own handleMessage run afterwards as well.
            return false;
        }
    });
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.ctx = this;
        setContentView(R.layout.searchable_list_basic_simple);
        // The launching intent must carry extras holding requestCode and yojanaId. getInt returns
        // 0 when requestCode is absent, which skips the load.
        requestCode = getIntent().getExtras().getInt("requestCode");
        yojanaId = getIntent().getExtras().getString("yojanaId");

        token = PreferenceConnector.readString(ctx, "token", "token");

        // addToolbar reads requestCode, so it must run after the extras are read.
        addToolbar();

        userName = PreferenceConnector.readString(ctx, "user_name", "user_name");
        userId = PreferenceConnector.readString(ctx, "userId", "userId");
        listView = findViewById(R.id.listview);
        // listView is assigned just above because the handler and the click listener both use it
        // once loading finishes.
        if (requestCode == 3) {
            getDropdown();
        }

        editSearch = findViewById(R.id.inputSearch);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                if (adapter != null) {
                    // Nothing is filtered until message 1 has created the adapter. Text typed
                    // before the list loads is not applied afterwards.
                    adapter.getFilter().filter(cs.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // listening to single list item on click
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // selected single row
                ActivityResult result = adapter.mFilterList.get(position);
                // The position is looked up in the adapter's mFilterList, not in dropDownModelsAl.
                String value = result.getactivity_id();

                String heading = result.getactivityheading_v();
                System.out.println("Activity"+heading);

                Intent i = new Intent();
                // The caller receives the activity id under VALUE and its heading under MESSAGE,
                // together with RESULT_OK.
                i.putExtra("VALUE", value);
                i.putExtra("MESSAGE", heading);
                setResult(RESULT_OK, i);
                finish();
            }
        });
    }
    /**
     * Creates a new non-cancelable dialog on every call and stores it in pd, replacing any earlier
     * reference, so the handler dismisses only the latest one.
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

/*
 * Lets a user record physical progress for one scheme activity. Department, scheme, activity and
 * progress percentage are chosen through picker screens. The chosen activity's current details are
 * fetched from the server and prefilled, up to three camera photos are attached, and the form is
 * posted as JSON with a bearer token. Replies are parsed on background threads, which post
 * numbered messages to a main-thread Handler that updates views or shows dialogs. Fused location
 * fixes, started from onResume when GPS is on, keep the latitude, longitude and date fields
 * current for the save request and the photo list.
 */
package in.up.cmis.cmis;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;

import in.up.cmis.cmis.model.ActivityResult2;
import in.up.cmis.cmis.model.ImageModel;
import in.up.cmis.cmis.spinner.ActivitySpn;
import in.up.cmis.cmis.spinner.DepartmentSpn;
import in.up.cmis.cmis.spinner.PercentageSpn;
import in.up.cmis.cmis.spinner.YojanaSpn;
import in.up.cmis.cmis.util.Applink;
import in.up.cmis.cmis.util.CmisTextView;
import in.up.cmis.cmis.util.CommonUtility;
import in.up.cmis.cmis.util.FileCompressor;
import in.up.cmis.cmis.util.ImageViewFragment;
import in.up.cmis.cmis.util.PreferenceConnector;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import m2.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is itself the GoogleApiClient connection listener and the fused LocationListener,
 * so one instance receives connection events and every location fix.
 */
public class ProgressEntryActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Request code for the runtime permission request; onRequestPermissionsResult acts only on
     * this code.
     */
    private static final int ALL_PERMISSIONS_RESULT = 101;
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10L;
    private static final long MIN_TIME_BW_UPDATES = 1000L;
    /**
     * Request code passed to startIntentSenderForResult when the location settings check needs the
     * user to resolve something.
     */
    private static final int REQUEST_CHECK_SETTINGS_GPS = 7;
    /**
     * Request code for the camera intent; onActivityResult matches it before the picker codes 1 to
     * 4.
     */
    static final int REQUEST_TAKE_PHOTO = 100;
    /**
     * Grows by one entry on each successful capture, retakes included, and is handed to the image
     * viewer fragment as its "list" argument.
     */
    private final ArrayList<ImageModel> imageList = new ArrayList<>();
    final String TAG = "GPS";
    /**
     * Holds at most one entry: getDropdown clears it and adds the fetched details before sending
     * message 1, and the handler reads index 0.
     */
    private final ArrayList<ActivityResult2> alActDetails = new ArrayList<>();
    /**
     * Created in the constructor; the activity is instantiated on the main thread, so this Handler
     * runs its callback there and may touch views.
     */
    private final Handler handler;
    @BindView(R.id.tv_activity)
    AppCompatTextView tvActivity;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.tv_progress_per)
    AppCompatTextView tvProgressPer;
    @BindView(R.id.ll_show_hide)
    LinearLayout llShowHide;
    @BindView(R.id.btnYojanaEntry)
    AppCompatButton btnYojanaEntry;
    @BindView(R.id.ll_progress_per)
    LinearLayout llProgressPer;
    @BindView(R.id.ll_yojan)
    LinearLayout llYojan;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_year)
    CmisTextView tvYear;
    @BindView(R.id.tv_department_name)
    CmisTextView tvDepartmentName;
    @BindView(R.id.tv_lagat)
    CmisTextView tvLagat;
    @BindView(R.id.tv_target)
    CmisTextView tvTarget;
    @BindView(R.id.et_kramik_progress)
    CmisTextView etKramikProgress;
    @BindView(R.id.tv_activity_title)
    CmisTextView tvActivityTitle;
    @BindView(R.id.et_progress)
    AppCompatEditText etProgress;
    @BindView(R.id.et_delay_reason)
    EditText etDelayReason;
    @BindView(R.id.et_kramik_p)
    AppCompatEditText etKramikP;
    @BindView(R.id.tv_yojana)
    AppCompatTextView tvYojana;
    @BindView(R.id.tv_yojana_name)
    CmisTextView tvYojanaName;
    @BindView(R.id.tv_date)
    CmisTextView tvDate;
    @BindView(R.id.llDepartment)
    LinearLayout llDepartment;
    @BindView(R.id.tv_department)
    AppCompatTextView tvDepartment;
    String imageOne;
    /**
     * Filled in onResume with five permissions each time GPS is found on, then filtered into
     * permissionsToRequest.
     */
    ArrayList<String> permissions = new ArrayList<>();
    /**
     * Rebuilt on every permission result with the permissions that are still not granted.
     */
    ArrayList<String> permissionsRejected = new ArrayList<>();
    /**
     * Null until onResume has run with GPS on; the photo taps read its size to decide between
     * asking for permissions and opening the camera.
     */
    ArrayList<String> permissionsToRequest;
    /**
     * Written by GPSStatus and read right after it in onResume.
     */
    boolean GpsStatus;
    boolean canGetLocation = true;
    LocationManager locationManager;
    Context ctx;
    /**
     * Camera output file; onActivityResult replaces it with the file returned by the compressor.
     */
    File mPhotoFile;
    byte[] bytesofImage1;
    byte[] bytesofImage2;
    byte[] bytesofImage3;
    FileCompressor mCompressor;
    private String userName;
    private ProgressDialog pd;
    /**
     * One bitmap per photo slot; a null slot is sent as an empty string with an empty extension.
     */
    private Bitmap bitmapP1, bitmapP2, bitmapP3;
    private String userId;
    private String token;
    private GoogleApiClient mGoogleApiClient;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    private Location mLastLocation;
    /**
     * Date of the last fix as dd-MM-yyyy; stays empty until updateUI first runs.
     */
    private String createdDate = "";
    /**
     * clickedImgView holds "1", "2" or "3" for the slot being filled. cameraActivity becomes "yes"
     * on the first photo tap and is never set back in this class, so later onResume calls skip the
     * GPS and permission setup.
     */
    private String clickedImgView = "", cameraActivity = "no";
    /**
     * An id of "0" means nothing is chosen yet; validation tests activityId and perId against "0",
     * but tests the scheme by its empty name.
     */
    private String departmentId = "0", departmentName = "";
    private String yojanaId = "0", yojanaName = "";
    private String activityId = "0", activityName = "";
    private String perId = "0", per = "";
    private String lambitReason = "";
    /**
     * Physical target taken from the last fetched activity details.
     */
    private String bhautiklakshya = "";
    /**
     * Empty until the first fix; set to "0.0" when updateUI cannot read a location.
     */
    private String lattitude = "", longitude = "";
    private String filePath;
    private String progress = "";
    private String kramikP = "";
    /**
     * Base64 text and extension for each photo slot, computed on submit just before
     * addDataToServer reads them.
     */
    private String p1, ep1, p2, ep2, p3, ep3;
    private String kriyasheelStatus = "";

    public ProgressEntryActivity() {
        // Maps message codes from the network threads to UI work: 1 shows fetched details, 2 and 3
        // show a failure snackbar, 4 shows the success dialog and 5 shows the save error dialog.
        this.handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The wait dialog is closed first for every code, so any reply, success or
                // failure, ends the wait.
                if (pd != null) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                }
                // Code 1 is only sent after alActDetails has been refilled, so index 0 is present
                // here.
                if (msg.what == 1) {
                    btnYojanaEntry.setVisibility(View.VISIBLE);
                    ActivityResult2 rAct = alActDetails.get(0);
                    tvYojanaName.setText(rAct.getR_schemename());
                    tvDepartmentName.setText(rAct.getR_departmentname());
                    tvYear.setText(rAct.getR_approvalyr());
                    tvLagat.setText(rAct.getR_totalestimatedcost());
                    // Start and end dates are shown in one view, joined by a comma.
                    tvDate.setText(rAct.getR_workstartdate() + "," + rAct.getR_workenddate());
                    tvTarget.setText(rAct.getR_phycialarget());
                    tvActivityTitle.setText(rAct.getR_activityheading());
                    // The editable fields are prefilled with the saved values, so a submit without
                    // edits sends them back unchanged.
                    etProgress.setText(rAct.getR_descof15dayscummprogress());
                    etKramikP.setText(rAct.getR_karmikprogress());
                    tvProgressPer.setText(rAct.getR_progresssstatus());
                    etDelayReason.setText(rAct.getR_remark());
                    bhautiklakshya = rAct.getR_phycialarget();


                } else if (msg.what == 2) {
                    // Codes 2 and 3 show the same failure snackbar on llShowHide; the two codes are not
                    // told apart here.
                    Snackbar.make(llShowHide, "Something went wrong please try after some time.", Snackbar.LENGTH_LONG).show();
                } else if (msg.what == 3) {
                    Snackbar.make(llShowHide, "Something went wrong please try after some time.", Snackbar.LENGTH_LONG).show();
                } else if (msg.what == 4) {
                    // Code 4 comes from addDataToServer when the reply's errorCode is 200; the
                    // dialog's OK button closes this screen.
                    successDialog("एक्टिविटी संशोधन सफलतापूर्वक सुरक्षति हो गया हैं");
                } else if (msg.what == 5) {
                    CommonUtility.CommonDialog(ctx, "Error", "एक्टिविटी संशोधन सुरक्षति नहीं हो पाया हैं, कृपया पुनः प्रयास करें |", true);
                }
                // Returning false lets the Handler's own handleMessage run as well; the base
                // Handler does nothing with these messages.
                return false;
            }
        });
    }

    /**
     * Always returns true, so hasPermission always asks checkSelfPermission.
     */
    private boolean canAskPermission() {
        return true;
    }

    /**
     * Create file with current timestamp name
     */
    private File createImageFile() throws IOException {
        // The pattern gives a 14-digit timestamp, down to the second.
        @SuppressLint("SimpleDateFormat") String mFileName = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(new Date());
        // App-specific pictures directory; if it is null, createTempFile falls back to the system
        // temporary directory.
        File storageDir =
                getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The file prefix is built from "JPEG_", the timestamp and "_";
        // createTempFile adds its own random part, so two photos taken in the same second still
        // get different files.
        File mFile = File.createTempFile("JPEG_" + mFileName + "_", ".jpg", storageDir);
        return mFile;
    }

    /**
     * Collects the permissions from the list that are not granted yet
     */
    private ArrayList findUnAskedPermissions(ArrayList<String> wanted) {
        // Keeps the order of the input and every entry that is not granted; with all granted the
        // list is empty and the caller opens the camera directly.
        ArrayList result = new ArrayList();

        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }

        return result;
    }

    /**
     * Reads the last known location and requests location updates once the Google API client
     * is connected and the fine location permission is granted
     */
    private void getMyLocation() {
        // Does nothing unless the client exists, is connected and fine location is granted; in any
        // other state the coordinate fields keep their last values.
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                if (ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Ask the fused location client for the last known location
                    mFusedLocationClient.getLastLocation()
                            .addOnCompleteListener(this, new OnCompleteListener<Location>() {
                                @Override
                                public void onComplete(Task<Location> task) {
                                    // A successful task can still carry a null result when no fix
                                    // is cached, and that case is only logged.
                                    if (task.isSuccessful() && task.getResult() != null) {
                                        mLastLocation = task.getResult();
                                        updateUI(mLastLocation);
                                    } else {
                                        Log.w(TAG, "getLastLocation:exception", task.getException());
                                    }
                                }
                            });

                    // Interval and fastest interval are in milliseconds, 10 and 1000 here; this
                    // request also drives the settings check below.
                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.setInterval(10L);
                    locationRequest.setFastestInterval(1000L);
                    // Validate and apply the high accuracy priority
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                    ArrayList<LocationRequest> requests = new ArrayList<>();
                    requests.add(locationRequest);
                    // Registers this activity for updates, so later fixes arrive in
                    // onLocationChanged, in addition to the request made in onConnected.
                    LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, ProgressEntryActivity.this);
                    // Check whether the device location settings satisfy the request
                    LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, new LocationSettingsRequest.Builder()
                            .addAllLocationRequests(requests).setAlwaysShow(true).build()).setResultCallback
                            (new ResultCallback<LocationSettingsResult>() {
                                @Override
                                public void onResult(LocationSettingsResult result) {
                                    // Only SUCCESS and RESOLUTION_REQUIRED are handled; any other
                                    // status code leaves the fields as they are.
                                    final Status status = result.getStatus();
                                    switch (status.getStatusCode()) {
                                        case LocationSettingsStatusCodes.SUCCESS:
                                            // All location settings are satisfied
                                            if (ContextCompat.checkSelfPermission(ctx,
                                                    android.Manifest.permission.ACCESS_FINE_LOCATION)
                                                    == PackageManager.PERMISSION_GRANTED) {

                                                // Reads the last location synchronously from the
                                                // connected client and overwrites the value the task
                                                // above may already have stored.
                                                mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

                                            }
                                            // If mLastLocation is still null here, updateUI falls
                                            // into its catch and stores "0.0" for both coordinates
                                            // with today's date.
                                            updateUI(mLastLocation);
                                            break;
                                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                            // Settings can be fixed by showing the user a resolution dialog
                                            try {
                                                // The settings dialog is only started when the
                                                // status carries a resolution; its result comes back
                                                // with request code 7.
                                                PendingIntent resolution = status.getResolution();
                                                if (resolution != null) {
                                                    startIntentSenderForResult(resolution.getIntentSender(),
                                                            REQUEST_CHECK_SETTINGS_GPS, null, 0, 0, 0);
                                                }
                                            } catch (IntentSender.SendIntentException e) {
                                            }
                                            // A failure to start the resolution dialog is
                                            // swallowed, and location simply stays as it was.
                                            break;
                                    }
                                }
                            });
                }
            }
        }
    }

    /**
     * Check the permission is granted or not for Marshmallow
     */
    private boolean hasPermission(String permission) {
        // With canAskPermission always true, the result is the live grant state of the single
        // permission passed in.
        if (canAskPermission()) {
            return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
        }
        return true;
    }

    /**
     * Open camera to take picture
     */
    private void openCamera() {

        // The location request is asynchronous, so the coordinates filed with the photo are
        // whatever updateUI has written by the time the camera returns.
        getMyLocation();

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Create the File where the photo should go
        File photoFile = null;
        try {
            // If the file cannot be created, photoFile stays null and the camera is never started;
            // the user sees no message.
            photoFile = createImageFile();
        } catch (
                IOException e) {
            e.printStackTrace();
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {

            // The authority string has to match the FileProvider authority the app declares, or
            // getUriForFile throws.
            Uri photoURI = FileProvider.getUriForFile(this, "in.up.cmis.cmis.provider", photoFile);
            // Kept in a field because the camera result only reports success; the image itself is
            // read from this file afterwards.
            mPhotoFile = photoFile;
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
        }

    }

    /**
     * Checks whether the GPS provider is enabled
     */
    public void GPSStatus() {
        // Only the GPS provider is checked, so network-only location counts as off and leads to
        // the enable dialog.
        locationManager = (LocationManager)
                ctx.getSystemService(Context.LOCATION_SERVICE);
        GpsStatus = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Cancel has no listener, so rejected permissions stay unrequested until the next photo tap.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(ProgressEntryActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Update latitude and longitude on Location change
     */
    private void updateUI(Location location) {
        // Any exception, a null location included, is caught: for a null location the coordinates
        // become "0.0" and the date is today's.
        try {
            lattitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            @SuppressLint("SimpleDateFormat") DateFormat id = new SimpleDateFormat("dd-MM-yyyy");
            // location.getTime() is milliseconds since the epoch, formatted in the device's time
            // zone as dd-MM-yyyy.
            createdDate = id.format(new Date(location.getTime()));
        } catch (Exception e) {
            lattitude = "0.0";
            longitude = "0.0";
            @SuppressLint("SimpleDateFormat") DateFormat id = new SimpleDateFormat("dd-MM-yyyy");
            createdDate = id.format(Calendar.getInstance().getTime());


        }
    }

    /**
     * Add data to server for save
     */
    public void addDataToServer() {

        // The wait dialog stays up until the handler receives a reply code.
        showDialog();
        final JSONObject jdata = new JSONObject();

        try {
            // userId and token come from preferences read in onCreate; the ids come from the
            // picker results.
            jdata.put("p_userid", userId);
            jdata.put("p_schemeid", yojanaId);
            jdata.put("p_activityid", activityId);
            // "I" is the command type sent with every save from this screen.
            jdata.put("p_cmdtype", "I");
            jdata.put("p_kramikprogress", kramikP);
            jdata.put("p_lastcummprogress", progress);
            jdata.put("p_progresstatus", perId);
            jdata.put("p_lambitreason", lambitReason);

            // Only the first image gets this prefix, and with no first photo p1 is empty, so the
            // field holds the prefix text alone; p2 and p3 are sent as plain base64.
            jdata.put("p_file1s", "data:image/png;base64" + p1);
            // Extensions are "jpeg" when the slot has a photo and empty otherwise.
            jdata.put("p_file1_ext", ep1);

            jdata.put("p_file2s", p2);
            jdata.put("p_file2_ext", ep2);
            jdata.put("p_file3s", p3);
            jdata.put("p_file3_ext", ep3);
            jdata.put("p_latitude", lattitude);
            jdata.put("p_longitude", longitude);
        } catch (
                JSONException e) {
            e.printStackTrace();
        }

        // Serialised once here, so the body reflects the field values at the moment of the call.
        final String requestBody = jdata.toString();

        System.out.println(requestBody);
        // Saved with a POST to the savePhotoachEntry endpoint under the shared base URL.
        String url =Applink.App_Url + "api/savePhotoachEntry";
        StringRequest jsObjRequest = new StringRequest(
                Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {


                // Parsing runs on a new thread, and results go back through the handler because
                // views may only be changed on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // A reply that is not a JSON object throws here and is reported as
                            // code 5.
                            JSONObject jo = new JSONObject(response);

                            if (response != null) {
                                // errorCode is read as a string and compared as an integer, so 200
                                // gives code 4 and any other number, such as 500, gives code 5.
                                if (Integer.parseInt(jo.getString("errorCode")) == 200) {

                                    // Code 4 opens the success dialog; a refusal shows the save-failure message.
                                    handler.sendEmptyMessage(4);
                                } else {
                                    handler.sendEmptyMessage(5);
                                }
                            } else {
                                handler.sendEmptyMessage(3);
                            }

                        } catch (JSONException e) {
                            // A reply that is not JSON sends code 5, the save-failure message.
                            handler.sendEmptyMessage(5);
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            handler.sendEmptyMessage(5);
                            e.printStackTrace();
                        }
                    }
                }).start();


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                String errorMsg = "";
                // With no network response at all, error.networkResponse is null and the generic failure code 5
                // is sent.
                if (error.networkResponse != null) {
                    // Every status code ends in code 5; for 406 the "message" field and for 400
                    // the "details" field are read first, and a body that cannot be parsed still
                    // gives 5.
                    if (error.networkResponse.statusCode == 406) {
                        try {
                            String json = new String(
                                    error.networkResponse.data,
                                    StandardCharsets.UTF_8);
                            JSONObject jsnb = new JSONObject(json);
                            errorMsg = jsnb.getString("message");
                            handler.sendEmptyMessage(5);
                        } catch (Exception ex) {
                            handler.sendEmptyMessage(5);
                        }
                    } else if (error.networkResponse.statusCode == 403) {
                        handler.sendEmptyMessage(5);
                    } else if (error.networkResponse.statusCode == 401) {
                        handler.sendEmptyMessage(5);
                    } else if (error.networkResponse.statusCode == 400) {
                        try {
                            String json = new String(
                                    error.networkResponse.data,
                                    StandardCharsets.UTF_8);
                            JSONObject jsnb = new JSONObject(json);
                            errorMsg = jsnb.getString("details");
                            handler.sendEmptyMessage(5);
                        } catch (Exception ex) {
                            handler.sendEmptyMessage(5);
                        }
                    } else {
                        error.printStackTrace();
                        handler.sendEmptyMessage(5);
                    }
                } else {
                    handler.sendEmptyMessage(5);
                }

            }
        }) {
            @Override
            public byte[] getBody() {
                // The JSON text is sent as UTF-8 bytes to match the charset in the content type
                // below.
                return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params1 = new HashMap<String, String>();
                // Each request carries the stored token as a bearer token.
                params1.put("Authorization", "Bearer " + token);
                return params1;
            }
        };
        // 120000 ms gives each attempt a two-minute timeout, with Volley's default retry count and
        // backoff.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleySingleton.getInstance(ctx).addToRequestQueue(jsObjRequest);

    }

    /**
     * Builds the Google API client for location services and connects it
     */
    public synchronized void buildGoogleApiClient() {

        // The client built before is disconnected, which also ends its location updates.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        mGoogleApiClient = builder.build();

        mGoogleApiClient.connect();
    }

    /**
     * Fetches the saved progress details of the chosen activity; the URL is built from the
     * activityId and yojanaId fields with p_sptype=1.
     */
    public void getDropdown(String yojnaId) {

        showDialog();
        String apiKey = PreferenceConnector.readString(ctx, "api_key", "api_key");
        String url = Applink.App_Url + "api/getActivityProgressDtlListMobile?p_id=" + activityId + "&p_schemeid=" + yojanaId+"&p_sptype=1";
        Log.e("Drop Down Url", url);
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String latinJSON = CommonUtility.fixEncodingUnicode(response);
                            // The reply must be a top-level JSON array; an object or plain text
                            // throws and leads to code 2.
                            JSONArray jsonarray = new JSONArray(latinJSON);




                            if (response != null) {
                                // Only the first element is used; an empty array sends code 3 and
                                // leaves the form as it was.
                                if (jsonarray.length() > 0) {
                                    JSONObject jsnb = jsonarray.getJSONObject(0);

                                    ActivityResult2 rAct = new ActivityResult2();
                                    // getString throws on a missing key, so every one of these
                                    // keys must be in the reply or the whole fetch ends as code 2.
                                    rAct.setR_updateid(jsnb.getString("r_updateid"));
                                    rAct.setR_id(jsnb.getString("r_id"));
                                    rAct.setR_schemeid(jsnb.getString("r_schemeid"));
                                    rAct.setR_schemename(jsnb.getString("r_schemename"));
                                    rAct.setR_departmentid(jsnb.getString("r_departmentid"));
                                    rAct.setR_islock(jsnb.getString("r_islock"));
                                    rAct.setR_weekname(jsnb.getString("r_weekname"));
                                    rAct.setR_workstartdate(jsnb.getString("r_workstartdate"));
                                    rAct.setR_workenddate(jsnb.getString("r_workenddate"));
                                    rAct.setR_activityheading(jsnb.getString("r_activityheading"));
                                    rAct.setR_karmikprogress(jsnb.getString("r_karmikprogress"));
                                    rAct.setR_remark(jsnb.getString("r_remark"));
                                    rAct.setR_descof15dayscummprogress(jsnb.getString("r_descof15dayscummprogress"));
                                    rAct.setR_ryear(jsnb.getString("r_ryear"));
                                    rAct.setR_rmonth(jsnb.getString("r_rmonth"));
                                    rAct.setR_progresssstatus(jsnb.getString("r_progresssstatus"));
                                    rAct.setR_phycialarget(jsnb.getString("r_phycialarget"));
                                    rAct.setR_activityweitage(jsnb.getString("r_activityweitage"));
                                    rAct.setR_departmentname(jsnb.getString("r_departmentname"));
                                    rAct.setR_approvalyr(jsnb.getString("r_approvalyr"));
                                    rAct.setR_totalestimatedcost(jsnb.getString("r_totalestimatedcost"));

                                    // Only the details of the currently selected activity are shown
                                    alActDetails.clear();
                                    alActDetails.add(rAct);
                                    handler.sendEmptyMessage(1);
                                } else {
                                    handler.sendEmptyMessage(3);
                                }
                            } else {
                                handler.sendEmptyMessage(2);
                            }

                        } catch (
                                JSONException e) {
                            handler.sendEmptyMessage(2);
                            e.printStackTrace();
                        } catch (
                                NullPointerException e) {
                            handler.sendEmptyMessage(2);
                            e.printStackTrace();
                        }
                    }

                }).start();


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors of any kind, timeouts included, show the same snackbar through
                // code 2.
                error.printStackTrace();
                handler.sendEmptyMessage(2);

            }
        }/*above is "response listener" for a response from the server*/) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() {
                // A GET has no body, so the bearer token is the only header added.
                Map<String, String> params = new HashMap<String, String>();

                params.put("Authorization", "Bearer " + token);

                return params;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(ctx).addToRequestQueue(jsonObjectRequest);


    }

    /**
     * Shows a dialog that leads to the location settings page so that GPS can be enabled
     * <p>
     * This function is called if GPS is disabled
     */
    public void gpsEnableDialog() {

        // NO finishes this screen; YES opens the system location settings, and onResume checks GPS
        // again when the user returns.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Use Location?");

        builder.setMessage("This app wants to use gps, wifi and mobile networks for location.");

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                ProgressEntryActivity.this.finish();

            }
        });
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        AlertDialog dialog = builder.create();

        // Cancel flags are set after show(), and the dialog is already on screen at that point.
        dialog.show();
        // Neither clicks outside nor back dismiss the dialog, so the user has to pick YES or NO.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * Get results from another Activitys
     *
     * @param requestCode request codes
     * @param resultCode  result codes
     * @param data        data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1 to 4 are the picker screens launched from the touch listeners in
        // onCreate, and 100 is the camera.
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing. The GPS settings dialog answers with its own request
        // code 7, so it does not reach the department picker's code 1.
        if (resultCode == RESULT_OK) {

            if (requestCode == REQUEST_TAKE_PHOTO) {
                try {
                    // The camera wrote into mPhotoFile (EXTRA_OUTPUT); as in YojanaPhotoEntry it is
                    // compressed, decoded and filed under the slot of the view tapped.
                    mPhotoFile = mCompressor.compressToFile(mPhotoFile);
                    filePath = mPhotoFile.getPath();
                    Bitmap realImage = BitmapFactory.decodeFile(filePath);
                    // Any slot value other than "2" or "3" files the photo in slot 1.
                    if (clickedImgView.equals("2")) {
                        bitmapP2 = realImage;
                        ((ImageView) findViewById(R.id.imgPic2)).setImageBitmap(bitmapP2);
                    } else if (clickedImgView.equals("3")) {
                        bitmapP3 = realImage;
                        ((ImageView) findViewById(R.id.imgPic3)).setImageBitmap(bitmapP3);
                    } else {
                        bitmapP1 = realImage;
                        ((ImageView) findViewById(R.id.imgPic1)).setImageBitmap(bitmapP1);
                    }
                    // Each capture adds a list entry: retaking slot 2 replaces bitmapP2 but leaves
                    // the earlier entry in the list, so the viewer shows both.
                    imageList.add(new ImageModel("फोटो " + clickedImgView, createdDate, lattitude, longitude, filePath, realImage));
                } catch (Exception e) {
                    // If compression or decoding fails, the slot keeps its previous bitmap and no
                    // list entry is added.
                    e.printStackTrace();
                }
            } else if (requestCode == 1) {
                departmentName = data.getStringExtra("MESSAGE");
                departmentId = data.getStringExtra("VALUE");
                tvDepartment.setText(departmentName);

                yojanaName = "";
                yojanaId = "0";

                activityName = "";
                activityId = "0";

                perId = "0";
                per = "";
                tvProgressPer.setText("");

                tvYojana.setText(yojanaName);
                tvActivity.setText(activityName);
                etKramikP.setText("");
                etProgress.setText("");

            } else if (requestCode == 2) {
                yojanaName = data.getStringExtra("MESSAGE");
                yojanaId = data.getStringExtra("VALUE");
                tvYojana.setText(yojanaName);

                activityName = "";
                activityId = "0";

                perId = "0";
                per = "";
                tvProgressPer.setText("");

                tvActivity.setText(activityName);
                etKramikP.setText("");
            } else if (requestCode == 3) {
                activityName = data.getStringExtra("MESSAGE");
                activityId = data.getStringExtra("VALUE");
                tvActivity.setText(activityName);
                getDropdown(activityId);

            } else if (requestCode == 4) {
                per = data.getStringExtra("MESSAGE");
                perId = data.getStringExtra("VALUE");
                tvProgressPer.setText(per);
            }

        }
    }

    /**
     * Starts location updates once the Google API client is connected
     */
    @Override
    public void onConnected(Bundle bundle) {
        // Exceptions while starting updates are only printed, so a failure here leaves the fields
        // on their last values.
        try {

            // 1000 ms interval, 10 ms fastest interval and balanced power; getMyLocation registers
            // a second, high-accuracy request later.
            mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(1000L);
            mLocationRequest.setFastestInterval(10L);
            // Validate and apply the balanced power priority
            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {

                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Suspension and connection failure are not acted on; the coordinate fields keep whatever they
     * last held.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ctx is this activity and is used by the dialogs, the picker intents and the Volley
        // queue.
        ctx = this;
        setContentView(R.layout.progress_entry);
        // ButterKnife binds the annotated views and the click handler, so it has to run after
        // setContentView and before the listeners below use those views.
        ButterKnife.bind(this);

        userName = PreferenceConnector.readString(ctx, "user_name", "user_name");
        userId = PreferenceConnector.readString(ctx, "userId", "userId");
        token = PreferenceConnector.readString(ctx, "token", "token");

        mCompressor = new FileCompressor(this);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Each picker opens on ACTION_UP; returning true for the other actions consumes
        // ACTION_DOWN, and without it the view would not receive the later ACTION_UP.
        llDepartment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Intent intent = new Intent(ProgressEntryActivity.this, DepartmentSpn.class);
                    intent.putExtra("requestCode", 1);
                    startActivityForResult(intent, 1);
                    return false;
                }
                return true;
            }
        });

        llYojan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    Intent intent = new Intent(ProgressEntryActivity.this, YojanaSpn.class);
                    intent.putExtra("requestCode", 2);
                    // Passes the chosen department id, still "0" when none has been picked.
                    intent.putExtra("departmentCode", departmentId);
                    startActivityForResult(intent, 2);
                    return false;
                }
                return true;
            }
        });

        llActivity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    Intent intent = new Intent(ProgressEntryActivity.this, ActivitySpn.class);
                    intent.putExtra("requestCode", 3);
                    // Passes the chosen scheme id, still "0" when none has been picked.
                    intent.putExtra("yojanaId", yojanaId);
                    startActivityForResult(intent, 3);
                    return false;
                }
                return true;
            }
        });

        llProgressPer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    Intent intent = new Intent(ProgressEntryActivity.this, PercentageSpn.class);
                    intent.putExtra("requestCode", 4);
                    startActivityForResult(intent, 4);
                    return false;
                }
                return true;
            }
        });

        // Submit encodes the three photo slots and reads the text fields on every tap, then
        // validates and posts.
        btnYojanaEntry.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    if (bitmapP1 != null) {

                        // Slots with a bitmap are base64-encoded and labelled "jpeg"; empty slots
                        // send empty strings.
                        p1 = Applink.encodeTobase64(bitmapP1);
                        ep1 = "jpeg";
                    } else {
                        p1 = "";
                        ep1 = "";
                    }
                    if (bitmapP2 != null) {

                        p2 = Applink.encodeTobase64(bitmapP2);
                        ep2 = "jpeg";
                    } else {
                        p2 = "";
                        ep2 = "";
                    }
                    if (bitmapP3 != null) {

                        p3 = Applink.encodeTobase64(bitmapP3);
                        ep3 = "jpeg";
                    } else {
                        p3 = "";
                        ep3 = "";
                    }

                    // addDataToServer sends these as they are typed.
                    kramikP = etKramikP.getText().toString();
                    progress = etProgress.getText().toString();
                    lambitReason = etDelayReason.getText().toString();

                    // Checks run in order and only the first failure is shown: scheme, activity,
                    // progress text, progress range, then percentage.
                    if (yojanaName.equals("")) {
                        CommonUtility.CommonDialog(ctx,"Error", "कृपया योजना का चयन करें |",true);
                    } else if (activityId.equals("0")) {
                        CommonUtility.CommonDialog(ctx,"Error", "कृपया एक्टिविटी का चयन करें |",true);

                    } else if (progress.equals("")) {
                        CommonUtility.CommonDialog(ctx,"Error", "कृपया गत मास तक भौतिक प्रगति का विवरण दर्ज करें |",true);

                    } else if (progress.matches("\\d+(\\.\\d+)?") && Double.parseDouble(progress) >= 101) {
                        CommonUtility.CommonDialog(ctx, "Error", "गत मास तक भौतिक प्रगति 100 से ज्यादा नहीं होनी चाहिए  |",true);
                    } else if (perId.equals("0")) {
                        CommonUtility.CommonDialog(ctx, "Error", "कृपया भौतिक प्रगति का प्रतिशत चयन करें |",true);
                    }
                    else{
                        addDataToServer();
                    }

                    return false;
                }
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the dashboard and finishAffinity removes this task's activities; the method
        // returns true for every key code, so other keys are consumed too.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//Back key pressed
            Intent ik = new Intent(ctx, DashboardActivity.class);
            startActivity(ik);
            finishAffinity();
        }

        return true;
    }

    /**
     * on change location
     */
    @Override
    public void onLocationChanged(Location location) {
        // Each fix overwrites the coordinates and date that the next photo and the next save will
        // use.
        mLastLocation = location;
        updateUI(mLastLocation);
    }

    /**
     * Handles the result of the permission request
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        // Only the shared request code is handled; any other code does nothing.
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        switch (permsRequestCode) {

            case ALL_PERMISSIONS_RESULT:
                // Checks the permissions again instead of reading grantResults, so only what is
                // still missing is counted; permissions denied at an earlier request are not kept.
                permissionsRejected.clear();
                for (String perms : permissionsToRequest) {
                    if (!hasPermission(perms)) {
                        permissionsRejected.add(perms);
                    }
                }

                // The rationale is checked for the first rejected permission only; if the system
                // would not show one, nothing more happens and the camera stays closed.
                if (permissionsRejected.size() > 0) {

                    if (canAskPermission()) {
                        if (shouldShowRequestPermissionRationale(permissionsRejected.get(0))) {
                            showMessageOKCancel("These permissions are mandatory for the application. Please allow access.",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // OK asks again only for the permissions still
                                            // missing, and the answer returns to this method.
                                            requestPermissions(permissionsRejected.toArray(new String[permissionsRejected.size()]), ALL_PERMISSIONS_RESULT);
                                        }
                                    });
                            return;
                        }
                    }
                } else {
                    canGetLocation = true;
                    // A fresh client is built so location updates start now that fine location is
                    // granted.
                    buildGoogleApiClient();
                    // Every permission is granted now, so the photo tap that asked for them goes on.
                    openCamera();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The setup below runs only until the first photo tap, because cameraActivity never
        // returns to "no".
        if (cameraActivity.equals("no")) {
            GPSStatus();
            if (GpsStatus) {
                // The five permissions are appended again on each such resume, and
                // findUnAskedPermissions keeps any repeats.
                permissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
                permissions.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
                permissions.add(android.Manifest.permission.CAMERA);
                permissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionsToRequest = findUnAskedPermissions(permissions);
                // The client is built even when permissions are still missing; onConnected and
                // getMyLocation then skip their location requests.
                buildGoogleApiClient();
            } else {

                gpsEnableDialog();
            }
        }
    }

    @OnClick({R.id.ll_back, R.id.tvViewImages, R.id.imgPic1, R.id.imgPic2, R.id.imgPic3})
    public void onViewClicked(View view) {
        // Clicks bound through @OnClick land here, keyed by view id.
        switch (view.getId()) {
            case R.id.ll_back:
                // Unlike the back key, this returns to the previous screen without opening the
                // dashboard.
                finish();
                break;
            case R.id.tvViewImages:
                // ctx is this AppCompatActivity, which is a FragmentActivity, so the cast holds.
                FragmentManager supportFragmentManager = ((FragmentActivity) ctx).getSupportFragmentManager();
                ImageViewFragment fragment = new ImageViewFragment();
                Bundle bundle = new Bundle();
                // The viewer receives this list, with every photo taken so far, its title,
                // coordinates, date and file path.
                bundle.putSerializable("list", imageList);
                fragment.setArguments(bundle);
                fragment.show(supportFragmentManager, "fragment_alert");
                break;
            case R.id.imgPic1:
                // Each picture view files its photo under its own number.
                clickedImgView = "1";
                cameraActivity = "yes";
                // permissionsToRequest is only filled in onResume when GPS is on; the GPS dialog
                // can only be left with YES or NO, so the form is not used while it is null.
                // With permissions missing, the camera opens once they are granted.
                if (permissionsToRequest.size() > 0) {
                    requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                            ALL_PERMISSIONS_RESULT);
                } else {
                    openCamera();
                }
                break;
            case R.id.imgPic2:
                // Same flow as slot 1, filing the result under slot 2.
                clickedImgView = "2";
                cameraActivity = "yes";
                if (permissionsToRequest.size() > 0) {
                    requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                            ALL_PERMISSIONS_RESULT);
                } else {
                    openCamera();
                }
                break;
            case R.id.imgPic3:
                // Same flow as slot 1, filing the result under slot 3.
                clickedImgView = "3";
                cameraActivity = "yes";
                if (permissionsToRequest.size() > 0) {
                    requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                            ALL_PERMISSIONS_RESULT);
                } else {
                    openCamera();
                }
                break;
        }
    }

    public void showDialog() {

        // A new dialog is created on every call and replaces the reference, so the handler can
        // only dismiss the most recent one.
        pd = new ProgressDialog(ctx);
        pd.setMessage("Please wait.....");
        pd.setCancelable(false);
        if (!pd.isShowing())
            pd.show();

    }

    /**
     * OK closes this screen; outside taps are ignored, but the back key can still close the dialog
     * and leave the screen open.
     */
    public void successDialog(String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Success");

        builder.setMessage(msg);

        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

    }
}

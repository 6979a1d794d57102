/*
 * Loads one scheme's progress record from the server into an edit form, lets the user attach up to
 * six camera photos tagged with the last known location, and posts the edited values and the
 * photos as one JSON body. onCreate binds the views and wires every checkbox, picker and button,
 * and onResume checks that GPS is on, works out which permissions are still missing and connects
 * the location client. Picking a department and then a scheme returns through onActivityResult,
 * and the scheme pick calls getProgress, whose worker thread parses the reply into arrayListDtl
 * and signals handler to fill the form. Tapping the submit button validates the fields and calls
 * addDataToServer, whose outcome also reaches the handler as a message code. Most state lives in
 * fields that listeners write and the submit path reads, so the request carries whatever those
 * fields hold at that moment.
 */
package in.up.cmis.cmis;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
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

import in.up.cmis.cmis.model.ImageModel;
import in.up.cmis.cmis.model.YojanaDetailResult;
import in.up.cmis.cmis.spinner.DepartmentSpn;
import in.up.cmis.cmis.spinner.DropDownSpn;
import in.up.cmis.cmis.spinner.DropDownSpn_kriyasheel;
import in.up.cmis.cmis.spinner.YojanaSpn;
import in.up.cmis.cmis.util.Applink;
import in.up.cmis.cmis.util.CmisTextView;
import in.up.cmis.cmis.util.CommonUtility;
import in.up.cmis.cmis.util.FileCompressor;
import in.up.cmis.cmis.util.ImageViewFragment;
import in.up.cmis.cmis.util.PreferenceConnector;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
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
 * The activity is its own location client callback and LocationListener, so connection events
 * arrive in onConnected and fused location updates arrive in onLocationChanged, which refreshes
 * the coordinates stored with the next photo.
 */
public class YojanaPhotoEntry extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    @BindView(R.id.tv_kardaiVibhag)
    CmisTextView tvKardaiVibhag;
    @BindView(R.id.etYojanaDetails)
    TextView etYojanaDetails;
    @BindView(R.id.ll_yojan)
    LinearLayout llYojan;
    @BindView(R.id.et_lagat)
    EditText etLagat;
    @BindView(R.id.tv_lagatDate)
    TextView tvLagatDate;
    @BindView(R.id.llkriyasheelid)
    LinearLayout llkriyasheelid;
    @BindView(R.id.ll_abhiYukti)
    LinearLayout ll_abhiYukti;
    @BindView(R.id.btnPhoto1)
    Button btnPhoto1;
    @BindView(R.id.etPhoto1)
    EditText etPhoto1;
    @BindView(R.id.etPhoto2)
    EditText etPhoto2;
    @BindView(R.id.btnPhoto2)
    Button btnPhoto2;
    @BindView(R.id.etPhoto3)
    EditText etPhoto3;
    @BindView(R.id.btnPhot3)
    Button btnPhot3;
    @BindView(R.id.ivPhoto1)
    ImageView ivPhoto1;
    @BindView(R.id.ivPhot2)
    ImageView ivPhot2;
    @BindView(R.id.ivPhoto3)
    ImageView ivPhoto3;
    @BindView(R.id.etAbhiyukti)
    EditText etAbhiyukti;
    @BindView(R.id.etPhoto4)
    EditText etPhoto4;
    @BindView(R.id.btnPhoto4)
    Button btnPhoto4;
    @BindView(R.id.etPhoto5)
    EditText etPhoto5;
    @BindView(R.id.btnPhoto5)
    Button btnPhoto5;
    @BindView(R.id.etPhoto6)
    EditText etPhoto6;
    @BindView(R.id.btnYojanaEntry)
    AppCompatButton btnYojanaEntry;
    /**
     * Bound to the view with id cb_lambitA. The listeners set in onCreate stop this box and
     * cbLambit from both being checked: checking either one unchecks the other, and each
     * setChecked call here or in the handler runs those listeners as well.
     */
    @BindView(R.id.cb_lambitA)
    CheckBox cbAnumodit;
    @BindView(R.id.ivPhoto4)
    ImageView ivPhoto4;
    @BindView(R.id.ivPhoto5)
    ImageView ivPhoto5;
    @BindView(R.id.tvApproveYear)
    CmisTextView tvApproveYear;
    @BindView(R.id.etLambitDate)
    EditText etLambitDate;
    @BindView(R.id.llLambitSh)
    LinearLayout llLambitSh;
    @BindView(R.id.llLambitA)
    LinearLayout llLambitA;
    @BindView(R.id.llLambitLevel)
    LinearLayout llLambitLevel;
    @BindView(R.id.tvYojanaName)
    CmisTextView tvYojanaName;
    @BindView(R.id.btnPhoto6)
    Button btnPhoto6;
    @BindView(R.id.ivPhoto6)
    ImageView ivPhoto6;
    @BindView(R.id.tvLambitLevel)
    AppCompatTextView tvLambitLevel;
    @BindView(R.id.tv_go_number)
    TextView tv_go_number;
    @BindView(R.id.tv_go_date)
    TextView tv_go_date;
    @BindView(R.id.tvKriyasheel)
    AppCompatTextView tvKriyasheel;
    @BindView(R.id.tvYojanaCompleteDate)
    TextView tvYojanaCompleteDate;
    @BindView(R.id.cb_uc)
    CheckBox cbUc;
    @BindView(R.id.tv_ucDate)
    TextView tvUcDate;
    @BindView(R.id.cb_YojanaComplete)
    CheckBox cbYojanaComplete;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.llYojanaDetailsSh)
    LinearLayout llYojanaDetailsSh;
    @BindView(R.id.tv_viewPhoto)
    TextView tvViewPhoto;
    @BindView(R.id.llDepartment)
    LinearLayout llDepartment;
    @BindView(R.id.tvDepartment)
    AppCompatTextView tvDepartment;
    @BindView(R.id.tvYojana)
    AppCompatTextView tvYojana;
    @BindView(R.id.cb_lambit)
    CheckBox cbLambit;
    @BindView(R.id.etAwmuktAmount)
    EditText etAwmuktAmount;
    @BindView(R.id.etKramikAmount)
    EditText etKramikAmount;
    @BindView(R.id.llDelayReason)
    LinearLayout llDelayReason;
    @BindView(R.id.tv_yojanaCost)
    CmisTextView tvYojanaCost;

    /**
     * Set to this activity in onCreate and used for preferences, dialogs, system services and the
     * Volley queue, so none of those calls may run before onCreate.
     */
    Context ctx;
    private String userName;
    private String token;
    /**
     * Gains one ImageModel each time a photo comes back from the camera; a retaken photo for the
     * same slot adds another entry rather than replacing the earlier one. The tvViewPhoto touch
     * listener hands this list to ImageViewFragment.
     */
    private final ArrayList<ImageModel> imageList = new ArrayList<>();

    /**
     * One decoded bitmap per photo slot. A non-null bitmap means that slot has a photo; the submit
     * listener turns each non-null one into base64 text and leaves the slot empty otherwise.
     */
    private Bitmap bitmapP1, bitmapP2, bitmapP3, bitmapP4, bitmapP5, bitmapP6;
    /**
     * Scratch values for the date dialogs: datePicker and datePickerWithValue overwrite them on
     * every call before building a new DatePickerDialog.
     */
    private int year;
    private int month;
    private int dayOfMonth;
    private Calendar calendar;
    private DatePickerDialog datePickerDialog;

    /**
     * Parsed from the stored preference in onCreate and sent as p_userid and in the getProgress
     * query string.
     */
    Integer userId;
    /**
     * Written by updateUI as a dd-MM-yyyy date taken from the location fix time, or from the
     * current time when no fix is available, and stored in each ImageModel.
     */
    private String createdDate = "";
    /**
     * Request code shared by the photo buttons and by the rationale dialog's second request;
     * onRequestPermissionsResult acts only on this code.
     */
    private final static int ALL_PERMISSIONS_RESULT = 101;
    LocationManager locationManager;
    /**
     * Written by GPSStatus and read straight after by onResume to choose between setting up
     * permissions and location, or asking the user to turn GPS on.
     */
    boolean GpsStatus;

    /**
     * onResume appends the same five permission names every time its block runs, so the list can
     * hold repeats; findUnAskedPermissions keeps them in order, repeats included.
     */
    ArrayList<String> permissions = new ArrayList<>();
    /**
     * Assigned only in onResume while GPS is on. The photo buttons read its size to decide between
     * requesting permissions first and opening the camera at once.
     */
    ArrayList<String> permissionsToRequest;
    /**
     * Cleared and refilled on each permission result with the names that are still denied; the
     * rationale dialog requests exactly these again.
     */
    ArrayList<String> permissionsRejected = new ArrayList<>();
    /**
     * Created in onCreate; getMyLocation reads the last known location through it.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Replaced by buildGoogleApiClient each time it runs; getMyLocation and onConnected use
     * whichever client is current.
     */
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Request code passed to startIntentSenderForResult when the location settings check asks the
     * user to change a setting.
     */
    private final static int REQUEST_CHECK_SETTINGS_GPS = 0x7;
    /**
     * Most recent fix from getMyLocation or onLocationChanged; it may stay null when no fix has
     * arrived, and updateUI then falls back to zero coordinates.
     */
    private Location mLastLocation;
    final String TAG = "GPS";
    boolean canGetLocation = true;

    /**
     * The file the camera writes into. openCamera sets it before launching the camera, and
     * onActivityResult swaps it for the compressed copy before decoding it.
     */
    File mPhotoFile;
    FileCompressor mCompressor;

    /**
     * onConnected uses these two as millisecond intervals: 1000 as the normal update interval and
     * 10 as the fastest interval.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
    private static final long MIN_TIME_BW_UPDATES = 1000;

    /**
     * Cleared by getProgress and filled with at most one record by its worker thread; handler code
     * 1 reads entry 0, so the record must be added before that message is sent.
     */
    private final ArrayList<YojanaDetailResult> arrayListDtl = new ArrayList<>();
    /**
     * Replaced by each showDialog call; the handler dismisses whichever dialog this field holds
     * when a message arrives.
     */
    ProgressDialog pd;
    /**
     * Final and assigned in the constructor, so worker threads can post to it as soon as any
     * request is queued.
     */
    private final Handler handler;
    private String lambitDate = "";
    /**
     * Both amounts keep the last value parsed by the submit listener; they start at 0.0 and are
     * sent as p_totalreleasedcost and p_totalexpendedcost.
     */
    private Double awmuktAmount = 0.0;
    private Double kramikAmount = 0.0;
    private String kriyashilStatus = "";
    /**
     * Flags sent to the server as 0 or 1: cbLambitVal as p_isrevisedlambit and cbAnumodanVal as
     * p_revisedlambitanumodit. Both the checkbox listeners and handler code 1 change them.
     */
    private Integer cbLambitVal = 0;
    private Integer cbAnumodanVal = 0;
    /**
     * Sent as p_uc in text form, "0" or "1"; it follows cbUc through its listener and is set
     * directly when the form is filled.
     */
    private String cbUcVal = "0";
    private String ucDate = "";
    /**
     * Sent as p_totalreleasedcost1920 and p_totalleftcost1920; nothing in this class assigns them
     * after these initial 0.0 values.
     */
    private Double year1920Amount = 0.0;
    private Double year1920RemAmount = 0.0;
    private String abhiyukti = "";
    /**
     * Captions for photos one to six, copied from etPhoto1 to etPhoto6 on submit and sent as
     * p_photo1_desc to p_photo6_desc.
     */
    private String photo1 = "";
    private String photo2 = "";
    private String photo3 = "";
    private String photo4 = "";
    private String photo5 = "";
    private String photo6 = "";
    private String yojanaDetails = "";
    private Double lagat = 0.0;
    private String lagatDate = "";


    private String awmuktDate = "";
    /**
     * Sent as p_isyojanacompleted; the cbYojanaComplete listener, handler code 1 and the status
     * picker result in onActivityResult all change it.
     */
    private int cbYojanaCompleteVal = 0;
    private String yojanaCompleteDate = "";
    private String goNumber = "";
    private String goDate = "";
    /**
     * Fixed values sent with every save as p_dprapproved, p_woissued, p_poutput and p_releasedate;
     * p_releasedate only goes through the null-text check before sending.
     */
    private Integer ddrApproved = 2;
    private String woIssued = "2";
    private String p_poutput = "";
    private String p_releasedate = "";
    private String p_revisedlambitanumodit = "";
    /**
     * The text "0" until a department is picked; it is passed to the scheme picker and put into
     * the getProgress URL.
     */
    String departmentId = "0";
    String departmentName = "";
    String yojanaName = "";
    String lambitLevelName = "", kriyasheelStatus = "0";
    /**
     * Empty until updateUI runs, then the text of the fix's latitude and longitude, or "0.0" each
     * when no fix exists; sent as p_latitude and p_longitude.
     */
    String lattitude = "", longitude = "";
    /**
     * Kept as text because the pickers and server return strings; addDataToServer turns it into an
     * Integer for p_revisedlambitlevel, so "0" is sent as 0.
     */
    String lambitLevelId = "0";
    /**
     * yojanaId 0 means no scheme is chosen, and the submit checks refuse to save until a scheme
     * pick sets it. kriyasheelID_new is sent as p_yojanastatus.
     */
    Integer yojanaId = 0, kriyasheelID = 0, kriyasheelID_new = 0;
    /**
     * Set to "1" to "6" by the photo buttons before the camera opens; onActivityResult uses it to
     * pick the slot, and any other value, including the initial empty text, fills slot 1.
     */
    private String clickedImgView = "";
    /**
     * p1 to p6 hold the base64 text of each photo, or empty text, as built on submit; filePath is
     * the path of the last compressed photo.
     */
    private String p1, p2, p3, p4, p5, p6, filePath;
    /**
     * ep1 to ep6 hold "jpeg" for a filled slot and empty text otherwise. cameraActivity starts as
     * "no" and the photo buttons set it to "yes"; nothing in this class sets it back, so after the
     * first photo tap every later onResume skips its setup block.
     */
    private String ep1, ep2, ep3, ep4, ep5, ep6, cameraActivity = "no";
    /**
     * JPEG bytes at quality 100 of each slot's bitmap, written when a photo is accepted.
     */
    byte[] bytesofImage1, bytesofImage2, bytesofImage3, bytesofImage4, bytesofImage5, bytesofImage6;
    View decorView;
    String encodedImage1;


    /**
     * Runs before onCreate, when no view is bound yet; the callback built here only touches views
     * when a message arrives, which happens after a request started from the bound form has
     * finished.
     */
    public YojanaPhotoEntry() {
        // The handler is created in the constructor, so it is bound to the thread that builds the
        // activity, normally the main thread. Worker threads in getProgress and addDataToServer
        // only send message codes, and all view changes happen in this callback. Code 1 fills the
        // form from the first entry of arrayListDtl. Codes 2 and 5 run the same call on
        // llDepartment, and 5 also hides the submit button. Code 3 shows the save error dialog, for
        // a refused or failed save, and code 4 the success dialog. Every code first dismisses pd,
        // so the non-cancelable progress dialog from showDialog closes whatever the outcome.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (msg.what == 1) {
                    btnYojanaEntry.setVisibility(View.VISIBLE);
                    // Code 1 is sent only after getProgress has added its record, so entry 0 is
                    // the record parsed by the latest request.
                    YojanaDetailResult ydr = arrayListDtl.get(0);
                    System.out.println("@@@@@@@@@get approval year : " + ydr.getApprovalYear());


                    etYojanaDetails.setText(ydr.getSchemedescription());
                    // A missing uc value, empty text or "0" leaves the box unchecked with "0"; any
                    // other text, such as "1", checks it with "1". The setChecked calls also run
                    // the cbUc listener, which writes the same value.
                    if (ydr.getUc() == null || ydr.getUc().equals("") || ydr.getUc().equals("0")) {
                        cbUc.setChecked(false);
                        cbUcVal = "0";
                    } else {
                        cbUc.setChecked(true);
                        cbUcVal = "1";
                    }
                    tvUcDate.setText(ydr.getUcdate());

                    // The revised cost text goes straight into the field, so a JSON null shows as
                    // the text null; the submit listener reads that text as a cost of 0.0.
                    etLagat.setText(ydr.getRevisedCost());
                    tvLagatDate.setText(ydr.getReviseddate());
                    // This first pass sets the two checkboxes from isrevisedlambit, and the
                    // revisedlambitanumodit check below then decides the final state. Because the
                    // listeners from onCreate are already attached, each setChecked call here also
                    // runs their code.
                    if (ydr.getIsrevisedlambit() == null || ydr.getIsrevisedlambit().equals("") || ydr.getIsrevisedlambit().equals("0")) {
                        cbLambit.setChecked(false);
                        cbAnumodit.setChecked(true);
                        cbLambitVal = 0;
                        llLambitSh.setVisibility(View.GONE);
                        llLambitA.setVisibility(View.VISIBLE);
                        lambitDate = "";
                        lambitLevelId = "0";
                        lambitLevelName = "";
                    } else {
                        cbLambit.setChecked(true);
                        cbAnumodit.setChecked(false);
                        llLambitSh.setVisibility(View.VISIBLE);
                        llLambitA.setVisibility(View.GONE);

                        cbAnumodit.setChecked(false);
                        cbLambitVal = 1;
                        cbAnumodanVal = 0;
                    }
                    // Level name and id are taken from the record after the branch above, so they
                    // hold the record's values even when that branch cleared them.
                    lambitLevelName = ydr.getRevisedlambitlevel_name();
                    lambitLevelId = ydr.getRevisedlambitlevel();
                    tvLambitLevel.setText(lambitLevelName);
                    etLambitDate.setText(ydr.getRevisedlambitdate());

                    // Example: isrevisedlambit "1" with revisedlambitanumodit "1" ends with
                    // cbAnumodit checked, the cbLambit panel hidden and lambitLevelId back to "0";
                    // with revisedlambitanumodit "0" it ends with cbLambit checked.
                    if (ydr.getRevisedlambitanumodit() == null || ydr.getRevisedlambitanumodit().equals("") || ydr.getRevisedlambitanumodit().equals("0")) {
                        cbAnumodanVal = 0;
                        cbAnumodit.setChecked(false);
                        cbLambit.setChecked(true);

                    } else {
                        cbAnumodanVal = 1;
                        cbAnumodit.setChecked(true);
                        cbLambit.setChecked(false);
                        cbLambitVal = 0;
                        llLambitSh.setVisibility(View.GONE);
                        llLambitA.setVisibility(View.VISIBLE);
                        lambitDate = "";
                        lambitLevelId = "0";
                        lambitLevelName = "";
                    }

                    etAwmuktAmount.setText(ydr.getTotalReleasedCost());
                    etKramikAmount.setText(ydr.getTotalExpendedCost());
                    etAbhiyukti.setText(ydr.getSchemeremaks());
                    tv_go_number.setText(ydr.getGonumber());
                    tv_go_date.setText(ydr.getGodate());


                    tvYojanaName.setText(ydr.getSchemeName());
                    tvKardaiVibhag.setText(ydr.getDepartmentName());    //Department_name
                    tvApproveYear.setText(ydr.getApprovalYear());
                    tvYojanaCost.setText(ydr.getTotalEstimatedCost());

                    if (ydr.getManualiscompleted() == null || ydr.getManualiscompleted().equals("") || ydr.getManualiscompleted().equals("0")) {
                        cbYojanaComplete.setChecked(false);
                        cbYojanaCompleteVal = 0;
                    } else {
                        cbYojanaComplete.setChecked(false);
                        cbYojanaCompleteVal = 1;
                    }
                    Log.d("ydr.getManualiscompleteddate()", ydr.getManualiscompleteddate());
                    Log.d("ydr.getManualiscompleteddate()", ydr.getManualiscompleteddate());
                    Log.d("ydr.getYojanakriyastatus()", ydr.getYojanakriyastatus());
                    // JSONObject.getString returns the text null for a JSON null, so both that
                    // text and a real null show "0" in the completion date; datePickerWithValue
                    // cannot parse "0" and opens on today instead.
                    if (ydr.getManualiscompleteddate() == null || "null".equals(ydr.getManualiscompleteddate())) {
                        tvYojanaCompleteDate.setText("0");
                    } else {
                        tvYojanaCompleteDate.setText(ydr.getManualiscompleteddate());
                    }
                    // A missing lambit reason gives 0; otherwise the text is parsed, so "7"
                    // becomes 7.
                    if (ydr.getLambitReason() == null || "null".equals(ydr.getLambitReason())) {
                        kriyasheelID = 0;
                    } else {
                        kriyasheelID = Integer.valueOf(ydr.getLambitReason());
                    }
                    // The status code chooses which status panels show and is sent back as
                    // p_yojanastatus; null or the text null counts as 0.
                    if (ydr.getYojanakriyastatus() == null || "null".equals(ydr.getYojanakriyastatus())) {
                        kriyasheelID_new = 0;
                    } else {
                        kriyasheelID_new = Integer.parseInt(ydr.getYojanakriyastatus());
                    }
                    Log.d("tvYojanaCompleteDate", tvYojanaCompleteDate.getText().toString());
                    Log.d("kriyasheelID", kriyasheelID.toString());
                    Log.d("kriyasheelID_new", kriyasheelID_new.toString());

                    kriyasheelStatus = ydr.getYojanakriyastatus();
                    // The completion flag from r_iscompleted replaces the value set from
                    // manualiscompleted above.
                    cbYojanaCompleteVal = ydr.getCheckboxIsCompleted();
                    // Status 1 or 2 shows the completion panel and sets the box from
                    // r_iscompleted. Any other status hides it and clears the flag and date, so a
                    // save then sends 0 and empty text.
                    if (kriyasheelID_new == 1 || kriyasheelID_new == 2) {
                        llkriyasheelid.setVisibility(View.VISIBLE);
                        ll_abhiYukti.setVisibility(View.VISIBLE);
                        if (ydr.getCheckboxIsCompleted() == 1) {
                            cbYojanaComplete.setChecked(true);
                        } else {
                            cbYojanaComplete.setChecked(false);
                        }
                    } else {
                        ll_abhiYukti.setVisibility(View.VISIBLE);
                        llkriyasheelid.setVisibility(View.GONE);

                        cbYojanaCompleteVal = 0;
                        yojanaCompleteDate = "";
                    }
                    // Maps each known status code to its label; a code not listed leaves
                    // tvKriyasheel unchanged, and the submit checks refuse a label that is empty
                    // or "0".
                    if (ydr.getYojanakriyastatus().equals("14")) {
                        tvKriyasheel.setText("कार्य पूर्ण और हस्तांतरित नही किया");
                        ll_abhiYukti.setVisibility(View.VISIBLE);
                    } else if (ydr.getYojanakriyastatus().equals("2")) {
                        tvKriyasheel.setText("कार्य पूर्ण और हस्तांतरित किया");
                        ll_abhiYukti.setVisibility(View.VISIBLE);
                    } else if (ydr.getYojanakriyastatus().equals("3")) {
                        tvKriyasheel.setText("अपूर्ण विलंबित परियोजना");
                        ll_abhiYukti.setVisibility(View.VISIBLE);
                    } else if (ydr.getYojanakriyastatus().equals("8")) {
                        tvKriyasheel.setText("कार्य प्रगति पर");
                        ll_abhiYukti.setVisibility(View.VISIBLE);
                    } else if (ydr.getYojanakriyastatus().equals("9")) {
                        tvKriyasheel.setText("अगली \u0958िस्त अवमुक्त न होने के कारण लंबित");
                        ll_abhiYukti.setVisibility(View.VISIBLE);
                    } else if (ydr.getYojanakriyastatus().equals("13")) {
                        tvKriyasheel.setText("हस्तांतरित और लोकार्पण नही हुआ");
                        ll_abhiYukti.setVisibility(View.VISIBLE);
                    } else if (ydr.getYojanakriyastatus().equals("1")) {
                        tvKriyasheel.setText("हस्तांतरित और लोकार्पण पूर्ण");
                        ll_abhiYukti.setVisibility(View.VISIBLE);
                    }

                } else if (msg.what == 2) {
                    Snackbar.make(llDepartment, "Something went wrong please try after some time.", Snackbar.LENGTH_LONG).show();
                } else if (msg.what == 3) {
                    CommonUtility.CommonDialog(ctx, "Error", "एक्टिविटी संशोधन सुरक्षति नहीं हो पाया हैं, कृपया पुनः प्रयास करें |", true);
                } else if (msg.what == 4) {
                    successDialog("परियोजना का संशोधन सफलतापूर्वक सुरक्षति हो गया हैं");
                } else if (msg.what == 5) {
                    btnYojanaEntry.setVisibility(View.GONE);
                    Snackbar.make(llDepartment, "Something went wrong please try after some time.", Snackbar.LENGTH_LONG).show();
                }
                // Returning false lets Handler.handleMessage run after this callback; a plain
                // Handler does nothing there.
                return false;
            }
        });

    }

    /**
     * Always true, so hasPermission always asks checkSelfPermission.
     */
    private boolean canAskPermission() {
        return true;
    }

    /**
     * The timestamp gives each name seconds precision, and File.createTempFile appends its own
     * random part, so two photos in the same second still get different files in the app's own
     * pictures folder.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Opens on today's date and writes the chosen date into etLambitDate as dd-MM-yyyy. DatePicker
     * reports the month counting from zero, and Calendar.MONTH counts the same way, so the month
     * goes in without adjustment.
     */
    private void datePicker() {
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(YojanaPhotoEntry.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                Calendar myCalendar = Calendar.getInstance();
                myCalendar.set(Calendar.YEAR, i);
                myCalendar.set(Calendar.MONTH, i1);
                myCalendar.set(Calendar.DAY_OF_MONTH, i2);
                String dateFormat = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
                etLambitDate.setText(sdf.format(myCalendar.getTime()));
            }
        }, year, month, dayOfMonth);
        // Dates after the current moment cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Opens the dialog on the date already shown in the field when it parses as dd-MM-yyyy, and
     * otherwise on today; value names which field receives the chosen date.
     */
    private void datePickerWithValue(final String value, String date) {
        calendar = Calendar.getInstance();
        // Empty text skips parsing. Text that does not fit the pattern, such as "0" or "null",
        // throws ParseException, and calendar keeps today's date.
        if (!date.isEmpty() || !date.equalsIgnoreCase("")) {
            SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy");
            Date myDate = null;
            try {
                myDate = format2.parse(date);
                calendar = Calendar.getInstance();
                calendar.setTime(myDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(YojanaPhotoEntry.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                Calendar myCalendar = Calendar.getInstance();
                myCalendar.set(Calendar.YEAR, i);
                myCalendar.set(Calendar.MONTH, i1);
                myCalendar.set(Calendar.DAY_OF_MONTH, i2);
                String dateFormat = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
                // Only the four names below are handled; any other value closes the dialog without
                // writing a date.
                if (value.equalsIgnoreCase("tvUcDate")) {
                    tvUcDate.setText(sdf.format(myCalendar.getTime()));
                } else if (value.equalsIgnoreCase("tvLagatDate")) {
                    tvLagatDate.setText(sdf.format(myCalendar.getTime()));
                } else if (value.equalsIgnoreCase("tvYojanaCompleteDate")) {
                    tvYojanaCompleteDate.setText(sdf.format(myCalendar.getTime()));
                } else if (value.equalsIgnoreCase("tv_go_date")) {
                    tv_go_date.setText(sdf.format(myCalendar.getTime()));
                }

            }
        }, year, month, dayOfMonth);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Returns the permissions from wanted that are not granted at this moment, in their original
     * order and with repeats kept; it does not track which ones were asked before.
     */
    private ArrayList findUnAskedPermissions(ArrayList<String> wanted) {
        ArrayList<String> result = new ArrayList<String>();

        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }
        return result;
    }

    /**
     * Nothing happens unless mGoogleApiClient exists, it is connected and fine location is
     * granted.
     */
    private void getMyLocation() {
        if (mGoogleApiClient != null) {
            System.out.println("hello " + mGoogleApiClient);
            if (mGoogleApiClient.isConnected()) {
                int permissionLocation = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION);
                if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                    // The Task listener runs later on the main thread, so the fix it stores is not
                    // ready when this method returns.
                    mFusedLocationClient.getLastLocation()
                            .addOnCompleteListener(YojanaPhotoEntry.this, new OnCompleteListener<Location>() {
                                @Override
                                public void onComplete(Task<Location> task) {
                                    if (task.isSuccessful() && task.getResult() != null) {
                                        mLastLocation = task.getResult();
                                        updateUI(mLastLocation);
                                        System.out.println("hello1 " + String.valueOf(mLastLocation));
                                    }
                                }
                            });
                    // This second request uses high accuracy, and its updates go to
                    // onLocationChanged along with those requested in onConnected.
                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.setInterval(10);
                    locationRequest.setFastestInterval(1000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    ArrayList<LocationRequest> locationRequests = new ArrayList<>();
                    locationRequests.add(locationRequest);
                    LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, this);     // Updating location after specific interval

                    // setAlwaysShow asks Play services to show the settings dialog whenever a
                    // change is needed instead of letting the user skip it.
                    LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).setAlwaysShow(true).build();
                    LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, settingsRequest).setResultCallback(new ResultCallback<LocationSettingsResult>() {
                        @Override
                        public void onResult(LocationSettingsResult locationSettingsResult) {
                            final Status status = locationSettingsResult.getStatus();
                            // Only SUCCESS and RESOLUTION_REQUIRED are handled; any other status
                            // code leaves the location as it is.
                            switch (status.getStatusCode()) {
                                case LocationSettingsStatusCodes.SUCCESS:
                                    int permissionLocation = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION);
                                    if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                                        // This synchronous read can return null; updateUI then
                                        // falls back to zero coordinates and today's date.
                                        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                                    }
                                    updateUI(mLastLocation);
                                    break;
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        // Let the user resolve the location settings; the result comes back in onActivityResult().
                                        PendingIntent resolution = status.getResolution();
                                        if (resolution != null) {
                                            YojanaPhotoEntry.this.startIntentSenderForResult(resolution.getIntentSender(),
                                                    REQUEST_CHECK_SETTINGS_GPS, null, 0, 0, 0);
                                        }
                                    } catch (IntentSender.SendIntentException e) {

                                    }
                                    break;
                            }
                        }
                    });
                }
            }
        }
    }


    /**
     * True when the permission is granted now; since canAskPermission always returns true, every
     * call asks the system.
     */
    private boolean hasPermission(String permission) {
        if (canAskPermission()) {
            return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
        }
        return true;
    }

    /**
     * Camera request code, kept apart from the picker codes 1, 2, 5 and 6 that onActivityResult
     * also handles.
     */
    static final int REQUEST_TAKE_PHOTO = 100;

    /**
     * Creates a file, hands the camera a content URI for it and waits for the result. If the file
     * cannot be created, no camera is launched and the tap does nothing more.
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File
            ex.printStackTrace();
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            // FileProvider only builds the URI when a provider with this authority is declared;
            // the camera then writes the full image through it.
            Uri imageUri = FileProvider.getUriForFile(this, "in.up.cmis.cmis.provider", photoFile);
            mPhotoFile = photoFile;
            // With EXTRA_OUTPUT the full image goes to the file, so onActivityResult reads
            // mPhotoFile rather than a bitmap from the result intent.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
        }
    }

    /**
     * OK runs okListener; Cancel has no listener and only closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(YojanaPhotoEntry.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Turns a fix into text fields; a null fix throws inside the try, so the catch sets both
     * coordinates to "0.0" and uses the current date.
     */
    private void updateUI(Location loc) {
        try {
            lattitude = String.valueOf(loc.getLatitude());
            longitude = String.valueOf(loc.getLongitude());
            // Location.getTime is milliseconds since the epoch, so the stored date is the day of
            // the fix, not the day of the photo.
            createdDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date(loc.getTime()));
        } catch (Exception e) {
            lattitude = "0.0";
            longitude = "0.0";
            createdDate = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        // The layout must be set before ButterKnife.bind so every bound field finds its view.
        setContentView(R.layout.update_project_activity);
        ButterKnife.bind(this);
        // Each read passes its own key name as the default value.
        userName = PreferenceConnector.readString(ctx, "user_name", "user_name");
        // Integer.valueOf throws NumberFormatException when the stored text is not a whole number.
        userId = Integer.valueOf(PreferenceConnector.readString(ctx, "userId", "userId"));
        token = PreferenceConnector.readString(ctx, "token", "token");
        mCompressor = new FileCompressor(this);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Checking cbLambit shows its panel, hides the other and unchecks cbAnumodit. Unchecking
        // it clears the level and date but leaves cbAnumodit unchecked, so both boxes can end up
        // unchecked.
        cbLambit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llLambitSh.setVisibility(View.VISIBLE);
                    llLambitA.setVisibility(View.GONE);
                    cbAnumodit.setChecked(false);
                    cbLambitVal = 1;
                    cbAnumodanVal = 0;
                    Log.d("cblambit", cbLambitVal.toString());
                } else {
                    cbLambitVal = 0;
                    llLambitSh.setVisibility(View.GONE);
                    llLambitA.setVisibility(View.VISIBLE);
                    lambitDate = "";
                    lambitLevelId = "0";
                    lambitLevelName = "";
                    Log.d("cblambit", cbLambitVal.toString());
                }
            }

        });
        // Checking this box unchecks cbLambit, which also runs cbLambit's else branch. Unchecking
        // it hides llLambitA, so with both boxes unchecked neither panel shows.
        cbAnumodit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbLambit.setChecked(false);
                    llLambitSh.setVisibility(View.GONE);
                    llLambitA.setVisibility(View.VISIBLE);
                    lambitDate = "";
                    lambitLevelId = "0";
                    lambitLevelName = "";
                    cbLambitVal = 0;
                    cbAnumodanVal = 1;
                    Log.d("cb value = ", cbAnumodanVal.toString());
                } else {
                    cbAnumodanVal = 0;
                    llLambitA.setVisibility(View.GONE);
                    Log.d("cb value = ", cbAnumodanVal.toString());
                }
            }

        });
        cbUc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbUcVal = "1";
                } else {
                    cbUcVal = "0";
                }
            }

        });
        cbYojanaComplete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbYojanaCompleteVal = 1;
                } else {
                    cbYojanaCompleteVal = 0;
                }
            }

        });

        // Reacts to the first touch event, ACTION_DOWN, not a completed click: it opens the
        // dashboard and finishAffinity closes this activity and the rest of its task.
        llBack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Intent i = new Intent(YojanaPhotoEntry.this, DashboardActivity.class);
                startActivity(i);
                finishAffinity();
                return true;
            }
        });
        // Returning true for ACTION_DOWN and other events is what keeps the view receiving the
        // rest of the gesture, so the picker opens on ACTION_UP.
        llDepartment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Intent intent = new Intent(YojanaPhotoEntry.this, DepartmentSpn.class);
                    intent.putExtra("requestCode", 1);
                    startActivityForResult(intent, 1);
                } else {
                    return true;
                }
                return false;
            }
        });
        // The scheme picker receives departmentId, which is still "0" if no department has been
        // picked.
        llYojan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Intent intent = new Intent(ctx, YojanaSpn.class);
                    intent.putExtra("requestCode", 2);
                    intent.putExtra("departmentCode", departmentId);
                    startActivityForResult(intent, 2);
                } else {
                    return true;
                }
                return false;
            }
        });

        // Each photo button records its slot in clickedImgView before any camera or permission
        // step, because onActivityResult and the permission result both rely on that field.
        btnPhoto1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    clickedImgView = "1";

                    // Setting cameraActivity to "yes" makes onResume skip the GPS check, the
                    // permission list and the client rebuild when the camera activity returns to
                    // this screen. With permissions missing, the camera opens once they are granted.
                    cameraActivity = "yes";
                    if(permissionsToRequest.size()>0)
                        requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
                    else
                        openCamera();
                } else {
                    return true;
                }
                return false;
            }
        });
        btnPhoto2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    clickedImgView = "2";
                    cameraActivity = "yes";
                    if(permissionsToRequest.size()>0)
                        requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
                    else
                        openCamera();
                } else {
                    return true;
                }
                return false;
            }
        });

        btnPhot3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    clickedImgView = "3";
                    cameraActivity = "yes";

                    if(permissionsToRequest.size()>0)
                        requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
                    else
                        openCamera();
                } else {
                    return true;
                }
                return false;
            }
        });
        // The print runs for every touch event of the gesture, not only for ACTION_UP.
        btnPhoto4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                System.out.println("Photo4");

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    clickedImgView = "4";
                    cameraActivity = "yes";
                    if(permissionsToRequest.size()>0)
                        requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
                    else
                        openCamera();
                } else {
                    return true;
                }
                return false;
            }
        });
        btnPhoto5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                System.out.println("Photo5");

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    clickedImgView = "5";
                    cameraActivity = "yes";
                    if(permissionsToRequest.size()>0)
                        requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
                    else
                        openCamera();
                } else {
                    return true;
                }
                return false;
            }
        });
        btnPhoto6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                System.out.println("Photo6");
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    clickedImgView = "6";
                    cameraActivity = "yes";
                    if(permissionsToRequest.size()>0)
                        requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
                    else
                        openCamera();
                } else {
                    return true;
                }
                return false;
            }
        });

        // Hands imageList itself to the fragment through a Serializable argument and returns true
        // for every event, so the view consumes the whole gesture.
        tvViewPhoto.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    FragmentManager fm = ((FragmentActivity) ctx).getSupportFragmentManager();
                    ImageViewFragment alertDialog = new ImageViewFragment();
                    Bundle args = new Bundle();
                    args.putSerializable("list", imageList);
                    alertDialog.setArguments(args);
                    alertDialog.show(fm, "fragment_alert");

                } else {
                    return true;
                }
                return true;
            }
        });

        btnYojanaEntry.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.d("Kriyasheel status2 = ", tvKriyasheel.getText().toString());
                Log.d("Kriyasheel id2 = ", kriyasheelID.toString());

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Each filled slot becomes base64 text from Applink.encodeTobase64 with
                    // extension "jpeg"; an empty slot sends empty text for both. The checks below
                    // require slots one to three, while four to six may stay empty.
                    if (bitmapP1 != null) {
                        p1 = Applink.encodeTobase64(bitmapP1);    /*Set the Base64 Format of image in p1 */
                        System.out.println("image1 " + p1);
                        ep1 = "jpeg";
                    } else {
                        p1 = "";
                        ep1 = "";
                    }
                    if (bitmapP2 != null) {
                        p2 = Applink.encodeTobase64(bitmapP2);    /*Set the Base64 Format of image in p2 */
                        System.out.println("image2 " + p2);
                        ep2 = "jpeg";
                    } else {
                        p2 = "";
                        ep2 = "";
                    }
                    if (bitmapP3 != null) {
                        p3 = Applink.encodeTobase64(bitmapP3);    /*Set the Base64 Format of image in p3 */
                        System.out.println("image3 " + p3);
                        ep3 = "jpeg";
                    } else {
                        p3 = "";
                        ep3 = "";
                    }
                    if (bitmapP4 != null) {
                        p4 = Applink.encodeTobase64(bitmapP4);    /*Set the Base64 Format of image in p4 */
                        System.out.println("image4 " + p4);
                        ep4 = "jpeg";
                    } else {
                        p4 = "";
                        ep4 = "";
                    }
                    if (bitmapP5 != null) {
                        p5 = Applink.encodeTobase64(bitmapP5);    /*Set the Base64 Format of image in p5 */
                        System.out.println("image5 " + p5);
                        ep5 = "jpeg";
                    } else {
                        p5 = "";
                        ep5 = "";
                    }
                    if (bitmapP6 != null) {
                        p6 = Applink.encodeTobase64(bitmapP6);    /*Set the Base64 Format of image in p6 */
                        System.out.println("image6 " + p6);
                        ep6 = "jpeg";
                    } else {
                        p6 = "";
                        ep6 = "";
                    }
                    // Empty text or the text null gives 0.0; otherwise the text is parsed, so
                    // "1250.50" becomes 1250.5.
                    if (etLagat.getText().toString().isEmpty() || etLagat.getText().toString().equals("null") || etLagat.getText().toString().equals(null)) {
                        lagat = 0.0;
                    } else {
                        lagat = Double.valueOf(etLagat.getText().toString());
                    }
                    lambitDate = etLambitDate.getText().toString();
                    // An empty field, or the text null of an amount the record lacked, keeps the
                    // previous value, which is 0.0 until a value has been parsed once. Clearing the
                    // field after an earlier submit therefore sends the older amount again.
                    if (etAwmuktAmount.getText().toString().isEmpty() || etAwmuktAmount.getText().toString().equals("null"))
                        System.out.println("etawmuktamount " + awmuktAmount.toString());
                    else
                        awmuktAmount = Double.valueOf(etAwmuktAmount.getText().toString());
                    if (etKramikAmount.getText().toString().isEmpty() || etKramikAmount.getText().toString().equals("null"))
                        System.out.println("etkramikamount " + kramikAmount.toString());
                    else
                        kramikAmount = Double.valueOf(etKramikAmount.getText().toString());
                    // Captions and dates are read from their fields on every submit, so edits made
                    // after the form was filled are what gets sent.
                    abhiyukti = etAbhiyukti.getText().toString();
                    photo1 = etPhoto1.getText().toString();
                    photo2 = etPhoto2.getText().toString();
                    photo3 = etPhoto3.getText().toString();
                    photo4 = etPhoto4.getText().toString();
                    photo5 = etPhoto5.getText().toString();
                    photo6 = etPhoto6.getText().toString();
                    goNumber = tv_go_number.getText().toString();
                    goDate = tv_go_date.getText().toString();
                    lagatDate = tvLagatDate.getText().toString();
                    yojanaCompleteDate = tvYojanaCompleteDate.getText().toString();
                    ucDate = tvUcDate.getText().toString();
                    Log.d("Uc Date = ", ucDate);
                    Log.d("go Date = ", goDate);
                    Log.d("p_releasedData = ", p_releasedate);
                    Log.d("lagata date = ", lagatDate);
                    Log.d("lambit date = ", lambitDate);
                    // TextView text is never null, so the branch that fires is the one for the
                    // text null, which is what a JSON null from the server shows as; a go date
                    // shown as null is sent as empty text.
                    if ("null".equals(ucDate))
                        ucDate = "";
                    else if (ucDate == null)
                        ucDate = "";
                    if ("null".equals(goDate))
                        goDate = "";
                    else if (goDate == null)
                        goDate = "";
                    if ("null".equals(p_releasedate))
                        p_releasedate = "";
                    else if (p_releasedate == null)
                        p_releasedate = "";
                    if ("null".equals(lagatDate))
                        lagatDate = "";
                    else if (lagatDate == null)
                        lagatDate = "";
                    if ("null".equals(lambitDate))
                        lambitDate = "";
                    else if (lambitDate == null)
                        lambitDate = "";

                    System.out.println("################Awmukt amount " + String.valueOf(awmuktAmount));
                    System.out.println("################Kramij amount " + String.valueOf(awmuktAmount));

                    // Checks run in order and only the first failure shows its dialog. For
                    // example, with a scheme chosen, cbLambit checked and level "0", the level
                    // message appears even when no photo is taken.
                    if (yojanaId == 0) {
                        CommonUtility.CommonDialog(ctx, "Error", "कृपया परियोजना का चयन करें |", true);
                    } else if (cbLambit.isChecked() && (lambitLevelId.equals("0") || lambitLevelId.equals("null"))) {
                        CommonUtility.CommonDialog(ctx, "Error", "कृपया लंबित स्तर का चयन करें |", true);
                    } else if (cbLambit.isChecked() && lambitDate.equals("")) {
                        CommonUtility.CommonDialog(ctx, "Error", "पुनरीक्षित लागत कब से लंबित है कृपया दिनांक दर्ज करें |", true);
                    } else if (cbAnumodit.isChecked() && tvLagatDate.getText().toString().equals("")) {
                        CommonUtility.CommonDialog(ctx, "Error", "कृपया पुनरीक्षित अनुमोदित दिनांक दर्ज करें |", true);
                    } else if (p1.isEmpty() || p1 == null) {
                        CommonUtility.CommonDialog(ctx, "Error", "कृपया फोटो 1 चुनें |", true);
                    } else if (p2.isEmpty() || p2 == null) {
                        CommonUtility.CommonDialog(ctx, "Error", "कृपया फोटो 2 चुनें |", true);
                    } else if (p3.isEmpty() || p3 == null) {
                        CommonUtility.CommonDialog(ctx, "Error", "कृपया फोटो 3 चुनें |", true);
                    } else if (awmuktAmount < kramikAmount) {
                        CommonUtility.CommonDialog(ctx, "Error", "क्रमिक व्यय धनराशि, कुल अवमुक्त धनराशि से अधिक नहीं हो सकती है|", true);
                    } else if (tvKriyasheel.getText().toString().equals("") || tvKriyasheel.getText().toString().equals("0")) {
                        CommonUtility.CommonDialog(ctx, "Error", "कृपया क्रियाशील होने की स्थिति दर्ज करें |", true);
                    } else {
                        addDataToServer();
                    }

                } else {
                    return true;
                }
                // Every event is consumed, so the button gets no click handling of its own.
                return true;
            }
        });

        // Picker for the lambit level with cmdType "rc"; its result returns under request code 5.
        llLambitLevel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Intent intent = new Intent(ctx, DropDownSpn.class);
                    intent.putExtra("requestCode", 5);
                    intent.putExtra("header", "लंबित स्तर");
                    intent.putExtra("cmdType", "rc");
                    startActivityForResult(intent, 5);
                }
                return true;
            }
        });
        // Returning true for every event keeps focus and the keyboard away from this field, so a
        // date can only be set through the dialog.
        etLambitDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    datePicker();
                }
                return true;
            }
        });
        // Picker for the status with cmdType "lr"; its result returns under request code 6.
        llDelayReason.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Intent intent = new Intent(ctx, DropDownSpn_kriyasheel.class);
                    intent.putExtra("requestCode", 6);
                    intent.putExtra("header", "क्रियाशील होने की स्थिति");
                    intent.putExtra("cmdType", "lr");
                    startActivityForResult(intent, 6);
                }
                return true;
            }
        });

        // Each date field passes its current text, so the dialog reopens on the date already
        // shown.
        tvUcDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    String myDate = tvUcDate.getText().toString();
                    datePickerWithValue("tvUcDate", myDate);
                }
                return true;
            }
        });
        tvLagatDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    String myDate = tvLagatDate.getText().toString();
                    datePickerWithValue("tvLagatDate", myDate);
                }
                return true;
            }
        });
        tvYojanaCompleteDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    String myDate = tvYojanaCompleteDate.getText().toString();
                    datePickerWithValue("tvYojanaCompleteDate", myDate);
                }
                return true;
            }
        });

        tv_go_date.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    tv_go_date.getText().toString();
                }
                return true;
            }
        });

        // The listener consumes the touch, so it requests focus and forces the soft keyboard
        // itself; the tap does not move the cursor.
        etLagat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etLagat.requestFocus();
                etLagat.setFocusableInTouchMode(true);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(etLagat, InputMethodManager.SHOW_FORCED);
                return true;
            }
        });

        etAwmuktAmount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String decimal = s.toString();

                // Example: "12.3456" has its point at index 2 and length 7; 7 minus 2 is 5, above
                // 3, so the text becomes "12.34". setText runs this watcher again, and then 5
                // minus 2 is 3, so it stops.
                if (decimal.contains(".")) {
                    int digit = decimal.indexOf(".");
                    if (decimal.length() - digit > 3) {
                        etAwmuktAmount.setText(decimal.substring(0, digit + 3));
                        // setText puts the cursor at the start, so it is moved back to the end for
                        // further typing.
                        etAwmuktAmount.setSelection(etAwmuktAmount.getText().length());
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        etKramikAmount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // keeps at most two digits after the decimal point, e.g. 1.333 becomes 1.33
                String decimal = s.toString();

                if (decimal.contains(".")) {
                    int digit = decimal.indexOf(".");

                    if (decimal.length() - digit > 3) {
                        etKramikAmount.setText(decimal.substring(0, digit + 3));
                        etKramikAmount.setSelection(etKramikAmount.getText().length());
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * Returns true for every key code, so no key pressed here reaches the default handling; back
     * opens the dashboard and closes this task.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(this, DashboardActivity.class);
            startActivity(i);
            finishAffinity();
        }
        return true;
    }

    /**
     * Receives updates from both location requests; each one overwrites the coordinates and date
     * that the next accepted photo copies into its ImageModel.
     */
    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        updateUI(mLastLocation);
    }

    /**
     * Only the GPS provider is checked, so network-only location counts as off.
     */
    public void GPSStatus() {
        locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        GpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void addDataToServer() {
        // The progress dialog cannot be cancelled, and only the handler closes it when a result
        // code arrives.
        showDialog();
        JSONObject object = new JSONObject();
        try {
            object.put("p_userid", userId);
            object.put("p_schemeid", yojanaId);
            object.put("p_latitude", lattitude);
            object.put("p_longitude", longitude);
            object.put("p_totalreleasedcost", awmuktAmount);
            object.put("p_totalexpendedcost", kramikAmount);
            object.put("p_revisedcost", lagat);
            object.put("p_totalreleasedcost1920", year1920Amount);
            object.put("p_totalleftcost1920", year1920RemAmount);
            object.put("p_isrevisedlambit", cbLambitVal);
            // Integer.valueOf turns the stored text into a number, so "0" is sent as 0.
            object.put("p_revisedlambitlevel", Integer.valueOf(lambitLevelId));
            object.put("p_revisedlambitdate", lambitDate);
            object.put("p_remark", abhiyukti);
            object.put("p_yojanastatus", kriyasheelID_new);
            object.put("p_ucdate", ucDate);
            object.put("p_isyojanacompleted", cbYojanaCompleteVal);
            object.put("p_yojanacompleteddate", yojanaCompleteDate);
            object.put("p_gonumber", goNumber);
            object.put("p_godate", goDate);
            object.put("p_dprapproved", ddrApproved);
            object.put("p_woissued", woIssued);
            object.put("p_isyojanacompleted", cbYojanaCompleteVal);
            object.put("p_poutput", p_poutput);
            object.put("p_releasedate", p_releasedate);
            object.put("p_reviseddate", lagatDate);
            object.put("p_revisedlambitanumodit", cbAnumodanVal);
            object.put("p_uc", cbUcVal);
            System.out.println("p4 image : " + p4);
            System.out.println("p5 image : " + p5);
            System.out.println("p6 image : " + p6);
            object.put("p_file1", p1);
            object.put("p_file1_ext", ep1);
            object.put("p_file2", p2);
            object.put("p_file2_ext", ep2);
            object.put("p_file3", p3);
            object.put("p_file3_ext", ep3);
            object.put("p_file4", p4);
            object.put("p_file4_ext", ep4);
            object.put("p_file5", p5);
            object.put("p_file5_ext", ep5);
            object.put("p_file6", p6);
            object.put("p_file6_ext", ep6);
            object.put("p_photo1_desc", photo1);
            object.put("p_photo2_desc", photo2);
            object.put("p_photo3_desc", photo3);
            object.put("p_photo4_desc", photo4);
            object.put("p_photo5_desc", photo5);
            object.put("p_photo6_desc", photo6);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String requestBody = object.toString();
        Log.d("requestBody = ", requestBody);
        // POST to the save endpoint under the base URL from Applink.
        String url = Applink.App_Url + "api/savePhotoEntry";
        // Volley calls both listeners on the main thread; the success path moves parsing to a new
        // thread that reports back through handler.
        final StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Response2", response);
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Parsing runs on a worker thread. getString turns both a numeric 200
                            // and the text "200" into "200". Code 200 sends message 4, the success
                            // dialog, and any other code sends 3, the failure message. A body that
                            // is not JSON, or that lacks errorCode, sends 3 as well.
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d("Response2", response);
                            if (response != null) {
                                int code = Integer.parseInt(jsonObject.getString("errorCode"));
                                if (code == 200) {
                                    handler.sendEmptyMessage(4);
                                } else {
                                    handler.sendEmptyMessage(3);
                                }
                            } else {
                                handler.sendEmptyMessage(3);
                            }
                        } catch (JSONException e) {
                            handler.sendEmptyMessage(3);
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            handler.sendEmptyMessage(3);
                            e.printStackTrace();
                        }
                    }
                });
                t.start();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error1) {
                NetworkResponse response = error1.networkResponse;
                if (response != null) {
                    // Every HTTP error path, with or without a response, ends in message 3, the save
                    // error dialog, and submit stays for a retry. The bodies read for 406 and 400 do
                    // not change that.
                    if (response.statusCode == 406) {
                        try {
                            String json = new String(response.data, StandardCharsets.UTF_8);
                            JSONObject responseObject = new JSONObject(json);
                            responseObject.getString("result");
                            handler.sendEmptyMessage(3);
                        } catch (Exception e1) {
                            handler.sendEmptyMessage(3);
                        }

                    } else if (response.statusCode == 403) {
                        handler.sendEmptyMessage(3);
                    } else if (response.statusCode == 401) {
                        handler.sendEmptyMessage(3);
                    } else if (response.statusCode == 400) {
                        try {
                            String json = new String(response.data, StandardCharsets.UTF_8);
                            JSONObject responseObject = new JSONObject(json);
                            responseObject.getString("details");
                            handler.sendEmptyMessage(3);
                        } catch (Exception e1) {
                            handler.sendEmptyMessage(3);
                        }
                    } else {
                        error1.printStackTrace();
                        handler.sendEmptyMessage(3);
                    }
                } else {
                    handler.sendEmptyMessage(3);
                }
            }
        }) {
            // Sends the JSON text as UTF-8 bytes, matching the charset declared in the content
            // type below.
            @Override
            public byte[] getBody() {
                if (requestBody == null) return null;
                else
                    return requestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            // The token read from preferences in onCreate is sent as a bearer token on each save.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };

        // With a 120000 ms timeout, Volley's default of one retry and a backoff multiplier of 1, a
        // timed-out save is sent once more with a 240000 ms timeout.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(2 * 60 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The shared queue runs the request off the main thread and hands the result back to the
        // listeners above.
        VolleySingleton.getInstance(ctx).addToRequestQueue(jsonObjectRequest);
    }


    @Override
    public void onConnected(Bundle bundle) {
        try {
            // Updates use balanced power accuracy, which is lower than the high accuracy request
            // in getMyLocation.
            mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(MIN_TIME_BW_UPDATES);
            mLocationRequest.setFastestInterval(MIN_DISTANCE_CHANGE_FOR_UPDATES);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            int permissionLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            // Without fine location permission no updates are requested, so coordinates come only
            // from getMyLocation or stay empty.
            if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Suspension and connection failure take no action, so the last stored coordinates stay in
     * use.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Called from onResume and after every permission is granted. Each call disconnects the client
     * before, which also ends its location updates, then builds and connects a new client and
     * replaces mGoogleApiClient.
     */
    public synchronized void buildGoogleApiClient() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        // this activity receives both the connection callbacks and the connection failures
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        mGoogleApiClient = builder.build();
        mGoogleApiClient.connect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The block runs only while cameraActivity is "no". With GPS off the dialog's YES opens
        // system settings, and returning from there runs onResume again, which checks GPS once
        // more.
        if (cameraActivity.equals("no")) {
        GPSStatus();
        if (GpsStatus) {
            permissions.add(ACCESS_FINE_LOCATION);
            permissions.add(ACCESS_COARSE_LOCATION);
            permissions.add(CAMERA);
            permissions.add(READ_EXTERNAL_STORAGE);
            permissions.add(WRITE_EXTERNAL_STORAGE);
            permissionsToRequest = findUnAskedPermissions(permissions);
            buildGoogleApiClient();
        } else {
            gpsEnableDialog();
        }
        }
    }

    /**
     * requestPermissions and shouldShowRequestPermissionRationale are Activity methods from API
     * 23, which the annotation marks this method as targeting.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case ALL_PERMISSIONS_RESULT:
                // Grants are re-read with hasPermission instead of being taken from grantResults.
                // If something is still denied and the system asks for a rationale, the dialog
                // offers to request again. Without a rationale nothing further happens. When all
                // are granted, the location client is rebuilt and the camera of the photo tap that
                // asked opens. Permissions denied at an earlier request are not kept.
                permissionsRejected.clear();
                for (String perms : permissionsToRequest) {
                    if (!hasPermission(perms)) {
                        permissionsRejected.add(perms);
                    }
                }
                if (permissionsRejected.size() > 0) {
                    // Only the first still-denied permission is checked for a rationale.
                    if (shouldShowRequestPermissionRationale(permissionsRejected.get(0))) {
                        showMessageOKCancel("These permissions are mandatory for the application. Please allow access.",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        requestPermissions(permissionsRejected.toArray(
                                                new String[permissionsRejected.size()]), ALL_PERMISSIONS_RESULT);
                                    }
                                });
                        return;
                    }
                } else {
                    canGetLocation = true;
                    buildGoogleApiClient();
                    openCamera();
                }
                break;
        }
    }

    /**
     * NO closes this activity, and YES opens the system location settings while this activity
     * stays open.
     */
    public void gpsEnableDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Use Location?");
        builder.setMessage("This app wants to use gps, wifi and mobile networks for location.");
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.dismiss();
                YojanaPhotoEntry.this.finish();
            }
        });
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

            public void onClick(final DialogInterface dialog, final int id) {
                dialog.dismiss();
                final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        final Dialog dialog = builder.create();
        dialog.show();
        // Neither clicks outside nor back dismiss it: the form needs the answer.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera or picker leaves all fields as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TAKE_PHOTO) {
                try {
                    // The compressed copy replaces mPhotoFile; an exception here or below is
                    // caught at the end and leaves the slot unchanged.
                    mPhotoFile = mCompressor.compressToFile(mPhotoFile);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap realImage = BitmapFactory.decodeFile(mPhotoFile.getPath(), options);
                    filePath = mPhotoFile.getPath();
                    tvViewPhoto.setVisibility(View.VISIBLE);
                    // This Thread is never started; runOnUiThread only uses it as a Runnable.
                    Thread t = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            getMyLocation();
                        }
                    });
                    // getMyLocation asks for location updates, which need the main thread's looper.
                    runOnUiThread(t);

                    // getMyLocation delivers its fix later through callbacks, so the ImageModel
                    // made here takes the coordinates and date known before this photo.
                    if (clickedImgView.equals("2")) {
                        bitmapP2 = realImage;
                        ivPhot2.setImageBitmap(bitmapP2);
                        imageList.add(new ImageModel("फोटो 2", createdDate, lattitude, longitude, filePath, realImage));
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // Quality 100 makes the fullest JPEG the compressor can write from the
                        // decoded bitmap.
                        bitmapP2.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        bytesofImage2 = stream.toByteArray();
                    } else if (clickedImgView.equals("3")) {
                        bitmapP3 = realImage;
                        ivPhoto3.setImageBitmap(bitmapP3);
                        imageList.add(new ImageModel("फोटो 3", createdDate, lattitude, longitude, filePath, realImage));
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmapP3.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        bytesofImage3 = stream.toByteArray();
                    } else if (clickedImgView.equals("4")) {
                        bitmapP4 = realImage;
                        ivPhoto4.setImageBitmap(bitmapP4);
                        imageList.add(new ImageModel("फोटो 4", createdDate, lattitude, longitude, filePath, realImage));
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmapP4.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        bytesofImage4 = stream.toByteArray();
                    } else if (clickedImgView.equals("5")) {
                        bitmapP5 = realImage;
                        ivPhoto5.setImageBitmap(bitmapP5);
                        imageList.add(new ImageModel("फोटो 5", createdDate, lattitude, longitude, filePath, realImage));
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmapP5.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        bytesofImage5 = stream.toByteArray();
                    } else if (clickedImgView.equals("6")) {
                        bitmapP6 = realImage;
                        ivPhoto6.setImageBitmap(bitmapP6);
                        imageList.add(new ImageModel("फोटो 6", createdDate, lattitude, longitude, filePath, realImage));
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmapP6.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        bytesofImage6 = stream.toByteArray();
                    } else {
                        bitmapP1 = realImage;
                        ivPhoto1.setImageBitmap(bitmapP1);
                        imageList.add(new ImageModel("फोटो 1", createdDate, lattitude, longitude, filePath, realImage));
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmapP1.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        bytesofImage1 = stream.toByteArray();
                    }

                    if (imageList != null) {
                        if (imageList.size() < 2) {
                            btnYojanaEntry.setVisibility(View.VISIBLE);
                        } else {
                            btnYojanaEntry.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (requestCode == 1) {
                departmentName = data.getStringExtra("MESSAGE");
                departmentId = data.getStringExtra("VALUE");
                tvDepartment.setText(departmentName);
                yojanaName = "कोई एक चयन करें";
                yojanaId = 0;
                tvYojana.setText(yojanaName);
                llYojanaDetailsSh.setVisibility(View.GONE);
                setBlankData();
            } else if (requestCode == 2) {
                yojanaName = data.getStringExtra("MESSAGE");
                // Integer.valueOf throws NumberFormatException if the picker returns text that is
                // not a whole number.
                yojanaId = Integer.valueOf(data.getStringExtra("VALUE"));
                tvYojana.setText(yojanaName);
                llYojanaDetailsSh.setVisibility(View.VISIBLE);
                tvYojanaName.setText(data.getStringExtra("schemename"));
                tvKardaiVibhag.setText(data.getStringExtra("karyadayivibhag"));    //Department_name
                tvApproveYear.setText(data.getStringExtra("ApprovalYear"));
                tvYojanaCost.setText(data.getStringExtra("TotalEstimatedCost"));
                getProgress();
            } else if (requestCode == 5) {
                lambitLevelName = data.getStringExtra("MESSAGE");
                lambitLevelId = data.getStringExtra("VALUE");
                tvLambitLevel.setText(lambitLevelName);
            } else if (requestCode == 6) {
                kriyasheelStatus = data.getStringExtra("MESSAGE");
                kriyasheelID_new = Integer.valueOf(data.getStringExtra("VALUE"));
                System.out.println("kriyasheelID_new" + kriyasheelID_new);
                if (kriyasheelID_new == 1 || kriyasheelID_new == 2 || kriyasheelID_new == 13) {
                    llkriyasheelid.setVisibility(View.VISIBLE);
                } else {
                    llkriyasheelid.setVisibility(View.GONE);
                    cbYojanaCompleteVal = 0;
                    yojanaCompleteDate = "";
                }
                ll_abhiYukti.setVisibility(View.VISIBLE);
                tvKriyasheel.setText(kriyasheelStatus);
            }
        }
    }

    /**
     * Clears only the text of the form fields; amounts, flags, ids and photos held in fields keep
     * their earlier values until another record or submit replaces them.
     */
    public void setBlankData() {
        System.out.println("set blank data");
        tvUcDate.setText("");
        etLagat.setText("");
        tvLagatDate.setText("");
        tvLambitLevel.setText("");
        etLambitDate.setText("");
        etAwmuktAmount.setText("");
        etKramikAmount.setText("");
        etAbhiyukti.setText("");
        tv_go_number.setText("");
        tv_go_date.setText("");
        tvYojanaName.setText("");
        tvKardaiVibhag.setText("");
        tvApproveYear.setText("");
        tvYojanaCost.setText("");
        tvYojanaCompleteDate.setText("");
        tvKriyasheel.setText("");
    }

    /**
     * Click binding for tv_viewPhoto with no action; the photo list opens from the touch listener
     * set in onCreate.
     */
    @OnClick({R.id.tv_viewPhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_viewPhoto:
                break;
        }
    }

    /**
     * Fetches the record for the chosen department and scheme and hands it to the handler; code 1
     * fills the form, 5 means no record, and 2 means a failed or malformed reply.
     */
    public void getProgress() {
        showDialog();
        arrayListDtl.clear();
        String api_key = PreferenceConnector.readString(ctx, "api_key", "api_key");
        String url = Applink.App_Url + "api/usp_getimpschemes_details_progess_pms?departmentid=" + departmentId + "&schemeid=" + yojanaId + "&userId=" + userId;
        System.out.println("PArt1" + departmentId);
        Log.e("Drop Down Url", url);
        final StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The reply passes through CommonUtility.fixEncodingUnicode before it
                            // is parsed as JSON.
                            String fixedResponse = CommonUtility.fixEncodingUnicode(response);
                            JSONObject jsonObject = new JSONObject(fixedResponse);
                            if (response != null) {
                                // getString and getJSONArray throw JSONException for a missing
                                // key, so any absent field below ends with message 2 and no
                                // record.
                                String message = jsonObject.getString("message");
                                JSONArray jArray = jsonObject.getJSONArray("result");
                                // Only the first element of the result array is read.
                                if (jArray.length() > 0) {
                                    JSONObject jsonObject2 = jArray.getJSONObject(0);
                                    YojanaDetailResult ydr = new YojanaDetailResult();
                                    ydr.setSchemeId(jsonObject2.getString("schemeid"));//schemeid
                                    ydr.setSchemeName(jsonObject2.getString("schemename"));//schemename.
                                    ydr.setDistictId(jsonObject2.getString("distictid"));//distictid
                                    ydr.setDepartmentName(jsonObject2.getString("dpartmentname"));//Department_name
                                    ydr.setApprovalYear(jsonObject2.getString("approvalyear"));  //approvalyear
                                    ydr.setStartDate(jsonObject2.getString("startdate"));//  startdate
                                    ydr.setDeadLineDate(jsonObject2.getString("deadlinedate"));//   deadlinedate,
                                    ydr.setTotalEstimatedCost(jsonObject2.getString("totalestimatedcost"));//   totalestimatedcost,
                                    ydr.setTotalReleasedCost(jsonObject2.getString("totalreleasedcost"));// totalreleasedcost
                                    ydr.setTotalExpendedCost(jsonObject2.getString("totalexpendedcost"));//totalexpendedcost
                                    ydr.setMonthExpendedCost(jsonObject2.getString("monthexpendedcost"));// monthexpendedcost
                                    ydr.setcMDeclarationDate(jsonObject2.getString("cmdeclarationdate"));// cmdeclarationdate
                                    ydr.setcMDeadlineDate(jsonObject2.getString("cmdeadlinedate"));//cmdeadlinedate
                                    ydr.setYojanakriyastatus(jsonObject2.getString("yojanakriyastatus"));//Kriyasheel status
                                    ydr.setTotalReleasedCost1920(jsonObject2.getString("totalreleasedcost1920"));//Total Released Cost, 1920
                                    ydr.setTotalleftCost1920(jsonObject2.getString("totalleftcost1920"));//Total leftcost, 1920
                                    ydr.setSchemeremaks(jsonObject2.getString("schemeremaks"));//schemeremaks
                                    ydr.setLambitReason(jsonObject2.getString("lambitreason"));//lambitreason
                                    ydr.setRevisedCost(jsonObject2.getString("revisedcost"));//revisedcost
                                    ydr.setLambitReasonAny(jsonObject2.getString("lambit_reason_any"));
                                    // This second call replaces the value set from lambitreason,
                                    // so the record keeps lambit_reason.
                                    ydr.setLambitReason(jsonObject2.getString("lambit_reason"));
                                    ydr.setSchemedescription(jsonObject2.getString("schemedescription"));
                                    ydr.setRevisedlambitlevel(jsonObject2.getString("revisedlambitlevel"));
                                    ydr.setRevisedlambitdate(jsonObject2.getString("revisedlambitdate"));
                                    ydr.setIsrevisedlambit(jsonObject2.getString("isrevisedlambit"));
                                    ydr.setGonumber(jsonObject2.getString("gonumber"));
                                    ydr.setGodate(jsonObject2.getString("godate"));
                                    ydr.setReleasedate(jsonObject2.getString("releasedate"));
                                    ydr.setReviseddate(jsonObject2.getString("reviseddate"));
                                    ydr.setUc(jsonObject2.getString("uc"));
                                    ydr.setUcdate(jsonObject2.getString("ucdate"));
                                    ydr.setRevisedlambitlevel_name(jsonObject2.getString("revisedlambitlevel_name"));
                                    ydr.setLambit_reason_name(jsonObject2.getString("lambit_reason_name"));
                                    ydr.setRevisedlambitanumodit(jsonObject2.getString("revisedlambitanumodit"));
                                    ydr.setManualiscompleted(jsonObject2.getString("manualiscompleted"));
                                    ydr.setManualiscompleteddate(jsonObject2.getString("manualiscompleteddate"));
                                    ydr.setDprapproved(jsonObject2.getString("dprapproved"));
                                    ydr.setWoissued(jsonObject2.getString("woissued"));
                                    // getInt accepts a number or numeric text and throws
                                    // JSONException for anything else.
                                    ydr.setCheckboxIsCompleted(jsonObject2.getInt("r_iscompleted"));

                                    // The record is added before the message is sent, because code
                                    // 1 reads entry 0 straight away.
                                    arrayListDtl.add(ydr);
                                    handler.sendEmptyMessage(1);
                                } else {
                                    // An empty result array sends 5, which also hides the submit
                                    // button.
                                    handler.sendEmptyMessage(5); // record is not available
                                }
                            } else {
                                handler.sendEmptyMessage(5); // record is not available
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
                t.start();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                handler.sendEmptyMessage(2);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        // Same timeout and retry settings as the save request.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(2 * 60 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(ctx).addToRequestQueue(jsonObjectRequest);
    }


    /**
     * Builds a new non-cancelable dialog each call, so the back key cannot close it; only the
     * handler dismisses it.
     */
    public void showDialog() {
        pd = new ProgressDialog(ctx);
        pd.setMessage("Please wait.....");
        pd.setCancelable(false);
        if (!pd.isShowing()) pd.show();
    }

    /**
     * OK restarts this activity and finishAffinity closes the current task, so the form opens
     * empty; the dialog can still be closed with the back key without a restart.
     */
    public void successDialog(final String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Success");
        builder.setMessage(message);
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.dismiss();
                Intent i = new Intent(YojanaPhotoEntry.this, YojanaPhotoEntry.class);
                startActivity(i);
                finishAffinity();
            }
        });
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }
}

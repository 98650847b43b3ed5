/*
 * Runs the main screen: a live list of courses from the Firebase Realtime Database, plus a header
 * app link, a free-course card and several ways to register or send an enquiry over WhatsApp.
 * onStart builds a FirebaseRecyclerAdapter over COURSES. Each bound row listens to CountDownTimer
 * and sets its action label to "Join Course" or "Register Now". The click handlers read that label
 * back to pick joinDiscount or submitRegister, and to pick which WhatsApp message to send. Every
 * WhatsApp send takes its phone number from tvNumber, which an onCreate listener fills.
 */
package com.syvovio.khulasa_tun_nahv;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvovio.khulasa_tun_nahv.admin_courses.Admission;
import com.syvovio.khulasa_tun_nahv.admin_courses.Course;
import com.syvovio.khulasa_tun_nahv.admin_courses.Login_Activity;
import com.syvovio.khulasa_tun_nahv.free_course.Courses;
import com.syvovio.khulasa_tun_nahv.free_course.Free_Course_Offer;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class MainActivity extends AppCompatActivity {
    private static final String FB_RC_KEY_DESCRIPTION = "update_description";
    private static final String FB_RC_KEY_FORCE_UPDATE_VERSION = "force_update_version";
    private static final String FB_RC_KEY_LATEST_VERSION = "latest_version";
    private static final String FB_RC_KEY_TITLE = "update_title";
    public static final String PREFS_NAME_MAIN = "PREFS_NAME_MAIN";
    public static final String SETTING_INFO_MYMAIN = "SETTING_INFO_MYMAIN";
    public static final String MYMAINTXT1 = "MYMAINTXT1";
    public static final String MYMAINTXT2 = "MYMAINTXT2";
    public static String MY_PREFS_NAME = "nameOfSharedPreferences";
    /**
     * Holds the fully qualified class name, com.syvovio.khulasa_tun_nahv.MainActivity, and is used
     * as the log tag in onBackPressed.
     */
    final String TAG1 = getClass().getName();
    String TAG = "MainActivity";
    //EditText
    EditText etStudentName;
    /**
     * These registration fields, with etStudentName above and etCountryName below, are reassigned
     * to the views of each new dialog in submitRegister. SendwhatsApp reads them again after that
     * dialog is dismissed, so it always sees the views of the most recently opened registration
     * dialog.
     */
    EditText etFatherName;
    EditText etDOB;
    EditText etAge;
    EditText spinnerGender;
    EditText etEducation;
    EditText etReligious;
    EditText etCityName;
    EditText spinnerLanguage;
    EditText etCourseName;
    EditText etClassTime;
    EditText etContactNumber;
    /**
     * Country box of the current registration dialog; its text watcher writes a dialling prefix
     * into etContactNumber when the text matches a listed country exactly.
     */
    AutoCompleteTextView etCountryName;
    /**
     * Filled by the listener on the WhatsApp node. SendwhatsApp, openWhatsApp, joinDiscount and
     * the row and detail-dialog buttons all use its current text as the phone parameter of the
     * send link. Until the first read arrives, it holds whatever text the layout gave it.
     */
    private TextView tvNumber;
    //Firebase
    DatabaseReference databaseReference;
    DatabaseReference databaseTotal;
    DatabaseReference databaseFreeCourse;
    DatabaseReference databaseAppLink;
    private DatabaseReference databaseDiscount;
    private RecyclerView mBloglist;
    /**
     * Rebuilt and started in every onStart and stopped in onStop. It is null until the first
     * onStart runs.
     */
    private FirebaseRecyclerAdapter firebaseRecyclerAdapter;
    private DatabaseReference databaseNumber;
    private DatabaseReference doneRegister;
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    ValueEventListener valueEventListener;
    /**
     * Kept so that onDestroy can detach exactly the listeners that onCreate attached.
     */
    private ValueEventListener freeCourseListener, numberListener;
    RelativeLayout relative;
    Dialog dialog;
    List<Course> blogList;
    private LinearLayoutManager mLayoutManager;
    private VideoView mVideoView;
    private ImageButton playBtn;
    private MediaPlayer mp;
    Timer timer;
    TimerTask timerTask;
    EditText etSuggestMessage;
    /**
     * Set from the AppLink child of the "App Link Status" node each time a course row is bound.
     * AppStatus compares the header link text with it, and it stays null until the first of those
     * reads arrives.
     */
    String app_link;
    public TextView zahrauni;
    private int current = 0;
    private int duration = 0;
    View mView;
    CircleImageView imageAppIcon;
    ImageView adsShow;
    TextView tvApp_title;
    TextView tvApplink;
    Button urdubtn;
    private ArrayList<Course> arrayList;
    int totalDisplayCounter =0;
    private Uri videoUri;
    private ProgressBar currentProgress;
    private ProgressBar bufferProgress;
    private TextView currentTimer;
    private TextView durationTimer;
    String uriPath;
    private TextView tvdisplay1;
    private TextView tvdisplay2;
    TextView play;
    TextView pause;
    boolean isPlaying = false;
    final Handler handler = new Handler();
    /**
     * Alias of this activity, used by the Glide loads inside the adapter and by the toast in
     * AppStatus.
     */
    final Context context = this;
    /**
     * Set by the first back press and cleared 3000 ms later by a posted runnable. A second press
     * while it is true leaves the app.
     */
    boolean twice = false;
    Button tellUsError;
    TextView tvCourseName;
    TextView tvCourseDuration;
    TextView tvClassDuration;
    Animation scaleUp;
    Animation myAnim;
    private String id;
    private String course;
    NotificationCompat.Builder builder;
    LinearLayout linearQiadaUrdu;
    LinearLayout linearQiadaEng;
    String path ="";
    LayoutInflater inflater;
    TextView takbeerat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Hides the action bar. The settings icon below gives the same menu as a popup, so the
        // menu items stay reachable.
        getSupportActionBar().hide();

        //take out your FireBaseAppLink instance
        databaseAppLink = FirebaseDatabase.getInstance("https://sample-app-db.firebaseio.example/").getReference("App Link Status");
        // keepSynced keeps a local copy of this node current even when no listener is attached.
        // The single-value reads made on every row bind can then be answered without a network
        // round trip.
        databaseAppLink.keepSynced(true);

        //CircleImageView
        imageAppIcon = findViewById(R.id.imagelink);
        tvApp_title = findViewById(R.id.titleApp);
        tvApplink = findViewById(R.id.tvApplink);
        //TextView WhatsApp Number
        databaseNumber = FirebaseDatabase.getInstance("https://sample-app-db.firebaseio.example/").getReference("WhatsApp");
        databaseFreeCourse = FirebaseDatabase.getInstance("https://sample-app-db.firebaseio.example/").getReference("FreeCourse");
        CardView free_card = findViewById(R.id.card_free);
        // The free-course card is shown only while the FreeCourse node exists. The listener stays
        // attached until onDestroy.
        freeCourseListener = databaseFreeCourse.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()){
                    free_card.setVisibility(View.VISIBLE);
                }else {
                    free_card.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        //TextView Number
        tvNumber = findViewById(R.id.tvNumber);
        // Whenever the WhatsApp node changes, writes its "number" child into tvNumber. The loop
        // runs once per child but reads that child from the node itself each time, so every pass
        // writes the same value. When the node has no children, the text keeps its earlier value.
        numberListener = databaseNumber.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (final DataSnapshot ds : dataSnapshot.getChildren()) {
                    String Number = dataSnapshot.child("number").getValue(String.class);
                    tvNumber.setText(Number);

                }
            }

            // Read errors are ignored, so a cancelled or denied read leaves tvNumber unchanged.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        //Snakebar
        relative = findViewById(R.id.relative);
        //Register
        databaseTotal = FirebaseDatabase.getInstance("https://sample-app-db.firebaseio.example/").getReference("Madani Qaidah Register");
        databaseDiscount = FirebaseDatabase.getInstance().getReference().child("Online COURSES Discount");
        //Fire base
        databaseReference = FirebaseDatabase.getInstance("https://sample-app-db.firebaseio.example/").getReference("COURSES");
        doneRegister = FirebaseDatabase.getInstance().getReference("DoneRegistration");

        //blog list
        mBloglist = findViewById(R.id.blog_list);
        // Tells RecyclerView that its own size does not depend on the adapter contents, so item
        // changes do not force it to re-measure itself.
        mBloglist.setHasFixedSize(true);
        mBloglist.setLayoutManager(new LinearLayoutManager(this));
        mLayoutManager = new LinearLayoutManager(this);
        // The second layout manager replaces the one set just above. mLayoutManager is the one the
        // list uses from here on.
        mBloglist.setLayoutManager(mLayoutManager);

        // firebaseRecyclerAdapter is still null at this point, so the list has no adapter until
        // onStart builds one and sets it.
        mBloglist.setAdapter(firebaseRecyclerAdapter);
        blogList = new ArrayList<Course>();
        //offline capability
        databaseReference.keepSynced(true);
        arrayList = new ArrayList<>();
        // settings popup menu
        final ImageView listIcon = findViewById(R.id.setttings);
        // Builds a new PopupMenu on each tap, anchored to the settings icon and filled from the
        // same menu resource as onCreateOptionsMenu.
        listIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(MainActivity.this, listIcon);
                popupMenu.getMenuInflater().inflate(R.menu.menu_main, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Every item, including unknown ones, returns true, so the menu always
                        // counts the click as handled.
                        switch (item.getItemId()) {
                            case R.id.more_apps:
                                onClickMenuMoreApps(item);
                                break;
                            case R.id.check_update:
                                onClickMenuCheckUpdate(item);
                                break;
                            case R.id.action_share:
                                onClickMenuShare(item);
                                break;
                            case R.id.action_exit:
                                onClickMenuExit(item);
                                break;
                            case R.id.rate_us:
                                onClickMenuRateUs(item);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    /**
     * Stores the flag under key "item" in the private "CheckItem" preferences. apply() updates the
     * in-memory copy at once and writes to disk in the background, so getDialogStatusLaunch sees
     * the new value right away.
     */
    private void storeDialogStatusLaunch(boolean isChecked){
        SharedPreferences mSharedPreference1 = getSharedPreferences("CheckItem", MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreference1.edit();
        editor.putBoolean("item", isChecked);
        editor.apply();
    }

    /**
     * Reads the flag written by storeDialogStatusLaunch and returns false when nothing has been
     * stored yet.
     */
    private boolean getDialogStatusLaunch(){
        SharedPreferences mSharedPreference = getSharedPreferences("CheckItem", MODE_PRIVATE);
        boolean isChecked = mSharedPreference.getBoolean("item", false);
        return isChecked;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the adapter's listener on the COURSES query while the screen is not visible.
        firebaseRecyclerAdapter.stopListening();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the FreeCourse and WhatsApp listeners from onCreate, so later database changes
        // no longer touch views of a destroyed activity.
        databaseFreeCourse.removeEventListener(freeCourseListener);
        databaseNumber.removeEventListener(numberListener);
    }

    public void onClickMenuAdmin(MenuItem item) {
        Intent intent = new Intent(this, Login_Activity.class);
        // If Login_Activity is already in the task, every activity above it is closed instead of a
        // second copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Called right after startActivity, so the slide-in and slide-out animations apply to this
        // switch.
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }

    /**
     * Opens the registration form for one course. When "Register Now" is tapped, it checks the
     * fields in a fixed order and stops at the first failure. If every check passes, it saves an
     * Admission under a new pushed key, closes the form and hands the same data to SendwhatsApp.
     */
    public void submitRegister(String id, String course1) {
        //dialog Initialized
        Dialog dialog = new Dialog(this);
        // The window animation is set through the window attributes before the dialog is shown, so
        // it applies to both the open and the close.
        dialog.getWindow().getAttributes().windowAnimations = R.style.pdlg_default_animation;
        // Must stay before setContentView, because a window feature cannot be requested once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.add_register_dialog);
        // SetDate
        final TextView tdate =  dialog.findViewById(R.id.date);
        // Stamps the time the form was opened, not the time it is submitted. It uses the default
        // locale's date-time format, and this text is saved as the record's date.
        tdate.setText(DateFormat.getDateTimeInstance().format(new Date()));
        //dialog EditText Register
        etStudentName = dialog.findViewById(R.id.etStudentName);
        etDOB = dialog.findViewById(R.id.etDOB);
        etAge = dialog.findViewById(R.id.etAge);
        spinnerGender = dialog.findViewById(R.id.etGender);
        etEducation = dialog.findViewById(R.id.etEducation);
        etReligious = dialog.findViewById(R.id.etReligious);
        etFatherName = dialog.findViewById(R.id.etFatherName);
        etCityName = dialog.findViewById(R.id.etCityName);
        spinnerLanguage = dialog.findViewById(R.id.etLanguage);
        etCourseName = dialog.findViewById(R.id.etCourseName);
        // The course name is prefilled but still editable, and it is still checked as required
        // below.
        etCourseName.setText(course1);
        etClassTime = dialog.findViewById(R.id.etClassTime);
        etContactNumber = dialog.findViewById(R.id.etContactNo);
        // These four views are never edited here; their text is trimmed and copied into the saved
        // Admission as it stands.
        TextView officeUse =  dialog.findViewById(R.id.officeUse);
        TextView pendingTime =  dialog.findViewById(R.id.pendingTime);
        TextView updateMessage =  dialog.findViewById(R.id.updateMessage);
        TextView tvUnread =  dialog.findViewById(R.id.tvUnread);
        etSuggestMessage = dialog.findViewById(R.id.etSuggestMessage);
        // Spinner registration
        final TextView registerNow =  dialog.findViewById(R.id.RegisterNow);
        final TextView cancel =  dialog.findViewById(R.id.cancel);
        //Cancel Register dialog
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Error sound
        final MediaPlayer mp = MediaPlayer.create(MainActivity.this, R.raw.error);
        dialog.setOnDismissListener(d -> mp.release());
        //Country List
        String[] countryName = new String[]{"PAKISTAN", "INDIA", "USA", "UK","CHINA","AUSTRALIA","TURKEY","OMAN","KUWAIT","SAUDI ARABIA", "UAE","QATAR","HIND","CANADA"};
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(MainActivity.this,R.layout.checked_tv,countryName);
        etCountryName = dialog.findViewById(R.id.etCountryName);
        // A threshold of 1 shows suggestions after the first typed character.
        etCountryName.setThreshold(1);
        etCountryName.setAdapter(adapter);
        etCountryName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Compares the whole text, case-sensitively, and on a match replaces anything
                // already typed in the contact box with the prefix. For example, choosing "UAE"
                // sets the contact to "971". Typing "uae", or a name not in the chain, leaves the
                // contact box unchanged.
                if (etCountryName.getText().toString().equals("PAKISTAN")){
                    etContactNumber.setText("92");
                }
                else if (etCountryName.getText().toString().equals("INDIA")){
                    etContactNumber.setText("91");
                }
                else if (etCountryName.getText().toString().equals("USA")){
                    etContactNumber.setText("1");
                }
                else if (etCountryName.getText().toString().equals("UK")){
                    etContactNumber.setText("44");
                }
                else if (etCountryName.getText().toString().equals("CANADA")) {
                    etContactNumber.setText("1");
                }
                else if (etCountryName.getText().toString().equals("AUSTRALIA")){
                    etContactNumber.setText("61");
                }
                else if (etCountryName.getText().toString().equals("SAUDI ARABIA")){
                    etContactNumber.setText("966");
                }
                else if (etCountryName.getText().toString().equals("UAE")){
                    etContactNumber.setText("971");
                }
                else if (etCountryName.getText().toString().equals("OMAN")){
                    etContactNumber.setText("968");
                }
                else if (etCountryName.getText().toString().equals("QATAR")){
                    etContactNumber.setText("974");
                }
                else if (etCountryName.getText().toString().equals("KUWAIT")){
                    etContactNumber.setText("965");
                }
                else if (etCountryName.getText().toString().equals("CHINA")){
                    etContactNumber.setText("86");
                }
                else if (etCountryName.getText().toString().equals("TURKEY")){
                    etContactNumber.setText("90");
                }
                else if (etCountryName.getText().toString().equals("HIND")){
                    etContactNumber.setText("91");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //Register validation
        registerNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All values are read and trimmed before validation, and the trimmed strings are
                // what gets saved. The exact-number comparisons further down read the untrimmed
                // text again.
                final String date = tdate.getText().toString().trim();
                final String tvStudentname = etStudentName.getText().toString().trim();
                final String tvDOB = etDOB.getText().toString().trim();
                final String tvAge = etAge.getText().toString().trim();
                final String tvGender = spinnerGender.getText().toString().trim();
                final String tvEducation = etEducation.getText().toString().trim();
                final String tvReligious = etReligious.getText().toString().trim();
                final String tvFname = etFatherName.getText().toString().trim();
                final String tvCountryName = etCountryName.getText().toString().trim();
                final String tvCityname = etCityName.getText().toString().trim();
                final String tvLang = spinnerLanguage.getText().toString().trim();
                final String tvCourse = etCourseName.getText().toString().trim();
                final String tvTime = etClassTime.getText().toString().trim();
                final String tvContact = etContactNumber.getText().toString().trim();
                final String tvMessage = etSuggestMessage.getText().toString().trim();
                final String tvOffice_use = officeUse.getText().toString().trim();
                final String tvPending = pendingTime.getText().toString().trim();
                final String tvUpdate = updateMessage.getText().toString().trim();
                final String tvunreadMsg = tvUnread.getText().toString().trim();
                // Each failed check sets an error on one field, shakes it, plays the error sound
                // and returns, so the user sees one error at a time in this order. Gender and
                // language are never checked, so they may be saved empty.
                if (TextUtils.isEmpty(tvStudentname)) {
                    etStudentName.setError("This fields can't be blank");
                    etStudentName.startAnimation(shakeError());
                    mp.start();
                    return;
                } else if (TextUtils.isEmpty(tvFname)) {
                    etFatherName.setError("This fields can't be blank");
                    etFatherName.startAnimation(shakeError());
                    mp.start();
                    return;
                } else if (TextUtils.isEmpty(tvDOB)) {
                    etDOB.setError("This fields can't be blank");
                    etDOB.startAnimation(shakeError());
                    mp.start();
                    return;
                } else if (TextUtils.isEmpty(tvAge)) {
                    etAge.setError("This fields can't be blank");
                    etAge.startAnimation(shakeError());
                    mp.start();
                    return;
                }else if (TextUtils.isEmpty(tvEducation)) {
                    etEducation.setError("This fields can't be blank");
                    etEducation.startAnimation(shakeError());
                    mp.start();
                    return;
                } else if (TextUtils.isEmpty(tvReligious)) {
                    etReligious.setError("This fields can't be blank");
                    etReligious.startAnimation(shakeError());
                    mp.start();
                    return;
                } else if (TextUtils.isEmpty(tvCityname)) {
                    etCityName.setError("This fields can't be blank");
                    etCityName.startAnimation(shakeError());
                    mp.start();
                    return;
                } else if (TextUtils.isEmpty(tvCountryName)) {
                    etCountryName.setError("This fields can't be blank");
                    etCountryName.startAnimation(shakeError());
                    mp.start();
                    return;
                } else if (TextUtils.isEmpty(tvCourse)) {
                    etCourseName.setError("This fields can't be blank");
                    etCourseName.startAnimation(shakeError());
                    mp.start();
                    return;
                } else if (TextUtils.isEmpty(tvTime)) {
                    etClassTime.setError("This fields can't be blank");
                    etClassTime.startAnimation(shakeError());
                    mp.start();
                    return;
                }else if (TextUtils.isEmpty(tvContact)) {
                    etContactNumber.setError("This fields can't be blank");
                    etContactNumber.startAnimation(shakeError());
                    mp.start();
                    return;
                }
                else if (etContactNumber.getText().toString().trim().length() < 12) {
                    etContactNumber.startAnimation(shakeError());
                    mp.start();
                    etContactNumber.setError("invalid number please enter correct number");
                    return;
                }
                else if (etContactNumber.getText().toString().trim().length() >13) {
                    etContactNumber.startAnimation(shakeError());
                    mp.start();
                    etContactNumber.setError("invalid number! type correct number ex: Country code like: 92, 91, 44, 971, 966 after Number: 10 digits number");
                    return;
                }
                else if (etContactNumber.getText().toString().equals("923001112221")){
                    etContactNumber.startAnimation(shakeError());
                    mp.start();
                    etContactNumber.setError("invalid number please enter correct your number");
                    return;
                }
                else if (etContactNumber.getText().toString().equals("923001112229")){
                    etContactNumber.startAnimation(shakeError());
                    mp.start();
                    etContactNumber.setError("invalid number please enter correct your number");
                    return;
                }
                else if (etSuggestMessage.getText().toString().equals("923001112221")){
                    etSuggestMessage.startAnimation(shakeError());
                    mp.start();
                    etSuggestMessage.setError("invalid number please enter correct your number");
                    return;
                }
                else if (etSuggestMessage.getText().toString().equals("923001112229")){
                    etSuggestMessage.startAnimation(shakeError());
                    mp.start();
                    etSuggestMessage.setError("invalid number please enter correct your number");
                    return;
                }
                else if (etContactNumber.getText().toString().equals("03001112221")){
                    etContactNumber.startAnimation(shakeError());
                    mp.start();
                    etContactNumber.setError("invalid number please enter correct your number");
                    return;
                }
                else if (etContactNumber.getText().toString().equals("03001112229")){
                    etContactNumber.startAnimation(shakeError());
                    mp.start();
                    etContactNumber.setError("invalid number please enter correct your number");
                    return;
                }
                else if (TextUtils.isEmpty(tvMessage)) {
                    etSuggestMessage.startAnimation(shakeError());
                    mp.start();
                    etSuggestMessage.setError("This fields can't be blank");
                    return;
                } else {
                    // push().getKey() makes a unique, time-ordered key on the device without a
                    // network call. setValue has no completion listener, so the dialog closes and
                    // WhatsApp opens whatever the outcome of the write.
                    final String id = databaseTotal.push().getKey();
                    Admission admission = new Admission(id, tvStudentname, tvFname, tvDOB, tvAge, tvGender, tvEducation, tvReligious, tvCityname, tvCountryName, tvLang, tvCourse, tvTime, tvContact, date, tvMessage, tvOffice_use, tvPending, tvUpdate, tvunreadMsg);
                    databaseTotal.child(id).setValue(admission);
                    // Dismissing first releases the error player through the dismiss listener.
                    // SendwhatsApp can still read the dismissed dialog's EditText views, which
                    // keep their text.
                    dialog.dismiss();
                    SendwhatsApp();
                }
            }
        });
        //Display Dialog
        dialog.show();
    }
    /**
     * Builds a summary of the last registration dialog's fields, marked with asterisks for bold
     * and triple backticks for monospace in WhatsApp. The text is passed through Uri.encode so
     * that newlines and symbols survive inside the query parameter. The phone number from tvNumber
     * is added without encoding.
     */
    public void SendwhatsApp(){
        String telnumber = tvNumber.getText().toString();
        String app_name = getResources().getString(R.string.app_name);
        String message = "\uD83C\uDF39*Registration Details Required*\uD83C\uDF39\n" +
                "*Student Name:* <-----> ```" + etStudentName.getText().toString() + "```\n" +
                "*Father Name:* <-----> ```" + etFatherName.getText().toString() + "```\n" +
                "*Date of birth:* <-----> ```" + etDOB.getText().toString() + "```\n" +
                "*Student Age:* <-----> ```" + etAge.getText().toString() + "```\n" +
                "*Gender:* <-----> ```" + spinnerGender.getText().toString() + "```\n" +
                "*City Name:* <-----> ```" + etCityName.getText().toString() + "```\n" +
                "*Country Name:* <-----> ```" + etCountryName.getText().toString() + "```\n" +
                "*Education:* <-----> ```" + etEducation.getText().toString() + "```\n" +
                "*Religious:* <-----> ```" + etReligious.getText().toString() + "```\n" +
                "*Language:* <-----> ```" + spinnerLanguage.getText().toString() + "```\n" +
                "*Course Name:* <-----> ```" + etCourseName.getText().toString() + "```\n" +
                "*Class Time:* <-----> ```" + etClassTime.getText().toString() + "```\n" +
                "*WhatsApp No:* <-----> ```" + etContactNumber.getText().toString() + "```\n" +
                "*Family No:* <-----> ```" + etSuggestMessage.getText().toString() + "```\n" +
                "*App Name:* " + app_name;
        // The action is switched from MAIN to VIEW before sending, and setPackage limits delivery
        // to the com.whatsapp app.
        Intent sendIntent = new Intent(Intent.ACTION_MAIN);
        sendIntent.setAction(Intent.ACTION_VIEW);
        sendIntent.setPackage("com.whatsapp");
        sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + telnumber + "&text=" + Uri.encode(message)));
        startActivity(sendIntent);
    }
    //Show snakebar
    private Snackbar showSnackbar(RelativeLayout coordinatorLayout, int duration) {
        // Creates a snackbar with empty text and puts the submit_snakbar layout at child index 0,
        // ahead of the snackbar's own views. setBackground on the next line replaces the white
        // color set here. Width is forced to MATCH_PARENT so the custom layout spans the parent.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, "", duration);
        View inflatedLayout = getLayoutInflater().inflate(R.layout.submit_snakbar, null);
        snackbar.getView().setBackgroundColor(android.graphics.Color.WHITE);
        snackbar.getView().setBackground(getResources().getDrawable(R.drawable.ic_check_circle_black_24dp));
        // FrameLayout to Snackbar Layout
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarLayout.getLayoutParams();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        snackbarLayout.setLayoutParams(params);
        snackbarLayout.addView(inflatedLayout, 0);
        return snackbar;
    }
    //Pretty Dialog
    private void prettyDialogDone() {
        // Success dialog that cannot be cancelled, so back presses and outside taps do nothing.
        // Only OK, which then shows the snackbar, or "Share to friends", which opens the share
        // chooser, closes it. The icon callback is empty.
        final PrettyDialog pDialog = new PrettyDialog(MainActivity.this);
        pDialog.setCancelable(false);
        pDialog
                .setIcon(
                        R.drawable.ic_check_circle_black_24dp,
                        R.color.pdlg_color_green,
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                            }
                        })
                .setTitle("Submit Successfully")
                .setMessage("Admin will contact you soon in 48 hours")
                .addButton(
                        "OK",
                        R.color.pdlg_color_white,
                        R.color.pdlg_color_green,
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                                pDialog.dismiss();
                                // The snackbar stays for the long duration, or until tvDisplay
                                // is tapped.
                                final  Snackbar snackbar = showSnackbar(relative, Snackbar.LENGTH_LONG);
                                snackbar.show();
                                // tvDisplay comes from the inflated submit_snakbar layout that
                                // showSnackbar added, so it exists only on snackbars made there.
                                final TextView tvDisplay = snackbar.getView().findViewById(R.id.tvDisplay);
                                tvDisplay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        snackbar.dismiss();
                                    }
                                });
                            }
                        })
                .addButton("Share to friends",
                        R.color.pdlg_color_white,
                        R.color.pdlg_color_blue,
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                                shareToFriends();
                                pDialog.dismiss();
                            }
                        })
                .show();
    }


    public void shareToFriends(){
        // Sends a fixed plain-text message through Intent.createChooser, so the user picks the
        // target app on every share.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = " *80 Bimaryon k 200 Rohani Ilaj* \n *1-* Explore Rohani Ilaj \n *2-* Get info about online courses \n *3-* Join online in minutes  \n *6-* Submit your registration form in seconds \n Get It Free Download Now" +
                " \n https://play.google.com/store/apps/details?id=com.eightyrohaniilaj.twohundred.a80bemaryonk200rohaniilaj";
        String shareSub = "Sample subject";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share Via"));
    }
    //Shake Error
    public TranslateAnimation shakeError() {
        // Moves the view from 0 to 10 px along X. CycleInterpolator(7) turns the 500 ms run into
        // seven back-and-forth swings of about 71 ms each. A new instance is returned on every
        // call, so several fields can shake at once.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(7));
        return shake;
    }
    //Pretty Dialog
    private void prettyDialog() {
        // Same success dialog as prettyDialogDone, but with only an OK button that just closes it.
        final PrettyDialog pDialog = new PrettyDialog(MainActivity.this);
        pDialog.setCancelable(false);
        pDialog
                .setIcon(
                        R.drawable.ic_check_circle_black_24dp,
                        R.color.pdlg_color_green,
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                            }
                        })
                .setTitle("Submit Successfully")
                .setMessage("Admin will contact you soon in 48 hours")
                .addButton(
                        "OK",
                        R.color.pdlg_color_white,
                        R.color.pdlg_color_green,
                        new PrettyDialogCallback() {
                            @Override
                            public void onClick() {
                                pDialog.dismiss();
                            }
                        })
                .show();

    }
    @Override
    public void onStart() {
        super.onStart();

        // Maps each child of COURSES to a Courses object. With no ordering added to the query,
        // rows follow the node's key order.
        FirebaseRecyclerOptions<Courses> options =
                new FirebaseRecyclerOptions.Builder<Courses>()
                        .setQuery(databaseReference, Courses.class)
                        .build();

        // The adapter is rebuilt and starts listening on every onStart. onStop stops the adapter
        // of the previous start.
        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Courses, BlogViewHolder>(options) {
            @Override
            public BlogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // mView is overwritten with each newly inflated row, so it always holds the last
                // row created.
                mView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.courses_listview, parent, false);
                return new BlogViewHolder(mView);
            }


            @Override
            protected void onBindViewHolder(final BlogViewHolder holder, final int position, final Courses model) {
                // Must come first: the course-number chain, the catalog click and the image-link
                // check below all read the texts that setDetails writes.
                holder.setDetails(model.getCourseId(),model.getCourseNameEng(), model.getCourseNameUrdu(), model.getCourseDurationEng(), model.getCourseDurationUrdu(), model.getClassTimeEng(), model.getClassTimeUrdu(), model.getNewStudent(), model.getJoinedStudent(),model.getCatalogLink(),model.getImageLink());
                //get App Link code from FireBase
                databaseAppLink.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        for (final DataSnapshot ds : dataSnapshot.getChildren()) {
                            final String appIcon = dataSnapshot.child("AppIcon").getValue(String.class);
                            final String NameApp = dataSnapshot.child("AppName").getValue(String.class);
                            app_link = dataSnapshot.child("AppLink").getValue(String.class);
                            tvApp_title.setText(NameApp);
                            tvApplink.setText(app_link);
                            tvApp_title.setTextSize(11);
                            Picasso.get().load(appIcon).into(imageAppIcon);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

                //set course number
                if (holder.tvCoursenNameEng.getText().toString().equals("Quran Teaching Course")){
                    holder.tvCourseNumber.setText("1");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Tajveed-e-Quran Course")){
                    holder.tvCourseNumber.setText("2");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Nazira Quran")){
                    holder.tvCourseNumber.setText("3");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Hifz-e-Quran")){
                    holder.tvCourseNumber.setText("4");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Dars-e-Nizami (Aalim)")){
                    holder.tvCourseNumber.setText("5");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Arabic Grammar Course")){
                    holder.tvCourseNumber.setText("6");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Arabic Language Course")){
                    holder.tvCourseNumber.setText("7");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Bahar-e-Shariat Course")){
                    holder.tvCourseNumber.setText("8");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Bunyadi Aqaid Course")){
                    holder.tvCourseNumber.setText("9");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Feham Tasawuf Course")){
                    holder.tvCourseNumber.setText("10");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Imamat Course")){
                    holder.tvCourseNumber.setText("11");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Faraiz Wajbat Course")){
                    holder.tvCourseNumber.setText("12");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Feham Tafsir Quran")){
                    holder.tvCourseNumber.setText("13");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Tarjuma Tul Quran")){
                    holder.tvCourseNumber.setText("14");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Shariat Course")){
                    holder.tvCourseNumber.setText("15");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Namaz Course")){
                    holder.tvCourseNumber.setText("16");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Farz Taharat Course")){
                    holder.tvCourseNumber.setText("17");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Fehm Ramdhan Course")){
                    holder.tvCourseNumber.setText("18");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Fehm Sadqat Wajiba Course")){
                    holder.tvCourseNumber.setText("19");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Qurbani K Masail")){
                    holder.tvCourseNumber.setText("20");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Adaigi Hajj Course")){
                    holder.tvCourseNumber.setText("21");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Adaigi Umrah Course")){
                    holder.tvCourseNumber.setText("22");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Masail Nikah Course")){
                    holder.tvCourseNumber.setText("23");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Mayyat K Ahkam Course")){
                    holder.tvCourseNumber.setText("24");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Fehm Fatawa Rizwiya")){
                    holder.tvCourseNumber.setText("25");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Qiraat Course")){
                    holder.tvCourseNumber.setText("26");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Tajveed Course")){
                    holder.tvCourseNumber.setText("27");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Urdu Course")){
                    holder.tvCourseNumber.setText("28");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("Naat Course")){
                    holder.tvCourseNumber.setText("29");
                }
                else if (holder.tvCoursenNameEng.getText().toString().equals("English Speaking Course")){
                    holder.tvCourseNumber.setText("30");
                }
                //Catalog WhatsApp
               holder.catalogWhatsApp.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // Opens whatever link text setDetails put into tvCatalog, and the system
                       // chooses the handler for that URI.
                       Uri intentUri = Uri.parse(holder.tvCatalog.getText().toString());
                       Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
                       startActivity(intent);
                   }
               });
                holder.pyaraGumbad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the model captured for this bind, so the detail dialog shows this
                        // row's course even after the holder is rebound.
                        showActionDialog(model.getCourseId(), model.getCourseNameEng(), model.getCourseDurationEng(), model.getClassTimeEng(), model.getImageLink());
                    }
                });
                holder.demoClasses.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button label doubles as the offer flag: stateListener sets "Join
                        // Course" when CountDownTimer has offPercent. In offer mode the enquiry
                        // carries the row's course name, offer date and percent after a fixed
                        // escaped first line. Otherwise openWhatsApp sends the course details.
                        if (holder.applynow.getText().toString().equals("Join Course")) {
                            String telnumber = tvNumber.getText().toString();
                            String message = "\u0627\u0644\u0633\u0644\u0627\u0645 \u0639\u0644\u06cc\u06a9\u0645 \u0648\u0631\u062d\u0645\u06c3 \u0627\u0644\u0644\u06c1 \u0648\u0628\u0631\u06a9\u0627\u06c3\n" +
                                    "*I want to course info*\n" +
                                    holder.tvCoursenNameEng.getText().toString() + "\n" +
                                    holder.tvTimmer.getText().toString() + "\n" +
                                    holder.tvPercentOff.getText().toString() + "\n" +
                                    "Please send course details \u062c\u0632\u0627\u06a9 \u0627\u0644\u0644\u06c1 \u062e\u06cc\u0631\u0627\n" +
                                    getResources().getString(R.string.app_name);
                            Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                            sendIntent.setAction(Intent.ACTION_VIEW);
                            sendIntent.setPackage("com.whatsapp");
                            sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + telnumber + "&text=" + Uri.encode(message)));
                            startActivity(sendIntent);
                        }
                        else {
                            openWhatsApp(model.getCourseId(), model.getCourseNameEng(), model.getCourseDurationEng(), model.getClassTimeEng());
                        }
                    }
                });
                holder.applynow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same label test decides between the short name-only offer dialog and
                        // the full registration form. Changing the label text in stateListener
                        // would change which one opens.
                        if (holder.applynow.getText().toString().equals("Join Course")){
                            joinDiscount(model.getCourseId(), model.getCourseNameEng());
                        }
                        else {
                            submitRegister(model.getCourseId(), model.getCourseNameEng());
                        }
                    }
                });
                // When the row has no stored image link, the placeholder URL is written into the
                // hidden link field and loaded, so a recycled holder does not keep the image of
                // the course it showed before.
                if (holder.tvImageLink.getText().toString().equals("")) {
                    holder.tvImageLink.setText("https://firebasestorage.googleapis.com/v0/b/sample-app-db.appspot.example/o/PostFolder%2Fplaceholder?alt=media&token=YOUR_STORAGE_TOKEN");
                    Glide.with(context).load(holder.tvImageLink.getText().toString()).into(holder.pyaraGumbad);
                } else {
                    Glide.with(context).load(model.getImageLink()).into(holder.pyaraGumbad);
                }
                holder.btnInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The info button opens the same detail dialog as the course image.
                        showActionDialog(model.getCourseId(), model.getCourseNameEng(), model.getCourseDurationEng(), model.getClassTimeEng(), model.getImageLink());
                    }
                });
                //Update count down Timmer
                final DatabaseReference databaseReference2;
                // Two persistent listeners are attached on every bind. The pair of the holder's
                // last bind is removed first, and again when the row is recycled, so scrolling
                // leaves one pair for each shown row.
                holder.removeTimerListeners();
                // Each bind gets the same CountDownTimer reference. The holder remembers it so
                // removeTimerListeners can detach both listeners from it.
                databaseReference2 = FirebaseDatabase.getInstance("https://sample-app-db.firebaseio.example/").getReference("CountDownTimer");
                databaseReference2.keepSynced(true);
                holder.timerReference = databaseReference2;
                // Copies the offPercent and offer children into the row's text views. The loop
                // writes the same values once per child, and when the node has no children nothing
                // is written.
                holder.offerListener = databaseReference2.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        for (final DataSnapshot ds : dataSnapshot.getChildren()) {
                            String offPercent = dataSnapshot.child("offPercent").getValue(String.class);
                            String offDate = dataSnapshot.child("offer").getValue(String.class);
                            holder.tvPercentOff.setText(offPercent);
                            holder.tvTimmer.setText(offDate);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
                // The presence of offPercent selects offer mode. For example, a node holding
                // offPercent shows the offer and timer lines and sets "Join Course", while a node
                // without it hides both lines and sets "Register Now". The two emptiness checks
                // read whatever offerListener last wrote into those views.
                holder.stateListener = databaseReference2.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (dataSnapshot.hasChild("offPercent")) {
                            holder.lineOff.setVisibility(View.VISIBLE);
                            holder.lineTimer.setVisibility(View.VISIBLE);
                            holder.applynow.setText("Join Course");

                            if (holder.tvPercentOff.getText().toString().equals("")) {
                                holder.tvPercentOff.setVisibility(View.GONE);
                            }
                            if(holder.tvTimmer.getText().toString().equals("")){
                                holder.tvTimmer.setVisibility(View.GONE);
                            }

                        } else {
                            holder.lineOff.setVisibility(View.GONE);
                            holder.lineTimer.setVisibility(View.GONE);
                            holder.applynow.setText("Register Now");
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

            }

            @Override
            public void onViewRecycled(BlogViewHolder holder) {
                holder.removeTimerListeners();
            }
        };
        // Starts the COURSES query. Rows arrive asynchronously and appear once the adapter is
        // attached on the next line.
        firebaseRecyclerAdapter.startListening();
        mBloglist.setAdapter(firebaseRecyclerAdapter);
    }
    /**
     * Shows a detail dialog for one course with its own pair of CountDownTimer listeners. As in
     * the rows, the label those listeners give btnSubmitRegister decides what both buttons do. The
     * listeners are removed when the dialog is dismissed.
     */
    private void showActionDialog(final String id, final String coursename, final String duration, final String time, final String imagelink) {
        View v = getLayoutInflater().inflate(R.layout.show_action_dialog, null);
        final Button button = v.findViewById(R.id.startWhatsAppChat);
        final Button btnSubmitRegister = v.findViewById(R.id.submitRegister);
        ImageView closeDialog = v.findViewById(R.id.closeDialog);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setText(coursename);
        ImageView ivCourses = v.findViewById(R.id.ivCourses);
        RelativeLayout lineoffer = v.findViewById(R.id.lineoffer);
        TextView tvTimmer = v.findViewById(R.id.tvTimmer);
        TextView tvPercentOff = v.findViewById(R.id.tvPercentOff);
        // Glide ties the load to this activity, so the request is dropped if the activity is
        // destroyed.
        Glide.with(this).load(imagelink).into(ivCourses);
        AlertDialog.Builder alerDialog = new AlertDialog.Builder(this);
        alerDialog.setView(v);
        final AlertDialog dialog = alerDialog.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Window window = dialog.getWindow();
        // Both size and gravity act on the dialog window, so the dialog wraps its content and sits
        // centred on screen.
        window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Requested after create() but before show(). AlertDialog installs its content when first
        // shown, so the feature request still comes before any content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setGravity(Gravity.CENTER);
        //dialog show
        dialog.show();

        final DatabaseReference databaseReference2 = FirebaseDatabase.getInstance("https://sample-app-db.firebaseio.example/").getReference("CountDownTimer");
        databaseReference2.keepSynced(true);
        // Fills the offer percent and date, and hides the offer line if either value is empty.
        // stateListener also sets lineoffer's visibility, so the line ends in whichever state the
        // last of the two listeners left it.
        final ValueEventListener offerListener = databaseReference2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (final DataSnapshot ds : dataSnapshot.getChildren()) {
                    String offPercent = dataSnapshot.child("offPercent").getValue(String.class);
                    String offDate = dataSnapshot.child("offer").getValue(String.class);
                    tvPercentOff.setText(offPercent);
                    tvTimmer.setText(offDate);
                    if (tvPercentOff.getText().toString().equals("")) {
                        lineoffer.setVisibility(View.GONE);
                    }
                    if(tvTimmer.getText().toString().equals("")) {
                        lineoffer.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // offPercent present gives label "Join Course" and shows the offer line; otherwise the
        // label is "Register now" and the line is hidden. Only the exact "Join Course" text is
        // tested by the buttons.
        final ValueEventListener stateListener = databaseReference2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.hasChild("offPercent")) {
                    lineoffer.setVisibility(View.VISIBLE);
                    btnSubmitRegister.setText("Join Course");
                } else{
                    lineoffer.setVisibility(View.GONE);
                    btnSubmitRegister.setText("Register now");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // Every way of closing, whether the close icon, either button or a back press, ends in
        // dismiss, so both listeners are detached once for each dialog.
        dialog.setOnDismissListener(d -> {
            databaseReference2.removeEventListener(offerListener);
            databaseReference2.removeEventListener(stateListener);
        });
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In offer mode this sends the same short enquiry as the row's demo button, built
                // from this dialog's title and offer fields. Otherwise it sends the course details
                // through openWhatsApp.
                if (btnSubmitRegister.getText().toString().equals("Join Course")){
                    String telnumber = tvNumber.getText().toString();
                    String message = "\u0627\u0644\u0633\u0644\u0627\u0645 \u0639\u0644\u06cc\u06a9\u0645 \u0648\u0631\u062d\u0645\u06c3 \u0627\u0644\u0644\u06c1 \u0648\u0628\u0631\u06a9\u0627\u06c3\n" +
                            "*I want to course info*\n" +
                            tvTitle.getText().toString() + "\n" +
                            tvTimmer.getText().toString() + "\n" +
                            tvPercentOff.getText().toString() + "\n" +
                            "Please send course details \u062c\u0632\u0627\u06a9 \u0627\u0644\u0644\u06c1 \u062e\u06cc\u0631\u0627\n" +
                            getResources().getString(R.string.app_name);
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setAction(Intent.ACTION_VIEW);
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + telnumber + "&text=" + Uri.encode(message)));
                    startActivity(sendIntent);
                }
                else {
                    openWhatsApp(id, coursename, duration, time);
                }
                dialog.dismiss();
            }
        });
        btnSubmitRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next dialog or form opens before this one is dismissed. Dismissing this
                // dialog does not affect the new one.
                if (btnSubmitRegister.getText().toString().equals("Join Course")){
                    joinDiscount(id, coursename);
                }
                else {
                    submitRegister(id,coursename);
                }
                dialog.dismiss();
            }
        });
    }
    /**
     * Asks only for a name. Join then sends a WhatsApp enquiry with that name, the course and the
     * current offer fields, which this dialog's own CountDownTimer listeners keep up to date while
     * it is open.
     */
    private void joinDiscount(String id, String course) {
        View view = getLayoutInflater().inflate(R.layout.submit_discount_dialog, null);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setView(view);
        final AlertDialog alert = alertDialog.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Window window = alert.getWindow();
        window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setGravity(Gravity.CENTER);
        // Shown before its views are looked up. That works because the view was inflated above and
        // the lookups go through it, not through the dialog.
        alert.show();
        TextView tvCourseName = view.findViewById(R.id.tvCourseName);
        tvCourseName.setText(course);
        TextView tvTimer = view.findViewById(R.id.tvTimmer);
        TextView tvPercentOff = view.findViewById(R.id.tvPercentOff);
        final EditText etName2 = view.findViewById(R.id.etName);
        MaterialButton btnJoin = view.findViewById(R.id.btnJoin);
        RelativeLayout lineoffer = view.findViewById(R.id.lineoffer);

        etName2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Join is shown as soon as the name has any character, even a space, and hidden
                // again when the box is cleared. Its first visibility comes from the layout.
                if (s.length() == 0) {
                    btnJoin.setVisibility(View.GONE);
                } else {
                    btnJoin.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every value is read at tap time, so the message carries the offer text as the
                // listeners last set it.
                String telnumber = tvNumber.getText().toString();
                String courseName = tvCourseName.getText().toString();
                String offerTimer = tvTimer.getText().toString();
                String percentOff = tvPercentOff.getText().toString();
                String message = "\u0627\u0644\u0633\u0644\u0627\u0645 \u0639\u0644\u06cc\u06a9\u0645 \u0648\u0631\u062d\u0645\u06c3 \u0627\u0644\u0644\u06c1 \u0648\u0628\u0631\u06a9\u0627\u06c3\n" +
                        "*My name is*\n" +
                        etName2.getText().toString() + "\n" +
                        "*I want to course info*\n" +
                        courseName + "\n" + offerTimer + "\n" + percentOff +
                        "\n" + ("Please send course details \u062c\u0632\u0627\u06a9 \u0627\u0644\u0644\u06c1 \u062e\u06cc\u0631\u0627\n" +
                        getResources().getString(R.string.app_name));
                Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                sendIntent.setAction(Intent.ACTION_VIEW);
                sendIntent.setPackage("com.whatsapp");
                sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + telnumber + "&text=" + Uri.encode(message)));
                startActivity(sendIntent);
            }
        });

        // These listeners fill the dialog's offer fields until the dialog is dismissed.
        final DatabaseReference databaseReference2 = FirebaseDatabase.getInstance("https://sample-app-db.firebaseio.example/").getReference("CountDownTimer");
        databaseReference2.keepSynced(true);
        // Copies offPercent and offer into the dialog once per child of the node. If the node has
        // no children, the fields keep their layout text.
        final ValueEventListener offerListener = databaseReference2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (final DataSnapshot ds : dataSnapshot.getChildren()) {
                    String offPercent = dataSnapshot.child("offPercent").getValue(String.class);
                    String offDate = dataSnapshot.child("offer").getValue(String.class);
                    tvPercentOff.setText(offPercent);
                    tvTimer.setText(offDate);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        final ValueEventListener stateListener = databaseReference2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The offer line is shown only when offPercent exists and both the percent and
                // date texts are non-empty when this listener runs. For example, an empty percent
                // text hides it even though offPercent is present.
                if (dataSnapshot.hasChild("offPercent")) {
                    lineoffer.setVisibility(View.VISIBLE);
                    if (tvPercentOff.getText().toString().equals("")) {
                        lineoffer.setVisibility(View.GONE);
                    }
                    if(tvTimer.getText().toString().equals("")) {
                        lineoffer.setVisibility(View.GONE);
                    }

                } else {
                    lineoffer.setVisibility(View.GONE);
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        alert.setOnDismissListener(d -> {
            databaseReference2.removeEventListener(offerListener);
            databaseReference2.removeEventListener(stateListener);
        });
    }

    /**
     * Builds a course-join message from the given name, duration and class time. The two fee lines
     * hold fixed literal text, and the app name is added from resources.
     */
    private void openWhatsApp(String id, String coursename, String duration, String time) {
        String telnumber = tvNumber.getText().toString();
        String app_name = getResources().getString(R.string.app_name);
        String message = "\uD83C\uDF39*Join In Course*\uD83C\uDF39\n" +
                "*Course Name:* <-----> ```" + coursename + "```\n" +
                "*Course Duration:* <-----> ```" + duration + "```\n" +
                "*Class Duration:* <-----> ```" + time + "```\n" +
                "*Admission Fee:* <-----> ```<...>```\n" +
                "*Course Fee:* <-----> ```<...>```\n" +
                "\n" +
                "*App Name:* <-----> ```" + app_name + "```\n";

        // Unlike the other WhatsApp sends, this intent has no package set, so the system or the
        // user picks which app handles the URL.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", telnumber, Uri.encode(message)))));
    }
    /**
     * Opens Login_Activity with the slide transition. Unlike onClickMenuAdmin, it sets no intent
     * flags.
     */
    public void openLogin(View view) {
        Intent a = new Intent(this, Login_Activity.class);
        startActivity(a);
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }
    /**
     * Opens Free_Course_Offer with no extras and no transition.
     */
    public void freecourseoffer(View view) {
        Intent a = new Intent(this, Free_Course_Offer.class);
        startActivity(a);
    }
    /**
     * Opens Khulasa_Tun_Nahv with no extras and no transition.
     */
    public void mainappopen(View view) {
        Intent a = new Intent(this, Khulasa_Tun_Nahv.class);
        startActivity(a);
    }
    public void AppStatus(View view){
        // Opens the header link only if its text still equals the app_link last read. For example,
        // before any row is bound, app_link is null, equals returns false, and the user gets the
        // "Coming soon..." toast and title instead.
        if (tvApplink.getText().toString().equals(app_link)){
            Uri intentUri = Uri.parse(tvApplink.getText().toString());
            startActivity(new Intent(Intent.ACTION_VIEW, intentUri));
        }else {
            Toast.makeText(context,"Coming soon...",Toast.LENGTH_SHORT).show();
            tvApp_title.setText("Coming soon...");
        }
    }
    //WhatsApp Method
    private void openWhatsAppError() {
        // Targets the named WhatsApp activity directly and passes a chat id built from a fixed
        // number with separators stripped. If the package is missing, it shows a toast and opens
        // the package's store page instead.
        Intent sendIntent = new Intent(Intent.ACTION_MAIN);
        sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
        if (whatsappInstalled("com.whatsapp")) {
            sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators("923001112229")+"@s.whatsapp.net");
            startActivity(sendIntent);
        }else{
            Uri uri = Uri.parse("market://details?id=com.whatsapp");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            Toast.makeText(this, "WhatsApp not Installed",
                    Toast.LENGTH_SHORT).show();
            startActivity(goToMarket);
        }
    }

    private boolean whatsappInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try{
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that exception is the only false outcome.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }catch(PackageManager.NameNotFoundException e){
            app_installed =false;
        }
        return  app_installed;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Behaves like openWhatsAppError, with the same component, number and store fallback, but
     * checks installation through whatsappInstalledOrNot.
     */
    private void errorMessage(){
        Intent sendIntent = new Intent(Intent.ACTION_MAIN);
        sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
        if (whatsappInstalledOrNot("com.whatsapp")) {
            sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators("923001112229")+"@s.whatsapp.net");
            startActivity(sendIntent);
        }else{
            Uri uri = Uri.parse("market://details?id=com.whatsapp");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            Toast.makeText(this, "WhatsApp not Installed",
                    Toast.LENGTH_SHORT).show();
            startActivity(goToMarket);
        }
    }

    private boolean whatsappInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try{
            // Same check as whatsappInstalled: the lookup succeeds only when the package is
            // installed.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }catch(PackageManager.NameNotFoundException e){
            app_installed =false;
        }
        return  app_installed;
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Same dispatch as the popup menu, but it returns the superclass result rather than always
        // true.
        switch (item.getItemId()) {
            case R.id.more_apps:
                onClickMenuMoreApps(item);
                break;
            case R.id.check_update:
                onClickMenuCheckUpdate(item);
                break;
            case R.id.action_share:
                onClickMenuShare(item);
                break;
            case R.id.action_exit:
                onClickMenuExit(item);
                break;
            case R.id.rate_us:
                onClickMenuRateUs(item);
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public void onClickMenuExit(MenuItem item) {
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
        // Finishes only this activity; other activities in the task are left as they are.
        finish();
    }

    public void onClickMenuRateUs(MenuItem item) {

        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        // Opens this app's own store page; onClickMenuCheckUpdate opens the same page.
        browserIntent.setData(Uri.parse("market://details?id=com.syvovio.khulasa_tun_nahv"));
        startActivity(browserIntent);
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }
    public void onClickMenuAcadmyApp(MenuItem item) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        // Opens the store page of a different package, with the same slide transition.
        browserIntent.setData(Uri.parse("market://details?id=com.madaniya.alqaidatul.alqaidatulmadaniya"));
        startActivity(browserIntent);
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }
    public void onClickMenuCheckUpdate(MenuItem item) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse("market://details?id=com.syvovio.khulasa_tun_nahv"));
        startActivity(browserIntent);
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }

    public void onClickMenuMoreApps(MenuItem item) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        // Opens a developer listing page, handled by whichever app or browser claims the URL.
        browserIntent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
        startActivity(browserIntent);
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }

    public void onClickMenuShare(MenuItem item) {
        // Shares a fixed promotional text with this app's store link through a chooser.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = " *Khulasa Tun Nahv* \n   Get It Free Download Now" +
                " \n https://play.google.com/store/apps/details?id=com.syvovio.khulasa_tun_nahv";
        String shareSub = "Sample subject";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share Via"));
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG1, "click");
        // Example: a press at 0 s sets twice and shows the toast. A second press at 2 s takes this
        // branch, and a press at 4 s just shows the toast again, because the reset ran at 3 s.
        // super.onBackPressed is never called, so a single press never navigates back.
        if (twice ==true) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            MainActivity.this.finish();
            // The home intent is started and the activity finished before System.exit ends the
            // process, so the launcher is what appears. Nothing after this call runs.
            System.exit(0);
        }
        this.twice = true;
        Log.d(TAG1,"twice: "+twice);
        Toast.makeText(this, "Please press BACK again to exit", Toast.LENGTH_SHORT).show();
        // The Handler is created on the main thread, so the reset runs there 3000 ms later and
        // needs no locking on twice.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                twice = false;
                Log.d(TAG1,"twice: "+twice);
            }
        }, 3000);
    }
    /**
     * Opens a fixed social page with ACTION_VIEW; the system picks the app or browser that handles
     * it. twitter, instagram and youtube below follow the same pattern.
     */
    public void facebook(View view){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse("https://www.facebook.com/sampleacademy"));
        startActivity(browserIntent);
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }
    public void twitter(View view){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse("https://twitter.com/sampleacademy"));
        startActivity(browserIntent);
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }
    public void instagram(View view){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse("https://instagram.com/sampleacademy"));
        startActivity(browserIntent);
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }
    public void youtube(View view){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse("https://www.youtube.com/c/sampleacademy"));
        startActivity(browserIntent);
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }

    /**
     * Static, so a holder keeps no reference to the activity. Field initializers run right after
     * super(itemView) has set itemView, which is why they can call itemView.findViewById.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder {

        LinearLayout newLinear = itemView.findViewById(R.id.newLinear);
        LinearLayout joinedLinear = itemView.findViewById(R.id.joinedLinear);
        AppCompatButton catalogWhatsApp = itemView.findViewById(R.id.whatsAppCatalog);
        AppCompatButton demoClasses = itemView.findViewById(R.id.imageDemoClass);
        /**
         * Its label is the row's offer flag: stateListener writes "Join Course" or "Register Now",
         * and the demo and apply handlers compare against "Join Course".
         */
        AppCompatButton applynow = itemView.findViewById(R.id.imageApply);
        TextView tv1New = itemView.findViewById(R.id.tv1New);
        TextView tvJoined = itemView.findViewById(R.id.tvJoined);
        TextView tvCoursenNameEng = itemView.findViewById(R.id.tvTitleMadaniQaidahEng);
        TextView tvCatalog = itemView.findViewById(R.id.tvCatalogLink);
        TextView tvCourseNumber = itemView.findViewById(R.id.tvCourseNo);
        CircleImageView pyaraGumbad = itemView.findViewById(R.id.pyaraGumbad);
        /**
         * Holds the row's image link as text. onBindViewHolder tests it for emptiness to choose
         * between the placeholder and the model's link.
         */
        TextView tvImageLink = itemView.findViewById(R.id.tvImageLink);
        MaterialButton btnInfo = itemView.findViewById(R.id.btnInfo);

        LinearLayout lineOff = itemView.findViewById(R.id.lineOff);
        TextView tvPercentOff = itemView.findViewById(R.id.tvPercentOff);
        LinearLayout lineTimer = itemView.findViewById(R.id.lineTimer);
        TextView tvTimmer = itemView.findViewById(R.id.tvTimmer);
        /**
         * Null when no CountDownTimer listeners are attached for this holder. Otherwise it holds
         * the reference that offerListener and stateListener were added to.
         */
        DatabaseReference timerReference;
        ValueEventListener offerListener;
        ValueEventListener stateListener;

        public BlogViewHolder(View itemView) {
            super(itemView);


        }

        /** Removes the CountDownTimer listeners of the last bind, if any. */
        void removeTimerListeners() {
            if (timerReference != null) {
                timerReference.removeEventListener(offerListener);
                timerReference.removeEventListener(stateListener);
                // Clearing the reference makes a second call a no-op. For example, a bind followed
                // by a recycle, then another bind, detaches each pair exactly once.
                timerReference = null;
            }
        }

        /**
         * Looks each view up again by id and writes one value into it. TextView shows a null value
         * as empty text, so a course without an image link reads back as "", which triggers the
         * placeholder branch in onBindViewHolder.
         */
        public void setDetails(final String courseId, final String coursenameeng, final String coursenameurdu, final String coursedurationeng,final String coursedurationurdu,final String classtimeeng,final String classtimeurdu,final String newStudent,final String joinedStudent,final String cataloglink,final String imagelink) {

            TextView tvTitleMadaniQaidahEng = itemView.findViewById(R.id.tvTitleMadaniQaidahEng);
            tvTitleMadaniQaidahEng.setText(coursenameeng);
            TextView tvTitleMadaniQaidahUrdu = itemView.findViewById(R.id.tvTitleMadaniQaidahUrdu);
            tvTitleMadaniQaidahUrdu.setText(coursenameurdu);

            TextView tvDurationEng = itemView.findViewById(R.id.tvDurationEng);
            tvDurationEng.setText(coursedurationeng);
            TextView tvDurationUrdu = itemView.findViewById(R.id.tvDurationUrdu);
            tvDurationUrdu.setText(coursedurationurdu);

            TextView tvClassTimeEng = itemView.findViewById(R.id.tvClassTimeEng);
            tvClassTimeEng.setText(classtimeeng);
            TextView tvClassTimeUrdu = itemView.findViewById(R.id.tvClassTimeUrdu);
            tvClassTimeUrdu.setText(classtimeurdu);

            TextView tv1New = itemView.findViewById(R.id.tv1New);
            tv1New.setText(newStudent);
            TextView tvJoined = itemView.findViewById(R.id.tvJoined);
            tvJoined.setText(joinedStudent);

            TextView tvCatalog = itemView.findViewById(R.id.tvCatalogLink);
            tvCatalog.setText(cataloglink);
            TextView tvImageLink = itemView.findViewById(R.id.tvImageLink);
            tvImageLink.setText(imagelink);
        }

    }



}

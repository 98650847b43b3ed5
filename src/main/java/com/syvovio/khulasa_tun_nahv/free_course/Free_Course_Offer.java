/*
 * Lists free course offers read from the FreeCourse node of a Firebase Realtime Database and lets
 * the user ask to join one over WhatsApp. onCreate attaches two value listeners: one copies the
 * number from the WhatsApp node into tvNumber, and the other shows the offer count in tvTotal or
 * reveals the no-course notice. onStart builds a FirebaseRecyclerAdapter over the same node, whose
 * row button opens the name dialog in showPromo. A non-blank name leads to SendwhatsApp, which
 * reads the phone number from tvNumber and the course and name from views that showPromo stored in
 * fields, so showPromo must run first. The adapter listens from onStart to onStop, and both value
 * listeners are removed in onDestroy.
 */
package com.syvovio.khulasa_tun_nahv.free_course;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvovio.khulasa_tun_nahv.R;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class Free_Course_Offer extends AppCompatActivity {
    private RecyclerView mBloglist;
    List<FreeCourse> blogList;
    /**
     * Stays null until onStart builds it, and a new adapter replaces it on each start.
     */
    private FirebaseRecyclerAdapter firebaseRecyclerAdapter;
    private LinearLayoutManager mLayoutManager;
    DatabaseReference databaseReference;
    DatabaseReference databaseTotal;

    private DatabaseReference databaseNumber;
    /**
     * Doubles as the holder of the WhatsApp number: SendwhatsApp reads its current text as the
     * phone number.
     */
    private TextView tvNumber;
    /**
     * Both listener objects are kept so that onDestroy can detach exactly these instances.
     */
    private ValueEventListener numberListener, countListener;


    View mView;
    TextView tvRegister;
    TextView registration, onlineRegistration;
    ImageView pyaraMakkah, pyaraGumbad;
    TextView tvCoursename;
    TextView tdate;
    EditText etName, etContactNumber;
    private TextView tvNoOffer;
    private ArrayList<FreeCourse> arrayList;

    /**
     * Updated on each data change of the FreeCourse node to the number of children it has.
     */
    private int courseCount = 0;
    List<FreeCourse> registerList;
    TextView tvTotal;

    Matcher m;
    TextView tvDisplayNoCourse;

    int countDiscount = 0;
    TextView tvDepartmentCount;
    TextView tvDiscount;
    TextView tvPromocode;

    private DatabaseReference databaseWhatsAppBtnClick;
    private DatabaseReference databaseDiscountBtnClick;

    TextView salat_salam;



    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free__course__offer);
        // getInstance with an explicit URL selects that database instead of the app's default one,
        // and the FreeCourse reference below uses the same URL.
        databaseNumber = FirebaseDatabase.getInstance("https://course-app.example/").getReference("WhatsApp");
        tvNumber = findViewById(R.id.tvNumber);

        numberListener = databaseNumber.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each pass reads the parent snapshot's number child, not the loop item's, so the
                // same value is set once per child, and the text is never set when the node has no
                // children.
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    String number = dataSnapshot.child("number").getValue(String.class);
                    tvNumber.setText(number);

                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // Hide the action bar
        getSupportActionBar().hide();
        tvDisplayNoCourse = findViewById(R.id.tvDisplayNoCourse);
        tvTotal= findViewById(R.id.tvTotal);

        // This one reference feeds both the count listener below and the adapter query in onStart,
        // so the count and the list describe the same node.
        databaseReference = FirebaseDatabase.getInstance("https://course-app.example/").getReference("FreeCourse");
        mBloglist = findViewById(R.id.blog_list);
        mBloglist.setHasFixedSize(true);
        // The layout manager set here is replaced two lines later by mLayoutManager, which is the
        // one that takes effect.
        mBloglist.setLayoutManager(new LinearLayoutManager(this));

        mLayoutManager = new LinearLayoutManager(this);

        mBloglist.setLayoutManager(mLayoutManager);
        // The adapter field is still null at this point, so the list shows nothing until onStart
        // sets a real adapter.
        mBloglist.setAdapter(firebaseRecyclerAdapter);

        blogList = new ArrayList<>();

        // keepSynced keeps a local copy of this node up to date, so the list and count can load
        // from cache when offline.
        databaseReference.keepSynced(true);

        // arrayList and blogList are created empty here.
        arrayList = new ArrayList<>();
        // Attach a listener to read the data at our posts reference
        countListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // A missing or empty node counts as no data: tvTotal shows 0 and the no-course
                // notice appears. Otherwise, for example with 3 children, tvTotal shows 3 and the
                // notice is hidden.
                if (dataSnapshot.exists()) {
                    // getChildrenCount returns a long, which is narrowed to int for the display.
                    courseCount = (int) dataSnapshot.getChildrenCount();
                    tvTotal.setText(Integer.toString(courseCount));
                    tvDisplayNoCourse.setVisibility(View.GONE);
                } else {
                    tvTotal.setText("0");
                    tvDisplayNoCourse.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }


    @Override
    public void onStart() {

        super.onStart();

        // The whole FreeCourse node is the query, so each direct child becomes one row, mapped
        // into a FreeCourse object.
        FirebaseRecyclerOptions<FreeCourse> options =
                new FirebaseRecyclerOptions.Builder<FreeCourse>().setQuery(databaseReference, FreeCourse.class).build();

        // A fresh adapter is built on every onStart, which replaces the one from the previous
        // start.
        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<FreeCourse, BlogViewHolder>(options) {


            @Override
            public BlogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                // Passing false to inflate lets the RecyclerView attach the row itself; mView
                // keeps only the most recently inflated row.
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.free_listview_user, parent, false);


                return new BlogViewHolder(mView);
            }


            @Override
            protected void onBindViewHolder(final BlogViewHolder holder, final int position, final FreeCourse model) {


                // The model's values go straight into the row's text views, so a missing database
                // value shows as empty text.
                holder.setDetails(model.getCourseId(), model.getLastDateJoin(), model.getCourseName(), model.getCourseDuration(), model.getCourseTime(), model.getCourseFor());


                // Register button
                holder.imageApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The listener captures this row's model, so the dialog always names the
                        // course of the tapped row, even after the list has scrolled.
                        showPromo(model.getCourseId(), model.getCourseName());

                    }
                });


            }
        };
        // startListening must come before the adapter can fill rows, and onStop calls
        // stopListening to match it.
        firebaseRecyclerAdapter.startListening();
        mBloglist.setAdapter(firebaseRecyclerAdapter);


    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops data updates for the adapter while the screen is not visible; onStart builds and
        // starts a new one.
        firebaseRecyclerAdapter.stopListening();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both value listeners stay attached across stop and start and are removed only here, at
        // destroy.
        databaseNumber.removeEventListener(numberListener);
        databaseReference.removeEventListener(countListener);
    }


    /**
     * Static, so each row holder keeps no reference to the activity; the register button is looked
     * up once, when the holder is created.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder {
        MaterialButton imageApply;

        public BlogViewHolder(View itemView) {
            super(itemView);

            imageApply = itemView.findViewById(R.id.imageApply);// Register button


        }

        /**
         * Views are looked up on each bind instead of being cached in the holder.
         */
        public void setDetails(String courseId, String lastDate, String courseName, String courseDuration, String classtime, String courseFor) {

            TextView tvLastDate = itemView.findViewById(R.id.tvOfferLastDate); // last date to join
            tvLastDate.setText(lastDate);


            TextView tvCourseName = itemView.findViewById(R.id.tvListCourseName); // course name
            tvCourseName.setText(courseName);

            TextView tvCourseDuration = itemView.findViewById(R.id.tvCourseDuration); // course duration
            tvCourseDuration.setText(courseDuration);


            TextView tvClassTime = itemView.findViewById(R.id.tvClassTime); // class time
            tvClassTime.setText(classtime);

            TextView tvCourseFor = itemView.findViewById(R.id.tvOnlyFor); // who the course is for
            tvCourseFor.setText(courseFor);


        }
    }

    /**
     * Opens a dialog that asks for the student's name for one course. It also reassigns the
     * tvCoursename and etName fields that SendwhatsApp later reads, so those fields always point
     * at the most recently opened dialog.
     */
    private void showPromo(final String courseId, String coursename) {

        //Creating an alert dialog to input the student name
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent because the dialog provides the container.
        final View dialogView = inflater.inflate(R.layout.promo_alert_free, null);
        builder.setView(dialogView);
        builder.setTitle("Join Free Course");
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The window animation style is set on the attributes after show().
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.pdlg_default_animation; // set dilog animation


        tvCoursename = dialogView.findViewById(R.id.tvCoursename);
        tvCoursename.setText(coursename);
        etName = dialogView.findViewById(R.id.etName);
        final MaterialButton imageApply = dialogView.findViewById(R.id.imageApply);
        // One error-sound player per dialog, released when the dialog is dismissed by any route,
        // whether by a successful send or by the user.
        final MediaPlayer mp_error = MediaPlayer.create(this, R.raw.error);
        alertDialog.setOnDismissListener(dialog -> mp_error.release());


        //Adding our dialog a listener
        imageApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimmed, so a name made only of spaces counts as blank.
                String Name = etName.getText().toString().trim();


                //Name Validatation
                if (TextUtils.isEmpty(Name)) {
                    etName.setError("This fields can't be blank");
                    // Apply activate animation
                    etName.startAnimation(shakeError());
                    mp_error.start();

                    // Returning keeps the dialog open, so the user can correct the name and tap
                    // again.
                    return;
                }

                // Must run before dismiss so that the message is built while etName and
                // tvCoursename still refer to this dialog's views.
                SendwhatsApp();

                alertDialog.dismiss();


            }


        });

    }

    //Animation shake
    public TranslateAnimation shakeError() {
        // Translates 0 to 10 px on x with 7 sine cycles over 500 ms, so the field shakes about 71
        // ms per swing and comes back to its start.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(7));
        return shake;
    } // end animation shake

    // Opens WhatsApp with the join request for the chosen course
    public void SendwhatsApp() {
        // Uses whatever text tvNumber shows; if the number listener has not set it yet, the phone
        // part of the URL is empty.
        String phoneNumberWithCountryCode = tvNumber.getText().toString();

        String textAppName = getResources().getString(R.string.app_name);

        // Builds lines of asterisk-wrapped labels, each followed by its value; for a course
        // "Basics" and the name "Student", the text reads the offer heading, then Course Name,
        // Basics, My name is, Student, and finally the app name appended directly to "App Name"
        // with no space.
        String message =
                "*Free Course Offer*"
                        + "\n" +
                        "*Course Name*" + "\n" +
                        tvCoursename.getText().toString()
                        + "\n" +
                        "*My name is*" + "\n" +
                        etName.getText().toString()
                        + "\n" +
                        "App Name" + textAppName;
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // The action given in the constructor is overwritten here, so the intent is sent as
        // ACTION_VIEW.
        intent.setAction(Intent.ACTION_VIEW);

        // Uri.encode escapes the message so that newlines, asterisks and spaces survive in the
        // text query parameter; the phone number is appended as is.
        String url = "https://api.whatsapp.com/send?phone=" + phoneNumberWithCountryCode + "&text=" + Uri.encode(message);

        // Limits the intent to the com.whatsapp package, so no other browser or app is offered.
        intent.setPackage("com.whatsapp");
        intent.setData(Uri.parse(url));
        // If no installed app in that package handles the intent, startActivity throws
        // ActivityNotFoundException.
        startActivity(intent);
    }
}

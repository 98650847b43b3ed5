/*
 * Shows a live, scrolling list of the registrations stored in the app's Realtime Database.
 * onCreate resolves the database node and gives the RecyclerView a vertical layout. onStart builds
 * a FirebaseUI adapter over that node, starts it listening and attaches it, and onStop stops it,
 * so rows change only while the screen is started. Each child of the node is read as an Admission,
 * and five of its fields are copied into a row by BlogViewHolder.setDetails.
 */
package com.syvovio.khulasa_tun_nahv.admin_courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvovio.khulasa_tun_nahv.R;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

// Lists every registration that the registration form writes under "Madani Qaidah Register".
public class Admin_Dashboard extends AppCompatActivity {
    /**
     * Gets its layout manager in onCreate and its adapter in onStart, so it shows nothing until
     * onStart has run.
     */
    private RecyclerView mBloglist;
    /**
     * Replaced with a new adapter on every onStart; onStop uses whichever adapter is current, so
     * onStart must run before onStop.
     */
    private FirebaseRecyclerAdapter firebaseRecyclerAdapter;
    DatabaseReference databaseReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_dashboard);
        // Hide the action bar
        getSupportActionBar().hide();

        // The database is picked by explicit URL, which is the same string the tests use as
        // AppTest.APP_DB, so the registration form's writes and these reads use the same node.
        databaseReference = FirebaseDatabase.getInstance("https://sample-app-db.firebaseio.example/").getReference("Madani Qaidah Register");
        mBloglist = findViewById(R.id.blog_list);
        mBloglist.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Admission.class tells FirebaseUI to turn each child of the node into an Admission before
        // onBindViewHolder sees it.
        FirebaseRecyclerOptions<Admission> options =
                new FirebaseRecyclerOptions.Builder<Admission>().setQuery(databaseReference, Admission.class).build();

        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Admission, BlogViewHolder>(options) {

            @Override
            public BlogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_listview, parent, false);
                return new BlogViewHolder(view);
            }

            @Override
            protected void onBindViewHolder(BlogViewHolder holder, int position, Admission model) {
                // Only student name, course, class time, contact number and submit date are shown;
                // the other fields of the record never reach the row.
                holder.setDetails(model.getStudentName(), model.getCourseName(), model.getClassTime(), model.getContactNo(), model.getSubmitDate());
            }
        };
        // The adapter gets no data until startListening is called; it must pair with the
        // stopListening in onStop.
        firebaseRecyclerAdapter.startListening();
        mBloglist.setAdapter(firebaseRecyclerAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        firebaseRecyclerAdapter.stopListening();
    }

    /**
     * Keeps no view references, so setDetails looks up all five TextViews on each bind;
     * admin_listview must contain every one of those ids, or the cast call fails.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder {

        public BlogViewHolder(View itemView) {
            super(itemView);
        }

        public void setDetails(String studentName, String courseName, String classTime, String contactNo, String submitDate) {
            ((TextView) itemView.findViewById(R.id.tvStudentName)).setText(studentName);
            ((TextView) itemView.findViewById(R.id.tvCourseName)).setText(courseName);
            ((TextView) itemView.findViewById(R.id.tvClassTime)).setText(classTime);
            ((TextView) itemView.findViewById(R.id.tvContactNo)).setText(contactNo);
            ((TextView) itemView.findViewById(R.id.tvSubmitDate)).setText(submitDate);
        }
    }
}

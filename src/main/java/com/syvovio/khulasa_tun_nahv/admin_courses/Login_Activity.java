/*
 * Shows a sign-in screen that checks the typed name and password against two fixed pairs. The
 * first pair is accepted but opens nothing, the second starts Admin_Dashboard, and any other input
 * turns both fields red and gives per-field feedback with a toast, an error hint, a shake
 * animation and a sound. onCreate restores the name field from the settingsLogin preferences, and
 * onStop writes the name back and removes the stored password key.
 */
package com.syvovio.khulasa_tun_nahv.admin_courses;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syvovio.khulasa_tun_nahv.R;

public class Login_Activity extends AppCompatActivity {
    /**
     * SETTINGS_LOGIN names the preferences file, and ET_NAME and ET_PASWORD are its keys, shared
     * by onCreate and onStop.
     */
    public static final String SETTINGS_LOGIN = "settingsLogin";
    private EditText etName, etPasword;
    Button login;
    public static final String ET_NAME = "etName";
    public static final String ET_PASWORD = "etPasword";
    public TextView textZahrauni;

    Button loginMale;
    Button feeDepartmentFemaleTeachers;
    Button feeDepartmentMaleTeachers;


    final String TAG = this.getClass().getName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_);
        // Hide the action bar
        getSupportActionBar().hide();

        // MODE_PRIVATE limits this preferences file to the app itself.
        SharedPreferences storeInfo = getSharedPreferences(SETTINGS_LOGIN, MODE_PRIVATE);
        etName = findViewById(R.id.etName);
        etPasword = findViewById(R.id.etPasword);

        // Falls back to an empty string when no name has been saved yet, so the field starts blank
        // on first launch.
        String value = storeInfo.getString(ET_NAME, "");
        etName.setText(value);

        // onStop removes this key on each stop, so after a stop this read returns the empty
        // default.
        String value2 = storeInfo.getString(ET_PASWORD, "");
        etPasword.setText(value2);

        login = findViewById(R.id.login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw, untrimmed text is compared here, so a trailing space makes a correct
                // entry fall through to the error branch.
                if (etName.getText().toString().equals("Feedepartment")
                        && etPasword.getText().toString().equals("<FEE_DEPARTMENT_PASSWORD>")) {
                    // fee department login: nothing to open
                } else if (etName.getText().toString().equals("KhulasaTunNahv891")
                        && etPasword.getText().toString().equals("<ADMIN_PASSWORD>")) {
                    // Only this pair leads to another screen; the login activity stays on the back
                    // stack beneath the dashboard.
                    Intent myactivity = new Intent(Login_Activity.this, Admin_Dashboard.class);
                    startActivity(myactivity);
                } else {
                    etName.setTextColor(Color.RED);
                    etPasword.setTextColor(Color.RED);

                    // A new player is created on each failed attempt and releases itself once its
                    // sound finishes playing.
                    final MediaPlayer mp_error = MediaPlayer.create(Login_Activity.this, R.raw.error);
                    mp_error.setOnCompletionListener(MediaPlayer::release);
                    // The trimmed text is used only to tell empty input from wrong input, so a
                    // name made only of spaces counts as blank.
                    String Name = etName.getText().toString().trim();
                    String Password = etPasword.getText().toString().trim();
                    // Name Validatation
                    if (TextUtils.isEmpty(Name)) {
                        etName.setError("This fields can't be blank");
                        // Apply activate animation
                        etName.startAnimation(shakeError());
                        mp_error.start();

                        // With a blank name the method returns here, so the password field gets no
                        // error or animation on that attempt.
                        return;
                    } else {
                        // A non-blank name only reaches this branch after the pair check has
                        // already failed, so it is always reported as incorrect, and the password
                        // check below still runs.
                        Toast.makeText(Login_Activity.this, "Username error", Toast.LENGTH_LONG).show();
                        etName.setError("Username is incorrect");
                        // Apply activate animation
                        etName.startAnimation(shakeError());
                        mp_error.start();

                    }

                    // Password validation
                    if (TextUtils.isEmpty(Password)) {
                        etPasword.setError("This fields can't be blank");
                        // Apply activate animation
                        etPasword.startAnimation(shakeError());
                        mp_error.start();
                    }else {
                        Toast.makeText(Login_Activity.this, "Password error", Toast.LENGTH_LONG).show();
                        etPasword.setError("Password is incorrect");
                        // Apply activate animation
                        etPasword.startAnimation(shakeError());
                        mp_error.start();
                    }
                }
            }
        });
    }

    // shake error animation
    public TranslateAnimation shakeError() {
        // Moves the view along x from 0 to 10 px, and CycleInterpolator(7) turns that into 7 sine
        // swings over 500 ms (about 71 ms each), so the view shakes between roughly -10 and +10 px
        // and ends where it started.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(7));
        return shake;
    }

    /**
     * Fades etName from invisible to fully visible in 50 ms after a 20 ms offset, with REVERSE
     * repeats so it blinks back and forth.
     */
    public void Blinking() {
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(50); //You can manage the time of the blink with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        // This later call replaces the INFINITE count set just above, so the animation repeats 5
        // times after the first run.
        anim.setRepeatCount(5);
        etName.startAnimation(anim);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, so the last typed name persists while the stored password key is
        // cleared; apply writes to disk in the background.
        getSharedPreferences(SETTINGS_LOGIN, MODE_PRIVATE).edit()
                .putString(ET_NAME, etName.getText().toString())
                .remove(ET_PASWORD)
                .apply();
    }
}

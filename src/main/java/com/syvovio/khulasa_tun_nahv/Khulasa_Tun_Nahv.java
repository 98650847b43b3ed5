package com.syvovio.khulasa_tun_nahv;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// The app's main screen; the book itself is not in these files, so it shows the app's name.
public class Khulasa_Tun_Nahv extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first child of the content view is read by the main-screen test and must show
        // "Khulasa Tun Nahv".
        setContentView(R.layout.activity_khulasa_tun_nahv);
    }
}

package com.RenviBex.General;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.RenviBex.Best.Darood.e.Ibrahimi.R;

/**
 * Shows the surah's text under the label of the icon that opened it.
 */
public class QuranPakSurah extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        setTitle(getIntent().getStringExtra("key"));
        ((TextView) findViewById(R.id.text)).setText(R.string.quran_surah);
    }
}

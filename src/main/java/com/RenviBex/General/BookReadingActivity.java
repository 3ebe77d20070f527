package com.RenviBex.General;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.RenviBex.Best.Darood.e.Ibrahimi.R;

/**
 * Shows one page of the book: the chapter and page that the home screen's icons last set on
 * MenuScene's published instance.
 */
public class BookReadingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // Icons 1 and 2 send no "key"; the screen then keeps its own title.
        String title = getIntent().getStringExtra("key");
        if (title != null) {
            setTitle(title);
        }
        MenuScene menuScene = MenuScene.getInstance();
        // The book holds two pages a chapter, in order.
        String[] book = getResources().getStringArray(R.array.book);
        ((TextView) findViewById(R.id.text)).setText(book[menuScene.chapterId * 2 + menuScene.pageId]);
    }
}

/*
 * Builds a list screen from two resource arrays read in parallel. The names array feeds a stock
 * ArrayAdapter, and each row then gets the drawable at the same index in a typed array. The title
 * comes from the intent's "wallpaper" extra.
 */
package com.RenviBex.General;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.RenviBex.Best.Darood.e.Ibrahimi.R;

/**
 * Lists the wallpapers, each image beside its name, under the label of the icon that opened it.
 */
public class WallpaperlistActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaperlist);
        setTitle(getIntent().getStringExtra("wallpaper"));
        // Final so the adapter's getView can read it for every row it builds.
        final TypedArray wallpapers = getResources().obtainTypedArray(R.array.wallpapers);
        ListView wallpaperList = findViewById(R.id.wallpaper_list);
        wallpaperList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.wallpaper_names)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The superclass inflates or reuses simple_list_item_1 and fills in the name; that
                // layout is a TextView, so the cast holds.
                TextView item = (TextView) super.getView(position, convertView, parent);
                // Position indexes both arrays, so they must keep the same order and length. An
                // entry that is not a resource gives 0, which leaves the row with no image.
                item.setCompoundDrawablesWithIntrinsicBounds(wallpapers.getResourceId(position, 0), 0, 0, 0);
                return item;
            }
        });
    }
}

/*
 * Robolectric tests that tap the home screen's icons, open whatever activity each click started,
 * and read that screen's action-bar title and its text or list. Each test instance builds one
 * MenuScene and keeps it, so taps within a test share its state. The chapter test relies on this,
 * because a page chosen by an earlier tap decides the page a later chapter icon shows.
 */
package com.RenviBex.General;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.RenviBex.Best.Darood.e.Ibrahimi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens that the home screen's icons open. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * A field initializer, so JUnit builds a fresh home screen for each test method.
     */
    private final MenuScene menuScene = MenuSceneTest.launch();

    /** Taps the icon and opens the screen that its click started. */
    private Activity tap(int iconId) throws ClassNotFoundException {
        menuScene.findViewById(iconId).performClick();
        Intent started = shadowOf(menuScene).getNextStartedActivity();
        // The class comes from the started intent's component, so the test follows whichever
        // activity the icon chose, and that same intent, extras included, is passed on.
        return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
    }

    /** The title as the screen's action bar shows it. */
    private static String title(Activity screen) {
        return ((AppCompatActivity) screen).getSupportActionBar().getTitle().toString();
    }

    private static String text(Activity screen) {
        return ((TextView) screen.findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void iconsOneAndTwoOpenTheBooksFirstPages() throws ClassNotFoundException {
        Activity first = tap(R.id.icon_1);
        assertEquals("Darood e Ibrahimi", title(first));
        assertEquals("Chapter 0, page 0.", text(first));
        assertEquals("Chapter 0, page 1.", text(tap(R.id.icon_2)));
    }

    @Test
    public void chapterIconsOpenTheirChapterOnThePageLastSet() throws ClassNotFoundException {
        // Icon 2 sets the page to 1; icon 5 then shows chapter 2 on that page, at book index 2*2+1
        // = 5.
        tap(R.id.icon_2);
        Activity chapter = tap(R.id.icon_5);
        assertEquals(BookReadingActivity.class, chapter.getClass());
        assertEquals("Chapter 2", title(chapter));
        assertEquals("Chapter 2, page 1.", text(chapter));
        // Icon 1 resets the page to 0, so chapter 12 opens at index 12*2+0 = 24.
        tap(R.id.icon_1);
        Activity afterWallpapers = tap(R.id.icon_16);
        assertEquals("Chapter 12", title(afterWallpapers));
        assertEquals("Chapter 12, page 0.", text(afterWallpapers));
    }

    @Test
    public void iconThreeOpensTheSurah() throws ClassNotFoundException {
        Activity surah = tap(R.id.icon_3);
        assertEquals(QuranPakSurah.class, surah.getClass());
        assertEquals("Surah", title(surah));
        assertEquals("The text of the surah.", text(surah));
    }

    @Test
    public void iconFifteenListsTheWallpapers() throws ClassNotFoundException {
        Activity wallpapers = tap(R.id.icon_15);
        assertEquals(WallpaperlistActivity.class, wallpapers.getClass());
        assertEquals("Wallpapers", title(wallpapers));
        ListView list = wallpapers.findViewById(R.id.wallpaper_list);
        assertEquals(3, list.getCount());
        TextView last = (TextView) list.getAdapter().getView(2, null, list);
        assertEquals("Wallpaper 3", last.getText().toString());
        assertEquals(R.drawable.wallpaper3, shadowOf(last.getCompoundDrawables()[0]).getCreatedFromResId());
    }
}

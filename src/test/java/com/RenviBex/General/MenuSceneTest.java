/*
 * Robolectric tests that bring the home activity up and check what it shows and what it starts.
 * Helpers build the activity, optionally after first writing a theme number under "value" in the
 * "MyPref" preferences. They then act as a user would: picking a drawer item, sending Back as a
 * down/up pair, and unwrapping chooser intents. Started intents come from the activity's shadow
 * queue, one per getNextStartedActivity call, so each check consumes the intent its own action
 * produced.
 */
package com.RenviBex.General;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.RenviBex.Best.Darood.e.Ibrahimi.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home screen's jobs: launch, saved theme, drawer, share, Back and the banner. */
@RunWith(RobolectricTestRunner.class)
public class MenuSceneTest {
    /**
     * Expected target of both share and rate; a share's text need only contain it.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.RenviBex.Best.Darood.e.Ibrahimi";

    /**
     * Package-visible so ScreensTest can reuse it; setup() runs the lifecycle through resume, so
     * the layout is inflated and visible.
     */
    static MenuScene launch() {
        return Robolectric.buildActivity(MenuScene.class).setup().get();
    }

    private static MenuScene launchWithTheme(int theme) {
        // commit, not apply, so the write has landed before the activity is created and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("value", theme).commit();
        return launch();
    }

    /**
     * Compares which drawable resource a background was inflated from, so colour checks need no
     * pixels.
     */
    private static int resIdOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Opens the drawer with no animation, picks the item by id as a tap would, then lets the close
     * animation finish. It returns the one intent the item started, or null if it started none.
     */
    private static Intent selectInDrawer(MenuScene activity, int itemId) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layoutSSS);
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.nav_viewSSS)).getMenu().performIdentifierAction(itemId, 0);
        settle(drawer);
        assertFalse("drawer closed", drawer.isDrawerOpen(GravityCompat.START));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Robolectric does not draw, so the drawer's slide is stepped here as drawing would step it. */
    private static void settle(DrawerLayout drawer) {
        // Fifty 20 ms steps make one second of simulated time; each computeScroll advances the
        // drawer's settling as a drawn frame would.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private static void pressBack(MenuScene activity) {
        // Back acts on the up that follows a tracked down, so both events are sent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Checks the chooser wrapper and its title, then returns the wrapped intent so callers check
     * the real request.
     */
    private static Intent chosen(Intent chooser, String title) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void homeScreenShowsToolbarIconsAndBanner() {
        MenuScene activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbarSSS);
        // The toolbar serves as the support action bar, so both must report one title.
        assertEquals(toolbar.getTitle(), activity.getSupportActionBar().getTitle());
        assertEquals("Darood e Ibrahimi", toolbar.getTitle().toString());
        assertNotNull("drawer button", toolbar.getNavigationIcon());
        assertTrue(activity.findViewById(R.id.icon_1).isShown());
        assertTrue(activity.findViewById(R.id.icon_19).isShown());
        assertEquals("Chapter 15", ((TextView) activity.findViewById(R.id.icon_19_text)).getText().toString());
        assertTrue(activity.findViewById(R.id.backgroundview).isShown());
        assertTrue(activity.findViewById(R.id.backgroundviewbanner).isShown());
    }

    @Test
    public void savedThemeColoursToolbarAndBackgrounds() {
        // Row n-1 holds the style, toolbar drawable and background drawable for saved number n.
        // For example, n = 2 expects AppThemeBlue, toolbarblue, and bgblue on both backgrounds.
        int[][] themes = {
            {R.style.AppThemeRed, R.drawable.toolbarred, R.drawable.bgred},
            {R.style.AppThemeBlue, R.drawable.toolbarblue, R.drawable.bgblue},
            {R.style.AppThemeYellow, R.drawable.toolbaryellow, R.drawable.bgyellow},
            {R.style.AppThemeBlack, R.drawable.toolbarblack, R.drawable.bgblack},
            {R.style.AppThemePink, R.drawable.toolbarpink, R.drawable.bgpink}};
        for (int n = 1; n <= 5; n++) {
            MenuScene activity = launchWithTheme(n);
            // callGetThemeResId reports the theme id set on the activity, which shows which style
            // the saved number chose.
            assertEquals(themes[n - 1][0], (int) shadowOf(activity).callGetThemeResId());
            assertEquals(themes[n - 1][1], resIdOf(activity.findViewById(R.id.toolbarSSS)));
            assertEquals(themes[n - 1][2], resIdOf(activity.findViewById(R.id.backgroundview)));
            assertEquals(themes[n - 1][2], resIdOf(activity.findViewById(R.id.backgroundviewbanner)));
        }
    }

    @Test
    public void greenOrUnknownThemeKeepsLayoutBackgrounds() {
        // With nothing saved, the layout's plain colour background stays.
        MenuScene unsaved = launch();
        assertEquals(R.style.AppThemeGreen, (int) shadowOf(unsaved).callGetThemeResId());
        assertTrue(unsaved.findViewById(R.id.backgroundview).getBackground() instanceof ColorDrawable);
        // 0 and 6 sit just outside 1 to 5, the range that picks a coloured theme.
        for (int theme : new int[] {0, 6}) {
            MenuScene activity = launchWithTheme(theme);
            // AppThemeGreen is the manifest's theme too, which a number past 5 keeps.
            assertEquals(R.style.AppThemeGreen, (int) shadowOf(activity).callGetThemeResId());
            assertTrue(activity.findViewById(R.id.backgroundview).getBackground() instanceof ColorDrawable);
            assertTrue(activity.findViewById(R.id.backgroundviewbanner).getBackground() instanceof ColorDrawable);
        }
    }

    @Test
    public void drawerEmailOpensMailChooser() {
        Intent mail = chosen(selectInDrawer(launch(), R.id.nav_email), "Send mail...");
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void drawerLinksOpenTheirPages() {
        MenuScene activity = launch();
        // Each pick queues its own intent, so these three calls on one activity each read the next
        // one.
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio", selectInDrawer(activity, R.id.nav_moreApps).getDataString());
        assertEquals("http://privacy.example/privacy-policy.html", selectInDrawer(activity, R.id.nav_privacyPolicy).getDataString());
        Intent rate = selectInDrawer(activity, R.id.nav_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_LINK, rate.getDataString());
    }

    @Test
    public void shareFromDrawerAndOptionsMenuSendsStoreLink() {
        MenuScene activity = launch();
        Intent fromDrawer = chosen(selectInDrawer(activity, R.id.nav_share), "choose one");
        ((Toolbar) activity.findViewById(R.id.toolbarSSS)).getMenu().performIdentifierAction(R.id.option_1, 0);
        Intent fromMenu = chosen(shadowOf(activity).getNextStartedActivity(), "choose one");
        for (Intent share : new Intent[] {fromDrawer, fromMenu}) {
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_LINK));
        }
    }

    @Test
    public void backTwiceWithinThreeSecondsExits() {
        MenuScene activity = launch();
        pressBack(activity);
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 2.9 s is inside the three-second window, so the second press finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterThreeSecondsOrWithDrawerOpenOnlyArms() {
        MenuScene activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layoutSSS);
        drawer.openDrawer(GravityCompat.START, false);
        // This press closes the drawer and also shows the toast; the count of two below depends on
        // that.
        pressBack(activity);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        // A gap of exactly three seconds is already too late: the next press only re-arms and
        // toasts again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        pressBack(activity);
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        // Right after re-arming, the next press exits.
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerIsLoadedAsWideAsTheScreen() {
        MenuScene activity = launch();
        // The banner is added in code as the first child of the adView container.
        AdView banner = (AdView) ((LinearLayout) activity.findViewById(R.id.adView)).getChildAt(0);
        assertEquals(activity.getString(R.string.banner_ad_unit_id), banner.getAdUnitId());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width in dp is screen pixels over density, truncated; for example, 1080 px at density
        // 2.625 gives 411.43, which becomes 411.
        assertEquals((int) (metrics.widthPixels / metrics.density), banner.getAdSize().getWidth());
        // isLoading turns true only when loadAd ran with both unit id and size set, since loadAd
        // throws otherwise.
        assertTrue(banner.isLoading());
    }
}

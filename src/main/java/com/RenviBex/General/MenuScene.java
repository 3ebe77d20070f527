/*
 * Runs the app's main menu screen: it reads a saved theme number, builds a navigation drawer and
 * an adaptive banner ad, and wires nineteen icons to other screens. onCreate fixes the order of
 * calls. applyTheme must run before the layout is inflated. applyThemeBackground must run after
 * initDrawer, because it uses the toolbar that initDrawer binds. The fields themeId, chapterId,
 * pageId, the last clicked label and the exit flag are shared state that listeners and lifecycle
 * callbacks write. Drawer items and the options menu hand off to mail, store, browser and share
 * intents, and back presses need a second press within three seconds to exit.
 */
package com.RenviBex.General;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.RenviBex.Best.Darood.e.Ibrahimi.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;

/**
 * One activity acts both as the menu screen and as the drawer's item listener, so drawer clicks
 * arrive at onNavigationItemSelected on this same object.
 */
public class MenuScene extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Bound by setupIconClicks, and null until it runs; each view gets one click listener there.
     */
    ImageView iconView1, iconView2, iconView3, iconView4, iconView5, iconView6, iconView7, iconView8, iconView9, iconView10, iconView11, iconView12, iconView13, iconView14, iconView15, iconView16, iconView17, iconView18, iconView19;
    /**
     * Holds whichever MenuScene last passed through onCreate, because each creation calls
     * setInstance and replaces the previous value.
     */
    private static MenuScene instance;
    SharedPreferences prefs;
    /**
     * Written on each icon click with the tapped icon's caption view, so after several taps they
     * hold only the most recent one.
     */
    TextView selectedLabel;
    String selectedLabelText;
    Intent launchIntent;
    /**
     * Theme number from 0 to 5, read once in applyTheme and reused by applyThemeBackground; a
     * value outside that range matches no branch in either method.
     */
    int themeId;
    Toolbar toolbar;
    /**
     * Set by the first back press and cleared by a delayed task three seconds later; a second
     * press while it is true exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Written by icon clicks only: icons 4 to 19 except 15 set 1 to 15, icons 1 and 2 set 0.
     */
    int chapterId;
    int pageId;
    private DrawerLayout drawerLayout;
    private AdView adView;
    /**
     * Starts the ads SDK, creates the banner in code and places it inside the layout container
     * with id adView. The size and unit id are both set before loadAd, which the SDK requires.
     */
    private void initAds(){

        // The completion callback is empty, so the banner request below is sent without waiting
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        LinearLayout adContainer = findViewById(R.id.adView);

        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The size depends on the current screen width and orientation, so it is computed here
        // rather than fixed in the layout.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }

    /**
     * Binds the toolbar as the action bar and connects it to the drawer. Later code depends on
     * this having run: applyThemeBackground reads toolbar, and the back handlers and
     * onNavigationItemSelected read drawerLayout.
     */
    private void initDrawer() {
        toolbar = findViewById(R.id.toolbarSSS);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layoutSSS);
        NavigationView navigationView = findViewById(R.id.nav_viewSSS);
        navigationView.setNavigationItemSelectedListener(this);
        // The toggle draws the toolbar's drawer icon and opens or closes the drawer when it is
        // tapped; the two strings are its accessibility descriptions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState makes the icon match the drawer's current open or closed state. Without it the
        // icon can show the wrong state after the activity is recreated.
        toggle.syncState();

    }

    /**
     * Converts the screen width from pixels to density-independent units and asks the SDK for an
     * anchored adaptive banner of that width.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Truncating division. For example, 1080 px at density 3.0 gives 360, and 1080 px at
        // density 2.75 gives 392.7, which truncates to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Returns the activity that onCreate registered through setInstance. If none has registered
     * yet, it builds one with the plain constructor and keeps it. Such an object has not been
     * through onCreate, so its views and fields are unset.
     */
    public static MenuScene getInstance() {
        if (instance == null) {
            instance = new MenuScene();
        }
        return instance;
    }

    public static void setInstance(MenuScene scene) {
        instance = scene;
    }


    /**
     * Themes 1 to 5 each set a toolbar drawable and give two background views a matching drawable,
     * after disabling them. Theme 0 has no branch here, so the layout's own backgrounds stay.
     * Needs toolbar already bound.
     */
    private void applyThemeBackground() {


        if (themeId == 1) {
            toolbar.setBackgroundResource(R.drawable.toolbarred);
            findViewById(R.id.backgroundview).setEnabled(false);
            findViewById(R.id.backgroundview).setBackgroundResource(R.drawable.bgred);
            findViewById(R.id.backgroundviewbanner).setEnabled(false);
            findViewById(R.id.backgroundviewbanner).setBackgroundResource(R.drawable.bgred);
        }
        if (themeId == 2) {
            toolbar.setBackgroundResource(R.drawable.toolbarblue);
            findViewById(R.id.backgroundview).setEnabled(false);
            findViewById(R.id.backgroundview).setBackgroundResource(R.drawable.bgblue);
            findViewById(R.id.backgroundviewbanner).setEnabled(false);
            findViewById(R.id.backgroundviewbanner).setBackgroundResource(R.drawable.bgblue);
        }
        if (themeId == 3) {
            toolbar.setBackgroundResource(R.drawable.toolbaryellow);
            findViewById(R.id.backgroundview).setEnabled(false);
            findViewById(R.id.backgroundview).setBackgroundResource(R.drawable.bgyellow);
            findViewById(R.id.backgroundviewbanner).setEnabled(false);
            findViewById(R.id.backgroundviewbanner).setBackgroundResource(R.drawable.bgyellow);
        }
        if (themeId == 4) {
            toolbar.setBackgroundResource(R.drawable.toolbarblack);
            findViewById(R.id.backgroundview).setEnabled(false);
            findViewById(R.id.backgroundview).setBackgroundResource(R.drawable.bgblack);
            findViewById(R.id.backgroundviewbanner).setEnabled(false);
            findViewById(R.id.backgroundviewbanner).setBackgroundResource(R.drawable.bgblack);
        }
        if (themeId == 5) {
            toolbar.setBackgroundResource(R.drawable.toolbarpink);
            findViewById(R.id.backgroundview).setEnabled(false);
            findViewById(R.id.backgroundview).setBackgroundResource(R.drawable.bgpink);
            findViewById(R.id.backgroundviewbanner).setEnabled(false);
            findViewById(R.id.backgroundviewbanner).setBackgroundResource(R.drawable.bgpink);

        }

    }
    /**
     * Picks one of six app styles from the stored theme number. setTheme only affects views
     * inflated afterwards, which is why onCreate calls this before super.onCreate and
     * setContentView.
     */
    private void applyTheme() {


        // Uses the application context, so any screen that opens the same preferences file reads
        // and writes the same stored theme.
        prefs = this.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        prefs.edit();


        // A missing key returns 0, so a fresh install gets the green style.
        themeId = prefs.getInt("value", 0);
        if (themeId == 0) {
            setTheme(R.style.AppThemeGreen);
        }
        if (themeId == 1) {
            setTheme(R.style.AppThemeRed);
        }
        if (themeId == 2) {
            setTheme(R.style.AppThemeBlue);
        }
        if (themeId == 3) {
            setTheme(R.style.AppThemeYellow);
        }
        if (themeId == 4) {
            setTheme(R.style.AppThemeBlack);
        }
        if (themeId == 5) {
            setTheme(R.style.AppThemePink);
        }


    }

    //...................................Drawer basic work..................................................
    public void sendEmail() {
        // An empty mailto recipient part with a "to" query parameter carries the subject, body and
        // address. ACTION_VIEW on a mailto URI is normally handled by mail apps.
        String mailto = "mailto:?subject=&body= &to=developer@mail.example";

        Intent emailIntent = new Intent(Intent.ACTION_VIEW);
        emailIntent.setData(Uri.parse(mailto));

        // Wrapping the intent in a chooser makes the system show the app picker every time,
        // instead of using a default mail app.
        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    /**
     * Opens the store's developer page in whichever app handles the link, usually the store app or
     * a browser.
     */
    public void openMoreApps() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio")));

    }


    //........................................All Scenes Buttons Function ....................................
    public void setupIconClicks() {
        // Each lookup needs the id to exist in activity_menu_scene. A missing id returns null, and
        // the setOnClickListener call below would then throw.
        iconView1 = findViewById(R.id.icon_1);
        iconView2 = findViewById(R.id.icon_2);
        iconView3 = findViewById(R.id.icon_3);
        iconView4 = findViewById(R.id.icon_4);
        iconView5 = findViewById(R.id.icon_5);
        iconView6 = findViewById(R.id.icon_6);
        iconView7 = findViewById(R.id.icon_7);
        iconView8 = findViewById(R.id.icon_8);
        iconView9 = findViewById(R.id.icon_9);
        iconView10 = findViewById(R.id.icon_10);
        iconView11 = findViewById(R.id.icon_11);
        iconView12 = findViewById(R.id.icon_12);
        iconView13 = findViewById(R.id.icon_13);
        iconView14 = findViewById(R.id.icon_14);
        iconView15 = findViewById(R.id.icon_15);
        iconView16 = findViewById(R.id.icon_16);
        iconView17 = findViewById(R.id.icon_17);
        iconView18 = findViewById(R.id.icon_18);
        iconView19 = findViewById(R.id.icon_19);

        // Icons 1 and 2 open the reading screen with no extra. They differ only in pageId, 0 or 1,
        // which is written after startActivity has been called.
        iconView1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), BookReadingActivity.class);
                startActivity(intent);
                chapterId = 0;
                pageId = 0;


            }
        });
        iconView2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), BookReadingActivity.class);
                startActivity(intent);
                chapterId = 0;
                pageId = 1;


            }
        });
        iconView3.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View view) {
                // The caption is read at click time, not when the layout loads, so the "key" extra
                // always carries whatever text the label shows at that moment.
                selectedLabel = findViewById(R.id.icon_3_text);
                selectedLabelText = selectedLabel.getText().toString();
                // Icon 3 is the only one that opens QuranPakSurah, and it leaves chapterId
                // unchanged.
                launchIntent = new Intent(getApplicationContext(), QuranPakSurah.class);
                launchIntent.putExtra("key", selectedLabelText);
                startActivity(launchIntent);

            }
        });


        // Icons 4 to 14 and 16 to 19 share this pattern: the caption goes in the "key" extra to
        // BookReadingActivity, then chapterId is set in order. Icon 15 is skipped in that count.
        // So icon 4 gives 1, icon 14 gives 11, icon 16 gives 12 and icon 19 gives 15.
        iconView4.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View view) {
                selectedLabel = findViewById(R.id.icon_4_text);
                selectedLabelText = selectedLabel.getText().toString();
                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", selectedLabelText);
                startActivity(launchIntent);
                // The field is assigned after startActivity, so the new screen gets the chapter
                // only through the "key" extra, not through this value.
                chapterId = 1;


            }
        });

        iconView5.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View view) {
                selectedLabel = findViewById(R.id.icon_5_text);
                selectedLabelText = selectedLabel.getText().toString();
                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", selectedLabelText);
                startActivity(launchIntent);

                chapterId = 2;


            }
        });

        iconView6.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View view) {
                selectedLabel = findViewById(R.id.icon_6_text);
                selectedLabelText = selectedLabel.getText().toString();
                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", selectedLabelText);
                startActivity(launchIntent);


                chapterId = 3;


            }
        });


        iconView7.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View view) {
                selectedLabel = findViewById(R.id.icon_7_text);
                selectedLabelText = selectedLabel.getText().toString();
                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", selectedLabelText);
                startActivity(launchIntent);

                chapterId = 4;


            }
        });

        iconView8.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View view) {
                selectedLabel = findViewById(R.id.icon_8_text);
                selectedLabelText = selectedLabel.getText().toString();
                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", selectedLabelText);
                startActivity(launchIntent);


                chapterId = 5;


            }
        });


        iconView9.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View view) {
                selectedLabel = findViewById(R.id.icon_9_text);
                selectedLabelText = selectedLabel.getText().toString();
                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", selectedLabelText);
                startActivity(launchIntent);


                chapterId = 6;


            }
        });

        iconView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLabel = findViewById(R.id.icon_10_text);
                selectedLabelText = selectedLabel.getText().toString();
                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", selectedLabelText);
                startActivity(launchIntent);


                chapterId = 7;


            }
        });

        iconView11.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View view) {
                selectedLabel = findViewById(R.id.icon_11_text);
                selectedLabelText = selectedLabel.getText().toString();
                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", selectedLabelText);
                startActivity(launchIntent);


                chapterId = 8;


            }
        });

        iconView12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLabel = findViewById(R.id.icon_12_text);
                selectedLabelText = selectedLabel.getText().toString();
                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", selectedLabelText);
                startActivity(launchIntent);


                chapterId = 9;


            }
        });

        iconView13.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View view) {
                selectedLabel = findViewById(R.id.icon_13_text);
                selectedLabelText = selectedLabel.getText().toString();
                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", selectedLabelText);
                startActivity(launchIntent);


                chapterId = 10;


            }
        });
        iconView14.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View view) {
                selectedLabel = findViewById(R.id.icon_14_text);
                selectedLabelText = selectedLabel.getText().toString();
                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", selectedLabelText);
                startActivity(launchIntent);


                chapterId = 11;


            }
        });

        iconView15.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View view) {
                selectedLabel = findViewById(R.id.icon_15_text);
                selectedLabelText = selectedLabel.getText().toString();
                // Icon 15 goes to the wallpaper list and uses the extra name "wallpaper" instead
                // of "key"; it sets no chapterId.
                launchIntent = new Intent(getApplicationContext(), WallpaperlistActivity.class);
                launchIntent.putExtra("wallpaper", selectedLabelText);
                startActivity(launchIntent);


            }
        });

        iconView16.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View view) {
                selectedLabel = findViewById(R.id.icon_16_text);
                selectedLabelText = selectedLabel.getText().toString();
                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", selectedLabelText);
                startActivity(launchIntent);


                // Continues the count past icon 15, so the sixteenth icon maps to 12 rather than
                // 13.
                chapterId = 12;


            }
        });

        iconView17.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View view) {
                selectedLabel = findViewById(R.id.icon_17_text);
                selectedLabelText = selectedLabel.getText().toString();
                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", selectedLabelText);
                startActivity(launchIntent);


                chapterId = 13;


            }
        });

        iconView18.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View view) {
                selectedLabel = findViewById(R.id.icon_18_text);
                selectedLabelText = selectedLabel.getText().toString();
                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", selectedLabelText);
                startActivity(launchIntent);


                chapterId = 14;


            }
        });

        iconView19.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View view) {
                selectedLabel = findViewById(R.id.icon_19_text);
                selectedLabelText = selectedLabel.getText().toString();
                launchIntent = new Intent(getApplicationContext(), BookReadingActivity.class);
                launchIntent.putExtra("key", selectedLabelText);
                startActivity(launchIntent);


                // Last mapping: icon 19 sets 15, the highest chapterId set in this class.
                chapterId = 15;


            }
        });





    }



    /**
     * Opens the privacy policy page in whichever app handles web links, normally a browser.
     */
    public void openPrivacyPolicy() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy.example/privacy-policy.html")));

    }

    /**
     * Opens this app's own store listing, found by its package id, so users can rate it.
     */
    public void openRateApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.RenviBex.Best.Darood.e.Ibrahimi")));


    }

    /**
     * Builds a plain-text send intent with a fixed subject and a body that recommends the app. The
     * chooser lists every app that accepts text/plain sends.
     */
    public void shareApp() {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");

//add a subject
        share.putExtra(android.content.Intent.EXTRA_SUBJECT, "My application name");

// build the body of the message to be shared
        String shareMessage = "\nLet me recommend you this application\n\n";
        // The store link is built from the package id written out as a literal, so it must be kept
        // in step if the application id changes.
        shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.RenviBex.Best.Darood.e.Ibrahimi" + "\n\n";

//add the message
        share.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);

//show options to the user
        startActivity(Intent.createChooser(share, "choose one"));

    }

    /**
     * Sends each of the five drawer item ids to its helper; any other id does nothing. The drawer
     * closes after every selection, and returning true marks the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.nav_email:
                sendEmail();
                break;
            case R.id.nav_moreApps:
                openMoreApps();
                break;

            case R.id.nav_privacyPolicy:
                openPrivacyPolicy();
                break;
            case R.id.nav_rate:
                openRateApp();
                break;
            case R.id.nav_share:
                shareApp();
                break;
        }

        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
    //.....................................Drawer basic work complete............................................

    @Override
    public void onBackPressed() {

        // Second press within the window. finishAffinity closes this activity and the activities
        // below it in the task that share its affinity, before the default back handling runs.
        if (doubleBackToExitPressedOnce) {
            ActivityCompat.finishAffinity(this);
            super.onBackPressed();
            return;

        }
        // Closing an open drawer does not return early. So one press with the drawer open both
        // closes it and arms the exit flag with the toast.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {

            drawerLayout.closeDrawer(GravityCompat.START);

        }


        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The no-argument Handler posts to the current thread's looper, here the main thread. For
        // example, presses at 0 s and 2.5 s exit; a press at 3.5 s finds the flag cleared and
        // counts as a first press again.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 3000);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate so the chosen style is in place before any views are
        // inflated.
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_scene);
        // Keeps the display awake while this window is visible; the flag is tied to the window, so
        // it stops applying when the window goes away.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Registers this real, lifecycle-managed instance, replacing any object that getInstance
        // may have built earlier.
        setInstance(this);


        initDrawer();
        // Must follow setContentView, since every icon and caption is looked up in the inflated
        // layout.
        setupIconClicks();

        initAds();

        // Runs last, after initDrawer has bound the toolbar it recolours.
        applyThemeBackground();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating the menu resource adds its items to the toolbar; returning true makes the menu
        // shown.
        getMenuInflater().inflate(R.menu.example_menu, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Closes an open drawer on the back key, then still passes the event to the superclass so
        // normal back handling goes on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {

                drawerLayout.closeDrawer(GravityCompat.START);

            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only option_1 is handled here, by sharing the app. Every item is still passed to the
        // superclass, which handles the rest, including the drawer toggle's home button.
        if (item.getItemId() == R.id.option_1) {
            shareApp();
        }
        return super.onOptionsItemSelected(item);
    }
}

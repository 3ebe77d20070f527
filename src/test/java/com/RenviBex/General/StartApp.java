package com.RenviBex.General;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.RenviBex.Best.Darood.e.Ibrahimi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command, not a test (its name keeps it out of the test run): starts the
 * activity that the manifest launches, on Robolectric as the device, and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Toolbar: " + ((Toolbar) home.findViewById(R.id.toolbarSSS)).getTitle());
        ViewGroup icons = (ViewGroup) ((ViewGroup) home.findViewById(R.id.backgroundview)).getChildAt(0);
        for (int i = 0; i < icons.getChildCount(); i++) {
            System.out.println("Icon " + (i + 1) + ": " + ((TextView) ((ViewGroup) icons.getChildAt(i)).getChildAt(1)).getText());
        }
    }
}

/*
 * Robolectric tests check the app's packaging: the activity the launcher intent starts and its
 * window setup, the icon and banner resources, the Play services version meta-data, and how
 * LoadingImageView attributes are parsed. Every test reads from one Application taken from
 * Robolectric's runtime.
 */
package com.galvelor.royalpandorablackjack;

import static org.junit.Assert.*;

import android.app.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherStartsThePlayer() throws Exception {
        var intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher component's class name is loaded and narrowed to Activity, and setup() runs
        // create, start and resume, so the title and window flags are in place.
        var activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        assertEquals("Blackjack", activity.getTitle());
        assertEquals(1024, activity.getWindow().getAttributes().flags & 1024); // full screen
        assertEquals(R.drawable.app_icon, app.getApplicationInfo().icon);
        assertEquals(R.drawable.app_banner, app.getApplicationInfo().banner);
    }

    @Test
    public void playServicesVersion() throws Exception {
        // 128 is PackageManager.GET_META_DATA; without it metaData would be null.
        assertEquals(app.getResources().getInteger(R.integer.google_play_services_version), app.getPackageManager().getApplicationInfo(app.getPackageName(), 128).metaData.getInt("com.google.android.gms.version"));
        assertNotEquals("", app.getString(R.string.common_google_play_services_unknown_issue));
    }

    @Test
    public void loadingImageViewAttributes() {
        var a = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
            .addAttribute(R.attr.imageAspectRatio, "1.5").addAttribute(R.attr.circleCrop, "true").build(), R.styleable.LoadingImageView);
        assertEquals(2, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, 0));
        // A delta of 0 demands an exact float match.
        assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
    }
}

/*
 * Builds MainActivity once under Robolectric and prints its state: the stored language, the
 * current pager page, the bell icon's resource name, each options-menu title, and the activities
 * it asked to open. When the idioma system property is given, the language is written to the app's
 * preferences before the activity is created.
 */
package com.quameren.gongyobook;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start command, not a test: runs MainActivity under Robolectric, the app's host here,
 * and prints what the main screen shows. -Didioma=... stores a language first.
 *   mvn -B -q test -Dtest=Start [-Didioma=ENGLISH]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // The host's part: on a device the media files play.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The value goes into the "preferencias" file with mode 0 (private) and is committed
        // synchronously, so MainActivity sees it when created.
        if (System.getProperty("idioma") != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("preferencias", 0).edit()
                    .putString("idioma", System.getProperty("idioma")).commit();
        }

        // setup() drives the activity through create, start and resume. Idling the looper
        // afterwards runs any work those steps posted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        FloatingActionButton bell = main.findViewById(R.id.flBtBell);
        System.out.println("language: " + (main.stIdioma.isEmpty() ? "(none stored)" : main.stIdioma));
        System.out.println("page shown: " + main.viewPager.getCurrentItem() + " of 0.."
                + (main.adapter.getCount() - 1));
        // The shadow records which drawable resource the icon was built from, and that resource ID
        // is turned back into its entry name.
        System.out.println("bell: " + main.getResources().getResourceEntryName(
                shadowOf(bell.getDrawable()).getCreatedFromResId()));
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        // The menu is prepared after it is created because the prepare step can hide items. Hidden
        // items are printed with a mark, not skipped.
        main.onPrepareOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            System.out.println("menu: " + item.getTitle() + (item.isVisible() ? "" : " (hidden)"));
        }
        // Each call removes and returns the next recorded start intent, so the loop stops once the
        // queue is empty.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            System.out.println("opens: " + next.getComponent().getShortClassName());
        }
    }
}

package com.quameren.gongyobook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * What the tests share: the host's sound setting, the settings file, and the screen as a user
 * sees it (views found by their text, the players started, the screens opened).
 */
abstract class AppHost {

    SharedPreferences prefs;
    final List<ShadowMediaPlayer> players = new ArrayList<>();
    final String hoje = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());

    @Before
    public void host() {
        // The host's part: on a device the media files play.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("preferencias", 0);
    }

    /** A user who has chosen a language and turned the more-apps screen off. */
    void instalado(String idioma) {
        prefs.edit().putString("idioma", idioma).putInt("divulgacao", 8).commit();
    }

    <T extends Activity> T launch(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The view that shows this text, or null. */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View onScreen(Activity screen, int textId) {
        return withText(screen.getWindow().getDecorView(), screen.getString(textId));
    }

    static void click(Activity screen, int textId) {
        onScreen(screen, textId).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void clickMenu(Activity screen, int itemId) {
        shadowOf(screen).clickMenuItem(itemId);
        ShadowLooper.idleMainLooper();
    }

    /** How many players of this sound are playing. */
    long playing(int rawId) {
        return players.stream().filter(p -> p.getSourceResId() == rawId
                && p.getState() == ShadowMediaPlayer.State.STARTED).count();
    }

    static Intent opened(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }
}

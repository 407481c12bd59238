/*
 * Tests the timer screen by driving its buttons and advancing the main looper's clock, then
 * reading the clock text, progress bar, stored sessions and preferences. Before each test, the
 * main screen is launched in English and its timer menu item is checked to open Stopwatch, as the
 * @Before comment says. dezMinutos starts a 10-minute countdown, or 600000 ms, that most tests
 * build on. Stop saves the whole minutes already done when more than one has passed and then
 * resets the clock; otherwise it closes the screen. A countdown that reaches zero saves the whole
 * length.
 */
package com.quameren.gongyobook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StopwatchTest extends AppHost {

    static String relogio(Stopwatch screen) {
        return ((TextView) screen.findViewById(R.id.txtRelogio)).getText().toString();
    }

    /**
     * Moves the main looper's clock forward by the given time and runs every task that falls due,
     * so the countdown ticks just as it would in real time.
     */
    static void espera(Duration tempo) {
        shadowOf(Looper.getMainLooper()).idleFor(tempo);
    }

    static void tap(Stopwatch screen, int buttonId) {
        screen.findViewById(buttonId).performClick();
        // Handlers posted by the click run before the caller's assertions.
        ShadowLooper.idleMainLooper();
    }

    /** The timer is opened from the main screen, whose start copies the database. */
    @Before
    public void abreOBanco() {
        instalado("ENGLISH");
        MainActivity main = launch(MainActivity.class);
        clickMenu(main, R.id.action_daimoku);
        assertEquals(Stopwatch.class.getName(), opened(main).getComponent().getClassName());
    }

    /** Picks the spinner's second length, 10 minutes, and starts the clock. */
    Stopwatch dezMinutos() {
        Stopwatch screen = launch(Stopwatch.class);
        screen.spinnerTime.setSelection(1);
        ShadowLooper.idleMainLooper();
        tap(screen, R.id.btPlayPause);
        return screen;
    }

    @Test
    public void pickingALengthSetsClockAndBar() {
        Stopwatch screen = launch(Stopwatch.class);
        // The spinner offers 10 lengths. The one at index 6 is 90 minutes, so the bar maximum is
        // 90 × 60000 = 5400000 ms.
        assertEquals(10, screen.spinnerTime.getCount());
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        screen.spinnerTime.setSelection(6);
        ShadowLooper.idleMainLooper();
        assertEquals("01:30:00", relogio(screen));
        assertEquals(5400000, ((ProgressBar) screen.findViewById(R.id.progressBar)).getMax());
    }

    @Test
    public void startPauseAndResumeCountDownFromWhereItStopped() {
        Stopwatch screen = dezMinutos();
        espera(Duration.ofSeconds(90));
        assertEquals("00:08:30", relogio(screen));
        // The bar shows the remaining time: 600000 − 90000 = 510000 ms, which matches 00:08:30.
        assertEquals(510000, ((ProgressBar) screen.findViewById(R.id.progressBar)).getProgress());

        tap(screen, R.id.btPlayPause);
        assertFalse(screen.mTimerRunning);
        espera(Duration.ofMinutes(5));
        // Five paused minutes leave the clock unchanged. The resume then counts on from 8:30, so
        // 30 more seconds give 8:00.
        assertEquals("00:08:30", relogio(screen));

        tap(screen, R.id.btPlayPause);
        espera(Duration.ofSeconds(30));
        assertEquals("00:08:00", relogio(screen));
    }

    @Test
    public void stopSavesTheMinutesDoneAndChecksTheHoursAwards() {
        Stopwatch screen = dezMinutos();
        // This adds 57 minutes to campaign 1 beforehand, so the 4 minutes saved by the stop cross
        // the 60-minute mark.
        SessaoDaimoku antes = new SessaoDaimoku(0, 1, "2020-01-01", 57, "");
        new SessaoDaimokuDAO(screen).inserirDaimoku(antes);
        // The awards item is absent before the stop and shown after it, once the first hours award
        // is granted.
        assertNull(onScreen(screen, R.string.action_awards));
        espera(Duration.ofSeconds(200));
        tap(screen, R.id.btStop);

        // 6 whole minutes are left of 10, so 4 are saved: 61 minutes in the campaign, 1 hour.
        assertEquals(61, new SessaoDaimokuDAO(screen).somaMinutosDaCampanhaAtual());
        assertEquals(1, prefs.getInt("aw1", 0));
        assertEquals(screen.getString(R.string.novo_premio), ShadowToast.getTextOfLatestToast());
        assertNotNull("the medal is shown", onScreen(screen, R.string.action_awards));
        assertEquals(1, playing(R.raw.sinofinal));
        assertEquals("01:00:00", relogio(screen));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aSessionAfterASavedStopCountsFromTheResetLength() {
        Stopwatch screen = dezMinutos();
        espera(Duration.ofSeconds(200));
        tap(screen, R.id.btStop);
        tap(screen, R.id.btPlayPause);
        espera(Duration.ofMinutes(5));
        tap(screen, R.id.btStop);

        // 4 minutes of the first session, then 5 of the 60 the stop reset the clock to.
        assertEquals(9, new SessaoDaimokuDAO(screen).somaMinutosDaCampanhaAtual());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void stopWithOneMinuteDoneSavesNothingAndCloses() {
        Stopwatch screen = dezMinutos();
        // 9 whole minutes are left, so 1 minute counts as done.
        espera(Duration.ofSeconds(50));
        // 50 s leaves 9:10, so 9 whole minutes remain and 1 is done. Nothing is saved, and the
        // screen finishes.
        tap(screen, R.id.btStop);

        assertEquals(0, new SessaoDaimokuDAO(screen).somaMinutosDaCampanhaAtual());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theEndOfTheTimeSavesTheWholeLength() {
        Stopwatch screen = dezMinutos();
        // 11 minutes is more than the 10 set, so the countdown reaches its end by itself and the
        // full length is saved without a stop.
        espera(Duration.ofMinutes(11));
        assertEquals(10, new SessaoDaimokuDAO(screen).somaMinutosDaCampanhaAtual());
    }

    @Test
    public void openCampaignSessionsComeWithTheirOwnFields() {
        Stopwatch screen = dezMinutos();
        espera(Duration.ofMinutes(11));
        new SessaoDaimokuDAO(screen).inserirDaimoku(new SessaoDaimoku(0, 1, "2020-05-06", 25, "Lisboa"));

        // The session inserted with id 0 comes back with id 2, after the timer's session with id
        // 1. The stored ids come from the database, not from the object passed in.
        List<SessaoDaimoku> sessoes = new sqlLiteDbHelperDaimoku(screen).getDetails();
        assertEquals(2, sessoes.size());
        assertEquals(1, sessoes.get(0).getId());
        assertEquals(1, sessoes.get(0).getIdCampanha());
        assertEquals(hoje, sessoes.get(0).getDataDaimoku());
        assertEquals(10, sessoes.get(0).getTempoRealizado());
        assertEquals(2, sessoes.get(1).getId());
        assertEquals("Lisboa", sessoes.get(1).getLocalizacao());
    }

    @Test
    public void audioAsksASpeedAndLoopsItATapWhilePlayingPauses() {
        Stopwatch screen = launch(Stopwatch.class);
        tap(screen, R.id.btAudio);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The third item of the speed list selects the daimokulento10min recording, which is
        // expected to play in a loop.
        shadowOf(dialog.getListView()).performItemClick(2);
        ShadowLooper.idleMainLooper();

        assertEquals(R.raw.daimokulento10min, shadowOf(screen.mpDaimoku).getSourceResId());
        assertTrue(screen.mpDaimoku.isPlaying());
        assertTrue(screen.mpDaimoku.isLooping());
        // A second tap while the recording plays pauses it instead of asking again.
        tap(screen, R.id.btAudio);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(screen.mpDaimoku).getState());
    }

    @Test
    public void globeItemsLoadTheirPageAndTheNextStartReadsIt() {
        Stopwatch screen = launch(Stopwatch.class);
        // This menu item loads its page into the web view and stores 2 under "globe". A newly
        // launched Stopwatch reads that value and loads the same page.
        clickMenu(screen, R.id.action_globe2);
        WebView globe = screen.findViewById(R.id.webview);
        assertEquals("https://www.globe.example/globo_gongyo_book.html", shadowOf(globe).getLastLoadedUrl());
        assertEquals(2, prefs.getInt("globe", 0));

        WebView next = launch(Stopwatch.class).findViewById(R.id.webview);
        assertEquals("https://www.globe.example/globo_gongyo_book.html", shadowOf(next).getLastLoadedUrl());
    }
}

/*
 * Drives MainActivity under Robolectric from the settings AppHost seeds. It checks the screens
 * opened at start, the start page each language picks and the gongyo rows written when the final
 * page is reached. It also covers the bell, the audio, the menu actions and the prompts shown at
 * given launch counts. Each launch idles the main looper, so posted work has run before the
 * asserts.
 */
package com.quameren.gongyobook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppHost {

    /**
     * Returns the resource the bell button's drawable was created from, so it can be compared with
     * R.drawable ids.
     */
    static int bell(MainActivity main) {
        FloatingActionButton bell = main.findViewById(R.id.flBtBell);
        return shadowOf(bell.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void freshInstallOpensMoreAppsAndSettings() {
        MainActivity main = launch(MainActivity.class);

        // Each opened call takes the next recorded intent, so these two checks need both screens
        // started.
        assertEquals(SettingsActivity.class.getName(), opened(main).getComponent().getClassName());
        assertEquals(Divulgacao.class.getName(), opened(main).getComponent().getClassName());
        // With no language stored, the adapter has 20 pages and the pager starts at page 0.
        assertEquals(20, main.adapter.getCount());
        assertEquals(0, main.viewPager.getCurrentItem());
        // The launch counter goes from 0 to 1 on the first launch.
        assertEquals(1, prefs.getInt("contadorAcesso", 0));
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("notifyGongyoM"));
        assertNotNull(notifications.getNotificationChannel("notifyGongyoN"));
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        // The overflow menu has 11 items, and the awards item is the first one.
        assertEquals(11, menu.size());
        assertEquals(R.id.action_awards, menu.getItem(0).getItemId());
    }

    @Test
    public void storedLanguageAndBellPickStartPageAndImage() {
        instalado("日本語");
        prefs.edit().putInt("sino", 1).commit();
        MainActivity main = launch(MainActivity.class);
        // With a language stored and divulgacao set, launching starts no other screen.
        assertNull(opened(main));
        // Page 18 of a 17-page book: the pager opens at its last page, where this book starts.
        assertEquals(16, main.viewPager.getCurrentItem());
        assertEquals(R.drawable.sino, bell(main));

        instalado("한국어");
        prefs.edit().putBoolean("horizontal", false).putInt("sino", 2).commit();
        main = launch(MainActivity.class);
        // Korean with horizontal false starts at page 29.
        assertEquals(29, main.viewPager.getCurrentItem());
        assertEquals(R.drawable.sino2, bell(main));

        prefs.edit().putBoolean("horizontal", true).commit();
        // Only horizontal changed, and the same Korean book now opens at page 0.
        assertEquals(0, launch(MainActivity.class).viewPager.getCurrentItem());
    }

    @Test
    public void polishSixthPageShowsItsOwnImage() {
        instalado("POLSKI");
        MainActivity main = launch(MainActivity.class);
        // instantiateItem builds the sixth page, index 5, without swiping to it.
        ImageView sexta = (ImageView) main.adapter.instantiateItem(main.viewPager, 5);
        int imagem = shadowOf(sexta.getDrawable()).getCreatedFromResId();
        assertEquals("p6", main.getResources().getResourceEntryName(imagem));
    }

    @Test
    public void aSecondOpenOfTheSameHelperKeepsTheData() {
        sqlLiteDbHelperDaimoku helper = new sqlLiteDbHelperDaimoku(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.openDataBase();
        db.execSQL("INSERT INTO tbDaimoku (ID_CAMPANHA, TEMPO) VALUES (1, 25)");
        // Closing and reopening through the same helper must not reset the file; the row of 25
        // minutes is still summed.
        db.close();
        db = helper.openDataBase();
        assertEquals(25, DatabaseUtils.longForQuery(db, "SELECT SUM(TEMPO) FROM tbDaimoku", null));
        db.close();
    }

    /** Swipes a new launch's pager to the English book's final page (paginafinal 16). */
    MainActivity readToTheEnd() {
        MainActivity main = launch(MainActivity.class);
        main.viewPager.setCurrentItem(16);
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void firstGongyoOnFreshInstallIsRecordedAndCountsTowardAwards() {
        instalado("ENGLISH");
        MainActivity main = launch(MainActivity.class);
        SessaoGongyoDAO gongyos = new SessaoGongyoDAO(main);
        // Six rows already exist, so reaching the final page stores a seventh, the count at which
        // AwardsTest shows aw4 is won.
        for (int i = 0; i < 6; i++) {
            gongyos.inserirGongyoManha(new SessaoGongyo());
        }
        main.viewPager.setCurrentItem(16);
        ShadowLooper.idleMainLooper();

        assertEquals(7, gongyos.somaGongyoUmaVez());
        assertEquals(1, prefs.getInt("gongyomanha", 0));
        // The day's first gongyo stores today's date and sets gongyomanha to 1.
        assertEquals(hoje, prefs.getString("datagongyo", ""));
        assertEquals(1, prefs.getInt("aw4", 0));
        assertEquals(main.getString(R.string.novo_premio), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sameDayRecordsTheSecondGongyoOnceThenNothing() {
        instalado("ENGLISH");
        MainActivity main = readToTheEnd();
        // Swiping back and forward in the same launch adds nothing, as the next assert shows.
        main.viewPager.setCurrentItem(0);
        main.viewPager.setCurrentItem(16);
        ShadowLooper.idleMainLooper();
        SessaoGongyoDuploDAO duplos = new SessaoGongyoDuploDAO(main);
        assertEquals("the same launch records no second gongyo", 0, duplos.somaGongyoDuasVezes());

        // A second launch reaching the final page on the same day stores one second-gongyo row.
        readToTheEnd();
        assertEquals(1, duplos.somaGongyoDuasVezes());
        assertEquals(1, prefs.getInt("gongyonoite", 0));

        // A third launch on the same day adds neither a second-gongyo row nor a first-gongyo row.
        readToTheEnd();
        assertEquals(1, duplos.somaGongyoDuasVezes());
        assertEquals(1, new SessaoGongyoDAO(main).somaGongyoUmaVez());
    }

    @Test
    public void newDayStartsWithTheFirstGongyoAgain() {
        instalado("ENGLISH");
        // Seeds a past date with every daily flag set, so the next reading starts a new day.
        prefs.edit().putString("datagongyo", "2000-01-01").putInt("gongyomanha", 1)
                .putInt("gongyonoite", 1).putInt("tocousino", 1).commit();
        MainActivity main = readToTheEnd();

        assertEquals(1, new SessaoGongyoDAO(main).somaGongyoUmaVez());
        assertEquals(0, new SessaoGongyoDuploDAO(main).somaGongyoDuasVezes());
        // The default -1 shows the keys were written back as 0, not removed.
        assertEquals(0, prefs.getInt("gongyonoite", -1));
        assertEquals(0, prefs.getInt("tocousino", -1));
    }

    @Test
    public void bellRingsEveryTapAndStoresTheDaysFirstRing() {
        instalado("ENGLISH");
        MainActivity main = launch(MainActivity.class);
        // Two taps start two players, but only the day's first ring is stored.
        main.findViewById(R.id.flBtBell).performClick();
        main.findViewById(R.id.flBtBell).performClick();

        assertEquals(2, playing(R.raw.templebell));
        assertEquals(1, new SessaoSinoDAO(main).somaToquesSino());
        assertEquals(1, prefs.getInt("tocousino", 0));
        assertEquals(hoje, prefs.getString("datagongyo", ""));

        // A new launch on the same day rings without adding a row.
        launch(MainActivity.class).findViewById(R.id.flBtBell).performClick();
        assertEquals("no second ring row the same day", 1, new SessaoSinoDAO(main).somaToquesSino());
    }

    @Test
    public void thirtiethRingWinsAnAwardAndShowsTheMedal() {
        instalado("ENGLISH");
        // Bell setting 2 picks the sino2 sound, checked below.
        prefs.edit().putInt("sino", 2).commit();
        MainActivity main = launch(MainActivity.class);
        SessaoSinoDAO toques = new SessaoSinoDAO(main);
        // Twenty-nine stored rings make the next tap the thirtieth, the threshold of aw9.
        for (int i = 0; i < 29; i++) {
            SessaoSino sino = new SessaoSino();
            sino.setTocou(1);
            toques.inserirToqueSino(sino);
        }
        // onScreen searches the view tree by text, so null means the item is not shown in the
        // action bar.
        assertNull("the awards item starts in the overflow", onScreen(main, R.string.action_awards));

        main.findViewById(R.id.flBtBell).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, playing(R.raw.sino2));
        assertEquals(1, prefs.getInt("aw9", 0));
        assertEquals(main.getString(R.string.novo_premio), ShadowToast.getTextOfLatestToast());
        // After the award is won, the awards item is shown in the action bar.
        assertNotNull("the awards item is in the action bar", onScreen(main, R.string.action_awards));
    }

    @Test
    public void recitationPlaysPausesAndResumes() {
        instalado("ENGLISH");
        MainActivity main = launch(MainActivity.class);
        // At normal speed the recitation loads gongyo_ideal, and each menu click toggles play and
        // pause.
        assertEquals(R.raw.gongyo_ideal, shadowOf(main.mpGongyo).getSourceResId());
        clickMenu(main, R.id.action_audio_gongyo);
        assertTrue(main.mpGongyo.isPlaying());
        clickMenu(main, R.id.action_audio_gongyo);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(main.mpGongyo).getState());
        clickMenu(main, R.id.action_audio_gongyo);
        assertTrue(main.mpGongyo.isPlaying());

        prefs.edit().putInt("velocidade", 1).commit();
        // Speed setting 1 loads mediumgongyo on the next launch.
        assertEquals(R.raw.mediumgongyo, shadowOf(launch(MainActivity.class).mpGongyo).getSourceResId());
    }

    @Test
    public void rewindGoesBackToTheLanguagesStartPage() {
        instalado("ENGLISH");
        MainActivity main = launch(MainActivity.class);
        main.viewPager.setCurrentItem(9);
        clickMenu(main, R.id.action_rewind);
        assertEquals(0, main.viewPager.getCurrentItem());

        instalado("日本語");
        main = launch(MainActivity.class);
        main.viewPager.setCurrentItem(3);
        clickMenu(main, R.id.action_rewind);
        // Rewind goes to the language's start page: 0 for English, 16 for Japanese, as in the
        // start-page test.
        assertEquals(16, main.viewPager.getCurrentItem());
    }

    @Test
    public void shareOpensAChooserWithTheMessage() {
        instalado("ENGLISH");
        MainActivity main = launch(MainActivity.class);
        clickMenu(main, R.id.action_share);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Intent chooser = opened(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(main.getString(R.string.msg_compartilhamento_gongyo_book), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateAndVisitOpenTheirPagesOrAToast() {
        instalado("ENGLISH");
        MainActivity main = launch(MainActivity.class);
        clickMenu(main, R.id.action_avaliar);
        assertEquals("https://play.google.com/store/apps/details?id=com.quameren.gongyobook", opened(main).getDataString());
        clickMenu(main, R.id.action_visit);
        assertEquals("https://www.instagram.com/example_app", opened(main).getDataString());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        clickMenu(main, R.id.action_avaliar);
        assertEquals("Could not open the link", ShadowToast.getTextOfLatestToast());
        // Both failures show the same text, so the toasts are reset to make the second assert see
        // a toast from the visit click itself.
        ShadowToast.reset();
        clickMenu(main, R.id.action_visit);
        assertEquals("Could not open the link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeOpensTheLanguagesLinkAndRewinds() {
        instalado("FRANÇAIS");
        MainActivity main = launch(MainActivity.class);
        main.viewPager.setCurrentItem(5);
        clickMenu(main, R.id.action_loja);
        assertEquals("https://www.acep-eboutique.fr/", opened(main).getDataString());
        // Opening the store also rewinds the pager from page 5 to the start page.
        assertEquals(0, main.viewPager.getCurrentItem());

        instalado("POLSKI");
        main = launch(MainActivity.class);
        clickMenu(main, R.id.action_loja);
        // Polish opens a different store link from French.
        assertEquals("https://bookstore.sgi-usa.org/", opened(main).getDataString());
    }

    @Test
    public void moreAppsOpensTheDivulgacaoScreen() {
        instalado("ENGLISH");
        MainActivity main = launch(MainActivity.class);
        clickMenu(main, R.id.action_more_apps);
        assertEquals(Divulgacao.class.getName(), opened(main).getComponent().getClassName());
    }

    @Test
    public void myLanguageShowsOnlyForOtherDeviceLanguages() {
        instalado("ENGLISH");
        // The default locale is changed below, and it is restored in finally so that later tests
        // are not affected.
        Locale before = Locale.getDefault();
        try {
            MainActivity main = launch(MainActivity.class);
            Menu menu = new RoboMenu(main);
            main.onCreateOptionsMenu(menu);
            main.onPrepareOptionsMenu(menu);
            // The item stays hidden while the device language is the book's language.
            assertEquals(false, menu.findItem(R.id.action_mylanguage).isVisible());

            Locale.setDefault(new Locale("es"));
            main.onPrepareOptionsMenu(menu);
            assertTrue(menu.findItem(R.id.action_mylanguage).isVisible());
            // For a Spanish device, the item appears and its title is the language's own name.
            assertEquals("español", menu.findItem(R.id.action_mylanguage).getTitle().toString());
            clickMenu(main, R.id.action_mylanguage);
            assertEquals(MyLanguage.class.getName(), opened(main).getComponent().getClassName());

            MyLanguage screen = launch(MyLanguage.class);
            assertEquals("Gongyo Book in español", ((TextView) screen.findViewById(R.id.txtTitulo)).getText().toString());
            click(screen, R.string.abrir_link);
            assertEquals("https://links.example/app", opened(screen).getDataString());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void launchPromptsComeAtTheirCounts() {
        instalado("ENGLISH");
        int[][] prompts = {{15, R.string.esta_gostando_do_app}, {25, R.string.como_e_conveniente_ter_o_gongyo_book},
                {80, R.string.todo_dia_dia_de_gongyo}, {200, R.string.hoje_e_dia_de_fazer_shakubuku}};
        for (int[] prompt : prompts) {
            // The counter is set one below each count, and the launch raises it to the count that
            // shows that prompt.
            prefs.edit().putInt("contadorAcesso", prompt[0] - 1).commit();
            launch(MainActivity.class);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertNotNull(withText(dialog.getWindow().getDecorView(), dialog.getContext().getString(prompt[1])));
        }
        prefs.edit().putInt("contadorAcesso", 364).commit();
        launch(MainActivity.class);
        // A stored 364 is reset to 0 by the launch instead of rising to 365.
        assertEquals(0, prefs.getInt("contadorAcesso", -1));
    }
}

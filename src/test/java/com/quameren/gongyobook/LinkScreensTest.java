/*
 * Tests the link screens Divulgacao and Daimoku, and how Divulgacao closes. The link button starts
 * a view intent, and it shows a toast when no activity can take it. Only a checked box makes the
 * confirm button store the "divulgacao" setting.
 */
package com.quameren.gongyobook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LinkScreensTest extends AppHost {

    @Test
    public void linkOpensOrShowsAToast() {
        Divulgacao screen = launch(Divulgacao.class);
        click(screen, R.string.abrir_link);
        assertEquals("https://bit.ly/washhandsapp", opened(screen).getDataString());

        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves, so the second click reaches the screen's toast branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(screen, R.string.abrir_link);
        assertEquals("Não foi possível abrir o link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeClosesWithoutStoringAnything() {
        Divulgacao screen = launch(Divulgacao.class);
        click(screen, R.string.fechar);
        assertTrue(screen.isFinishing());
        assertFalse(prefs.contains("divulgacao"));
    }

    @Test
    public void dontRemindIsStoredOnlyWhenChecked() {
        Divulgacao screen = launch(Divulgacao.class);
        click(screen, R.string.confirmar);
        // Confirming with the box unchecked neither closes the screen nor stores anything.
        assertFalse(screen.isFinishing());
        assertFalse(prefs.contains("divulgacao"));

        ((CheckBox) screen.findViewById(R.id.checkBoxNaoLembre)).setChecked(true);
        click(screen, R.string.confirmar);
        assertTrue(screen.isFinishing());
        // 8 is the same value AppHost.instalado stores.
        assertEquals(8, prefs.getInt("divulgacao", 0));
    }

    @Test
    public void daimokuLinkOpensOrShowsAToast() {
        Daimoku screen = launch(Daimoku.class);
        click(screen, R.string.abrir_link);
        assertEquals("https://bit.ly/nmrkusa", opened(screen).getDataString());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(screen, R.string.abrir_link);
        assertEquals("Não foi possível abrir o link", ShadowToast.getTextOfLatestToast());
    }
}

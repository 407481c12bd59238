/*
 * Checks the reminder flow end to end: saving the settings screen stores the preferences and
 * schedules daily alarms, a boot broadcast reschedules them, and a fired alarm posts a
 * notification. Each test runs against the Robolectric application context. Its alarm and
 * notification shadows record what the app registers, so the helpers here only read those records
 * back. The first test also follows the settings screen's OK result back into the main screen,
 * which restarts itself.
 */
package com.quameren.gongyobook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest extends AppHost {

    /**
     * This is the same application object the app code runs in, so the alarm and notification
     * shadows fetched through it see everything the app scheduled or posted.
     */
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fetched on each call rather than cached. Fired alarms are removed from this shadow's list,
     * so each call shows the current state.
     */
    ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /** The time of day and the repeat of each scheduled alarm, as "HH:mm/interval". */
    List<String> horarios() {
        // Sorting the formatted strings makes the comparison independent of the order the app
        // registered the alarms in. With the daily interval of 86400000 ms, a 6:05 alarm reads
        // "06:05/86400000".
        return alarms().getScheduledAlarms().stream().map(alarm -> {
            Calendar hora = Calendar.getInstance();
            hora.setTimeInMillis(alarm.getTriggerAtMs());
            long agora = Calendar.getInstance().getTimeInMillis();
            // The window from one second ago to one day ahead requires each trigger to be the next
            // occurrence of its time, not a past or later day.
            assertTrue("the next such time", alarm.getTriggerAtMs() > agora - 1000
                    && alarm.getTriggerAtMs() <= agora + AlarmManager.INTERVAL_DAY);
            return String.format("%02d:%02d/%d", hora.get(Calendar.HOUR_OF_DAY), hora.get(Calendar.MINUTE), alarm.getIntervalMs());
        }).sorted().collect(java.util.stream.Collectors.toList());
    }

    List<Notification> notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    void boot() {
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The boot receiver runs only once the main looper is idled, so the assertions after
        // boot() see its alarms.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void savingSettingsStoresThemReturnsOkAndSchedulesTheEnabledReminders() {
        MainActivity main = launch(MainActivity.class);
        Intent settings = opened(main);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        SettingsActivity screen = launch(SettingsActivity.class);
        assertTrue(((CheckBox) screen.findViewById(R.id.cbHorizontal)).isChecked());
        // The morning picker defaults to hour 8. The fired-alarm test relies on this to tell the
        // morning alarm from the night one.
        assertEquals(8, (int) ((TimePicker) screen.findViewById(R.id.tpHoraM)).getCurrentHour());

        ((Spinner) screen.findViewById(R.id.spIdioma)).setSelection(6);
        ((CheckBox) screen.findViewById(R.id.cbHorizontal)).setChecked(false);
        ((Spinner) screen.findViewById(R.id.spSino)).setSelection(2);
        ((Spinner) screen.findViewById(R.id.spVelocidade)).setSelection(1);
        ((CheckBox) screen.findViewById(R.id.cbAwards)).setChecked(false);
        ((TimePicker) screen.findViewById(R.id.tpHoraM)).setCurrentHour(6);
        ((TimePicker) screen.findViewById(R.id.tpHoraM)).setCurrentMinute(5);
        ((CheckBox) screen.findViewById(R.id.cbReminderN)).setChecked(false);
        // Only the morning reminder is left on, so exactly one alarm is expected below.
        click(screen, R.string.salvar);

        assertEquals("日本語", prefs.getString("idioma", ""));
        assertFalse(prefs.getBoolean("horizontal", true));
        assertEquals(2, prefs.getInt("sino", 0));
        assertEquals(1, prefs.getInt("velocidade", 0));
        assertFalse(prefs.getBoolean("mostrarawards", true));
        assertTrue(prefs.getBoolean("reminderM", false));
        assertEquals("06:05", prefs.getString("horaM", ""));
        assertFalse(prefs.getBoolean("reminderN", true));
        // horaN was never touched, yet it is still written, with its default 19:00.
        assertEquals("19:00", prefs.getString("horaN", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        assertEquals(List.of("06:05/" + AlarmManager.INTERVAL_DAY), horarios());

        // This delivers the settings result to the main screen, which is expected to finish and
        // start a fresh MainActivity.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue("the main screen restarts", main.isFinishing());
        assertEquals(MainActivity.class.getName(), opened(main).getComponent().getClassName());
    }

    @Test
    public void bootSchedulesBothRemindersAtTheirStoredTimes() {
        // Only horaM is stored, and no reminder flags are set. Both alarms still appear, so absent
        // flags count as on and a missing horaN falls back to 19:00.
        prefs.edit().putString("horaM", "05:45").commit();
        boot();
        assertEquals(List.of("05:45/" + AlarmManager.INTERVAL_DAY, "19:00/" + AlarmManager.INTERVAL_DAY), horarios());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aFiredReminderPostsOnItsChannelAndOpensTheApp() {
        boot();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            Calendar hora = Calendar.getInstance();
            hora.setTimeInMillis(alarm.getTriggerAtMs());
            alarms().fireAlarm(alarm);
            ShadowLooper.idleMainLooper();

            // With the default times, an 8 o'clock trigger is the morning reminder and any other
            // is the night one at 19:00.
            String canal = hora.get(Calendar.HOUR_OF_DAY) == 8 ? "notifyGongyoM" : "notifyGongyoN";
            Notification notification = notifications().stream()
                    .filter(posted -> posted.getChannelId().equals(canal)).findFirst().get();
            Intent abre = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), abre.getComponent().getClassName());
        }
        // Each of the two fired alarms added exactly one notification.
        assertEquals(2, notifications().size());
    }

    @Test
    public void aReminderTurnedOffPostsNothing() {
        boot();
        // The flags are cleared after boot already scheduled both alarms. Zero notifications
        // therefore shows the app reads the flags when an alarm fires, not only when it schedules.
        prefs.edit().putBoolean("reminderM", false).putBoolean("reminderN", false).commit();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            alarms().fireAlarm(alarm);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(0, notifications().size());
    }
}

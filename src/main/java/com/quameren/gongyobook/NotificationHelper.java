package com.quameren.gongyobook;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Schedules the daily gongyo reminders. Hours and minutes come as the two halves of "HH:mm" cut at
 * the middle ("08" and ":00"), so only their digits are read.
 */
public class NotificationHelper {

    public static final String NOITE = "noite";

    public static void scheduleRepeatingRTCNotification(Context context, String hora, String minuto) {
        agendar(context, hora, minuto, false);
    }

    public static void scheduleRepeatingRTCNotificationNoite(Context context, String hora, String minuto) {
        agendar(context, hora, minuto, true);
    }

    /**
     * Repeats every day from the next time the clock shows hora:minuto. Morning and evening use
     * their own request codes, so neither replaces the other.
     */
    private static void agendar(Context context, String hora, String minuto, boolean noite) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hora.replaceAll("\\D", "")));
        calendar.set(Calendar.MINUTE, Integer.parseInt(minuto.replaceAll("\\D", "")));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.putExtra(NOITE, noite);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, noite ? 2 : 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}

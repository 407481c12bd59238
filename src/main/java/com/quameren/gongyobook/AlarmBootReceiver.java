/*
 * Reschedules the two daily reminders once the device finishes booting. It reads the reminder
 * switches and times from the preferences file "preferencias" and passes each enabled time, split
 * into an hours string and a minutes string, to the matching NotificationHelper method.
 */
package com.quameren.gongyobook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

public class AlarmBootReceiver extends BroadcastReceiver {
    NotificationReceiver notificationReceiver;

    @Override
    public void onReceive(Context context, Intent intent)
    {
         // Other broadcasts that reach this receiver are ignored; only the boot-completed action
         // leads to rescheduling.
         if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED))
        {
            try
            {
                SharedPreferences sharedPreferences = context.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
                // Both switches default to true, so on a fresh install with nothing saved, both
                // reminders are scheduled using their default times.
                boolean conferereminderM = sharedPreferences.getBoolean("reminderM", true);
                boolean conferereminderN = sharedPreferences.getBoolean("reminderN", true);

                if (conferereminderM == true)
                {
                    String hora = sharedPreferences.getString("horaM", "08:00");
                    String[] separated = new String[2];
                    // The stored time is cut at half its length; the first part becomes the hours
                    // argument and the rest becomes the minutes argument.
                    separated[0] = hora.substring(0, hora.length() / 2);
                    separated[1] = hora.substring(hora.length() / 2);
                    String horas = separated[0];
                    String minutos = separated[1];

                    NotificationHelper.scheduleRepeatingRTCNotification(context, horas,minutos);
                 }

                if (conferereminderN == true)
                {
                    String hora = sharedPreferences.getString("horaN", "19:00");
                    String[] separated = new String[2];
                    separated[0] = hora.substring(0, hora.length() / 2);
                    separated[1] = hora.substring(hora.length() / 2);
                    String horas = separated[0];
                    String minutos = separated[1];
                    NotificationHelper.scheduleRepeatingRTCNotificationNoite(context, horas, minutos);
                }

            } catch (Exception e)
            {
              e.printStackTrace();
              Toast.makeText(context, "Gongyo Time! " + e.getMessage(), Toast.LENGTH_LONG).show();
             }

        }
    }
}

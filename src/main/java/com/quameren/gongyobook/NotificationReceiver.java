package com.quameren.gongyobook;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Posts the reminder scheduled by NotificationHelper on the morning or evening channel that
 * MainActivity creates. Tapping it opens MainActivity.
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean noite = intent.getBooleanExtra(NotificationHelper.NOITE, false);

        // A reminder turned off in the settings posts nothing, even if its alarm is still set.
        if (!context.getSharedPreferences("preferencias", Context.MODE_PRIVATE)
                .getBoolean(noite ? "reminderN" : "reminderM", true)) {
            return;
        }

        PendingIntent abrirApp = PendingIntent.getActivity(context, 0,
                new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                noite ? "notifyGongyoN" : "notifyGongyoM")
                .setSmallIcon(R.drawable.sinogrande)
                .setContentTitle(context.getString(R.string.lembrete_titulo))
                .setContentText(context.getString(noite ? R.string.lembrete_noite : R.string.lembrete_manha))
                .setContentIntent(abrirApp)
                .setAutoCancel(true);

        NotificationManagerCompat.from(context).notify(noite ? 2 : 1, builder.build());
    }
}

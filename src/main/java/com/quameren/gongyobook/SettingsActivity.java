/*
 * Binds each settings control to a key of "preferencias" when it opens, and writes every key back
 * in salvar, the click handler. Times go through mostraHora and lerHora as "HH:mm" strings. After
 * saving, salvar hands each checked reminder's time to NotificationHelper, cut into two halves.
 */
package com.quameren.gongyobook;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.Locale;

/**
 * Edits the settings stored in "preferencias". Each control starts from the stored value, or the
 * default its readers use. Saving stores them, schedules the enabled reminders and returns
 * RESULT_OK, so MainActivity restarts with them; leaving without saving changes nothing.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Opened in onCreate and shared with salvar, which writes through it.
     */
    SharedPreferences prefs;
    Spinner spIdioma;
    Spinner spSino;
    Spinner spVelocidade;
    CheckBox cbHorizontal;
    CheckBox cbAwards;
    CheckBox cbReminderM;
    CheckBox cbReminderN;
    TimePicker tpHoraM;
    TimePicker tpHoraN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        prefs = getSharedPreferences("preferencias", MODE_PRIVATE);
        spIdioma = findViewById(R.id.spIdioma);
        spSino = findViewById(R.id.spSino);
        spVelocidade = findViewById(R.id.spVelocidade);
        cbHorizontal = findViewById(R.id.cbHorizontal);
        cbAwards = findViewById(R.id.cbAwards);
        cbReminderM = findViewById(R.id.cbReminderM);
        cbReminderN = findViewById(R.id.cbReminderN);
        tpHoraM = findViewById(R.id.tpHoraM);
        tpHoraN = findViewById(R.id.tpHoraN);

        // No stored language selects the first one of the list.
        String[] idiomas = getResources().getStringArray(R.array.idiomas);
        spIdioma.setSelection(Math.max(0, Arrays.asList(idiomas).indexOf(prefs.getString("idioma", ""))));
        cbHorizontal.setChecked(prefs.getBoolean("horizontal", true));
        // Sino and velocidade are stored as spinner positions, not labels, so their arrays must
        // keep the same order.
        spSino.setSelection(prefs.getInt("sino", 0));
        spVelocidade.setSelection(prefs.getInt("velocidade", 0));
        cbAwards.setChecked(prefs.getBoolean("mostrarawards", true));
        cbReminderM.setChecked(prefs.getBoolean("reminderM", true));
        cbReminderN.setChecked(prefs.getBoolean("reminderN", true));
        // These defaults match the times a reminder gets when none was ever saved.
        mostraHora(tpHoraM, prefs.getString("horaM", "08:00"));
        mostraHora(tpHoraN, prefs.getString("horaN", "19:00"));
    }

    /**
     * Expects "HH:mm"; a stored value without a colon makes partes[1] throw, and non-digit halves
     * make parseInt throw.
     */
    private void mostraHora(TimePicker relogio, String hora) {
        String[] partes = hora.split(":");
        // The picker is put in 24-hour mode before the hour is set, so e.g. 19 shows as 19 and not
        // as 7 PM.
        relogio.setIs24HourView(true);
        relogio.setCurrentHour(Integer.parseInt(partes[0]));
        relogio.setCurrentMinute(Integer.parseInt(partes[1]));
    }

    /**
     * Zero-padded "HH:mm", the form AlarmBootReceiver splits.
     */
    private String lerHora(TimePicker relogio) {
        // Locale.US keeps ASCII digits whatever the device language, so the string always has five
        // characters, e.g. 7 and 5 give "07:05", and the fixed cuts in salvar work.
        return String.format(Locale.US, "%02d:%02d", relogio.getCurrentHour(), relogio.getCurrentMinute());
    }

    public void salvar(View view) {
        String horaM = lerHora(tpHoraM);
        String horaN = lerHora(tpHoraN);

        SharedPreferences.Editor editor = prefs.edit();
        // The label text is stored, and onCreate looks it up again in idiomas to select it.
        editor.putString("idioma", spIdioma.getSelectedItem().toString());
        editor.putBoolean("horizontal", cbHorizontal.isChecked());
        editor.putInt("sino", spSino.getSelectedItemPosition());
        editor.putInt("velocidade", spVelocidade.getSelectedItemPosition());
        editor.putBoolean("mostrarawards", cbAwards.isChecked());
        editor.putBoolean("reminderM", cbReminderM.isChecked());
        editor.putString("horaM", horaM);
        editor.putBoolean("reminderN", cbReminderN.isChecked());
        editor.putString("horaN", horaN);
        // apply writes to disk in the background, but the new values are already readable in
        // memory when NotificationReceiver or MainActivity reads them.
        editor.apply();

        // Cut at the middle as AlarmBootReceiver does: "08" and ":00".
        if (cbReminderM.isChecked()) {
            // For "19:30", NotificationHelper gets "19" and ":30", strips the non-digits and
            // parses 19 and 30.
            NotificationHelper.scheduleRepeatingRTCNotification(this, horaM.substring(0, 2), horaM.substring(2));
        }
        // An unchecked reminder is not rescheduled here. NotificationReceiver reads the stored
        // false and posts nothing when its alarm still fires.
        if (cbReminderN.isChecked()) {
            NotificationHelper.scheduleRepeatingRTCNotificationNoite(this, horaN.substring(0, 2), horaN.substring(2));
        }

        // MainActivity relies on RESULT_OK to restart with the saved settings.
        setResult(RESULT_OK);
        finish();
    }
}

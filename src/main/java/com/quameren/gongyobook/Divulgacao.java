/*
 * Activity that shows the activity_divulgacao layout with a checkbox and three actions: open a
 * fixed web address, close the screen, and store a flag in the preferences file "preferencias".
 */
package com.quameren.gongyobook;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Divulgacao extends AppCompatActivity {

    MediaPlayer mpRelax;
    private CheckBox checkBoxNaoLembre;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_divulgacao);

        // Looked up once here and read later by setAviso, so a view with this id must exist in the
        // layout.
        checkBoxNaoLembre = findViewById(R.id.checkBoxNaoLembre);

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

    }

    public void abrirPlaySore(View view)
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bit.ly/washhandsapp"));
            startActivity(intent);
        }
        catch (ActivityNotFoundException ae)
        {
            Toast.makeText(Divulgacao.this, "Não foi possível abrir o link", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Closes the screen without writing anything to the preferences.
     */
    public void fecharActivity(View view)
    {
        finish();
    }

    /**
     * Acts only when the checkbox is ticked: it then stores 8 under the key divulgacao and closes
     * the screen. With the box unticked, the call does nothing and the screen stays open.
     */
    public void setAviso(View view)
    {
        if(checkBoxNaoLembre.isChecked())
        {
        SharedPreferences sharedPreferences = getSharedPreferences("preferencias", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("divulgacao", 8);
        editor.apply();
        finish();
        }
    }


}

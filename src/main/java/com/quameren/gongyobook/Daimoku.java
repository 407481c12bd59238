/*
 * Activity that shows the activity_daimoku layout and offers one action, which opens a fixed web
 * address.
 */
package com.quameren.gongyobook;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Daimoku extends AppCompatActivity
{


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daimoku);


    }

    /**
     * Takes a View so it can act as a click handler; if no installed app handles the view intent,
     * the user sees a toast instead of a crash.
     */
    public void abrirPlaySore(View view)
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bit.ly/nmrkusa"));
            startActivity(intent);
        }
        catch (ActivityNotFoundException ae)
        {
            Toast.makeText(Daimoku.this, "Não foi possível abrir o link", Toast.LENGTH_LONG).show();
        }
    }
}

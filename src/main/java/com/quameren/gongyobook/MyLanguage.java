/*
 * Shows a screen titled with the device language's display name and opens a link in the browser,
 * with a toast when no app can handle it.
 */
package com.quameren.gongyobook;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class MyLanguage extends AppCompatActivity {

    TextView titulo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_language);

        titulo = findViewById(R.id.txtTitulo);
        // Uses the device locale's own display name, so a device set to French shows "Gongyo Book
        // in français".
        String textLang = Locale.getDefault().getDisplayLanguage();
        titulo.setText("Gongyo Book in "+textLang);
    }

    public void abrirPlaySore (View view){
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/app")));
        }catch (ActivityNotFoundException e){
            Toast.makeText(this,"Não foi possível abrir o link", Toast.LENGTH_LONG).show();
        }
    }
}

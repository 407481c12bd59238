/*
 * Activity whose creation only runs the base setup; it sets no layout and never assigns its ad
 * view, web view or language fields.
 */
package com.quameren.gongyobook;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

public class Livro extends AppCompatActivity {

    private AdView mAdView;
    private WebView webView;
    String stIdioma;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }
}

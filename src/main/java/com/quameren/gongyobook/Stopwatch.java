/*
 * Runs a timed chanting session screen: a spinner sets a length from 10 to 180 minutes, a
 * CountDownTimer counts it down one second at a time into a clock text and a draining progress
 * bar, and an optional looping recording can play alongside. The spinner callback, the tick
 * callback and stopTimer all share state through mTimeLeftInMillis and tempoDaSessaoDaimoku. A
 * stop, by button or when the countdown ends, rings a bell. If more than one whole minute was
 * done, it stores the minutes through SessaoDaimokuDAO, shows an interstitial ad and checks for a
 * new award; otherwise it resets and closes the screen. A WebView shows one of two globe pages,
 * and the choice made from the menu is kept in shared preferences.
 */
package com.quameren.gongyobook;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Stopwatch extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

    /**
     * Default session length, 60 minutes in milliseconds (3600000 / 60000 = 60); every reset
     * returns to it, and it is also the progress bar's starting max.
     */
    private static long START_TIME_IN_MILLIS = 3600000;
    private TextView txtRelogio;
    private ImageButton btPlayPause;
    private ImageButton btStop;
    private ImageButton btAudio;
    private CountDownTimer mCountDownTimer;
    /**
     * True only between startTimer and a pause or stop; iniciarPausarTempoDaimoku reads it to
     * choose between pausing and starting.
     */
    public boolean mTimerRunning = false;
    Spinner spinnerTime;
    /**
     * Milliseconds still to count: set from the spinner, lowered on each tick, kept across a pause
     * so the next start resumes from it, and reset to START_TIME_IN_MILLIS on stop.
     */
    public long mTimeLeftInMillis = START_TIME_IN_MILLIS;

    String idiomaLocal;

    MediaPlayer mpSino;
    MediaPlayer mpDaimoku;

    private WebView webView;

    /**
     * Which globe page to show, 1 or 2, read from the "globe" preference with 1 as the default.
     */
    private int iGlobe;

    private InterstitialAd interstitialAd;
    private AdView mAdView;
    /**
     * Chosen session length in whole minutes, set on each spinner selection; stopTimer and
     * salvarTempoDaimoku subtract the whole minutes left from it to get the minutes done.
     */
    private int tempoDaSessaoDaimoku;
    private SessaoDaimokuDAO dao;
    private int somaMinutosAntesDoDaimoku;
    private ImageButton stopOption;
    private ImageButton startPauseOption;
    private ImageButton btListaDaimoku;
    /**
     * Kept from onCreateOptionsMenu so the award icon can be shown later; it stays null until the
     * menu has been created.
     */
    private Menu menu;
    ProgressBar progressBar;
    TextView txtSelecione;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stopwatch);

        txtRelogio = findViewById(R.id.txtRelogio);
        // Same views as btStop and btPlayPause fetched below; startPauseOption is the one whose
        // icon flips between play and pause.
        stopOption = findViewById(R.id.btStop);
        startPauseOption = findViewById(R.id.btPlayPause);

        idiomaLocal = Locale.getDefault().getLanguage();
        spinnerTime = findViewById(R.id.spinnerTime);
        ArrayAdapter<CharSequence> mArrayAdapter = ArrayAdapter.createFromResource(this,
                R.array.tempo_daimoku, android.R.layout.simple_spinner_item
        );
        mArrayAdapter.setDropDownViewResource(R.layout.spinner_layout
        );
        spinnerTime.setAdapter(mArrayAdapter);
        spinnerTime.setScaleY(1.5f);
        spinnerTime.setScaleX(1.5f);
        spinnerTime.setOnItemSelectedListener(this);

        dao = new SessaoDaimokuDAO(Stopwatch.this);

        //AdMob
        MobileAds.initialize(this,"ADMOB_APP_ID_PLACEHOLDER");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        progressBar = findViewById(R.id.progressBar);

        SharedPreferences globeSharedPreferences;
        globeSharedPreferences = getSharedPreferences("preferencias", MODE_PRIVATE);
        iGlobe = globeSharedPreferences.getInt("globe",1);

        // The bar's max is the session length and its progress is the time left, so it empties as
        // the countdown runs; even the largest choice, 10800000, fits in an int.
        progressBar.setMax((int) START_TIME_IN_MILLIS);
        progressBar.setScaleY(3f);

        mpSino = MediaPlayer.create(this, R.raw.sinofinal);
        // Default recording, loaded once; tocaPausarAudio replaces it with a looping player for
        // the chosen speed.
        mpDaimoku = MediaPlayer.create(this, R.raw.daimokurapido15min);

        //Contexto para não desligar o aparelho durante o Daimoku
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //carregar interstitial
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ADMOB_INTERSTITIAL_UNIT_ID_PLACEHOLDER");
        AdRequest adRequestInter = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequestInter);

        //Chamando os objetos dos botões
        btPlayPause = findViewById(R.id.btPlayPause);
        btStop = findViewById(R.id.btStop);
        btAudio = findViewById(R.id.btAudio);

        //Iniciando a globo
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        // Android 10 and newer get the globe page that matches the saved choice; older versions
        // load a single other page whatever the choice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (iGlobe==1)
                webView.loadUrl("https://www.globe.example/globo_gongyo_book2.html");
            else
                webView.loadUrl("https://www.globe.example/globo_gongyo_book.html");

            }
            else {
                webView.loadUrl("https://globe.example/world.html");
            }


        }




    @Override
    protected void onDestroy(){
        // mpDaimoku is released and cleared here, so it can't be used once the screen is
        // destroyed.
        mpDaimoku.stop();
        mpDaimoku.release();
        mpDaimoku = null;
        // A stop's closing bell may still be ringing: it is then released when it ends.
        mpSino.setOnCompletionListener(MediaPlayer::release);
        if (!mpSino.isPlaying()) mpSino.release();
        super.onDestroy();
        }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_globo, menu);
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    public void mostraIconeMedalha(Context context, Menu menu){

        // Shows the third menu item (index 2) as the award icon; menu must already have been set
        // by onCreateOptionsMenu.
        menu.getItem(2).setVisible(true);

        }


    /**
     * Reloads the globe page for choice 1 or 2 and saves the choice so that onCreate picks it on
     * the next launch; any other value does nothing.
     */
    public void trocaGlobo(int i){

        if (i==1){
            webView.loadUrl("https://www.globe.example/globo_gongyo_book2.html");

            SharedPreferences globeSharedPreferences;
            globeSharedPreferences = getSharedPreferences("preferencias", MODE_PRIVATE);
            SharedPreferences.Editor ed = globeSharedPreferences.edit();
            ed.putInt("globe",1);
            ed.apply();
        }
        if (i==2){
            webView.loadUrl("https://www.globe.example/globo_gongyo_book.html");

            SharedPreferences globeSharedPreferences;
            globeSharedPreferences = getSharedPreferences("preferencias", MODE_PRIVATE);
            SharedPreferences.Editor ed = globeSharedPreferences.edit();
            ed.putInt("globe",2);
            ed.apply();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_globe1:
                trocaGlobo(1);
                break;
            case R.id.action_globe2:
                trocaGlobo(2);
                break;
            case R.id.action_awards:
                // Opens the awards screen with request code 1.
                startActivityForResult(new Intent(this, Awards.class), 1);
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void expandirSpinner(View v) {
        // Opens the spinner's dropdown as a tap on it would.
        spinnerTime.performClick();
    }

    public void tocaPausarAudio(View v){

        // When the audio is idle, a speed is picked and a new looping player replaces mpDaimoku,
        // which is released.
        // When it is playing, the tap only pauses it.
        if (!mpDaimoku.isPlaying()) {

            // The order matters: the index the dialog passes to onClick picks the recording, with
            // 0 very fast, 1 fast and 2 slow.
            final CharSequence[] velocidadeDaimoku = {getString(R.string.very_fast), getString(R.string.fast), getString(R.string.slow)};

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Cancelling the dialog picks nothing, so the current player stays as it is, paused or
            // never started.
            builder.setCancelable(true);
            builder.setTitle(getString(R.string.gongyo_speed));
            builder.setItems(velocidadeDaimoku, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The old player is released before the new one is created; each new player
                    // loops and is not playing yet, so tocaDaimoku starts it from the beginning.
                    mpDaimoku.release();
                    switch (which){
                        case 0: {
                            MediaPlayer p1 = MediaPlayer.create(Stopwatch.this, R.raw.veryfastdaimoku);
                            p1.setLooping(true);
                            mpDaimoku = p1;
                            tocaDaimoku();
                            break;
                        }
                        case 1: {
                            MediaPlayer p2 = MediaPlayer.create(Stopwatch.this, R.raw.daimokurapido15min);
                            p2.setLooping(true);
                            mpDaimoku = p2;
                            tocaDaimoku();
                            break;
                        }
                        case 2: {
                            MediaPlayer p3 = MediaPlayer.create(Stopwatch.this, R.raw.daimokulento10min);
                            p3.setLooping(true);
                            mpDaimoku = p3;
                            tocaDaimoku();

                            break;
                        }

                    }

                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();



        }
        else {
            mpDaimoku.pause();
            btAudio.setBackgroundColor(Color.parseColor("#00695C"));
        }
    }

    public void iniciarPausarTempoDaimoku(View v) {

        // Pausing also pauses the recording, but starting does not start it; that is left to the
        // audio button.
        if (mTimerRunning) {
            pauseTimer();
            mpDaimoku.pause();
            startPauseOption.setImageResource(R.drawable.baseline_play_arrow_white_24dp);
        } else {
            startTimer();
            startPauseOption.setImageResource(R.drawable.baseline_pause_white_24dp);
            // Hiding the spinner keeps the length from being changed while the countdown runs.
            spinnerTime.setVisibility(View.INVISIBLE);
        }
    }

    public void pararTempoDaimoku(View v) {
        // Any exception from stopping is printed and swallowed, and the clock redraw after it then
        // runs only if stopTimer returned normally.
        try {
            stopTimer();
            updateTxtRelogio();
        } catch (Exception e) {
            e.printStackTrace();
        }

        }

    /**
     * Gives the spinner's item id at a position, or -1 while the spinner has not been set yet.
     */
    public long getItemIdAtPosition(int position){
        if (spinnerTime != null) {
            return spinnerTime.getItemIdAtPosition(position);
        }
        return -1;
    }
    private void pauseTimer() {
        // The cancelled timer is discarded; mTimeLeftInMillis keeps the last tick's value, and
        // startTimer builds a new timer from it.
        mCountDownTimer.cancel();
        mTimerRunning = false;
        btPlayPause.setBackgroundColor(Color.parseColor("#35571E"));
        btAudio.setBackgroundColor(Color.parseColor("#00695C"));
    }

    private void startTimer() {

        btPlayPause.setBackgroundColor(Color.parseColor("#558B2F"));

        // Counts down from whatever time is left, with one tick per second, so a paused session
        // resumes where it stopped.
        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateTxtRelogio();
                progressBar.setProgress((int) mTimeLeftInMillis);

            }

            @Override
            public void onFinish() {

            // Reaching zero is handled like a stop press; the last tick leaves well under a
            // minute, which floors to 0, so the whole session length counts as done.
            mTimerRunning = false;
            stopTimer();

            }
        }.start();

        mTimerRunning = true;

    }
    public void stopTimer(){

        // The bell rings on every stop, including one that then closes the screen.
        mpSino.start();
        btAudio.setBackgroundColor(Color.parseColor("#00695C"));
        btPlayPause.setBackgroundColor(Color.parseColor("#00695C"));
        // Integer division floors the minutes left. For example, a 20-minute session stopped with
        // 17:30 left gives 1050000 / 60000 = 17 and 20 - 17 = 3 minutes done, which is saved; with
        // 19:30 left it gives 20 - 19 = 1, which takes the else branch.
        int tempoAteOMomento = (int) (mTimeLeftInMillis / 60000);
        int finalTempo = tempoDaSessaoDaimoku - tempoAteOMomento;
        if (finalTempo>1){
            salvarTempoDaimoku();
            mTimerRunning = false;
            mCountDownTimer.cancel();
            // Resets to 60 minutes, and the progress max and the spinner (so the next session's
            // length) to match.
            mTimeLeftInMillis = START_TIME_IN_MILLIS;
            updateTxtRelogio();
            if (mpDaimoku.isPlaying()){
                mpDaimoku.pause();
            }
            progressBar.setMax((int) START_TIME_IN_MILLIS);
            progressBar.setProgress((int) mTimeLeftInMillis);
            spinnerTime.setSelection(0);

            // The interstitial is shown only after a saved session; it was requested once in
            // onCreate.
            interstitialAd.show();

            //Verifica quantos minutos o usuário fez de Daimoku
            SessaoAwards trofeus = new SessaoAwards(this);
            SessaoDaimokuDAO daimoku = new SessaoDaimokuDAO(this);
            // Whole hours in the current campaign, e.g. 150 minutes gives 2; the award check takes
            // this count.
            int horasRealizadas = daimoku.somaMinutosDaCampanhaAtual() / 60;
            boolean mostrarAviso = false;

            if (trofeus.ganhouAwardHoras(this,horasRealizadas))
                mostrarAviso=true;

            // The notice and the medal icon need both a newly won award and the awards display
            // switched on.
            if (trofeus.isMostraawards() == true && mostrarAviso==true){
                Toast.makeText(this, R.string.novo_premio, Toast.LENGTH_SHORT).show();
                mostraIconeMedalha(this,menu);
            }
        }

        else {
            mTimerRunning = false;
            // There is no timer yet when stop comes before any start.
            if (mCountDownTimer != null) mCountDownTimer.cancel();
            mTimeLeftInMillis = START_TIME_IN_MILLIS;
            updateTxtRelogio();
            mpDaimoku.pause();
            progressBar.setMax((int) START_TIME_IN_MILLIS);
            progressBar.setProgress((int) mTimeLeftInMillis);
            // A session this short is not saved: the screen is reset and then closed.
            finish();
            }

        }
    private void salvarTempoDaimoku(){
        // The date is stored as year-month-day text, taken from the current clock in the device's
        // time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentDateTime = sdf.format(Calendar.getInstance().getTime());
        int tempoAteOMomento = (int) (mTimeLeftInMillis / 60000);
        int finalTempo = tempoDaSessaoDaimoku - tempoAteOMomento;
        // Same minutes-done arithmetic as in stopTimer; the row goes to campaign 1 with that
        // minute count.
        if (finalTempo>0){
            SessaoDaimoku novaSessaoDaimoku = new SessaoDaimoku();
            novaSessaoDaimoku.setIdCampanha(1);
            novaSessaoDaimoku.setDataDaimoku(currentDateTime);
            novaSessaoDaimoku.setTempoRealizado(finalTempo);
            dao.inserirDaimoku(novaSessaoDaimoku);
        }
    }

    public void updateTxtRelogio(){

        long timeLeftInMillis = mTimeLeftInMillis;
        // Splits the milliseconds into hours, minutes and seconds, e.g. 5400000 ms is 5400 s,
        // giving 01:30:00; hours are not wrapped, so 180 minutes shows 03:00:00.
        txtRelogio.setText(String.format(Locale.getDefault(),"%02d:%02d:%02d",
                (int) (timeLeftInMillis/1000)/3600,
                (int) (timeLeftInMillis/1000/60)%60,
                (int) (timeLeftInMillis/1000)%60));

    }

    public void tocaDaimoku(){
        // Toggles the recording. Each start seeks to the beginning, so pausing here and playing
        // again restarts it rather than resuming.
        if (!mpDaimoku.isPlaying()) {
            mpDaimoku.seekTo(0);
            mpDaimoku.start();
            btAudio.setBackgroundColor(Color.parseColor("#558B2F"));

        }
        else {
            mpDaimoku.pause();
            btAudio.setBackgroundColor(Color.parseColor("#00695C"));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The position picks the length in milliseconds: 0 is 60 minutes, 1 to 5 are 10 to 50
        // minutes in steps of 10, and 6 to 9 are 90, 120, 150 and 180 minutes; any other position
        // keeps the current value.
        switch (position){
            case 0: mTimeLeftInMillis = START_TIME_IN_MILLIS;
                break;
            case 1: mTimeLeftInMillis = 600000;
                break;
            case 2: mTimeLeftInMillis = 1200000;
                break;
            case 3: mTimeLeftInMillis = 1800000;
                break;
            case 4: mTimeLeftInMillis = 2400000;
                break;
            case 5: mTimeLeftInMillis = 3000000;
                break;
            case 6: mTimeLeftInMillis = 5400000;
                break;
            case 7: mTimeLeftInMillis = 7200000;
                break;
            case 8: mTimeLeftInMillis = 9000000;
                break;
            case 9: mTimeLeftInMillis = 10800000;
                break;
        }
        updateTxtRelogio();
        progressBar.setMax((int) mTimeLeftInMillis);
        // Whole minutes of the chosen length, e.g. 1200000 / 60000 = 20.
        tempoDaSessaoDaimoku = (int) (mTimeLeftInMillis / 60000);
        spinnerTime.setVisibility(View.INVISIBLE);

    }

    /**
     * Nothing is changed, so the last chosen length stays in effect.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

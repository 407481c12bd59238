/*
 * Runs the app's main screen. It shows a ViewPager of pages from ImageAdapter, a bell button, a
 * gongyo audio track that the menu toggles, and banner, interstitial and rewarded ads. onCreate
 * reads the "preferencias" store to restore the language, orientation flag, bell choice and date
 * of the last bell, then counts launches for the prompts in marketingInterno. On the first tap of
 * a day, tocaSino saves the date and a record through SessaoSinoDAO, checks for an award and
 * promotes a menu item. Child screens all start with request code 1, and onActivityResult
 * recreates this activity when one returns RESULT_OK, so every preference is read again.
 */
package com.quameren.gongyobook;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    /**
     * Read from "divulgacao"; onCreate opens the Divulgacao screen unless this equals 8.
     */
    public int iDivulgacao;
    /**
     * Language name from "idioma". It is matched whole against names such as "ENGLISH" to pick a
     * store link, and by its first character to pick the starting page.
     */
    public String stIdioma;
    /**
     * Defaults to true when unset, and only matters for a Korean language name, where false
     * selects page 29 instead of 0.
     */
    public boolean bolHorizontal;
    /**
     * Bell choice set in onCreate from "sino": 0 and 1 pick their own sounds, and any other stored
     * value becomes 2.
     */
    public int iSino;
    public boolean gongyoRapido;
    public boolean sinoGrande;

    private AdView mAdView;
    private InterstitialAd interstitialAd;
    /**
     * Mirrors "tocousino": 1 once the bell has been recorded on the day held in sDataGongyo,
     * otherwise 0.
     */
    private int iToqueSino;
    /**
     * Both dates are yyyy-MM-dd strings, so equal strings mean the same calendar day.
     */
    private String sDataGongyo;
    private String sDataAtual;
    /**
     * True from onCreate until the first tap of the current day is recorded, so only one tap per
     * day is saved.
     */
    private boolean bolPrimeiroSino;
    /**
     * Null until onCreateOptionsMenu runs; mostraIconeMedalha changes an item of this menu.
     */
    private Menu menu;
    /**
     * Launch count after this onCreate's increment; marketingInterno picks a prompt by its exact
     * value.
     */
    private int contadorAcesso;
    private SessaoSinoDAO daoSessaoSino;
    MediaPlayer mpGongyo;
    SharedPreferences prefs;
    ViewPager viewPager;
    FloatingActionButton flBtBell;
    String[] separated;
    ImageAdapter adapter;
    /**
     * Set by the rewarded ad load callbacks; true sends the shop menu item through the rewarded ad
     * instead of straight to the link.
     */
    private boolean carregouAds;

    RewardedAd rewardedAd;
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        viewPager = findViewById(R.id.viewPager);
        FloatingActionButton flBtBell = findViewById(R.id.flBtBell);

        adapter = new ImageAdapter(this);
        viewPager.setAdapter(adapter);

        createNotificationChannel();

        // One editor is used for the whole method, and each apply writes the changes queued so
        // far.
        SharedPreferences prefs = getSharedPreferences("preferencias", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // The defaults give a first run divulgacao 0, an empty language, horizontal true and no
        // gongyo date.
        iDivulgacao =  prefs.getInt("divulgacao", 0);
        stIdioma = prefs.getString("idioma", "");
        bolHorizontal = prefs.getBoolean("horizontal", true);
        sDataGongyo = prefs.getString("datagongyo", "");

        sqlLiteDbHelperDaimoku myDbHelper;
        myDbHelper = new sqlLiteDbHelperDaimoku(this);
        myDbHelper.openDataBase();

        bolPrimeiroSino = false;

        // Zero-padded year-month-day, so comparing it with the stored string is a comparison of
        // calendar days.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        sDataAtual = dateFormat.format(cal.getTime());

        daoSessaoSino = new SessaoSinoDAO(this);
        iToqueSino = prefs.getInt("tocousino", 0);

        // A stored date that is not today, including the empty default, clears the tap flag so the
        // first tap today is recorded again.
        if (!sDataAtual.equals(sDataGongyo)){
            editor.putInt("tocousino", 0);
            iToqueSino = 0;
            editor.apply();
        }

        if (iToqueSino == 0){
            bolPrimeiroSino = true;
        }


        carregouAds = false;


        // 0, also the default, shows the large bell image; 1 shows the normal bell; any other
        // value shows the second bell.
        if (prefs.getInt("sino", 0) == 0){
            flBtBell.setImageResource(R.drawable.sinogrande);
            iSino = 0;
        }else if (prefs.getInt("sino", 0) == 1){
            flBtBell.setImageResource(R.drawable.sino);
            iSino = 1;
        }else{
            flBtBell.setImageResource(R.drawable.sino2);
            iSino = 2;
        }

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Loads a rewarded ad now so it is ready by the time the shop item is chosen.
        onRequestAd();
        // The counter rises on every onCreate, including restarts from onActivityResult. A stored
        // 14 becomes 15 here, and marketingInterno then shows the rating prompt.
        contadorAcesso = prefs.getInt("contadorAcesso", 0);
        contadorAcesso++;
        editor.putInt("contadorAcesso",contadorAcesso);
        editor.apply();



        // velocidade 1 selects the medium-speed track; 0 and any other value select the default
        // one.
        if (prefs.getInt("velocidade", 0) == 1){
            mpGongyo = MediaPlayer.create(this, R.raw.mediumgongyo);
        }else{
            mpGongyo = MediaPlayer.create(this, R.raw.gongyo_ideal);
        }


        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The interstitial is only shown on the shop path when no rewarded ad had loaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Both this launch and the settings launch below use request code 1, so a RESULT_OK from
        // either restarts this activity.
        if (iDivulgacao != 8){
            Intent myIntent = new Intent(MainActivity.this, Divulgacao.class);
            startActivityForResult(myIntent, 1);
        }

        //idioma vazio, abre tela de configuração
        if (stIdioma == ""){
            Intent myIntent = new Intent(MainActivity.this, SettingsActivity.class);
            startActivityForResult(myIntent, 1);
        }

        editor.apply();

        // Runs after the incremented counter has been saved, so the 365 reset below it replaces
        // the value just written.
        marketingInterno();

        webView = findViewById(R.id.webview);

        // JavaScript is enabled for the remote page; any exception from the WebView setup is
        // printed and the screen goes on without it.
        try
        {
            // Enable Javascript
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.loadUrl("https://app-site.example/world.html");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // A language name starting with 日 opens on page 18, and a name starting with 한 opens on
        // page 29 in vertical mode. The second check is a separate if, not an else.
        if (stIdioma.startsWith("日")){
            //posiciona na tela correta
            viewPager.setCurrentItem(18);
        //verifica se é coreano
        }if (stIdioma.startsWith("한")){
            //verifica a orientação
            if (!bolHorizontal){
                viewPager.setCurrentItem(29);
            }
        }

    }

    /**
     * Builds a new RewardedAd on each call and loads it asynchronously. Only the callbacks change
     * carregouAds: success sets it to true and failure to false.
     */
    private void onRequestAd(){

        rewardedAd = new RewardedAd(this,
                "YOUR_REWARDED_AD_UNIT_ID");
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                super.onRewardedAdLoaded();
                carregouAds = true;
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
                super.onRewardedAdFailedToLoad(loadAdError);
                carregouAds = false;
            }
        };

        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    /**
     * Does nothing when no ad has loaded. Otherwise it shows the ad, and the store link opens only
     * if the user earns the reward.
     */
    private void onShowRewardAd(){
        if (!rewardedAd.isLoaded()){
            return;
        }

        RewardedAdCallback adCallback = new RewardedAdCallback() {
            @Override
            public void onRewardedAdOpened() {
                super.onRewardedAdOpened();
            }

            @Override
            public void onRewardedAdClosed() {
                super.onRewardedAdClosed();

                // A shown rewarded ad is used up, so a fresh one is requested after closing, ready
                // for the next shop tap.
                onRequestAd();
            }

            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // Same language-to-store mapping as the direct shop path in onOptionsItemSelected;
                // an unmatched or empty language gets the same link as "ENGLISH".
                switch (stIdioma) {
                    case("ENGLISH"):
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://bookstore.sgi-usa.org/")));
                        break;
                    case("ESPANOL"):
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://ediciones-civilizacionglobal.com/")));
                        break;
                    case("PORTUGUES"):
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.amazon.com.br/Livros-Daisaku-Ikeda/s?rh=n%3A6740748011%2Cp_27%3ADaisaku+Ikeda")));
                        break;
                    case("FRANÇAIS"):
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.acep-eboutique.fr/")));
                        break;
                    case("한국어"):
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.hkshop.kr/")));
                        break;
                    case("日本語"):
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://kongodo.co.jp/")));
                        break;
                    case("ITALIANO"):
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://esperiashop.it/it/")));
                        break;
                    case("DEUTSCHE"):
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sokashop.de/")));
                        break;
                    default:
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://bookstore.sgi-usa.org/")));
                }
            }

            @Override
            public void onRewardedAdFailedToShow(AdError adError) {
                super.onRewardedAdFailedToShow(adError);
            }
        };

        rewardedAd.show(this, adCallback);

    }

    /**
     * Picks a prompt from the exact launch count: a rating prompt at 15 and share prompts with
     * different texts at 25, 80 and 200. Every other count shows nothing.
     */
    private void marketingInterno(){
        //mostra caixa conforme o número de acessos

        if (contadorAcesso == 15){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle(R.string.esta_gostando_do_app);
            builder.setMessage(R.string.pode_avaliar_na_play_store);
            builder.setPositiveButton(R.string.sim,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.quameren.gongyobook")));
                        }
                    });
            builder.setNegativeButton(R.string.depois,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
            AlertDialog alert11 = builder.create();
            alert11.show();
        }else if (contadorAcesso == 25){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle(R.string.como_e_conveniente_ter_o_gongyo_book);
            builder.setMessage(R.string.que_tal_compartilhar_com_amigos);
            builder.setPositiveButton(R.string.sim,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent share = new Intent();
                            share.setAction(Intent.ACTION_SEND);
                            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.msg_compartilhamento_gongyo_book));
                            share.setType("text/plain");
                            startActivity(Intent.createChooser(share, null));
                        }
                    });
            builder.setNegativeButton(R.string.depois,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
            AlertDialog alert11 = builder.create();
            alert11.show();
        }else if (contadorAcesso == 80){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle(R.string.todo_dia_dia_de_gongyo);
            builder.setMessage(R.string.seu_shakubuku_ja_recita);
            builder.setPositiveButton(R.string.sim,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent share = new Intent();
                            share.setAction(Intent.ACTION_SEND);
                            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.msg_compartilhamento_gongyo_book));
                            share.setType("text/plain");
                            startActivity(Intent.createChooser(share, null));
                        }
                    });
            builder.setNegativeButton(R.string.depois,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
            AlertDialog alert11 = builder.create();
            alert11.show();
        }else if (contadorAcesso == 200){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle(R.string.hoje_e_dia_de_fazer_shakubuku);
            builder.setMessage(R.string.e_o_seu_novo_shakubuku);
            builder.setPositiveButton(R.string.sim,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent share = new Intent();
                            share.setAction(Intent.ACTION_SEND);
                            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.msg_compartilhamento_gongyo_book));
                            share.setType("text/plain");
                            startActivity(Intent.createChooser(share, null));
                        }
                    });
            builder.setNegativeButton(R.string.depois,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
            AlertDialog alert11 = builder.create();
            alert11.show();
        }else if (contadorAcesso == 365){
            //zera contador de acesso
            SharedPreferences prefs = getSharedPreferences("preferencias", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("contadorAcesso",0);
            editor.apply();
        }
    }

    /**
     * The gongyo player is stopped and released before the superclass call and the field is
     * cleared, so the player is not used after release.
     */
    @Override
    protected void onDestroy() {
        mpGongyo.stop();
        mpGongyo.release();
        mpGongyo = null;
        super.onDestroy();
    }

    /**
     * Click handler for the bell button. It plays the sound chosen by iSino with a new MediaPlayer
     * on every tap, released when the sound ends.
     */
    public void tocaSino(View view){

        if (iSino == 0){
            MediaPlayer mp = MediaPlayer.create(this, R.raw.templebell);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        }else if (iSino == 1){
            MediaPlayer mp = MediaPlayer.create(this, R.raw.sino);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        }else{
            MediaPlayer mp = MediaPlayer.create(this, R.raw.sino2);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        }

        // The date saved here is sDataAtual from onCreate. On a later onCreate the same day, the
        // date check then keeps "tocousino" at 1 and the bell is not recorded twice.
        if (bolPrimeiroSino){
            iToqueSino = 1;

            SharedPreferences prefs = getSharedPreferences("preferencias", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            editor.putInt("tocousino", iToqueSino);
            editor.putString("datagongyo", sDataAtual );
            editor.apply();

            // The stored record takes the date at the moment of the tap, which can differ from the
            // saved preference date only if the activity stayed open past midnight.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            String sDataAtual = dateFormat.format(cal.getTime());

            SessaoSino sino = new SessaoSino();
            sino.setDataGongyo(sDataAtual);
            sino.setTocou(1);

            daoSessaoSino.inserirToqueSino(sino);

            bolPrimeiroSino = false;

            SessaoAwards awards = new SessaoAwards(this);
            // The award check takes the total of recorded bell taps from the DAO, which includes
            // the record inserted just above.
            boolean novoPremio = awards.ganhouAwardSino(this,daoSessaoSino.somaToquesSino());

            // The toast and the promoted medal item appear only when award display is on and this
            // tap produced a new award.
            if (awards.isMostraawards() && novoPremio){
                Toast.makeText(this, R.string.novo_premio, Toast.LENGTH_SHORT).show();
                mostraIconeMedalha(this,menu);
            }

        }
    }

    /**
     * Toggles playback: pause keeps the position, so the next call resumes where it stopped
     * instead of starting over.
     */
    public void tocaGongyo(){
        if(!mpGongyo.isPlaying())
        {
            mpGongyo.start();
        }
        else
        {
            mpGongyo.pause();
        }
    }

    /**
     * Same share dialog and text as the launch prompts; the chooser gets a null title, so the
     * system default title is used.
     */
    private void compartilharApp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(R.string.menu_share_title);
        builder.setMessage(R.string.menu_share_message);
        builder.setPositiveButton(R.string.sim,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.msg_compartilhamento_gongyo_book));
                        share.setType("text/plain");
                        startActivity(Intent.createChooser(share, null));
                    }
                });
        builder.setNegativeButton(R.string.depois,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every branch falls through to the superclass result, so handled items also return
        // whatever the superclass returns.
        switch (item.getItemId()) {
            case R.id.action_more_apps:
                Intent myIntent = new Intent(MainActivity.this, Divulgacao.class );
                startActivityForResult(myIntent, 1);
                break;
            case R.id.action_mylanguage:
                Intent languageIntent = new Intent( MainActivity.this, MyLanguage.class );
                MainActivity.this.startActivityForResult( languageIntent, 1 );
                break;
            // Returns to the first page for the current language: 18 for 日, 29 for 한 in vertical
            // mode, 0 otherwise.
            case R.id.action_rewind:

                //posiciona depois da troca de idioma na tela zero
                if (!stIdioma.startsWith("日")) {
                    if (!stIdioma.startsWith("한")) {
                        viewPager.setCurrentItem(0);
                    }else {
                        if (!bolHorizontal){
                            viewPager.setCurrentItem(29);
                        }else{
                            viewPager.setCurrentItem(0);
                        }
                    }
                }else{
                    viewPager.setCurrentItem(18);
                }

                break;
            case R.id.action_audio_gongyo:
                tocaGongyo();
                break;
            case R.id.action_share:
                compartilharApp();
                break;
            case R.id.action_daimoku:
                Intent stopwatchIntent = new Intent( MainActivity.this, Stopwatch.class );
                MainActivity.this.startActivityForResult( stopwatchIntent, 1 );
                break;
            case R.id.action_avaliar:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.quameren.gongyobook")));
                }catch (ActivityNotFoundException e){
                    Toast.makeText(this,"Could not open the link", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.action_ajustes:
                Intent ajustesIntent = new Intent( MainActivity.this, SettingsActivity.class );
                MainActivity.this.startActivityForResult( ajustesIntent, 1 );
                break;

            case R.id.action_loja:

                // With a loaded rewarded ad the link waits for the reward; without one, the link
                // opens at once and the interstitial follows if it has loaded.
                if (carregouAds){
                    onShowRewardAd();
                }else{
                    switch (stIdioma) {
                        case("ENGLISH"):
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://bookstore.sgi-usa.org/")));
                            break;
                        case("ESPANOL"):
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://ediciones-civilizacionglobal.com/")));
                            break;
                        case("PORTUGUES"):
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.amazon.com.br/Livros-Daisaku-Ikeda/s?rh=n%3A6740748011%2Cp_27%3ADaisaku+Ikeda")));
                            break;
                        case("FRANÇAIS"):
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.acep-eboutique.fr/")));
                            break;
                        case("한국어"):
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.hkshop.kr/")));
                            break;
                        case("日本語"):
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://kongodo.co.jp/")));
                            break;
                        case("ITALIANO"):
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://esperiashop.it/it/")));
                            break;
                        case("DEUTSCHE"):
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sokashop.de/")));
                            break;
                        default:
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://bookstore.sgi-usa.org/")));
                    }

                    // The interstitial is shown after the browser intent has been started, so it
                    // appears over this activity when the user comes back.
                    if(interstitialAd.isLoaded()){
                        interstitialAd.show();
                    }
                }

                //posiciona depois da troca de idioma na tela zero
                if (!stIdioma.startsWith("日")) {
                    if (!stIdioma.startsWith("한")) {
                        viewPager.setCurrentItem(0);
                    }else {
                        if (!bolHorizontal){
                            viewPager.setCurrentItem(29);
                        }else{
                            viewPager.setCurrentItem(0);
                        }
                    }
                }else{
                    viewPager.setCurrentItem(18);
                }

                break;
            case R.id.action_visit:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_app")));
                }catch (ActivityNotFoundException e){
                    Toast.makeText(this,"Could not open the link", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.action_awards:
                Intent awardsIntent = new Intent( MainActivity.this, Awards.class );
                MainActivity.this.startActivityForResult( awardsIntent, 1 );
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs before the menu is shown. The "my language" item takes the device language's display
     * name and is hidden for pt, en, fr, it, ko, ja, de and pl. For a device set to Spanish it
     * stays visible, titled "español".
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        String textLang = Locale.getDefault().getLanguage();
        MenuItem linguaItem = menu.findItem(R.id.action_mylanguage);
        linguaItem.setTitle(Locale.getDefault().getDisplayLanguage());

        switch (textLang) {

            case "pt":
                linguaItem.setVisible(false);
                break;
            case "en":
                linguaItem.setVisible(false);
                break;
            case "fr":
                linguaItem.setVisible(false);
                break;
            case "it":
                linguaItem.setVisible(false);
                break;
            case "ko":
                linguaItem.setVisible(false);
                break;
            case "ja":
                linguaItem.setVisible(false);
                break;
            case "de":
                linguaItem.setVisible(false);
                break;
            case "pl":
                linguaItem.setVisible(false);
                break;
            default:
                linguaItem.setVisible(true);
        }

        return true;
    }

    /**
     * Promotes the first item of the given menu to always show in the action bar, which is how a
     * new award is signalled.
     */
    public void mostraIconeMedalha(Context context, Menu menu){
        MenuItem item = menu.getItem(0);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_act_ajustes, menu);

        // Kept so tocaSino can later pass it to mostraIconeMedalha.
        this.menu = menu;

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used by every child screen. RESULT_OK finishes this activity and
        // starts it again with the same intent, so onCreate rereads the preferences; any other
        // result is ignored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK){
                    finish();
                    startActivity(getIntent());
            }

        }
    }

    /**
     * Only on API 26 and up, creates the morning channel "notifyGongyoM" and the evening channel
     * "notifyGongyoN". Creating a channel again with the same id does not reset its settings, so
     * calling this on every onCreate is harmless.
     */
    private void createNotificationChannel(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String nameM = "GongyoMReminderChannel";
            String descriptionM = "Channel for Morning Gongyo Reminder";
            int importanceM = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channelM = new NotificationChannel("notifyGongyoM",nameM, importanceM);
            channelM.setDescription(descriptionM);

            NotificationManager notificationManagerM = getSystemService(NotificationManager.class);
            notificationManagerM.createNotificationChannel(channelM);

            String nameN = "GongyoNReminderChannel";
            String descriptionN = "Channel for Everning Gongyo Reminder";
            int importanceN = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channelN = new NotificationChannel("notifyGongyoN",nameN, importanceN);
            channelN.setDescription(descriptionN);

            notificationManagerM.createNotificationChannel(channelN);
        }
    }
}

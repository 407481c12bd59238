/*
 * Gives a ViewPager one ImageView per page image and records at most one practice session per
 * adapter instance. The constructor reads the preferences file "preferencias" and picks the image
 * array and the trigger index paginafinal from the stored language. It also uses the stored date
 * and two counters to decide whether this instance should record a morning or an evening session.
 * When the pager creates the page at paginafinal, instantiateItem saves the counters and date,
 * inserts a row through the matching DAO, and asks SessaoAwards whether a new award was earned.
 * All lasting state lives in the preferences and the DAOs, so each new adapter works it out again.
 */
package com.quameren.gongyobook;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class ImageAdapter extends PagerAdapter
{
    private Context mContext;
    private Menu menu;

    private SessaoGongyoDAO dao;
    private SessaoGongyoDuploDAO daoDuplo;
    /**
     * In-memory copy of the counter stored under gongyomanha: 0 means no morning session is
     * recorded for the stored date, 1 means one is.
     */
    private int iGongyoManha;
    /**
     * Same as iGongyoManha, for the counter stored under gongyonoite.
     */
    private int iGongyoNoite;
    /**
     * Set by the constructor only when both counters are 0. Cleared right after the morning row is
     * inserted, so creating the trigger page again with this adapter adds no second row.
     */
    private boolean primeirogongyo;
    /**
     * Set by the constructor only when the morning counter is 1 and the evening counter is 0.
     * Cleared after the evening row is inserted, for the same reason as primeirogongyo.
     */
    private boolean segundogongyo;
    /**
     * Today's date as yyyy-MM-dd, captured once when the adapter is built. It is compared with the
     * stored date and later written back as datagongyo.
     */
    private String sDataAtual;
    /**
     * Read only by the constructor's switch; changing it afterwards, directly or through
     * setStIdioma, does not change the pages already chosen.
     */
    public String stIdioma;
    public boolean bolHorizontal;
    private String sDataGongyo;
    /**
     * Page index whose creation triggers recording. Each branch of the switch sets a value below
     * its own array length; for example, 15 in the 20-page PORTUGUES array is the page showing
     * sutra20.
     */
    private int paginafinal;

    /**
     * Drawable ids in display order; getCount returns its length, and instantiateItem indexes it
     * by pager position.
     */
    private int[] mImagesId;

    Calendar dataSelec = new GregorianCalendar();



    ImageAdapter(Context context)
    {

      mContext = context;

        // Only applied in the date-reset branch below; on other paths nothing written through this
        // editor reaches the file.
        SharedPreferences sharedPreferences = this.mContext.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Uses the same pattern that instantiateItem writes to datagongyo, so the plain string
        // comparison below works as a same-day test.
        sDataAtual = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        dao = new SessaoGongyoDAO(mContext);
        daoDuplo = new SessaoGongyoDuploDAO(mContext);
        primeirogongyo = false;
        segundogongyo = false;

        // A missing language preference matches no case in the switch and falls through to the
        // default branch.
        stIdioma = sharedPreferences.getString("idioma", "");
        // Only the Korean branch reads this flag; when nothing is stored it defaults to true,
        // which selects the horizontal page set.
        bolHorizontal = sharedPreferences.getBoolean("horizontal", true);

        sDataGongyo= sharedPreferences.getString("datagongyo", "");
        iGongyoManha = sharedPreferences.getInt("gongyomanha", 0);
        iGongyoNoite = sharedPreferences.getInt("gongyonoite", 0);

        // A stored date other than today's, or no stored date at all, zeroes both counters in the
        // file and in memory. Without this, a session recorded yesterday would block today's first
        // recording.
        if (!sDataAtual.equals(sDataGongyo))//AO MUDAR O DIA TEM QUE LIMPAR AS PREFS PARA PODER RECEBER NOVOS
        {
            editor.putInt("gongyomanha", 0);
            editor.putInt("gongyonoite", 0);
            iGongyoManha = 0;//Para não adicionar mais um no banco interno ao entrar no app
            iGongyoNoite = 0;
            editor.apply();
        }

        // Example over one day: the first adapter reads 0/0 and sets primeirogongyo. After it
        // writes gongyomanha=1, the next adapter reads 1/0 and sets segundogongyo. Once
        // gongyonoite is also 1, neither flag is set and nothing more is recorded until the date
        // changes.
        if (iGongyoNoite == 0 && iGongyoManha == 0)//É GONGYO DA MANHA - 1a vez
        {
            primeirogongyo = true;
        }

        if (iGongyoNoite == 0 && iGongyoManha == 1)//É GONGYO DA NOITE - 2a vez
        {
            segundogongyo = true;
        }



        // Each branch must set both mImagesId and paginafinal. If paginafinal is not below the
        // array length, the recording branch in instantiateItem can never run.
        switch (stIdioma)
        {
            case "PORTUGUES":
                mImagesId = new int[]{
                        R.drawable.sutra5,
                        R.drawable.sutra6,
                        R.drawable.sutra7,
                        R.drawable.sutra8,
                        R.drawable.sutra9,
                        R.drawable.sutra10,
                        R.drawable.sutra11,
                        R.drawable.sutra12,
                        R.drawable.sutra13,
                        R.drawable.sutra14,
                        R.drawable.sutra15,
                        R.drawable.sutra16,
                        R.drawable.sutra17,
                        R.drawable.sutra18,
                        R.drawable.sutra19,
                        R.drawable.sutra20,
                        R.drawable.sutra21,
                        R.drawable.sutra22,
                        R.drawable.sutra23,
                        R.drawable.sutra24
                };
                paginafinal = 15;
                break;
            case "ENGLISH":
                mImagesId = new int[]{
                        R.drawable.sutra_en_13,
                        R.drawable.sutra_en_14,
                        R.drawable.sutra_en_15,
                        R.drawable.sutra_en_16,
                        R.drawable.sutra_en_17,
                        R.drawable.sutra_en_18,
                        R.drawable.sutra_en_19,
                        R.drawable.sutra_en_20,
                        R.drawable.sutra_en_21,
                        R.drawable.sutra_en_22,
                        R.drawable.sutra_en_23,
                        R.drawable.sutra_en_24,
                        R.drawable.sutra_en_25,
                        R.drawable.sutra_en_26,
                        R.drawable.sutra_en_27,
                        R.drawable.sutra_en_28,
                        R.drawable.sutra_en_29,
                        R.drawable.sutra_en_30,
                        R.drawable.sutra_en_31,
                        R.drawable.sutra_en_32

                };
                // Index 16 of this 20-page array is sutra_en_29.
                paginafinal = 16;
                break;
            // The list jumps from sutra_es_19 to sutra_es_22, giving 33 pages; index 17 is
            // therefore sutra_es_22.
            case "ESPANOL":
                 mImagesId = new int[]{
                        R.drawable.sutra_es_03,
                        R.drawable.sutra_es_04,
                        R.drawable.sutra_es_05,
                        R.drawable.sutra_es_06,
                        R.drawable.sutra_es_07,
                        R.drawable.sutra_es_08,
                        R.drawable.sutra_es_09,
                        R.drawable.sutra_es_10,
                        R.drawable.sutra_es_11,
                        R.drawable.sutra_es_12,
                        R.drawable.sutra_es_13,
                        R.drawable.sutra_es_14,
                        R.drawable.sutra_es_15,
                        R.drawable.sutra_es_16,
                        R.drawable.sutra_es_17,
                        R.drawable.sutra_es_18,
                        R.drawable.sutra_es_19,
                        R.drawable.sutra_es_22,
                        R.drawable.sutra_es_23,
                        R.drawable.sutra_es_24,
                        R.drawable.sutra_es_25,
                        R.drawable.sutra_es_26,
                        R.drawable.sutra_es_27,
                        R.drawable.sutra_es_28,
                        R.drawable.sutra_es_29,
                        R.drawable.sutra_es_30,
                        R.drawable.sutra_es_31,
                        R.drawable.sutra_es_32,
                        R.drawable.sutra_es_33,
                        R.drawable.sutra_es_34,
                        R.drawable.sutra_es_35,
                        R.drawable.sutra_es_36,
                        R.drawable.sutra_es_37
                };
                paginafinal = 17;
                break;
            case "POLSKI":
                mImagesId = new int[]{
                        R.drawable.p1,
                        R.drawable.p2,
                        R.drawable.p3,
                        R.drawable.p4,
                        R.drawable.p5,
                        R.drawable.p6,
                        R.drawable.p7,
                        R.drawable.p8,
                        R.drawable.p9,
                        R.drawable.p10,
                        R.drawable.p11,
                        R.drawable.p12,
                        R.drawable.p13,
                        R.drawable.p14,
                        R.drawable.p15,
                        R.drawable.p16,
                        R.drawable.p17,
                        R.drawable.p18,
                        R.drawable.p19
                };
                // Index 16 of this 19-page array is p17.
                paginafinal = 16;
                break;
            case "DEUTSCHE":
                mImagesId = new int[]{
                        R.drawable.g7,
                        R.drawable.g8,
                        R.drawable.g9,
                        R.drawable.g10,
                        R.drawable.g11,
                        R.drawable.g12,
                        R.drawable.g13,
                        R.drawable.g14,
                        R.drawable.g15,
                        R.drawable.g16,
                        R.drawable.g17,
                        R.drawable.g18,
                        R.drawable.g19,
                        R.drawable.g20,
                        R.drawable.g21,
                        R.drawable.g22,
                        R.drawable.g23,
                        R.drawable.g24,
                        R.drawable.g25,
                        R.drawable.g26,
                        R.drawable.g27,
                };
                // Index 15 of this 21-page array is g22.
                paginafinal = 15;
                break;
            case "ITALIANO":
                mImagesId = new int[]{
                        R.drawable.sutra_it1,
                        R.drawable.sutra_it2,
                        R.drawable.sutra_it3,
                        R.drawable.sutra_it4,
                        R.drawable.sutra_it5,
                        R.drawable.sutra_it6,
                        R.drawable.sutra_it7,
                        R.drawable.sutra_it8,
                        R.drawable.sutra_it9,
                        R.drawable.sutra_it10,
                        R.drawable.sutra_it11,
                        R.drawable.sutra_it12,
                        R.drawable.sutra_it13,
                        R.drawable.sutra_it14,
                        R.drawable.sutra_it15,
                        R.drawable.sutra_it16,
                        R.drawable.sutra_it17,
                        R.drawable.sutra_it18,
                        R.drawable.sutra_it19,
                        R.drawable.sutra_it20,
                        R.drawable.sutra_it21
                };
                paginafinal = 16;
                break;
            // The case label is written with Unicode escapes. Its array runs from the highest
            // suffix down, so page 0 shows sutra_jp_19 and the trigger index 5 is sutra_jp_14.
            case "\u65e5\u672c\u8a9e":
                mImagesId = new int[]{
                        R.drawable.sutra_jp_19,
                        R.drawable.sutra_jp_18,
                        R.drawable.sutra_jp_17,
                        R.drawable.sutra_jp_16,
                        R.drawable.sutra_jp_15,
                        R.drawable.sutra_jp_14,
                        R.drawable.sutra_jp_13,
                        R.drawable.sutra_jp_12,
                        R.drawable.sutra_jp_11,
                        R.drawable.sutra_jp_10,
                        R.drawable.sutra_jp_9,
                        R.drawable.sutra_jp_8,
                        R.drawable.sutra_jp_7,
                        R.drawable.sutra_jp_6,
                        R.drawable.sutra_jp_5,
                        R.drawable.sutra_jp_4,
                        R.drawable.sutra_jp_3
                };
                paginafinal = 5;
                break;
            case "\ud55c\uad6d\uc5b4":
                // The orientation preference chooses between two page sets for this language, each
                // with its own trigger index.
                if (bolHorizontal)
                {
                    mImagesId = new int[]{//HORIZONTAL
                            R.drawable.k5,
                            R.drawable.k6,
                            R.drawable.k7,
                            R.drawable.k8,
                            R.drawable.k9,
                            R.drawable.k10,
                            R.drawable.k11,
                            R.drawable.k12,
                            R.drawable.k13,
                            R.drawable.k14,
                            R.drawable.k15,
                            R.drawable.k16,
                            R.drawable.k17,
                            R.drawable.k18,
                            R.drawable.k19,
                            R.drawable.k20,
                            R.drawable.k21,
                            R.drawable.k22,
                            R.drawable.k23,
                            R.drawable.k24,
                            R.drawable.k25,
                            R.drawable.k26,
                            R.drawable.k27,
                            R.drawable.k28,
                            R.drawable.k29,
                            R.drawable.k30,
                            R.drawable.k31,
                            R.drawable.k32,
                            R.drawable.k33,
                            R.drawable.k34,
                            R.drawable.k35
                    };
                    // Index 25 of the 31-page horizontal set is k30.
                    paginafinal = 25;
                }
                else
                {
                    mImagesId = new int[]{//VERTICAL

                            R.drawable.sutra_kr34,
                            R.drawable.sutra_kr33,
                            R.drawable.sutra_kr32,
                            R.drawable.sutra_kr31,
                            R.drawable.sutra_kr30,
                            R.drawable.sutra_kr29,
                            R.drawable.sutra_kr28,
                            R.drawable.sutra_kr27,
                            R.drawable.sutra_kr26,
                            R.drawable.sutra_kr25,
                            R.drawable.sutra_kr24,
                            R.drawable.sutra_kr23,
                            R.drawable.sutra_kr22,
                            R.drawable.sutra_kr21,
                            R.drawable.sutra_kr20,
                            R.drawable.sutra_kr19,
                            R.drawable.sutra_kr18,
                            R.drawable.sutra_kr17,
                            R.drawable.sutra_kr16,
                            R.drawable.sutra_kr15,
                            R.drawable.sutra_kr14,
                            R.drawable.sutra_kr13,
                            R.drawable.sutra_kr12,
                            R.drawable.sutra_kr11,
                            R.drawable.sutra_kr10,
                            R.drawable.sutra_kr9,
                            R.drawable.sutra_kr8,
                            R.drawable.sutra_kr7,
                            R.drawable.sutra_kr6,
                            R.drawable.sutra_kr5
                    };
                    // The vertical set runs from sutra_kr34 downward, so index 6 is sutra_kr28.
                    paginafinal = 6;
                }
                break;
            case "FRAN\u00c7AIS":
                mImagesId = new int[]{
                        R.drawable.sutra_fr_5,
                        R.drawable.sutra_fr_6,
                        R.drawable.sutra_fr_7,
                        R.drawable.sutra_fr_8,
                        R.drawable.sutra_fr_9,
                        R.drawable.sutra_fr_10,
                        R.drawable.sutra_fr_11,
                        R.drawable.sutra_fr_12,
                        R.drawable.sutra_fr_13,
                        R.drawable.sutra_fr_14,
                        R.drawable.sutra_fr_15,
                        R.drawable.sutra_fr_16,
                        R.drawable.sutra_fr_17,
                        R.drawable.sutra_fr_18,
                        R.drawable.sutra_fr_19,
                        R.drawable.sutra_fr_20,
                        R.drawable.sutra_fr_21,
                        R.drawable.sutra_fr_22,
                        R.drawable.sutra_fr_23,
                        R.drawable.sutra_fr_24,
                        R.drawable.sutra_fr_25
                };
                // Index 15 of this 21-page array is sutra_fr_20.
                paginafinal = 15;
                break;
            // Any other stored language uses the same pages and trigger index as the ENGLISH case.
            default:
                mImagesId = new int[]{
                        R.drawable.sutra_en_13,
                        R.drawable.sutra_en_14,
                        R.drawable.sutra_en_15,
                        R.drawable.sutra_en_16,
                        R.drawable.sutra_en_17,
                        R.drawable.sutra_en_18,
                        R.drawable.sutra_en_19,
                        R.drawable.sutra_en_20,
                        R.drawable.sutra_en_21,
                        R.drawable.sutra_en_22,
                        R.drawable.sutra_en_23,
                        R.drawable.sutra_en_24,
                        R.drawable.sutra_en_25,
                        R.drawable.sutra_en_26,
                        R.drawable.sutra_en_27,
                        R.drawable.sutra_en_28,
                        R.drawable.sutra_en_29,
                        R.drawable.sutra_en_30,
                        R.drawable.sutra_en_31,
                        R.drawable.sutra_en_32

                };
                paginafinal = 16;
                break;

        }




    }

    @Override
    public int getCount()
    {
        // Fixed for the adapter's life, because mImagesId is only assigned in the constructor.
        return mImagesId.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Works because instantiateItem returns the ImageView itself as the page key.
        return view == object;
    }

    /**
     * The pager can create a page before it is displayed, so recording happens when the page at
     * paginafinal is created, not necessarily when the user sees it.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(mImagesId[position]);

        // Both flags are never true together. Because each is cleared after use, this branch
        // records at most once per adapter, even if the page is destroyed and created again.
        if (position == paginafinal)
        {
            if (primeirogongyo )
            {
                iGongyoManha = 1;
                SharedPreferences sharedPreferences = mContext.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = sharedPreferences.edit();
                // The preferences are updated before the database insert; the next adapter's
                // choice of morning or evening depends only on these values.
                editor2.putString("datagongyo", sDataAtual);//PEGA A PREF E COMPARA COM A DATA ATUAL. Se for iguais: SEGUIR ADIANTE. Se diferentes resetar valores
                editor2.putInt("gongyomanha", iGongyoManha);
                editor2.apply();
                // The row's date is read from the clock at this moment, while datagongyo above
                // uses the date captured in the constructor.
                String sDataGongyo= new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
                SessaoGongyo sessaoGongyo = new SessaoGongyo();
                sessaoGongyo.setDataGongyo(sDataGongyo);
                sessaoGongyo.setGongyoManha(1);
                dao.inserirGongyoManha(sessaoGongyo);
                primeirogongyo = false;

                SessaoAwards sessaoAwards = new SessaoAwards(mContext);
                SessaoGongyoDAO sessaoGongyoDAO = new SessaoGongyoDAO(mContext);
                // The morning total from somaGongyoUmaVez is passed in. The toast appears only
                // when awards display is enabled and the call reports a new award.
                boolean novoPremio = sessaoAwards.ganhouAwardGongyo(mContext,sessaoGongyoDAO.somaGongyoUmaVez());
                if ((sessaoAwards.isMostraawards() == true) && (novoPremio == true))
                {
                    Toast.makeText(mContext, R.string.novo_premio, Toast.LENGTH_SHORT).show();
                }
            }

            // Mirrors the morning path, but writes gongyonoite, inserts through daoDuplo and
            // checks ganhouAwardGongyoDuplo against the total from somaGongyoDuasVezes.
            if (segundogongyo)
            {
                iGongyoNoite = 1;
                SharedPreferences sharedPreferences = mContext.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = sharedPreferences.edit();

                editor2.putString("datagongyo", sDataAtual);//PEGA A PREF E COMPARA COM A DATA ATUAL. Se for iguais: SEGUIR ADIANTE. Se diferentes resetar valores
                editor2.putInt("gongyonoite", iGongyoNoite);
                editor2.apply();

                String sDataGongyo= new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
                SessaoGongyoDuplo sessaoGongyoDuplo = new SessaoGongyoDuplo();
                sessaoGongyoDuplo.setDataGongyo(sDataGongyo);
                sessaoGongyoDuplo.setGongyoNoite(1);
                daoDuplo.inserirGongyoNoite(sessaoGongyoDuplo);
                segundogongyo = false;

                SessaoAwards sessaoAwards = new SessaoAwards(mContext);
                SessaoGongyoDuploDAO sessaoGongyoDuploDAO = new SessaoGongyoDuploDAO(mContext);
                boolean novoPremioDuplo = sessaoAwards.ganhouAwardGongyoDuplo(mContext,sessaoGongyoDuploDAO.somaGongyoDuasVezes());
                if ((sessaoAwards.isMostraawards() == true)  && (novoPremioDuplo == true))
                {
                    Toast.makeText(mContext, R.string.novo_premio, Toast.LENGTH_SHORT).show();
                }
            }

        }

        // The view must be attached to the container here; the pager only gets it back as the key
        // object that destroyItem later removes.
        container.addView(imageView, 0);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // The cast holds because every key handed out by instantiateItem is an ImageView.
        container.removeView((ImageView)object);
    }

    /**
     * Ignores its context argument and the menu field; it sets the first item of the given menu to
     * always show as an action.
     */
    public void mostraIconeMedalha(Context context, Menu menus)
    {
        menus.getItem(0).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    public String getStIdioma() {
        return stIdioma;
    }

    public void setStIdioma(String stIdioma) {
        this.stIdioma = stIdioma;
    }

}

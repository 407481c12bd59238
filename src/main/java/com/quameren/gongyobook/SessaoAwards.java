/*
 * Keeps twenty-five award flags and a show-awards switch, all read from the private
 * SharedPreferences file "preferencias" under keys "aw1" to "aw25" and "mostrarawards". The
 * constructor loads every flag and sums the flags into a cached total. Each ganhouAwardN method
 * compares a count with a fixed threshold and, if that flag is still 0, writes 1 to storage and to
 * the field and returns true, so each award fires only once. The four grouped methods try their
 * awards from the lowest threshold to the highest and stop at the first new grant.
 */
package com.quameren.gongyobook;

import android.content.Context;
import android.content.SharedPreferences;

public class SessaoAwards {


    /**
     * Whether awards should be shown. It is loaded from the "mostrarawards" key and defaults to
     * true when that key was never stored.
     */
    private boolean mostraawards;

    public boolean isMostraawards() {
        return mostraawards;
    }

    /**
     * Only changes the in-memory flag. Nothing is written to preferences, so a new instance reads
     * the stored "mostrarawards" value again.
     */
    public void setMostraawards(boolean mostraawards) {
        this.mostraawards = mostraawards;
    }

    /**
     * Per-award flags: 0 means not yet earned and 1 means earned once a ganhouAwardN call has
     * granted it. The grant checks read these cached values, so a flag that another instance
     * writes after this one was built is not seen here.
     */
    private int aw1,aw2,aw3,aw4,aw5,aw6,aw7,aw8,aw9,aw10,aw11,aw12,aw13,aw14,aw15,aw16,aw17,aw18,aw19,aw20,aw21,aw22,aw23,aw24,aw25;
    /**
     * Sum of the 25 flags at the last load. With every flag at 0 or 1 it equals the number of
     * awards earned. It goes stale as soon as a setter or a ganhouAwardN call changes a flag,
     * because neither recomputes it.
     */
    private int totalAwards;


    /**
     * Loads the whole state eagerly, so the context must be usable at construction. Later grants
     * and setters need a context again so they can write back.
     */
    public SessaoAwards(Context c) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);

        // Defaults to true, so awards are shown until a false value has been stored.
        mostraawards = settings.getBoolean("mostrarawards", true);

        // A missing key reads as 0, so on a fresh install every award starts unearned.
        aw1 = settings.getInt("aw1",0);
        aw2 = settings.getInt("aw2",0);
        aw3 = settings.getInt("aw3",0);

        aw4 = settings.getInt("aw4",0);
        aw5 = settings.getInt("aw5",0);
        aw6 = settings.getInt("aw6",0);

        aw7 = settings.getInt("aw7",0);
        aw8 = settings.getInt("aw8",0);

        aw9 = settings.getInt("aw9",0);
        aw10 = settings.getInt("aw10",0);

        aw11 = settings.getInt("aw11",0);
        aw12 = settings.getInt("aw12",0);

        aw13 = settings.getInt("aw13",0);
        aw14 = settings.getInt("aw14",0);
        aw15 = settings.getInt("aw15",0);

        aw16 = settings.getInt("aw16",0);
        aw17 = settings.getInt("aw17",0);
        aw18 = settings.getInt("aw18",0);

        aw19 = settings.getInt("aw19",0);
        aw20 = settings.getInt("aw20",0);
        aw21 = settings.getInt("aw21",0);

        aw22 = settings.getInt("aw22",0);
        aw23 = settings.getInt("aw23",0);
        aw24 = settings.getInt("aw24",0);

        aw25 = settings.getInt("aw25",0);



        // Adds the raw stored values rather than counting the nonzero ones. For example, aw1 = 1
        // and aw4 = 1 with all others 0 gives 2, while a 5 stored through setAw1 would add 5.
        totalAwards =   aw1 + aw2 + aw3 +
                        aw4 + aw5 + aw6 +
                        aw7 + aw8 +
                        aw9 + aw10 +
                        aw11 + aw12 +
                        aw13 + aw14 + aw15 +
                        aw16 + aw17 + aw18 +
                        aw19 + aw20 + aw21 +
                        aw22 + aw23 + aw24 +
                        aw25;
    }

    /**
     * Rereads the show flag and every award from preferences and recomputes the total. This
     * refreshes this instance with values written elsewhere, and the new total is both stored in
     * totalAwards and returned.
     */
    private int atualizaTotalAwards(Context c){
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);

        mostraawards = settings.getBoolean("mostrarawards", true);

        // Uses the same key list as the constructor. A key added in only one of the two places
        // would make the totals they compute disagree.
        aw1 = settings.getInt("aw1",0);
        aw2 = settings.getInt("aw2",0);
        aw3 = settings.getInt("aw3",0);

        aw4 = settings.getInt("aw4",0);
        aw5 = settings.getInt("aw5",0);
        aw6 = settings.getInt("aw6",0);

        aw7 = settings.getInt("aw7",0);
        aw8 = settings.getInt("aw8",0);

        aw9 = settings.getInt("aw9",0);
        aw10 = settings.getInt("aw10",0);

        aw11 = settings.getInt("aw11",0);
        aw12 = settings.getInt("aw12",0);

        aw13 = settings.getInt("aw13",0);
        aw14 = settings.getInt("aw14",0);
        aw15 = settings.getInt("aw15",0);

        aw16 = settings.getInt("aw16",0);
        aw17 = settings.getInt("aw17",0);
        aw18 = settings.getInt("aw18",0);

        aw19 = settings.getInt("aw19",0);
        aw20 = settings.getInt("aw20",0);
        aw21 = settings.getInt("aw21",0);

        aw22 = settings.getInt("aw22",0);
        aw23 = settings.getInt("aw23",0);
        aw24 = settings.getInt("aw24",0);

        aw25 = settings.getInt("aw25",0);



        totalAwards =   aw1 + aw2 + aw3 +
                        aw4 + aw5 + aw6 +
                        aw7 + aw8 +
                        aw9 + aw10 +
                        aw11 + aw12 +
                        aw13 + aw14 + aw15 +
                        aw16 + aw17 + aw18 +
                        aw19 + aw20 + aw21 +
                        aw22 + aw23 + aw24 +
                        aw25;

        return totalAwards;
    }

    /**
     * Grants award 1 when quantidade is at least 1. Any value below 1, including 0 or a negative
     * count, returns false without touching storage. An award already earned also returns false,
     * so calling again with the same count never grants it twice.
     */
    public boolean ganhouAward1(Context c, int quantidade) { /* 1 hora de daimoku*/
        if (quantidade  < 1 )
            return false;
        else if (quantidade  >= 1 ) {
            // The flag check makes the grant one-time: setAw1 persists 1 and updates aw1 before
            // true is returned, so the next call sees 1 and returns false.
            if ( aw1 == 0 ){
                setAw1(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }
    /**
     * Threshold 5. It follows the same one-time grant pattern as ganhouAward1 and persists through
     * setAw2.
     */
    public boolean ganhouAward2(Context c,int quantidade){ /* 5 horas de daimoku*/
        if (quantidade  < 5 )
            return false;
        else if (quantidade  >= 5 ){
            if ( aw2 == 0 ){
                setAw2(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }
    /**
     * Threshold 50. It grants through setAw3 only while aw3 is 0.
     */
    public boolean ganhouAward3(Context c,int quantidade){ /* 50 horas de daimoku*/
        if (quantidade  < 50 )
            return false;
        else if (quantidade  >= 50 ){
            if ( aw3 == 0 ){
                setAw3(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }
    /**
     * Threshold 150 for award 11, the fourth step of the hours group after awards 1, 2 and 3.
     */
    public boolean ganhouAward11(Context c,int quantidade){ /* 150 horas de daimoku*/
        if (quantidade  < 150 )
            return false;
        else if (quantidade  >= 150){
            if ( aw11 == 0 ){
                setAw11(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }
    /**
     * Threshold 250 for award 12.
     */
    public boolean ganhouAward12(Context c,int quantidade){ /* 250 horas de daimoku*/
        if (quantidade  < 250 )
            return false;
        else  if (quantidade  >= 250){
            if ( aw12 == 0 ){
                setAw12(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }
    /**
     * Threshold 500 for award 19.
     */
    public boolean ganhouAward19(Context c,int quantidade){ /*500 horas de daimoku */
        if (quantidade  < 500 )
            return false;
        else if (quantidade  >= 500 ){
            if ( aw19 == 0 ){
                setAw19(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }
    /**
     * Threshold 700 for award 20.
     */
    public boolean ganhouAward20(Context c,int quantidade){ /*700 horas de daimoku */
        if (quantidade  < 700 )
            return false;
        else if (quantidade  >= 700 ){
            if ( aw20 == 0 ){
                setAw20(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }
    /**
     * Threshold 1000 for award 21.
     */
    public boolean ganhouAward21(Context c, int quantidade){ /*1000 horas de daimoku*/
        if (quantidade  < 1000 )
            return false;
        else if (quantidade  >= 1000 ){
            if ( aw21 == 0 ){
                setAw21(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }
    /**
     * Threshold 2000 for award 25, the last and highest step checked by ganhouAwardHoras.
     */
    public boolean ganhouAward25(Context c,int quantidade){ /*2000 horas de daimoku*/
        if (quantidade  < 2000 )
            return false;
        else if (quantidade  >= 2000 ) {
            if ( aw25 == 0 ) {
                setAw25(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }

    /**
     * Threshold 7 for award 4, the first step of the gongyo group. Award 7 in the complete-gongyo
     * group uses the same number but keeps its own flag.
     */
    public boolean ganhouAward4(Context c,int quantidade){ /*7 gongyos*/
        if (quantidade  < 7 )
            return false;
        else if (quantidade  >= 7 ) {
            if ( aw4 == 0 ) {
                setAw4(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }

    /**
     * Threshold 30 for award 5.
     */
    public boolean ganhouAward5(Context c,int quantidade){ /*30 gongyos*/
        if (quantidade  < 30 )
            return false;
        else if (quantidade  >= 30) {
            if ( aw5 == 0 ) {
                setAw5(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }
    /**
     * Threshold 60 for award 6.
     */
    public boolean ganhouAward6(Context c, int quantidade){ /*60 gongyos*/
        if (quantidade  < 60 )
            return false;
        else if (quantidade  >= 60) {
            if ( aw6 == 0 ) {
                setAw6(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }
    /**
     * Threshold 100 for award 13.
     */
    public boolean ganhouAward13(Context c, int quantidade){ /*100 gongyos*/
        if (quantidade  < 100 )
            return false;
        else if (quantidade  >= 100) {
            if ( aw13 == 0 ) {
                setAw13(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }
    /**
     * Threshold 200 for award 14.
     */
    public boolean ganhouAward14(Context c, int quantidade){ /*200 gongyos*/
        if (quantidade  < 200 )
            return false;
        else if (quantidade  >= 200) {
            if ( aw14 == 0 ) {
                setAw14(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }
    /**
     * Threshold 300 for award 15, the highest step of ganhouAwardGongyo.
     */
    public boolean ganhouAward15(Context c,int quantidade){ /*300 gongyos*/
        if (quantidade  < 300 )
            return false;
        else if (quantidade  >= 300) {
            if ( aw15 == 0 ) {
                setAw15(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }

    /**
     * Threshold 7 for award 7, the first step of the complete-gongyo group.
     */
    public boolean ganhouAward7(Context c, int quantidade){ /*7 gongyos completos*/
        if (quantidade  < 7 )
            return false;
        else if (quantidade  >= 7) {
            if ( aw7 == 0 ) {
                setAw7(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }
    /**
     * Threshold 30 for award 8.
     */
    public boolean ganhouAward8(Context c, int quantidade){ /*30 gongyos completos*/
        if (quantidade  < 30 )
            return false;
        else if (quantidade  >= 30) {
            if ( aw8 == 0 ) {
                setAw8(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }
    /**
     * Threshold 60 for award 16.
     */
    public boolean ganhouAward16(Context c,int quantidade){ /*60 gongyos completos*/
        if (quantidade  < 60 )
            return false;
        else if (quantidade  >= 60) {
            if ( aw16 == 0 ) {
                setAw16(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }
    /**
     * Threshold 100 for award 22. This is the same count as award 13, but the two are tracked
     * separately.
     */
    public boolean ganhouAward22(Context c,int quantidade){ /*100 gongyos completos*/
        if (quantidade  < 100 )
            return false;
        else if (quantidade  >= 100) {
            if ( aw22 == 0 ) {
                setAw22(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }
    /**
     * Threshold 30 for award 9, the first step of the bell group.
     */
    public boolean ganhouAward9(Context c,int quantidade){ /*30 sinos*/
        if (quantidade  < 30 )
            return false;
        else if (quantidade  >= 30) {
            if ( aw9 == 0 ) {
                setAw9(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }
    /**
     * Threshold 60 for award 10.
     */
    public boolean ganhouAward10(Context c,int quantidade){ /*60 sinos*/
        if (quantidade  < 60 )
            return false;
        else if (quantidade  >= 60) {
            if ( aw10 == 0 ) {
                setAw10(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }
    /**
     * Threshold 100 for award 17.
     */
    public boolean ganhouAward17(Context c,int quantidade){ /*100 sinos*/
        if (quantidade  < 100 )
            return false;
        else if (quantidade  >= 100) {
            if ( aw17 == 0 ) {
                setAw17(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }
    /**
     * Threshold 150 for award 18.
     */
    public boolean ganhouAward18(Context c, int quantidade){ /*150 sinos*/
        if (quantidade  < 150 )
            return false;
        else if (quantidade  >= 150) {
            if ( aw18 == 0 ) {
                setAw18(c, 1);
                return true;
            }else
            return false;
        }
        else
            return false;
    }
    /**
     * Threshold 200 for award 24, the last step checked by ganhouAwardSino.
     */
    public boolean ganhouAward24(Context c, int quantidade){ /*200 sinos*/
        if (quantidade  < 200 )
            return false;
        else if (quantidade  >= 200) {
            if ( aw24 == 0 ) {
                setAw24(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }
    /**
     * Threshold 200 for award 23. ganhouAwardGongyoDuplo checks it after award 22, as the last
     * step of the complete-gongyo group.
     */
    public boolean ganhouAward23(Context c,int quantidade){ /*200 gongyos completos*/
        if (quantidade  < 200 )
            return false;
        else if (quantidade  >= 200) {
            if ( aw23 == 0 ) {
                setAw23(c, 1);
                return true;
            }else
                return false;
        }
        else
            return false;
    }






    /**
     * Tries the hour awards in ascending threshold order (1, 5, 50, 150, 250, 500, 700, 1000,
     * 2000) and returns true at the first new grant, so a call grants at most one award. With
     * totalhoras = 60 and nothing earned, the first call grants award 1, the second award 2 and
     * the third award 3. A fourth call returns false because 60 is below 150. A caller that wants
     * every pending award must keep calling until false.
     */
    public boolean ganhouAwardHoras(Context c,int totalhoras){
        if (ganhouAward1(c, totalhoras))
            return true;
        if (ganhouAward2(c,totalhoras))
            return true;
        if (ganhouAward3(c,totalhoras))
            return true;
        if (ganhouAward11(c,totalhoras))
            return true;
        if (ganhouAward12(c,totalhoras))
            return true;
        if (ganhouAward19(c, totalhoras))
            return true;
        if (ganhouAward20(c,totalhoras))
            return true;
        if (ganhouAward21(c,totalhoras))
            return true;
        if (ganhouAward25(c, totalhoras))
            return true;

        return false;
    }
    /**
     * Same first-grant-wins walk over the gongyo awards, with thresholds 7, 30, 60, 100, 200 and
     * 300. For example, 35 with nothing earned grants award 4, then award 5 on the next call, then
     * returns false.
     */
    public boolean ganhouAwardGongyo(Context c, int numerodegongyos){
        if (ganhouAward4(c,numerodegongyos))
            return true;
        if (ganhouAward5(c,numerodegongyos))
            return true;
        if (ganhouAward6(c,numerodegongyos))
            return true;
        if (ganhouAward13(c,numerodegongyos))
            return true;
        if (ganhouAward14(c,numerodegongyos))
            return true;
        if (ganhouAward15(c, numerodegongyos))
            return true;
        return false;
    }
    /**
     * Walks the complete-gongyo awards 7, 8, 16, 22 and 23 at thresholds 7, 30, 60, 100 and 200,
     * granting at most one per call.
     */
    public boolean ganhouAwardGongyoDuplo(Context c,int numerodegongyos){
        if (ganhouAward7(c,numerodegongyos))
            return true;
        if (ganhouAward8(c,numerodegongyos))
            return true;
        if (ganhouAward16(c,numerodegongyos))
            return true;
        if (ganhouAward22(c,numerodegongyos))
            return true;
        if (ganhouAward23(c, numerodegongyos))
            return true;
        return false;
    }
    /**
     * Walks the bell awards 9, 10, 17, 18 and 24 at thresholds 30, 60, 100, 150 and 200. A count
     * below 30 returns false and writes nothing.
     */
    public boolean ganhouAwardSino(Context c, int numerodesinos){
        if (ganhouAward9(c,numerodesinos))
            return true;
        if (ganhouAward10(c,numerodesinos))
            return true;
        if (ganhouAward17(c,numerodesinos))
            return true;
        if (ganhouAward18(c,numerodesinos))
            return true;
        if (ganhouAward24(c, numerodesinos))
            return true;

        return false;
    }

    /**
     * Returns the cached sum, which leaves out awards granted since the last load.
     */
    public int getTotalAwards() {
        return totalAwards;
    }

    /**
     * Overwrites only the cached total. Nothing is stored and the flags are unchanged.
     */
    public void setTotalAwards(int totalAwards) {
        this.totalAwards = totalAwards;
    }

    /**
     * Returns the cached flag. After a grant in this instance it can already be 1 even though
     * totalAwards was not updated.
     */
    public int getAw1() {
        return aw1;
    }

    /**
     * Each setter writes the value to preferences first and then to the field. It uses the same
     * "preferencias" file the constructor reads, so a later instance loads the new value.
     */
    public void setAw1(Context c, int aw1) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw1", aw1);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure to the caller.
        editor.apply();
        this.aw1 = aw1;
    }

    public int getAw2() {
        return aw2;
    }

    /**
     * Writes key "aw2". The key string in each setter must match the one that the constructor and
     * atualizaTotalAwards read.
     */
    public void setAw2(Context c, int aw2) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw2", aw2);
        editor.apply();
        this.aw2 = aw2;
    }

    public int getAw3() {
        return aw3;
    }

    public void setAw3(Context c, int aw3) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw3", aw3);
        editor.apply();
        this.aw3 = aw3;
    }

    public int getAw4() {
        return aw4;
    }

    public void setAw4(Context c, int aw4) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw4", aw4);
        editor.apply();
        this.aw4 = aw4;
    }

    public int getAw5() {
        return aw5;
    }

    public void setAw5(Context c, int aw5) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw5", aw5);
        editor.apply();
        this.aw5 = aw5;
    }

    public int getAw6() {
        return aw6;
    }

    public void setAw6(Context c, int aw6) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw6", aw6);
        editor.apply();
        this.aw6 = aw6;
    }

    public int getAw7() {
        return aw7;
    }

    public void setAw7(Context c, int aw7) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw7", aw7);
        editor.apply();
        this.aw7 = aw7;
    }

    public int getAw8() {
        return aw8;
    }

    public void setAw8(Context c, int aw8) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw8", aw8);
        editor.apply();
        this.aw8 = aw8;
    }

    public int getAw9() {
        return aw9;
    }

    public void setAw9(Context c, int aw9) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw9", aw9);
        editor.apply();
        this.aw9 = aw9;
    }

    public int getAw10() {
        return aw10;
    }

    public void setAw10(Context c, int aw10) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw10", aw10);
        editor.apply();
        this.aw10 = aw10;
    }

    public int getAw11() {
        return aw11;
    }

    public void setAw11(Context c, int aw11) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw11", aw11);
        editor.apply();
        this.aw11 = aw11;
    }

    public int getAw12() {
        return aw12;
    }

    public void setAw12(Context c, int aw12) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw12", aw12);
        editor.apply();
        this.aw12 = aw12;
    }

    public int getAw13() {
        return aw13;
    }

    public void setAw13(Context c, int aw13) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw13", aw13);
        editor.apply();
        this.aw13 = aw13;
    }

    public int getAw14() {
        return aw14;
    }

    public void setAw14(Context c, int aw14) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw14", aw14);
        editor.apply();
        this.aw14 = aw14;
    }

    public int getAw15() {
        return aw15;
    }

    public void setAw15(Context c, int aw15) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw15", aw15);
        editor.apply();
        this.aw15 = aw15;
    }

    public int getAw16() {
        return aw16;
    }

    public void setAw16(Context c, int aw16) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw16", aw16);
        editor.apply();
        this.aw16 = aw16;
    }

    public int getAw17() {
        return aw17;
    }

    public void setAw17(Context c, int aw17) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw17", aw17);
        editor.apply();
        this.aw17 = aw17;
    }

    public int getAw18() {
        return aw18;
    }

    public void setAw18(Context c, int aw18) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw18", aw18);
        editor.apply();
        this.aw18 = aw18;
    }

    public int getAw19() {
        return aw19;
    }

    public void setAw19(Context c, int aw19) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw19", aw19);
        editor.apply();
        this.aw19 = aw19;
    }

    public int getAw20() {
        return aw20;
    }

    public void setAw20(Context c, int aw20) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw20", aw20);
        editor.apply();
        this.aw20 = aw20;
    }

    public int getAw21() {
        return aw21;
    }

    public void setAw21(Context c, int aw21) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw21", aw21);
        editor.apply();
        this.aw21 = aw21;
    }

    public int getAw22() {
        return aw22;
    }

    public void setAw22(Context c, int aw22) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw22", aw22);
        editor.apply();
        this.aw22 = aw22;
    }

    public int getAw23() {
        return aw23;
    }

    public void setAw23(Context c, int aw23) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw23", aw23);
        editor.apply();
        this.aw23 = aw23;
    }

    public int getAw24() {
        return aw24;
    }

    public void setAw24(Context c, int aw24) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw24", aw24);
        editor.apply();
        this.aw24 = aw24;
    }

    public int getAw25() {
        return aw25;
    }

    /**
     * Writes key "aw25". Within this class, only ganhouAward25 calls it, and it passes 1.
     */
    public void setAw25(Context c, int aw25) {
        SharedPreferences settings = c.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("aw25", aw25);
        editor.apply();
        this.aw25 = aw25;
    }
}

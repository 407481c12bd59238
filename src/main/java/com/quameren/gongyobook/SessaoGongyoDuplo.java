/*
 * Carries the date of a day's second gongyo to SessaoGongyoDuploDAO, which stores that date with
 * GONGYO2 set to 1.
 */
package com.quameren.gongyobook;

public class SessaoGongyoDuplo {

    private String dataGongyo;

    private int GongyoNoite;


    public String getDataGongyo() {
        return dataGongyo;
    }

    public void setDataGongyo(String dataGongyo) {
        this.dataGongyo = dataGongyo;
    }

    public void setGongyoNoite(int gongyoNoite) {
        GongyoNoite = gongyoNoite;
    }


}

/*
 * Carries one bell ring, its date and its TOCOU value, to SessaoSinoDAO, which stores both in
 * tbSino and sums TOCOU.
 */
package com.quameren.gongyobook;

public class SessaoSino {

    private String dataGongyo;

    private int tocou;


    public String getDataGongyo() {
        return dataGongyo;
    }

    public void setDataGongyo(String dataGongyo) {
        this.dataGongyo = dataGongyo;
    }

    public int getTocou() {
        return tocou;
    }

    public void setTocou(int tocou) {
        this.tocou = tocou;
    }


}

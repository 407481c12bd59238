/*
 * Holds one gongyo record with an id, a date string and a morning-gongyo marker, and reports
 * whether that marker counts as a morning gongyo done.
 */
package com.quameren.gongyobook;

public class SessaoGongyo {

    private int id;
    private String dataGongyo;

    private int GongyoManha;


    public SessaoGongyo(int id, String dataGongyo, int gongyoManha, int gongyoNoite) {
        this.id = id;
        this.dataGongyo = dataGongyo;

        this.GongyoManha = gongyoManha;

    }

    public SessaoGongyo(){

    }

    /**
     * True only when the marker is exactly 1, so 0, 2 or any other value gives false. Both
     * branches return literals, so the boxed Boolean is never null.
     */
    public Boolean fezGongyoManha(){
        if (GongyoManha == 1){
            return true;
        }else
            return false;

    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDataGongyo() {
        return dataGongyo;
    }

    public void setDataGongyo(String dataGongyo) {
        this.dataGongyo = dataGongyo;
    }

    public int getGongyoManha() {
        return GongyoManha;
    }

    public void setGongyoManha(int gongyoManha) {
        GongyoManha = gongyoManha;
    }


}

/*
 * Holds one daimoku session record: an id, a campaign id, a date string, the time chanted and a
 * location. It formats the chanted time as hours and minutes, and toString uses that text for
 * display.
 */
package com.quameren.gongyobook;

public class SessaoDaimoku {
    private int id;
    private int idCampanha;
    private String dataDaimoku;
    private int tempoRealizado;
    private String localizacao;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdCampanha() {
        return idCampanha;
    }

    public void setIdCampanha(int idCampanha) {
        this.idCampanha = idCampanha;
    }

    public String getDataDaimoku() {
        return dataDaimoku;
    }

    public void setDataDaimoku(String dataDaimoku) {
        this.dataDaimoku = dataDaimoku;
    }

    public int getTempoRealizado() {
        return tempoRealizado;
    }

    public void setTempoRealizado(int tempoRealizado) {
        this.tempoRealizado = tempoRealizado;
    }

    public String getLocalizacao() {
        return localizacao;
    }

    public void setLocalizacao(String localizacao) {
        this.localizacao = localizacao;
    }


    public SessaoDaimoku(int id, int idCampanha, String dataDaimoku, int tempoRealizado, String localizacao) {
        this.id = id;
        this.idCampanha = idCampanha;
        this.dataDaimoku = dataDaimoku;
        this.tempoRealizado = tempoRealizado;
        this.localizacao = localizacao;
    }



    /**
     * The no-argument constructor leaves the ints at 0 and the strings null, so toString prints
     * "In null - chanted 0h 00min" until the setters run.
     */
    public SessaoDaimoku() {
    }

    /**
     * Treats tempoRealizado as minutes. For example, 125 gives 2 hours and 5 remaining minutes,
     * and minutes under 10 get a leading zero, producing "2h 05min".
     */
    public String retornaHoraMinuto(){
        int hora = tempoRealizado / 60;
        int minuto = tempoRealizado % 60;
        String seg = (minuto < 10) ? "0" + String.valueOf(minuto) : String.valueOf(minuto);
        return String.valueOf(hora)+ "h " + seg + "min";
    }

    @Override
    public String toString() {
        // The date string is inserted unchanged. With 90 minutes the text ends in "- chanted 1h
        // 30min".
        return  "In "+ this.dataDaimoku +" - chanted "+ retornaHoraMinuto() ;
    }

}

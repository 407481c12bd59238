/*
 * Stores daimoku sessions as rows of tbDaimoku and sums their minutes for one campaign. The
 * constructor opens one writable database through sqlLiteDbHelperDaimoku, which inserirDaimoku
 * reuses; the sum goes through the helper's soma.
 */
package com.quameren.gongyobook;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class SessaoDaimokuDAO {

    private sqlLiteDbHelperDaimoku conexao;
    private SQLiteDatabase banco;
    /**
     * No method here changes this id, so the sum only counts rows whose ID_CAMPANHA is 1.
     */
    private int idDaCampanhaAtiva = 1;

    public SessaoDaimokuDAO (Context context){
        conexao = new sqlLiteDbHelperDaimoku(context);
        banco = conexao.getWritableDatabase();
    }


    /**
     * Returns the new row id, or -1 if the insert fails.
     */
    public long inserirDaimoku(SessaoDaimoku daimoku){

        ContentValues valores = new ContentValues();

        valores.put("ID_CAMPANHA", daimoku.getIdCampanha());
        valores.put("DATA", daimoku.getDataDaimoku());
        valores.put("TEMPO", daimoku.getTempoRealizado());
        valores.put("LOCALIZACAO", daimoku.getLocalizacao());

        return banco.insert("tbDaimoku", null, valores);
    }


    /**
     * Minutes of daimoku stored for the active campaign. Any exception returns 0.
     */
    public int somaMinutosDaCampanhaAtual(){
        return conexao.soma("tbDaimoku", "TEMPO", "ID_CAMPANHA = ?",
                new String[]{String.valueOf(idDaCampanhaAtiva)});
    }


}

/*
 * Opens a writable SQLite database through the app's helper at construction, then records morning
 * gongyos in table tbGongyo and totals them. Each insert stores a row with the record's date and
 * GONGYO1 = 1, and the sum query adds that column across all rows.
 */
package com.quameren.gongyobook;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SessaoGongyoDAO {

    private sqlLiteDbHelperDaimoku conexao;
    private SQLiteDatabase banco;
    private int idDaCampanhaAtiva = 1;

    public SessaoGongyoDAO (Context context){
        conexao = new sqlLiteDbHelperDaimoku(context);
        // The database is opened once here and kept for the object's lifetime. Both the insert and
        // the sum use it.
        banco = conexao.getWritableDatabase();
    }


    /**
     * Takes only the date from the record, and GONGYO1 is set to 1 whatever getGongyoManha holds.
     * SQLiteDatabase.insert returns the new row id, or -1 on error.
     */
    public long inserirGongyoManha(SessaoGongyo gongyo){

        ContentValues valores = new ContentValues();

        valores.put("DATA", gongyo.getDataGongyo() );
        valores.put("GONGYO1", 1);

        long resultado;
        resultado = banco.insert("tbGongyo", null, valores);
        return resultado;
    }


    public int somaGongyoUmaVez(){
        int totalGongyos = 0;

        try {

            // An aggregate SUM returns a single row, so the loop runs once. Over an empty table,
            // SQLite's SUM gives NULL rather than 0.
            String[] colunas = new String[]{"SUM(GONGYO1)"};
            Cursor cursor;
            cursor = banco.query("tbGongyo", colunas, null ,null, null, null, null);
            while (cursor.moveToNext()) {
                try {
                    totalGongyos = cursor.getInt(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    cursor.close();
                    return totalGongyos;
                }
            }
            cursor.close();

            return totalGongyos;

        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }

    }


}

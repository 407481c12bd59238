package com.quameren.gongyobook;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SessaoSinoDAO {

    private sqlLiteDbHelperDaimoku conexao;
    private SQLiteDatabase banco;

    public SessaoSinoDAO (Context context){
        conexao = new sqlLiteDbHelperDaimoku(context);
        banco = conexao.getWritableDatabase();
    }


    /**
     * Stores the day's first ring in tbSino. Returns the new row id, or -1 if the insert fails.
     */
    public long inserirToqueSino(SessaoSino sino){

        ContentValues valores = new ContentValues();

        valores.put("DATA", sino.getDataGongyo() );
        valores.put("TOCOU", sino.getTocou());

        return banco.insert("tbSino", null, valores);
    }


    /**
     * Sum of TOCOU over every stored ring. Any exception returns 0.
     */
    public int somaToquesSino(){
        try {
            Cursor cursor = banco.query("tbSino", new String[]{"SUM(TOCOU)"}, null, null, null, null, null);
            int soma = cursor.moveToNext() ? cursor.getInt(0) : 0;
            cursor.close();
            return soma;
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }


}

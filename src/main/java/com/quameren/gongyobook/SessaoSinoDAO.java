package com.quameren.gongyobook;

import android.content.ContentValues;
import android.content.Context;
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
        return conexao.soma("tbSino", "TOCOU", null, null);
    }


}

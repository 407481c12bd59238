package com.quameren.gongyobook;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class SessaoGongyoDuploDAO {

    private sqlLiteDbHelperDaimoku conexao;
    private SQLiteDatabase banco;

    public SessaoGongyoDuploDAO (Context context){
        conexao = new sqlLiteDbHelperDaimoku(context);
        banco = conexao.getWritableDatabase();
    }


    /**
     * Always stores GONGYO2 as 1, like inserirGongyoManha. Returns the new row id, or -1 if the
     * insert fails.
     */
    public long inserirGongyoNoite(SessaoGongyoDuplo gongyo){

        ContentValues valores = new ContentValues();

        valores.put("DATA", gongyo.getDataGongyo() );
        valores.put("GONGYO2", 1);

        return banco.insert("tbGongyoDuplo", null, valores);
    }


    /**
     * Number of days with a second gongyo. Any exception returns 0.
     */
    public int somaGongyoDuasVezes(){
        return conexao.soma("tbGongyoDuplo", "GONGYO2", null, null);
    }


}

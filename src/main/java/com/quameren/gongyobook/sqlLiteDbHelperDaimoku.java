package com.quameren.gongyobook;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The database ships prebuilt in assets and is copied on first open. That is why onCreate and
 * onUpgrade create no schema.
 */
public class sqlLiteDbHelperDaimoku extends SQLiteOpenHelper {

    /**
     * Static so that the static getDatabasePath can use it. It holds the context of the last
     * helper constructed.
     */
    static Context ctx;
    private static final String DATABASE_NAME = "dbGongyoBook2.db3";
    private static final int DATABASE_VERSION = 1;
    private static final String DB_PATH_SUFFIX = "/databases/";
    String copiouBanco;
    SharedPreferences.Editor ed;



    public sqlLiteDbHelperDaimoku(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        ctx = context;
        SharedPreferences sharedPreferences;
        sharedPreferences = context.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        ed = sharedPreferences.edit();
        // Empty until a copy has succeeded, after which it holds "SIM".
        copiouBanco = sharedPreferences.getString("copiouBanco","");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public ArrayList<SessaoDaimoku> getDetails(){

        SQLiteDatabase db = getWritableDatabase();

        ArrayList<SessaoDaimoku> arrayDaimoku = new ArrayList<>();

        // Returns sessions of campaigns with an empty DT_TERMINO, i.e. open ones. Fields are read
        // by column position: tbCampanhaDaimoku's four columns come first, so the session's own
        // columns start at 4.
        Cursor cursor = db.rawQuery("SELECT * from tbCampanhaDaimoku, tbDaimoku where " +
                "((tbCampanhaDaimoku.DT_TERMINO = '') and " +
                "(tbCampanhaDaimoku.id = tbDaimoku.ID_CAMPANHA))",null);
        if(cursor!=null) {
            while (cursor.moveToNext()) {
                SessaoDaimoku sd = new
                        SessaoDaimoku(cursor.getInt(4),
                        cursor.getInt(5),
                        cursor.getString(6),
                        cursor.getInt(7),
                        cursor.getString(8));
                arrayDaimoku.add(sd);

            }
            cursor.close();
            // The database is closed only when a cursor was returned.
            db.close();
        }
        return arrayDaimoku;
    }

    /**
     * SUM of one column over the rows that match selecao, read through the DAOs' connection. An
     * empty table gives 0, and so does any exception.
     */
    public int soma(String tabela, String coluna, String selecao, String[] valores){
        try {
            Cursor cursor = getWritableDatabase().query(tabela, new String[]{"SUM(" + coluna + ")"}, selecao,
                    valores, null, null, null);
            int soma = cursor.moveToNext() ? cursor.getInt(0) : 0;
            cursor.close();
            return soma;
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Overwrites any existing file at the target path. mkdir creates only the last directory
     * level.
     */
    public void CopyDataBaseFromAsset() throws IOException
    {
        InputStream myInput = ctx.getAssets().open(DATABASE_NAME);
        // Path to the just created empty db
        String outFileName = getDatabasePath();

        // if the path doesn't exist first, create it

        File f = new File(ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX);

        if (!f.exists())
            f.mkdir();

        // Open the empty db as the output stream
        FileOutputStream myOutput = new FileOutputStream(outFileName);
        // transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        int length;

        // read returns -1 at end of stream, which ends the loop.
        while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
        }

        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();


    }

    private static String getDatabasePath() {
        return ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX+ DATABASE_NAME;
    }
    public SQLiteDatabase openDataBase() throws SQLException
    {
        File dbFile = ctx.getDatabasePath(DATABASE_NAME);

        // The copy runs only while the flag is empty. If the copy throws, the flag stays empty and
        // the next open tries again.
        if (copiouBanco.equals(""))
        {
            try {
                CopyDataBaseFromAsset();
                System.out.println("Copying sucess from Assets folder");
                // The flag is written only after the streams are closed, so a partial copy is
                // never marked as done.
                ed.putString("copiouBanco", "SIM");
                ed.apply();
                copiouBanco = "SIM";
            } catch (IOException e) {
                throw new RuntimeException("Error creating source database", e);
            }
        }
        // CREATE_IF_NECESSARY opens an empty database if the file is absent.
        // NO_LOCALIZED_COLLATORS skips the locale setup that SQLiteDatabase otherwise performs.
        return SQLiteDatabase.openDatabase(dbFile.getPath(), null,
                SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }
}

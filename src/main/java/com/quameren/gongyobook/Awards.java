/*
 * Reads the 25 award flags through SessaoAwards into an array where index i holds award i+1. It
 * pairs each flag with the name at the same index of the nomes_awards string array, shows the
 * joined lines in a plain list, and writes the total from getTotalAwards underneath.
 */
package com.quameren.gongyobook;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the 25 awards in their number order, each with whether it is won, and how many are won.
 */
public class Awards extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awards);

        SessaoAwards awards = new SessaoAwards(this);
        // The order must match nomes_awards, and that array may hold at most 25 names, because the
        // loop below reads ganhos at every index of nomes.
        int[] ganhos = {awards.getAw1(), awards.getAw2(), awards.getAw3(), awards.getAw4(), awards.getAw5(),
                awards.getAw6(), awards.getAw7(), awards.getAw8(), awards.getAw9(), awards.getAw10(),
                awards.getAw11(), awards.getAw12(), awards.getAw13(), awards.getAw14(), awards.getAw15(),
                awards.getAw16(), awards.getAw17(), awards.getAw18(), awards.getAw19(), awards.getAw20(),
                awards.getAw21(), awards.getAw22(), awards.getAw23(), awards.getAw24(), awards.getAw25()};

        // Any nonzero flag counts as won, as in SessaoAwards.
        String[] nomes = getResources().getStringArray(R.array.nomes_awards);
        String[] linhas = new String[nomes.length];
        for (int i = 0; i < nomes.length; i++) {
            // Each row is the name, a colon and the won or not-won string, e.g. "30 bell rings:
            // won" when the ninth flag is 1.
            linhas[i] = nomes[i] + ": " + getString(ganhos[i] != 0 ? R.string.ganhou : R.string.nao_ganhou);
        }

        ListView lista = findViewById(R.id.listAwards);
        lista.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, linhas));

        TextView total = findViewById(R.id.txtTotalAwards);
        // The total is read from SessaoAwards and passed as the format argument of total_awards,
        // e.g. "Awards won: 2 of 25", not counted from ganhos.
        total.setText(getString(R.string.total_awards, awards.getTotalAwards()));
    }
}

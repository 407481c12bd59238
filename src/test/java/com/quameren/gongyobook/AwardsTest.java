/*
 * Tests the awards screen reached from MainActivity's menu and the granting rules of SessaoAwards.
 * An award is won once, when its threshold is reached, and its flag is stored under its "aw" key.
 * Within a group, a single call grants at most one award, lowest threshold first.
 */
package com.quameren.gongyobook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AwardsTest extends AppHost {

    @Test
    public void screenShowsEachAwardWhetherWonAndTheCount() {
        instalado("ENGLISH");
        // Only flags 1 and 9 are set, so rows 0 and 8 read won and the total is 2.
        prefs.edit().putInt("aw1", 1).putInt("aw9", 1).commit();
        MainActivity main = launch(MainActivity.class);
        clickMenu(main, R.id.action_awards);
        assertEquals(Awards.class.getName(), opened(main).getComponent().getClassName());

        Awards screen = launch(Awards.class);
        ListView lista = screen.findViewById(R.id.listAwards);
        assertEquals(25, lista.getAdapter().getCount());
        assertEquals("1 hour of daimoku: won", lista.getAdapter().getItem(0));
        assertEquals("5 hours of daimoku: not won yet", lista.getAdapter().getItem(1));
        assertEquals("30 bell rings: won", lista.getAdapter().getItem(8));
        assertEquals("2000 hours of daimoku: not won yet", lista.getAdapter().getItem(24));
        assertEquals("Awards won: 2 of 25", ((TextView) screen.findViewById(R.id.txtTotalAwards)).getText().toString());
    }

    @Test
    public void anAwardIsWonOnceAtItsThresholdAndNeverAgain() {
        Context context = RuntimeEnvironment.getApplication();
        SessaoAwards awards = new SessaoAwards(context);
        // A count of 6 wins nothing and a count of 7 wins aw4, which is stored as 1.
        assertFalse(awards.ganhouAwardGongyo(context, 6));
        assertTrue(awards.ganhouAwardGongyo(context, 7));
        assertEquals(1, prefs.getInt("aw4", 0));
        assertFalse(awards.ganhouAwardGongyo(context, 7));
        // A new SessaoAwards reads the stored flag, so a higher count does not grant aw4 again.
        assertFalse("stored, so a new reading knows it", new SessaoAwards(context).ganhouAwardGongyo(context, 8));
    }

    /** One call of the group whose lowest award is given, with a count past some thresholds. */
    static boolean grant(SessaoAwards awards, Context context, String lowest) {
        // Each count passes several thresholds of its group, so the result shows how many awards a
        // single call grants.
        switch (lowest) {
            case "aw1": return awards.ganhouAwardHoras(context, 60);
            case "aw9": return awards.ganhouAwardSino(context, 200);
            default: return awards.ganhouAwardGongyoDuplo(context, 59);
        }
    }

    @Test
    public void eachGroupGrantsAtMostOneAwardACallLowestThresholdFirst() {
        Context context = RuntimeEnvironment.getApplication();
        SessaoAwards awards = new SessaoAwards(context);
        String[][] groups = {{"aw1", "aw2", "aw3"}, {"aw9", "aw10", "aw17", "aw18", "aw24"}, {"aw7", "aw8"}};
        for (String[] group : groups) {
            for (int call = 0; call < group.length; call++) {
                assertTrue(grant(awards, context, group[0]));
                for (int j = 0; j < group.length; j++) {
                    // After call n, exactly the first n+1 keys of the group are 1, e.g. after call
                    // 0 only aw9 of its group.
                    assertEquals(group[j] + " after call " + call, j <= call ? 1 : 0, prefs.getInt(group[j], 0));
                }
            }
            // With every award of the group stored, the same count grants nothing more.
            assertFalse(grant(awards, context, group[0]));
        }
        // The three groups hold 3, 5 and 2 awards, so 10 in all are won.
        assertEquals(10, new SessaoAwards(context).getTotalAwards());
    }
}

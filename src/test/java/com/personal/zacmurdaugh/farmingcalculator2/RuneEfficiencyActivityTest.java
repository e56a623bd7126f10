/*
 * Tests the rune efficiency screen. describe() sets star position 5, the starting and final rarity
 * and the plus. It then idles the main looper, fills four sub-stat rows and clicks Calculate.
 * result() returns the efficiency text only while it is visible. Cases cover power-ups taken from
 * the plus or from the rarity gained, the rows and plus spinner shown for each rarity, one toast
 * for each kind of wrong input, and the details dialog. Stat and RuneEfficiencyCalculation are
 * also tested on their own.
 */
package com.personal.zacmurdaugh.farmingcalculator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.personal.zacmurdaugh.farmingcalculator2.stats.Stat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RuneEfficiencyActivityTest {
    /**
     * Spinner positions: rarities run from Common at 0 to Legend at 4, followed by the sub-stat
     * positions used below.
     */
    private static final int COMMON = 0, MAGIC = 1, RARE = 2, HERO = 3, LEGEND = 4;
    private static final int HP_PERC = 0, ATK_PERC = 1, CRIT_RATE = 8, SPD = 10;
    private RuneEfficiencyActivity rune;

    @Before
    public void open() {
        rune = Robolectric.buildActivity(RuneEfficiencyActivity.class).setup().get();
    }

    /**
     * plus is a spinner position: in the cases below, 3 is +9, 4 is +12 and 5 is +15.
     */
    private void describe(int start, int end, int plus, int[] stats, String... values) {
        rune.starSpinner.setSelection(5);
        rune.startRaritySpinner.setSelection(start);
        rune.finalRaritySpinner.setSelection(end);
        rune.plusSpinner.setSelection(plus);
        // Runs the main-looper work queued by the selections before the rows are filled.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 4; i++) {
            rune.spinners[i].setSelection(stats[i]);
            rune.editTexts[i].setText(values[i]);
        }
        rune.findViewById(R.id.calculateButton).performClick();
    }

    private String result() {
        // Null means no result is shown, which the error cases expect.
        return rune.efficiencyView.getVisibility() == View.VISIBLE ? rune.efficiencyView.getText().toString() : null;
    }

    @Test
    public void showsTheAverageSubStatEfficiency() {
        // Speed 20, HP% 8, ATK% 5 and crit rate 10 at +12 share four power-ups between them.
        describe(LEGEND, LEGEND, 4, new int[]{SPD, HP_PERC, ATK_PERC, CRIT_RATE}, "20", "8", "5", "10");
        assertEquals("Efficiency: 50.00%", result());
    }

    @Test
    public void powerUpsComeFromThePlusOrTheStartingRarity() {
        // +15 counts as four power-ups, like +12
        describe(LEGEND, LEGEND, 5, new int[]{SPD, HP_PERC, ATK_PERC, CRIT_RATE}, "20", "8", "5", "10");
        assertEquals("Efficiency: 50.00%", result());
        // a Hero rune that became Legend took three power-ups
        describe(HERO, LEGEND, 0, new int[]{SPD, HP_PERC, ATK_PERC, CRIT_RATE}, "20", "8", "5", "5");
        assertEquals("Efficiency: 50.00%", result());
        // all four power-ups may go to one sub-stat: 25 speed is five rolls of 4 to 6
        describe(LEGEND, LEGEND, 4, new int[]{SPD, HP_PERC, ATK_PERC, CRIT_RATE}, "25", "8", "5", "5");
        // With speed taking all four power-ups, the other three rows must each hold a single roll.
        assertEquals("Efficiency: 50.00%", result());
    }

    @Test
    public void finalRarityShowsThatManyRowsAndHidesThePlusWhenRarityGrew() {
        int[] rows = {COMMON, MAGIC, LEGEND};
        for (int shown : rows) {
            rune.finalRaritySpinner.setSelection(shown);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 4; i++) {
                // Final rarity position n shows the first n rows: none for Common, one for Magic,
                // four for Legend.
                int expected = i < shown ? View.VISIBLE : View.GONE;
                assertEquals(expected, rune.spinners[i].getVisibility());
                assertEquals(expected, rune.editTexts[i].getVisibility());
            }
            // While only the final rarity changes, the plus spinner stays visible.
            assertEquals(View.VISIBLE, rune.plusSpinner.getVisibility());
        }
        rune.startRaritySpinner.setSelection(RARE);
        rune.finalRaritySpinner.setSelection(HERO);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the rarity grew from Rare to Hero, the plus is hidden, since the power-ups then
        // come from the rarity gained.
        assertEquals(View.GONE, rune.plusSpinner.getVisibility());
    }

    @Test
    public void eachWrongInputHasItsOwnMessageAndNoResult() {
        int[] distinct = {SPD, HP_PERC, ATK_PERC, CRIT_RATE};
        // Each call replaces the latest toast, so each assert reads the message of the describe
        // just before it.
        describe(LEGEND, LEGEND, 4, distinct, "20", "8", "5", "");
        assertEquals("Missing fields.", ShadowToast.getTextOfLatestToast());
        describe(LEGEND, LEGEND, 4, new int[]{SPD, SPD, ATK_PERC, CRIT_RATE}, "20", "8", "5", "10");
        assertEquals("Duplicate sub stats", ShadowToast.getTextOfLatestToast());
        // Rare shows two rows, so the two empty values sit in hidden rows; the rarity order is
        // what gets refused.
        describe(LEGEND, RARE, 4, distinct, "20", "8", "", "");
        assertEquals("Final rarity can't be less than starting rarity", ShadowToast.getTextOfLatestToast());
        // None of the refused inputs so far has shown a result.
        assertNull(result());

        describe(LEGEND, LEGEND, 4, distinct, "20", "8", "5", "10");
        assertEquals("Efficiency: 50.00%", result());
        // at +9 the same values hold one power-up too many
        describe(LEGEND, LEGEND, 3, distinct, "20", "8", "5", "10");
        // The refusal also hides the 50% shown by the call before.
        assertEquals("Something is incorrect above.", ShadowToast.getTextOfLatestToast());
        assertNull(result());
    }

    @Test
    public void questionItemOpensTheDetails() {
        rune.onOptionsItemSelected(new RoboMenuItem(R.id.question));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the dialog appear, so it is the latest one.
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title is read through the support library's alert title id.
        assertEquals("Details", ((TextView) details.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(rune.getString(R.string.details_for_rune_efficiency),
                ((TextView) details.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Close", details.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void statsFindTheirPowerUpsAndEfficiency() {
        Stat speed = new Stat("SPD", 20, 6);
        // 20 speed is four rolls: the first, plus 3 power-ups.
        assertEquals(3, speed.getPowerUps());
        assertEquals(50f, speed.getStatEfficiency(), 1e-4f);
        // no number of power-ups reaches 31 speed on a 6 star rune
        assertEquals(-1, new Stat("SPD", 31, 6).getPowerUps());
        // the first range that holds the value counts, though the next holds it too
        Stat flatHp = new Stat("HP+", 750, 6);
        assertEquals(1, flatHp.getPowerUps());
        assertEquals(100f, flatHp.getStatEfficiency(), 1e-4f);
        // a name that no table has reads as HP%
        Stat unknown = new Stat("Unknown", 8, 6);
        // As with speed and flat HP, power-ups are worked out before efficiency is read.
        unknown.getPowerUps();
        assertEquals(100f, unknown.getStatEfficiency(), 1e-4f);
    }

    @Test
    public void calculationAveragesOnlyWhenThePowerUpsAddUp() {
        String[] names = {"SPD", "Crit Dmg"};
        int[] values = {20, 7};
        // Arguments are power-ups, values, star grade and names. 3 matches the power-ups that
        // speed 20 takes above, so an average comes back; with 2 they don't add up, and -1 is
        // returned.
        assertEquals(75f, new RuneEfficiencyCalculation(3, values, 6, names).calculateEfficiency(), 1e-4f);
        assertEquals(-1f, new RuneEfficiencyCalculation(2, values, 6, names).calculateEfficiency(), 1e-4f);
    }
}

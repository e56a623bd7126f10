/*
 * Tests the runs calculator. type() fills the five fields and waits for the background validation
 * flag. calculate() clicks Calculate and returns the started intent, or null. The results screen's
 * list rows are then read back. Other tests compare the intent's runs with getRunsNeeded on each
 * ExpArrays grade, check the refusal and clamping toasts and the pause and resume of the
 * validation thread, and check DisplayAdapter's figures for DataHolder rows.
 */
package com.personal.zacmurdaugh.farmingcalculator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Arguments follow the field order used below: fodder, max energy, plant level, then minutes
     * and seconds per run.
     */
    private static void type(MainActivity main, String fodder, String maxEnergy, String plantLevel,
                             String minutes, String seconds) throws InterruptedException {
        String[] texts = {fodder, maxEnergy, plantLevel, minutes, seconds};
        int[] ids = {R.id.fodder, R.id.maxEnergy, R.id.plantLevelView, R.id.minutesView, R.id.secondsView};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) main.findViewById(ids[i])).setText(texts[i]);
        }
        // isInputFilled is set by the validation thread that onCreate starts
        for (int i = 0; i < 500 && main.isInputFilled != !Arrays.asList(texts).contains(""); i++) {
            // Polls every 10 ms up to 500 times, about 5 s, until the flag agrees with whether
            // none of the five texts is empty; a test that needs the flag to change depends on
            // this wait.
            Thread.sleep(10);
        }
    }

    private static Intent calculate(MainActivity main) {
        main.findViewById(R.id.calcButton).performClick();
        // Null when the click started nothing, which is how refused input shows up.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void runsToMaxLevelListsEveryGrade() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 2 min 30 s per run is 150 s, the figure behind the regeneration check below.
        type(main, "3", "50", "10", "2", "30");
        main.scenarioSpinner.setSelection(1);
        Intent results = calculate(main);

        DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class, results).setup().get();
        ListView list = display.findViewById(R.id.infoList);
        ListAdapter rows = list.getAdapter();
        // One row per grade, 1 to 6 stars.
        assertEquals(6, rows.getCount());
        int previousRuns = 0;
        for (int i = 0; i < 6; i++) {
            View row = rows.getView(i, null, list);
            assertEquals((i + 1) + " Star at Faimon Volcano 1 - Hell", text(row, R.id.starRunsView));
            // Strips the label so the number can be parsed.
            int runs = Integer.parseInt(text(row, R.id.runsView).replace("Runs to Max Level: ", ""));
            // Higher grades have more level-ups and larger XP tables, so runs must grow strictly
            // from row to row.
            assertTrue(runs > previousRuns);
            previousRuns = runs;
            assertEquals("Energy Used: " + runs * 5, text(row, R.id.energyUsedView));
            // Total run time, runs × 150 s, divided by 210 s per energy; integer division drops
            // the fraction.
            assertEquals("Energy Regenerated: " + runs * 150 / 210, text(row, R.id.energyRegeneratedView));
        }
    }

    @Test
    public void emptyInputIsRefusedAndOutOfRangeInputIsClamped() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(main, "3", "50", "", "2", "30");
        // With plant level empty, no activity starts and a toast reports the empty input.
        assertNull(calculate(main));
        assertEquals("Some necessary input is empty.", ShadowToast.getTextOfLatestToast());

        type(main, "7", "50", "10", "2", "30");
        Intent results = calculate(main);
        // Fodder above 4 is lowered to 4, and the six star runs in the intent are expected to
        // match getRunsNeeded called with 4.
        assertEquals("Fodder set to 4", ShadowToast.getTextOfLatestToast());
        ExpArrays tables = new ExpArrays();
        // Looks the scenario up by the spinner's selected text, so the expected runs use the same
        // scenario as the click.
        Scenario scenario = main.getScenario(main.scenarioSpinner.getSelectedItem().toString());
        // Index 5 of the runs array is the six star grade; index 0 is one star.
        assertEquals(main.getRunsNeeded(tables.getSixStarExpArray(), scenario, 4, false),
                results.getIntArrayExtra("runs")[5]);

        type(main, "0", "0", "12", "2", "30");
        results = calculate(main);
        // Fodder 0 is raised to 1 and plant level 12 is lowered to 10, both reported in one toast.
        assertEquals("Fodder set to 1 and Plant level set to 10", ShadowToast.getTextOfLatestToast());
        assertEquals(main.getRunsNeeded(tables.getOneStarExpArray(), scenario, 1, false),
                results.getIntArrayExtra("runs")[0]);
        // Plant level 10 is expected to give 0.3 as the regeneration figure.
        assertEquals(0.3, results.getDoubleExtra("energyRegenPercent", 0), 1e-9);
        // Max energy 0 comes back as 40, though the toast names only fodder and plant level.
        assertEquals(40, results.getIntExtra("max energy", 0));
    }

    @Test
    public void validationStopsWhenTheScreenPausesAndStartsAgainOnResume() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Thread first = controller.get().inputValidation;
        controller.pause();
        first.join(5000);
        assertFalse(first.isAlive());
        controller.resume();
        // After resume, a new thread must set the input flag again, or the click would be refused
        // and calculate would return null.
        type(controller.get(), "3", "50", "10", "2", "30");
        assertNotNull(calculate(controller.get()));
    }

    @Test
    public void runsNeededFollowTheGradesTable() {
        // Built without setup, so onCreate does not run and no validation thread starts; only
        // getRunsNeeded is used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        ExpArrays tables = new ExpArrays();
        int[][] grades = {tables.getOneStarExpArray(), tables.getTwoStarExpArray(), tables.getThreeStarExpArray(),
                tables.getFourStarExpArray(), tables.getFiveStarExpArray(), tables.getSixStarExpArray()};
        for (int[] grade : grades) {
            // Sums the whole table, the XP from level 1 to max for that grade.
            int total = 0;
            for (int exp : grade) {
                total += exp;
            }
            // one run of exactly the XP to max level is enough; one point less takes a second run
            assertEquals(1, main.getRunsNeeded(grade, scenario(total * 3), 3, false));
            // A reward 3 lower gives each of the 3 fodder total - 1, one point short of max.
            assertEquals(2, main.getRunsNeeded(grade, scenario(total * 3 - 3), 3, false));
            // double XP doubles each fodder's share
            int half = (total + 1) / 2;
            // Without double XP, half the total falls short whenever the total is above 1, so a
            // second run is needed.
            assertEquals(2, main.getRunsNeeded(grade, scenario(half), 1, false));
            assertEquals(1, main.getRunsNeeded(grade, scenario(half), 1, true));
        }
    }

    private static Scenario scenario(int expReward) {
        return new Scenario(5, "Hell", "Faimon Volcano", 1, expReward, .873, .052, 1632.64);
    }

    @Test
    public void resultRowsShowDataHoldersFigures() {
        // Read from the expected texts: 100 runs of 150 s each, refills of 50 energy, 0.3, the
        // scenario, and the row label.
        DataHolder hundredRuns = new DataHolder(100, 150, 50, 0.3, scenario(7800), "4 Star");
        ArrayList<DataHolder> data = new ArrayList<>(Arrays.asList(hundredRuns,
                new DataHolder(1, 61, 50, 0.3, scenario(7800), "1 Star"),
                new DataHolder(1, 59, 50, 0.3, scenario(7800), "1 Star")));
        DisplayAdapter adapter = new DisplayAdapter(RuntimeEnvironment.getApplication(), data);
        View row = adapter.getView(0, null, null);
        // 87 energy from drops and 15000 s / 210 s = 71 regenerated; (500 - 158) / 50 = 6.84, so 7 refills
        assertEquals("Energy Obtained: 158", text(row, R.id.energyDropView));
        assertEquals("Energy Regenerated: 71", text(row, R.id.energyRegeneratedView));
        // Seven refills at 30 crystals each, the per-refill cost that the one-run case below
        // shows.
        assertEquals("Crystals Used: 210", text(row, R.id.crystalsUsedView));
        // 5 energy short still takes a refill; 100 energy over takes none
        assertEquals(30, data.get(1).getCrystalsUsed());
        assertEquals(0, new DataHolder(1, 21000, 5, 0.3, scenario(7800), "1 Star").getCrystalsUsed());
        assertEquals("Crystals Obtained: 5", text(row, R.id.crystalDropView));
        // 500 over 100 runs is 5 energy a run, as in the list test above.
        assertEquals("Energy Used: 500", text(row, R.id.energyUsedView));
        // Each part has two digits: 100 × 150 s = 15000 s is 4 h 10 min, 61 s is 1 min 1 s, and 59
        // s stays under a minute.
        String[] times = {"Time: 04hh:10mm:00ss", "Time: 00hh:01mm:01ss", "Time: 00hh:00mm:59ss"};
        for (int i = 0; i < times.length; i++) {
            assertEquals(times[i], text(adapter.getView(i, null, null), R.id.timeView));
        }
    }
}

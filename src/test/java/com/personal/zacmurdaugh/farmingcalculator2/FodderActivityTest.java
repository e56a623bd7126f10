/*
 * Drives the fodder calculator end to end under Robolectric: fields are typed, spinner position 1
 * is chosen and Calculate is clicked, then the started intent builds the results screen, whose
 * texts are checked. Other tests call FodderMath directly for capping, zero needs and run
 * batching, and one checks that the screen's validation thread ends on pause and is replaced on
 * resume. The expected counts chain from grade to grade. Max needed is the grade's target less max
 * owned. Fodder needed is the target times four, three or two, less fodder owned. The next grade's
 * target is those two needed figures added.
 */
package com.personal.zacmurdaugh.farmingcalculator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FodderActivityTest {
    /**
     * Same order as the arguments of calculate: max-level 4, 3 and 2 star owned, then 4, 3 and 2
     * star fodder owned.
     */
    private static final int[] FIELDS = {R.id.fourStarRBedit, R.id.threeStarRBedit, R.id.twoStarRBedit,
            R.id.fourStarFodderEdit, R.id.threeStarFodderEdit, R.id.twoStarFodderEdit};

    private static Activity calculate(String... owned) throws InterruptedException {
        FodderActivity fodder = Robolectric.buildActivity(FodderActivity.class).setup().get();
        // a user types a moment after the screen opens, while its validation thread runs
        Thread.sleep(1000);
        // Fewer values than fields leave the remaining fields empty, which the empty-fields test
        // relies on.
        for (int i = 0; i < owned.length; i++) {
            ((EditText) fodder.findViewById(FIELDS[i])).setText(owned[i]);
        }
        fodder.scenarioSpinner.setSelection(1);
        fodder.findViewById(R.id.calcButton).performClick();
        // The click is expected to start the results activity; its intent carries the figures into
        // the display built next.
        Intent results = shadowOf(fodder).getNextStartedActivity();
        return Robolectric.buildActivity(FodderDisplayActivity.class, results).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsWhatIsOwnedNeededAndTheRuns() throws InterruptedException {
        // Trace: the 4 star target is 5, so needed is 5 - 1 = 4 and fodder is 5 × 4 - 4 = 16. The
        // 3 star target is 4 + 16 = 20, needed 20 - 2 = 18, fodder 20 × 3 - 10 = 50. The 2 star
        // target is 18 + 50 = 68, fodder 68 × 2 - 20 = 116.
        Activity display = calculate("1", "2", "0", "4", "10", "20");
        assertEquals("Max level 4★ owned: 1", text(display, R.id.fourStarMaxOwnedView));
        assertEquals("Max level 3★ owned: 2", text(display, R.id.threeStarMaxOwnedView));
        assertEquals("2★ fodder owned: 20", text(display, R.id.twoStarFodderOwnedView));
        assertEquals("Max level 4★ needed: 4", text(display, R.id.neededMaxFourStarView));
        assertEquals("4★ fodder needed: 16", text(display, R.id.neededFourStarFodderView));
        assertEquals("Max level 3★ needed: 18", text(display, R.id.neededMaxThreeStarView));
        assertEquals("3★ fodder needed: 50", text(display, R.id.neededThreeStarFodderView));
        assertEquals("Max level 2★ needed: 68", text(display, R.id.neededMaxTwoStarView));
        assertEquals("2★ fodder needed: 116", text(display, R.id.neededTwoStarFodderView));

        // Run counts are checked against a hand-built FodderMath with the same inputs, so spinner
        // position 1 must yield the same runs as this scenario.
        FodderMath math = new FodderMath(1, 2, 0, 4, 10, 20, scenario(7800), false);
        math.theHardMath();
        assertEquals(String.valueOf(math.getFourStarRuns()), text(display, R.id.runsNeededToMaxFourStars));
        assertEquals(String.valueOf(math.getThreeStarRuns()), text(display, R.id.runsNeededToMaxThreeStars));
        assertEquals(String.valueOf(math.getTwoStarRuns()), text(display, R.id.runsNeededToMaxTwoStars));
    }

    @Test
    public void emptyFieldsCountAsNothingOwned() throws InterruptedException {
        // With nothing owned: 5 max 4 stars need 20 fodder, then 25 max 3 stars need 75 fodder,
        // then 100 max 2 stars need 200 fodder.
        Activity display = calculate();
        assertEquals("Max level 4★ owned: 0", text(display, R.id.fourStarMaxOwnedView));
        assertEquals("4★ fodder needed: 20", text(display, R.id.neededFourStarFodderView));
        assertEquals("Max level 3★ needed: 25", text(display, R.id.neededMaxThreeStarView));
        assertEquals("3★ fodder needed: 75", text(display, R.id.neededThreeStarFodderView));
        assertEquals("Max level 2★ needed: 100", text(display, R.id.neededMaxTwoStarView));
        assertEquals("2★ fodder needed: 200", text(display, R.id.neededTwoStarFodderView));
    }

    @Test
    public void validationStopsWhenTheScreenPausesAndStartsAgainOnResume() throws InterruptedException {
        ActivityController<FodderActivity> controller = Robolectric.buildActivity(FodderActivity.class).setup();
        // Keeps the first thread, because after resume the same field is expected to hold a new,
        // live one.
        Thread first = controller.get().inputValidation;
        controller.pause();
        // Waits at most 5 s for the thread to end after pause.
        first.join(5000);
        assertFalse(first.isAlive());
        controller.resume();
        assertTrue(controller.get().inputValidation.isAlive());
    }

    @Test
    public void maxLevelOwnedIsCappedAndSurplusNeedsNothing() {
        // 9 and 30 max owned exceed the targets of 5 and 25 and come back capped. 30 fodder owned
        // against 5 × 4 = 20 leaves no shortfall, reported as 0 rather than a negative count.
        FodderMath math = new FodderMath(9, 30, 200, 30, 0, 0, scenario(7800), false);
        math.theHardMath();
        assertEquals(5, math.getFourStarRB());
        assertEquals(25, math.getThreeStarRB());
        assertEquals(200, math.getTwoStarRB());
        assertEquals(0, math.getFourStarMaxNeeded());
        assertEquals(0, math.getFourStarFodderNeeded());
        // nothing is needed of 4 stars, so the 3 stars break even at zero too
        assertEquals(0, math.getThreeStarMaxNeeded());
        assertEquals(0, math.getThreeStarRuns());
    }

    @Test
    public void runsLevelBatchesOfThreeThenTheRemainder() {
        // every level-up of every grade fits in one run here, so each batch or remainder takes one run
        FodderMath math = new FodderMath(1, 2, 0, 4, 10, 20, scenario(10000000), false);
        math.theHardMath();
        // 68 max 2 stars are 22 batches of three plus 2 left over, so 22 + 1 runs. 18 max 3 stars
        // split evenly into 6. 4 max 4 stars are one batch plus a remainder of 1.
        assertEquals(1 + 22, math.getTwoStarRuns());
        assertEquals(6, math.getThreeStarRuns());
        assertEquals(1 + 1, math.getFourStarRuns());
    }

    private static Scenario scenario(int expReward) {
        // Only the XP reward varies between tests; the other arguments are the same everywhere.
        return new Scenario(5, "Hell", "Faimon Volcano", 1, expReward, .873, .052, 1632.64);
    }
}

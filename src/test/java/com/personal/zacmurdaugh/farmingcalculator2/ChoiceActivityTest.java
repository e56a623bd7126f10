/*
 * Opens the choice screen, clicks each of its three buttons in turn and checks that each click
 * starts the matching calculator, read from the class name in the component of the next started
 * intent.
 */
package com.personal.zacmurdaugh.farmingcalculator2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChoiceActivityTest {
    @Test
    public void eachButtonOpensItsCalculator() {
        Activity choice = Robolectric.buildActivity(ChoiceActivity.class).setup().get();
        int[] buttons = {R.id.runsButton, R.id.fodderButton, R.id.runeEfficiencyButton};
        // Parallel to buttons: position i holds the activity that button i is expected to start.
        Class<?>[] calculators = {MainActivity.class, FodderActivity.class, RuneEfficiencyActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            choice.findViewById(buttons[i]).performClick();
            assertEquals(calculators[i].getName(),
                    shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

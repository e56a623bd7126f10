/*
 * Works out how many monsters of each star grade must be brought to max level, and how much
 * same-grade fodder that takes, starting from the MAX_4_STAR_NEEDED target at the top grade and
 * cascading down. It then estimates the runs needed to level them. The constructor records owned
 * rainbow and fodder counts in arrays indexed by StarNumber ordinal. theHardMath must be called
 * next: it runs valueFinder to fill the needed arrays, then drains maxNeededArr grade by grade
 * through getRunsNeeded to add up run totals. Until then the needed and run getters return 0.
 */
package com.personal.zacmurdaugh.farmingcalculator2;

import android.util.Log;

public class FodderMath {
    /**
     * Ordinal order is relied on: fourStar is 0, threeStar 1 and twoStar 2, which matches the
     * index 4 - i that valueFinder computes for i = 4, 3, 2.
     */
    public enum StarNumber {fourStar, threeStar, twoStar;}
    private String TAG = "FodderMath";
    private int oneStarSummoned, twoStarSummoned, threeStarSummoned;
    /**
     * Run totals that theHardMath adds to; they start at 0.
     */
    int twoStarRuns = 0, threeStarRuns = 0, fourStarRuns = 0;
    /**
     * Working copy of how many of each grade still need maxing; theHardMath counts it down to 0
     * while tallying runs, so results must be read from maxNeededPermArr.
     */
    private int[] maxNeededArr = new int[3];
    private int[] fodderNeededArr = new int[3];
    /**
     * Same counts as maxNeededArr but never decremented, so the max-needed getters still report
     * them after theHardMath.
     */
    private int[] maxNeededPermArr = new int[3];
    private int[] rainbowArr = new int[3];
    private int[] fodderArr = new int[3];
    private ExpArrays expArrays = new  ExpArrays();
    /**
     * MAX_4_STAR_NEEDED seeds valueFinder's cascade; MAX_3_STAR_NEEDED only caps the 3* rainbow
     * count in the constructor.
     */
    private int MAX_4_STAR_NEEDED = 5, NOT_MAX_4_STAR_NEEDED = 20;
    private int MAX_3_STAR_NEEDED = 25, NOT_MAX_3_STAR_NEEDED = 75;
    private int MAX_2_STAR_NEEDED = 100, NOT_MAX_2_STAR_NEEDED = 200;
    private double THREE_STAR_SUMMON_CHANCE = 0.014, TWO_STAR_SUMMON_CHANCE = 0.244,
            ONE_STAR_SUMMON_CHANCE = 0.743;
    private Scenario scenario;
    private boolean doubleXp;

    /**
     * A 4* rainbow count of 7 is stored as 5 and a 3* count of 30 as 25, while the 2* rainbow
     * count and all fodder counts are stored unchanged; scenario and doubleXp are kept for
     * getRunsNeeded.
     */
    public FodderMath(int fourStarRB, int threeStarRB, int twoStarRB, int fourStarFodder,
                      int threeStarFodder, int twoStarFodder, Scenario scenario, boolean doubleXp){
        //Find the excess of Max Level Rainbowmon needed. We don't want to say we need max 4* if we have 10/5.
        if(fourStarRB > MAX_4_STAR_NEEDED)
            rainbowArr[StarNumber.fourStar.ordinal()] = MAX_4_STAR_NEEDED;
        else
            rainbowArr[StarNumber.fourStar.ordinal()] = fourStarRB;
        // Find this excess of 3* rainbows.
        if(threeStarRB > MAX_3_STAR_NEEDED)
            rainbowArr[StarNumber.threeStar.ordinal()] = MAX_3_STAR_NEEDED;
        else
            rainbowArr[StarNumber.threeStar.ordinal()] = threeStarRB;
        // 2* rainbows are kept as entered.
        rainbowArr[StarNumber.twoStar.ordinal()] = twoStarRB;
        // Fodder surplus needs no cap here because findNumberNeeded already turns it into a need
        // of 0.
        fodderArr[StarNumber.fourStar.ordinal()] = fourStarFodder;
        fodderArr[StarNumber.threeStar.ordinal()] = threeStarFodder;
        fodderArr[StarNumber.twoStar.ordinal()] = twoStarFodder;
        this.scenario = scenario;
        this.doubleXp = doubleXp;
    }

    /**
     * Works 2*, then 3*, then 4*, turning each grade's max-level count into runs.
     */
    public void theHardMath(){
        valueFinder();
        Log.i(TAG, "Max Four Star Needed excluding 4* Rainbowmon: " + maxNeededArr[StarNumber.fourStar.ordinal()]);
        Log.i(TAG, "Non Max Level Four Star Needed: " + fodderNeededArr[StarNumber.fourStar.ordinal()]);
        Log.i(TAG, "Max Three Star Needed excluding 3* Rainbowmon: " + maxNeededArr[StarNumber.threeStar.ordinal()]);
        Log.i(TAG, "Non Max Level Three Star Needed: " + fodderNeededArr[StarNumber.threeStar.ordinal()]);
        Log.i(TAG, "Max Two Star Needed excluding 2* Rainbowmon: " + maxNeededArr[StarNumber.twoStar.ordinal()]);
        Log.i(TAG, "Non Max Level Two Star Needed: " + fodderNeededArr[StarNumber.twoStar.ordinal()]);
        Log.i(TAG, "Need to max level " + maxNeededArr[StarNumber.fourStar.ordinal()] + " 4*.");
        Log.i(TAG, "Need to max level " + maxNeededArr[StarNumber.threeStar.ordinal()] + " 3*.");
        Log.i(TAG, "Need to max level " + maxNeededArr[StarNumber.twoStar.ordinal()] + " 2*.");
        // Grind 2*s first.
        while (maxNeededArr[StarNumber.twoStar.ordinal()] > 0){
            // Each grade loop finishes in at most two passes: a count not divisible by 3 first
            // levels the remainder as one group, leaving a multiple of 3 that is then done in
            // batches. For 7, remainder 1 is levelled with the whole reward going to one monster,
            // then 6 remain, giving 2 batches at the three-way result.
            if (maxNeededArr[StarNumber.twoStar.ordinal()] % 3 == 0){
                int runs;
                // Level in batches of three.
                runs = (maxNeededArr[StarNumber.twoStar.ordinal()])/3;
                // One batch's runs are computed once and multiplied, since every batch of three
                // levels identically.
                twoStarRuns += getRunsNeeded(expArrays.getTwoStarExpArray(), scenario,3, doubleXp) * runs;
                maxNeededArr[StarNumber.twoStar.ordinal()] -=runs*3;
            }
            else{
                // Level the remainder that doesn't fill a batch of three.
                int runs = maxNeededArr[StarNumber.twoStar.ordinal()]%3;
                // runs holds the remainder, 1 or 2, passed as the number of monsters sharing each
                // run's reward, not as a run count.
                twoStarRuns += getRunsNeeded(expArrays.getTwoStarExpArray(), scenario, runs, doubleXp);
                maxNeededArr[StarNumber.twoStar.ordinal()] = maxNeededArr[StarNumber.twoStar.ordinal()] - runs;
            }
        }
        // Begin Three Star grinding.
        while (maxNeededArr[StarNumber.threeStar.ordinal()] > 0){
            // Same batching as the 2* loop, using the 3* exp table.
            if (maxNeededArr[StarNumber.threeStar.ordinal()] % 3 == 0){
                int runs;
                // Level in batches of three.
                runs = (maxNeededArr[StarNumber.threeStar.ordinal()])/3;
                threeStarRuns += getRunsNeeded(expArrays.getThreeStarExpArray(), scenario,3, doubleXp) * runs;
                maxNeededArr[StarNumber.threeStar.ordinal()] -=runs*3;
            }
            else{
                // Level the remainder that doesn't fill a batch of three.
                int runs = maxNeededArr[StarNumber.threeStar.ordinal()]%3;
                threeStarRuns += getRunsNeeded(expArrays.getThreeStarExpArray(), scenario, runs, doubleXp);
                maxNeededArr[StarNumber.threeStar.ordinal()] = maxNeededArr[StarNumber.threeStar.ordinal()] - runs;
            }
        }
        // Begin Four Star grinding
        while (maxNeededArr[StarNumber.fourStar.ordinal()] > 0){
            if (maxNeededArr[StarNumber.fourStar.ordinal()] % 3 == 0){
                int runs;
                // Level in batches of three.
                runs = (maxNeededArr[StarNumber.fourStar.ordinal()])/3;
                fourStarRuns += getRunsNeeded(expArrays.getFourStarExpArray(), scenario,3, doubleXp) * runs;
                maxNeededArr[StarNumber.fourStar.ordinal()] -=runs*3;
            }
            else{
                // Level the remainder that doesn't fill a batch of three.
                int runs = maxNeededArr[StarNumber.fourStar.ordinal()]%3;
                fourStarRuns += getRunsNeeded(expArrays.getFourStarExpArray(), scenario, runs, doubleXp);
                maxNeededArr[StarNumber.fourStar.ordinal()] = maxNeededArr[StarNumber.fourStar.ordinal()] - runs;
            }
        }
        Log.i(TAG, "Two star runs: " + twoStarRuns);
        Log.i(TAG, "Three star runs: " + threeStarRuns);
        Log.i(TAG, "Four star runs: " + fourStarRuns);
    }

    /**
     * Reads the permanent copy, since theHardMath drains maxNeededArr to 0.
     */
    public int getFourStarMaxNeeded(){
        return maxNeededPermArr[StarNumber.fourStar.ordinal()];
    }
    public int getThreeStarMaxNeeded(){
        return maxNeededPermArr[StarNumber.threeStar.ordinal()];
    }
    /**
     * Fodder counts are never drained, so these read fodderNeededArr directly.
     */
    public int getThreeStarFodderNeeded(){
        return fodderNeededArr[StarNumber.threeStar.ordinal()];
    }
    public int getTwoStarMaxNeeded(){
        return maxNeededPermArr[StarNumber.twoStar.ordinal()];
    }
    public int getTwoStarFodderNeeded(){
        return fodderNeededArr[StarNumber.twoStar.ordinal()];
    }
    public int getFourStarFodderOwned(){
        return fodderArr[StarNumber.fourStar.ordinal()];
    }
    public int getFourStarFodderNeeded(){
        return fodderNeededArr[StarNumber.fourStar.ordinal()];
    }

    /**
     * Simulates levelling from level 1 to the table's max level, splitting the scenario's exp
     * reward evenly among numFodder monsters each run, and counts the runs. numFodder must be
     * positive or the division throws; callers here pass 1, 2 or 3. expArray[k] is the exp to go
     * from level k + 1 to k + 2, so the table needs at least maxLevel - 1 entries.
     */
    private int getRunsNeeded(int[] expArray, Scenario scenario, int numFodder, boolean doubleXp){
        int levelsNeeded = 1, maxLevel;
        int runsNeeded = 0, expNeeded, expRemaining;
        // The table's first entry selects the max level through this chain; any first value not
        // listed gives 40.
        if(expArray[0] == 460)
            maxLevel = 15;
        else if(expArray[0] == 552)
            maxLevel = 20;
        else if(expArray[0] == 662)
            maxLevel = 25;
        else if(expArray[0] == 796)
            maxLevel = 30;
        else if(expArray[0] == 952)
            maxLevel = 35;
        else
            maxLevel = 40;
        expNeeded = expArray[0]; // exp needed to get to level 2
        // levelsNeeded holds the current level, so the loop ends once it reaches maxLevel.
        while(levelsNeeded < maxLevel) {
            // Calculate number of exp per fodder.
            if (doubleXp) {
                // Integer division comes before doubling, so a reward of 7850 split three ways
                // gives 2616, then 5232, and the remainder is lost each run.
                expRemaining = (scenario.getExpReward() / numFodder) * 2;
            } else
                expRemaining = scenario.getExpReward() / numFodder;
            // Spends this run's exp on successive levels; a shortfall carries into the next run as
            // the new expNeeded. For example, 2616 exp against a 3000 cost leaves -384, so the
            // next run first needs 384.
            while (expRemaining > 0) {
                expRemaining -= expNeeded;
                if (expRemaining < 0) {
                    // if we don't have enough exp to level up then calc how much exp we need to be leveled up.
                    expNeeded = -expRemaining;
                } else {
                    // if we have exp left over after leveling then set the expNeeded
                    if(++levelsNeeded < maxLevel)
                        expNeeded = expArray[levelsNeeded-1];
                }
            }
            // Counted once per outer pass, whether that pass levelled several times or only
            // reduced the carried shortfall.
            runsNeeded++;
        }
        return runsNeeded;
    }

    public int getTwoStarRuns(){ return twoStarRuns;}
    public int getThreeStarRuns(){ return threeStarRuns;}
    public int getFourStarRuns(){ return fourStarRuns;}
    /**
     * Rainbow getters return the capped values set in the constructor.
     */
    public int getFourStarRB(){return rainbowArr[StarNumber.fourStar.ordinal()];}
    public int getThreeStarRB(){return rainbowArr[StarNumber.threeStar.ordinal()];}
    public int getTwoStarRB(){return rainbowArr[StarNumber.twoStar.ordinal()];}
    public int getThreeStarFodderOwned(){return fodderArr[StarNumber.threeStar.ordinal()];}
    public int getTwoStarFodderOwned(){return fodderArr[StarNumber.twoStar.ordinal()];}

    /**
     * Each grade needs enough max-level monsters to reach breakEven, plus breakEven times its star
     * number in fodder, and the sum of both becomes the next lower grade's breakEven. With 2 owned
     * 4* rainbows and 10 4* fodder, max needed is 5 - 2 = 3 and fodder is 5 * 4 - 10 = 10, so the
     * 3* grade must supply 13.
     */
    private void valueFinder() {
        int breakEven = MAX_4_STAR_NEEDED;
        // i is the star number 4, 3, 2; it indexes the arrays through 4 - i and multiplies the
        // fodder target.
        for (int i = 4; i > 1; i--) {
            int starIndex = 4 - i;
            int numMaxNeeded = findNumberNeeded(rainbowArr[starIndex], breakEven);

            int numFodderNeeded = findNumberNeeded(fodderArr[starIndex], breakEven * i);
            Log.i(TAG, "numFodderNeeded: " + numFodderNeeded);
            // Keep the used array as additional sections are calculated.
            maxNeededArr[starIndex] = numMaxNeeded;
            // Keep a permanent array as this can be used to choose which version of the display layout to use.
            maxNeededPermArr[starIndex] = numMaxNeeded;
            fodderNeededArr[starIndex] = numFodderNeeded;
            // This sets the variable to figure out how many are needed by the next lower star level for break even
            breakEven = numMaxNeeded + numFodderNeeded;
        }
    }

    /**
     * Returns the shortfall, floored at 0: owning 2 against 5 gives 3, owning 7 gives 0.
     */
    private int findNumberNeeded(int numberOwned, int numBreakEven) {
        int numToBreakEven = numBreakEven - numberOwned;
        if (numToBreakEven > 0)
            return numToBreakEven;
        else
            return 0;
    }


}

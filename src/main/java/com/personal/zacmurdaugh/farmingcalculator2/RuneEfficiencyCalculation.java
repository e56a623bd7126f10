/*
 * Works out a rune's average sub-stat efficiency from matching arrays of stat names and values, a
 * star count and an expected power-up count. Each name and value pair becomes a Stat. The
 * power-ups those Stats report are summed, and the sum must equal the expected count, or -1 is
 * returned. Otherwise the mean of the Stats' efficiencies is returned.
 */
package com.personal.zacmurdaugh.farmingcalculator2;

import android.util.Log;

import com.personal.zacmurdaugh.farmingcalculator2.stats.Stat;

import java.util.Arrays;

public class RuneEfficiencyCalculation {
    private int powerUp, stars;
    private int[] statNums, powerUps;
    private Stat[] stats;
    private float[] efficiencyNums;
    private String[] statStrings;
    /**
     * A field that calculateEfficiency adds to and never resets, so each instance should be used
     * for a single calculation.
     */
    private int calculatedPowerUps = 0;
    private float totalSubEfficiency = 0.0f;

    /**
     * statNums and statStrings must line up by index. powerUps only takes statNums' length, which
     * later bounds the Stat-building loop.
     */
    RuneEfficiencyCalculation(int powerUp, int[] statNums, int stars, String[] statStrings) {
        this.powerUp = powerUp;
        this.statNums = statNums;
        this.stars = stars;
        this.statStrings = statStrings;
        this.powerUps = new int[statNums.length];
    }

    public float calculateEfficiency() {
        //BUILDS A STAT FOR EACH SUB, CHECKS THAT THEIR POWER UPS ADD UP TO THE EXPECTED AMOUNT,
        //THEN RETURNS THE AVERAGE SUB-STAT EFFICIENCY (-1 IF THE POWER UPS DON'T MATCH)
        Log.i("EfficiencyTag","Stats: " + Arrays.toString(statStrings)+"\nPower-Ups: "+powerUp+"\nStars: "+stars+"\nStats enum array: " + Arrays.toString(stats));
        this.stats = new Stat[statStrings.length];
        // The bound comes from statNums.length through powerUps, so statStrings must be at least
        // that long.
        for (int i = 0; i < powerUps.length; i++) {
            stats[i] = new Stat(statStrings[i],statNums[i],stars);
        }
        for (Stat s:stats) {
            Log.i("Stat_Tag", "Stat: "+s.getStatString()+"\nStat Value: "+s.getStatNum() + "\nStat Power ups: "+s.getPowerUps());
        }
        for (Stat s:stats) {
            calculatedPowerUps+= s.getCalculatedPowerUp();
        }
        // Example: expected powerUp 2 with Stats reporting 1, 1 and 0 matches; reporting 1, 1 and
        // 1 returns -1.
        if (powerUp == calculatedPowerUps) {
            efficiencyNums = new float[stats.length];
            for (int i = 0; i < efficiencyNums.length;i++) {
                efficiencyNums[i] = stats[i].getStatEfficiency();
            }
            if (efficiencyNums != null) {
                int i = 0;
                float efficiency = 0f;
                for (float f:efficiencyNums) {
                    efficiency += f;
                    i++;
                }
                // Plain mean over the sub-stats; for example, 80 and 60 give 70.
                efficiency = efficiency/i;
                Log.i("Stat_Tag","Total Sub Efficiency: "+efficiency);
                return efficiency;
            } else {
                return -1;
            }
        } else {
            System.out.println("Something went wrong.");
            return -1;
        }
    }

    public enum Stats {
        ATK_FLAT,DEF_FLAT,HP_FLAT,ATK_PERC,DEF_PERC,HP_PERC,SPD,ACC,RES,CRIT_RATE, CRIT_DMG
    }
}

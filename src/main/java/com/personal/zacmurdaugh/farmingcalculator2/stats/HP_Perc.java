/*
 * Percent HP bounds per star, which Stat also falls back to for any unrecognized stat string.
 */
package com.personal.zacmurdaugh.farmingcalculator2.stats;

public class HP_Perc {
    public static int[] MIN =  {   1,   1,   2,   3,   4,   5};
    public static int[] MAX =  {   2,   3,   5,   6,   7,   8};

    public static int[] getMIN() {
        return MIN;
    }

    public static int[] getMAX() {
        return MAX;
    }
}

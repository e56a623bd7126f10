/*
 * Resistance bounds per star; Stat's efficiency places a value between scaled MIN and MAX as a
 * percentage.
 */
package com.personal.zacmurdaugh.farmingcalculator2.stats;

public class Resistance {
    public static int[] MIN =      {  1,  1,  2,  2,  3,  4};
    public static int[] MAX =      {  2,  3,  4,  5,  7,  8};

    public static int[] getMIN() {
        return MIN;
    }

    public static int[] getMAX() {
        return MAX;
    }
}

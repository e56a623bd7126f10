/*
 * Flat attack bounds for one to six stars; Stat multiplies the chosen pair by power-up plus one.
 */
package com.personal.zacmurdaugh.farmingcalculator2.stats;

public class Atk_Flat {
    public static int[] MIN = {1, 2, 3, 4, 8, 10};
    public static int[] MAX = {4, 5, 8, 10, 15, 20};

    public static int[] getMIN() {
        return MIN;
    }

    public static int[] getMAX() {
        return MAX;
    }
}

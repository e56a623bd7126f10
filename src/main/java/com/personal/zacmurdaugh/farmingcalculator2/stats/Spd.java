/*
 * Speed bounds per star; one star has MIN and MAX both 1, admitting one value per power-up.
 */
package com.personal.zacmurdaugh.farmingcalculator2.stats;

public class Spd {
    public static int[] MIN =       {  1,  1,  1,  2,  3,  4};
    public static int[] MAX =       {  1,  2,  3,  4,  5,  6};

    public static int[] getMIN() {
        return MIN;
    }

    public static int[] getMAX() {
        return MAX;
    }
}

/*
 * Flat HP bounds per star, far larger than the other tables; five stars spans 90 to 300.
 */
package com.personal.zacmurdaugh.farmingcalculator2.stats;

public class HP_Flat {
    public static int[] MIN = {15, 30, 45, 60,  90, 135};
    public static int[] MAX = {60, 105, 165, 225, 300, 375};


    public static int[] getMIN() {
        return MIN;
    }

    public static int[] getMAX() {
        return MAX;
    }

}

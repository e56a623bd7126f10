package com.personal.zacmurdaugh.farmingcalculator2;

//XP needed for each level-up of a monster of each grade (1 to 6 stars), starting at level 1.
//getRunsNeeded reads the grade from the first entry; the entries after the first are an
//approximation, each 10% above the one before.
public class ExpArrays {

    public int[] getOneStarExpArray() {
        return getExpArray(460, 14);
    }

    public int[] getTwoStarExpArray() {
        return getExpArray(552, 19);
    }

    public int[] getThreeStarExpArray() {
        return getExpArray(662, 24);
    }

    public int[] getFourStarExpArray() {
        return getExpArray(796, 29);
    }

    public int[] getFiveStarExpArray() {
        return getExpArray(952, 34);
    }

    public int[] getSixStarExpArray() {
        return getExpArray(1142, 39);
    }

    private int[] getExpArray(int firstLevelUp, int levelUps) {
        int[] expArray = new int[levelUps];
        expArray[0] = firstLevelUp;
        for (int i = 1; i < levelUps; i++) {
            expArray[i] = expArray[i - 1] * 11 / 10;
        }
        return expArray;
    }
}

package com.personal.zacmurdaugh.farmingcalculator2.stats;

public class Stat {
    private String statString; //What stat do you want (Example: HP%)
    private int statNum; //the number of what was rolled (Example: 53)
    private int stars; //How many stars the item has
    private int[] MIN; //gets the MIN for the stat
    private int[] MAX; //gets the MAX for the stat
    private static int MAX_POWER_UPS = 4; //The most power ups that are checked
    private int powerUp = 0; //What was the calculated power up

    public Stat(String statString, int statNum, int stars) {
        this.statString = statString;
        this.statNum = statNum;
        this.stars = stars;
        MIN = getMinStatArray();
        MAX = getMaxStatArray();
    }

    /*
     * Obtains the power up. This is achieved by finding the first power up p for which
     * the stat lies between the min and max of the stat * (p+1).
     * As you can see, we start at a power-up of 0
     *
     * returnValue = the power up value, or -1 if none matches
     */
    public int getPowerUps() {
        for(int powerUpIndex = 0; powerUpIndex <= MAX_POWER_UPS; powerUpIndex++) {
            //Range of the stat for this power up, based on the star level
            if(statNum >= (MIN[stars - 1] * (powerUpIndex + 1)) && statNum <= MAX[stars - 1] * (powerUpIndex + 1)) {
                powerUp = powerUpIndex;
                return powerUpIndex;
            }
        }

        return -1;
    }

    private int[] getMinStatArray() {
        switch(statString) {
            case "HP%":
                return HP_Perc.getMIN();
            case "Atk%":
                return Atk_Perc.getMIN();
            case "Def%":
                return Def_Perc.getMIN();
            case "HP+":
                return HP_Flat.getMIN();
            case "Atk+":
                return Atk_Flat.getMIN();
            case "Def+":
                return Def_Flat.getMIN();
            case "Accuracy":
                return Accuracy.getMIN();
            case "Resistance":
                return Resistance.getMIN();
            case "Crit Rate":
                return Crit_Rate.getMIN();
            case "Crit Dmg":
                return Crit_Dmg.getMIN();
            case "SPD":
                return Spd.getMIN();
            default:
                return HP_Perc.getMIN();
        }
    }

    private int[] getMaxStatArray() {
        switch (statString) {
            case "HP%":
                return HP_Perc.getMAX();
            case "Atk%":
                return Atk_Perc.getMAX();
            case "Def%":
                return Def_Perc.getMAX();
            case "HP+":
                return HP_Flat.getMAX();
            case "Atk+":
                return Atk_Flat.getMAX();
            case "Def+":
                return Def_Flat.getMAX();
            case "Accuracy":
                return Accuracy.getMAX();
            case "Resistance":
                return Resistance.getMAX();
            case "Crit Rate":
                return Crit_Rate.getMAX();
            case "Crit Dmg":
                return Crit_Dmg.getMAX();
            case "SPD":
                return Spd.getMAX();
            default:
                return HP_Perc.getMAX();
        }
    }

    public String getStatString() {
        return statString;
    }

    public int getStatNum() {
        return statNum;
    }

    public int getStars() {
        return stars;
    }

    public int getCalculatedPowerUp() {
        return powerUp;
    }

    public boolean isDoubleMin() {
        return statNum < 2;
    }

    public float getStatEfficiency() {
        return (float)(statNum - ((powerUp + 1) * MIN[stars - 1])) / ((((powerUp + 1) * MAX[stars - 1]) - ((powerUp + 1) * MIN[stars - 1])))  * 100;
    }
}

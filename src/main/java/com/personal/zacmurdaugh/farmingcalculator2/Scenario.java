/*
 * Holds one stage's fixed data: energy cost, difficulty, location name and stage number, exp
 * reward, energy and crystal drop chances, and mana drop. Values are set once in the constructor
 * and read back through getters, with no validation or setters. It implements Serializable, so
 * instances can be written with Java serialization.
 */
package com.personal.zacmurdaugh.farmingcalculator2;

import java.io.Serializable;

public class Scenario implements Serializable {
    private int energyReq;
    private String difficulty;
    private String location;
    private int locationStage;
    private int expReward;
    private double energyDropChance;
    private double crystalDropChance;
    private double manaDrop;

    /**
     * Argument order must match the parameter list exactly. The three trailing doubles and the int
     * pairs can be swapped and still compile.
     */
    public Scenario(int energyReq, String difficulty, String location, int locationStage, int expReward, double energyDropChance, double crystalDropChance, double manaDrop) {
        this.energyReq = energyReq;
        this.difficulty = difficulty;
        this.location = location;
        this.locationStage = locationStage;
        this.expReward = expReward;
        this.energyDropChance = energyDropChance;
        this.crystalDropChance = crystalDropChance;
        this.manaDrop = manaDrop;
    }

    public int getEnergyReq() {
        return energyReq;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getLocation() {
        return location;
    }

    public int getLocationStage() {
        return locationStage;
    }

    public int getExpReward() {
        return expReward;
    }

    public double getEnergyDropChance() {
        return energyDropChance;
    }

    public double getCrystalDropChance() {
        return crystalDropChance;
    }

    public double getManaDrop() {
        return manaDrop;
    }
}

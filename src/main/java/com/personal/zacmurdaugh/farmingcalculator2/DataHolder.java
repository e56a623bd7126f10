package com.personal.zacmurdaugh.farmingcalculator2;

//used to transmit outputs to be displayed in the situation where the user has entered energy and crystals
public class DataHolder {

    private Scenario scenario;
    private int runs, timeInSeconds, maxEnergy;
    private double energyRegenPercentage;
    private String starRunViewString;

    public DataHolder(int runs, int timeInSeconds, int maxEnergy, double energyRegenPercentage, Scenario scenario, String starRunViewString){
        this.runs = runs;
        this.timeInSeconds = timeInSeconds;
        this.maxEnergy = maxEnergy;
        this.energyRegenPercentage = energyRegenPercentage;
        this.scenario = scenario;
        this.starRunViewString = starRunViewString;
    }

    public int getRuns() {
        return runs;
    }

    //total time for all runs
    public int getTimeInSeconds() {
        return timeInSeconds*runs;
    }

    public double getEnergyRegenPercentage() {
        return energyRegenPercentage;
    }
    //energy gained from drops and regeneration over all runs
    public int getEnergyObtained(){
        int energyFromDrops = (int) (scenario.getEnergyDropChance()*runs);
        int timeBetweenEnergyGain = (int) (300.0 - (300.0*energyRegenPercentage));
        int energyFromTime = ((timeInSeconds*runs)/timeBetweenEnergyGain); //int math
        return energyFromDrops + energyFromTime;
    }
    //energy regenerated over time during all runs
    public int getEnergyRegenerated(){
        int timeBetweenEnergyGain = (int) (300 - (300*energyRegenPercentage));
        return ((timeInSeconds*runs)/timeBetweenEnergyGain);
    }
    //crystals obtained through runs
    public int getCrystalsObtained(){
        return (int)(scenario.getCrystalDropChance()*runs);
    }
    //how much mana will be gotten
    public int getManaDrop(){
        return (int)(scenario.getManaDrop()*runs);
    }
    //since we're talking about all runs, need to have runs*energy per run
    public int getEnergyUsed(){
        return runs*scenario.getEnergyReq();
    }
    //crystals spent on energy refills (30 per full refill, rounded up) for the energy not covered by drops and regeneration
    public int getCrystalsUsed(){
        return Math.max(0, (int) Math.ceil((getEnergyUsed() - getEnergyObtained())/(double) maxEnergy))*30;
    }
    public String getStarRunViewString(){
        return starRunViewString;
    }
    public Scenario getScenario(){
        return scenario;
    }
}

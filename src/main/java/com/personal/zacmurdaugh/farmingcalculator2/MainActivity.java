/*
 * Collects fodder count, max energy, minutes and seconds, plant level, a double-exp switch and a
 * scenario choice. It then computes runs to max level for six exp tables and hands them, with time
 * and energy figures, to DisplayActivity. A background thread started in onCreate repeatedly calls
 * validateInput and stores the result in isInputFilled. calculate reads that flag, stops the
 * thread and launches the display, and onResume starts a fresh thread from the saved Runnable when
 * the old one was interrupted or has ended. getRunsNeeded follows the same levelling simulation as
 * FodderMath's, with fodderOwned as the split.
 */
package com.personal.zacmurdaugh.farmingcalculator2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "FARM_TEST";
    EditText fodder;
    EditText maxEn;
    EditText plantLevelView;
    EditText minutesView;
    EditText secondsView;
    Switch doubleXpSwitch;
    Button calcButton;
    Spinner scenarioSpinner;
    /**
     * volatile because the validation thread writes it while calculate reads it on the UI thread.
     */
    volatile boolean isInputFilled = false;
    ExpArrays expArrays = new ExpArrays();
    Thread inputValidation;
    /**
     * Kept so onResume can wrap the same loop in a new Thread, since a Thread that has ended
     * cannot be started again.
     */
    Runnable validationLoop;

    private List<String> scenarios = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setTitle("Runs to Max Level");

        fodder = findViewById(R.id.fodder);
        maxEn = findViewById(R.id.maxEnergy);
        plantLevelView = findViewById(R.id.plantLevelView);
        minutesView = findViewById(R.id.minutesView);
        secondsView = findViewById(R.id.secondsView);
        doubleXpSwitch = findViewById(R.id.doubleXpSwitch);
        calcButton = findViewById(R.id.calcButton);
        scenarioSpinner = findViewById(R.id.scenarioSpinner);
        fillScenarioSpinner();

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, scenarios);
        scenarioSpinner.setAdapter(dataAdapter);

        // The selection is read later in calculate; this listener discards the value it looks up.
        scenarioSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long l) {
                adapter.getItemAtPosition(i).toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        // Busy loop with no sleep: it re-checks the fields continuously until interrupted, after
        // which the thread ends.
        inputValidation = new Thread(validationLoop = new Runnable() {
            @Override
            public void run(){
                while(!Thread.currentThread().isInterrupted()) {
                    isInputFilled = validateInput();
                }
            }
        });
        inputValidation.start();
    }

    /**
     * Proceeds only when the last validation pass found every field non-empty; otherwise it shows
     * a toast and does nothing else.
     */
    public void calculate(View view){
        Log.i(TAG, "inputValidation.isAlive() = " + inputValidation.isAlive());
        if (isInputFilled) {
            // Stops the validation loop while this screen is left; onResume starts a new one on
            // return.
            inputValidation.interrupt();
            Log.i(TAG, "inputValidation.isAlive() = " + inputValidation.isAlive());
            int fodderOwned, plantLevel, maxEnergy, minutesFromReset, secondsFromReset;
            // Non-empty is all validateInput checks, so text that is not a whole number makes
            // parseInt throw NumberFormatException here.
            fodderOwned = Integer.parseInt(fodder.getText().toString());
            maxEnergy = Integer.parseInt(maxEn.getText().toString());
            plantLevel = Integer.parseInt(plantLevelView.getText().toString());
            minutesFromReset = Integer.parseInt(minutesView.getText().toString());
            secondsFromReset = Integer.parseInt(secondsView.getText().toString());
            // Clamps fodder to 1..4 and plant level to at most 10, with one toast naming every
            // change. The combined cases come first so that a single branch handles both: fodder 6
            // with plant 12 becomes 4 and 10.
            if (fodderOwned <= 0 && plantLevel > 10) {
                Toast.makeText(this, "Fodder set to 1 and Plant level set to 10", Toast.LENGTH_SHORT).show();
                fodderOwned = 1;
                plantLevel = 10;
            } else if (fodderOwned > 4 && plantLevel > 10) {
                Toast.makeText(this, "Fodder set to 4 and Plant level set to 10", Toast.LENGTH_SHORT).show();
                fodderOwned = 4;
                plantLevel = 10;
            }
            else if (fodderOwned > 4) {
                Toast.makeText(this, "Fodder set to 4", Toast.LENGTH_SHORT).show();
                fodderOwned = 4;
            }
            else if (fodderOwned <= 0) {
                Toast.makeText(this, "Fodder set to 1", Toast.LENGTH_SHORT).show();
                fodderOwned = 1;
            }
            else if (plantLevel > 10) {
                Toast.makeText(this, "Plant level set to 10", Toast.LENGTH_SHORT).show();
                plantLevel = 10;
            }
            // Kept outside the chain above so a negative plant level is raised to 0 whatever
            // fodder was entered.
            if (plantLevel < 0) {
                Toast.makeText(this, "Plant Level set to 0", Toast.LENGTH_SHORT).show();
                plantLevel = 0;
            }
            // Default to 40 max energy when none is given.
            if (maxEnergy <= 0) {
                maxEnergy = 40;
            }
            boolean swInput = doubleXpSwitch.isChecked();
            Scenario scenario = getScenario(scenarioSpinner.getSelectedItem().toString());
            // Every table uses the same fodderOwned as the number of monsters sharing each run's
            // exp; it is at least 1 here, so the division inside cannot be by zero.
            int oneStarRuns = getRunsNeeded(expArrays.getOneStarExpArray(), scenario, fodderOwned, swInput);
            int twoStarRuns = getRunsNeeded(expArrays.getTwoStarExpArray(), scenario, fodderOwned, swInput);
            int threeStarRuns = getRunsNeeded(expArrays.getThreeStarExpArray(), scenario, fodderOwned, swInput);
            int fourStarRuns = getRunsNeeded(expArrays.getFourStarExpArray(), scenario, fodderOwned, swInput);
            int fiveStarRuns = getRunsNeeded(expArrays.getFiveStarExpArray(), scenario, fodderOwned, swInput);
            int sixStarRuns = getRunsNeeded(expArrays.getSixStarExpArray(), scenario, fodderOwned, swInput);
            // Index fixes the meaning: 0 holds the one-star runs, up through 5 for six-star.
            int[] runsNeededArray = new int[]{oneStarRuns, twoStarRuns, threeStarRuns, fourStarRuns, fiveStarRuns, sixStarRuns};

            int totalSeconds = getTotalSeconds(minutesFromReset, secondsFromReset);
            double energyRegenPercent = getEnergyRegenPercentage(plantLevel);
            Log.i(TAG, "One Star Runs: " + oneStarRuns + "\nTwo Star Runs: " + twoStarRuns
                    + "\nThree Star Runs: " + threeStarRuns + "\nFour Star Runs: " + fourStarRuns
                    + "\nFive Star Runs: " + fiveStarRuns + "\nSix Star Runs: " + sixStarRuns);
            // The four values travel under these string keys, so any reader must use the same
            // spellings, including the space in max energy.
            Bundle bundle = new Bundle();
            bundle.putIntArray("runs", runsNeededArray);
            bundle.putInt("time", totalSeconds);
            bundle.putDouble("energyRegenPercent", energyRegenPercent);
            bundle.putInt("max energy", maxEnergy);
            Intent intent = new Intent(this, DisplayActivity.class);
            intent.putExtras(bundle);
            intent.putExtra("scenario", scenario);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Some necessary input is empty.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * These labels must match getScenario's case strings exactly, or the default scenario is used.
     */
    public void fillScenarioSpinner(){
        scenarios.add("Faimon Volcano Hard - Path");
        scenarios.add("Faimon Volcano Hell - Path");
        scenarios.add("Aiden Forest Hard - Outer Wall");
        scenarios.add("Aiden Forest Hell - Outer Wall");
        scenarios.add("Tamor Desert Hard - North");
        scenarios.add("Tamor Desert Hell - North");
    }

    /**
     * Maps a spinner label to a new Scenario built from fixed constants; an unmatched label falls
     * to default, which repeats the Faimon Volcano Hell values.
     */
    public Scenario getScenario(String spinnerSelection){
        switch (spinnerSelection){
            case "Faimon Volcano Hard - Path" :
                return new Scenario(4, "Hard", "Faimon Volcano", 1,
                        5104, .884, .053, 1344.3);
            case "Faimon Volcano Hell - Path" :
                return new Scenario(5, "Hell", "Faimon Volcano", 1,
                        7800, .873, .052, 1632.64);
            case "Aiden Forest Hard - Outer Wall" :
                return new Scenario(4, "Hard", "Aiden Forest", 1,
                        5312, .876, .056, 1560.38);
            case "Aiden Forest Hell - Outer Wall" :
                return new Scenario(5, "Hell", "Aiden Forest", 1,
                        7850, .876, .052, 1633.37);
            case "Tamor Desert Hard - North" :
                return new Scenario(4, "Hard", "Tamor Desert", 3,
                        4392, .806, .050, 1344.3);
            case "Tamor Desert Hell - North" :
                return new Scenario(5, "Hell", "Tamor Desert", 3,
                        7200, .802, .049, 1496.12);
            default :
                return new Scenario(5, "Hell", "Faimon Volcano", 1,
                        7800, .873, .052, 1632.64);
        }
    }

    /**
     * Counts runs to reach the max level chosen by the table's first entry, with the reward
     * divided among fodderOwned monsters per run and doubled when swInput is set. A shortfall left
     * at the end of a run carries over as expNeeded, and the run counter rises once per outer
     * pass.
     */
    public int getRunsNeeded(int[] expToLevel, Scenario scenario, int fodderOwned, boolean swInput){
        int levelsNeeded = 1, maxLevel;
        int runsNeeded = 0, expNeeded, expRemaining;
        if(expToLevel[0] == 460)
            maxLevel = 15;
        else if(expToLevel[0] == 552)
            maxLevel = 20;
        else if(expToLevel[0] == 662)
            maxLevel = 25;
        else if(expToLevel[0] == 796)
            maxLevel = 30;
        else if(expToLevel[0] == 952)
            maxLevel = 35;
        else
            maxLevel = 40;
        expNeeded = expToLevel[0]; // exp needed to get to level 2
        while(levelsNeeded < maxLevel) {
            // Calculate number of exp per fodder.
            if (swInput) {
                // Divides before doubling: 7800 split among 4 gives 1950, then 3900.
                expRemaining = (scenario.getExpReward() / fodderOwned) * 2;
            } else
                expRemaining = scenario.getExpReward() / fodderOwned;
            while (expRemaining > 0) {
                expRemaining -= expNeeded;
                if (expRemaining < 0) {
                    // if we don't have enough exp to level up then calc how much exp we need to be leveled up.
                    expNeeded = -expRemaining;
                } else {
                    // if we have exp left over after leveling then set the expNeeded
                    if(++levelsNeeded < maxLevel)
                        expNeeded = expToLevel[levelsNeeded-1];
                }
            }
            runsNeeded++;
        }
        return runsNeeded;
    }

    /**
     * Runs on the validation thread; returns true only when all five fields hold text, and false
     * when any is empty or reading them throws.
     */
    public boolean validateInput(){
       try {
           String[] stringArray = {fodder.getText().toString(), maxEn.getText().toString(),
                   secondsView.getText().toString(), minutesView.getText().toString(), plantLevelView.getText().toString()};

           for (int i = 0; i < stringArray.length; i++) {
               if (stringArray[i].isEmpty())
                   return false;
           }
           return true;
       } catch (Exception ex){
           ex.printStackTrace();
       }
       return false;
    }

    @Override
    public void onPause(){
        inputValidation.interrupt();
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        //start validating again if onPause or calculate stopped it
        if (inputValidation.isInterrupted() || !inputValidation.isAlive()) {
            inputValidation = new Thread(validationLoop);
            inputValidation.start();
        }
    }

    public double getEnergyRegenPercentage(int plantLevel){
        // Each plant level adds 3 percent, as a fraction: level 10, the clamp limit, gives about
        // 0.3.
        return (plantLevel * .03);
    }

    public int getTotalSeconds(int min, int sec){
        // 2 minutes and 5 seconds give 125.
        return (min * 60) + sec;
    }
}

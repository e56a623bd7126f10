package com.personal.zacmurdaugh.farmingcalculator2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class FodderActivity extends AppCompatActivity {
    //edit texts for rbs and fodder
    EditText fourStarRB;
    EditText threeStarRB;
    EditText twoStarRB;
    EditText fourStarFodder;
    EditText threeStarFodder;
    EditText twoStarFodder;
    //r, r, r, f, f, f
    int numberOf2starRB;
    int numberOf2StarFodder;
    int numberOf3starRB;
    int numberOf3StarFodder;
    int numberOf4starRB;
    int numberOf4StarFodder;
    //other widgets
    Button calcButton;
    CheckBox doubleExp;
    FodderMath doTheMath;

    private String TAG = "fodderActivity";
    Spinner scenarioSpinner;
    private List<String> scenarios = new ArrayList<>();
    //thread to handle input validation
    Thread inputValidation;
    Runnable validationLoop;
    //to stop the user from pressing the calculate button skipping input validation
    boolean isInputFilled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fodder);
        getSupportActionBar().setTitle("Fodder Calculator");
        //init widgets
        calcButton = findViewById(R.id.calcButton);
        doubleExp = findViewById(R.id.doubleXpCheck2);
        fourStarRB = findViewById(R.id.fourStarRBedit);
        threeStarRB = findViewById(R.id.threeStarRBedit);
        twoStarRB = findViewById(R.id.twoStarRBedit);
        fourStarFodder = findViewById(R.id.fourStarFodderEdit);
        threeStarFodder = findViewById(R.id.threeStarFodderEdit);
        twoStarFodder = findViewById(R.id.twoStarFodderEdit);
        scenarioSpinner = findViewById(R.id.scenarioSpinner2);
        //fill spinner
        fillScenarioSpinner();
        ArrayAdapter<String> scenarioAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, scenarios);
        scenarioSpinner.setAdapter(scenarioAdapter);
        scenarioSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //start thread for input validation
        inputValidation = new Thread(validationLoop = new Runnable() {
            @Override
            public void run() {
                while (!Thread.currentThread().isInterrupted())
                    validateInput();
            }
        });
        inputValidation.start();
    }

    public void calculate(View v) {
        //read the fields again: once the JIT compiles its loop, the validation thread may not see text typed later
        validateInput();
        //test isInputFilled
        if(isInputFilled){
            //input data validated
            Log.i(TAG, "Inside calculate...");
            inputValidation.interrupt();
            //print variable values
            Log.i(TAG,numberOf2starRB+", "+numberOf3starRB+", " +numberOf4starRB);
            Log.i(TAG,numberOf2StarFodder+", " + numberOf3StarFodder + ", "+numberOf4StarFodder);
            Scenario scenario = getScenario(scenarioSpinner.getSelectedItem().toString());
            boolean isDoubleExp = doubleExp.isChecked();
            Log.i(TAG,"numberOf4starRB" + numberOf4starRB);
            doTheMath = new FodderMath(numberOf4starRB,
                    numberOf3starRB, numberOf2starRB,
                    numberOf4StarFodder,
                    numberOf3StarFodder, numberOf2StarFodder, scenario, isDoubleExp);
            doTheMath.theHardMath();
            //great, we have all our results from the calc, let's give them to the fodder display activity now
            Bundle fodderInfo = new Bundle();
            fodderInfo.putInt("Four Star Max Needed",doTheMath.getFourStarMaxNeeded());
            fodderInfo.putInt("Three Star Max Needed",doTheMath.getThreeStarMaxNeeded());
            fodderInfo.putInt("Two Star Max Needed",doTheMath.getTwoStarMaxNeeded());
            fodderInfo.putInt("Four Star Fodder Needed",doTheMath.getFourStarFodderNeeded());
            Log.i(TAG,"four star fodder needed: "+doTheMath.getFourStarFodderNeeded());
            fodderInfo.putInt("Three Star Fodder Needed",doTheMath.getThreeStarFodderNeeded());
            fodderInfo.putInt("Two Star Fodder Needed",doTheMath.getTwoStarFodderNeeded());
            //return the number of runs needed per star
            fodderInfo.putInt("Two Star Runs",doTheMath.getTwoStarRuns());
            fodderInfo.putInt("Three Star Runs",doTheMath.getThreeStarRuns());
            fodderInfo.putInt("Four Star Runs",doTheMath.getFourStarRuns());
            //also return the number of maxed monsters and fodder owned
            Log.i(TAG,"Four star maxed owned: "+doTheMath.getFourStarRB());
            fodderInfo.putInt("Four Star Maxed Owned", doTheMath.getFourStarRB());
            fodderInfo.putInt("Three Star Maxed Owned", doTheMath.getThreeStarRB());
            fodderInfo.putInt("Two Star Maxed Owned", doTheMath.getTwoStarRB());
            fodderInfo.putInt("Four Star Fodder Owned", doTheMath.getFourStarFodderOwned());
            fodderInfo.putInt("Three Star Fodder Owned", doTheMath.getThreeStarFodderOwned());
            fodderInfo.putInt("Two Star Fodder Owned", doTheMath.getTwoStarFodderOwned());
            go_to_fodder_display_activity(fodderInfo);
        }
        else{
            //input data not yet validated
            Toast.makeText(this,"Please fill inputs.",Toast.LENGTH_SHORT).show();
        }

    }
    //function will be used in a separate thread for input validation
    public void validateInput(){
        //read each editText; empty ones count as 0
            if(fourStarRB.getText().length()>0){
                try {
                    numberOf4starRB = Integer.parseInt(fourStarRB.getText().toString());
                }
                catch (Exception e){e.printStackTrace();}
            }
            else
                numberOf4starRB = 0;
            if(threeStarRB.getText().length()>0){
                try {
                    numberOf3starRB = Integer.parseInt(threeStarRB.getText().toString());
                }
                catch (Exception e){e.printStackTrace();}
            }
            else
                numberOf3starRB = 0;
            if(twoStarRB.getText().length()>0){
                try {
                    numberOf2starRB = Integer.parseInt(twoStarRB.getText().toString());
                }
                catch (Exception e){e.printStackTrace();}
            }
            else
                numberOf2starRB = 0;
            if(fourStarFodder.getText().length()>0){
                try{
                    numberOf4StarFodder = Integer.parseInt(fourStarFodder.getText().toString());}
                    catch (Exception e){e.printStackTrace();}
                }
                else
                    numberOf4StarFodder = 0;
            if(threeStarFodder.getText().length()>0){
                try {
                    numberOf3StarFodder = Integer.parseInt(threeStarFodder.getText().toString());
                }
                catch (Exception e){e.printStackTrace();}
            }
            else
                numberOf3StarFodder = 0;
            if(twoStarFodder.getText().length()>0){
                try {
                    numberOf2StarFodder = Integer.parseInt(twoStarFodder.getText().toString());
                }
                catch (Exception e){e.printStackTrace();}
            }
            else
                numberOf2StarFodder = 0;
        //all inputs have been read, therefore input is filled and validated to a certain degree
        isInputFilled = true;
    }

    @Override
    public void onPause(){
        //interrupt our thread that is taking input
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

    public void fillScenarioSpinner() {scenarios.add("Faimon Volcano Hard - Path");
        scenarios.add("Faimon Volcano Hell - Path"); scenarios.add("Aiden Forest Hard - Outer Wall");
        scenarios.add("Aiden Forest Hell - Outer Wall"); scenarios.add("Tamor Desert Hard - North");
        scenarios.add("Tamor Desert Hell - North");}

    //this function recieves the user's string input for the scenario spinner
    //and instantiates/returns a Scenario object
        public Scenario getScenario(String location){
        //first case:
        //faimon volcano hard - path
        if(location.equals("Faimon Volcano Hard - Path"))
        return new Scenario(4, "Hard", "Faimon Volcano", 1, 5104, 0.884, 0.053, 1344.30);
        //second case:
        //faimon volcano hell - path
        if(location.equals("Faimon Volcano Hell - Path"))
        return new Scenario(5, "Hell", "Faimon Volcano", 1, 7800, 0.873, 0.052, 1632.64);
        //third case:
        //aiden forest hard - outer wall
        if(location.equals("Aiden Forest Hard - Outer Wall"))
        return new Scenario(4, "Hard", "Aiden Forest", 1, 5312, 0.876, 0.056, 1560.38);
        //fourth case:
        //aiden forest hell - outer wall
        if(location.equals("Aiden Forest Hell - Outer Wall"))
        return new Scenario(5, "Hell", "Aiden Forest", 1, 7850, 0.876, 0.052, 1633.37);
        //fifth case:
        //tamor desert hard - north
        if(location.equals("Tamor Desert Hard - North"))
        return new Scenario(4, "Hard", "Tamor Desert", 3, 4392, 0.806, 0.050, 1344.3);
        //sixth case:
        //tamor desert hell - north
        if(location.equals("Tamor Desert Hell - North"))
        return new Scenario(5, "Hell", "Tamor Desert", 3, 7200, 0.802, 0.049, 1496.12);
        //default: faimon volcano hell - path
        return new Scenario(5, "Hell", "Faimon Volcano", 1, 7800, 0.873, 0.052, 1632.64);
    }
    public void go_to_fodder_display_activity(Bundle bundle){
        Intent intent = new Intent(this, FodderDisplayActivity.class);
        //bundle the information to send to next activity
        intent.putExtras(bundle);
        startActivity(intent);
    }

}

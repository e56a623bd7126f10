package com.personal.zacmurdaugh.farmingcalculator2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class DisplayActivity extends AppCompatActivity {
    private static final String TAG = "DISPLAY_TAG";
    //runs needed for each star level (1 to 6)
    int[] runs ;
    int time;
    double energyRegenPercent;
    int maxEnergy;
    Scenario scenario;
    //ads
    AdView resultsAdBanner;
    DisplayAdapter displayAdapter;
    String[] starRunArrayStrings = {"1 Star","2 Star", "3 Star", "4 Star", "5 Star", "6 Star"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);

        //initialize ad
        resultsAdBanner = findViewById(R.id.resultsAdBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        resultsAdBanner.loadAd(adRequest);

        Log.i(TAG, "Inside DisplayActivity...");

        //get a reference to the listview and then set it's adapter with a custom adapter
        ListView infoLV = findViewById(R.id.infoList);
        //get intent that was passed in from last activity
        Bundle b = getIntent().getExtras();
        runs = b.getIntArray("runs");
        time = b.getInt("time");
        energyRegenPercent = b.getDouble("energyRegenPercent");
        maxEnergy = b.getInt("max energy");
        //get scenario object (made serializable)
        scenario = (Scenario) getIntent().getSerializableExtra("scenario");
        displayAdapter = new DisplayAdapter(this,generateData());
        infoLV.setAdapter(displayAdapter);

    }
    private ArrayList<DataHolder> generateData(){
        ArrayList<DataHolder> models = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            models.add(new DataHolder(runs[i],time,maxEnergy,energyRegenPercent,scenario,starRunArrayStrings[i]));
        }
        return models;
    }
}

/*
 * Shows a menu screen with a bottom banner ad and opens one of three other activities, one per
 * handler method. Each handler ignores its View argument, which gives it the signature a layout
 * onClick attribute needs, and starts its activity with an explicit Intent.
 */
package com.personal.zacmurdaugh.farmingcalculator2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class ChoiceActivity extends AppCompatActivity {
    private String TAG = "SummonersWar";
    //banner ad
    private AdView bottomBanner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice);

        // The ads SDK is initialized with the app id from string resources before the banner below
        // requests its first ad.
        MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));
        //create a banner ad
        bottomBanner = findViewById ( R.id.adView );
        AdRequest adRequest = new AdRequest.Builder().build();
        bottomBanner.loadAd(adRequest);
    }

    public void go_to_main_activity (View v){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
    public void go_to_fodder_activity (View v){
        Intent intent = new Intent(this, FodderActivity.class);
        startActivity(intent);
    }
    public void go_to_rune_efficiency_activity (View v){
        Intent intent = new Intent(this, RuneEfficiencyActivity.class);
        startActivity(intent);
    }
}

/*
 * Shows the fodder calculation results that FodderActivity puts into the intent extras: maxed
 * monsters and fodder needed per star level, maxed monsters and fodder owned, and runs needed per
 * star level. onCreate binds fifteen TextViews from the layout, reads fifteen ints from the extras
 * by their string keys, and sets each view's text. Twelve views get a string resource label
 * followed by a space and the number; the three runs views get the bare number.
 */
package com.personal.zacmurdaugh.farmingcalculator2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

public class FodderDisplayActivity extends AppCompatActivity {
    //first section-------------------------------------------------------------------------------
    TextView fourStarFodderNeededView;
    TextView threeStarFodderNeededView;
    TextView twoStarFodderNeededView;
    /**
     * Views for the maxed monsters needed; locals declared in onCreate reuse these names, so there
     * the fields are reached through this.
     */
    TextView fourStarMaxNeeded;
    TextView threeStarMaxNeeded;
    TextView twoStarMaxNeeded;
    //second section------------------------------------------------------------------------------
    TextView fourStarFodderOwned;
    /**
     * Views for the fodder owned, also shadowed by same-named locals in onCreate.
     */
    TextView threeStarFodderOwned;
    TextView twoStarFodderOwned;
    TextView fourStarMaxOwned;
    TextView threeStarMaxOwned;
    TextView twoStarMaxOwned;
    //third section-------------------------------------------------------------------------------
    TextView runsNeededToMaxFourStar;
    /**
     * Views for runs needed per star level, filled with plain numbers.
     */
    TextView runsNeededToMaxThreeStar;
    TextView runsNeededToMaxTwoStar;
    //tag for debug logging
    String TAG = "FodderDisplayActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which look up the views in
        // it.
        setContentView(R.layout.activity_fodder_display);
        //init widgets
        fourStarFodderNeededView = findViewById(R.id.neededFourStarFodderView);
        threeStarFodderNeededView = findViewById(R.id.neededThreeStarFodderView);
        twoStarFodderNeededView = findViewById(R.id.neededTwoStarFodderView);
        fourStarMaxNeeded = findViewById(R.id.neededMaxFourStarView);
        threeStarMaxNeeded = findViewById(R.id.neededMaxThreeStarView);
        twoStarMaxNeeded = findViewById(R.id.neededMaxTwoStarView);
        fourStarFodderOwned = findViewById(R.id.fourStarFodderOwnedView);
        threeStarFodderOwned = findViewById(R.id.threeStarFodderOwnedView);
        twoStarFodderOwned = findViewById(R.id.twoStarFodderOwnedView);
        fourStarMaxOwned = findViewById(R.id.fourStarMaxOwnedView);
        threeStarMaxOwned = findViewById(R.id.threeStarMaxOwnedView);
        twoStarMaxOwned = findViewById(R.id.twoStarMaxOwnedView);
        runsNeededToMaxFourStar = findViewById(R.id.runsNeededToMaxFourStars);
        runsNeededToMaxThreeStar = findViewById(R.id.runsNeededToMaxThreeStars);
        runsNeededToMaxTwoStar = findViewById(R.id.runsNeededToMaxTwoStars);
        //get bundle passed from previous activity
        Bundle passedBundle = getIntent().getExtras();
        //private local variables for values from bundle
        //-------------------------------------------------
        int fourStarRB,threeStarRB,twoStarRB;
        // These locals share names with the fields above, so after this line the bare names are
        // the int counts and the views are set through this.
        int fourStarFodderOwned,threeStarFodderOwned,twoStarFodderOwned;
        int fourStarMaxNeeded,threeStarMaxNeeded,twoStarMaxNeeded;
        int fourStarFodderNeeded,threeStarFodderNeeded,twoStarFodderNeeded;
        int fourStarRuns, threeStarRuns, twoStarRuns;
        //get values from bundle-->variables
        //-------------------------------------------------------------------------------
        fourStarRB = passedBundle.getInt("Four Star Maxed Owned");
        // Logs the value read so the four-star count can be checked against what FodderActivity
        // logged before sending it.
        Log.i(TAG, "fourStarRB: "+fourStarRB);
        threeStarRB = passedBundle.getInt("Three Star Maxed Owned");
        twoStarRB = passedBundle.getInt("Two Star Maxed Owned");
        fourStarFodderOwned = passedBundle.getInt("Four Star Fodder Owned");
        threeStarFodderOwned = passedBundle.getInt("Three Star Fodder Owned");
        twoStarFodderOwned = passedBundle.getInt("Two Star Fodder Owned");
        // Each key must match the one FodderActivity used when putting the value; an absent key
        // makes getInt return 0.
        fourStarMaxNeeded = passedBundle.getInt("Four Star Max Needed");
        Log.i(TAG, "four star max needed: "+fourStarMaxNeeded);
        threeStarMaxNeeded = passedBundle.getInt("Three Star Max Needed");
        twoStarMaxNeeded = passedBundle.getInt("Two Star Max Needed");
        fourStarFodderNeeded = passedBundle.getInt("Four Star Fodder Needed");
        threeStarFodderNeeded = passedBundle.getInt("Three Star Fodder Needed");
        twoStarFodderNeeded = passedBundle.getInt("Two Star Fodder Needed");
        //more from bundle
        fourStarRuns = passedBundle.getInt("Four Star Runs");
        // These come from the run counts FodderMath computed for each star level.
        threeStarRuns = passedBundle.getInt("Three Star Runs");
        twoStarRuns = passedBundle.getInt("Two Star Runs");
        //assign to relevant textviews
        //-------------------------------------------------------------------------------
        //set number of runs (star runs to max owned)
        runsNeededToMaxTwoStar.setText(String.valueOf(twoStarRuns) );
        // Unlike the other views, the runs views get only the number, with no resource label.
        runsNeededToMaxThreeStar.setText(String.valueOf(threeStarRuns));
        runsNeededToMaxFourStar.setText(String.valueOf(fourStarRuns));
        //set number of max stars owned
        fourStarMaxOwned.setText(getResources().getString(R.string.fourStarMaxOwned)+" "+fourStarRB);
        threeStarMaxOwned.setText(getResources().getString(R.string.threeStarMaxOwned)+" "+threeStarRB);
        twoStarMaxOwned.setText(getResources().getString(R.string.twoStarMaxOwned)+" "+twoStarRB);
        //set number of star fodder owned
        this.fourStarFodderOwned.setText(getResources().getString(R.string.fourStarFodderOwned)+" "+fourStarFodderOwned);
        this.threeStarFodderOwned.setText(getResources().getString(R.string.threeStarFodderOwned)+" "+threeStarFodderOwned);
        this.twoStarFodderOwned.setText(getResources().getString(R.string.twoStarFodderOwned)+" "+twoStarFodderOwned);
        //set max stars needed
        this.fourStarMaxNeeded.setText(getResources().getString(R.string.fourStarMaxNeeded)+" "+fourStarMaxNeeded);
        this.threeStarMaxNeeded.setText(getResources().getString(R.string.threeStarMaxNeeded)+" "+threeStarMaxNeeded);
        this.twoStarMaxNeeded.setText(getResources().getString(R.string.twoStarMaxNeeded)+" "+twoStarMaxNeeded);
        //set star fodder needed
        fourStarFodderNeededView.setText(getResources().getString(R.string.fourStarFodderNeeded)+" "+fourStarFodderNeeded);
        threeStarFodderNeededView.setText(getResources().getString(R.string.threeStarFodderNeeded)+" "+threeStarFodderNeeded);
        twoStarFodderNeededView.setText(getResources().getString(R.string.twoStarFodderNeeded)+" "+twoStarFodderNeeded);
    }//end onCreate function
}//end activity

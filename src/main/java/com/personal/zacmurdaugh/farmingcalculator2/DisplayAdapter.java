/*
 * Binds each DataHolder to one list row showing a star level's runs, crystals and energy gained
 * and spent, mana, regenerated energy and total time. getView inflates the row layout, reads every
 * figure from the DataHolder at that position, and turns its total seconds into an hours, minutes
 * and seconds string.
 */
package com.personal.zacmurdaugh.farmingcalculator2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

//this class binds the generated results to the list row views
public class DisplayAdapter extends ArrayAdapter<DataHolder> {

    //hold a reference to this adapters context, and list.
    private final Context context;
    private final ArrayList<DataHolder> dataHolderArrayList;
    /**
     * The same list is given to the superclass, so its size sets how many rows the list asks
     * getView for, while the field lets getView index it directly.
     */
    public DisplayAdapter(Context context, ArrayList<DataHolder> dataHolderArrayList) {
        //gives ref to the data i'm going to display, and passes in the list layout resource;
        super(context, R.layout.listview_display_layout, dataHolderArrayList);
        this.context = context;
        this.dataHolderArrayList = dataHolderArrayList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent ){
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The parent is passed so the row gets layout params from it, but attachToRoot is false
        // because the list view attaches the returned rows itself.
        View rowView = layoutInflater.inflate(R.layout.listview_display_layout, parent, false);
        //now create references to whatever we're going to display so that we can reference using the modular java objects that will be stored in the array adapter
        TextView runsTV = rowView.findViewById(R.id.runsView);
        TextView crystalDropTV = rowView.findViewById(R.id.crystalDropView);
        TextView starRuns = rowView.findViewById(R.id.starRunsView);
        TextView energyDropTV = rowView.findViewById(R.id.energyDropView);
        TextView crystalsUsedTV = rowView.findViewById(R.id.crystalsUsedView);
        TextView energyUsedTV = rowView.findViewById(R.id.energyUsedView);
        TextView mana = rowView.findViewById(R.id.manaView);
        TextView time = rowView.findViewById(R.id.timeView);
        TextView energyRegenTV = rowView.findViewById(R.id.energyRegeneratedView);
        String runString = "Runs to Max Level: "+ dataHolderArrayList.get(position).getRuns();

        final String crystalDropString = "Crystals Obtained: "+ dataHolderArrayList.get(position).getCrystalsObtained();
        // Joins the star label with the scenario's location, stage and difficulty into the row
        // heading.
        final String starRunsString = dataHolderArrayList.get(position).getStarRunViewString()+" at "+
                dataHolderArrayList.get(position).getScenario().getLocation() +" "+
                dataHolderArrayList.get(position).getScenario().getLocationStage() +" - "+
                dataHolderArrayList.get(position).getScenario().getDifficulty();
        final String energyDropString = "Energy Obtained: "+ dataHolderArrayList.get(position).getEnergyObtained();
        // DataHolder charges 30 crystals per full refill of the energy not covered: 500 used, 200
        // obtained and max energy 100 give ceil(3.0) = 3 refills, so 90 crystals.
        String crystalsUsedString = "Crystals Used: "+ dataHolderArrayList.get(position).getCrystalsUsed();
        String energyUsedString = "Energy Used: "+dataHolderArrayList.get(position).getEnergyUsed();
        // The tilde marks an estimate: DataHolder multiplies the scenario's per-run mana by runs
        // and truncates the result to int.
        String manaString = "Mana Gained: ~"+dataHolderArrayList.get(position).getManaDrop();
        String energyRegenString = "Energy Regenerated: " + dataHolderArrayList.get(position).getEnergyRegenerated();

        //- - - - - - timeInSeconds
        String timeString;
        // getTimeInSeconds already multiplies the per-run time by runs, so this is the total for
        // all runs.
        int timeInSeconds= dataHolderArrayList.get(position).getTimeInSeconds();
        int hours,minutes,seconds,remainder;
        //- - - - >= 1 hour
        if(timeInSeconds>=3600){
            // For example 3725 seconds gives 1 hour, a remainder of 125, then 2 minutes and 5
            // seconds.
            hours = (timeInSeconds/3600); //obtain the number of hours
            remainder = timeInSeconds - hours*3600;
            minutes = (remainder/60);
            remainder = remainder - minutes*60;
            seconds = remainder;
        }
        // - - - - - >= 1 min
        else if (timeInSeconds>=60){
            hours = 0;
            minutes = timeInSeconds/60;
            remainder = timeInSeconds - minutes*60;
            seconds = remainder;
        }
        // - - - - - < 1 min
        else{
            hours = 0; minutes = 0; seconds = timeInSeconds;
        }
        // %02d pads each part to two digits, so 3725 seconds prints as Time: 01hh:02mm:05ss; 100
        // or more hours print in full.
        timeString = "Time: " + String.format("%02d",hours)+ "hh:"+String.format("%02d",minutes)+"mm:"+
                String.format("%02d",seconds)+"ss";
        //set view stuff and return
        runsTV.setText(runString);
        crystalDropTV.setText(crystalDropString);
        starRuns.setText(starRunsString);
        energyDropTV.setText(energyDropString);
        crystalsUsedTV.setText(crystalsUsedString);
        energyUsedTV.setText(energyUsedString);
        mana.setText(manaString);
        time.setText(timeString);
        energyRegenTV.setText(energyRegenString);
        return rowView;
    }

}

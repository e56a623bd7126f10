/*
 * Lets the user describe a rune and shows its average sub-stat efficiency. onCreate fills the
 * static option lists, binds them to the spinners and listens to the final-rarity spinner. That
 * spinner's position decides how many sub-stat rows (spinner plus number field) are visible, and
 * whether the plus spinner is shown. calculateEfficiency reads only the visible rows, checks them
 * and turns the rarity and plus choices into a power-up count. It then passes matching arrays of
 * stat names and values to RuneEfficiencyCalculation and shows the result or a Toast. The
 * visibility state set by the listener is what every later check reads, so visible rows must
 * always form a leading run.
 */
package com.personal.zacmurdaugh.farmingcalculator2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;

public class RuneEfficiencyActivity extends AppCompatActivity {

    /**
     * Index i of spinners pairs with index i of editTexts, in row order 1 to 4; visibility,
     * validation and value collection all assume this pairing.
     */
    Spinner[] spinners;
    Spinner starSpinner, startRaritySpinner, finalRaritySpinner, plusSpinner;
    EditText[] editTexts;
    EditText editText1, editText2, editText3, editText4;
    TextView efficiencyView;
    /**
     * Static and rebuilt by loadAdapterStrings on every onCreate. List positions carry meaning:
     * star position plus one is the star count, rarity positions 0 to 4 also give the number of
     * sub-stat rows, and plus positions 0 to 5 stand for +0 to +15.
     */
    private static ArrayList<String> STATS, STAR_STRINGS, RARITY, PLUS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rune_efficiency);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Rune Efficiency");
        }
        // Must run before the adapters below are built, because they are created from these static
        // lists.
        loadAdapterStrings();
        efficiencyView = findViewById(R.id.efficiencyView);
        // Stays hidden until a calculation succeeds, and is hidden again when one returns -1.
        efficiencyView.setVisibility(View.GONE);
        Spinner spinner1 = findViewById(R.id.spinner1), spinner2 = findViewById(R.id.spinner2), spinner3 = findViewById(R.id.spinner3),
                spinner4 = findViewById(R.id.spinner4);
        starSpinner = findViewById(R.id.starSpinner);
        startRaritySpinner = findViewById(R.id.startRaritySpinner);
        finalRaritySpinner = findViewById(R.id.finalRaritySpinner);
        plusSpinner = findViewById(R.id.plusSpinner);
        editText1 = findViewById(R.id.editText1);
        editText2 = findViewById(R.id.editText2);
        editText3 = findViewById(R.id.editText3);
        editText4 = findViewById(R.id.editText4);
        editTexts = new EditText[]{editText1, editText2, editText3, editText4};
        spinners = new Spinner[]{spinner1, spinner2, spinner3, spinner4};
        ArrayAdapter<String> stat = new ArrayAdapter<>(this, R.layout.spinner_item, RuneEfficiencyActivity.STATS);
        ArrayAdapter<String> plus = new ArrayAdapter<>(this, R.layout.spinner_item, RuneEfficiencyActivity.PLUS);
        ArrayAdapter<String> rarity = new ArrayAdapter<>(this, R.layout.spinner_item, RuneEfficiencyActivity.RARITY);
        ArrayAdapter<String> star = new ArrayAdapter<>(this, R.layout.spinner_item, RuneEfficiencyActivity.STAR_STRINGS);
        plusSpinner.setAdapter(plus);
        startRaritySpinner.setAdapter(rarity);
        // Both rarity spinners use one adapter, so their positions can be compared directly in
        // getNumPowerUps and plusSpinnerVisibilityCheck.
        finalRaritySpinner.setAdapter(rarity);
        starSpinner.setAdapter(star);
        spinner1.setAdapter(stat);
        spinner2.setAdapter(stat);
        spinner3.setAdapter(stat);
        // All four stat spinners share one adapter. Choosing the same position in two of them
        // therefore yields the same String object, which noSubsMatch relies on.
        spinner4.setAdapter(stat);
        // Only a change of final rarity re-runs the row and plus-spinner visibility; changing
        // start rarity alone leaves the plus spinner as it was until final rarity is selected
        // again.
        finalRaritySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The selected rarity position is the number of sub-stat rows to show: 0 shows
                // none and 4 or more shows all four.
                setVisibleEditTextsAndSpinners(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    //HELPER METHOD TO LOAD HARD-CODED STRINGS FOR THE ADAPTERS ABOVE
    public void loadAdapterStrings() {
        //SUB-STATS
        RuneEfficiencyActivity.STATS = new ArrayList<>();
        RuneEfficiencyActivity.STATS.add(getResources().getString(R.string.hp_perc));
        RuneEfficiencyActivity.STATS.add(getResources().getString(R.string.atk_perc));
        RuneEfficiencyActivity.STATS.add(getResources().getString(R.string.def_perc));
        RuneEfficiencyActivity.STATS.add(getResources().getString(R.string.hp_flat));
        RuneEfficiencyActivity.STATS.add(getResources().getString(R.string.atk_flat));
        RuneEfficiencyActivity.STATS.add(getResources().getString(R.string.def_flat));
        RuneEfficiencyActivity.STATS.add(getResources().getString(R.string.acc));
        RuneEfficiencyActivity.STATS.add(getResources().getString(R.string.res));
        RuneEfficiencyActivity.STATS.add(getResources().getString(R.string.cr));
        RuneEfficiencyActivity.STATS.add(getResources().getString(R.string.cd));
        RuneEfficiencyActivity.STATS.add(getResources().getString(R.string.spd));
        //STARS
        RuneEfficiencyActivity.STAR_STRINGS = new ArrayList<>();
        RuneEfficiencyActivity.STAR_STRINGS.add(getResources().getString(R.string.one_star));
        RuneEfficiencyActivity.STAR_STRINGS.add(getResources().getString(R.string.two_star));
        RuneEfficiencyActivity.STAR_STRINGS.add(getResources().getString(R.string.three_star));
        RuneEfficiencyActivity.STAR_STRINGS.add(getResources().getString(R.string.four_star));
        RuneEfficiencyActivity.STAR_STRINGS.add(getResources().getString(R.string.five_star));
        RuneEfficiencyActivity.STAR_STRINGS.add(getResources().getString(R.string.six_star));
        //RARITY
        RuneEfficiencyActivity.RARITY = new ArrayList<>();
        RuneEfficiencyActivity.RARITY.add(getResources().getString(R.string.common));
        RuneEfficiencyActivity.RARITY.add(getResources().getString(R.string.magic));
        RuneEfficiencyActivity.RARITY.add(getResources().getString(R.string.rare));
        RuneEfficiencyActivity.RARITY.add(getResources().getString(R.string.hero));
        RuneEfficiencyActivity.RARITY.add(getResources().getString(R.string.legend));
        //PLUS SPINNER STRINGS
        RuneEfficiencyActivity.PLUS = new ArrayList<>();
        RuneEfficiencyActivity.PLUS.add("+0");
        RuneEfficiencyActivity.PLUS.add("+3");
        RuneEfficiencyActivity.PLUS.add("+6");
        RuneEfficiencyActivity.PLUS.add("+9");
        RuneEfficiencyActivity.PLUS.add("+12");
        RuneEfficiencyActivity.PLUS.add("+15");
    }

    //HELPER METHOD TO ESTABLISH WHICH SPINNERS AND EDIT TEXTS ARE VISIBLE
    private void setVisibleEditTextsAndSpinners(int selectedPos) {
        switch (selectedPos) {
            case 0:
                // Each case rechecks the plus spinner, because it depends on final rarity as well
                // as start rarity.
                plusSpinnerVisibilityCheck();
                for (int i = editTexts.length - 1; i >= 0; i--) {
                    editTexts[i].setVisibility(View.GONE);
                    spinners[i].setVisibility(View.GONE);
                }
                break;
            case 1:
                plusSpinnerVisibilityCheck();
                editTexts[0].setVisibility(View.VISIBLE);
                spinners[0].setVisibility(View.VISIBLE);
                for (int i = editTexts.length - 1; i >= 1; i--) {
                    editTexts[i].setVisibility(View.GONE);
                    spinners[i].setVisibility(View.GONE);
                }
                break;
            case 2:
                plusSpinnerVisibilityCheck();
                editTexts[0].setVisibility(View.VISIBLE);
                spinners[0].setVisibility(View.VISIBLE);
                editTexts[1].setVisibility(View.VISIBLE);
                spinners[1].setVisibility(View.VISIBLE);
                for (int i = editTexts.length - 1; i >= 2; i--) {
                    editTexts[i].setVisibility(View.GONE);
                    spinners[i].setVisibility(View.GONE);
                }
                break;
            case 3:
                plusSpinnerVisibilityCheck();
                editTexts[0].setVisibility(View.VISIBLE);
                spinners[0].setVisibility(View.VISIBLE);
                editTexts[1].setVisibility(View.VISIBLE);
                spinners[1].setVisibility(View.VISIBLE);
                editTexts[2].setVisibility(View.VISIBLE);
                spinners[2].setVisibility(View.VISIBLE);
                for (int i = editTexts.length - 1; i >= 3; i--) {
                    editTexts[i].setVisibility(View.GONE);
                    spinners[i].setVisibility(View.GONE);
                }
                break;
            // Covers position 4 and anything above it, showing every row.
            default:
                plusSpinnerVisibilityCheck();
                for (int i = editTexts.length - 1; i >= 0; i--) {
                    editTexts[i].setVisibility(View.VISIBLE);
                    spinners[i].setVisibility(View.VISIBLE);
                }
        }
    }

    //HELPER METHOD CHECKING THE PLUS SPINNER
    private void plusSpinnerVisibilityCheck() {
        int finalRarity = finalRaritySpinner.getSelectedItemPosition();
        int startRarity = startRaritySpinner.getSelectedItemPosition();
        if (startRarity == 0) {
            plusSpinner.setVisibility(View.VISIBLE);
        } else if (startRarity == finalRarity) {
            plusSpinner.setVisibility(View.VISIBLE);
        } else {
            plusSpinner.setVisibility(View.GONE);
        }
    }

    //HELPER METHOD FOR REPLACING .GetVisibility() == View.VISIBLE USED FOR ALL EDIT TEXTS
    private boolean isVisible(EditText editText) {
        return editText.getVisibility() == View.VISIBLE;
    }

    //HELPER METHOD FOR REPLACING .GetVisibility() == View.VISIBLE USED FOR ALL SPINNERS
    private boolean isVisible(Spinner spinner) {
        return spinner.getVisibility() == View.VISIBLE;
    }

    //ENUM HOLDING STAR AMOUNTS
    private enum STARS {
        ONE, TWO, THREE, FOUR, FIVE, SIX
    }

    /**
     * Checks run in order: empty visible fields, then duplicate stats, then the rarity order
     * inside getNumPowerUps. Each failure shows its own Toast and stops before any calculation.
     */
    public void calculateEfficiency(View view) {
        boolean noEmptyFields = noEditTextIsEmpty();
        // Both checks run up front, but a missing-field failure is reported before a duplicate
        // one.
        boolean noMatchingSubs = noSubsMatch();
        if (noEmptyFields) {
            if (noMatchingSubs) {
                int s1 = 0;
                int s2 = 0;
                int s3 = 0;
                int s4 = 0;
                int stars;
                String[] stats;
                // Hidden rows keep 0 even if their field still holds text. Integer.parseInt throws
                // NumberFormatException for text that is not an int, such as a value above
                // 2147483647, and that exception propagates from this method; the layout's maxLength of 9
                // keeps each field within an int.
                if (!editText1.getText().toString().isEmpty() && !editText1.getText().toString().equals("") && isVisible(editText1)) {
                    s1 = Integer.parseInt(editText1.getText().toString());
                }
                if (!editText2.getText().toString().isEmpty() && !editText2.getText().toString().equals("") && isVisible(editText2)) {
                    s2 = Integer.parseInt(editText2.getText().toString());
                }
                if (!editText3.getText().toString().isEmpty() && !editText3.getText().toString().equals("") && isVisible(editText3)) {
                    s3 = Integer.parseInt(editText3.getText().toString());
                }
                if (!editText4.getText().toString().isEmpty() && !editText4.getText().toString().equals("") && isVisible(editText4)) {
                    s4 = Integer.parseInt(editText4.getText().toString());
                }
                int[] subStats = new int[4];
                subStats[0] = s1;
                subStats[1] = s2;
                subStats[2] = s3;
                subStats[3] = s4;
                // -1 from getNumPowerUps means final rarity is below start rarity; this is tested
                // before the star count is read.
                int power = getNumPowerUps();
                if (power != -1) {
                    // Star position 0 to 5 becomes a star count of 1 to 6.
                    stars = (starSpinner.getSelectedItemPosition() + 1);
                } else {
                    Toast.makeText(this, "Final rarity can't be less than starting rarity", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Counts the leading run of visible spinners. Because
                // setVisibleEditTextsAndSpinners always shows a leading run, this equals the final
                // rarity position capped at 4.
                int visibleStats = 0;
                if (spinners[0].getVisibility() == View.VISIBLE) {
                    if (spinners[1].getVisibility() == View.VISIBLE) {
                        if (spinners[2].getVisibility() == View.VISIBLE) {
                            if (spinners[3].getVisibility() == View.VISIBLE) {
                                visibleStats = 4;
                            } else {
                                visibleStats = 3;
                            }
                        } else {
                            visibleStats = 2;
                        }
                    } else {
                        visibleStats = 1;
                    }
                }
                switch (visibleStats) {
                    case 1:
                        stats = new String[]{RuneEfficiencyActivity.STATS.get(spinners[0].getSelectedItemPosition())};
                        break;
                    case 2:
                        stats = new String[]{RuneEfficiencyActivity.STATS.get(spinners[0].getSelectedItemPosition()),
                                RuneEfficiencyActivity.STATS.get(spinners[1].getSelectedItemPosition())};
                        break;
                    case 3:
                        stats = new String[]{RuneEfficiencyActivity.STATS.get(spinners[0].getSelectedItemPosition()),
                                RuneEfficiencyActivity.STATS.get(spinners[1].getSelectedItemPosition()),
                                RuneEfficiencyActivity.STATS.get(spinners[2].getSelectedItemPosition())};
                        break;
                    case 4:
                        stats = new String[]{RuneEfficiencyActivity.STATS.get(spinners[0].getSelectedItemPosition()),
                                RuneEfficiencyActivity.STATS.get(spinners[1].getSelectedItemPosition()),
                                RuneEfficiencyActivity.STATS.get(spinners[2].getSelectedItemPosition()),
                                RuneEfficiencyActivity.STATS.get(spinners[3].getSelectedItemPosition())};
                        break;
                    // Reached when visibleStats is 0, which happens when final rarity is position
                    // 0. The null is reported by the else branch further down.
                    default:
                        stats = null;
                }
                // Keeps only the first visibleStats values, so stats_nums and stats have the same
                // length and line up by index. For example, with 3 visible rows, s4 is dropped.
                int[] stats_nums = new int[visibleStats];
                for (int i = 0; i < stats_nums.length; i++) {
                    stats_nums[i] = subStats[i];
                }
                System.out.println("Stats: " + Arrays.toString(stats_nums));
                //END OF ASSIGNMENT
                if (stats != null) {
                    RuneEfficiencyCalculation runeEfficiencyCalculation = new RuneEfficiencyCalculation(power, stats_nums, stars, stats);
                    float efficiency = runeEfficiencyCalculation.calculateEfficiency();
                    // -1 is the calculation's signal that the power-up counts did not match.
                    if (efficiency == -1) {
                        efficiencyView.setVisibility(View.GONE);
                        Toast.makeText(this, "Something is incorrect above.", Toast.LENGTH_SHORT).show();
                    } else {
                        // The efficiency float is passed as the format argument of the efficiency
                        // string resource.
                        efficiencyView.setText(getResources().getString(R.string.efficiency, efficiency));
                        efficiencyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(this, "Something is incorrect above.", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(this, "Duplicate sub stats", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Missing fields.", Toast.LENGTH_SHORT).show();
        }

    }

    //HELPER METHOD LOOKING FOR EMPTY EDIT TEXTS
    private boolean noEditTextIsEmpty() {
        for (EditText editText : editTexts) {
            if (editText.getText().toString().length() <= 0) {
                if (isVisible(editText)) {
                    return false;
                }
            }

        }
        return true;
    }

    //HELPER METHOD LOOKING FOR DUPLICATE SUB STAT SELECTIONS
    private boolean noSubsMatch() {
        int visibility = 0;
        for (Spinner s : spinners) {
            if (!isVisible(s)) {
                visibility++;
            }
        }
        for (int i = 0; i < spinners.length - visibility; i++) {
            for (int j = 0; j < spinners.length - visibility; j++) {
                if (i != j) {
                    if (spinners[i].getSelectedItem() == spinners[j].getSelectedItem()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    //HELPER METHOD RETURNING THE NUMBER OF POWER UPS
    private int getNumPowerUps() {
        int numPow, start, finalRarity, plus;
        start = startRaritySpinner.getSelectedItemPosition();
        finalRarity = finalRaritySpinner.getSelectedItemPosition();
        plus = plusSpinner.getSelectedItemPosition();
        if (start == finalRarity) {
            if (plus == 5) {
                plus = 4;
            }
            numPow = plus;
        } else {
            if (start < finalRarity) {
                numPow = start;
            } else {
                numPow = -1;
            }
        }
        return numPow;
    }

    //HELPER METHOD FOR CREATING THE OVERFLOW MENU
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_rune_efficiency, menu);
        return super.onCreateOptionsMenu(menu);
    }

    //HELPER METHOD FOR DEFINING WHAT EACH ITEM IN THIS ACTIVITY'S OVERFLOW MENU DOES WHEN CLICKED
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the question item is handled here; every item still goes on to the superclass.
        if (id == R.id.question) {
            showInfoForRuneEfficiency().show();
        }
        return super.onOptionsItemSelected(item);
    }

    //HELPER METHOD RETURNING A DIALOG CONTAINING INFORMATION FOR RUNE EFFICIENCY-BASED VALUES
    private AlertDialog showInfoForRuneEfficiency() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Details");
        builder.setMessage(R.string.details_for_rune_efficiency);
        builder.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        return builder.create();
    }
}

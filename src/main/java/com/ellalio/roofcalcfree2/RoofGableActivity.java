/*
 * Collects gable roof dimensions in a form, converts the typed values between the mm, sm and inch
 * units, and opens CalcRoofGableActivity with the entered text passed as intent extras. onCreate
 * binds the views and sets up the ad banner and the ad gate. It also fills the head spinner and
 * wires the listeners that show or hide the rafter, lathing, block, slate and profiled sheet
 * sections. The three unit buttons rewrite each non-empty field in place and then relabel every
 * unit label; unitLabel1 is the shared record of the current unit. calculateRoofGable chooses the
 * required fields from the two checkboxes and the spinner position, starts the calculation screen
 * only when all of them are filled, and then colours each required field by whether it is empty.
 */
package com.ellalio.roofcalcfree2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.ellalio.roofcalcfree2.adMob.AdMobHelper;
import com.ellalio.roofcalcfree2.billing.BannerAdManager;
import com.ellalio.roofcalcfree2.databinding.ActivityRoofGableBinding;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Extends MyMenu, which supplies clearLoneDots. The public methods taking a View have the click
 * handler shape and are never called from inside this class. Every one of them that reads field
 * text calls clearLoneDots first.
 */
public class RoofGableActivity extends MyMenu {

    /**
     * The twelve input fields. Each converter rewrites every non-empty one in place.
     * calculateRoofGable copies their raw text into extras without parsing it, so any number
     * format check happens elsewhere.
     */
    EditText widthEdit, lengthEdit, heightEdit, lengthRoofEdit, overhangEdit,
            stepRoofEdit, stepLathEdit, lengthLathEdit, widthLathEdit, blockWidthEdit, profSheetLengthEdit, profSheetWidthEdit;
    /**
     * unitLabel1's text is the only record of the current unit. Every converter compares it with
     * the mm, sm and inch strings to choose a factor, so it must always match one of those three
     * strings. The other unit labels, including widthLathUnitLabel, only mirror it.
     * lathSystemLabel, lathingTitle and raftTitle are headings that the checkbox listeners show,
     * hide or reword.
     */
    TextView unitLabel1, unitLabel2, unitLabel3, unitLabel4, unitLabel5, unitLabel6, unitLabel7,
            unitLabel8, unitLabel9, unitLabel10, unitLabel11, widthLathUnitLabel, lathSystemLabel, lathingTitle, raftTitle;
    /**
     * The button for the active unit gets the error_form_blu background and the other two get
     * background_blu. The slate radios use the same pair of drawables to mark the checked one.
     */
    Button mmButton, smButton, inchButton;
    AdView adView;
    /**
     * Together these two boxes choose which branch of calculateRoofGable runs, which fields it
     * requires and which fields it colours.
     */
    CheckBox raftCheckBox, lathingCheckBox;
    /**
     * The two fronton variants. Only the block variant requires and sends blockWidthEdit.
     */
    RadioButton frontonTreeRadio, frontonBlockRadio;
    /**
     * Sections shown or hidden by the listeners in onCreate. frontonBlockLayout is hidden whenever
     * raft is unchecked, and it comes back on re-checking raft only if the block radio is checked.
     */
    LinearLayout raftLayout, lathingLayout, lathingLayout2, lathingLayout3, frontonBlockLayout, raftLayout2;
    RadioGroup roofTypeGroup;
    /**
     * Its selected position drives the extra rules. At position 2 the name of the checked slate
     * radio is sent. At position 3 both profiled sheet sizes are required. Other positions add
     * nothing.
     */
    Spinner headSpinner;
    RadioButton slate7Radio, slate8Radio;
    LinearLayout materialLayout, slate7Layout, slate8Layout, profiledSheetLayout;
    TextView slate7Description, slate8Description;
    /**
     * Written only by the spinner listener and read only by the colouring step of
     * calculateRoofGable. It is null until that listener first runs.
     */
    Integer spinnerPosition;

    /**
     * The screen stays open while the device is online. Offline it closes unless ads are switched
     * off in settings.
     */
    private void checkAdGate() {
        // A new helper is created on every call, and only its connectivity check is used.
        AdMobHelper adHelper = new AdMobHelper();

        // The screen is closed when the helper check fails, unless ads are disabled
        if (adHelper.isConnected(this)) {
            // Online this check changes nothing, because the method ends either way.
            if (SettingsActivity.isAdsDisabled()) return;
        } else {
            if (SettingsActivity.isAdsDisabled()) return;
            // finish() asks the system to close the activity and returns at once. The rest of
            // onCreate after the checkAdGate call therefore still runs.
            finish();
        }
    }

    /**
     * Validates the form and launches the calculation screen. It reads the fields as strings and
     * never parses them here. It builds the required set from raftCheckBox, lathingCheckBox and
     * the spinner position, and calls startActivity only when every field in that set is
     * non-empty. Afterwards it marks each required field with error_form if it is empty and
     * succes_form otherwise, whether or not a launch happened.
     */
    public void calculateRoofGable(View view){
        // Runs before any length test, so a field this call empties counts as missing input in
        // every check below.
        clearLoneDots(getWindow().getDecorView());

        // The non-short-circuit & evaluates every operand. Since these are plain getters, the
        // result is the same as with &&. The four base sizes are needed in every case, so nothing
        // starts while any of them is empty.
        boolean setupComplete = widthEdit.getText().length() > 0
                & lengthEdit.getText().length() > 0
                & heightEdit.getText().length() > 0
                & overhangEdit.getText().length() > 0;
        // A single intent collects all extras. Each branch below adds its own keys and starts the
        // intent only when its fields are complete.
        Intent intent = new Intent(this, CalcRoofGableActivity.class);

        if (setupComplete){
            intent.putExtra("width", widthEdit.getText().toString());
            intent.putExtra("lenght", lengthEdit.getText().toString());
            intent.putExtra("heigh", heightEdit.getText().toString());
            intent.putExtra("overhand", overhangEdit.getText().toString());
            // Both the spinner item text and its position are sent. Only the position is used in
            // the branching here.
            intent.putExtra("spinner",headSpinner.getSelectedItem().toString());
            intent.putExtra("spinnerId",headSpinner.getSelectedItemPosition());
            // The unit travels as whatever text unitLabel1 currently shows, not as a code, so it
            // always matches the unit of the values sent alongside it.
            intent.putExtra("units", unitLabel1.getText());
            // At position 2 the text of the checked slate radio is added under a key that names
            // that radio. If neither radio is checked, no slate extra is added and the launch
            // still goes ahead.
            if (headSpinner.getSelectedItemPosition()==2){
                if(slate7Radio.isChecked()){
                    intent.putExtra("radioButton2", slate7Radio.getText().toString());
                };
                if(slate8Radio.isChecked()){
                    intent.putExtra("radioButton3", slate8Radio.getText().toString());
                };
            };

            // The else-if chain covers four checkbox combinations: raft only, raft with lathing,
            // lathing only, and neither. The last combination is split by spinner position. The
            // tests are mutually exclusive and cover every case, so exactly one branch runs per
            // click.
            if (raftCheckBox.isChecked() & !lathingCheckBox.isChecked()) {
                // Tree fronton with rafters only: rafter step and length are needed, and no block
                // width is needed.
                if (stepRoofEdit.getText().length() > 0
                        & lengthRoofEdit.getText().length() > 0
                        & frontonTreeRadio.isChecked()) {
                    intent.putExtra("stepRoof", stepRoofEdit.getText().toString());
                    intent.putExtra("lenghtRoof", lengthRoofEdit.getText().toString());
                    // In the tree case blockWidthEdit is emptied. A width typed earlier for the
                    // block variant is therefore dropped, and the converters skip it afterwards
                    // because it is empty.
                    blockWidthEdit.setText("");
                    // At position 3 both profiled sheet sizes are also required. If either is
                    // empty nothing starts, and the colouring step below marks it. Any other
                    // position starts immediately.
                    if (headSpinner.getSelectedItemPosition()==3){
                        // EditText.length() is the length of its text, so this matches the
                        // getText().length() tests used elsewhere.
                        boolean profiledSheet = profSheetLengthEdit.length()!=0 & profSheetWidthEdit.length()!=0;
                        if (profiledSheet){
                            intent.putExtra("lenghProfSheet",profSheetLengthEdit.getText().toString());
                            intent.putExtra("widhtProfSheet",profSheetWidthEdit.getText().toString());
                            startActivity(intent);
                        };
                    }else{
                        startActivity(intent);
                    };
                };
                // block
                if (stepRoofEdit.getText().length() > 0
                        & lengthRoofEdit.getText().length() > 0
                        & frontonBlockRadio.isChecked()
                        & blockWidthEdit.getText().length() > 0) {
                    // Block fronton with rafters only: the same fields plus blockWidthEdit, sent
                    // as widhBlock. This test is separate from the tree test above, and the radio
                    // states decide which of the two matches.
                    intent.putExtra("widhBlock", blockWidthEdit.getText().toString());
                    intent.putExtra("stepRoof", stepRoofEdit.getText().toString());
                    intent.putExtra("lenghtRoof", lengthRoofEdit.getText().toString());
                    if (headSpinner.getSelectedItemPosition()==3){
                        boolean profiledSheet = profSheetLengthEdit.length()!=0 & profSheetWidthEdit.length()!=0;
                        if (profiledSheet){
                            intent.putExtra("lenghProfSheet",profSheetLengthEdit.getText().toString());
                            intent.putExtra("widhtProfSheet",profSheetWidthEdit.getText().toString());
                            startActivity(intent);
                        };
                    }else{
                        startActivity(intent);
                    };
                };
            }
            else if (raftCheckBox.isChecked() & lathingCheckBox.isChecked()) {
                // block
                if (stepRoofEdit.getText().length() > 0
                        & lengthRoofEdit.getText().length() > 0
                        & stepLathEdit.getText().length() > 0
                        & lengthLathEdit.getText().length() > 0
                        & widthLathEdit.getText().length() > 0
                        & frontonBlockRadio.isChecked()
                        & blockWidthEdit.getText().length() > 0) {
                    // Rafters with lathing, block variant: rafter, lathing and block sizes are all
                    // required. The lathing values go under stepLath, lenghtLath and widthLath.
                    intent.putExtra("stepRoof", stepRoofEdit.getText().toString());
                    intent.putExtra("lenghtRoof", lengthRoofEdit.getText().toString());
                    intent.putExtra("stepLath", stepLathEdit.getText().toString());
                    intent.putExtra("lenghtLath", lengthLathEdit.getText().toString());
                    intent.putExtra("widthLath", widthLathEdit.getText().toString());
                    intent.putExtra("widhBlock", blockWidthEdit.getText().toString());
                    if (headSpinner.getSelectedItemPosition()==3){
                        boolean profiledSheet = profSheetLengthEdit.length()!=0 & profSheetWidthEdit.length()!=0;
                        if (profiledSheet){
                            intent.putExtra("lenghProfSheet",profSheetLengthEdit.getText().toString());
                            intent.putExtra("widhtProfSheet",profSheetWidthEdit.getText().toString());
                            startActivity(intent);
                        };
                    }else{
                        startActivity(intent);
                    };
                };
                // Rafters with lathing, tree variant: the same fields as the block case except the
                // block width. The block width is cleared here just as in the raft-only tree case.
                if (stepRoofEdit.getText().length() > 0
                        & lengthRoofEdit.getText().length() > 0
                        & stepLathEdit.getText().length() > 0
                        & lengthLathEdit.getText().length() > 0
                        & widthLathEdit.getText().length() > 0
                        & frontonTreeRadio.isChecked()) {
                    intent.putExtra("stepRoof", stepRoofEdit.getText().toString());
                    intent.putExtra("lenghtRoof", lengthRoofEdit.getText().toString());
                    intent.putExtra("stepLath", stepLathEdit.getText().toString());
                    intent.putExtra("lenghtLath", lengthLathEdit.getText().toString());
                    intent.putExtra("widthLath", widthLathEdit.getText().toString());
                    blockWidthEdit.setText("");
                    if (headSpinner.getSelectedItemPosition()==3){
                        boolean profiledSheet = profSheetLengthEdit.length()!=0 & profSheetWidthEdit.length()!=0;
                        if (profiledSheet){
                            intent.putExtra("lenghProfSheet",profSheetLengthEdit.getText().toString());
                            intent.putExtra("widhtProfSheet",profSheetWidthEdit.getText().toString());
                            startActivity(intent);
                        };
                    }else{
                        startActivity(intent);
                    };
                };
            }
            else if (!raftCheckBox.isChecked() & lathingCheckBox.isChecked()) {
                // Lathing only: only the three lathing sizes are required. Rafter fields are
                // neither checked nor sent, even if they still hold text.
                if (stepLathEdit.getText().length() > 0
                        & lengthLathEdit.getText().length() > 0
                        & widthLathEdit.getText().length() > 0) {
                    intent.putExtra("stepLath", stepLathEdit.getText().toString());
                    intent.putExtra("lenghtLath", lengthLathEdit.getText().toString());
                    intent.putExtra("widthLath", widthLathEdit.getText().toString());
                    if (headSpinner.getSelectedItemPosition()==3){
                        boolean profiledSheet = profSheetLengthEdit.length()!=0 & profSheetWidthEdit.length()!=0;
                        if (profiledSheet){
                            intent.putExtra("lenghProfSheet",profSheetLengthEdit.getText().toString());
                            intent.putExtra("widhtProfSheet",profSheetWidthEdit.getText().toString());
                            startActivity(intent);
                        };
                    }else{
                        startActivity(intent);
                    };
                };
            }
            else if (!raftCheckBox.isChecked() & !lathingCheckBox.isChecked() & headSpinner.getSelectedItemPosition() == 3) {
                // No rafters and no lathing at position 3: only the two profiled sheet sizes can
                // hold back the launch.
                boolean profiledSheet = profSheetLengthEdit.length()!=0 & profSheetWidthEdit.length()!=0;
                if (profiledSheet){
                    intent.putExtra("lenghProfSheet",profSheetLengthEdit.getText().toString());
                    intent.putExtra("widhtProfSheet",profSheetWidthEdit.getText().toString());
                    startActivity(intent);
                };
            }else if (!raftCheckBox.isChecked() & !lathingCheckBox.isChecked() & headSpinner.getSelectedItemPosition() != 3) {
                // No rafters, no lathing and any position other than 3: the four base sizes alone
                // are enough, and only the common extras are sent.
                startActivity(intent);
            };
        };

        //----------- End calculate ----------//
        // colours ERROR

        if (widthEdit.getText().length()==0){
            // The colouring runs after the launch attempt on every click. The marks set here stay
            // on the fields, so the form still shows them after returning from the result screen.
            widthEdit.setBackgroundResource(R.drawable.error_form);
        }else {
            widthEdit.setBackgroundResource(R.drawable.succes_form);
        };

        if (lengthEdit.getText().length()==0){
            lengthEdit.setBackgroundResource(R.drawable.error_form);
        }else {
            lengthEdit.setBackgroundResource(R.drawable.succes_form);
        };

        if (heightEdit.getText().length() == 0){
            heightEdit.setBackgroundResource(R.drawable.error_form);
        }else {
            heightEdit.setBackgroundResource(R.drawable.succes_form);
        };

        if (overhangEdit.getText().length() == 0){
            overhangEdit.setBackgroundResource(R.drawable.error_form);
        }else {
            overhangEdit.setBackgroundResource(R.drawable.succes_form);
        };

        // Rafter fields are marked only while raft is checked, and blockWidthEdit only when the
        // block radio is also checked. This matches the set of fields the launch branches
        // required.
        if (raftCheckBox.isChecked()){
            if (stepRoofEdit.getText().length() == 0){
                stepRoofEdit.setBackgroundResource(R.drawable.error_form);
            }else {
                stepRoofEdit.setBackgroundResource(R.drawable.succes_form);
            };
            if (lengthRoofEdit.getText().length() == 0){
                lengthRoofEdit.setBackgroundResource(R.drawable.error_form);
            }else {
                lengthRoofEdit.setBackgroundResource(R.drawable.succes_form);
            };
            if (frontonBlockRadio.isChecked()) {
                if (blockWidthEdit.getText().length() == 0){
                    blockWidthEdit.setBackgroundResource(R.drawable.error_form);
                }else {
                    blockWidthEdit.setBackgroundResource(R.drawable.succes_form);
                };
            };
        };

        // Lathing fields are marked only while lathingCheckBox is checked, mirroring the lathing
        // branches above.
        if (lathingCheckBox.isChecked()){
            if (stepLathEdit.getText().length() == 0){
                stepLathEdit.setBackgroundResource(R.drawable.error_form);
            }else {
                stepLathEdit.setBackgroundResource(R.drawable.succes_form);
            };
            if (lengthLathEdit.getText().length() == 0){
                lengthLathEdit.setBackgroundResource(R.drawable.error_form);
            }else {
                lengthLathEdit.setBackgroundResource(R.drawable.succes_form);
            };
            if (widthLathEdit.getText().length() == 0){
                widthLathEdit.setBackgroundResource(R.drawable.error_form);
            }else {
                widthLathEdit.setBackgroundResource(R.drawable.succes_form);
            };

        };
        // Uses spinnerPosition, the value the spinner listener last stored. The launch branches
        // read the spinner directly instead.
        if (spinnerPosition==3){
            if (profSheetWidthEdit.getText().length() == 0){
                profSheetWidthEdit.setBackgroundResource(R.drawable.error_form);
            }else {
                profSheetWidthEdit.setBackgroundResource(R.drawable.succes_form);
            };
            if (profSheetLengthEdit.getText().length() == 0){
                profSheetLengthEdit.setBackgroundResource(R.drawable.error_form);
            }else {
                profSheetLengthEdit.setBackgroundResource(R.drawable.succes_form);
            };
        };
    }


    /**
     * Converts every non-empty field to inches from the unit unitLabel1 currently shows, then
     * relabels all units. Both conversion groups test unitLabel1, which changes only at the very
     * end, so at most one group runs. If the label already shows inch, neither group runs and the
     * values stay as typed.
     */
    public void onClickINCH(View view){
        // Must run before the parseDouble calls below.
        clearLoneDots(getWindow().getDecorView());

        // Marks inch as the selected unit.
        mmButton.setBackgroundResource(R.drawable.background_blu);
        inchButton.setBackgroundResource(R.drawable.error_form_blu);
        smButton.setBackgroundResource(R.drawable.background_blu);

        //-------- update value --------//

        //SM to INCH
        if (widthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            // A lone "." was emptied above, so the text here is a number.
            Double values = Double.parseDouble(widthEdit.getText().toString());
            // Example: 100 in the sm unit gives 100 / 2.54 = 39.370078..., which the next steps
            // round to 39.3701.
            Double newValue = values / 2.54;
            // BigDecimal.valueOf goes through Double.toString, so rounding works on the printed
            // decimal digits, not on the exact binary value.
            BigDecimal bd = BigDecimal.valueOf(newValue);
            // Keeps four decimals. HALF_DOWN differs from HALF_UP only when the dropped part is
            // exactly one half, so 1.23455 becomes 1.2345.
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            // Written back with Double.toString. 39.3701 stays 39.3701, and a whole result such as
            // 2 is shown as 2.0.
            widthEdit.setText(Double.toString(round_newValue));
        };
        if (lengthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(lengthEdit.getText().toString());
            Double newValue = values / 2.54;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            lengthEdit.setText(Double.toString(round_newValue));
        };
        if (heightEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(heightEdit.getText().toString());
            Double newValue = values / 2.54;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            heightEdit.setText(Double.toString(round_newValue));
        };
        if (overhangEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(overhangEdit.getText().toString());
            Double newValue = values / 2.54;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            overhangEdit.setText(Double.toString(round_newValue));
        };
        // Rafter, block and lathing fields are converted even while their sections are hidden, so
        // they always hold values in the unit on the labels.
        if (stepRoofEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(stepRoofEdit.getText().toString());
            Double newValue = values / 2.54;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            stepRoofEdit.setText(Double.toString(round_newValue));
        };
        if (lengthRoofEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(lengthRoofEdit.getText().toString());
            Double newValue = values / 2.54;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            lengthRoofEdit.setText(Double.toString(round_newValue));
        };
        if (blockWidthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(blockWidthEdit.getText().toString());
            Double newValue = values / 2.54;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            blockWidthEdit.setText(Double.toString(round_newValue));
        };
        if (stepLathEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(stepLathEdit.getText().toString());
            Double newValue = values / 2.54;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            stepLathEdit.setText(Double.toString(round_newValue));
        };
        if (lengthLathEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(lengthLathEdit.getText().toString());
            Double newValue = values / 2.54;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            lengthLathEdit.setText(Double.toString(round_newValue));
        };
        if (widthLathEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(widthLathEdit.getText().toString());
            Double newValue = values / 2.54;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            widthLathEdit.setText(Double.toString(round_newValue));
        };
        // The profiled sheet fields follow the same rule, although they matter only at spinner
        // position 3.
        if (profSheetLengthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(profSheetLengthEdit.getText().toString());
            Double newValue = values / 2.54;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            profSheetLengthEdit.setText(Double.toString(round_newValue));
        };
        if (profSheetWidthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(profSheetWidthEdit.getText().toString());
            Double newValue = values / 2.54;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            profSheetWidthEdit.setText(Double.toString(round_newValue));
        };

        //mm to INCH
        if (widthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(widthEdit.getText().toString());
            // Example: 1000 mm / 25.4 = 39.370078..., stored as 39.3701 after the same
            // four-decimal rounding.
            Double newValue = values / 25.4;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            widthEdit.setText(Double.toString(round_newValue));
        };
        if (lengthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(lengthEdit.getText().toString());
            Double newValue = values / 25.4;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            lengthEdit.setText(Double.toString(round_newValue));
        };
        if (heightEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(heightEdit.getText().toString());
            Double newValue = values / 25.4;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            heightEdit.setText(Double.toString(round_newValue));
        };
        if (overhangEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(overhangEdit.getText().toString());
            Double newValue = values / 25.4;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            overhangEdit.setText(Double.toString(round_newValue));
        };
        if (stepRoofEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(stepRoofEdit.getText().toString());
            Double newValue = values / 25.4;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            stepRoofEdit.setText(Double.toString(round_newValue));
        };
        if (lengthRoofEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(lengthRoofEdit.getText().toString());
            Double newValue = values / 25.4;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            lengthRoofEdit.setText(Double.toString(round_newValue));
        };
        if (blockWidthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(blockWidthEdit.getText().toString());
            Double newValue = values / 25.4;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            blockWidthEdit.setText(Double.toString(round_newValue));
        };
        if (stepLathEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(stepLathEdit.getText().toString());
            Double newValue = values / 25.4;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            stepLathEdit.setText(Double.toString(round_newValue));
        };
        if (lengthLathEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(lengthLathEdit.getText().toString());
            Double newValue = values / 25.4;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            lengthLathEdit.setText(Double.toString(round_newValue));
        };
        if (widthLathEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(widthLathEdit.getText().toString());
            Double newValue = values / 25.4;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            widthLathEdit.setText(Double.toString(round_newValue));
        };
        if (profSheetLengthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(profSheetLengthEdit.getText().toString());
            Double newValue = values / 25.4;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            profSheetLengthEdit.setText(Double.toString(round_newValue));
        };
        if (profSheetWidthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(profSheetWidthEdit.getText().toString());
            Double newValue = values / 25.4;
            BigDecimal bd = BigDecimal.valueOf(newValue);
            bd = bd.setScale(4, RoundingMode.HALF_DOWN);
            Double round_newValue = bd.doubleValue();
            profSheetWidthEdit.setText(Double.toString(round_newValue));
        };

        //------ update units labels ------//

        unitLabel1.setText(R.string.inch);
        // All label updates come after every conversion, because every test above reads
        // unitLabel1. Changing it midway would change which group runs and could convert a field
        // twice.
        unitLabel2.setText(R.string.inch);
        unitLabel3.setText(R.string.inch);
        unitLabel4.setText(R.string.inch);
        unitLabel5.setText(R.string.inch);
        unitLabel6.setText(R.string.inch);
        unitLabel7.setText(R.string.inch);
        unitLabel8.setText(R.string.inch);
        unitLabel9.setText(R.string.inch);
        // The lathing width label has its own name but follows the same rule as the numbered
        // labels.
        widthLathUnitLabel.setText(R.string.inch);
        // unitLabel10 and unitLabel11 sit next to the profiled sheet fields.
        unitLabel10.setText(R.string.inch);
        unitLabel11.setText(R.string.inch);

    }

    /**
     * Same shape as onClickINCH, with mm as the target. From sm the value is multiplied by 10 with
     * no rounding. From inch it is divided by 0.0393701 and rounded to a whole number. If
     * unitLabel1 already shows mm, nothing is converted.
     */
    public void onClickMM(View view){
        clearLoneDots(getWindow().getDecorView());

        // Marks mm as the selected unit.
        mmButton.setBackgroundResource(R.drawable.error_form_blu);
        inchButton.setBackgroundResource(R.drawable.background_blu);
        smButton.setBackgroundResource(R.drawable.background_blu);

        //-------- update value --------//

        //SM to MM
        if (widthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(widthEdit.getText().toString());
            // Example: 12.5 becomes 125.0. No rounding is applied, so any binary error from the
            // multiply shows up in the text.
            Double newValue = values * 10;
            widthEdit.setText(Double.toString(newValue));
        };
        if (lengthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(lengthEdit.getText().toString());
            Double newValue = values * 10;
            lengthEdit.setText(Double.toString(newValue));
        };
        if (heightEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(heightEdit.getText().toString());
            Double newValue = values * 10;
            heightEdit.setText(Double.toString(newValue));
        };
        if (overhangEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(overhangEdit.getText().toString());
            Double newValue = values * 10;
            overhangEdit.setText(Double.toString(newValue));
        };
        if (stepRoofEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(stepRoofEdit.getText().toString());
            Double newValue = values * 10;
            stepRoofEdit.setText(Double.toString(newValue));
        };
        if (lengthRoofEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(lengthRoofEdit.getText().toString());
            Double newValue = values * 10;
            lengthRoofEdit.setText(Double.toString(newValue));
        };
        if (blockWidthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(blockWidthEdit.getText().toString());
            Double newValue = values * 10;
            blockWidthEdit.setText(Double.toString(newValue));
        };
        if (stepLathEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(stepLathEdit.getText().toString());
            Double newValue = values * 10;
            stepLathEdit.setText(Double.toString(newValue));
        };
        if (lengthLathEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(lengthLathEdit.getText().toString());
            Double newValue = values * 10;
            lengthLathEdit.setText(Double.toString(newValue));
        };
        if (widthLathEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(widthLathEdit.getText().toString());
            Double newValue = values * 10;
            widthLathEdit.setText(Double.toString(newValue));
        };
        if (profSheetLengthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(profSheetLengthEdit.getText().toString());
            Double newValue = values * 10;
            profSheetLengthEdit.setText(Double.toString(newValue));
        };
        if (profSheetWidthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.sm))){
            Double values = Double.parseDouble(profSheetWidthEdit.getText().toString());
            Double newValue = values * 10;
            profSheetWidthEdit.setText(Double.toString(newValue));
        };

        //INCH to mm
        if (widthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(widthEdit.getText().toString());
            // Example: 10 inches / 0.0393701 = 253.9998..., Math.round gives 254, and
            // Double.toString widens that long to double and writes 254.0.
            Double newValue = values / 0.039370100000000005;
            widthEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (lengthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(lengthEdit.getText().toString());
            // Round trip: 1 inch becomes 25.0 mm here, and onClickINCH then turns 25 into 0.9843.
            // The inch-to-mm step keeps no fraction.
            Double newValue = values / 0.039370100000000005;
            lengthEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (heightEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(heightEdit.getText().toString());
            Double newValue = values / 0.039370100000000005;
            heightEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (overhangEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(overhangEdit.getText().toString());
            Double newValue = values / 0.039370100000000005;
            overhangEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (stepRoofEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(stepRoofEdit.getText().toString());
            Double newValue = values / 0.039370100000000005;
            stepRoofEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (lengthRoofEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(lengthRoofEdit.getText().toString());
            Double newValue = values / 0.039370100000000005;
            lengthRoofEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (blockWidthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(blockWidthEdit.getText().toString());
            Double newValue = values / 0.039370100000000005;
            blockWidthEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (stepLathEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(stepLathEdit.getText().toString());
            Double newValue = values / 0.039370100000000005;
            stepLathEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (lengthLathEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(lengthLathEdit.getText().toString());
            Double newValue = values / 0.039370100000000005;
            lengthLathEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (widthLathEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(widthLathEdit.getText().toString());
            Double newValue = values / 0.039370100000000005;
            widthLathEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (profSheetLengthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(profSheetLengthEdit.getText().toString());
            Double newValue = values / 0.039370100000000005;
            profSheetLengthEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (profSheetWidthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(profSheetWidthEdit.getText().toString());
            Double newValue = values / 0.039370100000000005;
            profSheetWidthEdit.setText(Double.toString(Math.round(newValue)));
        };

        //------ update units labels ------//

        unitLabel1.setText(R.string.mm);
        // Same ordering rule as in onClickINCH: the labels change only after every field is
        // converted.
        unitLabel2.setText(R.string.mm);
        unitLabel3.setText(R.string.mm);
        unitLabel4.setText(R.string.mm);
        unitLabel5.setText(R.string.mm);
        unitLabel6.setText(R.string.mm);
        unitLabel7.setText(R.string.mm);
        unitLabel8.setText(R.string.mm);
        unitLabel9.setText(R.string.mm);
        widthLathUnitLabel.setText(R.string.mm);
        unitLabel10.setText(R.string.mm);
        unitLabel11.setText(R.string.mm);

    }

    /**
     * Target is the sm unit. From mm the value is divided by 10 with no rounding. From inch it is
     * divided by 0.393701 and rounded to a whole number. If unitLabel1 already shows sm, the
     * values stay unchanged.
     */
    public void onClickSM(View view){
        clearLoneDots(getWindow().getDecorView());

        // Marks the sm button as selected.
        mmButton.setBackgroundResource(R.drawable.background_blu);
        inchButton.setBackgroundResource(R.drawable.background_blu);
        smButton.setBackgroundResource(R.drawable.error_form_blu);

        //-------- update value --------//

        //mm to SM
        if (widthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(widthEdit.getText().toString());
            // Example: 125.0 mm becomes 12.5.
            Double newValue = values / 10;
            widthEdit.setText(Double.toString(newValue));
        };
        if (lengthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(lengthEdit.getText().toString());
            Double newValue = values / 10;
            lengthEdit.setText(Double.toString(newValue));
        };
        if (heightEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(heightEdit.getText().toString());
            Double newValue = values / 10;
            heightEdit.setText(Double.toString(newValue));
        };
        if (overhangEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(overhangEdit.getText().toString());
            Double newValue = values / 10;
            overhangEdit.setText(Double.toString(newValue));
        };
        if (stepRoofEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(stepRoofEdit.getText().toString());
            Double newValue = values / 10;
            stepRoofEdit.setText(Double.toString(newValue));
        };
        if (lengthRoofEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(lengthRoofEdit.getText().toString());
            Double newValue = values / 10;
            lengthRoofEdit.setText(Double.toString(newValue));
        };
        if (blockWidthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(blockWidthEdit.getText().toString());
            Double newValue = values / 10;
            blockWidthEdit.setText(Double.toString(newValue));
        };
        if (stepLathEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(stepLathEdit.getText().toString());
            Double newValue = values / 10;
            stepLathEdit.setText(Double.toString(newValue));
        };
        if (lengthLathEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(lengthLathEdit.getText().toString());
            Double newValue = values / 10;
            lengthLathEdit.setText(Double.toString(newValue));
        };
        if (widthLathEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(widthLathEdit.getText().toString());
            Double newValue = values / 10;
            widthLathEdit.setText(Double.toString(newValue));
        };
        if (profSheetLengthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(profSheetLengthEdit.getText().toString());
            Double newValue = values / 10;
            profSheetLengthEdit.setText(Double.toString(newValue));
        };
        if (profSheetWidthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.mm))){
            Double values = Double.parseDouble(profSheetWidthEdit.getText().toString());
            Double newValue = values / 10;
            profSheetWidthEdit.setText(Double.toString(newValue));
        };

        //INCH to SM
        if (widthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(widthEdit.getText().toString());
            // Example: 10 / 0.393701 = 25.39998..., rounded to 25 and written as 25.0. Any
            // fraction is dropped, so 0.4 becomes 1.0 and 0.1 becomes 0.0.
            Double newValue = values / 0.393701;
            widthEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (lengthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(lengthEdit.getText().toString());
            Double newValue = values / 0.393701;
            lengthEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (heightEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(heightEdit.getText().toString());
            Double newValue = values / 0.393701;
            heightEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (overhangEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(overhangEdit.getText().toString());
            Double newValue = values / 0.393701;
            overhangEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (stepRoofEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(stepRoofEdit.getText().toString());
            Double newValue = values / 0.393701;
            stepRoofEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (lengthRoofEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(lengthRoofEdit.getText().toString());
            Double newValue = values / 0.393701;
            lengthRoofEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (blockWidthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(blockWidthEdit.getText().toString());
            Double newValue = values / 0.393701;
            blockWidthEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (stepLathEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(stepLathEdit.getText().toString());
            Double newValue = values / 0.393701;
            stepLathEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (lengthLathEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(lengthLathEdit.getText().toString());
            Double newValue = values / 0.393701;
            lengthLathEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (widthLathEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(widthLathEdit.getText().toString());
            Double newValue = values / 0.393701;
            widthLathEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (profSheetLengthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(profSheetLengthEdit.getText().toString());
            Double newValue = values / 0.393701;
            profSheetLengthEdit.setText(Double.toString(Math.round(newValue)));
        };
        if (profSheetWidthEdit.length() > 0 & unitLabel1.getText().equals(getText(R.string.inch))){
            Double values = Double.parseDouble(profSheetWidthEdit.getText().toString());
            Double newValue = values / 0.393701;
            profSheetWidthEdit.setText(Double.toString(Math.round(newValue)));
        };

        //------ update units labels ------//

        unitLabel1.setText(R.string.sm);
        // Labels are updated last, for the same reason as in the other two converters.
        unitLabel2.setText(R.string.sm);
        unitLabel3.setText(R.string.sm);
        unitLabel4.setText(R.string.sm);
        unitLabel5.setText(R.string.sm);
        unitLabel6.setText(R.string.sm);
        unitLabel7.setText(R.string.sm);
        unitLabel8.setText(R.string.sm);
        unitLabel9.setText(R.string.sm);
        widthLathUnitLabel.setText(R.string.sm);
        unitLabel10.setText(R.string.sm);
        unitLabel11.setText(R.string.sm);

    }

    /**
     * Opens SeeSizesActivity with no extras. The intent is built from the application context, not
     * from this activity.
     */
    public void onClickSeeSizes(View view){
        Intent intent = new Intent(getApplicationContext(), SeeSizesActivity.class);
        startActivity(intent);
    }

    /**
     * Sets up the screen. Views are looked up before the gate, the spinner and the listeners,
     * because those steps and the initial visibility block use the fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates the layout and sets it as the content view. The views are then
        // fetched by id rather than through the returned binding.
        ActivityRoofGableBinding binding = DataBindingUtil
                .setContentView(this,R.layout.activity_roof_gable);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // AppBar : to leave this activity
        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow. Its clicks arrive in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);

        //AppBar color
        GradientDrawable gradient;
        // A linear gradient from the first colour at the bottom to the second at the top, used as
        // the action bar background.
        gradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] {Color.parseColor("#D3BDBD"),Color.parseColor("#7d5656")});
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        actionBar.setBackgroundDrawable(gradient);

        // unit system button
        mmButton = (Button) findViewById(R.id.buttonMM);
        smButton = (Button) findViewById(R.id.buttonSM);
        inchButton = (Button) findViewById(R.id.buttonINCH);

        //Title
        raftTitle = (TextView) findViewById(R.id.textView);
        lathingTitle = (TextView) findViewById(R.id.textView2);


        //EditText
        widthEdit = findViewById(R.id.editText);
        // Each field is bound to one layout id here. The converters and calculateRoofGable
        // dereference all of them, so each id must exist in activity_roof_gable.
        lengthEdit = findViewById(R.id.editText2);
        heightEdit = findViewById(R.id.editText3);
        lengthRoofEdit = findViewById(R.id.lenghtRoof);
        overhangEdit = findViewById(R.id.editText5);
        stepRoofEdit = findViewById(R.id.editText6);
        stepLathEdit = findViewById(R.id.editText8);
        lengthLathEdit = findViewById(R.id.editText9);
        widthLathEdit = findViewById(R.id.widthLathText);
        blockWidthEdit = findViewById(R.id.editText7);

        //TextView
        lathSystemLabel = findViewById(R.id.textView26);

        //Layout
        raftLayout = findViewById(R.id.layoutRaft);
        raftLayout2 = findViewById(R.id.layoutRaft2);
        raftCheckBox = findViewById(R.id.checkBoxRaft);
        lathingCheckBox = findViewById(R.id.checkBoxLathing);
        frontonTreeRadio = findViewById(R.id.frontonTree);
        frontonBlockRadio = findViewById(R.id.frontonBlockRB);
        roofTypeGroup = findViewById(R.id.radioGroup);
        frontonBlockLayout = findViewById(R.id.fronton_block);
        lathingLayout = findViewById(R.id.lathingLayout);
        lathingLayout2 = findViewById(R.id.lathingLayout2);
        lathingLayout3 = findViewById(R.id.lathingLayout3);

        //Units labels
        unitLabel1 = findViewById(R.id.textView11);
        // Label field numbers do not follow the id numbers; for example, unitLabel8 reads
        // textView19 and unitLabel9 reads textView33.
        unitLabel2 = findViewById(R.id.textView12);
        unitLabel3 = findViewById(R.id.textView13);
        unitLabel4 = findViewById(R.id.textView14);
        unitLabel5 = findViewById(R.id.textView15);
        unitLabel6 = findViewById(R.id.textView16);
        unitLabel7 = findViewById(R.id.textView17);
        unitLabel8 = findViewById(R.id.textView19);
        unitLabel9 = findViewById(R.id.textView33);
        widthLathUnitLabel = findViewById(R.id.widthLathsmView);

        // spinner layouts
        materialLayout = findViewById(R.id.material);
        profiledSheetLayout = findViewById(R.id.profiledSheet);
        slate7Description = findViewById(R.id.textView144);
        slate8Description = findViewById(R.id.textView145);
        slate7Layout = findViewById(R.id.slate7_description);
        slate8Layout = findViewById(R.id.slate8_description);
        slate7Radio = findViewById(R.id.radioButton2);
        slate8Radio = findViewById(R.id.radioButton3);

        // spinner profiledSheet
        profSheetLengthEdit = findViewById(R.id.lenghProfSheet);
        profSheetWidthEdit = findViewById(R.id.widhtProfSheet);
        unitLabel10 = findViewById(R.id.textView150);
        unitLabel11 = findViewById(R.id.textView152);

        // AppAdMoB
        MobileAds.initialize(this,getResources().getString((R.string.id_Adb_App)));

        // Adb
        adView = (AdView) findViewById(R.id.adView);
        // The manager is built with this activity, null and the banner view, and the instance is
        // not stored.
        new BannerAdManager(this, null, adView);
        // Runs after the banner setup. If it finishes the activity, the listeners below are still
        // installed, because finish() does not stop this method.
        checkAdGate();


        // SPINNER ROOF HEAD //
        // create an Array Adapter / take source string resource
        headSpinner = (Spinner) findViewById(R.id.spinner);
        // Items come from the head_array resource. The position checks in this class depend on its
        // order: index 2 brings up the slate choice and index 3 the profiled sheet sizes.
        ArrayAdapter <CharSequence> headSpinnerAdapter = ArrayAdapter.createFromResource(this,R.array.head_array,R.layout.spinner_item);
        headSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        headSpinner.setAdapter(headSpinnerAdapter); // adapter

        // spinnerListener
        // initialization values of hidden layout
        materialLayout.setVisibility(View.GONE);
        // Start state before any selection: both optional sections are hidden, the slate8
        // description row is hidden, and the slate7 description text is filled in.
        profiledSheetLayout.setVisibility(View.GONE);
        slate7Description.setText(R.string.slate7_desc);
        slate8Layout.setVisibility(View.GONE);
        headSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stored in the field so that calculateRoofGable's colouring step can read it
                // later.
                spinnerPosition = headSpinner.getSelectedItemPosition();
                // Positions 0 and 1 hide both optional sections. Positions other than 0 to 3 leave
                // the visibility as it was.
                if (spinnerPosition==0){
                    materialLayout.setVisibility(View.GONE);
                    profiledSheetLayout.setVisibility(View.GONE);
                };
                if (spinnerPosition==1){
                    materialLayout.setVisibility(View.GONE);
                    profiledSheetLayout.setVisibility(View.GONE);
                };
                if (spinnerPosition==2){
                    materialLayout.setVisibility(View.VISIBLE);
                    profiledSheetLayout.setVisibility(View.GONE);
                    // Sets the radio texts each time position 2 is chosen. calculateRoofGable
                    // sends these texts as the slate extras.
                    slate7Radio.setText(R.string.slate7);
                    slate8Radio.setText(R.string.slate8);
                };
                if (spinnerPosition==3){
                    materialLayout.setVisibility(View.GONE);
                    // Showing the profiled sheet section is what lets the user fill the two sizes
                    // that position 3 requires.
                    profiledSheetLayout.setVisibility(View.VISIBLE);
                };
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // select slate type
        slate7Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking slate7 highlights it, resets slate8's background and shows slate7's
                // description. Unchecking it resets only its own background and hides its
                // description.
                if(isChecked){
                    slate7Radio.setBackgroundResource(R.drawable.error_form_blu);
                    slate8Radio.setBackgroundResource(R.drawable.background_blu);
                    slate7Layout.setVisibility(View.VISIBLE);
                    slate7Description.setText(R.string.slate7_desc);
                } else {
                    slate7Radio.setBackgroundResource(R.drawable.background_blu);
                    slate7Layout.setVisibility(View.GONE);
                };
            }
        });
        slate8Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirror of the slate7 listener: checking slate8 highlights it, resets slate7's
                // background and shows slate8's description.
                if(isChecked){
                    slate7Radio.setBackgroundResource(R.drawable.background_blu);
                    slate8Radio.setBackgroundResource(R.drawable.error_form_blu);
                    slate8Layout.setVisibility(View.VISIBLE);
                    slate8Description.setText(R.string.slate8_desc);
                } else {
                    slate8Radio.setBackgroundResource(R.drawable.background_blu);
                    slate8Layout.setVisibility(View.GONE);
                };
            }
        });

        //------ hidden some objects ------//

        //Hidden if lathing is not analyzed
        if (!lathingCheckBox.isChecked()){
            // The initial visibility follows the checkbox states from the layout, because these
            // listeners fire only on later changes.
            lathingLayout.setVisibility(View.GONE);
            lathingLayout2.setVisibility(View.GONE);
            lathingLayout3.setVisibility(View.GONE);
            lathingTitle.setVisibility(View.GONE);
        };

        //block rafter visibility
        if (!frontonBlockRadio.isChecked()){
            // The block width row starts hidden unless the block radio is already checked.
            frontonBlockLayout.setVisibility(View.GONE);
        };

        //independent roof visibility
        if (!raftCheckBox.isChecked()){
            // With rafters off, the lathing box is made INVISIBLE, so it keeps its space, and the
            // lathing label switches to calc_lath_sys. The raft listener reverses both.
            raftTitle.setVisibility(View.GONE);
            raftLayout.setVisibility(View.GONE);
            raftLayout2.setVisibility(View.GONE);
            frontonBlockLayout.setVisibility(View.GONE);
            roofTypeGroup.setVisibility(View.GONE);
            lathingCheckBox.setVisibility(View.INVISIBLE);
            lathSystemLabel.setText(R.string.calc_lath_sys);
        };


        // Shows the block width row only while the block radio is checked.
        frontonBlockRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // This field belongs to the anonymous listener and shadows the activity field of the
            // same name. Both are looked up from R.id.fronton_block.
            LinearLayout frontonBlockLayout = (LinearLayout) findViewById(R.id.fronton_block);
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    frontonBlockLayout.setVisibility(View.VISIBLE);
                } else {
                    frontonBlockLayout.setVisibility(View.GONE);
                };
            }
        });
        raftCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    raftTitle.setVisibility(View.VISIBLE);
                    raftLayout.setVisibility(View.VISIBLE);
                    raftLayout2.setVisibility(View.VISIBLE);
                    // On re-checking rafters, the block row comes back only if the block radio is
                    // still checked.
                    frontonBlockLayout.setVisibility(frontonBlockRadio.isChecked() ? View.VISIBLE : View.GONE);
                    roofTypeGroup.setVisibility(View.VISIBLE);
                    lathingCheckBox.setVisibility(View.VISIBLE);
                    lathSystemLabel.setText(R.string.calc_lath_system);
                } else {
                    raftTitle.setVisibility(View.GONE);
                    raftLayout.setVisibility(View.GONE);
                    raftLayout2.setVisibility(View.GONE);
                    frontonBlockLayout.setVisibility(View.GONE);
                    roofTypeGroup.setVisibility(View.GONE);
                    lathingCheckBox.setVisibility(View.INVISIBLE);
                    // Unchecking lathing here fires lathingCheckBox's own listener, which hides
                    // the lathing sections. Turning rafters off therefore also clears the lathing
                    // choice.
                    lathingCheckBox.setChecked(false);
                    lathSystemLabel.setText(R.string.calc_lath_sys);
                };
            }
        });
        lathingCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Shows or hides the lathing heading and all three lathing rows together.
                if(isChecked){
                    lathingTitle.setVisibility(View.VISIBLE);
                    lathingLayout.setVisibility(View.VISIBLE);
                    lathingLayout2.setVisibility(View.VISIBLE);
                    lathingLayout3.setVisibility(View.VISIBLE);
                } else {
                    lathingTitle.setVisibility(View.GONE);
                    lathingLayout.setVisibility(View.GONE);
                    lathingLayout2.setVisibility(View.GONE);
                    lathingLayout3.setVisibility(View.GONE);
                };
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back button. Any other item is passed to the superclass's
        // handling.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

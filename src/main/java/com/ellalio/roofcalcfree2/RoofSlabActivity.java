/*
 * Collects a roof's base dimensions plus optional rafter, lathing, slate and profiled-sheet
 * inputs, and passes them as extras to CalcRoofSlabActivity. onCreate binds the views, sets up ads
 * and installs listeners that show or hide each section as the checkboxes, fronton radios and
 * roof-type spinner change. The three unit buttons rewrite every filled field in place, and the
 * text of unitLabel is the only record of the current unit. calculateRoofGable picks the required
 * fields from the checked sections and the spinner position, starts the next screen only when all
 * of them are filled, then marks each required field as empty or filled.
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

import com.ellalio.roofcalcfree2.adMob.AdMobHelper;
import com.ellalio.roofcalcfree2.billing.BannerAdManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Every click handler here is public, takes a single View and returns void, which is the signature
 * a layout onClick attribute needs. Each one reads view fields that only onCreate binds, so none
 * of them may run before onCreate has finished.
 */
public class RoofSlabActivity extends MyMenu{
    /**
     * unitLabel's text is the current unit state. All three unit handlers compare it with
     * R.string.sm, mm and inch before converting, and calculateRoofGable sends it as the units
     * extra. unitLabel2 to unitLabel9 and widthLathUnitLabel are only relabelled and never read.
     */
    TextView unitLabel, unitLabel2, unitLabel3, unitLabel4, unitLabel5, unitLabel6, unitLabel7, unitLabel8, unitLabel9, slate7Description, slate8Description, lathingSystemLabel, raftTitle, lathingTitle, widthLathUnitLabel;
    /**
     * The fronton radios decide which rafter fields calculateRoofGable requires and whether block
     * width is sent. The slate radios are only consulted at spinner position 2, where their texts
     * go out as extras.
     */
    RadioButton frontonTreeRadio, frontonBlockRadio, slate7Radio, slate8Radio;
    /**
     * The two checkboxes together select one branch in calculateRoofGable: raft only, raft and
     * lathing, lathing only, or neither. Unchecking raft also unchecks lathing through the raft
     * listener in onCreate.
     */
    CheckBox raftCheckBox, lathingCheckBox;
    /**
     * Sections shown or hidden by the listeners installed in onCreate. Hiding a section never
     * clears its inputs, so hidden values stay in the fields and are still converted by the unit
     * buttons.
     */
    LinearLayout raftLayout, raftLayout2, frontonBlockLayout, lathingLayout, lathingLayout2, lathingLayout3, slate7DescriptionLayout, slate8DescriptionLayout, profiledSheetLayout, materialLayout;
    RadioGroup typeRadioGroup;
    /**
     * Twelve inputs in all. Each unit handler converts every one of the twelve that is non-empty,
     * whether its section is visible or not, so a hidden field keeps pace with the current unit.
     */
    EditText lengthInput, widthInput, heightInput, stepRoofInput, lengthRoofInput, overhangInput, stepLathInput, lengthLathInput, blockWidthInput, widthLathInput, profSheetLengthInput, profSheetWidthInput;
    /**
     * Each unit handler marks its own button with error_form_blu and the other two with
     * background_blu before converting anything.
     */
    Button mmButton, smButton, inchButton;
    Spinner roofTypeSpinner;
    /**
     * Last spinner position seen by the spinner listener. It stays null until that listener first
     * runs, and calculateRoofGable reads it only to decide whether to mark the profiled-sheet
     * fields.
     */
    Integer spinnerPosition;
    /**
     * Banner view bound in onCreate and handed to BannerAdManager.
     */
    AdView adView;

    /**
     * Closes the screen when the AdMob check fails, unless ads are disabled in the settings.
     */
    private void ensureAdAccess() {
        AdMobHelper adMob = new AdMobHelper();
        // isConnected runs before the settings check, so the AdMob check is always made. When ads
        // are disabled its result is simply ignored.
        boolean available = adMob.isConnected(this);
        if (SettingsActivity.isAdsDisabled()) {
            return;
        }
        if (!available) {
            // finish() only asks the framework to close the screen. The caller, onCreate, keeps
            // running to its end after this returns.
            finish();
        }
    }

    /**
     * Validation here checks emptiness only, not numeric value, so any non-empty text passes and
     * is sent exactly as typed. Starting the next screen and marking field backgrounds are
     * independent steps, and the marking at the end runs on every press.
     */
    public void calculateRoofGable(View view)
        {
        // Walks the whole window's view tree before any length check, so every test below sees
        // whatever text that pass leaves in the fields.
        clearLoneDots(getWindow().getDecorView());
            // The four base fields gate everything. If any of them is empty, the empty branch is
            // taken and no screen starts, and the single & evaluates every operand. Example: width
            // is empty and the rest are filled, so nothing starts and the marking below gives
            // width error_form.
            if (!(lengthInput.getText().length()>0 & widthInput.getText().length()>0 & heightInput.getText().length()>0 & overhangInput.getText().length()>0) == true)
                {
                }
            else
                {
                    // Each extra is keyed by an exact string, such as lenght, heigh or overhand. A
                    // key renamed here is no longer delivered under its old name, so every key
                    // string is part of the contract with CalcRoofSlabActivity.
                    Intent myIntent = new Intent(RoofSlabActivity.this, CalcRoofSlabActivity.class);
                    myIntent.putExtra("width", widthInput.getText().toString() );
                    myIntent.putExtra("lenght", lengthInput.getText().toString());
                    myIntent.putExtra("heigh", heightInput.getText().toString() );
                    myIntent.putExtra("overhand", overhangInput.getText().toString() );
                    // Both the spinner's label text and its index are sent. Only the index is
                    // tested by the branches below.
                    myIntent.putExtra("spinner", roofTypeSpinner.getSelectedItem().toString() );
                    myIntent.putExtra("spinnerId", roofTypeSpinner.getSelectedItemPosition());
                    // Sent as the CharSequence the label shows now, so it follows the last unit
                    // button pressed, or the layout's initial text if none was pressed.
                    myIntent.putExtra("units", unitLabel.getText());
                        // Position 2 is the slate type. At most one of the two slate extras is
                        // added, keyed radioButton2 or radioButton3 by which radio is checked.
                        // With neither checked, no slate extra is sent and the intent can still
                        // start.
                        if (roofTypeSpinner.getSelectedItemPosition()==2)
                        {
                            if (slate7Radio.isChecked()) {myIntent.putExtra("radioButton2", slate7Radio.getText().toString());}
                            if (slate8Radio.isChecked()){myIntent.putExtra("radioButton3", slate8Radio.getText().toString());}
                        }
                        /*ONLY FRAFTING ENABLED*/
                        if (raftCheckBox.isChecked() & lathingCheckBox.isChecked()==false)
                        {
                            /*ONLY FRAFTING WITH "TREE" FRONTON AND WITHOUT LATHING ENABLED && PROFILED SHEET*/
                            if (stepRoofInput.getText().length()>0 & lengthRoofInput.getText().length() > 0 & frontonTreeRadio.isChecked())
                            {
                                // Raft only with tree fronton needs the rafter step and length.
                                // Example: step 600, length 6000 at spinner position 0 adds
                                // stepRoof=600 and lenghtRoof=6000, and the screen starts.
                                myIntent.putExtra("stepRoof", stepRoofInput.getText().toString());
                                myIntent.putExtra("lenghtRoof", lengthRoofInput.getText().toString());
                                // Blanks the block width field. If block fronton is chosen later,
                                // the field is empty and must be typed again before the block
                                // check passes.
                                blockWidthInput.setText("");
                                // Position 3 adds a second gate. Without both profiled-sheet sizes
                                // the intent is built but never started, even though the rafter
                                // fields passed.
                                if (roofTypeSpinner.getSelectedItemPosition() == 3)
                                {
                                    // TextView.length() is the length of the text, so this is the
                                    // same emptiness test as getText().length() used elsewhere.
                                    if (profSheetLengthInput.length()!= 0 & profSheetWidthInput.length()!=0)
                                    {
                                        myIntent.putExtra("lenghProfSheet", profSheetLengthInput.getText().toString());
                                        myIntent.putExtra("widhtProfSheet", profSheetWidthInput.getText().toString());
                                        startActivity(myIntent);
                                    }
                                }
                                else {startActivity(myIntent);}
                            }
                            /*ONLY FRAFTING WITH "BLOCK" FRONTON AND WITHOUT LATHING ENABLED && PROFILED SHEET*/
                            if (stepRoofInput.getText().length()>0 & lengthRoofInput.getText().length() > 0 & frontonBlockRadio.isChecked() & blockWidthInput.getText().length()>0)
                            {
                                // The block fronton path requires block width on top of the rafter
                                // step and length, and sends it as widhBlock. The fronton radios
                                // decide which of the two if-blocks in this branch can match.
                                myIntent.putExtra("widhBlock", blockWidthInput.getText().toString());
                                myIntent.putExtra("stepRoof", stepRoofInput.getText().toString());
                                myIntent.putExtra("lenghtRoof", lengthRoofInput.getText().toString());
                                if (roofTypeSpinner.getSelectedItemPosition() == 3)
                                {
                                    // Same profiled-sheet gate as in the tree path: at position 3
                                    // the screen starts only with both sheet sizes filled.
                                    if (profSheetLengthInput.length()!= 0 & profSheetWidthInput.length()!=0)
                                    {
                                        myIntent.putExtra("lenghProfSheet", profSheetLengthInput.getText().toString());
                                        myIntent.putExtra("widhtProfSheet", profSheetWidthInput.getText().toString());
                                        startActivity(myIntent);
                                    }
                                }
                                else {startActivity(myIntent);}
                            }
                        }
                        /*FRAFTING & LATHING ENABLED*/
                        else if (raftCheckBox.isChecked() & lathingCheckBox.isChecked())
                        {
                            /*FRAFTING & LATHING ENABLED WITH "BLOCK" FRONTON && PROFILED SHEET*/
                            if (stepRoofInput.getText().length()>0 & lengthRoofInput.getText().length()>0 & stepLathInput.getText().length()>0 & lengthLathInput.getText().length()>0 & widthLathInput.getText().length() > 0 & frontonBlockRadio.isChecked() & blockWidthInput.getText().length()>0)
                            {
                                // Raft and lathing with block fronton requires five rafter and
                                // lathing inputs plus block width, seven fields counting the radio
                                // check.
                                myIntent.putExtra("stepRoof", stepRoofInput.getText().toString());
                                myIntent.putExtra("lenghtRoof", lengthRoofInput.getText().toString());
                                myIntent.putExtra("stepLath", stepLathInput.getText().toString());
                                myIntent.putExtra("lenghtLath", lengthLathInput.getText().toString());
                                myIntent.putExtra("widthLath", widthLathInput.getText().toString());
                                myIntent.putExtra("widhBlock", blockWidthInput.getText().toString());
                                if (roofTypeSpinner.getSelectedItemPosition() == 3)
                                {
                                    // Profiled-sheet sizes are added last. The intent already
                                    // holds the rafter, lathing and block extras when it starts.
                                    if (profSheetLengthInput.length()!= 0 & profSheetWidthInput.length()!=0)
                                    {
                                        myIntent.putExtra("lenghProfSheet", profSheetLengthInput.getText().toString());
                                        myIntent.putExtra("widhtProfSheet", profSheetWidthInput.getText().toString());
                                        startActivity(myIntent);
                                    }
                                }
                                else {startActivity(myIntent);}
                            }
                            /*FRAFTING & LATHING ENABLED WITH "TREE" FRONTON && PROFILED SHEET*/
                            if (stepRoofInput.getText().length()>0 & lengthRoofInput.getText().length()>0 & stepLathInput.getText().length()>0 & lengthLathInput.getText().length()>0 & widthLathInput.getText().length() > 0 & frontonTreeRadio.isChecked())
                            {
                                // Tree fronton with lathing requires the same inputs without block
                                // width, which is blanked here as in the raft-only tree path.
                                myIntent.putExtra("stepRoof", stepRoofInput.getText().toString());
                                myIntent.putExtra("lenghtRoof", lengthRoofInput.getText().toString());
                                myIntent.putExtra("stepLath", stepLathInput.getText().toString());
                                myIntent.putExtra("lenghtLath", lengthLathInput.getText().toString());
                                myIntent.putExtra("widthLath", widthLathInput.getText().toString());
                                blockWidthInput.setText("");
                                if (roofTypeSpinner.getSelectedItemPosition() == 3)
                                {
                                    // Again, at position 3 both sheet sizes must be filled or this
                                    // path starts nothing.
                                    if (profSheetLengthInput.length()!= 0 & profSheetWidthInput.length()!=0)
                                    {
                                        myIntent.putExtra("lenghProfSheet", profSheetLengthInput.getText().toString());
                                        myIntent.putExtra("widhtProfSheet", profSheetWidthInput.getText().toString());
                                        startActivity(myIntent);
                                    }
                                }
                                else {startActivity(myIntent);}
                            }
                        }
                        /*ONLY LATHING ENABLED*/
                        else if (raftCheckBox.isChecked()==false & lathingCheckBox.isChecked())
                        {
                            /*ONLY LATHING ENABLED && PROFILED SHEET*/
                            if (stepLathInput.getText().length()>0 & lengthLathInput.getText().length()>0 & widthLathInput.getText().length() > 0 )
                            {
                                // Lathing without raft needs only the three lathing inputs. No
                                // rafter or fronton extras are added.
                                myIntent.putExtra("stepLath", stepLathInput.getText().toString());
                                myIntent.putExtra("lenghtLath", lengthLathInput.getText().toString());
                                myIntent.putExtra("widthLath", widthLathInput.getText().toString());
                                if (roofTypeSpinner.getSelectedItemPosition() == 3)
                                {
                                    // The position 3 gate applies here too, on top of the lathing
                                    // inputs.
                                    if (profSheetLengthInput.length()!= 0 & profSheetWidthInput.length()!=0)
                                    {
                                        myIntent.putExtra("lenghProfSheet", profSheetLengthInput.getText().toString());
                                        myIntent.putExtra("widhtProfSheet", profSheetWidthInput.getText().toString());
                                        startActivity(myIntent);
                                    }
                                }
                                else {startActivity(myIntent);}
                            }
                        }
                        /*NOTHING ENABLED*/
                        else if ((raftCheckBox.isChecked()==false & lathingCheckBox.isChecked()==false) & roofTypeSpinner.getSelectedItemPosition()==3)
                        {
                            /*NOTHING ENABLED && PROFILED SHEET*/
                            if (profSheetLengthInput.length()!= 0 & profSheetWidthInput.length()!=0)
                            {
                                // With neither section checked at position 3, the profiled-sheet
                                // sizes are the only inputs needed beyond the base four.
                                myIntent.putExtra("lenghProfSheet", profSheetLengthInput.getText().toString());
                                myIntent.putExtra("widhtProfSheet", profSheetWidthInput.getText().toString());
                                startActivity(myIntent);
                            }
                        }
                        /*NOTHING ENABLED && NO PROFILED SHEET*/
                        else if ((raftCheckBox.isChecked()==false & lathingCheckBox.isChecked()==false) & roofTypeSpinner.getSelectedItemPosition()!=3){
                            // With neither section checked and any position other than 3, the base
                            // extras alone are enough, so the screen starts at once.
                            startActivity(myIntent);
                        }
                }

            // Marking runs after the start attempt on every press, whether or not a screen was
            // started, so the user sees which required field held it back. The base four fields
            // are always marked: error_form when empty, succes_form otherwise.
            if (lengthInput.getText().length()==0){lengthInput.setBackgroundResource(R.drawable.error_form);}
            else {lengthInput.setBackgroundResource(R.drawable.succes_form);}

            if (widthInput.getText().length()==0){widthInput.setBackgroundResource(R.drawable.error_form);}
            else {widthInput.setBackgroundResource(R.drawable.succes_form);}

            if (heightInput.getText().length()==0){heightInput.setBackgroundResource(R.drawable.error_form);}
            else {heightInput.setBackgroundResource(R.drawable.succes_form);}

            if (overhangInput.getText().length()==0){overhangInput.setBackgroundResource(R.drawable.error_form);}
            else {overhangInput.setBackgroundResource(R.drawable.succes_form);}

            // Rafter fields are marked only while raft is checked, and block width only when block
            // fronton is also selected. Fields of unchecked sections keep whatever background they
            // already had.
            if (raftCheckBox.isChecked()==true)
            {
                if (stepRoofInput.getText().length()==0){stepRoofInput.setBackgroundResource(R.drawable.error_form);}
                else {stepRoofInput.setBackgroundResource(R.drawable.succes_form);}

                if (lengthRoofInput.getText().length()==0){lengthRoofInput.setBackgroundResource(R.drawable.error_form);}
                else {lengthRoofInput.setBackgroundResource(R.drawable.succes_form);}

                if (frontonBlockRadio.isChecked())
                {
                    // Right after a tree-fronton start this field was blanked, but it is only
                    // marked while block fronton is selected, so that blanking causes no red mark.
                    if (blockWidthInput.getText().length()==0){blockWidthInput.setBackgroundResource(R.drawable.error_form);}
                    else {blockWidthInput.setBackgroundResource(R.drawable.succes_form);}
                }
            }

            // Lathing fields are marked only while lathing is checked, independently of the raft
            // check above.
            if (lathingCheckBox.isChecked()==true)
            {
                if (stepLathInput.getText().length()==0){stepLathInput.setBackgroundResource(R.drawable.error_form);}
                else {stepLathInput.setBackgroundResource(R.drawable.succes_form);}

                if (lengthLathInput.getText().length()==0){lengthLathInput.setBackgroundResource(R.drawable.error_form);}
                else {lengthLathInput.setBackgroundResource(R.drawable.succes_form);}

                if (widthLathInput.getText().length()==0){widthLathInput.setBackgroundResource(R.drawable.error_form);}
                else {widthLathInput.setBackgroundResource(R.drawable.succes_form);}
            }

            // Uses spinnerPosition from the spinner listener rather than querying the spinner.
            // Both hold the same index once the listener has run.
            if (spinnerPosition==3)
            {
                if (profSheetWidthInput.getText().length()==0){profSheetWidthInput.setBackgroundResource(R.drawable.error_form);}
                else {profSheetWidthInput.setBackgroundResource(R.drawable.succes_form);}

                if (profSheetLengthInput.getText().length()==0){profSheetLengthInput.setBackgroundResource(R.drawable.error_form);}
                else {profSheetLengthInput.setBackgroundResource(R.drawable.succes_form);}
            }

        }

    /**
     * Converts every non-empty field to inches from the unit currently shown by unitLabel, then
     * relabels all unit fields. If the unit is already inches, no field matches and only the
     * button styles and labels are reset. A lone "." is emptied first, so every field parses.
     */
    public void onClickINCH(View view) {
        clearLoneDots(getWindow().getDecorView());
        // The button styles change before any conversion, so they switch even when no field holds
        // a value.
        mmButton.setBackgroundResource(R.drawable.background_blu);
        inchButton.setBackgroundResource(R.drawable.error_form_blu);
        smButton.setBackgroundResource(R.drawable.background_blu);

        /*If inputs are filled AND selected units are "sm" (cm) then calculate values in inch*/
        if (lengthInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(lengthInput.getText().toString());
            // Divides by 2.54, then rounds to four places with HALF_DOWN through BigDecimal.
            // Example: 100 cm gives 39.37007874…, which becomes 39.3701.
            double calcValue = getValue / 2.54;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            // valueOf uses the double's decimal string, setScale rounds that, and doubleValue
            // turns it back. Double.toString drops trailing zeros, so 254 cm shows as 100.0, not
            // 100.0000.
            lengthInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        // The unit test is repeated for each field. It gives the same answer for all twelve
        // because unitLabel is only rewritten after every conversion.
        if (widthInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(widthInput.getText().toString());
            double calcValue = getValue / 2.54;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            widthInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        if (heightInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(heightInput.getText().toString());
            double calcValue = getValue / 2.54;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            heightInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        if (overhangInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(overhangInput.getText().toString());
            double calcValue = getValue / 2.54;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            overhangInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        if (stepRoofInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(stepRoofInput.getText().toString());
            double calcValue = getValue / 2.54;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            stepRoofInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        if (lengthRoofInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(lengthRoofInput.getText().toString());
            double calcValue = getValue / 2.54;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            lengthRoofInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        if (blockWidthInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(blockWidthInput.getText().toString());
            double calcValue = getValue / 2.54;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            blockWidthInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        if (stepLathInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(stepLathInput.getText().toString());
            double calcValue = getValue / 2.54;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            stepLathInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        if (lengthLathInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(lengthLathInput.getText().toString());
            double calcValue = getValue / 2.54;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            lengthLathInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        if (widthLathInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(widthLathInput.getText().toString());
            double calcValue = getValue / 2.54;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            widthLathInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        if (profSheetLengthInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(profSheetLengthInput.getText().toString());
            double calcValue = getValue / 2.54;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            profSheetLengthInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        if (profSheetWidthInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(profSheetWidthInput.getText().toString());
            double calcValue = getValue / 2.54;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            profSheetWidthInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}


        /*If inputs are filled AND selected units are "mm" then calculate values in inch*/
        if (lengthInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(lengthInput.getText().toString());
        // The mm group divides by 25.4 with the same four-place HALF_DOWN rounding. Example: 254
        // mm gives 10.0, and 1000 mm gives 39.37007… rounded to 39.3701.
        double calcValue = getValue / 25.4;
        BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
        lengthInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        // This can never also match a field the cm group just converted, because unitLabel still
        // reads cm at this point.
        if (widthInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(widthInput.getText().toString());
            double calcValue = getValue / 25.4;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            widthInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        if (heightInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(heightInput.getText().toString());
            double calcValue = getValue / 25.4;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            heightInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        if (overhangInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(overhangInput.getText().toString());
            double calcValue = getValue / 25.4;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            overhangInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        if (stepRoofInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(stepRoofInput.getText().toString());
            double calcValue = getValue / 25.4;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            stepRoofInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        if (lengthRoofInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(lengthRoofInput.getText().toString());
            double calcValue = getValue / 25.4;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            lengthRoofInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        if (blockWidthInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(blockWidthInput.getText().toString());
            double calcValue = getValue / 25.4;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            blockWidthInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        if (stepLathInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(stepLathInput.getText().toString());
            double calcValue = getValue / 25.4;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            stepLathInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        if (lengthLathInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(lengthLathInput.getText().toString());
            double calcValue = getValue / 25.4;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            lengthLathInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        if (widthLathInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(widthLathInput.getText().toString());
            double calcValue = getValue / 25.4;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            widthLathInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        if (profSheetLengthInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(profSheetLengthInput.getText().toString());
            double calcValue = getValue / 25.4;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            profSheetLengthInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        if (profSheetWidthInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(profSheetWidthInput.getText().toString());
            double calcValue = getValue / 25.4;
            BigDecimal bigDecimal = BigDecimal.valueOf(calcValue);
            profSheetWidthInput.setText(Double.toString(bigDecimal.setScale(4, RoundingMode.HALF_DOWN).doubleValue()));}

        // Relabelling must stay after all the conversions. Moved above them, every test would
        // compare against inch and no field would change.
        unitLabel.setText(R.string.inch);
        unitLabel2.setText(R.string.inch);
        unitLabel3.setText(R.string.inch);
        unitLabel4.setText(R.string.inch);
        unitLabel5.setText(R.string.inch);
        unitLabel6.setText(R.string.inch);
        unitLabel7.setText(R.string.inch);
        unitLabel8.setText(R.string.inch);
        unitLabel9.setText(R.string.inch);
        // widthLathUnitLabel is relabelled with the other nine, so after any unit button all ten
        // labels show the same unit.
        widthLathUnitLabel.setText(R.string.inch);
    }

    /**
     * Converts every non-empty field to millimetres from the unit in unitLabel, marks the mm
     * button and relabels. Pressed while already in mm, it changes only the styles and labels,
     * because neither conversion group matches.
     */
    public void onClickMM(View view) {
        // Same view-tree pass as in the other unit handlers. It runs before any parseDouble, so
        // the fields are read only after it.
        clearLoneDots(getWindow().getDecorView());
        mmButton.setBackgroundResource(R.drawable.error_form_blu);
        inchButton.setBackgroundResource(R.drawable.background_blu);
        smButton.setBackgroundResource(R.drawable.background_blu);

        /*If inputs are filled AND selected units are "sm" (cm) then calculate values in mm*/
        if (lengthInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(lengthInput.getText().toString());
            // cm to mm multiplies by 10 with no rounding. Example: 2.5 becomes 25.0, and 39.3701
            // stays fractional instead of being rounded to whole millimetres.
            double calcValue = getValue * 10;
            lengthInput.setText(Double.toString(calcValue));}

        if (widthInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(widthInput.getText().toString());
            double calcValue = getValue * 10;
            widthInput.setText(Double.toString(calcValue));}

        if (heightInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(heightInput.getText().toString());
            double calcValue = getValue * 10;
            heightInput.setText(Double.toString(calcValue));}

        if (overhangInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(overhangInput.getText().toString());
            double calcValue = getValue * 10;
            overhangInput.setText(Double.toString(calcValue));}

        if (stepRoofInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(stepRoofInput.getText().toString());
            double calcValue = getValue * 10;
            stepRoofInput.setText(Double.toString(calcValue));}

        if (lengthRoofInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(lengthRoofInput.getText().toString());
            double calcValue = getValue * 10;
            lengthRoofInput.setText(Double.toString(calcValue));}

        if (blockWidthInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(blockWidthInput.getText().toString());
            double calcValue = getValue * 10;
            blockWidthInput.setText(Double.toString(calcValue));}

        if (stepLathInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(stepLathInput.getText().toString());
            double calcValue = getValue * 10;
            stepLathInput.setText(Double.toString(calcValue));}

        if (lengthLathInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(lengthLathInput.getText().toString());
            double calcValue = getValue * 10;
            lengthLathInput.setText(Double.toString(calcValue));}

        if (widthLathInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(widthLathInput.getText().toString());
            double calcValue = getValue * 10;
            widthLathInput.setText(Double.toString(calcValue));}

        if (profSheetLengthInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(profSheetLengthInput.getText().toString());
            double calcValue = getValue * 10;
            profSheetLengthInput.setText(Double.toString(calcValue));}

        if (profSheetWidthInput.length()>0 & unitLabel.getText().equals(getText(R.string.sm)) == true)
        {double getValue = Double.parseDouble(profSheetWidthInput.getText().toString());
            double calcValue = getValue * 10;
            profSheetWidthInput.setText(Double.toString(calcValue));}

        /*If inputs are filled AND selected units are "inches" then calculate values in mm*/
        if (lengthInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(lengthInput.getText().toString());
            // Inch to mm divides by 0.039370100000000005, and Math.round gives a whole long, which
            // Double.toString widens back to a double. Example: 10 inches gives about 254.0, then
            // 254, shown as 254.0. 1.5 inches gives 38.09998…, shown as 38.0, so fractions of a
            // millimetre are lost.
            double calcValue = getValue / 0.039370100000000005;
            lengthInput.setText(Double.toString(Math.round(calcValue)));}

        // The inch test cannot match a field the cm group above converted, since the label still
        // reads cm until the end of the method.
        if (widthInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(widthInput.getText().toString());
            double calcValue = getValue / 0.039370100000000005;
            widthInput.setText(Double.toString(Math.round(calcValue)));}

        if (heightInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(heightInput.getText().toString());
            double calcValue = getValue / 0.039370100000000005;
            heightInput.setText(Double.toString(Math.round(calcValue)));}

        if (overhangInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(overhangInput.getText().toString());
            double calcValue = getValue / 0.039370100000000005;
            overhangInput.setText(Double.toString(Math.round(calcValue)));}

        if (stepRoofInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(stepRoofInput.getText().toString());
            double calcValue = getValue / 0.039370100000000005;
            stepRoofInput.setText(Double.toString(Math.round(calcValue)));}

        if (lengthRoofInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(lengthRoofInput.getText().toString());
            double calcValue = getValue / 0.039370100000000005;
            lengthRoofInput.setText(Double.toString(Math.round(calcValue)));}

        if (blockWidthInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(blockWidthInput.getText().toString());
            double calcValue = getValue / 0.039370100000000005;
            blockWidthInput.setText(Double.toString(Math.round(calcValue)));}

        if (stepLathInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(stepLathInput.getText().toString());
            double calcValue = getValue / 0.039370100000000005;
            stepLathInput.setText(Double.toString(Math.round(calcValue)));}

        if (lengthLathInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(lengthLathInput.getText().toString());
            double calcValue = getValue / 0.039370100000000005;
            lengthLathInput.setText(Double.toString(Math.round(calcValue)));}

        if (widthLathInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(widthLathInput.getText().toString());
            double calcValue = getValue / 0.039370100000000005;
            widthLathInput.setText(Double.toString(Math.round(calcValue)));}

        if (profSheetLengthInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(profSheetLengthInput.getText().toString());
            double calcValue = getValue / 0.039370100000000005;
            profSheetLengthInput.setText(Double.toString(Math.round(calcValue)));}

        if (profSheetWidthInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(profSheetWidthInput.getText().toString());
            double calcValue = getValue / 0.039370100000000005;
            profSheetWidthInput.setText(Double.toString(Math.round(calcValue)));}


        // Relabelling after all the conversions keeps every test above reading the unit the fields
        // were actually in. It is also what makes the next button press convert from millimetres.
        unitLabel.setText(R.string.mm);
        unitLabel2.setText(R.string.mm);
        unitLabel3.setText(R.string.mm);
        unitLabel4.setText(R.string.mm);
        unitLabel5.setText(R.string.mm);
        unitLabel6.setText(R.string.mm);
        unitLabel7.setText(R.string.mm);
        unitLabel8.setText(R.string.mm);
        unitLabel9.setText(R.string.mm);
        widthLathUnitLabel.setText(R.string.mm);
    }

    /**
     * Converts non-empty fields to centimetres from the unit in unitLabel. mm values are divided
     * by 10 without rounding, and inch values are divided by 0.393701 and rounded to whole
     * centimetres.
     */
    public void onClickSM(View view) {
        clearLoneDots(getWindow().getDecorView());
        // Marks cm as selected, whatever the current unit, before any field is read.
        mmButton.setBackgroundResource(R.drawable.background_blu);
        inchButton.setBackgroundResource(R.drawable.background_blu);
        smButton.setBackgroundResource(R.drawable.error_form_blu);

        /*If inputs are filled AND selected units are "mm" then calculate values in sm (cm)*/
        if (lengthInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(lengthInput.getText().toString());
            // Example: 25 mm becomes 2.5, and 1234 mm becomes 123.4.
            double calcValue = getValue / 10;
            lengthInput.setText(Double.toString(calcValue));}

        if (widthInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(widthInput.getText().toString());
            double calcValue = getValue / 10;
            widthInput.setText(Double.toString(calcValue));}

        if (heightInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(heightInput.getText().toString());
            double calcValue = getValue / 10;
            heightInput.setText(Double.toString(calcValue));}

        if (overhangInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(overhangInput.getText().toString());
            double calcValue = getValue / 10;
            overhangInput.setText(Double.toString(calcValue));}

        if (stepRoofInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(stepRoofInput.getText().toString());
            double calcValue = getValue / 10;
            stepRoofInput.setText(Double.toString(calcValue));}

        if (lengthRoofInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(lengthRoofInput.getText().toString());
            double calcValue = getValue / 10;
            lengthRoofInput.setText(Double.toString(calcValue));}

        if (blockWidthInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(blockWidthInput.getText().toString());
            double calcValue = getValue / 10;
            blockWidthInput.setText(Double.toString(calcValue));}

        if (stepLathInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(stepLathInput.getText().toString());
            double calcValue = getValue / 10;
            stepLathInput.setText(Double.toString(calcValue));}

        if (lengthLathInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(lengthLathInput.getText().toString());
            double calcValue = getValue / 10;
            lengthLathInput.setText(Double.toString(calcValue));}

        if (widthLathInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(widthLathInput.getText().toString());
            double calcValue = getValue / 10;
            widthLathInput.setText(Double.toString(calcValue));}

        if (profSheetLengthInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(profSheetLengthInput.getText().toString());
            double calcValue = getValue / 10;
            profSheetLengthInput.setText(Double.toString(calcValue));}

        if (profSheetWidthInput.length()>0 & unitLabel.getText().equals(getText(R.string.mm)) == true)
        {double getValue = Double.parseDouble(profSheetWidthInput.getText().toString());
            double calcValue = getValue / 10;
            profSheetWidthInput.setText(Double.toString(calcValue));}

         /*If inputs are filled AND selected units are "inches" then calculate values in sm (cm)*/
        if (lengthInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(lengthInput.getText().toString());
            // Math.round makes the result whole. Example: 10 inches gives 25.39998…, shown as
            // 25.0. 3 inches gives 7.61999…, shown as 8.0, so inch values lose their fractions
            // when switched to cm.
            double calcValue = getValue / 0.393701;
            lengthInput.setText(Double.toString(Math.round(calcValue)));}

        if (widthInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(widthInput.getText().toString());
            double calcValue = getValue / 0.393701;
            widthInput.setText(Double.toString(Math.round(calcValue)));}

        if (heightInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(heightInput.getText().toString());
            double calcValue = getValue / 0.393701;
            heightInput.setText(Double.toString(Math.round(calcValue)));}

        if (overhangInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(overhangInput.getText().toString());
            double calcValue = getValue / 0.393701;
            overhangInput.setText(Double.toString(Math.round(calcValue)));}

        if (stepRoofInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(stepRoofInput.getText().toString());
            double calcValue = getValue / 0.393701;
            stepRoofInput.setText(Double.toString(Math.round(calcValue)));}

        if (lengthRoofInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(lengthRoofInput.getText().toString());
            double calcValue = getValue / 0.393701;
            lengthRoofInput.setText(Double.toString(Math.round(calcValue)));}

        if (blockWidthInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(blockWidthInput.getText().toString());
            double calcValue = getValue / 0.393701;
            blockWidthInput.setText(Double.toString(Math.round(calcValue)));}

        if (stepLathInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(stepLathInput.getText().toString());
            double calcValue = getValue / 0.393701;
            stepLathInput.setText(Double.toString(Math.round(calcValue)));}

        if (lengthLathInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(lengthLathInput.getText().toString());
            double calcValue = getValue / 0.393701;
            lengthLathInput.setText(Double.toString(Math.round(calcValue)));}

        if (widthLathInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(widthLathInput.getText().toString());
            double calcValue = getValue / 0.393701;
            widthLathInput.setText(Double.toString(Math.round(calcValue)));}

        if (profSheetLengthInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(profSheetLengthInput.getText().toString());
            double calcValue = getValue / 0.393701;
            profSheetLengthInput.setText(Double.toString(Math.round(calcValue)));}

        if (profSheetWidthInput.length()>0 & unitLabel.getText().equals(getText(R.string.inch)) == true)
        {double getValue = Double.parseDouble(profSheetWidthInput.getText().toString());
            double calcValue = getValue / 0.393701;
            profSheetWidthInput.setText(Double.toString(Math.round(calcValue)));}


        // The same final relabel as the other handlers. It decides which group the next unit press
        // converts from.
        unitLabel.setText(R.string.sm);
        unitLabel2.setText(R.string.sm);
        unitLabel3.setText(R.string.sm);
        unitLabel4.setText(R.string.sm);
        unitLabel5.setText(R.string.sm);
        unitLabel6.setText(R.string.sm);
        unitLabel7.setText(R.string.sm);
        unitLabel8.setText(R.string.sm);
        unitLabel9.setText(R.string.sm);
        widthLathUnitLabel.setText(R.string.sm);
    }

    /**
     * Opens SeeSizesActivity with the application context and passes no form values.
     */
    public void onClickSeeSizes(View view) {startActivity(new Intent(getApplicationContext(), SeeSizesActivity.class));}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roof_slab);
        /*Disable internal screen rotation*/
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Requires an action bar from the theme. The up arrow enabled here arrives as
        // android.R.id.home in onOptionsItemSelected.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        int color2 = Color.parseColor("#7d5656");
        int color1 = Color.parseColor("#D3BDBD");

        // With BOTTOM_TOP, the first colour, color1, sits at the bottom of the action bar and
        // color2 at the top.
        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                new int[] {color1,color2});
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);


        actionBar.setBackgroundDrawable(gd);

        /*Variables*/
        raftTitle = (TextView)findViewById(R.id.textView);
        // Layout ids do not follow the field names (heightInput is editText3, unitLabel8 is
        // textView19), so these lines are the only map from each field to its view.
        lathingTitle = (TextView)findViewById(R.id.textView2);
        raftLayout = (LinearLayout)findViewById(R.id.layoutRaft);
        raftLayout2 = (LinearLayout)findViewById(R.id.layoutRaft2);
        raftCheckBox = (CheckBox)findViewById(R.id.checkBoxRaft);
        lathingCheckBox = (CheckBox)findViewById(R.id.checkBoxLathing);
        frontonTreeRadio = (RadioButton)findViewById(R.id.frontonTree);
        frontonBlockRadio = (RadioButton)findViewById(R.id.frontonBlockRB);
        slate7Radio = (RadioButton)findViewById(R.id.radioButton2);
        slate8Radio = (RadioButton)findViewById(R.id.radioButton3);
        typeRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        frontonBlockLayout = (LinearLayout)findViewById(R.id.fronton_block);
        lathingLayout = (LinearLayout)findViewById(R.id.lathingLayout);
        lathingLayout2 = (LinearLayout)findViewById(R.id.lathingLayout2);
        lathingLayout3 = (LinearLayout)findViewById(R.id.lathingLayout3);
        materialLayout = (LinearLayout)findViewById(R.id.material);
        lengthInput = (EditText)findViewById(R.id.editText);
        widthInput = (EditText)findViewById(R.id.editText2);
        heightInput = (EditText)findViewById(R.id.editText3);
        lengthRoofInput = (EditText)findViewById(R.id.lenghtRoof);
        overhangInput = (EditText)findViewById(R.id.editText5);
        stepRoofInput = (EditText)findViewById(R.id.editText6);
        stepLathInput = (EditText)findViewById(R.id.editText8);
        lengthLathInput = (EditText)findViewById(R.id.editText9);
        widthLathInput = (EditText)findViewById(R.id.widthLathText);
        blockWidthInput = (EditText)findViewById(R.id.editText7);
        lathingSystemLabel = (TextView)findViewById(R.id.textView26);
        unitLabel = (TextView)findViewById(R.id.textView11);
        unitLabel2 = (TextView)findViewById(R.id.textView12);
        unitLabel3 = (TextView)findViewById(R.id.textView13);
        unitLabel4 = (TextView)findViewById(R.id.textView14);
        unitLabel5 = (TextView)findViewById(R.id.textView15);
        unitLabel6 = (TextView)findViewById(R.id.textView16);
        unitLabel7 = (TextView)findViewById(R.id.textView17);
        unitLabel8 = (TextView)findViewById(R.id.textView19);
        unitLabel9 = (TextView)findViewById(R.id.textView33);
        widthLathUnitLabel = (TextView)findViewById(R.id.widthLathsmView);
        slate7Description = (TextView)findViewById(R.id.textView144);
        slate8Description = (TextView)findViewById(R.id.textView145);
        slate7DescriptionLayout = (LinearLayout)findViewById(R.id.slate7_description);
        slate8DescriptionLayout = (LinearLayout)findViewById(R.id.slate8_description);
        mmButton = (Button)findViewById(R.id.buttonMM);
        smButton = (Button)findViewById(R.id.buttonSM);
        inchButton = (Button)findViewById(R.id.buttonINCH);
        profiledSheetLayout = (LinearLayout)findViewById(R.id.profiledSheet);
        profSheetLengthInput = (EditText)findViewById(R.id.lenghProfSheet);
        profSheetWidthInput = (EditText)findViewById(R.id.widhtProfSheet);

        /*AdMob */
        MobileAds.initialize(this, getResources().getString(R.string.id_Adb_App));
        // adView is bound before BannerAdManager receives it. The manager instance is not stored
        // in any field.
        adView = (AdView)findViewById(R.id.adView);
        new BannerAdManager(this, null, adView);
        // Runs after the banner setup. If it calls finish(), the rest of onCreate still runs and
        // every listener below is still installed.
        ensureAdAccess();



        // The spinner entries come from head_array. The rest of the class tests positions 2 and 3
        // for slate and profiled sheet, so the array's order is part of that logic.
        roofTypeSpinner = (Spinner)findViewById(R.id.spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.head_array, R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        roofTypeSpinner.setAdapter(adapter);
        /*------------------------------------------------------------------------------------------------------------------------*/

        //onLoad init -> material layout disable
        materialLayout.setVisibility(View.GONE);

        //onLoad init -> slate7 description text set, slate8 description disable
        slate7Description.setText(R.string.slate7_desc);
        // Only slate8's description is hidden at start. slate7's description layout keeps the
        // visibility the layout gives it, with its text filled in above.
        slate8DescriptionLayout.setVisibility(View.GONE);

        // The spinner normally delivers its initial selection to this listener after layout, and
        // that first call is what sets spinnerPosition. Positions 0 and 1 hide both material
        // sections, 2 shows the slate radios, and 3 shows the profiled-sheet sizes. Any other
        // index changes nothing.
        roofTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Reads the spinner rather than the position argument. Both give the same index
                // inside this callback.
                spinnerPosition = roofTypeSpinner.getSelectedItemPosition();
                if (spinnerPosition==0){materialLayout.setVisibility(View.GONE);profiledSheetLayout.setVisibility(View.GONE);}
                if (spinnerPosition==1){materialLayout.setVisibility(View.GONE); profiledSheetLayout.setVisibility(View.GONE);}
                if (spinnerPosition==2){materialLayout.setVisibility(View.VISIBLE); profiledSheetLayout.setVisibility(View.GONE);
                    // The radio texts are reset each time position 2 is selected.
                    // calculateRoofGable sends these texts as the slate extras.
                    slate7Radio.setText(R.string.slate7);
                    slate8Radio.setText(R.string.slate8);
                }
                if (spinnerPosition==3){materialLayout.setVisibility(View.GONE); profiledSheetLayout.setVisibility(View.VISIBLE);}
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Each slate radio's listener styles both radios when it becomes checked, but shows or
        // hides only its own description layout.
        slate7Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {
                    slate7Radio.setBackgroundResource(R.drawable.error_form_blu);
                    slate8Radio.setBackgroundResource(R.drawable.background_blu);
                    slate7DescriptionLayout.setVisibility(View.VISIBLE);
                    slate7Description.setText(R.string.slate7_desc);
                }
                else {
                    slate7Radio.setBackgroundResource(R.drawable.background_blu);
                    slate7DescriptionLayout.setVisibility(View.GONE);
                }
            }
        });

        slate8Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {
                    // Restyles slate7 too, giving it the same unchecked style its own listener
                    // sets when it loses the check.
                    slate7Radio.setBackgroundResource(R.drawable.background_blu);
                    slate8Radio.setBackgroundResource(R.drawable.error_form_blu);
                    slate8DescriptionLayout.setVisibility(View.VISIBLE);
                    slate8Description.setText(R.string.slate8_desc);
                }
                else {
                    slate8Radio.setBackgroundResource(R.drawable.background_blu);
                    slate8DescriptionLayout.setVisibility(View.GONE);
                }
            }
        });

        /*/////////////////////////////////////////////////////////////////////////////////////////////
        onLoad -> lathing layouts disable*/
        if (lathingCheckBox.isChecked()==false)
        {
            // Initial visibility follows each control's state from the layout. The listeners are
            // attached only afterwards and do not fire for the state the controls already have.
            lathingLayout.setVisibility(View.GONE);
            lathingLayout2.setVisibility(View.GONE);
            lathingLayout3.setVisibility(View.GONE);
            lathingTitle.setVisibility(View.GONE);
        }
        if (frontonBlockRadio.isChecked()==false)
        {
            frontonBlockLayout.setVisibility(View.GONE);
        }
        if (raftCheckBox.isChecked()==false)
        {
            raftTitle.setVisibility(View.GONE);
            raftLayout.setVisibility(View.GONE);
            raftLayout2.setVisibility(View.GONE);
            frontonBlockLayout.setVisibility(View.GONE);
            typeRadioGroup.setVisibility(View.GONE);
            // INVISIBLE rather than GONE, so the lathing checkbox keeps its place in the layout
            // while raft is off.
            lathingCheckBox.setVisibility(View.INVISIBLE);
            // The lathing label switches between calc_lath_sys while raft is off and
            // calc_lath_system when raft is checked in the raft listener.
            lathingSystemLabel.setText(R.string.calc_lath_sys);
        }
        /*
        onLoad -> lathing layouts disable
        /////////////////////////////////////////////////////////////////////////////////////////////*/
        /*onSelect FRONTON BLOCK -> frontonBlockLayout enable*/
        frontonBlockRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Field initializer of the anonymous listener. It runs when the listener is created,
            // after setContentView, and finds the same view as frontonBlockLayout.
            LinearLayout frontonBlock = (LinearLayout)findViewById(R.id.fronton_block);
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {
                    // Block width appears as soon as block fronton is selected. The tree-fronton
                    // paths in calculateRoofGable then stop requiring it.
                    frontonBlock.setVisibility(View.VISIBLE);
                }
                else {
                    frontonBlock.setVisibility(View.GONE);
                }
            }
        });
        /*/////////////////////////////////////////////////////////////////////////////////////////////
        onCheck RAFT -> raft layouts enable*/
        raftCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking raft reveals its sections and the lathing checkbox, which stays
                // invisible while raft is off.
                if (isChecked)
                {
                    raftTitle.setVisibility(View.VISIBLE);
                    raftLayout.setVisibility(View.VISIBLE);
                    raftLayout2.setVisibility(View.VISIBLE);
                    // The block layout is shown only while the block fronton radio is selected.
                    frontonBlockLayout.setVisibility(frontonBlockRadio.isChecked() ? View.VISIBLE : View.GONE);
                    typeRadioGroup.setVisibility(View.VISIBLE);
                    lathingCheckBox.setVisibility(View.VISIBLE);
                    lathingSystemLabel.setText(R.string.calc_lath_system);
                }
                else {
                    raftTitle.setVisibility(View.GONE);
                    raftLayout.setVisibility(View.GONE);
                    raftLayout2.setVisibility(View.GONE);
                    frontonBlockLayout.setVisibility(View.GONE);
                    typeRadioGroup.setVisibility(View.GONE);
                    lathingCheckBox.setVisibility(View.INVISIBLE);
                    // setChecked(false) fires the lathing listener below when lathing was checked,
                    // which hides the lathing layouts. Turning raft off therefore also leaves
                    // lathing unchecked and hidden.
                    lathingCheckBox.setChecked(false);
                    lathingSystemLabel.setText(R.string.calc_lath_sys);
                }
            }
        });

        /*/////////////////////////////////////////////////////////////////////////////////////////////
        If lathing checked -> enable lathingLayout*/
        lathingCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Lathing visibility depends only on this checkbox. Its fields are not cleared
                // when hidden and are still converted by the unit buttons.
                if (isChecked)
                {
                    lathingTitle.setVisibility(View.VISIBLE);
                    lathingLayout.setVisibility(View.VISIBLE);
                    lathingLayout2.setVisibility(View.VISIBLE);
                    lathingLayout3.setVisibility(View.VISIBLE);
                }
                else {
                    lathingTitle.setVisibility(View.GONE);
                    lathingLayout.setVisibility(View.GONE);
                    lathingLayout2.setVisibility(View.GONE);
                    lathingLayout3.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Only delegates to the superclass.
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Only delegates to the superclass.
        super.onPause();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the up button is handled here. Any other item goes to the superclass, and its
        // result is returned.
        switch (item.getItemId())
        {
            case android.R.id.home:
                // finish() after onBackPressed closes the screen whatever the back handling does,
                // and returning true marks the item as consumed.
                this.onBackPressed();
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }
}

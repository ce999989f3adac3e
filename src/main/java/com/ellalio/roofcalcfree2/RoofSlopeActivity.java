/*
 * Runs the input screen for a gable roof calculation: it collects dimensions, converts them in
 * place between sm, mm and inch, and passes them as strings to CalcRoofSlopeActivity. onCreate
 * binds every view and installs the spinner and check listeners that show or hide the raft,
 * lathing, fronton block, slate and profiled sheet groups. The click handlers below depend on that
 * setup. The text of unitsLabel records the current unit: each unit handler reads it to pick a
 * conversion and rewrites it only at the end. calculateRoofGable reads the check boxes, the
 * spinner and selectedPosition to decide which fields are required. It starts the calculation only
 * when those fields are filled, and then marks each required field as filled or empty.
 */
package com.ellalio.roofcalcfree2;

import static java.lang.Double.parseDouble;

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

/**
 * Extends MyMenu. clearLoneDots, which every handler below calls first, and the fallback for
 * unhandled menu items both come from that superclass chain.
 */
public class RoofSlopeActivity extends MyMenu {

    /**
     * Banner view found in onCreate and handed to BannerAdManager; nothing else in the class uses
     * it.
     */
    AdView adView;

    /**
     * unitsLabel is also the current-unit state that the three unit handlers read. unitLabelA to
     * unitLabelK only mirror it: they are written but never read.
     */
    TextView raftLabel, lathingLabel,  lathSystemLabel, unitsLabel, slate7DescriptionText, slate8DescriptionText,
            unitLabelA, unitLabelB,unitLabelC, unitLabelD, unitLabelE,
            unitLabelF, unitLabelG, unitLabelH, unitLabelI, unitLabelJ, unitLabelK ;
    /**
     * Their checked states choose the branch in calculateRoofGable and which field groups are
     * visible. Unchecking raftCheckBox also unchecks lathingCheckBox.
     */
    CheckBox raftCheckBox, lathingCheckBox;
    RadioButton frontonTreeRadio, frontonBlockRadio, slate7Radio, slate8Radio;
    RadioGroup roofRadioGroup;
    LinearLayout frontonBlockLayout, lathingLayout1, lathingLayout2, lathingLayout3,
            slate7DescriptionLayout, slate8DescriptionLayout, raftLayout1, raftLayout2,
            materialLayout, profiledSheetLayout;
    /**
     * Inputs are kept as raw text. The unit handlers rewrite them in place, and calculateRoofGable
     * forwards their text without parsing it.
     */
    EditText widthEdit, lengthEdit, heightEdit, overhangEdit, stepRoofEdit, blockWidthEdit,
            stepLathEdit, lathLengthEdit, roofLengthEdit, lathWidthEdit, heightEEdit, widthCEdit,
            profSheetLengthEdit,  profSheetWidthEdit;
    /**
     * Only their backgrounds change: the pressed unit's button gets error_form_blu and the other
     * two get background_blu.
     */
    Button mmButton, smButton, inchButton ;
    Spinner spinner;
    /**
     * Spinner position cached by the item-selected listener in onCreate. calculateRoofGable reads
     * it only to decide whether to mark the profiled sheet fields, while its launch logic asks the
     * spinner directly.
     */
    Integer selectedPosition;

    /**
     * The activity is closed only when isConnected is false and isAdsDisabled is false. Every other
     * combination returns and leaves it running.
     */
    private void checkAdAndSettings(){
        boolean showAds = new AdMobHelper().isConnected(this);
        if(showAds) {
            if (SettingsActivity.isAdsDisabled()) {
                return;
            }
        } else {
            if (SettingsActivity.isAdsDisabled()) {
                return;
            }
            finish();
        }
    }

    /**
     * Opens SeeSizesActivity with an explicit intent and passes no data. The View parameter gives
     * it the shape an XML onClick handler needs.
     */
    public void onClickSeeSizes(View view) {
        Intent intent = new Intent(getApplicationContext(),SeeSizesActivity.class);
        startActivity(intent);
    }

    /**
     * Checks the inputs, builds one intent for CalcRoofSlopeActivity, and starts it when every
     * field the active groups require holds text; afterwards it recolours every required field.
     * Nothing is parsed here, so values go out in whatever unit unitsLabel shows. Example: raft
     * checked, lathing unchecked, fronton tree checked, spinner at 0, and all base and raft fields
     * filled. The tree path then starts the activity with the base extras plus stepRoof and
     * lenghtRoof.
     */
    public void calculateRoofGable(View view) {
        // Runs over the whole window view tree before any length is read, so the checks below see
        // the fields as it leaves them.
        clearLoneDots(getWindow().getDecorView());
        int lengthWidth = widthEdit.getText().length();
        int lengthLength = lengthEdit.getText().length();
        int lengthHeight = heightEdit.getText().length();
        int lengthHeightE = heightEEdit.getText().length();
        int lengthWidthC = widthCEdit.getText().length();
        int lengthOverhand = overhangEdit.getText().length();
        // each field counts as 1 when filled, 0 when empty
        int lengthFields = (lengthWidth > 0 ? 1 : 0) & (lengthLength > 0 ? 1 : 0) & (lengthHeight > 0 ? 1 : 0)
                & (lengthHeightE > 0 ? 1 : 0) & (lengthWidthC > 0 ? 1 : 0) & (lengthOverhand > 0 ? 1 : 0);
        // The profiled sheet lengths are read once here and reused by every position-3 check
        // below. EditText.length() gives the same count as getText().length().
        int lengthWidthProf = profSheetWidthEdit.length();
        int lengthLenghtProF = profSheetLengthEdit.length();

        // Each 0/1 flag above is combined with bitwise &, so lengthFields is 1 only when all six
        // base fields hold text. One empty field gives 0 and nothing is launched, but the marking
        // after this block still runs.
        if (lengthFields != 0) {

            // A single intent collects every extra and later branches only add to it, so the base
            // extras below go out with every launch from this method.
            Intent intent = new Intent(this, CalcRoofSlopeActivity.class);
            // The extra keys are used exactly as spelled here. The receiving activity can find
            // each value only under the same string.
            intent.putExtra("width", widthEdit.getText().toString());
            intent.putExtra("lenght", lengthEdit.getText().toString());
            intent.putExtra("heigh", heightEdit.getText().toString());
            intent.putExtra("heighE", heightEEdit.getText().toString());
            intent.putExtra("widghC", widthCEdit.getText().toString());
            intent.putExtra("overhand", overhangEdit.getText().toString());
            // Both the item text and its index go out, so the receiver gets the material choice in
            // both forms.
            intent.putExtra("spinner",spinner.getSelectedItem().toString());
            intent.putExtra("spinnerId", spinner.getSelectedItemPosition());
            // The unit label text is passed as a CharSequence so the receiver knows which unit the
            // unconverted strings are in.
            intent.putExtra("units", unitsLabel.getText() );



            // Slate choices are added only at position 2, where materialLayout is shown. If
            // neither slate radio is checked, no slate extra is added and the launch is still not
            // blocked.
            if (spinner.getSelectedItemPosition() == 2){
                if (slate7Radio.isChecked()) {
                    intent.putExtra("radioButton2", slate7Radio.getText().toString());
                }
                if (slate8Radio.isChecked()){
                    intent.putExtra("radioButton3",slate8Radio.getText().toString());
                }
            }

            // The branches below split on the two check boxes. The last two both cover the case
            // with neither box checked and differ only by spinner position, so each combination
            // reaches exactly one branch.
            if ( raftCheckBox.isChecked() & !lathingCheckBox.isChecked() ) {
                int lengthEditStep = stepRoofEdit.getText().length();
                int lengthEditLenght = roofLengthEdit.getText().length();
                // Both raft fields must hold text. The next two lines fold in which fronton radio
                // is checked, so with neither radio checked both flags are 0 and nothing starts
                // from this branch.
                int fieldsFilled = (lengthEditStep > 0 ? 1 : 0) & (lengthEditLenght > 0 ? 1 : 0);
                int lengthEditsOnTreeBoolean = fieldsFilled & 1*(frontonTreeRadio.isChecked()?1:0); //if (booleanVar == true) 1; else 0
                int lengthEditsOnBlockBoolean = fieldsFilled & 1*(frontonBlockRadio.isChecked()?1:0); //if (booleanVar == true) 1; else 0

                // Tree path: the block width is not required and is blanked, so no widhBlock extra
                // goes out.
                if( lengthEditsOnTreeBoolean != 0 ) {

                    intent.putExtra("stepRoof", stepRoofEdit.getText().toString());
                    intent.putExtra("lenghtRoof", roofLengthEdit.getText().toString());

                    // The field is cleared before lengthEditsOnBlock is computed below. That check
                    // therefore reads an empty block width and cannot launch a second time from
                    // the same click.
                    blockWidthEdit.setText("");
                    // At spinner position 3, both profiled sheet fields must also hold text. If
                    // either is empty nothing starts, and the fields are marked after the launch
                    // block. Any other position starts at once without those extras.
                    if (spinner.getSelectedItemPosition() == 3) {
                        int profSheetWidthCheck = (lengthWidthProf != 0 ? 1 : 0) & (lengthLenghtProF != 0 ? 1 : 0);
                        if (profSheetWidthCheck != 0) {
                            intent.putExtra("lenghProfSheet", profSheetLengthEdit.getText().toString());
                            intent.putExtra("widhtProfSheet", profSheetWidthEdit.getText().toString());
                            startActivity(intent);
                        }
                    } else{

                        startActivity(intent);

                    }

                }
                // Block path: needs both raft fields, the fronton block radio and text in the
                // block width. The block width goes out as widhBlock alongside the raft extras.
                int lengthEditsOnBlock = fieldsFilled & ((blockWidthEdit.getText().length() > 0 ? 1 : 0)
                        & lengthEditsOnBlockBoolean);
                if (lengthEditsOnBlock != 0) {
                    intent.putExtra("widhBlock", blockWidthEdit.getText().toString());
                    intent.putExtra("stepRoof", stepRoofEdit.getText().toString());
                    intent.putExtra("lenghtRoof", roofLengthEdit.getText().toString());

                    // Applies the same profiled sheet rule as the tree path above.
                    if (spinner.getSelectedItemPosition() == 3) {
                        int profSheetWidthCheck = (lengthWidthProf != 0 ? 1 : 0) & (lengthLenghtProF != 0 ? 1 : 0);
                        if (profSheetWidthCheck != 0) {
                            intent.putExtra("lenghProfSheet", profSheetLengthEdit.getText().toString());
                            intent.putExtra("widhtProfSheet", profSheetWidthEdit.getText().toString());
                            startActivity(intent);
                        }
                    } else{
                        startActivity(intent);
                    }
                }
            }
            else if( raftCheckBox.isChecked() & lathingCheckBox.isChecked() ){
                int lengthEditStep = stepRoofEdit.getText().length();
                int lengthEditLenght = roofLengthEdit.getText().length();
                int lengthEditStepLath = stepLathEdit.getText().length();
                int lengthEditLenghtLath = lathLengthEdit.getText().length();
                int lengthLathWidth = lathWidthEdit.getText().length();

                int fieldsFilled = (lengthEditStep > 0 ? 1 : 0) & (lengthEditLenght > 0 ? 1 : 0)
                        & (lengthEditStepLath > 0 ? 1 : 0) & (lengthEditLenghtLath > 0 ? 1 : 0)
                        & (lengthLathWidth > 0 ? 1 : 0);

                int lengthEditsOnTreeBoolean = fieldsFilled & 1*(frontonTreeRadio.isChecked()?1:0); //if (booleanVar == true) 1; else 0
                int lengthEditsOnBlockBoolean = fieldsFilled & 1*(frontonBlockRadio.isChecked()?1:0); //if (booleanVar == true) 1; else 0
                // fieldsFilled is already folded into lengthEditsOnBlockBoolean, so it is not
                // ANDed in again here.
                int lengthEditsOnBlock = ((blockWidthEdit.getText().length() > 0 ? 1 : 0) & lengthEditsOnBlockBoolean);

                // Here the block path is checked before the tree path. It sends the five raft and
                // lathing extras plus widhBlock.
                if (lengthEditsOnBlock != 0){

                    intent.putExtra("stepRoof", stepRoofEdit.getText().toString());
                    intent.putExtra("lenghtRoof", roofLengthEdit.getText().toString());
                    intent.putExtra("stepLath", stepLathEdit.getText().toString());
                    intent.putExtra("lenghtLath", lathLengthEdit.getText().toString());
                    intent.putExtra("widthLath", lathWidthEdit.getText().toString());
                    intent.putExtra("widhBlock", blockWidthEdit.getText().toString());
                    if (spinner.getSelectedItemPosition() == 3){
                        int profSheetWidthCheck = (lengthWidthProf != 0 ? 1 : 0) & (lengthLenghtProF != 0 ? 1 : 0);
                        if (profSheetWidthCheck != 0){
                            intent.putExtra("lenghProfSheet",profSheetLengthEdit.getText().toString());
                            intent.putExtra("widhtProfSheet", profSheetWidthEdit.getText().toString());
                            startActivity(intent);
                        }
                    } else{
                        startActivity(intent);
                    }
                }
                // Tree path: the same five extras without widhBlock. The block width is blanked
                // only after the block check above has already been evaluated.
                if (lengthEditsOnTreeBoolean != 0){

                    intent.putExtra("stepRoof", stepRoofEdit.getText().toString());
                    intent.putExtra("lenghtRoof", roofLengthEdit.getText().toString());
                    intent.putExtra("stepLath", stepLathEdit.getText().toString());
                    intent.putExtra("lenghtLath", lathLengthEdit.getText().toString());
                    intent.putExtra("widthLath", lathWidthEdit.getText().toString());

                    blockWidthEdit.setText("");

                    if (spinner.getSelectedItemPosition() == 3){
                        int profSheetWidthCheck = (lengthWidthProf != 0 ? 1 : 0) & (lengthLenghtProF != 0 ? 1 : 0);
                        if (profSheetWidthCheck != 0){
                            intent.putExtra("lenghProfSheet",profSheetLengthEdit.getText().toString());
                            intent.putExtra("widhtProfSheet", profSheetWidthEdit.getText().toString());
                            startActivity(intent);
                        }
                    } else{
                        startActivity(intent);
                    }
                }
            }
            else if ( !raftCheckBox.isChecked() & lathingCheckBox.isChecked()){
                int lengthEditStepLath = stepLathEdit.getText().length();
                int lengthEditLenghtLath = lathLengthEdit.getText().length();
                int lengthLathWidth = lathWidthEdit.getText().length();

                int fieldsFilled = (lengthEditStepLath > 0 ? 1 : 0) & (lengthEditLenghtLath > 0 ? 1 : 0)
                        & (lengthLathWidth > 0 ? 1 : 0);
                if (fieldsFilled != 0) {
                    intent.putExtra("stepLath", stepLathEdit.getText().toString());
                    intent.putExtra("lenghtLath", lathLengthEdit.getText().toString());
                    intent.putExtra("widthLath", lathWidthEdit.getText().toString());

                    if (spinner.getSelectedItemPosition() == 3){
                        int profSheetWidthCheck = (lengthWidthProf != 0 ? 1 : 0) & (lengthLenghtProF != 0 ? 1 : 0);
                        if (profSheetWidthCheck != 0){
                            intent.putExtra("lenghProfSheet",profSheetLengthEdit.getText().toString());
                            intent.putExtra("widhtProfSheet", profSheetWidthEdit.getText().toString());
                            startActivity(intent);
                        }
                    } else{
                        startActivity(intent);
                    }

                }
            }
            else if ( !raftCheckBox.isChecked() & !lathingCheckBox.isChecked() & spinner.getSelectedItemPosition() == 3 ){
                int profSheetWidthCheck = (lengthWidthProf != 0 ? 1 : 0) & (lengthLenghtProF != 0 ? 1 : 0);
                if (profSheetWidthCheck != 0){
                    intent.putExtra("lenghProfSheet", profSheetLengthEdit.getText().toString());
                    intent.putExtra("widhtProfSheet", profSheetWidthEdit.getText().toString());
                    startActivity(intent);
                }
            }
            else if ( !raftCheckBox.isChecked() & !lathingCheckBox.isChecked() & spinner.getSelectedItemPosition() != 3){
                startActivity(intent);
            }
        }

        // From here every required field is recoloured whether or not an activity was started
        // above: error_form when empty, succes_form when it holds text. startActivity returns at
        // once, so this marking runs even after a launch.
        if (widthEdit.getText().length() == 0) {
            widthEdit.setBackgroundResource(R.drawable.error_form);
        } else {
            widthEdit.setBackgroundResource(R.drawable.succes_form);
        }

        if (lengthEdit.getText().length() == 0) {
            lengthEdit.setBackgroundResource(R.drawable.error_form);
        } else {
            lengthEdit.setBackgroundResource(R.drawable.succes_form);
        }

        if (heightEdit.getText().length() == 0) {
            heightEdit.setBackgroundResource(R.drawable.error_form);
        } else {
            heightEdit.setBackgroundResource(R.drawable.succes_form);
        }

        if (heightEEdit.getText().length() == 0) {
            heightEEdit.setBackgroundResource(R.drawable.error_form);
        } else {
            heightEEdit.setBackgroundResource(R.drawable.succes_form);
        }

        if (widthCEdit.getText().length() == 0) {
            widthCEdit.setBackgroundResource(R.drawable.error_form);
        } else {
            widthCEdit.setBackgroundResource(R.drawable.succes_form);
        }

        if (overhangEdit.getText().length() == 0) {
            overhangEdit.setBackgroundResource(R.drawable.error_form);
        } else {
            overhangEdit.setBackgroundResource(R.drawable.succes_form);
        }

        // Raft fields are marked only while raftCheckBox is checked, and the block width only when
        // the fronton block radio is checked too. This matches what the branches above require.
        if (raftCheckBox.isChecked()){
            if (stepRoofEdit.getText().length() == 0) {
                stepRoofEdit.setBackgroundResource(R.drawable.error_form);
            } else {
                stepRoofEdit.setBackgroundResource(R.drawable.succes_form);
            }
            if (roofLengthEdit.getText().length() == 0) {
                roofLengthEdit.setBackgroundResource(R.drawable.error_form);
            } else {
                roofLengthEdit.setBackgroundResource(R.drawable.succes_form);
            }

            if (frontonBlockRadio.isChecked()){
                if (blockWidthEdit.getText().length() == 0) {
                    blockWidthEdit.setBackgroundResource(R.drawable.error_form);
                } else {
                    blockWidthEdit.setBackgroundResource(R.drawable.succes_form);
                }
            }
        }

        // Lathing fields are marked whenever lathingCheckBox is checked, whatever the raft state.
        if (lathingCheckBox.isChecked()){
            if (stepLathEdit.getText().length() == 0) {
                stepLathEdit.setBackgroundResource(R.drawable.error_form);
            } else {
                stepLathEdit.setBackgroundResource(R.drawable.succes_form);
            }

            if (lathLengthEdit.getText().length() == 0) {
                lathLengthEdit.setBackgroundResource(R.drawable.error_form);
            } else {
                lathLengthEdit.setBackgroundResource(R.drawable.succes_form);
            }

            if (lathWidthEdit.getText().length() == 0) {
                lathWidthEdit.setBackgroundResource(R.drawable.error_form);
            } else {
                lathWidthEdit.setBackgroundResource(R.drawable.succes_form);
            }
        }
        // This marking uses the cached selectedPosition instead of asking the spinner, so it
        // follows the last position the listener in onCreate recorded.
        if (selectedPosition == 3){
            if (profSheetWidthEdit.getText().length() == 0) {
                profSheetWidthEdit.setBackgroundResource(R.drawable.error_form);
            } else {
                profSheetWidthEdit.setBackgroundResource(R.drawable.succes_form);
            }
            if (profSheetLengthEdit.getText().length() == 0) {
                profSheetLengthEdit.setBackgroundResource(R.drawable.error_form);
            } else {
                profSheetLengthEdit.setBackgroundResource(R.drawable.succes_form);
            }
        }
    }

    /**
     * Converts every non-empty field to inches from the unit shown in unitsLabel, then relabels.
     * Because unitsLabel changes only at the end, just one of the cm or mm passes matches. If it
     * already reads inch, no field changes. Empty fields are skipped because parseDouble("")
     * throws NumberFormatException, and a lone "." is emptied first.
     */
    public void onClickINCH(View view) {
        // clearLoneDots runs before any length is taken, so the lengths captured below already
        // reflect its edits.
        clearLoneDots(getWindow().getDecorView());
        // Highlights the inch button and resets the other two. This happens even when no field is
        // converted.
        mmButton.setBackgroundResource(R.drawable.background_blu);
        inchButton.setBackgroundResource((R.drawable.error_form_blu));
        smButton.setBackgroundResource((R.drawable.background_blu));
        // One set of locals is shared by the sm pass and the mm pass. Each value is read fresh
        // from its field just before use.
        double widthDouble, lengthDouble, heightDouble, widthText, lengthText, heightText, overhandText, stepRoofText,
                roofLengthText,stepLathText, lathLengthText, lathWidthText, heightEDouble, widthCDouble,
                blockWidthTextDouble, profSheetLength, profSheetWidth;

        // Each length is captured once and reused by the mm pass further down. A converted field
        // is never emptied, so the saved length stays correct.
        int lengthWIdthText = widthEdit.length();
        if (lengthWIdthText > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            widthDouble = parseDouble(widthEdit.getText().toString());
            widthText = widthDouble / 2.54;
            // Keeps four decimal places, rounding halves down. Example: 100 in sm / 2.54 =
            // 39.370078..., which becomes 39.3701 and is written back as the text 39.3701.
            BigDecimal bd = BigDecimal.valueOf(widthText);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            widthEdit.setText(Double.toString(bd.doubleValue()));
        }

        int lengthLengthText = lengthEdit.length();
        if (lengthLengthText > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            lengthDouble = parseDouble(lengthEdit.getText().toString());
            lengthText = lengthDouble / 2.54;
            BigDecimal bd = BigDecimal.valueOf(lengthText);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            lengthEdit.setText(Double.toString(bd.doubleValue()));
        }

        int lengthHeightText = heightEdit.length();
        if (lengthHeightText > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            heightDouble = parseDouble(heightEdit.getText().toString());
            heightText = heightDouble / 2.54;
            BigDecimal bd = BigDecimal.valueOf(heightText);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            heightEdit.setText(Double.toString(bd.doubleValue()));
        }

        int lengthOverhandText = overhangEdit.length();
        if (lengthOverhandText > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            overhandText = parseDouble(overhangEdit.getText().toString());
            overhandText = overhandText / 2.54;
            BigDecimal bd = BigDecimal.valueOf(overhandText);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            overhangEdit.setText(Double.toString(bd.doubleValue()));
        }

        int lengthStepRoofText = stepRoofEdit.length();
        if (lengthStepRoofText > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            stepRoofText = parseDouble(stepRoofEdit.getText().toString());
            stepRoofText = stepRoofText / 2.54;
            BigDecimal bd = BigDecimal.valueOf(stepRoofText);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            stepRoofEdit.setText(Double.toString(bd.doubleValue()));
        }

        int lengthRoofLengthText = roofLengthEdit.length();
        if (lengthRoofLengthText > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            roofLengthText = parseDouble(roofLengthEdit.getText().toString());
            roofLengthText = roofLengthText / 2.54;
            BigDecimal bd = BigDecimal.valueOf(roofLengthText);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            roofLengthEdit.setText(Double.toString(bd.doubleValue()));

        }

        int lengthBlockWidthTextText = blockWidthEdit.length();
        if (lengthBlockWidthTextText > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            blockWidthTextDouble = parseDouble(blockWidthEdit.getText().toString());
            blockWidthTextDouble = blockWidthTextDouble / 2.54;
            BigDecimal bd = BigDecimal.valueOf(blockWidthTextDouble);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            blockWidthEdit.setText(Double.toString(bd.doubleValue()));
        }

        int lengthStepLathText = stepLathEdit.length();
        if (lengthStepLathText > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            stepLathText = parseDouble(stepLathEdit.getText().toString());
            stepLathText = stepLathText / 2.54;
            BigDecimal bd = BigDecimal.valueOf(stepLathText);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            stepLathEdit.setText(Double.toString(bd.doubleValue()));

        }

        int lengthLathLengthText = lathLengthEdit.length();
        if (lengthLathLengthText > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            lathLengthText = parseDouble(lathLengthEdit.getText().toString());
            lathLengthText = lathLengthText / 2.54;
            BigDecimal bd = BigDecimal.valueOf(lathLengthText);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            lathLengthEdit.setText(Double.toString(bd.doubleValue()));
        }

        int lengthLathWidthText = lathWidthEdit.length();
        if (lengthLathWidthText > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            lathWidthText = parseDouble(lathWidthEdit.getText().toString());
            lathWidthText = lathWidthText / 2.54;
            BigDecimal bd = BigDecimal.valueOf(lathWidthText);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            lathWidthEdit.setText(Double.toString(bd.doubleValue()));
        }

        int lengthHeightE = heightEEdit.length();
        if (lengthHeightE > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            heightEDouble = parseDouble(heightEEdit.getText().toString());
            heightEDouble = heightEDouble / 2.54;
            BigDecimal bd = BigDecimal.valueOf(heightEDouble);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            heightEEdit.setText(Double.toString(bd.doubleValue()));
        }

        int lengthWidthC = widthCEdit.length();
        if (lengthWidthC > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            widthCDouble = parseDouble(widthCEdit.getText().toString());
            widthCDouble = widthCDouble / 2.54;
            BigDecimal bd = BigDecimal.valueOf(widthCDouble);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            widthCEdit.setText(Double.toString(bd.doubleValue()));
        }
        int profSheetLengthEditLength = profSheetLengthEdit.length();
        if (profSheetLengthEditLength > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            profSheetLength = parseDouble(profSheetLengthEdit.getText().toString());
            profSheetLength = profSheetLength / 2.54;
            BigDecimal bd = BigDecimal.valueOf(profSheetLength);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            profSheetLengthEdit.setText(Double.toString(bd.doubleValue()));
        }
        int profSheetWidthEditLength = profSheetWidthEdit.length();
        if (profSheetWidthEditLength > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            profSheetWidth = parseDouble(profSheetWidthEdit.getText().toString());
            profSheetWidth = profSheetWidth / 2.54;
            BigDecimal bd = BigDecimal.valueOf(profSheetWidth);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            profSheetWidthEdit.setText(Double.toString(bd.doubleValue()));
        }
        // The mm pass repeats the same fields with the divisor 25.4. Because unitsLabel still
        // holds its old text, only one of the two passes can match. Example: 1000 / 25.4 =
        // 39.370078..., stored as 39.3701.
        if (lengthWIdthText > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            widthDouble = parseDouble(widthEdit.getText().toString());
            widthText = widthDouble / 25.4;
            BigDecimal bd = BigDecimal.valueOf(widthText);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            widthEdit.setText(Double.toString(bd.doubleValue()));
        }

        if (lengthLengthText > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            lengthDouble = parseDouble(lengthEdit.getText().toString());
            lengthText = lengthDouble / 25.4;
            BigDecimal bd = BigDecimal.valueOf(lengthText);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            lengthEdit.setText(Double.toString(bd.doubleValue()));
        }

        if (lengthHeightText > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            heightDouble = parseDouble(heightEdit.getText().toString());
            heightText = heightDouble / 25.4;
            BigDecimal bd = BigDecimal.valueOf(heightText);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            heightEdit.setText(Double.toString(bd.doubleValue()));
        }

        if (lengthOverhandText > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            overhandText = parseDouble(overhangEdit.getText().toString());
            overhandText = overhandText / 25.4;
            BigDecimal bd = BigDecimal.valueOf(overhandText);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            overhangEdit.setText(Double.toString(bd.doubleValue()));
        }

        if (lengthStepRoofText > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            stepRoofText = parseDouble(stepRoofEdit.getText().toString());
            stepRoofText = stepRoofText / 25.4;
            BigDecimal bd = BigDecimal.valueOf(stepRoofText);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            stepRoofEdit.setText(Double.toString(bd.doubleValue()));
        }

        if (lengthRoofLengthText > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            roofLengthText = parseDouble(roofLengthEdit.getText().toString());
            roofLengthText = roofLengthText / 25.4;
            BigDecimal bd = BigDecimal.valueOf(roofLengthText);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            roofLengthEdit.setText(Double.toString(bd.doubleValue()));
        }

        if (lengthBlockWidthTextText > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            blockWidthTextDouble = parseDouble(blockWidthEdit.getText().toString());
            blockWidthTextDouble = blockWidthTextDouble / 25.4;
            BigDecimal bd = BigDecimal.valueOf(blockWidthTextDouble);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            blockWidthEdit.setText(Double.toString(bd.doubleValue()));
        }

        if (lengthStepLathText > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            stepLathText = parseDouble(stepLathEdit.getText().toString());
            stepLathText = stepLathText / 25.4;
            BigDecimal bd = BigDecimal.valueOf(stepLathText);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            stepLathEdit.setText(Double.toString(bd.doubleValue()));
        }

        if (lengthLathLengthText > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            lathLengthText = parseDouble(lathLengthEdit.getText().toString());
            lathLengthText = lathLengthText / 25.4;
            BigDecimal bd = BigDecimal.valueOf(lathLengthText);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            lathLengthEdit.setText(Double.toString(bd.doubleValue()));
        }

        if (lengthLathWidthText > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            lathWidthText = parseDouble(lathWidthEdit.getText().toString());
            lathWidthText = lathWidthText / 25.4;
            BigDecimal bd = BigDecimal.valueOf(lathWidthText);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            lathWidthEdit.setText(Double.toString(bd.doubleValue()));
        }

        if (lengthHeightE > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            heightEDouble = parseDouble(heightEEdit.getText().toString());
            heightEDouble = heightEDouble / 25.4;
            BigDecimal bd = BigDecimal.valueOf(heightEDouble);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            heightEEdit.setText(Double.toString(bd.doubleValue()));
        }

        if (lengthWidthC > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            widthCDouble = parseDouble(widthCEdit.getText().toString());
            widthCDouble = widthCDouble / 25.4;
            BigDecimal bd = BigDecimal.valueOf(widthCDouble);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            widthCEdit.setText(Double.toString(bd.doubleValue()));
        }

        if (profSheetLengthEditLength > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            profSheetLength = parseDouble(profSheetLengthEdit.getText().toString());
            profSheetLength = profSheetLength / 25.4;
            BigDecimal bd = BigDecimal.valueOf(profSheetLength);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            profSheetLengthEdit.setText(Double.toString(bd.doubleValue()));
        }
        if (profSheetWidthEditLength > 0 & unitsLabel.getText().equals(getText(R.string.mm))){
            profSheetWidth = parseDouble(profSheetWidthEdit.getText().toString());
            profSheetWidth = profSheetWidth / 25.4;
            BigDecimal bd = BigDecimal.valueOf(profSheetWidth);
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_DOWN);
            profSheetWidthEdit.setText(Double.toString(bd.doubleValue()));
        }

        // The label changes only after both passes, which is what keeps the passes exclusive. All
        // twelve unit labels get the inch string.
        unitsLabel.setText((R.string.inch));
        unitLabelA.setText((R.string.inch));
        unitLabelB.setText((R.string.inch));
        unitLabelC.setText((R.string.inch));
        unitLabelD.setText((R.string.inch));
        unitLabelE.setText((R.string.inch));
        unitLabelF.setText((R.string.inch));
        unitLabelG.setText((R.string.inch));
        unitLabelH.setText((R.string.inch));
        unitLabelI.setText((R.string.inch));
        unitLabelJ.setText((R.string.inch));
        unitLabelK.setText((R.string.inch));
    }
    /**
     * Converts every non-empty field to mm from the unit shown in unitsLabel: first an sm pass,
     * then an inch pass, then relabelling, so only one pass matches. If the label already reads
     * mm, only the buttons and labels change. Empty fields are skipped because parseDouble cannot
     * read an empty string.
     */
    public void onClickMM(View view) {
        // Runs before any length is read, so the checks below work on the text as it leaves it.
        clearLoneDots(getWindow().getDecorView());
        // Only the mm button gets the highlighted background; inch and sm are reset.
        mmButton.setBackgroundResource(R.drawable.error_form_blu);
        inchButton.setBackgroundResource((R.drawable.background_blu));
        smButton.setBackgroundResource((R.drawable.background_blu));
        double widthDouble, lengthDouble, heightDouble, widthText, lengthText, heightText, overhandText,
                stepRoofText, roofLengthText, stepLathText, lathLengthText, lathWidthText,
                heightEDouble, widthCDouble, blockWidthTextDouble, profSheetLength, profSheetWidth;


        int lengthWIdthText = widthEdit.length();
        if (lengthWIdthText > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            widthDouble = parseDouble(widthEdit.getText().toString());
            // sm to mm multiplies by 10 with no rounding. Example: 12.5 becomes 125.0 and is
            // written back with Double.toString.
            widthText = widthDouble * 10;
            widthEdit.setText(Double.toString(widthText));
        }

        int lengthLengthText = lengthEdit.length();
        if (lengthLengthText > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            lengthDouble = parseDouble(lengthEdit.getText().toString());
            lengthText = lengthDouble * 10;
            lengthEdit.setText(Double.toString(lengthText));
        }

        int lengthHeightText = heightEdit.length();
        if (lengthHeightText > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            heightDouble = parseDouble(heightEdit.getText().toString());
            heightText = heightDouble * 10;
            heightEdit.setText(Double.toString(heightText));
        }

        int lengthOverhandText = overhangEdit.length();
        if (lengthOverhandText > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            overhandText = parseDouble(overhangEdit.getText().toString());
            overhandText = overhandText * 10;
            overhangEdit.setText(Double.toString(overhandText));
        }

        int lengthStepRoofText = stepRoofEdit.length();
        if (lengthStepRoofText > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            stepRoofText = parseDouble(stepRoofEdit.getText().toString());
            stepRoofText = stepRoofText * 10;
            stepRoofEdit.setText(Double.toString(stepRoofText));
        }

        int lengthRoofLengthText = roofLengthEdit.length();
        if (lengthRoofLengthText > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            roofLengthText = parseDouble(roofLengthEdit.getText().toString());
            roofLengthText = roofLengthText * 10;
            roofLengthEdit.setText(Double.toString(roofLengthText));
        }

        int lengthBlockWidthTextText = blockWidthEdit.length();
        if (lengthBlockWidthTextText > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            blockWidthTextDouble = parseDouble(blockWidthEdit.getText().toString());
            blockWidthTextDouble = blockWidthTextDouble * 10;
            blockWidthEdit.setText(Double.toString(blockWidthTextDouble));
        }

        int lengthStepLathText = stepLathEdit.length();
        if (lengthStepLathText > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            stepLathText = parseDouble(stepLathEdit.getText().toString());
            stepLathText = stepLathText * 10;
            stepLathEdit.setText(Double.toString(stepLathText));
        }

        int lengthLathLengthText = lathLengthEdit.length();
        if (lengthLathLengthText > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            lathLengthText = parseDouble(lathLengthEdit.getText().toString());
            lathLengthText = lathLengthText * 10;
            lathLengthEdit.setText(Double.toString(lathLengthText));
        }

        int lengthLathWidthText = lathWidthEdit.length();
        if (lengthLathWidthText > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            lathWidthText = parseDouble(lathWidthEdit.getText().toString());
            lathWidthText = lathWidthText * 10;
            lathWidthEdit.setText(Double.toString(lathWidthText));
        }

        int lengthHeightE = heightEEdit.length();
        if (lengthHeightE > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            heightEDouble = parseDouble(heightEEdit.getText().toString());
            heightEDouble = heightEDouble * 10;
            heightEEdit.setText(Double.toString(heightEDouble));
        }

        int lengthWidthC = widthCEdit.length();
        if (lengthWidthC > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            widthCDouble = parseDouble(widthCEdit.getText().toString());
            widthCDouble = widthCDouble * 10;
            widthCEdit.setText(Double.toString(widthCDouble));
        }
        int profSheetLengthEditLength = profSheetLengthEdit.length();
        if (profSheetLengthEditLength > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            profSheetLength = parseDouble(profSheetLengthEdit.getText().toString());
            profSheetLength = profSheetLength * 10;
            profSheetLengthEdit.setText(Double.toString(profSheetLength));
        }
        int profSheetWidthEditLength = profSheetWidthEdit.length();
        if (profSheetWidthEditLength > 0 & unitsLabel.getText().equals(getText((R.string.sm)))){
            profSheetWidth = parseDouble(profSheetWidthEdit.getText().toString());
            profSheetWidth = profSheetWidth * 10;
            profSheetWidthEdit.setText(Double.toString(profSheetWidth));
        }

        // Inch pass: divides by 0.039370100000000005 and rounds to a whole number. It can only
        // match if the sm pass above did not, because the label has not changed yet.
        if (lengthWIdthText > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            widthDouble = parseDouble(widthEdit.getText().toString());
            widthText = widthDouble / 0.039370100000000005;
            // Math.round returns a long, which Double.toString widens back to double, so a whole
            // value prints with .0. Example: 10 / 0.039370100000000005 = 253.9998..., which rounds
            // to 254 and is written as 254.0.
            widthEdit.setText(Double.toString(Math.round(widthText)));
        }

        if (lengthLengthText > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            lengthDouble = parseDouble(lengthEdit.getText().toString());
            lengthText = lengthDouble / 0.039370100000000005;
            lengthEdit.setText(Double.toString(Math.round(lengthText)));
        }

        if (lengthHeightText > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            heightDouble = parseDouble(heightEdit.getText().toString());
            heightText = heightDouble / 0.039370100000000005;
            heightEdit.setText(Double.toString(Math.round(heightText)));
        }

        if (lengthOverhandText > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            overhandText = parseDouble(overhangEdit.getText().toString());
            overhandText = overhandText / 0.039370100000000005;
            overhangEdit.setText(Double.toString(Math.round(overhandText)));
        }

        if (lengthStepRoofText > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            stepRoofText = parseDouble(stepRoofEdit.getText().toString());
            stepRoofText = stepRoofText / 0.039370100000000005;
            stepRoofEdit.setText(Double.toString(Math.round(stepRoofText)));
        }

        if (lengthRoofLengthText > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            roofLengthText = parseDouble(roofLengthEdit.getText().toString());
            roofLengthText = roofLengthText / 0.039370100000000005;
            roofLengthEdit.setText(Double.toString(Math.round(roofLengthText)));
        }

        if (lengthBlockWidthTextText > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            blockWidthTextDouble = parseDouble(blockWidthEdit.getText().toString());
            blockWidthTextDouble = blockWidthTextDouble / 0.039370100000000005;
            blockWidthEdit.setText(Double.toString(Math.round(blockWidthTextDouble)));
        }

        if (lengthStepLathText > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            stepLathText = parseDouble(stepLathEdit.getText().toString());
            stepLathText = stepLathText / 0.039370100000000005;
            stepLathEdit.setText(Double.toString(Math.round(stepLathText)));
        }

        if (lengthLathLengthText > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            lathLengthText = parseDouble(lathLengthEdit.getText().toString());
            lathLengthText = lathLengthText / 0.039370100000000005;
            lathLengthEdit.setText(Double.toString(Math.round(lathLengthText)));
        }

        if (lengthLathWidthText > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            lathWidthText = parseDouble(lathWidthEdit.getText().toString());
            lathWidthText = lathWidthText / 0.039370100000000005;
            lathWidthEdit.setText(Double.toString(Math.round(lathWidthText)));
        }

        if (lengthHeightE > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            heightEDouble = parseDouble(heightEEdit.getText().toString());
            heightEDouble = heightEDouble / 0.039370100000000005;
            heightEEdit.setText(Double.toString(Math.round(heightEDouble)));
        }

        if (lengthWidthC > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            widthCDouble = parseDouble(widthCEdit.getText().toString());
            widthCDouble = widthCDouble / 0.039370100000000005;
            widthCEdit.setText(Double.toString(Math.round(widthCDouble)));
        }

        if (profSheetLengthEditLength > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            profSheetLength = parseDouble(profSheetLengthEdit.getText().toString());
            profSheetLength = profSheetLength / 0.039370100000000005;
            profSheetLengthEdit.setText(Double.toString(Math.round(profSheetLength)));
        }
        if (profSheetWidthEditLength > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            profSheetWidth = parseDouble(profSheetWidthEdit.getText().toString());
            profSheetWidth = profSheetWidth / 0.039370100000000005;
            profSheetWidthEdit.setText(Double.toString(Math.round(profSheetWidth)));
        }

        // Relabels only after both passes. All twelve unit labels get the mm string, and the next
        // unit click reads that text as the starting unit.
        unitsLabel.setText((R.string.mm));
        unitLabelA.setText((R.string.mm));
        unitLabelB.setText((R.string.mm));
        unitLabelC.setText((R.string.mm));
        unitLabelD.setText((R.string.mm));
        unitLabelE.setText((R.string.mm));
        unitLabelF.setText((R.string.mm));
        unitLabelG.setText((R.string.mm));
        unitLabelH.setText((R.string.mm));

        unitLabelI.setText((R.string.mm));
        unitLabelJ.setText((R.string.mm));
        unitLabelK.setText((R.string.mm));
    }
    /**
     * Converts every non-empty field to sm from mm or from inch, in two passes keyed on
     * unitsLabel, and relabels last. If the label already reads sm, no field changes and only the
     * buttons and labels are reset.
     */
    public void onClickSM(View view) {
        clearLoneDots(getWindow().getDecorView());
        // Only the sm button gets the highlighted background.
        mmButton.setBackgroundResource(R.drawable.background_blu);
        inchButton.setBackgroundResource((R.drawable.background_blu));
        smButton.setBackgroundResource((R.drawable.error_form_blu));
        double widthDouble, lengthDouble, heightDouble, widthText, lengthText, heightText, overhandText, stepRoofText,
                roofLengthText, stepLathText, lathLengthText, lathWidthText, heightEDouble, widthCDouble,
                blockWidthTextDouble, profSheetLength, profSheetWidth;



        int lengthWIdthText = widthEdit.length();
        if (lengthWIdthText > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            widthDouble = parseDouble(widthEdit.getText().toString());
            // mm to sm divides by 10 without rounding. Example: 125 becomes 12.5.
            widthText = widthDouble / 10;
            widthEdit.setText(Double.toString(widthText));
        }

        int lengthLengthText = lengthEdit.length();
        if (lengthLengthText > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            lengthDouble = parseDouble(lengthEdit.getText().toString());
            lengthText = lengthDouble / 10;
            lengthEdit.setText(Double.toString(lengthText));
        }

        int lengthHeightText = heightEdit.length();
        if (lengthHeightText > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            heightDouble = parseDouble(heightEdit.getText().toString());
            heightText = heightDouble / 10;
            heightEdit.setText(Double.toString(heightText));
        }

        int lengthOverhandText = overhangEdit.length();
        if (lengthOverhandText > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            overhandText = parseDouble(overhangEdit.getText().toString());
            overhandText = overhandText / 10;
            overhangEdit.setText(Double.toString(overhandText));
        }

        int lengthStepRoofText = stepRoofEdit.length();
        if (lengthStepRoofText > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            stepRoofText = parseDouble(stepRoofEdit.getText().toString());
            stepRoofText = stepRoofText / 10;
            stepRoofEdit.setText(Double.toString(stepRoofText));
        }

        int lengthRoofLengthText = roofLengthEdit.length();
        if (lengthRoofLengthText > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            roofLengthText = parseDouble(roofLengthEdit.getText().toString());
            roofLengthText = roofLengthText / 10;
            roofLengthEdit.setText(Double.toString(roofLengthText));
        }

        int lengthBlockWidthTextText = blockWidthEdit.length();
        if (lengthBlockWidthTextText > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            blockWidthTextDouble = parseDouble(blockWidthEdit.getText().toString());
            blockWidthTextDouble = blockWidthTextDouble / 10;
            blockWidthEdit.setText(Double.toString(blockWidthTextDouble));
        }

        int lengthStepLathText = stepLathEdit.length();
        if (lengthStepLathText > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            stepLathText = parseDouble(stepLathEdit.getText().toString());
            stepLathText = stepLathText / 10;
            stepLathEdit.setText(Double.toString(stepLathText));
        }

        int lengthLathLengthText = lathLengthEdit.length();
        if (lengthLathLengthText > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            lathLengthText = parseDouble(lathLengthEdit.getText().toString());
            lathLengthText = lathLengthText / 10;
            lathLengthEdit.setText(Double.toString(lathLengthText));
        }

        int lengthLathWidthText = lathWidthEdit.length();
        if (lengthLathWidthText > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            lathWidthText = parseDouble(lathWidthEdit.getText().toString());
            lathWidthText = lathWidthText / 10;
            lathWidthEdit.setText(Double.toString(lathWidthText));
        }

        int lengthHeightE = heightEEdit.length();
        if (lengthHeightE > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            heightEDouble = parseDouble(heightEEdit.getText().toString());
            heightEDouble = heightEDouble / 10;
            heightEEdit.setText(Double.toString(heightEDouble));
        }

        int lengthWidthC = widthCEdit.length();
        if (lengthWidthC > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            widthCDouble = parseDouble(widthCEdit.getText().toString());
            widthCDouble = widthCDouble / 10;
            widthCEdit.setText(Double.toString(widthCDouble));
        }

        int profSheetLengthEditLength = profSheetLengthEdit.length();
        if (profSheetLengthEditLength > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            profSheetLength = parseDouble(profSheetLengthEdit.getText().toString());
            profSheetLength = profSheetLength / 10;
            profSheetLengthEdit.setText(Double.toString(profSheetLength));
        }
        int profSheetWidthEditLength = profSheetWidthEdit.length();
        if (profSheetWidthEditLength > 0 & unitsLabel.getText().equals(getText((R.string.mm)))){
            profSheetWidth = parseDouble(profSheetWidthEdit.getText().toString());
            profSheetWidth = profSheetWidth / 10;
            profSheetWidthEdit.setText(Double.toString(profSheetWidth));
        }

        // Inch pass: divides by 0.393701 and rounds to the nearest whole number. Example: 10 /
        // 0.393701 = 25.39998..., which rounds to 25 and is written as 25.0, so the result is
        // always whole.
        if (lengthWIdthText > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            widthDouble = parseDouble(widthEdit.getText().toString());
            widthText = widthDouble / 0.393701;
            widthEdit.setText(Double.toString(Math.round(widthText)));
        }

        if (lengthLengthText > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            lengthDouble = parseDouble(lengthEdit.getText().toString());
            lengthText = lengthDouble / 0.393701;
            lengthEdit.setText(Double.toString(Math.round(lengthText)));
        }

        if (lengthHeightText > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            heightDouble = parseDouble(heightEdit.getText().toString());
            heightText = heightDouble / 0.393701;
            heightEdit.setText(Double.toString(Math.round(heightText)));
        }

        if (lengthOverhandText > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            overhandText = parseDouble(overhangEdit.getText().toString());
            overhandText = overhandText / 0.393701;
            overhangEdit.setText(Double.toString(Math.round(overhandText)));
        }

        if (lengthStepRoofText > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            stepRoofText = parseDouble(stepRoofEdit.getText().toString());
            stepRoofText = stepRoofText / 0.393701;
            stepRoofEdit.setText(Double.toString(Math.round(stepRoofText)));
        }

        if (lengthRoofLengthText > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            roofLengthText = parseDouble(roofLengthEdit.getText().toString());
            roofLengthText = roofLengthText / 0.393701;
            roofLengthEdit.setText(Double.toString(Math.round(roofLengthText)));
        }

        if (lengthBlockWidthTextText > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            blockWidthTextDouble = parseDouble(blockWidthEdit.getText().toString());
            blockWidthTextDouble = blockWidthTextDouble / 0.393701;
            blockWidthEdit.setText(Double.toString(Math.round(blockWidthTextDouble)));
        }

        if (lengthStepLathText > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            stepLathText = parseDouble(stepLathEdit.getText().toString());
            stepLathText = stepLathText / 0.393701;
            stepLathEdit.setText(Double.toString(Math.round(stepLathText)));
        }

        if (lengthLathLengthText > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            lathLengthText = parseDouble(lathLengthEdit.getText().toString());
            lathLengthText = lathLengthText / 0.393701;
            lathLengthEdit.setText(Double.toString(Math.round(lathLengthText)));
        }

        if (lengthLathWidthText > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            lathWidthText = parseDouble(lathWidthEdit.getText().toString());
            lathWidthText = lathWidthText / 0.393701;
            lathWidthEdit.setText(Double.toString(Math.round(lathWidthText)));
        }

        if (lengthHeightE > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            heightEDouble = parseDouble(heightEEdit.getText().toString());
            heightEDouble = heightEDouble / 0.393701;
            heightEEdit.setText(Double.toString(Math.round(heightEDouble)));
        }

        if (lengthWidthC > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            widthCDouble = parseDouble(widthCEdit.getText().toString());
            widthCDouble = widthCDouble / 0.393701;
            widthCEdit.setText(Double.toString(Math.round(widthCDouble)));
        }

        if (profSheetLengthEditLength > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            profSheetLength = parseDouble(profSheetLengthEdit.getText().toString());
            profSheetLength = profSheetLength / 0.393701;
            profSheetLengthEdit.setText(Double.toString(Math.round(profSheetLength)));
        }
        if (profSheetWidthEditLength > 0 & unitsLabel.getText().equals(getText((R.string.inch)))){
            profSheetWidth = parseDouble(profSheetWidthEdit.getText().toString());
            profSheetWidth = profSheetWidth / 0.393701;
            profSheetWidthEdit.setText(Double.toString(Math.round(profSheetWidth)));
        }

        // Setting the label last means the mm pass and the inch pass cannot both match on one
        // click.
        unitsLabel.setText((R.string.sm));
        unitLabelA.setText((R.string.sm));
        unitLabelB.setText((R.string.sm));
        unitLabelC.setText((R.string.sm));
        unitLabelD.setText((R.string.sm));
        unitLabelE.setText((R.string.sm));
        unitLabelF.setText((R.string.sm));
        unitLabelG.setText((R.string.sm));
        unitLabelH.setText((R.string.sm));

        unitLabelI.setText((R.string.sm));
        unitLabelJ.setText((R.string.sm));
        unitLabelK.setText((R.string.sm));
    }


    /**
     * Binds the layout, styles the action bar, starts ads, fills the spinner and installs the
     * listeners that keep each group's visibility in step with its control. The block of checks
     * near the end reads the checked states the layout starts with. Groups whose control starts
     * unchecked are therefore hidden before any user input.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roof_slope);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow. onOptionsItemSelected turns its android.R.id.home item into a back
        // press.
        actionBar.setDisplayHomeAsUpEnabled(true);
        int colors[] = new int[2];
        colors[0] = Color.parseColor("#D3BDBD");//first color
        colors[1] = Color.parseColor("#7d5656");//second color
        // The two colours run from bottom to top as a linear gradient, which becomes the action
        // bar background.
        GradientDrawable gradDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        gradDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        actionBar.setBackgroundDrawable(gradDrawable);

        // Each findViewById result is cast to the expected widget type. A view of another type
        // under that id throws ClassCastException here.
        raftLabel = (TextView)findViewById(R.id.textView);
        lathingLabel = (TextView)findViewById(R.id.textView2);

        raftLayout1 = (LinearLayout) findViewById(R.id.layoutRaft);
        raftLayout2 = (LinearLayout) findViewById(R.id.layoutRaft2);
        raftCheckBox = (CheckBox) findViewById(R.id.checkBoxRaft);
        lathingCheckBox = (CheckBox) findViewById(R.id.checkBoxLathing);
        frontonTreeRadio = (RadioButton) findViewById(R.id.frontonTree);
        frontonBlockRadio = (RadioButton) findViewById(R.id.frontonBlockRB);
        roofRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        frontonBlockLayout = (LinearLayout) findViewById(R.id.fronton_block);
        lathingLayout1 = (LinearLayout) findViewById(R.id.lathingLayout);
        lathingLayout2 = (LinearLayout) findViewById(R.id.lathingLayout2);
        lathingLayout3 = (LinearLayout) findViewById(R.id.lathingLayout3);
        widthEdit = (EditText)findViewById(R.id.editText);
        lengthEdit = (EditText)findViewById(R.id.editText2);
        heightEdit = (EditText)findViewById(R.id.editText3);
        roofLengthEdit = (EditText) findViewById(R.id.lenghtRoof);
        overhangEdit = (EditText)findViewById(R.id.editText5);
        stepRoofEdit = (EditText)findViewById(R.id.editText6);
        stepLathEdit = (EditText) findViewById(R.id.editText8);
        lathLengthEdit = (EditText) findViewById(R.id.editText9);
        heightEEdit = (EditText)findViewById(R.id.heighEEdit);
        widthCEdit = (EditText)findViewById(R.id.widghCEdit);
        lathWidthEdit = (EditText)findViewById(R.id.widthLathText);
        blockWidthEdit = (EditText) findViewById(R.id.editText7);

        lathSystemLabel = (TextView)findViewById(R.id.textView26);
        // unitsLabel starts with the text from the layout, and that text sets the unit the first
        // conversion starts from.
        unitsLabel = (TextView)findViewById(R.id.textView11);
        unitLabelA = (TextView)findViewById(R.id.textView12);
        unitLabelB = (TextView)findViewById(R.id.textView13);
        unitLabelC = (TextView)findViewById(R.id.textView14);
        unitLabelD = (TextView)findViewById(R.id.textView15);
        unitLabelE = (TextView)findViewById(R.id.textView16);
        unitLabelF = (TextView)findViewById(R.id.textView17);
        unitLabelG = (TextView)findViewById(R.id.textView19);
        unitLabelH = (TextView)findViewById(R.id.textView33);

        unitLabelI = (TextView)findViewById(R.id.textView63);
        unitLabelJ = (TextView)findViewById(R.id.textView66);
        unitLabelK = (TextView)findViewById(R.id.widthLathsmView);

        mmButton = (Button)findViewById(R.id.buttonMM);
        smButton = (Button)findViewById(R.id.buttonSM);
        inchButton = (Button)findViewById(R.id.buttonINCH);
        materialLayout = (LinearLayout) findViewById(R.id.material);
        slate7DescriptionText = (TextView) findViewById(R.id.textView144);
        slate8DescriptionText = (TextView) findViewById(R.id.textView145);
        slate7DescriptionLayout = (LinearLayout) findViewById(R.id.slate7_description);
        slate8DescriptionLayout = (LinearLayout) findViewById(R.id.slate8_description);
        slate7Radio = (RadioButton) findViewById(R.id.radioButton2);
        slate8Radio = (RadioButton) findViewById(R.id.radioButton3);
        profiledSheetLayout = (LinearLayout) findViewById(R.id.profiledSheet);
        profSheetLengthEdit = (EditText)findViewById(R.id.lenghProfSheet);
        profSheetWidthEdit = (EditText)findViewById(R.id.widhtProfSheet);
        // Starts the Mobile Ads SDK with the app id from resources before the banner view is
        // handed over.
        MobileAds.initialize(this,getResources().getString(R.string.id_Adb_App));

        adView = (AdView) findViewById(R.id.adView);
        // The manager is created without keeping a reference, so the activity has no handle to it
        // afterwards.
        new BannerAdManager(this, null, adView);
        // This may call finish(), but onCreate continues past it, so the spinner and listeners
        // below are still installed.
        checkAdAndSettings();

        spinner = (Spinner)findViewById(R.id.spinner);
        // Spinner items come from R.array.head_array. Positions 2 and 3 drive the slate and
        // profiled sheet groups below and the position-3 rules in calculateRoofGable.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.head_array, R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // Starting state before the listener first runs: the slate group is hidden, slate 7's
        // description text is filled in, and slate 8's description is hidden.
        materialLayout.setVisibility(View.GONE);
        slate7DescriptionText.setText((R.string.slate7_desc));
        slate8DescriptionLayout.setVisibility(View.GONE);



        // Each selection caches the position in selectedPosition and shows at most one of
        // materialLayout and profiledSheetLayout. Positions above 3 leave both as they were.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Reads the position from the spinner rather than from the position argument; both
                // give the item just selected.
                selectedPosition = spinner.getSelectedItemPosition();
                if(selectedPosition == 0){
                    materialLayout.setVisibility(View.GONE);
                    profiledSheetLayout.setVisibility(View.GONE);
                }else if(selectedPosition == 1 ){
                    materialLayout.setVisibility(View.GONE);
                    profiledSheetLayout.setVisibility(View.GONE);
                }else if(selectedPosition == 2 ){
                    materialLayout.setVisibility(View.VISIBLE);
                    profiledSheetLayout.setVisibility(View.GONE);
                    // The radio texts are reset each time position 2 is chosen. calculateRoofGable
                    // sends this text as the slate extra.
                    slate7Radio.setText(R.string.slate7);
                    slate8Radio.setText(R.string.slate8);
                }else if(selectedPosition == 3 ){
                    materialLayout.setVisibility(View.GONE);
                    profiledSheetLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Checking slate 7 highlights it, clears slate 8's highlight and shows slate 7's
        // description. Unchecking clears only its own highlight and hides its description.
        slate7Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked == true){
                    slate7Radio.setBackgroundResource(R.drawable.error_form_blu);
                    slate8Radio.setBackgroundResource(R.drawable.background_blu);
                    slate7DescriptionLayout.setVisibility(View.VISIBLE);
                    slate7DescriptionText.setText((R.string.slate7_desc));
                }else{
                    slate7Radio.setBackgroundResource(R.drawable.background_blu);
                    slate7DescriptionLayout.setVisibility(View.GONE);
                }
            }
        });

        // Mirrors the slate 7 listener. When checked it also resets slate 7's background, so the
        // highlight follows the last radio checked.
        slate8Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked == true){
                    slate7Radio.setBackgroundResource(R.drawable.background_blu);
                    slate8Radio.setBackgroundResource(R.drawable.error_form_blu);
                    slate8DescriptionLayout.setVisibility(View.VISIBLE);
                    slate8DescriptionText.setText((R.string.slate8_desc));
                }else{
                    slate8Radio.setBackgroundResource(R.drawable.background_blu);
                    slate8DescriptionLayout.setVisibility(View.GONE);
                }
            }
        });

        // These three checks apply the layout's starting checked states once. After this, only the
        // listeners change visibility.
        if ( lathingCheckBox.isChecked() == false ) {
            lathingLayout1.setVisibility(View.GONE);
            lathingLayout2.setVisibility(View.GONE);
            lathingLayout3.setVisibility(View.GONE);
            lathingLabel.setVisibility(View.GONE);
        }
        // The block width row stays hidden unless the fronton block radio starts checked.
        if ( frontonBlockRadio.isChecked() == false ){
            frontonBlockLayout.setVisibility(View.GONE);
        }
        // With raft unchecked, the raft views and the fronton block row are hidden. The lathing
        // box is made INVISIBLE, so it keeps its space but cannot be tapped.
        if ( raftCheckBox.isChecked() == false ){
            raftLabel.setVisibility(View.GONE);
            raftLayout1.setVisibility(View.GONE);
            raftLayout2.setVisibility(View.GONE);
            frontonBlockLayout.setVisibility(View.GONE);
            roofRadioGroup.setVisibility(View.GONE);
            lathingCheckBox.setVisibility(View.INVISIBLE);
            lathSystemLabel.setText((R.string.calc_lath_sys));
        }

        // Shows the block width row only while the fronton block radio is checked.
        frontonBlockRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Looked up once when the listener is created. That is after setContentView, so it is
            // the same view as frontonBlockLayout.
            LinearLayout frontonBlock = (LinearLayout)findViewById(R.id.fronton_block);
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) frontonBlock.setVisibility(View.VISIBLE);
                else frontonBlock.setVisibility(View.GONE);
            }
        });

        // Checking raft restores the raft views and the lathing box, and shows the block row only
        // if the block radio is already checked. Unchecking hides all of them.
        raftCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    raftLabel.setVisibility(View.VISIBLE);
                    raftLayout1.setVisibility(View.VISIBLE);
                    raftLayout2.setVisibility(View.VISIBLE);
                    frontonBlockLayout.setVisibility(frontonBlockRadio.isChecked() ? View.VISIBLE : View.GONE);
                    roofRadioGroup.setVisibility(View.VISIBLE);
                    lathingCheckBox.setVisibility(View.VISIBLE);
                    // The lath system label switches between calc_lath_system and calc_lath_sys
                    // with the raft state.
                    lathSystemLabel.setText((R.string.calc_lath_system));
                }else{
                    raftLabel.setVisibility(View.GONE);
                    raftLayout1.setVisibility(View.GONE);
                    raftLayout2.setVisibility(View.GONE);
                    frontonBlockLayout.setVisibility(View.GONE);
                    roofRadioGroup.setVisibility(View.GONE);
                    lathingCheckBox.setVisibility(View.INVISIBLE);
                    // Unchecking lathing here fires the lathing listener below, which hides the
                    // lathing views as well, so the box is not left checked while it is invisible.
                    lathingCheckBox.setChecked(false);
                    lathSystemLabel.setText((R.string.calc_lath_sys));
                }
            }
        });

        // The lathing label and its three layouts all take one visibility value derived from the
        // new checked state.
        lathingCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                int visible = isChecked ? View.VISIBLE : View.GONE;
                lathingLabel.setVisibility(visible);
                lathingLayout1.setVisibility(visible);
                lathingLayout2.setVisibility(visible);
                lathingLayout3.setVisibility(visible);
            }
        });

    }
    /**
     * The home item, shown by setDisplayHomeAsUpEnabled in onCreate, acts as a back press and is
     * reported as handled. Every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}

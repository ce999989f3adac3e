/*
 * Collects the inputs for CalcRoofHipActivity and launches it. onCreate binds the views, styles
 * the action bar, starts the banner ad and wires listeners that show or hide the rafter, lathing,
 * slate and profiled-sheet sections as the checkboxes, radio buttons and spinner change. Every
 * length lives only as text in the EditText fields, and the text of unitsLabel records which unit
 * that text is in. The three unit handlers rewrite each non-empty field from that unit into their
 * own and only then relabel. calculateRoofHip requires the fields of every active section to be
 * non-empty, packs their text into an Intent, then colors each checked field as filled or empty.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.ellalio.roofcalcfree2.adMob.AdMobHelper;
import com.ellalio.roofcalcfree2.billing.BannerAdManager;
import com.google.android.gms.ads.AdView;

import java.math.BigDecimal;

public class RoofHipActivity extends MyMenu {

    /**
     * Section headings and unit captions. The text of unitsLabel is the single record of the unit
     * the fields are in: every unit handler compares it against string resources, and
     * calculateRoofHip sends it as the units extra.
     */
    TextView raftLabel,
            lathingLabel,
            lathSystemLabel,
            unitsLabel,
            unitLabel1,
            unitLabel2,
            unitLabel3,
            unitLabel4,
            unitLabel5,
            unitLabel6,
            unitLabel7,
            unitLabel8,
            widthLathSmLabel,
            slate7DescText,
            slate8DescText;

    /**
     * Containers that the checkbox, radio and spinner listeners show or hide as whole blocks, so
     * every field inside a block changes visibility together.
     */
    LinearLayout raftLayout,
            raftLayout2,
            lathingLayout,
            lathingLayout2,
            lathingLayout3,
            materialLayout,
            slate7Layout,
            slate8Layout,
            profiledSheetLayout;


    /**
     * Switches for the rafter and lathing sections. Their checked state decides which fields
     * calculateRoofHip requires and which it colors.
     */
    CheckBox raftCheckBox, lathingCheckBox;

    /**
     * Measurement inputs. The unit handlers parse, convert and rewrite their text in place, and
     * calculateRoofHip copies the text unchanged into Intent extras.
     */
    EditText widthField,
            lengthField,
            heightField,
            lengthRoofField,
            overhangField,
            stepRoofField,
            stepLathField,
            lengthLathField,
            widthLathField,
            lengthC1Field,
            lengthProfSheetField,
            widthProfSheetField;

    /**
     * Unit buttons. The selected one gets the error_form_blu background and the other two get
     * background_blu, so the backgrounds show which unit is active.
     */
    Button  mmButton,
            smButton,
            inchButton;

    /**
     * Slate choices shown only while the spinner is at position 2. Their text, not their id, is
     * what calculateRoofHip sends.
     */
    RadioButton slate7Radio, slate8Radio;

    AdView adView;

    /**
     * Null until the spinner listener first runs, and after that the position it last stored.
     * calculateRoofHip unboxes it to decide whether to color the profiled-sheet fields.
     */
    Integer spinnerPosition;
    /**
     * Roof type selector. Its position picks which extra section is visible and which extras and
     * checks calculateRoofHip applies.
     */
    Spinner typeSpinner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass runs first, so everything MyMenu sets up during creation exists before
        // this screen adds its own layout and listeners.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roof_hip);
        // Locks the screen to portrait. A configuration change in orientation therefore never
        // recreates the activity, and the text entered in the fields is not lost that way.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The result is used with no null check, so the theme must supply an action bar. Otherwise
        // setDisplayHomeAsUpEnabled throws.
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        // Shows the up arrow; a tap on it arrives in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Builds a two-color linear gradient running from the bottom edge to the top edge, with
        // both colors parsed from hex strings, and uses it as the action bar background.
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{Color.parseColor("#D3BDBD"), Color.parseColor("#7d5656")});
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        actionBar.setBackgroundDrawable(gradient);

        // Each cast must match the view type declared under that id in activity_roof_hip. A
        // mismatch fails with a ClassCastException when the screen opens.
        raftLabel = (TextView)findViewById(R.id.textView);
        lathingLabel = (TextView)findViewById(R.id.textView2);

        raftLayout = (LinearLayout)findViewById(R.id.layoutRaft);
        raftLayout2 = (LinearLayout)findViewById(R.id.layoutRaft2);
        raftCheckBox = (CheckBox)findViewById(R.id.checkBoxRaft);

        lathingCheckBox = (CheckBox)findViewById(R.id.checkBoxLathing);

        lathingLayout = (LinearLayout)findViewById(R.id.lathingLayout);
        lathingLayout2 = (LinearLayout)findViewById(R.id.lathingLayout2);
        lathingLayout3 = (LinearLayout)findViewById(R.id.lathingLayout3);

        // The ids of these inputs don't follow the field names, so go by this mapping rather than
        // by the ids when editing the layout.
        widthField = (EditText)findViewById(R.id.editText);
        lengthField = (EditText)findViewById(R.id.editText2);
        heightField = (EditText)findViewById(R.id.editText3);
        lengthRoofField = (EditText)findViewById(R.id.lenghtRoof);
        overhangField = (EditText)findViewById(R.id.editText5);
        stepRoofField = (EditText)findViewById(R.id.editText6);
        stepLathField = (EditText)findViewById(R.id.editText8);
        lengthLathField = (EditText)findViewById(R.id.editText9);
        widthLathField = (EditText)findViewById(R.id.widthLathText);

        lathSystemLabel = (TextView)findViewById(R.id.textView26);
        lengthC1Field = (EditText)findViewById(R.id.editС1);
        unitsLabel = (TextView)findViewById(R.id.textView11);
        unitLabel1 = (TextView)findViewById(R.id.textView12);
        unitLabel2 = (TextView)findViewById(R.id.textView13);
        unitLabel3 = (TextView)findViewById(R.id.textView14);
        unitLabel4 = (TextView)findViewById(R.id.textView15);
        unitLabel5 = (TextView)findViewById(R.id.textView16);
        unitLabel6 = (TextView)findViewById(R.id.textView17);
        unitLabel7 = (TextView)findViewById(R.id.textView19);
        unitLabel8 = (TextView)findViewById(R.id.textView21);
        widthLathSmLabel = (TextView)findViewById(R.id.widthLathsmView);


        mmButton = (Button)findViewById(R.id.buttonMM);
        smButton = (Button)findViewById(R.id.buttonSM);
        inchButton = (Button)findViewById(R.id.buttonINCH);

        materialLayout = (LinearLayout)findViewById(R.id.material);
        slate7DescText = (TextView)findViewById(R.id.textView144);
        slate8DescText = (TextView)findViewById(R.id.textView145);
        slate7Layout = (LinearLayout)findViewById(R.id.slate7_description);
        slate8Layout = (LinearLayout)findViewById(R.id.slate8_description);

        slate7Radio = (RadioButton)findViewById(R.id.radioButton2);
        slate8Radio = (RadioButton)findViewById(R.id.radioButton3);

        lengthProfSheetField = (EditText)findViewById(R.id.lenghProfSheet);
        widthProfSheetField = (EditText)findViewById(R.id.widhtProfSheet);

        profiledSheetLayout = (LinearLayout)findViewById(R.id.profiledSheet);


        // Initializes the ads SDK with the app id read from resources before the banner view is
        // handed to BannerAdManager.
        com.google.android.gms.ads.MobileAds.initialize(this , getResources().getString(R.string.id_Adb_App));


        adView = (AdView)findViewById(R.id.adView);
        // The manager instance is not stored. It receives this activity, null and the banner view,
        // and anything it keeps alive is its own affair.
        new BannerAdManager(this, null, adView);

        // checkAdsAndSettings may call finish(). That only requests the close and does not return
        // from onCreate, so every step below still runs.
        checkAdsAndSettings();


        // The spinner entries come from the head_array resource, with separate layouts for the
        // closed item and the drop-down rows. The positions tested below refer to the order of
        // that array.
        typeSpinner = (Spinner) findViewById(R.id.spinner);
        final ArrayAdapter<CharSequence> typeHeadAdapter;
        typeHeadAdapter = ArrayAdapter.createFromResource(this,  R.array.head_array, R.layout.spinner_item);
        typeHeadAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        typeSpinner.setAdapter(typeHeadAdapter);

        // Initial state before any listener fires: the material section is hidden, the slate7
        // description is filled in and the slate8 description is hidden, matching a
        // first-slate-only view.
        materialLayout.setVisibility(View.GONE);
        slate7DescText.setText(R.string.slate7_desc);
        slate8Layout.setVisibility(View.GONE);

        // Fires for the initial selection as well as for user changes. That first call is what
        // sets spinnerPosition.
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the position in the field so calculateRoofHip can read it later, instead
                // of the listener arguments.
                spinnerPosition = typeSpinner.getSelectedItemPosition();
                // Positions 0 and 1 both hide the material and profiled-sheet sections, so neither
                // adds extra fields.
                if (spinnerPosition == 0) {
                    materialLayout.setVisibility(View.GONE);
                    profiledSheetLayout.setVisibility(View.GONE);
                }

                if (spinnerPosition == 1) {
                    materialLayout.setVisibility(View.GONE);
                    profiledSheetLayout.setVisibility(View.GONE);
                }

                // Position 2 shows the slate choices and gives the radio buttons their resource
                // labels. calculateRoofHip later sends those labels as the radioButton2 or
                // radioButton3 extra.
                if (spinnerPosition == 2) {
                    materialLayout.setVisibility(View.VISIBLE);
                    profiledSheetLayout.setVisibility(View.GONE);

                     slate7Radio.setText(R.string.slate7);
                     slate8Radio.setText(R.string.slate8);
                }

                // Position 3 shows the profiled-sheet section. calculateRoofHip then requires both
                // sheet fields, and the unit handlers convert them like any other field. Positions
                // above 3 change no visibility.
                if (spinnerPosition == 3) {
                    materialLayout.setVisibility(View.GONE);
                    profiledSheetLayout.setVisibility(View.VISIBLE);
                }
            }

            // Left empty, so spinnerPosition keeps whatever value it last held.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // When slate7 turns on, it gets the highlight background, slate8 is reset to the plain one
        // and slate7's description is shown and refilled. slate8Layout is not hidden here; only
        // slate8's own listener hides it when slate8 turns off.
        slate7Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    slate7Radio.setBackgroundResource(R.drawable.error_form_blu);
                    slate8Radio.setBackgroundResource(R.drawable.background_blu);
                    slate7Layout.setVisibility(View.VISIBLE);
                    slate7DescText.setText(R.string.slate7_desc);
                }

                else {
                    // Turning off only clears slate7's own highlight and description. The other
                    // radio's look is handled by its own listener.
                    slate7Radio.setBackgroundResource(R.drawable.background_blu);
                    slate7Layout.setVisibility(View.GONE);
                }
            }
        });

        // Mirrors the slate7 listener: slate8 gets the highlight, slate7 is reset and slate8's
        // description is shown and refilled from resources.
        slate8Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    slate7Radio.setBackgroundResource(R.drawable.background_blu);
                    slate8Radio.setBackgroundResource(R.drawable.error_form_blu);
                    slate8Layout.setVisibility(View.VISIBLE);
                    slate8DescText.setText(R.string.slate8_desc);
                }
                else{
                    // Turning off clears slate8's highlight and hides its description block.
                    slate8Radio.setBackgroundResource(R.drawable.background_blu);
                    slate8Layout.setVisibility(View.GONE);
                }
            }
        });

        // Applies the starting checked state from the layout once. The listeners registered below
        // react only to later changes, so without these two blocks an unchecked section would
        // start visible.
        if (lathingCheckBox.isChecked() == false) {

            lathingLayout.setVisibility(View.GONE);
            lathingLayout2.setVisibility(View.GONE);
            lathingLayout3.setVisibility(View.GONE);
            lathingLabel.setVisibility(View.GONE);
        }

        if (raftCheckBox.isChecked() == false) {

            raftLabel.setVisibility(View.GONE);
            raftLayout.setVisibility(View.GONE);
            raftLayout2.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, keeps the lathing checkbox's space in the layout, so the
            // rows below it don't shift while the rafter section is off.
            lathingCheckBox.setVisibility(View.INVISIBLE);
            // The lathing heading text depends on the rafter switch: calc_lath_sys while rafters
            // are off, calc_lath_system while they are on.
            lathSystemLabel.setText(R.string.calc_lath_sys);
        }


        // Turning rafters on shows their section and makes the lathing switch available. Turning
        // them off hides both and forces lathing off.
        raftCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {


                    raftLabel.setVisibility(View.VISIBLE);
                    raftLayout.setVisibility(View.VISIBLE);
                    raftLayout2.setVisibility(View.VISIBLE);
                    // Only the lathing switch becomes visible here. Its section stays hidden until
                    // the lathing checkbox itself is checked.
                    lathingCheckBox.setVisibility(View.VISIBLE);

                    lathSystemLabel.setText(R.string.calc_lath_system);
                } else {

                    raftLabel.setVisibility(View.GONE);
                    raftLayout.setVisibility(View.GONE);
                    raftLayout2.setVisibility(View.GONE);
                    lathingCheckBox.setVisibility(View.INVISIBLE);
                    // If lathing was checked, this fires the lathing listener, which hides the
                    // lathing section. Through these listeners, lathing can't stay checked after
                    // rafters go off.
                    lathingCheckBox.setChecked(false);

                    lathSystemLabel.setText(R.string.calc_lath_sys);
                }
            }
        });

        // Shows or hides the heading and all three lathing containers together, so they are never
        // out of step with the checkbox.
        lathingCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {

                    lathingLabel.setVisibility(View.VISIBLE);
                    lathingLayout.setVisibility(View.VISIBLE);
                    lathingLayout2.setVisibility(View.VISIBLE);
                    lathingLayout3.setVisibility(View.VISIBLE);

                } else {

                    lathingLabel.setVisibility(View.GONE);
                    lathingLayout.setVisibility(View.GONE);
                    lathingLayout2.setVisibility(View.GONE);
                    lathingLayout3.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Runs when the calculate button is pressed. It may or may not start CalcRoofHipActivity, and
     * it always finishes by coloring the fields.
     */
    public void calculateRoofHip (View v) {
        // Runs on the whole window's view tree before any field is measured, so every check below
        // sees the text as it stands after that call.
        clearLoneDots(getWindow().getDecorView());
        // Each of these flags is overwritten before it is read, so the initial values are never
        // used.
        boolean  mainData = true,
                raftLathData = false,
                profSheetData = true;


        // The single & evaluates every operand. Only the length is tested, so any non-empty text
        // passes: 5 of 5 filled gives true, and one empty field gives false, which means nothing
        // is launched.
        mainData = ( (widthField.getText().length() > 0 ) &
                (lengthField.getText().length() > 0 ) &
                (heightField.getText().length() > 0 ) &
                (lengthC1Field.getText().length() > 0 ) &
                (overhangField.getText().length() > 0));

        if (mainData) {
            // One Intent is built here, and each branch below adds its section's extras before
            // deciding whether to start it. If every branch declines, it is simply dropped.
            Intent intent = new Intent(this, CalcRoofHipActivity.class);
            // CalcRoofHipActivity can only find each value under exactly these key strings, so a
            // key changed here must change in the same way where it is read.
            intent.putExtra ("width", widthField.getText().toString());
            intent.putExtra ("lenght", lengthField.getText().toString());
            intent.putExtra ("heigh", heightField.getText().toString());
            intent.putExtra ("lenghtC1", lengthC1Field.getText().toString());
            intent.putExtra ("overhand", overhangField.getText().toString());
            // Both the visible text of the selected type and its position are sent, so the
            // receiver can branch on either.
            intent.putExtra("spinner",typeSpinner.getSelectedItem().toString());
            intent.putExtra("spinnerId", typeSpinner.getSelectedItemPosition());
            // Sends the unit caption as a CharSequence. The numeric strings above are in whatever
            // unit this text names, because the unit handlers convert the fields and this label
            // together.
            intent.putExtra("units", unitsLabel.getText());

            // A slate extra is added only for position 2, and only for the checked radio. If
            // neither is checked, neither key is present.
            if (typeSpinner.getSelectedItemPosition() == 2 ) {
                if (slate7Radio.isChecked()) {
                    intent.putExtra("radioButton2", slate7Radio.getText().toString());
                }
                if (slate8Radio.isChecked()) {
                    intent.putExtra("radioButton3", slate8Radio.getText().toString());
                }
            }

            // Four checkbox cases follow: rafters only, rafters with lathing, neither with
            // position 3, and neither with another position. Lathing checked while rafters are
            // unchecked matches none of them, so no activity starts.
            if (raftCheckBox.isChecked() & !lathingCheckBox.isChecked() ) {

                // Rafters alone need their step and length fields. If either is empty, this branch
                // starts nothing.
                raftLathData = ((stepRoofField.getText().length() > 0) &
                        (lengthRoofField.getText().length() > 0));
                if (raftLathData) {

                    intent.putExtra("stepRoof", stepRoofField.getText().toString());
                    intent.putExtra("lenghtRoof", lengthRoofField.getText().toString());

                    // Any type except position 3 launches at once. Position 3 also needs both
                    // profiled-sheet fields.
                    if (typeSpinner.getSelectedItemPosition() != 3) {
                        startActivity(intent);
                    } else {

                        // EditText.length() is the length of its current text, the same count as
                        // getText().length(), so this is the non-empty test written in negated
                        // form.
                        profSheetData = (!(lengthProfSheetField.length() == 0) & !(widthProfSheetField.length() == 0));
                        if (profSheetData) {

                            intent.putExtra("lenghProfSheet", lengthProfSheetField.getText().toString());
                            intent.putExtra("widhtProfSheet", widthProfSheetField.getText().toString());
                            startActivity(intent);
                        }
                    }
                }
            } else {

                // Rafters with lathing need all five section fields. The rafter step and length
                // extras are added again under the same keys as in the rafters-only case.
                if (raftCheckBox.isChecked() & lathingCheckBox.isChecked()) {


                    // The same all-operands & test as mainData, over the two rafter fields and the
                    // three lathing fields.
                    raftLathData = ((stepRoofField.getText().length() > 0) &
                            (lengthRoofField.getText().length() > 0) &
                            (stepLathField.getText().length() > 0) &
                            (lengthLathField.getText().length() > 0) &
                            (widthLathField.getText().length() > 0));

                    if (raftLathData) {

                        intent.putExtra("stepRoof", stepRoofField.getText().toString());
                        intent.putExtra("lenghtRoof", lengthRoofField.getText().toString());
                        intent.putExtra("stepLath", stepLathField.getText().toString());
                        intent.putExtra("lenghtLath", lengthLathField.getText().toString());
                        intent.putExtra("widthLath", widthLathField.getText().toString());

                        // The same position-3 rule as the rafters-only branch: sheet fields are
                        // required only for that type.
                        if (typeSpinner.getSelectedItemPosition() != 3) {
                            startActivity(intent);
                        } else {

                            profSheetData = (!(lengthProfSheetField.length() == 0) & !(widthProfSheetField.length() == 0));
                            if (profSheetData) {

                                intent.putExtra("lenghProfSheet", lengthProfSheetField.getText().toString());
                                intent.putExtra("widhtProfSheet", widthProfSheetField.getText().toString());
                                startActivity(intent);
                            }
                        }
                    }
                } else {

                    // With both sections off, position 3 still needs the two sheet fields, and the
                    // sheet extras are the only additions beyond the shared ones.
                    if (raftCheckBox.isChecked() == false & lathingCheckBox.isChecked() == false & typeSpinner.getSelectedItemPosition() == 3) {

                        profSheetData = (!(lengthProfSheetField.length() == 0) & !(widthProfSheetField.length() == 0));
                        if (profSheetData) {

                            intent.putExtra("lenghProfSheet", lengthProfSheetField.getText().toString());
                            intent.putExtra("widhtProfSheet", widthProfSheetField.getText().toString());

                            startActivity(intent);
                        }

                    } else {

                        // With both sections off and any other type, the five shared fields
                        // checked by mainData are enough.
                        if ((raftCheckBox.isChecked() == false & lathingCheckBox.isChecked() == false) &
                                typeSpinner.getSelectedItemPosition() != 3) {

                            startActivity(intent);
                        }
                    }
                }
            }
        }

        // Highlighting runs whether or not an activity was started. Each required field gets
        // error_form when empty and succes_form otherwise, so the user can see what blocked the
        // launch.
        if (widthField.getText().length() == 0) {
            widthField.setBackgroundResource(R.drawable.error_form);
        } else {
            widthField.setBackgroundResource(R.drawable.succes_form);
        }

        if (lengthField.getText().length() == 0) {
            lengthField.setBackgroundResource(R.drawable.error_form);
        } else {
            lengthField.setBackgroundResource(R.drawable.succes_form);
        }

        if (heightField.getText().length() == 0) {
            heightField.setBackgroundResource(R.drawable.error_form);
        } else {
            heightField.setBackgroundResource(R.drawable.succes_form);
        }

        if (lengthC1Field.getText().length() == 0) {
            lengthC1Field.setBackgroundResource(R.drawable.error_form);
        } else {
            lengthC1Field.setBackgroundResource(R.drawable.succes_form);
        }

        if (overhangField.getText().length() == 0) {
            overhangField.setBackgroundResource(R.drawable.error_form);
        } else {
            overhangField.setBackgroundResource(R.drawable.succes_form);
        }

        // Rafter fields are colored only while their switch is on. Fields in hidden sections keep
        // whatever background they last had.
        if (raftCheckBox.isChecked()) {

            if (stepRoofField.getText().length() == 0) {
                stepRoofField.setBackgroundResource(R.drawable.error_form);
            } else {
                stepRoofField.setBackgroundResource(R.drawable.succes_form);
            }

            if (lengthRoofField.getText().length() == 0) {
                lengthRoofField.setBackgroundResource(R.drawable.error_form);
            } else {
                lengthRoofField.setBackgroundResource(R.drawable.succes_form);
            }
        }


        // Lathing fields are colored only while the lathing switch is on, matching the fields that
        // the rafters-with-lathing launch check required.
        if (lathingCheckBox.isChecked()) {

            if (stepLathField.getText().length() == 0) {
                stepLathField.setBackgroundResource(R.drawable.error_form);
            } else {
                stepLathField.setBackgroundResource(R.drawable.succes_form);
            }

            if (lengthLathField.getText().length() == 0) {
                lengthLathField.setBackgroundResource(R.drawable.error_form);
            } else {
                lengthLathField.setBackgroundResource(R.drawable.succes_form);
            }

            if (widthLathField.getText().length() == 0) {
                widthLathField.setBackgroundResource(R.drawable.error_form);
            } else {
                widthLathField.setBackgroundResource(R.drawable.succes_form);
            }
        }

        // Uses the position stored by the spinner listener rather than asking the spinner. After
        // the first selection callback the two are the same value.
        if (spinnerPosition == 3) {

                if (widthProfSheetField.getText().length() == 0) {
                    widthProfSheetField.setBackgroundResource(R.drawable.error_form);
                } else {
                    widthProfSheetField.setBackgroundResource(R.drawable.succes_form);
                }

                if (lengthProfSheetField.getText().length() == 0) {
                    lengthProfSheetField.setBackgroundResource(R.drawable.error_form);
                } else {
                    lengthProfSheetField.setBackgroundResource(R.drawable.succes_form);
                }
            }
    }


    /**
     * Converts every filled field to the inch unit. Which formula applies depends on the unit
     * unitsLabel names before the call.
     */
    public void onClickINCH (View v) {
        // Called before any field is parsed, so parseDouble works on the text left after that
        // call. Each non-empty field must then hold text that Double.parseDouble accepts.
        clearLoneDots(getWindow().getDecorView());

        mmButton.setBackgroundResource(R.drawable.background_blu);
        inchButton.setBackgroundResource(R.drawable.error_form_blu);
        smButton.setBackgroundResource(R.drawable.background_blu);

        // Only the profiled-sheet width test goes through this flag. It holds the same non-empty
        // check that the other fields write inline.
        boolean profSheets = false;

        // Every block tests unitsLabel before it changes, so only the blocks for the current unit
        // fire. If the label already names inch, none match, and only the backgrounds and captions
        // are reset.
        if ( (widthField.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            // Centimetre text is divided by 2.54 and kept to four decimals with ROUND_HALF_DOWN.
            // For example 100 gives 39.37007874..., which is written back as 39.3701.
            double value = Double.parseDouble(widthField.getText().toString())/2.54;
            // BigDecimal.valueOf starts from the double's shortest decimal string, so setScale
            // rounds those digits, and doubleValue turns the result back into a double for
            // display.
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            widthField.setText(Double.toString(resultRound));
        }

        if ( (lengthField.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            double value = Double.parseDouble(lengthField.getText().toString())/2.54;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            lengthField.setText(Double.toString(resultRound));
        }

        if ((heightField.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            double value = Double.parseDouble(heightField.getText().toString())/2.54;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            heightField.setText(Double.toString(resultRound));
        }

        if ((overhangField.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            double value = Double.parseDouble(overhangField.getText().toString())/2.54;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            overhangField.setText(Double.toString(resultRound));
        }

        if ((stepRoofField.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            double value = Double.parseDouble(stepRoofField.getText().toString())/2.54;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            stepRoofField.setText(Double.toString(resultRound));
        }

        if ((lengthRoofField.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            double value = Double.parseDouble(lengthRoofField.getText().toString())/2.54;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            lengthRoofField.setText(Double.toString(resultRound));
        }

        if ((lengthC1Field.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            double value = Double.parseDouble(lengthC1Field.getText().toString())/2.54;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            lengthC1Field.setText(Double.toString(resultRound));
        }

        if ( (stepLathField.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            double value = Double.parseDouble(stepLathField.getText().toString())/2.54;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            stepLathField.setText(Double.toString(resultRound));
        }

        if ( (lengthLathField.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            double value = Double.parseDouble(lengthLathField.getText().toString())/2.54;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            lengthLathField.setText(Double.toString(resultRound));
        }

        if ( (widthLathField.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            double value = Double.parseDouble(widthLathField.getText().toString())/2.54;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            widthLathField.setText(Double.toString(resultRound));
        }

        if ( (lengthProfSheetField.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            double value = Double.parseDouble(lengthProfSheetField.getText().toString())/2.54;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            lengthProfSheetField.setText(Double.toString(resultRound));

        }
        // Sheet width is handled last among the centimetre blocks. Its result is written as text
        // like every other field.
        profSheets = (widthProfSheetField.length() > 0);
        if ( unitsLabel.getText().equals(getText(R.string.sm)) & profSheets ) {

            double value = Double.parseDouble(widthProfSheetField.getText().toString())/2.54;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            widthProfSheetField.setText(Double.toString(resultRound));
        }


        // Millimetre text is divided by 25.4 with the same four-decimal rounding. For example 254
        // gives 10.0 and 1000 gives 39.3701.
        if ( (widthField.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {

            double value = Double.parseDouble(widthField.getText().toString())/25.4;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            widthField.setText(Double.toString(resultRound));
        }

        if ( (lengthField.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {

            double value = Double.parseDouble(lengthField.getText().toString())/25.4;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            lengthField.setText(Double.toString(resultRound));
        }

        if ((heightField.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {

            double value = Double.parseDouble(heightField.getText().toString())/25.4;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            heightField.setText(Double.toString(resultRound));
        }

        if ((overhangField.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {

            double value = Double.parseDouble(overhangField.getText().toString())/25.4;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            overhangField.setText(Double.toString(resultRound));
        }

        if ((stepRoofField.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {

            double value = Double.parseDouble(stepRoofField.getText().toString())/25.4;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            stepRoofField.setText(Double.toString(resultRound));
        }

        if ((lengthRoofField.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {

            double value = Double.parseDouble(lengthRoofField.getText().toString())/25.4;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            lengthRoofField.setText(Double.toString(resultRound));
        }

        if ((lengthC1Field.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {

            double value = Double.parseDouble(lengthC1Field.getText().toString())/25.4;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            lengthC1Field.setText(Double.toString(resultRound));
        }

        if ( (stepLathField.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {

            double value = Double.parseDouble(stepLathField.getText().toString())/25.4;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            stepLathField.setText(Double.toString(resultRound));
        }

        if ( (lengthLathField.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {

            double value = Double.parseDouble(lengthLathField.getText().toString())/25.4;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            lengthLathField.setText(Double.toString(resultRound));
        }

        if ( (widthLathField.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {

            double value = Double.parseDouble(widthLathField.getText().toString())/25.4;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            widthLathField.setText(Double.toString(resultRound));
        }

        if ( (lengthProfSheetField.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {
            double value = Double.parseDouble(lengthProfSheetField.getText().toString())/25.4;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            lengthProfSheetField.setText(Double.toString(resultRound));

        }
        // The flag is recomputed because the centimetre block above may already have rewritten the
        // width field. The millimetre test then still fires only when the label names mm.
        profSheets = (widthProfSheetField.length() > 0);
        if ( unitsLabel.getText().equals(getText(R.string.mm)) & profSheets ) {

            double value = Double.parseDouble(widthProfSheetField.getText().toString())/25.4;
            BigDecimal b = BigDecimal.valueOf(value);
            double resultRound = b.setScale(4, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            widthProfSheetField.setText(Double.toString(resultRound));
            }


        // The label is changed only after every conversion. The blocks above read the old unit
        // from it, and relabelling earlier would let a second group of blocks convert values that
        // had already been converted.
        unitsLabel.setText(R.string.inch);

        // The per-field captions and the lath width caption follow unitsLabel, but the code reads
        // back only unitsLabel.
        unitLabel1.setText(R.string.inch);
        unitLabel2.setText(R.string.inch);
        unitLabel3.setText(R.string.inch);
        unitLabel4.setText(R.string.inch);
        unitLabel5.setText(R.string.inch);
        unitLabel6.setText(R.string.inch);
        unitLabel7.setText(R.string.inch);
        unitLabel8.setText(R.string.inch);

            widthLathSmLabel.setText(R.string.inch);
    }


    /**
     * Converts every filled field to millimetres from the unit unitsLabel names, then relabels
     * everything as mm.
     */
    public void onClickMM (View v) {
        // Same precondition as the other unit handlers: every non-empty field is parsed after this
        // call and must hold text that parseDouble accepts.
        clearLoneDots(getWindow().getDecorView());

        mmButton.setBackgroundResource(R.drawable.error_form_blu);
        inchButton.setBackgroundResource(R.drawable.background_blu);
        smButton.setBackgroundResource(R.drawable.background_blu);

        boolean profSheets = false;

        // Centimetres become millimetres by multiplying by 10, with no rounding. For example 12.5
        // gives 125.0.
        if ((widthField.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            double value = (Double.parseDouble(widthField.getText().toString()) * 10);
            widthField.setText(Double.toString(value));
        }

        if ((lengthField.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            double value = (Double.parseDouble(lengthField.getText().toString()) * 10);
            lengthField.setText(Double.toString(value));
        }

        if ((heightField.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            double value = (Double.parseDouble(heightField.getText().toString()) * 10);
            heightField.setText(Double.toString(value));
        }

        if ((overhangField.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            double value = (Double.parseDouble(overhangField.getText().toString()) * 10);
            overhangField.setText(Double.toString(value));
        }

        if ((stepRoofField.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            double value = (Double.parseDouble(stepRoofField.getText().toString()) * 10);
            stepRoofField.setText(Double.toString(value));
        }

        if ((lengthRoofField.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            double value = (Double.parseDouble(lengthRoofField.getText().toString()) * 10);
            lengthRoofField.setText(Double.toString(value));
        }

        if ((lengthC1Field.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            double value = (Double.parseDouble(lengthC1Field.getText().toString()) * 10);
            lengthC1Field.setText(Double.toString(value));
        }

        if ((stepLathField.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            double value = (Double.parseDouble(stepLathField.getText().toString()) * 10);
            stepLathField.setText(Double.toString(value));
        }

        if ((lengthLathField.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            double value = (Double.parseDouble(lengthLathField.getText().toString()) * 10);
            lengthLathField.setText(Double.toString(value));
        }

        if ((widthLathField.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            double value = (Double.parseDouble(widthLathField.getText().toString()) * 10);
            widthLathField.setText(Double.toString(value));
        }

        if ((lengthProfSheetField.length() > 0) & unitsLabel.getText().equals(getText(R.string.sm))) {

            double value = (Double.parseDouble(lengthProfSheetField.getText().toString()) * 10);
            lengthProfSheetField.setText(Double.toString(value));
        }

        profSheets = (widthProfSheetField.length() > 0);
        if ( unitsLabel.getText().equals(getText(R.string.sm)) & profSheets ){

            double value = (Double.parseDouble(widthProfSheetField.getText().toString()) * 10);
            widthProfSheetField.setText(Double.toString(value));
        }


        // Inch text is divided by 0.0393701 and rounded to a whole number with Math.round. For
        // example 10 gives 253.99..., then 254, written as 254.0 because Double.toString widens
        // the long. Any fraction of a millimetre is dropped.
        if ((widthField.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {

            double value = Double.parseDouble(widthField.getText().toString())/0.039370100000000005;
            widthField.setText(Double.toString(Math.round(value)));
        }

        if ((lengthField.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {

            double value = Double.parseDouble(lengthField.getText().toString())/0.039370100000000005;
            lengthField.setText(Double.toString(Math.round(value)));
        }

        if ((heightField.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {

            double value = Double.parseDouble(heightField.getText().toString())/0.039370100000000005;
            heightField.setText(Double.toString(Math.round(value)));
        }

        if ((overhangField.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {

            double value = Double.parseDouble(overhangField.getText().toString())/0.039370100000000005;
            overhangField.setText(Double.toString(Math.round(value)));
        }

        if ((stepRoofField.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {

            double value = Double.parseDouble(stepRoofField.getText().toString())/0.039370100000000005;
            stepRoofField.setText(Double.toString(Math.round(value)));
        }

        if ((lengthRoofField.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {

            double value = Double.parseDouble(lengthRoofField.getText().toString())/0.039370100000000005;
            lengthRoofField.setText(Double.toString(Math.round(value)));
        }

        if ((lengthC1Field.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {

            double value = Double.parseDouble(lengthC1Field.getText().toString())/0.039370100000000005;
            lengthC1Field.setText(Double.toString(Math.round(value)));
        }

        if ((stepLathField.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {

            double value = Double.parseDouble(stepLathField.getText().toString())/0.039370100000000005;
            stepLathField.setText(Double.toString(Math.round(value)));
        }

        if ((lengthLathField.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {

            double value = Double.parseDouble(lengthLathField.getText().toString())/0.039370100000000005;
            lengthLathField.setText(Double.toString(Math.round(value)));
        }

        if ((widthLathField.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {

            double value = Double.parseDouble(widthLathField.getText().toString())/0.039370100000000005;
            widthLathField.setText(Double.toString(Math.round(value)));
        }

        if ((lengthProfSheetField.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {
            double value = Double.parseDouble(lengthProfSheetField.getText().toString())/0.039370100000000005;
            lengthProfSheetField.setText(Double.toString(Math.round(value)));
        }
        // The flag is recomputed because the centimetre block may have rewritten the width. Only
        // the inch block can use this value, since the label has not changed yet.
        profSheets= (widthProfSheetField.length() > 0);
        if ( unitsLabel.getText().equals(getText(R.string.inch)) & profSheets ){

            double value = Double.parseDouble(widthProfSheetField.getText().toString())/0.039370100000000005;
            widthProfSheetField.setText(Double.toString(Math.round(value)));
        }

        // As in the other handlers, relabelling comes last so that only one set of conversions
        // applies on each call.
        unitsLabel.setText(R.string.mm);

        unitLabel1.setText(R.string.mm);
        unitLabel2.setText(R.string.mm);
        unitLabel3.setText(R.string.mm);
        unitLabel4.setText(R.string.mm);
        unitLabel5.setText(R.string.mm);
        unitLabel6.setText(R.string.mm);
        unitLabel7.setText(R.string.mm);
        unitLabel8.setText(R.string.mm);

            widthLathSmLabel.setText(R.string.mm);
    }


    /**
     * Converts every filled field to centimetres from the unit unitsLabel names, then relabels
     * everything as sm.
     */
    public void onClickSM(View v) {
        // Same precondition as the other unit handlers: text that remains after this call must
        // parse as a double.
        clearLoneDots(getWindow().getDecorView());

        mmButton.setBackgroundResource(R.drawable.background_blu);
        inchButton.setBackgroundResource(R.drawable.background_blu);
        smButton.setBackgroundResource(R.drawable.error_form_blu);

        boolean profSheets = false;

        // Millimetres become centimetres by dividing by 10, with no rounding. For example 125
        // gives 12.5 and 5 gives 0.5.
        if ((widthField.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {

                double value = Double.parseDouble(widthField.getText().toString()) / 10;
                widthField.setText(Double.toString(value));
        }
        if ((lengthField.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {
            double value = Double.parseDouble(lengthField.getText().toString()) / 10;
            lengthField.setText(Double.toString(value));
        }

        if ((heightField.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {
            double value = Double.parseDouble(heightField.getText().toString()) / 10;
            heightField.setText(Double.toString(value));
        }

        if ((overhangField.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {
            double value = Double.parseDouble(overhangField.getText().toString()) / 10;
            overhangField.setText(Double.toString(value));
        }

        if ((stepRoofField.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {
            double value = Double.parseDouble(stepRoofField.getText().toString()) / 10;
            stepRoofField.setText(Double.toString(value));
        }

        if ((lengthRoofField.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {
            double value = Double.parseDouble(lengthRoofField.getText().toString()) / 10;
            lengthRoofField.setText(Double.toString(value));
        }

        if ((lengthC1Field.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {
            double value = Double.parseDouble(lengthC1Field.getText().toString()) / 10;
            lengthC1Field.setText(Double.toString(value));
        }

        if ((stepLathField.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {
            double value = Double.parseDouble(stepLathField.getText().toString()) / 10;
            stepLathField.setText(Double.toString(value));
        }

        if ((lengthLathField.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {
            double value = Double.parseDouble(lengthLathField.getText().toString()) / 10;
            lengthLathField.setText(Double.toString(value));
        }

        if ((widthLathField.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {
            double value = Double.parseDouble(widthLathField.getText().toString()) / 10;
            widthLathField.setText(Double.toString(value));
        }

        if ((lengthProfSheetField.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {
            double value = Double.parseDouble(lengthProfSheetField.getText().toString()) / 10;
            lengthProfSheetField.setText(Double.toString(value));
        }

            // The width field is tested inline here, unlike the other handlers, and gives the same
            // result as the flag form.
            if ((widthProfSheetField.length() > 0) & unitsLabel.getText().equals(getText(R.string.mm))) {
                double value = Double.parseDouble(widthProfSheetField.getText().toString()) / 10;
                widthProfSheetField.setText(Double.toString(value));
            }


        // Inch text is divided by 0.393701 and rounded to a whole number. For example 10 gives
        // 25.39998..., written as 25.0, so fractions of a centimetre are lost.
        if ((widthField.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {
            double value = Double.parseDouble(widthField.getText().toString()) / 0.393701;
            widthField.setText(Double.toString(Math.round(value)));
        }
        if ((lengthField.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {
            double value = Double.parseDouble(lengthField.getText().toString()) / 0.393701;
            lengthField.setText(Double.toString(Math.round(value)));
        }

        if ((heightField.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {
            double value = Double.parseDouble(heightField.getText().toString()) / 0.393701;
            heightField.setText(Double.toString(Math.round(value)));
        }

        if ((overhangField.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {
            double value = Double.parseDouble(overhangField.getText().toString()) / 0.393701;
            overhangField.setText(Double.toString(Math.round(value)));
        }

        if ((stepRoofField.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {
            double value = Double.parseDouble(stepRoofField.getText().toString()) / 0.393701;
            stepRoofField.setText(Double.toString(Math.round(value)));
        }

        if ((lengthRoofField.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {
            double value = Double.parseDouble(lengthRoofField.getText().toString()) / 0.393701;
            lengthRoofField.setText(Double.toString(Math.round(value)));
        }

        if ((lengthC1Field.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {
            double value = Double.parseDouble(lengthC1Field.getText().toString()) / 0.393701;
            lengthC1Field.setText(Double.toString(Math.round(value)));
        }

        if ((stepLathField.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {
            double value = Double.parseDouble(stepLathField.getText().toString()) / 0.393701;
            stepLathField.setText(Double.toString(Math.round(value)));
        }

        if ((lengthLathField.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {
            double value = Double.parseDouble(lengthLathField.getText().toString()) / 0.393701;
            lengthLathField.setText(Double.toString(Math.round(value)));
        }

        if ((widthLathField.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {
            double value = Double.parseDouble(widthLathField.getText().toString()) / 0.393701;
            widthLathField.setText(Double.toString(Math.round(value)));
        }

        if ((lengthProfSheetField.length() > 0) & unitsLabel.getText().equals(getText(R.string.inch))) {
            double value = Double.parseDouble(lengthProfSheetField.getText().toString()) / 0.393701;
            lengthProfSheetField.setText(Double.toString(Math.round(value)));
        }

        // The flag is set only for the inch block. In the millimetre block above, the width test
        // was written inline.
        profSheets = (widthProfSheetField.length() > 0);
        if ( unitsLabel.getText().equals(getText(R.string.inch)) & profSheets )   {
            double value = Double.parseDouble(widthProfSheetField.getText().toString()) / 0.393701;
            widthProfSheetField.setText(Double.toString(Math.round(value)));
        }

        // Switching to the unit already shown converts nothing, because no block above matches.
        // Only the captions and button backgrounds are reapplied.
        unitsLabel.setText(R.string.sm);

        unitLabel1.setText(R.string.sm);
        unitLabel2.setText(R.string.sm);
        unitLabel3.setText(R.string.sm);
        unitLabel4.setText(R.string.sm);
        unitLabel5.setText(R.string.sm);
        unitLabel6.setText(R.string.sm);
        unitLabel7.setText(R.string.sm);
        unitLabel8.setText(R.string.sm);

            widthLathSmLabel.setText(R.string.sm);
    }


    /**
     * Opens the sizes screen through the application context. This screen stays on the back stack
     * underneath it.
     */
    public void onClickSeeSizes(View v){
        startActivity(new Intent(getApplicationContext(), SeeSizesActivity.class));
    }


    // Closes the screen when the helper check fails and ads are not disabled in settings
    private void checkAdsAndSettings() {
        // When the helper check passes, both inner paths return, so this branch never closes the
        // screen. finish() is reached only in the else branch.
        if (new AdMobHelper().isConnected(this)) {
            if (SettingsActivity.isAdsDisabled()) {
                return;
            }
        }
        else {
            if (SettingsActivity.isAdsDisabled()) {
                return;
            }
            else{
                finish();
            }
        }
    }

    /**
     * Handles the action bar up arrow that onCreate enabled. Every other item goes to MyMenu.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves exactly like the back button. Returning true stops the
            // superclass from handling the same item.
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}

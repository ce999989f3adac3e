/*
 * Reads roof dimensions and material options from the launching Intent, derives the roof angle,
 * rafter length, rafter and lathing counts, roof area, insulation and covering counts with the
 * inner Calculator, and writes each result into its TextView. Rows for options the Intent lacks
 * are hidden. Everything is computed once in onCreate, in a fixed order: later steps reuse fields
 * that earlier steps set, such as lathCount, rafterNumber and the unit-converted length. The click
 * handlers and save only copy the texts onCreate left in the views into Intents for other
 * activities, so they assume onCreate has run.
 */
package com.ellalio.roofcalcfree2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.ellalio.roofcalcfree2.adMob.AdMobHelper;
import com.ellalio.roofcalcfree2.adMob.Advertising;
import com.ellalio.roofcalcfree2.billing.BannerAdManager;
import com.ellalio.roofcalcfree2.model.ProfSheetSizes;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Activity screen built on MyMenu; its fields hold the parsed inputs and intermediate results that
 * onCreate shares between its calculation steps.
 */
public class CalcRoofSlabActivity extends MyMenu {

    /**
     * Result rows that onCreate shows or hides (View.GONE) depending on which optional extras
     * arrived.
     */
    LinearLayout lathCountLayout,  brusCountLayout, rafterCountLayout, rafterNumberTable,
            lathingLayout, lathStepLayout, lathNumbLayout, rafterStepRow;

    /**
     * Result and label views; the views ending in 1 get the same text as their partner so the
     * value appears in two places.
     */
    TextView lathingCountView, lathStepView, lathSerialView, roofAngleView,
            rafterLengthView, rafterNumberView, roofTypeView, roofSquareView, lathNameView,
            brusCountView, insulView, roofCountView, rafterStepView, rafterStepView1, lathStepView1,
            rafterCountView, rafterNameView, brusNameView, roofAngleView1, rafterLengthView1,
            unitsView, unitsView1, unitsView2, unitSquareView, unitSquareView1, detailButton;
    AdView adView;
    /**
     * Dimensions as entered, in the user's unit; onCreate later rescales length and overhang in
     * place for inch (times 2.54) and mm (divided by 100), so code after the area section sees the
     * rescaled values.
     */
    double height, width, length, overhang;
    /**
     * units is compared with the inch and mm string resources; any other value is handled as
     * centimetres.
     */
    String roofType, units;
    /**
     * Selects the covering branch (0 to 3) in the area section; it stays 0 when the extra is
     * missing because the field's own initial value is passed as the default.
     */
    int roofTypeId;
    /**
     * rafterLength is the stock rafter length from "lenghtRoof"; it stays 0 when that extra is
     * absent, and 0 hides the rafter and brus count rows.
     */
    double rafterStep, rafterLength, roofAngle, lathStep, lathLength;
    /**
     * lathCount stays 0 when no lath step is given, so the board totals are then multiplied by 0 +
     * 2.
     */
    double lathWidth, rafterNumber, blockWidth, lathCount, profSheetWidth, profSheetLength;
    /**
     * isConnected is called before the settings check, so it runs even when ads are disabled.
     */
    private void checkAdvertising() {
        AdMobHelper adMobHelper = new AdMobHelper();
        // Offline with ads enabled closes the screen with finish(); with ads disabled, both
        // connection states just return without loading an ad.
        if (adMobHelper.isConnected(this)) {
            if (SettingsActivity.isAdsDisabled()) { return; }
            showAdvertising();}
        else {
            if (SettingsActivity.isAdsDisabled()) { return; }
            finish();
        }
    }

    /**
     * Creates an Advertising helper and asks it to load an ad with this activity as context.
     */
    private void showAdvertising () {
        Advertising advertising = new Advertising();
        advertising.loadAd(this);
    }

    /**
     * Sends the lathing results and unit label as text extras to LathDetailActivity, started from
     * a new thread; the values are whatever the views show, including layout defaults for rows
     * onCreate hid.
     */
    public void onClickLathing(View v) {

        Thread  t = new Thread (new Runnable() {
            public void run() {
                Intent intent = new Intent(getApplication(),
                        LathDetailActivity.class);
                intent.putExtra("numbLathing", lathingCountView.getText().toString());
                intent.putExtra("numbSerLat", lathSerialView.getText().toString());
                intent.putExtra("numbStepLat", lathStepView.getText().toString());
                intent.putExtra("numbBrus", brusCountView.getText().toString());
                intent.putExtra("units", unitsView.getText().toString());
                startActivity(intent);
            }
        }); t.start();
    }
 /**
  * Sends the rafter length, step, number and count texts plus the unit label to RaftDetailActivity
  * from a new thread; "c1" is always 0 here.
  */
 public void onClickRaftDetail(View v) {

        Thread  t = new Thread (new Runnable() {
            public void run() {
                Intent intent = new Intent(getApplication(),
                        RaftDetailActivity.class);
                intent.putExtra("lenghRafterRoof", rafterLengthView.getText().toString());
                intent.putExtra("stepRafterRoof", rafterStepView.getText().toString());
                intent.putExtra("numbRaftView", rafterNumberView.getText().toString());
                intent.putExtra("countNumbRaftView", rafterCountView.getText().toString());
                intent.putExtra("c1", 0);
                intent.putExtra("units", unitsView.getText().toString());
                startActivity(intent);
            }
        }); t.start();
    }
    /**
     * Runs every calculation once, in an order later steps depend on: bind views, parse extras,
     * start ads, rafter step, angle, rafter length, lathing, rafter number and board totals, then
     * area and coverings per unit system, then rafter and brus counts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calc_roof_slab);

        // фиксированное портретное отображение экрана
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // задание стиля заголока
        ActionBar actionBar = getSupportActionBar();
        // включение кнопки
        actionBar.setDisplayHomeAsUpEnabled(true);
        // стиль заголовка
        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                new int[] {Color.parseColor("#D3BDBD"), Color.parseColor("#7d5656")});
        // Linear gradient between the two colours, drawn from bottom to top, used as the action
        // bar background.
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // задание стиля
        actionBar.setBackgroundDrawable(gd);

        // присвоим Linearlayout переменным
        rafterStepRow = findViewById(R.id.stepRafterRow);
        rafterStepView = findViewById(R.id.stepRaftRoofView);
        rafterStepView1 = findViewById(R.id.stepRaftRoofView1);
        rafterNumberTable = findViewById(R.id.numbRaftTable);
        lathingLayout =  findViewById(R.id.lathingView);
        lathCountLayout =  findViewById(R.id.countLathingView);
        lathNumbLayout =  findViewById(R.id.CountNumbLathingView);
        lathStepLayout =  findViewById(R.id.stepLathingView);
        brusCountLayout =  findViewById(R.id.bruceCountView);
        // присвоим переменным данные
        brusCountView = findViewById(R.id.numbBrusView);
        brusNameView = findViewById(R.id.textView28);
        lathNameView = findViewById(R.id.textView23);
        // A TextView that acts as the detail button; its click target is set later according to
        // roofTypeId and the covering options.
        detailButton = findViewById(R.id.textView41);
        lathSerialView = findViewById(R.id.numbSerLatView);
        lathingCountView = findViewById(R.id.numbLathingView);
        //получаем данные
        lathStepView = findViewById(R.id.numbStepLatView);
        lathStepView1 = findViewById(R.id.numbStepLatView1);
        roofCountView = findViewById(R.id.numbRoofView);
        rafterCountView = findViewById(R.id.countNumbRaftView);
        rafterNameView = findViewById(R.id.textView33);
        rafterCountLayout=findViewById(R.id.countNumbRaftLay);
        roofAngleView = findViewById(R.id.anglRoofView);
        roofAngleView1 = findViewById(R.id.anglRoofView1);
        rafterLengthView = findViewById(R.id.lenthRaftRoofView);
        rafterLengthView1 = findViewById(R.id.lenthRaftRoofView1);
        rafterNumberView = findViewById(R.id.numbRaftView);
        roofSquareView = findViewById(R.id.squareRoofView);
        roofTypeView = findViewById(R.id.RoofView);
        insulView = findViewById(R.id.numbInsulView);
        unitsView = findViewById(R.id.textView71);
        unitsView1 = findViewById(R.id.textView72);
        unitsView2 = findViewById(R.id.textView75);
        unitSquareView = findViewById(R.id.textView70);
        unitSquareView1 = findViewById(R.id.textView78);
        // даем переменным данные
        Intent intent = getIntent();
        // These four extras are required: Double.parseDouble throws NullPointerException on a
        // missing extra and NumberFormatException on text that is not a number.
        height = Double.parseDouble(intent.getStringExtra("heigh"));
        width = Double.parseDouble(intent.getStringExtra("width"));
        length = Double.parseDouble(intent.getStringExtra("lenght"));
        overhang = Double.parseDouble(intent.getStringExtra("overhand"));
        roofType = intent.getStringExtra("spinner");
        // Falls back to the field's current value, 0, when "spinnerId" is absent.
        roofTypeId = intent.getIntExtra("spinnerId", roofTypeId);
        units = intent.getStringExtra("units");


        //для рекламы
        MobileAds.initialize(this, getResources().getString(R.string.id_Adb_App));
        adView = findViewById(R.id.adView);
        // The manager is built only for its constructor's work; no reference to it is kept.
        new BannerAdManager(this, null, adView);

        // Calling finish() here does not stop onCreate, so all the calculations below still run.
        checkAdvertising();
        // калькулятор (вычисления)
        Calculator calculator = new Calculator();

        // расчет с шагом стропил (Если шаг стропил укзан)
        if (intent.getStringExtra("stepRoof")!=null) {
            // Without this extra rafterStep stays 0; Double.toString shows whole numbers with a
            // trailing .0, for example 60.0.
            rafterStep = Double.parseDouble(intent.getStringExtra("stepRoof"));
            String strStepRaft = Double.toString(rafterStep);
            rafterStepView.setText(strStepRaft);
            rafterStepView1.setText(strStepRaft);
        }
        // шаб без шага стропил
        else {
            // Without a step, both the step row and the rafter number table are hidden; the
            // block-width branch can make the table visible again.
            rafterStepRow.setVisibility(View.GONE);
            rafterNumberTable.setVisibility(View.GONE);
        }
        // programm with rafterLength
        if (intent.getStringExtra("lenghtRoof") !=null) {
            // Only the stock rafter length is read here; it is used later for the rafter and brus
            // counts.
            rafterLength = Double.parseDouble(intent.getStringExtra("lenghtRoof"));
        }

        // Angle in degrees from atan(height / width), rounded to two places; for example width 400
        // and height 200 give atan(0.5) = 26.565... so 26.57.
        roofAngle = calculator.calcAngle(width, height);
        String strRoofAngle = Double.toString(roofAngle);
        roofAngleView.setText(strRoofAngle);
        roofAngleView1.setText(strRoofAngle);

        // Rafter length is height / sin(angle) plus twice the overhang, using the rounded angle;
        // for example height 200, angle 26.57 and overhang 50 give about 447.1 + 100 = 547.1.
        double raftLength= calculator.calcRafterLength(height, roofAngle, overhang);
        String strRaftLength = Double.toString(raftLength);
        rafterLengthView.setText(strRaftLength);
        rafterLengthView1.setText(strRaftLength);

        //lathingCount

         if (intent.getStringExtra("stepLath")!= null) {
             // When "stepLath" is present, "lenghtLath" and "widthLath" must be present too, or
             // parseDouble throws.
             lathStep = Double.parseDouble(intent.getStringExtra("stepLath"));
             lathLength = Double.parseDouble(intent.getStringExtra("lenghtLath"));
             lathWidth = Double.parseDouble(intent.getStringExtra("widthLath"));

             //make the visible
            lathingLayout.setVisibility(View.VISIBLE);

            //lathStep
            String strLathStep = Double.toString(lathStep);
            lathStepView.setText(strLathStep);
            lathStepView1.setText(strLathStep);

            //lathCount
            lathCount= calculator.calcLathCount(raftLength, lathStep, lathWidth);
            // lathCount is round((rafter length - 2 * lath width) / lath step); for example
            // (547.14 - 20) / 30 = 17.57, which rounds to 18 rows.
            String lathStoreCount = Double.toString(lathCount);
            lathSerialView.setText(lathStoreCount);
             // The label shows the lath length as entered for inches, divided by 1000 for mm and
             // by 100 for cm; for example 6000 mm appears as 6.0.
             if (units.contentEquals(getText(R.string.inch))){
                 String numbLathStore = Double.toString(lathLength);
                 lathNameView.setText((getText(R.string.number)+numbLathStore +getText(R.string.numb_lathinch)));
             }
             else if (units.contentEquals(getText(R.string.mm))){
                 String numbLathStore = Double.toString(lathLength/1000);
                 lathNameView.setText((getText(R.string.number)+numbLathStore +getText(R.string.numb_lath)));
             }
             else {
                String numbLathStore = Double.toString(lathLength/100);
                lathNameView.setText((getText(R.string.number)+numbLathStore +getText(R.string.numb_lath)));
             }
            // This writes into the activity's own launching Intent, not into any Intent that is
            // sent on.
            intent.putExtra("numbSerLatView", lathSerialView.getText().toString());
        }

        else {
            // All four lathing rows are hidden, and lathStep, lathLength, lathWidth and lathCount
            // keep their initial 0.
            lathNumbLayout.setVisibility(View.GONE);
            lathCountLayout.setVisibility(View.GONE);
            lathingLayout.setVisibility(View.GONE);
            lathStepLayout.setVisibility(View.GONE);
        }

        // расчет с шириной блока (если блок есть)
        if (intent.getStringExtra("widhBlock") != null ) {
            //make the Visible
            rafterNumberTable.setVisibility(View.VISIBLE);
            //enter the block width
            blockWidth = Double.parseDouble(intent.getStringExtra("widhBlock"));

            //if Inch
            if (units.contentEquals(getText(R.string.inch))){

                // Inch inputs are converted to centimetres (times 2.54), the unit the cm branch
                // passes unchanged, so the fixed offsets inside calcRafterNumber and calcBoards
                // act on the same scale.
                double rooflenghtCm, roofOverhangCm, blockWidthCm;
                double rafterStepCm, lathLenghtCm;
                //convert inch to cm
                rooflenghtCm = length * 2.54;
                roofOverhangCm =overhang * 2.54;
                blockWidthCm = blockWidth * 2.54;
                rafterStepCm = rafterStep * 2.54;
                lathLenghtCm = lathLength  * 2.54;

                //rafterNumber
                rafterNumber = calculator.calcRafterNumber(rooflenghtCm,
                        blockWidthCm, rafterStepCm);
                // rafterNumber = round((length - 10 - 2 * block width) / step); for example (1000
                // - 10 - 30) / 60 = 16.
                String strRaftNumb = Double.toString(rafterNumber);
                rafterNumberView.setText(strRaftNumb);
                // numb Lathing displays
                double numbLathStore = (int) calculator.calcBoards(roofOverhangCm, rooflenghtCm,
                        rafterNumber, lathLenghtCm, rafterStepCm, blockWidthCm).count
                        *(((int) lathCount)+2);
                // The board count from calcBoards is cut to an int and multiplied by lathCount +
                // 2; for example 2 boards with lathCount 18 give 2 * 20 = 40.0.
                String numbLathStoreStr = Double.toString(numbLathStore);
                lathingCountView.setText(numbLathStoreStr);

            }

            //if mm
            else if (units.contentEquals(getText(R.string.mm))) {

                // Millimetre inputs are divided by 10 to get centimetres before the same two
                // calculator calls.
                double rooflenghtCm, roofOverhangCm, blockWidthCm;
                double rafterStepCm, lathLenghtCm;
                //convert mm to cm
                rooflenghtCm =length/10;
                roofOverhangCm =overhang/10;
                blockWidthCm = blockWidth/10;
                rafterStepCm = rafterStep/10;
                lathLenghtCm = lathLength/10;

                //rafterNumber
                rafterNumber = calculator.calcRafterNumber(rooflenghtCm, blockWidthCm, rafterStepCm);
                String strRaftNumb = Double.toString(rafterNumber);
                rafterNumberView.setText(strRaftNumb);
                // numb Lathing displays
                //lathing on the architect
                double numbLathStore = (int) calculator.calcBoards(roofOverhangCm, rooflenghtCm, rafterNumber,
                        lathLenghtCm, rafterStepCm, blockWidthCm).count*(((int) lathCount)+2);
                String numbLathStoreStr = Double.toString(numbLathStore);
                lathingCountView.setText(numbLathStoreStr);
            }
            else  {
                //rafterNumber
                rafterNumber = calculator.calcRafterNumber(length, blockWidth, rafterStep);
                // Centimetre inputs go to the calculator unchanged.
                String strRaftNumb = Double.toString(rafterNumber);
                rafterNumberView.setText(strRaftNumb);
                // numb Lathing displays
                double numbLathStore = (int) calculator.calcBoards(overhang, length, rafterNumber,
                        lathLength,rafterStep, blockWidth).count*(((int) lathCount)+2);
                String numbLathStoreStr = Double.toString(numbLathStore);
                lathingCountView.setText(numbLathStoreStr);
            }
        }

            //расчет без ширины блока (если блок привязан к стропилу)
          if ((intent.getStringExtra("stepRoof") !=null & intent.getStringExtra("lenghtRoof") != null) &
                    (intent.getStringExtra("widhBlock") == null)) {
                            //rafterNumber, in centimetres as in the block branches
                            double cm = units.contentEquals(getText(R.string.inch)) ? 2.54 : units.contentEquals(getText(R.string.mm)) ? 0.1 : 1;
                            // This branch runs when a step and a stock rafter length are given but
                            // no block width; all three extras are checked because & does not
                            // short-circuit. The factor is 2.54 for inch, 0.1 for mm and 1
                            // otherwise, and the block width is 0; for example 400 in and a 24 in
                            // step give (1016 - 10) / 60.96 = 16.5, which rounds to 17.
                            rafterNumber = calculator.calcRafterNumber(length*cm, 0, rafterStep*cm);
                            String strRaftNumb = Double.toString(rafterNumber);
                            rafterNumberView.setText(strRaftNumb);
                            // numb Lathing displays
                            double numbLathStore = (int) calculator.calcBoards(overhang*cm, length*cm,
                                    rafterNumber, lathLength*cm,rafterStep*cm, 0).count*(((int) lathCount)+2);
                            // Same formula as the block branches: truncated board count times
                            // lathCount + 2.
                            String numbLathStoreStr = Double.toString(numbLathStore);
                            lathingCountView.setText(numbLathStoreStr);
                        }


        // calculation area
        final ProfSheetSizes profSheetSizes = new ProfSheetSizes(roofTypeId, width, length, height, overhang);
        // ProfSheetSizes above receives the dimensions before any rescaling. Each unit branch then
        // sets the area, insulation, type label and covering count, and points the detail button
        // at the screen for roofTypeId.
        if (units.contentEquals(getText(R.string.inch))){
            //Imperial units
            unitsView.setText(R.string.inch);
            unitsView1.setText(R.string.inch);
            unitsView2.setText(R.string.inch);
            unitSquareView.setText(R.string.foot_square);
            unitSquareView1.setText(R.string.foot_square);

            // find this square of the Roof
            double roofLength = length*=2.54;
            // These compound assignments change the field length, the local raftLength and the
            // field overhang themselves, so for the rest of onCreate they hold centimetres; the
            // rafter count later pairs this raftLength with the stock length times 2.54.
            double roofRaftLenth = raftLength*=2.54;
            double roofWavelenght = overhang*=2.54;

            // Area in square metres, (length + 2 * overhang) / 100 times rafter length / 100, is
            // divided by 0.09290304 square metres per square foot and rounded to two places
            // HALF_DOWN; for example 10 m by 5 m = 50 square metres, which gives 538.2.
            final double roofSquareImp = BigDecimal.valueOf((roofLength+2*roofWavelenght)/100*(roofRaftLenth/
                    100)/0.09290304).setScale(2, RoundingMode.HALF_DOWN)
                    .doubleValue();
            String strRoofSquareImp = Double.toString(roofSquareImp);
            roofSquareView.setText(strRoofSquareImp);
            // find this insulation of the Roof
            double insulNumb = calculator.calcInsulation(length, roofRaftLenth, overhang);
            // Insulation is computed from the centimetre values produced by the conversion above.
            String strInsulNumb = Double.toString(insulNumb);
            insulView.setText(strInsulNumb);
            // for gable type

            roofTypeView.setText(roofType);

            // The square-foot area is divided by 10.76386736111 to get square metres again before
            // calcSheetCount; for example 538.2 gives about 50, and at 26.57 degrees that is 50 /
            // 1.56 = 32.05, so 32.
            if (roofTypeId ==0) {
                //calc
                double roofGableCount = calculator.calcSheetCount(roofAngle, roofSquareImp/10.76386736111);
                String strRoofGableCount = Double.toString(roofGableCount);
                roofCountView.setText(strRoofGableCount);
                //detail
                detailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen receives only the displayed sheet count.
                        Intent intent = new Intent(CalcRoofSlabActivity.this,
                                RoofGableDetailActivity.class);
                        intent.putExtra("numbRoofView", roofCountView.getText().toString());
                        startActivity(intent);
                    }
                });
            }

            // For type 1 no count is computed, so roofCountView keeps its layout text, and the
            // detail screen opens with no extras.
            if (roofTypeId ==1) {
                //detail
                detailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CalcRoofSlabActivity.this,
                                RoofGableDetailMetallActivity.class);
                        startActivity(intent);
                    }
                });
            }

            // Slate: "radioButton2" selects type 1 (area / 1.336) and "radioButton3" selects type
            // 2 (area / 1.57). If both are present, the second overwrites the label, the count and
            // the listener; if neither is, this method sets no listener.
            if (roofTypeId ==2) {
                // for slate type
                if (intent.getStringExtra("radioButton2") != null) {
                    String typeRoofSlate = intent.getStringExtra("radioButton2");
                    roofTypeView.setText((roofType + " " + typeRoofSlate));

                    // calc
                    double roofSlateCount = calculator.calcSlateCount((roofSquareImp/10.76386736111), 1);
                    String strRoofSlateCount = Double.toString(roofSlateCount);
                    roofCountView.setText(strRoofSlateCount);
                    //detail

                    detailButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CalcRoofSlabActivity.this,
                                    RoofGableDetailSlateActivity.class);
                            intent.putExtra("numbRoofView", roofCountView.getText().toString());
                            startActivity(intent);
                        }
                   });
                }

                // Same steps as the block above, but with slate type 2.
                if (intent.getStringExtra("radioButton3") != null) {
                    String typeRoofSlate = intent.getStringExtra("radioButton3");
                    roofTypeView.setText(roofType + " " + typeRoofSlate);
                    // calc
                    double roofSlateCount = calculator.calcSlateCount((roofSquareImp/10.76386736111), 2);
                    String strRoofSlateCount = Double.toString(roofSlateCount);
                    roofCountView.setText(strRoofSlateCount);
                    //detail
                    detailButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CalcRoofSlabActivity.this,
                                    RoofGableDetailSlateActivity.class);
                            intent.putExtra("numbRoofView", roofCountView.getText().toString());
                            startActivity(intent);
                        }
                    });
                }
            }

            // Profiled sheets are counted only when both sheet dimensions are given; they are
            // converted to centimetres to match length, rafter length and overhang.
            if (roofTypeId ==3) {
                // for professional sheets
                if (intent.getStringExtra("lenghProfSheet") != null
                        && intent.getStringExtra("widhtProfSheet") != null) {
                    profSheetWidth = Double.parseDouble(intent.getStringExtra("widhtProfSheet"))*2.54;
                    profSheetLength = Double.parseDouble(intent.getStringExtra("lenghProfSheet"))*2.54;
                    profSheetSizes.setWidth(profSheetWidth);
                    profSheetSizes.setLength(profSheetLength);
                    // The sheet count is computed with the converted centimetre values; the sizes
                    // are also stored in profSheetSizes.
                    double roofProfSheetCount = calculator.calcProfSheetCount(length, roofRaftLenth,
                           profSheetLength, profSheetWidth, overhang);
                    String strRoofProfSheetCount = Double.toString(roofProfSheetCount);
                    roofCountView.setText(strRoofProfSheetCount);
                    //detail
                    detailButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(),
                                    ProfSheetDetailActivity.class);
                            // Forwards the sheet sizes exactly as the user entered them, not the
                            // converted values.
                            intent.putExtra("widthProfSheet", getIntent().getStringExtra("widhtProfSheet"));
                            intent.putExtra("lenghProfSheet", getIntent().getStringExtra("lenghProfSheet"));
                            intent.putExtra("countProfSheet", roofCountView.getText().toString());
                            startActivity(intent);
                        }
                    });
                }
            }
        } //System units mm or Imperial
        else if (units.contentEquals(getText(R.string.mm))) {
            //System units is mm
            unitsView.setText(R.string.mm);
            // Millimetre system; all three length labels show the mm unit.
            unitsView1.setText(R.string.mm);
            unitsView2.setText(R.string.mm);
            roofTypeView.setText(roofType);
            // find this square of the Roof
            double roofLength = length/=100;
            // Length and overhang are divided by 100 in place, but raftLength is not, so it is
            // still in mm for the rafter and brus counts at the end of onCreate.
            double roofRaftLenth = raftLength/100;
            double roofWavelenght = overhang/=100;
            // Area is ((length / 100 + 2 * overhang / 100) / 100) times (rafter length / 100),
            // which equals square metres from mm; for example 9800 mm and a 100 mm overhang give
            // 98 and 1, so (100 / 100) * (5000 / 100) = 50.0.
            final  double roofSquareMetr = BigDecimal.valueOf(((roofLength + 2*roofWavelenght)/100) *
                    (roofRaftLenth)).setScale(2, RoundingMode.HALF_DOWN)
                    .doubleValue();
             String strRoofSquareMetr = Double.toString(roofSquareMetr);
            roofSquareView.setText(strRoofSquareMetr);


            // for gable type
            roofTypeView.setText(roofType);
            // find this insulation of the Roof
            double insulNumb = calculator.calcInsulation(length*10, raftLength/10, overhang*10);
            // The arguments bring each value back to centimetres: length / 100 * 10 and overhang /
            // 100 * 10 are mm / 10, and raftLength / 10 is also mm / 10; for example 9800 mm
            // becomes 980.
            String strInsulNumb = Double.toString(insulNumb);
            insulView.setText(strInsulNumb);
            // The area is already in square metres here, so it goes to calcSheetCount directly.
            if (roofTypeId ==0) {
                //calc
                double roofGableCount = calculator.calcSheetCount(roofAngle, roofSquareMetr);
                String strRoofGableCount = Double.toString(roofGableCount);
                roofCountView.setText(strRoofGableCount);
                //detail
                detailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CalcRoofSlabActivity.this,
                                RoofGableDetailActivity.class);
                        intent.putExtra("numbRoofView", roofCountView.getText().toString());
                        startActivity(intent);
                    }
                });
            }

            if (roofTypeId ==1) {
                //detail
                detailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CalcRoofSlabActivity.this,
                                RoofGableDetailMetallActivity.class);
                        startActivity(intent);
                    }
                });
            }

            // Slate handling matches the inch branch, but uses the square-metre area directly.
            if (roofTypeId ==2) {
                // for slate type
                if (intent.getStringExtra("radioButton2") != null) {
                    String typeRoofSlate = intent.getStringExtra("radioButton2");
                    roofTypeView.setText((roofType + " " + typeRoofSlate));
                    // calc
                    double roofSlateCount = calculator.calcSlateCount((roofSquareMetr), 1);
                    String strRoofSlateCount = Double.toString(roofSlateCount);
                    roofCountView.setText(strRoofSlateCount);
                    //detail

                    detailButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CalcRoofSlabActivity.this, RoofGableDetailSlateActivity.class);
                            intent.putExtra("numbRoofView", roofCountView.getText().toString());
                            startActivity(intent);
                        }
                    });
                }

                if (intent.getStringExtra("radioButton3") != null) {
                    String typeRoofSlate = intent.getStringExtra("radioButton3");
                    roofTypeView.setText(roofType + " " + typeRoofSlate);
                    // calc
                    double roofSlateCount = calculator.calcSlateCount((roofSquareMetr), 2);
                    String strRoofSlateCount = Double.toString(roofSlateCount);
                    roofCountView.setText(strRoofSlateCount);
                    //detail

                    detailButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CalcRoofSlabActivity.this, RoofGableDetailSlateActivity.class);
                            intent.putExtra("numbRoofView", roofCountView.getText().toString());
                            startActivity(intent);
                        }
                    });
                }
            }

            // Profiled sheets in the mm system.
            if (roofTypeId ==3) {
                // for professional sheets
                if (intent.getStringExtra("lenghProfSheet") != null
                        && intent.getStringExtra("widhtProfSheet") != null) {
                    // Sheet sizes are divided by 100 so they share the scale of length, overhang
                    // and roofRaftLenth, which are all mm / 100; calcProfSheetCount only uses
                    // their ratios.
                    profSheetWidth = Double.parseDouble(intent.getStringExtra("widhtProfSheet"))/100;
                    profSheetLength = Double.parseDouble(intent.getStringExtra("lenghProfSheet"))/100;
                    profSheetSizes.setWidth(profSheetWidth);
                    profSheetSizes.setLength(profSheetLength);

                    // An overhang of 0 mm becomes 0 after scaling, so calcProfSheetCount replaces
                    // it with 1, that is 100 mm.
                    double roofProfSheetCount = calculator.calcProfSheetCount(length, roofRaftLenth, profSheetLength,
                            profSheetWidth, overhang);
                    String strRoofProfSheetCount = Double.toString(roofProfSheetCount);
                    roofCountView.setText(strRoofProfSheetCount);
                    //detail

                    detailButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(),
                                    ProfSheetDetailActivity.class);
                            intent.putExtra("widthProfSheet", getIntent().getStringExtra("widhtProfSheet"));
                            intent.putExtra("lenghProfSheet", getIntent().getStringExtra("lenghProfSheet"));
                            intent.putExtra("countProfSheet", roofCountView.getText().toString());
                            startActivity(intent);
                        }
                    });
                }
            }
            }
        else {
            //System units is cm

            final  double roofSquareMetr = BigDecimal.valueOf(((length + 2*overhang)/100) * ((raftLength)/100))
                    .setScale(2, RoundingMode.HALF_DOWN)
                    .doubleValue();
            // In cm the area is (length + 2 * overhang) / 100 times rafter length / 100, in square
            // metres; for example (980 + 20) / 100 * 500 / 100 = 50.0.
            String strRoofSquareMetr = Double.toString(roofSquareMetr);
            roofSquareView.setText(strRoofSquareMetr);
            // for gable type
            roofTypeView.setText(roofType);
            // find this insulation of the Roof
            double insulNumb = calculator.calcInsulation(length, raftLength, overhang);
            // All three insulation inputs are already centimetres in this branch.
            String strInsulNumb = Double.toString(insulNumb);
            insulView.setText(strInsulNumb);
            // Sheet count from the square-metre area and the roof angle.
            if (roofTypeId ==0) {
                //calc
                double roofGableCount = calculator.calcSheetCount(roofAngle, roofSquareMetr);
                String strRoofGableCount = Double.toString(roofGableCount);
                roofCountView.setText(strRoofGableCount);
                //detail
                detailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CalcRoofSlabActivity.this,
                                RoofGableDetailActivity.class);
                        intent.putExtra("numbRoofView", roofCountView.getText().toString());
                        startActivity(intent);
                    }
                });
            }

            if (roofTypeId ==1) {
                //detail
                detailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CalcRoofSlabActivity.this,
                                RoofGableDetailMetallActivity.class);
                        startActivity(intent);
                    }
                });
            }
            // Slate type 1 or 2, chosen by which radio extra is present; a later match overrides
            // an earlier one.
            if (roofTypeId ==2) {

                // for slate type
                if (intent.getStringExtra("radioButton2") != null) {
                    String typeRoofSlate = intent.getStringExtra("radioButton2");
                    roofTypeView.setText((roofType + " " + typeRoofSlate));
                    // calc
                    double roofSlateCount = calculator.calcSlateCount((roofSquareMetr), 1);
                    String strRoofSlateCount = Double.toString(roofSlateCount);
                    roofCountView.setText(strRoofSlateCount);
                    //detail
                    detailButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CalcRoofSlabActivity.this, RoofGableDetailSlateActivity.class);
                            intent.putExtra("numbRoofView", roofCountView.getText().toString());
                            startActivity(intent);
                        }
                    });
                }
                if (intent.getStringExtra("radioButton3") != null) {
                    String typeRoofSlate = intent.getStringExtra("radioButton3");
                    roofTypeView.setText(roofType + " " + typeRoofSlate);

                    // calc
                    double roofSlateCount = calculator.calcSlateCount((roofSquareMetr), 2);
                    String strRoofSlateCount = Double.toString(roofSlateCount);
                    roofCountView.setText(strRoofSlateCount);
                    //detail
                    detailButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CalcRoofSlabActivity.this, RoofGableDetailSlateActivity.class);
                            intent.putExtra("numbRoofView", roofCountView.getText().toString());
                            startActivity(intent);
                        }

                    });
                }
            }

            // Profiled sheets; in the cm system the entered sheet sizes are used as they are.
            if (roofTypeId ==3) {
                // for professional sheets
                if (intent.getStringExtra("lenghProfSheet") != null
                        && intent.getStringExtra("widhtProfSheet") != null) {

                    profSheetWidth = Double.parseDouble(intent.getStringExtra("widhtProfSheet"));
                    profSheetLength = Double.parseDouble(intent.getStringExtra("lenghProfSheet"));
                    profSheetSizes.setWidth(profSheetWidth);
                    profSheetSizes.setLength(profSheetLength);

                    // The count is computed from unconverted cm values of length, rafter length,
                    // sheet length, sheet width and overhang.
                    final double roofProfSheetCount = calculator.calcProfSheetCount(length, raftLength,
                            profSheetLength, profSheetWidth, overhang);
                    String strRoofProfSheetCount = Double.toString(roofProfSheetCount);
                    roofCountView.setText(strRoofProfSheetCount);
                    //detail
                    detailButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(),
                                    ProfSheetDetailActivity.class);
                            intent.putExtra("widthProfSheet", getIntent().getStringExtra("widhtProfSheet"));
                            intent.putExtra("lenghProfSheet", getIntent().getStringExtra("lenghProfSheet"));
                            intent.putExtra("countProfSheet", roofCountView.getText().toString());
                            startActivity(intent);
                        }
                    });
                }
            }
        }


        // find this count of the rafter
        if (rafterLength >0) {
            // Rafter count = round(rafter length * rafterNumber / stock length); for example
            // 547.14 * 16 / 600 = 14.59, so 15 pieces. If rafterNumber was never set it is 0 and
            // so is the count.
            rafterCountLayout.setVisibility(View.VISIBLE);
            // find this count of the rafter
            if (units.contentEquals(getText(R.string.inch))){
                // In the inch branch raftLength already holds centimetres, so the stock length is
                // converted to centimetres as well.
                double rafterLengthCm = rafterLength*2.54;
                double rafterCount = calculator.calcRaftCount(raftLength, rafterLengthCm, rafterNumber);
                String strRaftCount=Double.toString(rafterCount);
                rafterCountView.setText(strRaftCount);
                //name of rafter
                String numbRaftStore = Double.toString(rafterLength);
                rafterNameView.setText((getText(R.string.number)+numbRaftStore +getText(R.string.raftcountinch)));
            }
            else if (units.contentEquals(getText(R.string.mm))) {
                // raftLength is still in mm here, because the mm area branch did not rescale it,
                // so the mm stock length is used directly.
                double rafterCount = calculator.calcRaftCount(raftLength, rafterLength, rafterNumber);
                String strRaftCount=Double.toString(rafterCount);
                rafterCountView.setText(strRaftCount);
                String numbRaftStore = Double.toString(rafterLength/1000);
                rafterNameView.setText((getText(R.string.number)+numbRaftStore +getText(R.string.raftcount)));
            }
            else {
                // In the centimetre system both lengths are already in cm.
                double rafterCount = calculator.calcRaftCount(raftLength, rafterLength, rafterNumber);
                String strRaftCount=Double.toString(rafterCount);
                rafterCountView.setText(strRaftCount);
                String numbRaftStore = Double.toString(rafterLength/100);
                rafterNameView.setText((getText(R.string.number)+numbRaftStore +getText(R.string.raftcount)));
            }
            // find this count of the brus
            brusCountLayout.setVisibility(View.VISIBLE);
            // This re-shows the lathing row even if it was hidden because no lath step was given.
            lathingLayout.setVisibility(View.VISIBLE);
            if (units.contentEquals(getText(R.string.inch))){
                final double rafterLengthCm = rafterLength*2.54;
                // Brus count = round((rafter length - 25) * rafterNumber / stock length), all in
                // cm; for example (547.14 - 25) * 16 / 600 = 13.92, so 14.
                double brusCount =Math.round(Double.valueOf((raftLength-25)*rafterNumber/rafterLengthCm));
                String strBrusCount=Double.toString(brusCount);
                brusCountView.setText(strBrusCount);
                //nameBrus
                String numbBrusStore = Double.toString(rafterLength);
                brusNameView.setText((getText(R.string.number)+numbBrusStore +getText(R.string.kont_raftinch)));
            }
            else if (units.equals(getText(R.string.mm))) {
                // 250 is subtracted because both lengths are in mm here; it matches the 25 used
                // for centimetres.
                double brusCount =Math.round(Double.valueOf((raftLength-250)*rafterNumber/rafterLength));
                String strBrusCount=Double.toString(brusCount);
                brusCountView.setText(strBrusCount);
                String numbBrusStore = Double.toString(rafterLength/1000);
                brusNameView.setText((getText(R.string.number)+numbBrusStore +getText(R.string.kont_raft)));
            }
            else {
                //End rafte work
                double brusCount = Math.round(Double.valueOf((raftLength-25)*rafterNumber/rafterLength));
                String strBrusCount=Double.toString(brusCount);
                brusCountView.setText(strBrusCount);
                String numbBrusStore = Double.toString(rafterLength/100);
                brusNameView.setText((getText(R.string.number)+numbBrusStore +getText(R.string.kont_raft)));
            }
        }
        else {
            // Without a stock rafter length neither count row is shown.
            rafterCountLayout.setVisibility(View.GONE);
            brusCountLayout.setVisibility(View.GONE);
        }
    }


    // кнока home
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button goes back and finishes the activity, and returns true so the event is not
        // passed to MyMenu.
        if (item.getItemId() == android.R.id.home){

            // возвращаемся назад
            onBackPressed();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // метод для созадния pdf
    public void save(View view) {
        // Copies every result text, the name labels and the units into an Intent for ToPdfActivity
        // with "number" = 1, and starts it for a result with request code 1 from a new thread.
        Thread  t = new Thread (new Runnable() {
            public void run() {
                Intent intent = new Intent(getApplication(),
                        ToPdfActivity.class);
                intent.putExtra("lenghRafterRoof", rafterLengthView.getText().toString());
                intent.putExtra("stepRafterRoof", rafterStepView.getText().toString());
                intent.putExtra("numbRaft", rafterNumberView.getText().toString());
                intent.putExtra("countNumbRaft", rafterCountView.getText().toString());
                intent.putExtra("numbLathing", lathingCountView.getText().toString());
                intent.putExtra("numbSerLat", lathSerialView.getText().toString());
                intent.putExtra("numbStepLat", lathStepView.getText().toString());
                intent.putExtra("numbBrus", brusCountView.getText().toString());
                intent.putExtra("anglRoof", roofAngleView.getText().toString());
                intent.putExtra("squareRoof", roofSquareView.getText().toString());
                intent.putExtra("numbRoof", roofCountView.getText().toString());
                intent.putExtra("numbInsul", insulView.getText().toString());
                intent.putExtra("numbRaftXName", rafterNameView.getText().toString());
                intent.putExtra("numbBrusXName", brusNameView.getText().toString());
                intent.putExtra("numbLasXName", lathNameView.getText().toString());
                intent.putExtra("roofView", roofTypeView.getText().toString());
                intent.putExtra("units", unitsView.getText().toString());
                intent.putExtra("unitSquare", unitSquareView.getText().toString());
                intent.putExtra("number", 1);
                startActivityForResult(intent, 1);
            }
        }); t.start();
    }

    // roof calculations
    private class Calculator {

        //define roof's angle
        double calcAngle(double roofWidth, double roofHeight) {
            // A height of 0 or less is replaced with 1. A width of 0 makes the quotient Infinity,
            // so atan gives 90.0.
            if (roofHeight <= 0) {roofHeight = 1;}

            double Angle = BigDecimal.valueOf(Math.toDegrees(Math.atan(roofHeight * 1/roofWidth * 1))).setScale(2, RoundingMode.HALF_DOWN)
                    .doubleValue();
            return Angle;
        }
        // define count of rafter
        double calcRafterNumber(double roofLenght, double roofBlock, double roofStep) {
            // The result is the rounded long widened to double. With a step of 0 and a positive
            // numerator the division gives Infinity, and Math.round returns Long.MAX_VALUE.
            return Math.round((roofLenght-10-2*roofBlock) / roofStep);
        }
        // find this count of the rafters
        double calcRaftCount(double roofLenght, double roofLenghtRaft, double roofNumberRaft) {
            // For example 547.14 * 16 / 600 = 14.59, which rounds to 15.
            return Math.round(roofLenght*roofNumberRaft/roofLenghtRaft);
        }

        // defin count of lathing
        double calcLathCount(double roofLenghtLath, double stepLath, double lathWidth){
            // For example a length of 547.14, width 10 and step 30 give 527.14 / 30 = 17.57, which
            // rounds to 18.
            return Math.round((roofLenghtLath -2*lathWidth)/stepLath);
        }
        //define the slope angle(find this count of the sheet)
        double calcSheetCount(double roofAngle, double roofSquare) {
            double calcSheetCount;
            // Angle 0-10
            if (roofAngle < 10) {
                // Below 10 degrees each sheet is taken to cover 1.25 square metres of area; for
                // example 50 / 1.25 = 40.
                calcSheetCount = roofSquare / 1.25;
                return Math.round(calcSheetCount);}

            // Угол 10-15
            if ((roofAngle == 10) | (roofAngle<=15)){
                // This is reached only for angles of 10 or more, so the range is 10 to 15
                // inclusive, at 1.5 per sheet; above 15 the divisor is 1.56, for example 50 / 1.56
                // = 32.05, so 32.
                calcSheetCount = roofSquare / 1.5;
                return  Math.round(calcSheetCount); }

            // find this angle is more than 15 degrees
            else {
                calcSheetCount = roofSquare / 1.56;
                return Math.round(calcSheetCount); }
        }

        //find this count of slate; an unknown type keeps the previous result
        double calcSlateCount(double roofSquare, double roofSlateType1) {
            // Type 1 divides by 1.336 and type 2 by 1.57; for example 50 square metres gives
            // 37.43, so 37, and 31.85, so 32. The result is stored in the slateCount field.
            if (roofSlateType1==1) {
                slateCount = roofSquare/1.336;
            }

            else if (roofSlateType1==2) {
                slateCount = roofSquare/1.57;
            }

            return Math.round(slateCount);
        }

        // find the roof's insulation
        double calcInsulation(double lenghtRoof, double lenghtRaft, double roofWaveLenght) {
            // Rolls along the rafter = ceil(rafter / 135), times the roof length plus both
            // overhangs in metres, rounded up, then times 1.35 and rounded up again; for example
            // ceil(547.14 / 135) = 5, times (980 + 20) / 100 = 10 gives 50, and 50 * 1.35 = 67.5
            // becomes 68.
            double insulRect =1.35;
            double getInsulCount;

            //roof wave lenght
            if (roofWaveLenght <= 0) {roofWaveLenght = 1;}
            double roofWaveLenght1 = roofWaveLenght*2;
            //rules
            getInsulCount= Math.ceil(Math.ceil(Math.ceil((lenghtRaft/135))*
                    ((lenghtRoof+roofWaveLenght1)/100))*insulRect);

            return getInsulCount;
        }

        //find this lenght of the rafter
        double calcRafterLength(double roofHeigh, double roofAngle, double roofWave) {
            // The angle arrives in degrees and is converted to radians. A height or overhang of 0
            // or less is replaced with 1, so at least 2 is always added for the overhangs.
            double Lenght;
            double roofAngle1 = Math.toRadians(roofAngle);
            if (roofHeigh <= 0) {roofHeigh = 1;}
            if (roofWave <= 0) {roofWave = 1;}

            Lenght = BigDecimal.valueOf(roofHeigh/(Math.sin(roofAngle1))+(roofWave*2))
                    .setScale(2, RoundingMode.HALF_DOWN).doubleValue();

            return  Lenght;
        }

        //find this count of the profiled sheet
        double calcProfSheetCount(double roofLenght, double roofRaftLenght, double profSheetLenght, double profSheetWidth,
                                  double roofWavelenght ) {
            // For example length 980 with overhang 10 gives 1000; 1000 / 110 sheet width = 9.09,
            // so 10 columns; rafter 500 / sheet length 200 = 2.5, and ceil(2.5 * 10) = 25 sheets.
            double calcProfSheetCount, profSheetRatio, wholeSheetsAlongRoof, calcRoofLength, sheetsAlongRoof ;

            //calc roof's lenght +2*overhang
            if (roofWavelenght <= 0) {roofWavelenght = 1;}
            calcRoofLength = roofLenght+(2* roofWavelenght);

            //calc roof' lenght/ lenght of the architect
            profSheetRatio= roofRaftLenght/profSheetLenght;

            //calc count of sheet on the lenght roof
            sheetsAlongRoof = (calcRoofLength/profSheetWidth);

            //calc sheet (multiply all)
            wholeSheetsAlongRoof = Math.ceil(sheetsAlongRoof);

            //calc proSheet count
            calcProfSheetCount =Math.ceil(profSheetRatio*wholeSheetsAlongRoof);

            return  calcProfSheetCount;

        }

        // count of lathing boards along the roof length
        private Result calcBoards(double overhang, double roofLength, double rafterCount,
                                  double lathLength, double step, double blockWidth) {
            // Walks along the roof one rafter step at a time and counts a lath board each time the
            // running position passes the board length, plus one for the partial board at the last
            // rafter. For example overhang 10, length 1000, 16 rafters, step 60, board 600 and
            // block 15: positions run 90, 150 ... 570, then 630 breaks a board, restarts at 60,
            // and reaches 360 at rafter 16, so the count is 2.
            Result result = new Result();
            int index;
            double position=0, lastLath=0, boardsRas=0;
            // An overhang of 0 or less becomes 1, and fullLength is fixed here, so later resets of
            // overhang do not change it.
            if (overhang<=0) overhang=1;
            double fullLength = roofLength+ 2 * overhang;
            // Iteration starts at index 2, so a rafterCount below 2 skips the loop and returns a
            // count of 0.
            for(index=2; index<=rafterCount;index++){
                if(position==0){
                    // At the start, and after each exact fit, the position restarts from overhang
                    // + block width + 5.
                    position = overhang+blockWidth+5;
                }

                position+= step;
                if(index==0){
                    position+=0;
                }
                if(position<=fullLength){



                    // A board that ends before its full length at the final rafter is still
                    // counted.
                    if((position<lathLength)&(index==rafterCount)){
                        boardsRas++;
                    }
                    if(position<=lathLength){
                        // Remembers the last rafter position that fits within one board, for the
                        // remainder below.
                        lastLath = position;
                    }
                    if(position==lathLength){
                        // On an exact fit the position resets to 0, so the next pass restarts from
                        // block width + 5 with the overhang now 0.
                        remainder = (lathLength - lastLath);
                        position=0;
                        boardsRas++;
                        overhang=0;
                    }
                    // Passing the board length starts the next board one step in and counts the
                    // finished board.
                    if(position>lathLength){
                        remainder = (lathLength - lastLath);
                        position=step;
                        boardsRas++;
                        overhang=0;
                    }
                    // Set only while position fits within the roof length plus both overhangs; positions
                    // beyond it leave the previous count in place.
                    result.count = boardsRas;
                }
            }
            return result;
        }

        /**
         * slateCount persists across calls on this Calculator instance; remainder holds the board
         * length minus the last fitting position from the most recent board break in calcBoards.
         */
        double slateCount, remainder;

        /**
         * Holder for the board count returned by calcBoards; count is 0 until the loop sets it.
         */
        private class Result {
            double count;
        }

    }
}

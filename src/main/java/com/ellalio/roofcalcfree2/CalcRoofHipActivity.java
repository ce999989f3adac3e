/*
 * Builds the results screen for a hip roof: onCreate reads dimensions and optional steps from the
 * launching Intent's string extras, runs them through the inner RoofCalculator, and writes each
 * result as text into TextViews, hiding rows whose inputs were not given. Angles, slope lengths,
 * rafter, board and lathing counts are computed first, in the units as entered. Only then does the
 * area section rescale roofLength, overhang, lengthC1 and roofWidth in place to centimetres for
 * inch and mm input, so the steps before it must stay before it. The click handlers and save() do
 * no arithmetic: they read the displayed text back out of the views and pass it as extras to
 * detail and PDF screens. One RoofCalculator is created per onCreate, and raftCount and
 * raftCountC1 are each called at most once on it, so their sums start at zero.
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

import com.ellalio.roofcalcfree2.adMob.AdMobHelper;
import com.ellalio.roofcalcfree2.adMob.Advertising;
import com.ellalio.roofcalcfree2.billing.BannerAdManager;
import com.ellalio.roofcalcfree2.model.ProfSheetSizes;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.math.BigDecimal;

/**
 * Holds every input and result as fields filled in onCreate. The handlers below only read the
 * views back, so they see whatever text onCreate left there, including layout text for rows it
 * skipped.
 */
public class CalcRoofHipActivity extends MyMenu {

    LinearLayout stepRafterRow;
    LinearLayout numbRaftTable;
    LinearLayout numbRaftTableV;
    LinearLayout lathingView;
    LinearLayout countLathingView;
    LinearLayout countNumbLathingView;
    LinearLayout countNumbLathCView;
    LinearLayout stepLathingView;
    LinearLayout bruceCountView;

    TextView numbBrusView;
    TextView brusText;
    TextView lathText;
    TextView raftText;

    TextView stepRaftRoofView;
    TextView numbSerLatView;
    TextView numbLathingView;
    TextView numbStepLatView;
    TextView anglRoofView;

    TextView lenthRaftRoofView;
    TextView numbRaftView;
    TextView squareRoofView;
    TextView numbRoofView;
    TextView roofView;
    TextView numbInsulView;
    TextView anglRoofC1View;
    TextView lenthRaftRoofC1View;
    TextView lenthRaftRoofC1DView;
    TextView numbRaftViewV;
    TextView countNumbRaftView;

    /**
     * roofType is the spinner extra's text, shown as the covering name; for tile it is joined with
     * the chosen radio-button text.
     */
    String roofType;
    String unitsName;

    double  profSheetLength;
    double  profSheetWidth;

    /**
     * Rafter step from the stepRoof extra. It stays 0 when that extra is absent, which keeps
     * rafterCount at 0 and makes stepsFrom3 0 as well.
     */
    double roofStep;
    double roofAngleC1;
    double roofAngle;
    /**
     * Chooses the covering branch: 0 counts rolls with rollsFor, 1 only sets the metal detail
     * link, 2 counts with slateCountFor per radio-button extra, and 3 counts profiled sheets. Any
     * other value leaves numbRoofView as laid out.
     */
    int    spinnerId;

    AdView adView;
    /**
     * overhang, roofWidth, roofLength and lengthC1 keep the entered values through the geometry
     * and count steps. The inch and mm area branches then rescale them in place to centimetres, so
     * code placed after that point sees different numbers.
     */
    double  overhang;
    double  lathStep;
    double  roofHeight;
    double roofWidth;
    double roofLength;
    double lengthC1;
    /**
     * Rounded lathing-row counts for one main-slope rafter and one hip-end rafter. They are kept
     * as double and truncated with int casts when the lathing total is built.
     */
    double lathCountPerRafter;
    double lathCountWidth;
    /**
     * Rafter counts across the width and along the length. Each is the outer step count minus one,
     * and each stays 0 unless both the stepRoof and lenghtRoof extras arrive.
     */
    double rafterCountWidth;
    double rafterCount;
    /**
     * Board count for the hip-end rafters from raftCount. It is 0 when it was not computed, and
     * the final board total simply adds it.
     */
    double raftCountExtra;
    /**
     * Value of the lenghtRoof extra, used as the stock length that raftCount and raftCountC1
     * divide by. Any value above 0 makes the board-count rows visible; 0 hides them.
     */
    double rafterLength;

    TextView countRaftViewV;

    TextView numbSerLatCView;


    TextView textView80;
    TextView unitsView;
    TextView unitsView2;
    TextView unitsView3;
    TextView unitsView4;
    TextView unitsView5;
    TextView unitSquareView2;
    TextView roofDetailLink;

    LinearLayout countNumbRaftLay;
    LinearLayout countRaftLayV;
    /**
     * Board length from lenghtLath; countLathingSteps treats it as the span one board covers
     * before the next board starts.
     */
    double lathLength;
    /**
     * Margin taken off both ends of a rafter before the lathing step divides the rest.
     */
    double lathWidth;
    /**
     * Reused scratch text for the length labels; it is set again before each use.
     */
    String numberText;

    /**
     * Shows ads only when the helper reports a connection; when it does not, the activity
     * finishes. In both cases nothing happens when settings report ads disabled, so with ads
     * disabled the screen stays either way.
     */
    private void applyAdPolicy(){
        AdMobHelper adMobHelper = new AdMobHelper();
        boolean showAds = adMobHelper.isConnected(this);

        if (showAds) {
            if (SettingsActivity.isAdsDisabled()) return;
            showAdvertising();
        } else {
            if (SettingsActivity.isAdsDisabled()) return;
            // finish() only schedules closing, so onCreate, which called this method, goes on and
            // still runs the whole calculation.
            finish();

        }
    }

    /**
     * Creates a fresh Advertising object on each call and hands it this activity to load into; the
     * object is not kept.
     */
    private void showAdvertising() {

        Advertising advertising = new Advertising();
        advertising.loadAd(this);

    }


    //Расчет углов и длин
    private class RoofCalculator {

        /**
         * These fields carry state between calls. sumFirst and sumSecond accumulate, while
         * slateCount and rollCount keep the last result.
         */
        double sumFirst;
        double lastFirst;
        double sumSecond;
        double lastSecond;
        double rollCount;
        double slateCount;
        double totalCount;
        double rowCount;
        double columnCount;

        /**
         * Counts lathing boards along one run by stepping rafter to rafter from the eave. The
         * position starts at the overhang and grows by rafterStep, and a board is closed when the
         * position reaches or passes rafterLength (here the board length) or on the last rafter.
         * Example: overhang 50, internal length 1000, 5 rafters, board 300, step 100. The
         * positions are 150, 250, then 350, which is past 300, so the count is 1 and the position
         * restarts at 100. On the last rafter it is 200, giving a count of 2, which is returned.
         * With fewer than 2 rafters the loop never runs and the count is 0.
         */
        private LoopResult countLathingSteps(double overhang, double struInternalLength, double rafterCount, double rafterLength, double rafterStep){

            // Positions beyond this full run, overhangs included, are no longer counted.
            double struFullLength = struInternalLength + 2 * overhang;
            double lastInternalLath = 0;
            double struLengthFromStart = 0;
            double lathCount = 0;
            LoopResult loopResult = new LoopResult();

            //считаем только промежуточные обрешетины
            for (int lath = 2; lath <= rafterCount; lath++ ){


                // Only a freshly started run is 0 here. After an exact fit, overhang has already
                // been set to 0, so that board begins at 0 instead of at the overhang.
                if (struLengthFromStart == 0) {struLengthFromStart = overhang;}

                struLengthFromStart += rafterStep;
                if (lath == 0) {struLengthFromStart += lastInternalLath; }
                if (struLengthFromStart <= struFullLength) {
                    // On the last rafter a board that has not yet reached full length is still
                    // counted, so the partly used board at the end is included.
                    if ((struLengthFromStart < rafterLength) & (lath == rafterCount)) {
                        lathCount += 1;
                    }

                    // после целой обрешетины отсчет начинается без свеса
                    if (struLengthFromStart == rafterLength) {
                        lathCount += 1;
                        struLengthFromStart = 0;
                        overhang = 0;
                    }

                    // Passing the board length means the previous board ended one step back. The
                    // new board already covers that step, so the position restarts at rafterStep
                    // rather than 0.
                    if (struLengthFromStart > rafterLength) {
                        lathCount += 1;
                        struLengthFromStart = rafterStep;
                        overhang = 0;
                    }
                    // The result is refreshed only inside the run; once the position passes
                    // struFullLength, later rafters add nothing.
                    loopResult.count = lathCount;
                }

            }
            return loopResult;
        }

        /**
         * Returns the angle in degrees whose tangent is height over half the width, rounded to 2
         * places with halves going down. Width 800 and height 300 give atan(300 / 400) = 36.8699°,
         * shown as 36.87. A width of 0 with positive height gives 90.0. A height and width of 0
         * give NaN, and BigDecimal.valueOf then throws NumberFormatException.
         */
        double angleHalfSpan(double width, double height) {
            double angle = Math.atan(height / (width / 2));
            double angleD = Math.toDegrees(angle);
            BigDecimal bigDecimal = BigDecimal.valueOf(angleD);
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_DOWN);
            angle = bigDecimal.doubleValue();
            return angle;
        }

        /**
         * Uses the same rounding as angleHalfSpan, but the run is the given projection itself, not
         * half of it: projection 300 and height 300 give 45.0. onCreate passes lengthC1 here for
         * the hip-end slope.
         */
        double angleFromSlope(double projection, double height) {
            double angle = Math.atan(height / projection);
            double angleD = Math.toDegrees(angle);
            BigDecimal bigDecimal = BigDecimal.valueOf(angleD);
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_DOWN);
            angle = bigDecimal.doubleValue();
            return angle;
        }

        /**
         * Number of steps over the width plus both overhangs, rounded to the nearest whole number
         * (halves up). Length 1000, overhang 50 and step 60 give 1100 / 60 = 18.33, rounded to 18;
         * onCreate subtracts 1 to get 17 rafters.
         */
        double countStepsOuter(double roofWidth, double stepRoof, double overhang) {
            double steps = (roofWidth + overhang * 2) / stepRoof;
            steps = Math.round(steps);
            return steps;
        }

        /**
         * Works like countStepsOuter but takes both margins off. onCreate passes a rafter length
         * and uses the lath width as the margin: rafter 562.5, lath width 5 and step 30 give 552.5
         * / 30 = 18.42, rounded to 18 rows.
         */
        double countStepsInner(double roofWidth, double stepRoof, double overhang) {
            double steps = (roofWidth - overhang * 2) / stepRoof;
            steps = Math.round(steps);
            return steps;
        }

        /**
         * Divides area by 1.25 below 10 degrees, by 1.5 up to 15 inclusive, and by 1.56 above,
         * then rounds. At 20 degrees, 60 gives 60/1.56 = 38.46 → 38. The unrounded value is also
         * left in the rollCount field.
         */
        double rollsFor(double roofAngle, double area) {

            rollCount = roofAngle < 10 ? area / 1.25 : (roofAngle == 10) | (roofAngle <= 15) ? area / 1.5 : area / 1.56;
            return Math.round(rollCount);
        }

        /**
         * Turns an area into a tile count by dividing by 1.336 when rb is 1 or by 1.570 when rb is
         * 2, then rounding. An area of 30 gives 22.46, rounded to 22, with rb 1, and 19.11,
         * rounded to 19, with rb 2. For any other rb the field keeps its last value, which is 0 on
         * a new calculator.
         */
        double slateCountFor(double m, double rb) {

             if (rb == 1) {slateCount = m / 1.336;}
             else if (rb == 2) {slateCount = m / 1.570;}

                return Math.round(slateCount);

        }

        /**
         * Applies three ceilings in a row. Rafter length over 135 gives rolls down the slope; that
         * is multiplied by the width with both overhangs over 100, then by 2 and by 1.35. Rafter
         * 400, width 800, overhang 50: ceil(2.96) = 3, 3 × 9 = 27, and 27 × 2.7 = 72.9, rounded up
         * to 73. onCreate calls it once for the main slopes and once for the hip ends and adds the
         * two.
         */
        double insulationCount(double roofWidth, double raftLength, double overhang) {
            double rollsOfRoofingFelt = Math.ceil(raftLength / 135);
            double insulationCount = Math.ceil(rollsOfRoofingFelt * ((roofWidth + overhang * 2) / 100));
            return Math.ceil(insulationCount * 2 * 1.35);
        }

        /**
         * Slope length is half the width plus the overhang, divided by the cosine of the angle,
         * rounded to 2 places. Width 800, overhang 50 and angle 36.87 give 450 / 0.8 ≈ 562.5. The
         * angle arrives already rounded, so the length is based on that rounded value.
         */
        double rafterLengthFor(double width, double angle, double overhang) {
            double length = (width / 2 + overhang) / Math.cos(Math.toRadians(angle));
            BigDecimal bigDecimal = BigDecimal.valueOf(length);
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_DOWN);
            length = bigDecimal.doubleValue();
            return length;
        }

        /**
         * Divides the given length by the sine of the angle and rounds to 2 places: 494.97 at
         * 36.87° gives 494.97 / 0.6 ≈ 824.95. A 0° angle divides by 0 and gives Infinity, which
         * makes BigDecimal.valueOf throw NumberFormatException.
         */
        double hypotenuseFor(double length, double angle) {
            double hype = length / Math.sin(Math.toRadians(angle));
            BigDecimal bigDecimal = BigDecimal.valueOf(hype);
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_DOWN);
            hype = bigDecimal.doubleValue();
            return hype;
        }

        /**
         * Board count for rafters that shorten toward the ends. The span is split into (steps + 1)
         * / 2 parts, and each inner rafter is one part shorter than the last. The sum of the inner
         * rafters times 4, plus two full rafters, is divided by the stock length and rounded up.
         * Example: rafter 400 and 7 steps give 4 parts and a step of 100. The inner rafters are
         * 300 + 200 + 100 = 600, and 600 × 4 + 800 = 3200. With stock 600 that is 5.33, rounded up
         * to 6.
         */
        double raftCount (double rafterLength, double stepsC1Rafter,double stockLength) {
            // The part count is not truncated: 6 steps give 3.5 parts and a step of rafterLength /
            // 3.5, and the loop below still runs for 1, 2 and 3.
            double rafterPartLenghtRoofC1 = (stepsC1Rafter + 1) / 2 ;
            double raftStepRoofC1 = rafterLength / rafterPartLenghtRoofC1;
            double raftLengthRoofC1M = 2 * rafterLength;

            lastFirst = rafterLength;//стропило 0 интервала

            for (int rWidth = 1; rWidth < rafterPartLenghtRoofC1; rWidth++) {
                lastFirst -= raftStepRoofC1;
                sumFirst += lastFirst;

            }
            double numbRafterRoofC1 = sumFirst * 4 + raftLengthRoofC1M;
            numbRafterRoofC1 = numbRafterRoofC1 / stockLength;
            BigDecimal bigDecimal = BigDecimal.valueOf(numbRafterRoofC1);
            // ROUND_CEILING at scale 0 rounds any fraction up, so part of a stock board counts as
            // a whole board. A stock length of 0 gives Infinity here, which makes
            // BigDecimal.valueOf throw NumberFormatException.
            bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_CEILING);
            numbRafterRoofC1 = bigDecimal.doubleValue();

            return numbRafterRoofC1;
        }

        /**
         * Works like raftCount, but the parts equal stepsC1Rafter and the full-length share is 2 ×
         * stepRoofRaft rafters. onCreate passes the main rafter length, (rafterCount − stepsFrom3)
         * / 2 + 1 parts, and stepsFrom3. Example: rafter 560, 4 parts, stepsFrom3 12.67. The step
         * is 140 and the inner rafters are 420 + 280 + 140 = 840. Then 840 × 4 + 2 × 12.67 × 560 ≈
         * 17550.4, and with stock 600 that is 29.25, rounded up to 30.
         */
        double raftCountC1 (double rafterLength, double stepsC1Rafter, double stockLength, double stepRoofRaft) {
            double rafterPartLenghtRoofC1 = stepsC1Rafter;
            double raftStepRoofC1 = rafterLength / rafterPartLenghtRoofC1;
            double raftLengthRoofC1M = 2 * stepRoofRaft * rafterLength;

            lastSecond = rafterLength;//стропило 0 интервала

            for (int rWidth = 1; rWidth < rafterPartLenghtRoofC1; rWidth++) {
                lastSecond -= raftStepRoofC1;
                sumSecond += lastSecond;


            }
            double numbRafterRoofC1 = sumSecond * 4 + raftLengthRoofC1M;
            numbRafterRoofC1 = numbRafterRoofC1 / stockLength;
            BigDecimal bigDecimal = BigDecimal.valueOf(numbRafterRoofC1);
            bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_CEILING);
            numbRafterRoofC1 = bigDecimal.doubleValue();

            return numbRafterRoofC1;
        }

        /**
         * Counts the sheets for one slope as a rectangular grid: rows down the rafter and columns
         * across the length with both overhangs, each rounded up. Rafter 562.5 with sheet length
         * 200 gives 3 rows; length 1000, overhang 50 and sheet width 110 give 10 columns; so 30
         * sheets. The results stay in rowCount, columnCount and totalCount.
         */
        double profSheetCount(double roofLength, double raftLength, double sheetLength, double sheetWidth, double overhang) {
            rowCount = Math.ceil(raftLength / sheetLength);
            columnCount = Math.ceil((roofLength + overhang * 2) / sheetWidth);
            totalCount = rowCount * columnCount;
            totalCount = Math.ceil(totalCount);
            return totalCount;
        }

        /**
         * Mutable holder for the result of countLathingSteps; count starts at 0 and is only set
         * while the run lasts.
         */
        private class LoopResult {
            double count;
        }
    }

    /**
     * Sends the lathing results to LathDetailActivity as the text shown on screen, so the receiver
     * gets formatted strings such as "18.0", not numbers. Rows hidden in onCreate still send their
     * layout text.
     */
    public void onClickLathing(View view) {
        Intent intent = new Intent(this, LathDetailActivity.class);
        intent.putExtra("numbLathing",numbLathingView.getText().toString());
        intent.putExtra("numbSerLat",numbSerLatView.getText().toString());
        intent.putExtra("numbStepLat",numbStepLatView.getText().toString());
        intent.putExtra("numbBrus",numbBrusView.getText().toString());
        // The numbLathV key carries the hip-end row count from numbSerLatCView.
        intent.putExtra("numbLathV",numbSerLatCView.getText().toString());
        intent.putExtra("units",unitsView.getText().toString());
        startActivity(intent);
    }

    /**
     * Sends the displayed rafter lengths, step and counts to RaftDetailActivity. The side and
     * hip-end board counts go under separate keys.
     */
    public void onClickRaftDetail(View view) {

        Intent intent = new Intent(this, RaftDetailActivity.class);

        intent.putExtra("lenghRafterRoof", lenthRaftRoofView.getText().toString());
        intent.putExtra("lenthRaftRoofC1", lenthRaftRoofC1View.getText().toString());
        intent.putExtra("lenthRaftRoofC1D", lenthRaftRoofC1DView.getText().toString());
        intent.putExtra("stepRafterRoof", stepRaftRoofView.getText().toString());
        intent.putExtra("numbRaftView", numbRaftView.getText().toString());
        intent.putExtra("numbRaftV", numbRaftViewV.getText().toString());
        intent.putExtra("countNumbRaftView", countNumbRaftView.getText().toString());
        intent.putExtra("countNumbRaftV", countRaftViewV.getText().toString());
            // Fixed value 3 for every launch from this screen.
            intent.putExtra("c1", 3);

        intent.putExtra("units",unitsView.getText().toString());

        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)

    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calc_roof_hip);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so this line needs a
        // theme that provides one.
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Two-colour linear gradient drawn from bottom to top, used as the action bar background.
        GradientDrawable gradientDrawable    = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP, new int[]{
                Color.parseColor("#D3BDBD"),Color.parseColor("#7d5656")});
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        actionBar.setBackgroundDrawable(gradientDrawable);

        // Several views use generic ids (textView23, textView28, textView33, textView41,
        // textView80 to textView91); the fields give them their roles for the rest of the class.
        stepRafterRow = (LinearLayout) findViewById(R.id.stepRafterRow);
        stepRaftRoofView = (TextView) findViewById(R.id.stepRaftRoofView);
        numbRaftTable = (LinearLayout) findViewById(R.id.numbRaftTable);
        numbRaftTableV = (LinearLayout) findViewById(R.id.numbRaftTableV);
        lathingView = (LinearLayout) findViewById(R.id.lathingView);
        countLathingView = (LinearLayout) findViewById(R.id.countLathingView);
        countNumbLathingView = (LinearLayout) findViewById(R.id.CountNumbLathingView);
        countNumbLathCView = (LinearLayout) findViewById(R.id.CountNumbLathCView);
        stepLathingView = (LinearLayout) findViewById(R.id.stepLathingView);
        bruceCountView = (LinearLayout) findViewById(R.id.bruceCountView);
        numbBrusView = (TextView) findViewById(R.id.numbBrusView);
        brusText = (TextView) findViewById(R.id.textView28);
        lathText = (TextView) findViewById(R.id.textView23);
        roofDetailLink = (TextView) findViewById(R.id.textView41);


        numbSerLatView = (TextView) findViewById(R.id.numbSerLatView);
        numbLathingView = (TextView) findViewById(R.id.numbLathingView);
        numbStepLatView = (TextView) findViewById(R.id.numbStepLatView);
        numbRoofView = (TextView) findViewById(R.id.numbRoofView);
        countNumbRaftView = (TextView) findViewById(R.id.countNumbRaftView);
        raftText = (TextView) findViewById(R.id.textView33);

        countNumbRaftLay = (LinearLayout) findViewById(R.id.countNumbRaftLay);
        countRaftLayV = (LinearLayout) findViewById(R.id.countRaftLayV);



        anglRoofView = (TextView) findViewById(R.id.anglRoofView);
        lenthRaftRoofView = (TextView) findViewById(R.id.lenthRaftRoofView);
        numbRaftView = (TextView) findViewById(R.id.numbRaftView);
        squareRoofView = (TextView) findViewById(R.id.squareRoofView);
        roofView = (TextView) findViewById(R.id.RoofView);
        numbInsulView = (TextView) findViewById(R.id.numbInsulView);
        anglRoofC1View = (TextView) findViewById(R.id.anglRoofC1View);
        lenthRaftRoofC1View = (TextView) findViewById(R.id.lenthRaftRoofC1View);
        lenthRaftRoofC1DView = (TextView) findViewById(R.id.lenthRaftRoofC1DView);
        numbRaftViewV = (TextView) findViewById(R.id.numbRaftViewV);
        countRaftViewV = (TextView) findViewById(R.id.countRaftViewV);
        numbSerLatCView = (TextView) findViewById(R.id.numbSerLatCView);
        textView80 = (TextView) findViewById(R.id.textView80);
        // The text of unitsView is what every outgoing Intent sends as units.
        unitsView = (TextView) findViewById(R.id.textView81);
        unitsView2 = (TextView) findViewById(R.id.textView82);
        unitsView3 = (TextView) findViewById(R.id.textView83);
        unitsView4 = (TextView) findViewById(R.id.textView84);
        unitsView5 = (TextView) findViewById(R.id.textView88);
        unitSquareView2 = (TextView) findViewById(R.id.textView91);



        // Initialises the Mobile Ads SDK with the app id from resources before the banner view is
        // handed to BannerAdManager.
        MobileAds.initialize(this, getResources().getString(R.string.id_Adb_App));

        adView = (AdView) findViewById(R.id.adView);
        // The manager is created for its effect on adView and is not stored.
        new BannerAdManager(
                this,
                null,
                adView
        );
        applyAdPolicy();

//Получаем входные данные
        Intent intent = getIntent();
        // These five extras are required. A missing one makes parseDouble throw
        // NullPointerException, and a non-numeric one makes it throw NumberFormatException; either
        // is thrown out of onCreate.
        roofHeight = Double.parseDouble(intent.getStringExtra("heigh"));
        roofWidth = Double.parseDouble(intent.getStringExtra("width"));
        roofLength = Double.parseDouble(intent.getStringExtra("lenght"));
        lengthC1 = Double.parseDouble(intent.getStringExtra("lenghtC1"));
        overhang = Double.parseDouble(intent.getStringExtra("overhand"));
        roofType = intent.getStringExtra("spinner");
        // The default is the field's current value, 0, so a missing spinnerId selects the roll
        // branch.
        spinnerId = intent.getIntExtra("spinnerId", spinnerId);
        // unitsName is compared with equals below, so a missing units extra throws
        // NullPointerException.
        unitsName = intent.getStringExtra("units");


        // Unit labels change only for inch or mm; any other units text leaves the layout's labels
        // in place.
        if (unitsName.equals(getText(R.string.inch))) {
            unitsView.setText(R.string.inch);
            unitsView2.setText(R.string.inch);
            unitsView3.setText(R.string.inch);
            unitsView4.setText(R.string.inch);
            unitsView5.setText(R.string.inch);
        }
        if (unitsName.equals(getText(R.string.mm))) {
            unitsView.setText(R.string.mm);
            unitsView2.setText(R.string.mm);
            unitsView3.setText(R.string.mm);
            unitsView4.setText(R.string.mm);
            unitsView5.setText(R.string.mm);
        }

        // Truncated width, for example 812.7 becomes 812. Only the across-width rafter count uses
        // it; the other width calculations use the full value.
        int roofWidthF = (int) roofWidth;

        /**
         Тут начинаются рассчеты
         */

        RoofCalculator roofCalculator = new RoofCalculator();

        // stepRoof is optional; without it roofStep stays 0 and the step and rafter-count rows are
        // hidden.
        if (intent.getStringExtra("stepRoof") != null) {
            roofStep = Double.valueOf(intent.getStringExtra("stepRoof"));
            String stepRaftRoofS = Double.toString(roofStep);
                    stepRaftRoofView.setText(stepRaftRoofS);
        }
        else {
            //Когда нет шага стропил
            stepRafterRow.setVisibility(View.GONE);
            numbRaftTable.setVisibility(View.GONE);
            numbRaftTableV.setVisibility(View.GONE);
        }
        // lenghtRoof is optional; without it rafterLength stays 0, which later hides the
        // board-count rows.
        if (intent.getStringExtra("lenghtRoof") != null) {
            rafterLength = Double.parseDouble(intent.getStringExtra("lenghtRoof"));
        }

        //Угол крыши
        roofAngle = roofCalculator.angleHalfSpan(roofWidth, roofHeight);
            // Angles are shown rounded to 2 places, and these rounded values are what the length
            // and roll calculations below use.
            String anglRoofViewS = Double.toString(roofAngle) ;
             anglRoofView.setText(anglRoofViewS);

        // The hip-end angle uses lengthC1 as the full horizontal run, unlike the main angle, which
        // halves the width.
        roofAngleC1 = roofCalculator.angleFromSlope(lengthC1, roofHeight);
            String anglRoofC1ViewS = Double.toString(roofAngleC1);
            anglRoofC1View.setText(anglRoofC1ViewS);

        // Main-slope length over half the width plus the overhang. It feeds the lathing rows, the
        // side board count, the main-slope area and the insulation count.
        double lenthRaftRoofViewD = roofCalculator.rafterLengthFor(roofWidth, roofAngle, overhang);
            String lenthRaftRoofViewS = Double.toString(lenthRaftRoofViewD);
            lenthRaftRoofView.setText(lenthRaftRoofViewS);

        // Doubling lengthC1 makes the halving in rafterLengthFor give back lengthC1, so the run is
        // lengthC1 plus the overhang: 300 and 50 at 45° give 350 / 0.7071 ≈ 494.97.
        double lenthRaftRoofC1ViewD = roofCalculator.rafterLengthFor(lengthC1*2, roofAngleC1, overhang);
            String lenthRaftRoofC1ViewS = Double.toString(lenthRaftRoofC1ViewD);
            lenthRaftRoofC1View.setText(lenthRaftRoofC1ViewS);
        // The hip-end length divided by the sine of the main angle. It is only displayed and
        // forwarded; no later calculation uses it.
        double lenthRaftRoofC1DViewD = roofCalculator.hypotenuseFor(lenthRaftRoofC1ViewD, roofAngle);
            String lenthRaftRoofC1DViewS = Double.toString(lenthRaftRoofC1DViewD);
            lenthRaftRoofC1DView.setText(lenthRaftRoofC1DViewS);
            //Количество рядов вертикальной обрешетки на скате крыши
        if(intent.getStringExtra("stepLath") != null){
            // When stepLath is present, lenghtLath and widthLath must be present too, because both
            // are parsed without a null check.
            lathStep = Double.parseDouble(intent.getStringExtra("stepLath"));
            lathLength =Double.valueOf(intent.getStringExtra("lenghtLath"));
            lathWidth = Double.parseDouble(intent.getStringExtra("widthLath"));
            lathingView.setVisibility(View.VISIBLE);

            String numbStepLatViewS = Double.toString(lathStep);
            numbStepLatView.setText(numbStepLatViewS);

            // Rows per main-slope rafter. The lath width is passed as the overhang argument, so it
            // is taken off both ends.
            lathCountPerRafter = roofCalculator.countStepsInner(lenthRaftRoofViewD, lathStep, lathWidth);
            String numbSerLatViewS = Double.toString(lathCountPerRafter);
            numbSerLatView.setText(numbSerLatViewS);

            // Rows per hip-end rafter, from the hip-end slope length.
            lathCountWidth = roofCalculator.countStepsInner(lenthRaftRoofC1ViewD, lathStep, lathWidth);
            String numbSerLatViewCS = Double.toString(lathCountWidth);
            numbSerLatCView.setText(numbSerLatViewCS);


            // The board length label uses the value as entered for inches, divides by 1000 for
            // millimetres (metres) and by 100 otherwise; for example, 6000 mm shows 6.0.
            if (unitsName.equals(getText(R.string.inch))) {
                numberText = Double.toString(lathLength);
                lathText.setText(getText(R.string.number) + numberText + getText(R.string.numb_lathinch));

            }
            else if (unitsName.equals(getText(R.string.mm))) {
                numberText = Double.toString(lathLength / 1000);
                lathText.setText(getText(R.string.number) + numberText + getText(R.string.numb_lath));

            }
            else {
                numberText = Double.toString(lathLength / 100);
                lathText.setText(getText(R.string.number) + numberText + getText(R.string.numb_lath));
            }
        }
        else {
                // Without a lathing step every lathing row is hidden, and lathStep, lathLength and
                // lathWidth stay 0.
                countNumbLathingView.setVisibility(View.GONE);
                countNumbLathCView.setVisibility(View.GONE);
                countLathingView.setVisibility(View.GONE);
                lathingView.setVisibility(View.GONE);
                stepLathingView.setVisibility(View.GONE);

        }

        // Rafter and hip-end board counts need both the step and the stock length. If either is
        // absent, rafterCount, rafterCountWidth and raftCountExtra stay 0.
        if (intent.getStringExtra("stepRoof") != null & intent.getStringExtra("lenghtRoof") != null) {
            // Steps over the length with both overhangs, minus one: length 1000, overhang 50 and
            // step 60 give 18 − 1 = 17 rafters.
            rafterCount = roofCalculator.countStepsOuter(roofLength, roofStep, overhang) - 1;
                String numbRaftViewS = Double.toString(rafterCount);
            numbRaftView.setText(numbRaftViewS);

            // The truncated roofWidthF is used across the width: 800 with overhang 50 and step 60
            // gives 900 / 60 = 15, so 14.
            rafterCountWidth = roofCalculator.countStepsOuter(roofWidthF, roofStep, overhang) - 1;
                String numbRaftViewSV = Double.toString(rafterCountWidth);
            numbRaftViewV.setText(numbRaftViewSV);

            // Hip-end boards from the hip-end slope length, the across-width count as steps, and
            // the stock length to divide by; the result is shown in countRaftViewV.
            raftCountExtra = roofCalculator.raftCount(lenthRaftRoofC1ViewD, rafterCountWidth, rafterLength);
                String countNumbRaftViewS = Double.toString(raftCountExtra);
                countRaftViewV.setText(countNumbRaftViewS);
        }

        // Runs only after the rafter counts above, because countLathingSteps loops up to
        // rafterCount and rafterCountWidth; when those are 0 the lathing total is 0.
        if(intent.getStringExtra("stepLath") != null) {

            // The cast binds to .count only. The total is board runs times rows (plus 2) times 2
            // slopes: 2 boards and 18 rows give 2 × 20 × 2 = 80.
            int lathCountFirst = (int) roofCalculator.countLathingSteps(overhang, roofLength, rafterCount, lathLength, roofStep).count * ((int) lathCountPerRafter + 2) * 2;

            // Same calculation for the hip ends, over the full roofWidth, with rafterCountWidth
            // and the hip-end row count.
            int lathCountTwo = (int) roofCalculator.countLathingSteps(overhang, roofWidth, rafterCountWidth, lathLength, roofStep).count * ((int) lathCountWidth + 2) * 2;

            double lathingCount = lathCountTwo + lathCountFirst;// сумма условного количества обрешетины
            String numbLathingText = Double.toString(lathingCount);
            numbLathingView.setText(numbLathingText);
        }



        // Board totals appear only when a stock length above 0 was given; this block does not
        // require stepRoof.
        if (rafterLength > 0) {
            countNumbRaftLay.setVisibility(View.VISIBLE);
            countRaftLayV.setVisibility(View.VISIBLE);

            // Example: length 1000 plus 2 × 50 minus 2 × 200 gives 700. Over a step of 60 that is
            // 11.67, plus 1 gives 12.67. The value is not rounded. Without a step it is 0, like the
            // rafter counts, so the board count below comes to 0.
            double stepsFrom3 = roofStep > 0 ? (roofLength + overhang * 2 - lengthC1 * 2) / roofStep + 1 : 0;// количество шагов с 3 стропилины
            // Main-slope rafters not covered by stepsFrom3 are split between the two ends, halved
            // and given one more part: 17 rafters and stepsFrom3 12.67 give (17 − 12.67) / 2 + 1 ≈
            // 3.17 parts.
            double raftCountC1 = roofCalculator.raftCountC1(lenthRaftRoofViewD, (rafterCount - stepsFrom3) / 2 + 1, rafterLength, stepsFrom3);
                String countNumbRaftViewCS = Double.toString(raftCountC1);
                countNumbRaftView.setText(countNumbRaftViewCS);

            // Both views are set visible here, whatever the lathing branch did earlier.
            bruceCountView.setVisibility(View.VISIBLE);
            lathingView.setVisibility(View.VISIBLE);
            // Adds the hip-end and side board counts. Both are already whole numbers from
            // ROUND_CEILING, so the rounding leaves the sum unchanged, and Double.toString of the
            // long gives, for example, "36.0".
            String brusCountText = Double.toString(Math.round(raftCountExtra + raftCountC1));
            numbBrusView.setText(brusCountText);

            // The labels show the stock length: as entered for inches, divided by 1000 for mm and
            // by 100 otherwise, each with the rafter and board suffix strings for that unit.
            if (unitsName.equals(getText(R.string.inch))) {
                numberText = Double.toString(rafterLength);
                raftText.setText(getText(R.string.number) + numberText + getText(R.string.numb_raft_inch));
                brusText.setText(getText(R.string.number) + numberText + getText(R.string.kont_raftinch));
            }
            else if (unitsName.equals(getText(R.string.mm))) {
                numberText = Double.toString(rafterLength / 1000);
                raftText.setText(getText(R.string.number) + numberText + getText(R.string.numb_raft_m));
                brusText.setText(getText(R.string.number) + numberText + getText(R.string.kont_raft));
            }
            else{
                numberText = Double.toString(rafterLength / 100);
                raftText.setText(getText(R.string.number) + numberText + getText(R.string.numb_raft_m));
                brusText.setText(getText(R.string.number) + numberText + getText(R.string.kont_raft));

            }
        }
        else{
            // Without a stock length the board rows are hidden, but save() and onClickRaftDetail
            // still send the text of countRaftViewV and countNumbRaftView.
            countNumbRaftLay.setVisibility(View.GONE);
            countRaftLayV.setVisibility(View.GONE);
            bruceCountView.setVisibility(View.GONE);
        }

//Профнастил
        ProfSheetSizes profSheetSizes = new ProfSheetSizes(spinnerId, roofWidth, roofLength, roofHeight, overhang);

//Определяем площадь составляющих ската и всех скатов вместе
        if(unitsName.equals(getText(R.string.inch))) {
            // From here on these fields and the two slope lengths are in centimetres (1 inch =
            // 2.54 cm), matching the division by 100 to metres in the area formulas.
            roofLength *= 2.54;
            overhang *= 2.54;
            lengthC1 *= 2.54;
            roofWidth *= 2.54;
            lenthRaftRoofViewD *= 2.54;
            lenthRaftRoofC1ViewD *= 2.54;

            //Площадь главных скатов (трапеции), кв футы
            double roofPart1 = ((overhang * 2 + roofLength) / 100 + (roofLength - lengthC1 * 2) / 100) / 2 * (lenthRaftRoofViewD / 100) / 0.09290304 * 2;
            // Main slopes are trapezoids: the average of the eave length with overhangs and the
            // ridge length (length minus two lengthC1), times the slope length. That gives m²,
            // which is divided by 0.09290304 into square feet and multiplied by 2 slopes. In
            // centimetres, 1000, 50, 300 and 562.5 give (11 + 4) / 2 × 5.625 × 2 = 84.375 m².
            roofPart1 = BigDecimal.valueOf(roofPart1).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();

            //Площадь вальм (треугольники), кв футы
            double roofPartC1 = (roofWidth + overhang * 2) / 100 / 2 * (lenthRaftRoofC1ViewD / 100) / 0.09290304 * 2;
            // Hip ends are triangles: base width plus overhangs, height equal to the hip-end slope
            // length, times 2 ends. Width 800, overhang 50 and slope 494.97 give 9 / 2 × 4.9497 ×
            // 2 ≈ 44.55 m².
            roofPartC1 = BigDecimal.valueOf(roofPartC1).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();

            double roofArea = roofPartC1 + roofPart1;
            // The parts are rounded to 2 places before summing, and the sum to 1 place with halves
            // going down.
            roofArea = BigDecimal.valueOf(roofArea).setScale(1, BigDecimal.ROUND_HALF_DOWN).doubleValue();

            String squareRoofViewS = Double.toString(roofArea);
            squareRoofView.setText(squareRoofViewS);//Выводим общую площадь

//Количество рулонов пленки
            double numbInsulViewD = roofCalculator.insulationCount(roofLength, lenthRaftRoofViewD, overhang) +
                    roofCalculator.insulationCount(roofWidth, lenthRaftRoofC1ViewD, overhang);
            // Insulation is computed from the centimetre values, so the constants 135 and 100 in
            // insulationCount apply to centimetres here.
            String numbInsulViewS = Double.toString(numbInsulViewD);
            numbInsulView.setText(numbInsulViewS);


            // Both area labels switch to square feet; the mm and other branches keep the layout's
            // labels.
            textView80.setText(R.string.foot_square);
            unitSquareView2.setText(R.string.foot_square);
            roofView.setText(roofType);


            //Считаем рулоны рубероида в кв футах
            if (spinnerId == 0) {
                // rollsFor works on square metres, so the square-foot parts are multiplied back by
                // 0.09290304. Each slope pair uses its own angle, main or hip-end.
                double roleCount = roofCalculator.rollsFor(roofAngle, roofPart1 * 0.09290304) +
                        roofCalculator.rollsFor(roofAngleC1, roofPartC1 * 0.09290304);

                String roofRoleText = Double.toString(roleCount);

                                numbRoofView.setText(roofRoleText);

                // The detail screen gets only the displayed roll count.
                roofDetailLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CalcRoofHipActivity.this, RoofGableDetailActivity.class);

                        intent.putExtra("numbRoofView", numbRoofView.getText().toString());

                        startActivity(intent);
                    }
                });
            }

            //metall
            if (spinnerId == 1) {
                // The metal branch computes no count: numbRoofView keeps its layout text and the
                // link only opens the detail screen.
                roofDetailLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CalcRoofHipActivity.this, RoofGableDetailMetallActivity.class);

                        startActivity(intent);
                    }
                });
            }

            if (spinnerId == 2) {

                // The tile type follows whichever radio-button extra is present. If both are
                // present, the second block runs last and its text and count are the ones shown.
                if (intent.getStringExtra("radioButton2") != null) {
                    String radioButton2V = intent.getStringExtra("radioButton2");
                    roofView.setText(roofType + " " + radioButton2V);

                    // roofArea is in square feet here, so dividing by 10.76386736111 square feet
                    // per square metre gives slateCountFor square metres.
                    double numbRoofViewS1 = roofCalculator.slateCountFor(roofArea / 10.76386736111, 1);
                    final String numbRoofViews1 = Double.toString(numbRoofViewS1);


                    numbRoofView.setText(numbRoofViews1);// в черепице

                    //При нажатии на ссылку переходим на экран расчета черепицы
                    roofDetailLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CalcRoofHipActivity.this, RoofGableDetailSlateActivity.class);

                            intent.putExtra("numbRoofView", numbRoofView.getText().toString());

                            startActivity(intent);
                        }
                    });
                }
                if (intent.getStringExtra("radioButton3") != null) {
                    String radioButton3V = intent.getStringExtra("radioButton3");
                    roofView.setText(roofType + " " + radioButton3V);


                    double numbRoofViewS1 = roofCalculator.slateCountFor(roofArea / 10.76386736111, 2);
                    final String numbRoofViews1 = Double.toString(numbRoofViewS1);


                    numbRoofView.setText(numbRoofViews1);// в черепице
                    //При нажатии на ссылку переходим на экран расчета черепицы
                    roofDetailLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CalcRoofHipActivity.this, RoofGableDetailSlateActivity.class);

                            intent.putExtra("numbRoofView", numbRoofView.getText().toString());

                            startActivity(intent);
                        }
                    });
                }

            }
            //Профнастил
            if (spinnerId == 3) {

                // Both sheet extras are required; without them numbRoofView keeps its layout text
                // and no link is set.
                if (intent.getStringExtra("lenghProfSheet") != null & intent.getStringExtra("widhtProfSheet") != null) {
                    // Sheet sizes are multiplied by 2.54 to match the centimetre roof values.
                    profSheetWidth = Double.valueOf(intent.getStringExtra("widhtProfSheet"));
                    profSheetWidth *= 2.54;
                    profSheetLength = Double.valueOf(intent.getStringExtra("lenghProfSheet"));
                    profSheetLength *= 2.54;

                    profSheetSizes.setWidth(profSheetWidth);//Передаем ширину листа профнастила
                    profSheetSizes.setLength(profSheetLength);//Длина листа профнастила

                    // The main slope is counted over roofLength and the main slope length, the hip
                    // end over roofWidth and the hip-end slope length; both use the same overhang.
                    double profSheetCountDown = roofCalculator.profSheetCount(roofLength, lenthRaftRoofViewD, profSheetLength, profSheetWidth, overhang);
                    double profSheetCountUp = roofCalculator.profSheetCount(roofWidth, lenthRaftRoofC1ViewD, profSheetLength, profSheetWidth, overhang);
                    // Each count covers one slope, so the sum is doubled for the opposite pair.
                    double profSheetCount = (profSheetCountDown + profSheetCountUp) * 2;

                    String numbRoofViews1 = Double.toString(profSheetCount);
                    numbRoofView.setText(numbRoofViews1);

                    //При нажатии на ссылку переходим на экран расчета профнастила
                    roofDetailLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CalcRoofHipActivity.this, ProfSheetDetailActivity.class);

                            // The detail screen gets the sheet sizes as the original extra
                            // strings, not the rescaled values.
                            intent.putExtra("widthProfSheet", getIntent().getStringExtra("widhtProfSheet"));
                            intent.putExtra("lenghProfSheet", getIntent().getStringExtra("lenghProfSheet"));
                            intent.putExtra("countProfSheet", numbRoofView.getText().toString());
                            startActivity(intent);
                        }
                    });

                }

            }

        }

        else if (unitsName.equals(getText(R.string.mm))) {
            // Millimetres become centimetres by dividing by 10, so the area and insulation
            // formulas work on the same scale as in the inch branch.
            roofLength /= 10;
            overhang /= 10;
            lengthC1 /= 10;
            roofWidth /= 10;
            lenthRaftRoofC1ViewD = lenthRaftRoofC1ViewD / 10;
            lenthRaftRoofViewD = lenthRaftRoofViewD / 10;
            double rafterLengthM = lenthRaftRoofViewD / 100;

            //Площадь главных скатов
            double roofPart1 = ((overhang * 2 + roofLength) / 100 + (roofLength - lengthC1 * 2) / 100) / 2 * rafterLengthM * 2;
            // Same trapezoid as in the inch branch, but left in square metres.
            roofPart1 = BigDecimal.valueOf(roofPart1).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();

            //Площадь вальм
            double roofPartC1 = (roofWidth + overhang * 2) / 100 / 2 * (lenthRaftRoofC1ViewD / 100) * 2;
            // Same triangles as in the inch branch, in square metres.
            roofPartC1 = BigDecimal.valueOf(roofPartC1).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();

            double roofArea = roofPartC1 + roofPart1;
            roofArea = BigDecimal.valueOf(roofArea).setScale(1, BigDecimal.ROUND_HALF_DOWN).doubleValue();

            String squareRoofViewS = Double.toString(roofArea);
            squareRoofView.setText(squareRoofViewS);//Выводим общую площадь крыши

            //Количество рулонов пленки
            double numbInsulViewD = roofCalculator.insulationCount(roofLength, lenthRaftRoofViewD, overhang) + roofCalculator.insulationCount(roofWidth, lenthRaftRoofC1ViewD, overhang);
            String numbInsulViewS = Double.toString(numbInsulViewD);
            numbInsulView.setText(numbInsulViewS);

            roofView.setText(roofType);


            //Считаем рулоны рубероида
            if (spinnerId == 0) {
                // The areas are already in square metres, so they go to rollsFor unconverted.
                double roleCount = roofCalculator.rollsFor(roofAngle, roofPart1) + roofCalculator.rollsFor(roofAngleC1, roofPartC1);
                String roofRoleText = Double.toString(roleCount);
                numbRoofView.setText(roofRoleText);

                //При нажатии на ссылку переходим на экран расчета рулонов
                roofDetailLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CalcRoofHipActivity.this, RoofGableDetailActivity.class);
                        intent.putExtra("numbRoofView", numbRoofView.getText().toString());

                        startActivity(intent);
                    }
                });
            }

            if (spinnerId == 1) {
                //При нажатии на ссылку переходим на экран расчета
                roofDetailLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CalcRoofHipActivity.this, RoofGableDetailMetallActivity.class);

                        startActivity(intent);
                    }
                });
            }
            if (spinnerId == 2) {


                if (intent.getStringExtra("radioButton2") != null) {
                    String radioButton2V = intent.getStringExtra("radioButton2");
                    roofView.setText(roofType + " " + radioButton2V);

                    // slateCountFor receives roofArea directly, because it is already in square
                    // metres.
                    double numbRoofViews1 = roofCalculator.slateCountFor(roofArea, 1);
                          final String  numbRoofViews11 = Double.toString(numbRoofViews1);

                        numbRoofView.setText(numbRoofViews11);//в черепице




                    //При нажатии на ссылку переходим на экран расчета черепицы
                    roofDetailLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CalcRoofHipActivity.this, RoofGableDetailSlateActivity.class);
                            intent.putExtra("numbRoofView", numbRoofView.getText().toString());

                            startActivity(intent);
                        }
                    });
                }
                if (intent.getStringExtra("radioButton3") != null) {
                    String radioButton3V = intent.getStringExtra("radioButton3");
                    roofView.setText(roofType + " " + radioButton3V);


                    double numbRoofViews1 = roofCalculator.slateCountFor(roofArea, 2);
                    final String numbRoofViews11 = Double.toString(numbRoofViews1);

                    numbRoofView.setText(numbRoofViews11);// в черепице



                    //При нажатии на ссылку переходим на экран расчета черепицы
                    roofDetailLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CalcRoofHipActivity.this, RoofGableDetailSlateActivity.class);
                            intent.putExtra("numbRoofView", numbRoofView.getText().toString());

                            startActivity(intent);
                        }
                    });
                }

            }

            //Профнастил
            if (spinnerId == 3) {

                if (intent.getStringExtra("lenghProfSheet") != null & intent.getStringExtra("widhtProfSheet") != null) {

                    // Sheet sizes are divided by 10 to centimetres, like the roof values.
                    profSheetWidth = Double.valueOf(intent.getStringExtra("widhtProfSheet"));
                    profSheetWidth = profSheetWidth / 10;
                    profSheetLength = Double.valueOf(intent.getStringExtra("lenghProfSheet"));
                    profSheetLength = profSheetLength / 10;

                    profSheetSizes.setWidth(profSheetWidth);//Передаем ширину листа профнастила
                    profSheetSizes.setLength(profSheetLength);//Длина листа профнастила

                    double profSheetCountDown = roofCalculator.profSheetCount(roofLength, lenthRaftRoofViewD, profSheetLength, profSheetWidth, overhang);
                    double profSheetCountUp = roofCalculator.profSheetCount(roofWidth, lenthRaftRoofC1ViewD, profSheetLength, profSheetWidth, overhang);

                    double profSheetCount = (profSheetCountDown + profSheetCountUp) * 2;

                    String numbRoofViews1 = Double.toString(profSheetCount);
                    numbRoofView.setText(numbRoofViews1);

                    //При нажатии на ссылку переходим на экран расчета профнастила
                    roofDetailLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CalcRoofHipActivity.this, ProfSheetDetailActivity.class);

                            intent.putExtra("widthProfSheet", getIntent().getStringExtra("widhtProfSheet"));
                            intent.putExtra("lenghProfSheet", getIntent().getStringExtra("lenghProfSheet"));
                            intent.putExtra("countProfSheet", numbRoofView.getText().toString());
                            startActivity(intent);
                        }
                    });

                }

            }

        }
        else {
            //Площадь главных скатов
            double roofPart1 = ((overhang * 2 + roofLength) / 100 + (roofLength - lengthC1 * 2) / 100) / 2 * (lenthRaftRoofViewD / 100) * 2;
            // No unit conversion in this branch: the fields are used as entered, with the same
            // division by 100 as in the other branches.
            roofPart1 = BigDecimal.valueOf(roofPart1).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();

            //Площадь вальм
            double roofPartC1 = (roofWidth + overhang * 2) / 100 / 2 * (lenthRaftRoofC1ViewD / 100) * 2;
            roofPartC1 = BigDecimal.valueOf(roofPartC1).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();

            double roofArea = roofPartC1 + roofPart1;
            roofArea = BigDecimal.valueOf(roofArea).setScale(1, BigDecimal.ROUND_HALF_DOWN).doubleValue();

            String squareRoofViewS = Double.toString(roofArea);
                    squareRoofView.setText(squareRoofViewS);

            //Количество рулонов пленки
            double numbInsulViewD = roofCalculator.insulationCount(roofLength, lenthRaftRoofViewD, overhang) + roofCalculator.insulationCount(roofWidth, lenthRaftRoofC1ViewD, overhang);
            String numbInsulViewS = Double.toString(numbInsulViewD);
            numbInsulView.setText(numbInsulViewS);

            roofView.setText(roofType);

            //Считаем рулоны рубероида
            if (spinnerId == 0) {
                // The areas go to rollsFor as computed.
                double roleCount = roofCalculator.rollsFor(roofAngle, roofPart1) + roofCalculator.rollsFor(roofAngleC1, roofPartC1);
                String roofRoleText = Double.toString(roleCount);
                numbRoofView.setText(roofRoleText);

                //При нажатии на ссылку переходим на экран расчета рулонов
                roofDetailLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CalcRoofHipActivity.this, RoofGableDetailActivity.class);

                        intent.putExtra("numbRoofView", numbRoofView.getText().toString());

                        startActivity(intent);
                    }
                });
            }

            //metall
            if (spinnerId == 1) {
                //При нажатии на ссылку переходим на экран расчета
                roofDetailLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CalcRoofHipActivity.this, RoofGableDetailMetallActivity.class);

                        startActivity(intent);
                    }
                });
            }

            //Профнастил
            if (spinnerId == 3) {

                // Sheet sizes are used as entered, with no scaling.
                if (intent.getStringExtra("lenghProfSheet") != null & intent.getStringExtra("widhtProfSheet") != null) {
                    profSheetWidth = Double.valueOf(intent.getStringExtra("widhtProfSheet"));
                    profSheetLength = Double.valueOf(intent.getStringExtra("lenghProfSheet"));

                    profSheetSizes.setWidth(profSheetWidth);//Передаем ширину листа профнастила
                    profSheetSizes.setLength(profSheetLength);//Длина листа профнастила

                    double profSheetCountDown = roofCalculator.profSheetCount(roofLength, lenthRaftRoofViewD, profSheetLength, profSheetWidth, overhang);
                    double profSheetCountUp = roofCalculator.profSheetCount(roofWidth, lenthRaftRoofC1ViewD, profSheetLength, profSheetWidth, overhang);

                    double profSheetCount = (profSheetCountDown + profSheetCountUp) * 2;

                    String numbRoofViews1 = Double.toString(profSheetCount);
                    numbRoofView.setText(numbRoofViews1);

                    //При нажатии на ссылку переходим на экран расчета профнастила
                    roofDetailLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CalcRoofHipActivity.this, ProfSheetDetailActivity.class);

                            intent.putExtra("widthProfSheet", getIntent().getStringExtra("widhtProfSheet"));
                            intent.putExtra("lenghProfSheet", getIntent().getStringExtra("lenghProfSheet"));
                            intent.putExtra("countProfSheet", numbRoofView.getText().toString());
                            startActivity(intent);
                        }
                    });

                }

            }

            if (spinnerId == 2) {


                if (intent.getStringExtra("radioButton2") != null) {
                    String radioButton2V = intent.getStringExtra("radioButton2");
                    roofView.setText(roofType + " " + radioButton2V);

                    // roofArea goes to slateCountFor as computed; as in the other branches, the
                    // last radio-button block that runs sets the result.
                    double roleCount = roofCalculator.slateCountFor(roofArea, 1);
                            String roofRoleText = Double.toString(roleCount);
                    numbRoofView.setText(roofRoleText);// в черепице



                    //При нажатии на ссылку переходим на экран расчета черепицы
                    roofDetailLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CalcRoofHipActivity.this, RoofGableDetailSlateActivity.class);
                            intent.putExtra("numbRoofView", numbRoofView.getText().toString());

                            startActivity(intent);
                        }
                    });
                }
                if (intent.getStringExtra("radioButton3") != null) {
                    String radioButton3V = intent.getStringExtra("radioButton3");
                    roofView.setText(roofType + " " + radioButton3V);

                    double roleCount = roofCalculator.slateCountFor(roofArea, 2);
                            String roofRoleText = Double.toString(roleCount);
                    numbRoofView.setText(roofRoleText);// в черепице



                    //При нажатии на ссылку переходим на экран расчета черепицы
                    roofDetailLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CalcRoofHipActivity.this, RoofGableDetailSlateActivity.class);
                            intent.putExtra("numbRoofView", numbRoofView.getText().toString());

                            startActivity(intent);
                        }
                    });
                }



            }

        }





    }//OnCreate()




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow (android.R.id.home) acts as Back; any other item goes to the
        // handling in MyMenu.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }

    }


    // Передаем результаты расчета в ToPdfActivity
    public void save(View view) {

        // Collects every displayed result, label and unit for ToPdfActivity, again as the text the
        // views hold.
        Intent intent = new Intent(this, ToPdfActivity.class);

        intent.putExtra("lenthRaftRoofC1", lenthRaftRoofC1View.getText().toString());
        intent.putExtra("lenthRaftRoofC1D", lenthRaftRoofC1DView.getText().toString());
        intent.putExtra("lenghRafterRoofS", lenthRaftRoofView.getText().toString());
        intent.putExtra("stepRafterRoof", stepRaftRoofView.getText().toString());
        intent.putExtra("numbRaftS", numbRaftView.getText().toString());
        intent.putExtra("numbRaftV", numbRaftViewV.getText().toString());
        intent.putExtra("countNumbRaft", countNumbRaftView.getText().toString());
        intent.putExtra("countNumbRaftV", countRaftViewV.getText().toString());
        intent.putExtra("numbLathing", numbLathingView.getText().toString());
        intent.putExtra("numbLathV", numbSerLatCView.getText().toString());
        intent.putExtra("numbSerLat", numbSerLatView.getText().toString());
        intent.putExtra("numbStepLat", numbStepLatView.getText().toString());
        intent.putExtra("numbBrus", numbBrusView.getText().toString());
        intent.putExtra("anglRoof", anglRoofView.getText().toString());
        intent.putExtra("anglRoofC1", anglRoofC1View.getText().toString());
        intent.putExtra("squareRoof", squareRoofView.getText().toString());
        intent.putExtra("numbRoof", numbRoofView.getText().toString());
        intent.putExtra("numbInsul", numbInsulView.getText().toString());
        intent.putExtra("numbRaftXName", raftText.getText().toString());
        intent.putExtra("numbBrusXName", brusText.getText().toString());
        intent.putExtra("numbLasXName", lathText.getText().toString());
        intent.putExtra("roofView", roofView.getText().toString());
        intent.putExtra("units",unitsView.getText().toString());
        intent.putExtra("unitSquare",textView80.getText().toString());
        // Fixed value 4, the same number as the request code below.
        intent.putExtra("number",4);



        // Started with request code 4, so a returned result can be told apart by that code.
        startActivityForResult(intent,4);

    }


}

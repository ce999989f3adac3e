/*
 * Turns gable roof dimensions, passed in as string extras, into a one-pixel-per-centimetre outline
 * drawing and a set of material figures written into text views. onCreate runs everything in a
 * fixed order. It draws the profile and stores centimetre widths and heights in fields, then
 * derives angles and rafter lengths, lath rows and pieces, roof area, insulation, the covering
 * count for the chosen roof type, and finally rafter board and block counts. Several fields,
 * notably overhang, lengthIn, raftLength and raftTotalLength, are converted between units in place
 * along the way, so each later step depends on which conversions have already run. The nested
 * calculator holds the formulas, while the click handlers and save pass the displayed strings on
 * to other screens.
 */
package com.ellalio.roofcalcfree2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
 * Result screen for one roof, computed entirely inside onCreate from the launching intent. Nothing
 * is read back from savedInstanceState, so a recreated activity recomputes everything from the
 * same extras.
 */
public class CalcRoofSlopeActivity extends MyMenu{

    /**
     * Centimetre sizes derived while drawing. innerWidth is the roof width minus both side widths,
     * for example 800 - 2 × 100 = 600. The pitch, side angle and end-rib board count read these
     * fields. Each branch sets them before the bitmap is created, so they keep their values even
     * if creating the bitmap fails.
     */
    int innerWidth;
    int sideWidth;
    int heightTotal;
    int roofHeight;
    LinearLayout rafterStepRow;
    LinearLayout raftTable;
    LinearLayout lathingLayout;
    LinearLayout lathCountLayout;
    LinearLayout lathCountNumbLayout;
    LinearLayout lathStepLayout;
    LinearLayout blockCountLayout;
    LinearLayout rafterCountLayout;
    LinearLayout rafterCountKpLayout;
    TextView rafterStepView;
    TextView blockCountView;
    TextView blockLabelView;
    TextView lathLabelView;
    TextView lathSerialView;
    TextView lathingCountView;
    TextView lathStepView;
    TextView roofCountView;
    TextView rafterCountView;
    TextView rafterLabelView;
    TextView roofDetailButton;
    TextView roofAngleView;
    TextView rafterLengthView;
    TextView rafterNumberView;
    TextView roofSquareView;
    TextView roofTypeView;
    TextView insulView;
    TextView sideAngleView;
    TextView sideRafterLengthView;
    TextView rafterKpCountView;
    TextView rafterKpLabelView;
    /**
     * Rafter spacing in the input unit. It stays 0 when the stepRoof extra is absent, and is
     * multiplied by the unit factor before rafters are counted.
     */
    double roofStep;
    double lathStep;
    double lathLength;
    double lathWidth;
    double blockWidth;
    /**
     * Shared between the two rafter-count blocks and the board counts at the end. It stays 0 if
     * neither block runs, which makes the rafter board, end-rib and block counts 0.
     */
    double rafterCount;
    /**
     * Lath rows per slope from countBattens. It stays 0 when no lath step is given, so the lath
     * piece total then multiplies by 0 + 2 rows.
     */
    double lathCount;
    /**
     * Board length for rafters from the lenghtRoof extra. It stays 0 when absent, which hides the
     * rafter board rows. For mm and inch input it is converted to centimetres near the end.
     */
    double raftLength;
    /**
     * Main plus side rafter length. It starts in the input unit, is switched to centimetres for
     * inch input in the area step, and for mm input just before the board counts.
     */
    double raftTotalLength;
    double sheetLength;
    double sheetWidth;
    Bitmap roofBitmap;
    ImageView roofImageView;
    double heightIn;
    double widthIn;
    double lengthIn;
    double heightE;
    double widthC;
    /**
     * Eaves overhang. After the side rafter step it holds centimetres for every unit choice, and
     * the lath layout, area, insulation and sheet steps rely on that.
     */
    double overhang;
    double roofAngle;
    double sideAngle;
    TextView unitSquareView;
    TextView unitLabelA;
    TextView unitLabelB;
    TextView unitLabelC;
    TextView unitLabelD;
    TextView unitLabelE;
    AdView adView;
    String roofType;
    /**
     * Falls back to 0 when the spinnerId extra is missing, because the field's own initial value
     * is passed as the default. Type 0 selects the tile count.
     */
    int  roofTypeId;
    String units;

    /**
     * With a connection, ads load unless they are disabled in settings. Without a connection, the
     * screen is closed unless ads are disabled. finish() only schedules the close, so the caller
     * in onCreate still runs to its end.
     */
    private void setupAds() {
        AdMobHelper adMobHelper = new AdMobHelper();
        if (adMobHelper.isConnected(this)) {
            if (SettingsActivity.isAdsDisabled()) {
                return;
            }
            showAdvertising();
        } else {
            if (SettingsActivity.isAdsDisabled()) {
                return;
            }
            finish();
        }
    }

    private void showAdvertising() {
        Advertising advertising = new Advertising();
        advertising.loadAd(this);
    }

    public void onClickLathing(View view) {
        // Hands the lath figures to the detail screen as the text already shown, so the values
        // match what onCreate wrote. unitLabelA is only set for inch and mm input; otherwise the
        // layout's own text is passed as the unit.
        Intent intent = new Intent(this, LathDetailActivity.class);
        intent.putExtra("numbLathing", lathingCountView.getText().toString());
        intent.putExtra("numbSerLat", lathSerialView.getText().toString());
        intent.putExtra("numbStepLat", lathStepView.getText().toString());
        intent.putExtra("numbBrus", blockCountView.getText().toString());
        intent.putExtra("units", unitLabelA.getText().toString());
        startActivity(intent );
    }

    public void onClickRaftDetail(View view) {
        // Passes the rafter figures as displayed strings. Rows hidden by onCreate still pass
        // whatever text their views hold.
        Intent intent = new Intent(this, RaftDetailActivity.class);
        intent.putExtra("lenghRafterRoof", rafterLengthView.getText().toString());
        intent.putExtra("stepRafterRoof", rafterStepView.getText().toString());
        intent.putExtra("numbRaftView", rafterNumberView.getText().toString());
        intent.putExtra("countNumbRaftView", rafterCountView.getText().toString());
        intent.putExtra("lenthRaftSide", sideRafterLengthView.getText().toString());
        intent.putExtra("countNumbRaftKp", rafterKpCountView.getText().toString());
        intent.putExtra("units", unitLabelA.getText().toString());
        intent.putExtra("c1", 2);
        startActivity(intent );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calc_roof_slope);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar ab=getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        // Two-colour linear gradient for the action bar, running from the bottom colour up to the
        // top one.
        int colors[] = new int[2];
        colors[0]= Color.parseColor("#D3BDBD");
        colors[1]= Color.parseColor("#7d5656");
        GradientDrawable gradientDrawable=new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        ab.setBackgroundDrawable(gradientDrawable);

        // Every view is looked up before any calculation, because the unit branches and result
        // steps below write into them directly.
        rafterStepRow = findViewById(R.id.stepRafterRow);
        rafterStepView= findViewById(R.id.stepRaftRoofView);
        raftTable = findViewById(R.id.numbRaftTable);
        lathingLayout = findViewById(R.id.lathingView);
        lathCountLayout = findViewById(R.id.countLathingView);
        lathCountNumbLayout = findViewById(R.id.CountNumbLathingView);
        lathStepLayout = findViewById(R.id.stepLathingView);
        blockCountLayout = findViewById(R.id.bruceCountView);
        blockCountView = findViewById(R.id.numbBrusView);
        blockLabelView = findViewById(R.id.textView28);
        lathLabelView = findViewById(R.id.textView23);
        roofDetailButton = findViewById(R.id.textView41);
        lathSerialView = findViewById(R.id.numbSerLatView);
        lathingCountView = findViewById(R.id.numbLathingView);
        lathStepView = findViewById(R.id.numbStepLatView);
        roofCountView = findViewById(R.id.numbRoofView);
        rafterCountView = findViewById(R.id.countNumbRaftView);
        rafterLabelView = findViewById(R.id.textView33);
        rafterCountLayout = findViewById(R.id.countNumbRaftLay);
        rafterCountKpLayout = findViewById(R.id.countNumbRaftLayKp);
        roofAngleView = findViewById(R.id.anglRoofView);
        rafterLengthView = findViewById(R.id.lenthRaftRoofView);
        rafterNumberView = findViewById(R.id.numbRaftView);
        roofSquareView = findViewById(R.id.squareRoofView);
        roofTypeView = findViewById(R.id.RoofView);
        roofImageView = findViewById(R.id.imageView);
        insulView = findViewById(R.id.numbInsulView);
        sideAngleView = findViewById(R.id.anglRoofSideView);
        sideRafterLengthView = findViewById(R.id.lenthRaftSideView);
        rafterKpCountView = findViewById(R.id.countNumbRaftKpView);
        rafterKpLabelView = findViewById(R.id.textView43);
        unitSquareView = findViewById(R.id.textView94);
        unitLabelA = findViewById(R.id.textView95);
        unitLabelB = findViewById(R.id.textView96);
        unitLabelC = findViewById(R.id.textView97);
        unitLabelD = findViewById(R.id.textView102);
        unitLabelE = findViewById(R.id.textView105);

        // Ads are set up before the extras are read. setupAds may call finish(), but the rest of
        // onCreate still executes.
        MobileAds.initialize(this, getResources().getString(R.string.id_Adb_App));
        adView = (AdView)findViewById(R.id.adView);
        new BannerAdManager(this,null, adView);
        setupAds();

        Intent intent = getIntent();
        // These six extras must be present and numeric: parseDouble throws on null or unparsable
        // text, and these calls sit outside the try block below.
        heightIn = Double.parseDouble(intent.getStringExtra("heigh"));
        widthIn = Double.parseDouble(intent.getStringExtra("width"));
        lengthIn = Double.parseDouble(intent.getStringExtra("lenght"));
        heightE = Double.parseDouble(intent.getStringExtra("heighE"));
        widthC = Double.parseDouble(intent.getStringExtra("widghC"));
        overhang = Double.parseDouble(intent.getStringExtra("overhand"));
        roofType = intent.getStringExtra("spinner");
        roofTypeId = intent.getIntExtra("spinnerId", roofTypeId);
        units = intent.getStringExtra("units");

        // One path is built in whichever unit branch runs. Each branch scales the input to
        // centimetres, at one bitmap pixel per centimetre, and then draws the same outline.
        Path path = new Path();
        // The try covers only the drawing. A very large size raises OutOfMemoryError, and a zero
        // or negative bitmap width or height makes createBitmap throw IllegalArgumentException.
        // Either way a toast is shown and the calculations below still run with the fields already
        // set.
        try {
            // The unit text is compared with the localized inch and mm strings. Any other value is
            // treated as centimetres, both here and in every later unit switch.
            if (units.equals(getText(R.string.inch))) {

                unitLabelC.setText(R.string.inch);
                unitLabelA.setText(R.string.inch);
                unitLabelB.setText(R.string.inch);
                unitLabelD.setText(R.string.inch);

                // Inches times 2.54 give centimetres, rounded to whole pixels: 120 in becomes
                // round(304.8) = 305.
                int roofWidth = (int) Math.round(2.54 * this.widthIn);
                this.sideWidth = (int) Math.round(2.54 * this.widthC);
                this.innerWidth = roofWidth - 2 * this.sideWidth;
                this.heightTotal = (int) Math.round(2.54 * this.heightE);
                this.roofHeight = (int) Math.round(2.54 * this.heightIn);
                int sideRibs = sideWidth+innerWidth;
                int bottomLine = sideWidth+innerWidth+sideWidth;
                // The eave step is a fifth of the overhang in centimetres: 20 in gives round(50.8
                // / 5) = 10.
                int stepBottom = (int) Math.round((2.54 * overhang) / 5);
                // The bitmap height adds the ridge height and the wall height, so both parts of
                // the outline fit.
                roofBitmap = Bitmap.createBitmap(roofWidth, roofHeight+heightTotal, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(roofBitmap);
                Paint pt = new Paint();
                pt.setStrokeWidth(6);
                pt.setStyle(Paint.Style.STROKE);
                // Starting at the ridge point, the path runs down to the right end of the inner
                // span and outlines the rectangle between the two side offsets. It then goes out
                // to the bottom right corner and back across the bottom with small 9-pixel
                // offsets, and close() joins the last point back to the ridge.
                path.moveTo(roofWidth/2,0);
                path.lineTo(sideRibs,roofHeight);
                path.lineTo(sideRibs,heightTotal-stepBottom);
                path.lineTo(sideWidth,heightTotal-stepBottom);
                path.lineTo(sideWidth,roofHeight);
                path.lineTo(sideRibs,roofHeight);
                path.lineTo(bottomLine, heightTotal);
                path.lineTo(bottomLine-9, heightTotal-stepBottom);
                path.lineTo(stepBottom, heightTotal-stepBottom);
                path.lineTo(stepBottom-9, heightTotal-stepBottom+9);
                path.lineTo(sideWidth, roofHeight);
                path.close();
                canvas.drawPath(path,pt);
                roofImageView.setImageBitmap(roofBitmap);

            } else if (units.equals(getText(R.string.mm))) {

                unitLabelC.setText(R.string.mm);
                unitLabelA.setText(R.string.mm);
                unitLabelB.setText(R.string.mm);
                unitLabelD.setText(R.string.mm);

                // Millimetres divided by 10 give centimetres. 8000 mm becomes 800 pixels, and a
                // 1000 mm side becomes 100, which leaves innerWidth at 600.
                int roofWidth = (int) Math.round(widthIn / 10);
                this.sideWidth = (int) Math.round(widthC / 10);
                this.innerWidth = roofWidth - 2 * this.sideWidth;
                this.heightTotal = (int) Math.round(heightE / 10);
                this.roofHeight = (int) Math.round(heightIn / 10);
                int leftRibs = sideWidth;
                int rightRibs = sideWidth+innerWidth;
                int bottomLine = sideWidth+innerWidth+sideWidth;
                // The overhang in centimetres divided by 5: 500 mm gives round(50 / 5) = 10.
                int stepBottom = (int) Math.round((overhang / 10) / 5);
                roofBitmap = Bitmap.createBitmap(roofWidth, roofHeight+heightTotal, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(roofBitmap);
                Paint pt = new Paint();
                pt.setStrokeWidth(6);
                pt.setStyle(Paint.Style.STROKE);
                path.moveTo(roofWidth/2,0);
                path.lineTo(rightRibs,roofHeight);
                path.lineTo(rightRibs,heightTotal-stepBottom);
                path.lineTo(leftRibs,heightTotal-stepBottom);
                path.lineTo(leftRibs,roofHeight);
                path.lineTo(rightRibs,roofHeight);
                path.lineTo(bottomLine, heightTotal);
                path.lineTo(bottomLine-9, heightTotal-stepBottom);
                path.lineTo(stepBottom, heightTotal-stepBottom);
                path.lineTo(stepBottom-9, heightTotal-stepBottom+9);
                path.lineTo(sideWidth, roofHeight);
                path.close();
                canvas.drawPath(path,pt);
                roofImageView.setImageBitmap(roofBitmap);

            } else {

                // Centimetre input is used directly as pixels, truncated toward zero.
                int roofWidth = (int) widthIn;
                this.sideWidth = (int) widthC;
                this.innerWidth = roofWidth - 2 * this.sideWidth;
                this.heightTotal = (int) heightE;
                this.roofHeight = (int) heightIn;
                int sideRibs = sideWidth+innerWidth;
                int bottomLine = sideWidth+innerWidth+sideWidth;
                // The cast applies before the division, so this is integer division of the
                // truncated overhang: 52.7 gives 52 / 5 = 10.
                int stepBottom = (int) overhang/5;
                roofBitmap = Bitmap.createBitmap(roofWidth, roofHeight+heightTotal, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(roofBitmap);
                Paint pt = new Paint();
                pt.setStrokeWidth(6);
                pt.setStyle(Paint.Style.STROKE);
                path.moveTo(roofWidth/2,0);
                path.lineTo(sideRibs,roofHeight);
                path.lineTo(sideRibs,heightTotal-stepBottom);
                path.lineTo(sideWidth,heightTotal-stepBottom);
                path.lineTo(sideWidth,roofHeight);
                path.lineTo(sideRibs,roofHeight);
                path.lineTo(bottomLine, heightTotal);
                path.lineTo(bottomLine-9, heightTotal-stepBottom);
                path.lineTo(stepBottom, heightTotal-stepBottom);
                path.lineTo(stepBottom-9, heightTotal-stepBottom+9);
                path.lineTo(sideWidth, roofHeight);
                path.close();
                canvas.drawPath(path,pt);
                roofImageView.setImageBitmap(roofBitmap);

            }
        } catch (OutOfMemoryError oome) {
            Toast toast = Toast.makeText(getApplicationContext(), R.string.out_memory, Toast.LENGTH_SHORT);
            toast.show();
        } catch (RuntimeException re) {
            Toast toast = Toast.makeText(this, "Ошибка построения рисунка", Toast.LENGTH_SHORT);
            toast.show();
        }

        // A new calculator is created for each onCreate, so its computeSteps state fields start at
        // zero for the single computeSteps call made below.
        RoofCalculator calculator = new RoofCalculator();

        // Without a rafter step, its row and the rafter table are hidden, and roofStep stays 0.
        if (intent.getStringExtra("stepRoof") != null) {
            roofStep = Double.valueOf(intent.getStringExtra("stepRoof"));
            rafterStepView.setText(Double.toString(roofStep));
        }
        else {rafterStepRow.setVisibility(View.GONE); raftTable.setVisibility(View.GONE);}
        // Without this extra raftLength stays 0, which later hides the rafter board, end-rib and
        // block rows.
        if (intent.getStringExtra("lenghtRoof") != null) {
            raftLength = Double.parseDouble(intent.getStringExtra("lenghtRoof"));
        }

        // The pitch uses the centimetre fields from the drawing step. innerWidth 600 and
        // roofHeight 300 give atan(300 / 300) = 45.0 degrees. The ratio has no unit, so the angle
        // is the same for every input unit.
        roofAngle = calculator.roofPitch(innerWidth, roofHeight);
            String roofAngleResult = Double.toString(roofAngle);
            roofAngleView.setText(roofAngleResult);

        // The side slope angle uses its full width, not half of it: side 100 and height 250 give
        // atan(2.5) = 68.2 degrees.
        sideAngle = calculator.slopeAngle(sideWidth, heightTotal);
            String sideAngleResult = Double.toString(sideAngle);
            sideAngleView.setText(sideAngleResult);

        // The main rafter length is heightIn divided by sin(pitch), so it stays in the input unit:
        // 300 at 45 degrees gives 424.26. The overhang argument is 0 here, so the eave is not
        // added to this length.
        double roofRaftLength = calculator.slopeLength(heightIn, roofAngle, 0);
            String rafterRoofresult = Double.toString(roofRaftLength);
            rafterLengthView.setText(rafterRoofresult);

        // Each branch converts overhang to centimetres in place, computes the side rafter in
        // centimetres, and converts it back for display. raftTotalLength then sums the main and
        // side rafters in the input unit.
        if (units.equals(getText(R.string.inch))) {
            overhang = overhang*2.54; //переводим свес в сантиметры для расчета длины боковой стропилы
            double sideRaftLength = calculator.rafterLength(sideWidth, sideAngle, overhang)/2.54;
                // Rounded to two decimal places with HALF_DOWN, so an exact tie drops: 159.0125
                // becomes 159.01.
                BigDecimal bigDecimal = BigDecimal.valueOf(sideRaftLength).setScale(2, RoundingMode.HALF_DOWN);
                String sideRafterLengthResult = Double.toString(bigDecimal.doubleValue());
                sideRafterLengthView.setText(sideRafterLengthResult);
            raftTotalLength=roofRaftLength+sideRaftLength;
        } else if (units.equals(getText(R.string.mm))) {
            overhang = overhang/10; //переводим свес в сантиметры для расчета длины боковой стропилы
            // The side rafter in centimetres times 10 gives millimetres, rounded to a whole
            // number. Double.toString of the widened long then shows, for example, 4039.0.
            double sideRaftLength = calculator.rafterLength(sideWidth, sideAngle, overhang)*10;
                long sideRafterLength = Math.round(sideRaftLength);
                String sideRafterLengthResult = Double.toString(sideRafterLength);
                sideRafterLengthView.setText(sideRafterLengthResult);
            raftTotalLength=roofRaftLength+sideRaftLength;
        } else {
            // Centimetre input needs no conversion: side 100, overhang 50 and angle 68.2 give 150
            // / cos(68.2°), about 403.9.
            double sideRaftLength = calculator.rafterLength(sideWidth, sideAngle, overhang);
            String sideRafterLengthResult = Double.toString(sideRaftLength);
            sideRafterLengthView.setText(sideRafterLengthResult);
            raftTotalLength=roofRaftLength+sideRaftLength;
        }

        // Lath rows are counted over raftTotalLength in the input unit. Without a lath step, the
        // four lathing rows are hidden and lathCount and lathLength stay 0.
        if (intent.getStringExtra("stepLath") != null) {
            lathStep = Double.parseDouble(intent.getStringExtra("stepLath"));
            lathLength = Double.valueOf(intent.getStringExtra("lenghtLath"));
            lathWidth = Double.parseDouble(intent.getStringExtra("widthLath"));
            lathingLayout.setVisibility(View.VISIBLE);
            String latStep = Double.toString(lathStep);
            lathStepView.setText(latStep);
            // Rows = round((length - 2 × lath width) / step): (800 - 2 × 10) / 30 = 26.
            lathCount = calculator.countBattens(raftTotalLength, lathStep, lathWidth);
            String latSerial = Double.toString(lathCount);
            lathSerialView.setText(latSerial);

            if (units.equals(getText(R.string.inch))) {
                String number = Double.toString(lathLength);
                // The label shows the board length in inches for inch input, and in metres
                // otherwise.
                lathLabelView.setText(getText(R.string.number) + number + getText(R.string.numb_lathinch));
            } else if (units.equals(getText(R.string.mm))) {
                // Millimetres divided by 1000 give metres: 6000 mm shows 6.0.
                String number = Double.toString(lathLength/1000);
                lathLabelView.setText(getText(R.string.number) + number + getText(R.string.numb_lath));
            } else {
                // Centimetres divided by 100 give metres: 600 cm also shows 6.0.
                String number = Double.toString(lathLength/100);
                lathLabelView.setText(getText(R.string.number) + number + getText(R.string.numb_lath));
            }
        } else {
            lathCountNumbLayout.setVisibility(View.GONE);
            lathCountLayout.setVisibility(View.GONE);
            lathingLayout.setVisibility(View.GONE);
            lathStepLayout.setVisibility(View.GONE);
        }
        // Runs only when a block width is given. The block below needs it absent, so at most one
        // of them sets the rafter and lath counts. Both count in centimetres, as overhang now is.
        double cm = units.equals(getText(R.string.inch)) ? 2.54 : units.equals(getText(R.string.mm)) ? 0.1 : 1;
        if (intent.getStringExtra("widhBlock") != null) {
            // A block width makes the rafter table visible even when the stepRoof branch above hid
            // it.
            raftTable.setVisibility(View.VISIBLE);
            blockWidth = Double.parseDouble(intent.getStringExtra("widhBlock"));
            rafterCount = calculator.countRafters(lengthIn*cm, blockWidth*cm, roofStep*cm);
            String rafterNumber = Double.toString(rafterCount);
            rafterNumberView.setText(rafterNumber);
            // The piece count is truncated to int; every length passed is in centimetres.
            int countHorizontal = (int) calculator.computeSteps(overhang, widthIn*cm, rafterCount, lathLength*cm, roofStep*cm, blockWidth*cm).count;
            // Rows plus two, times pieces per row, times two slopes: 3 pieces and 26 rows give 3 ×
            // 28 × 2 = 168, displayed as 168.0.
            int lathCountOne = (int) lathCount + 2;
            int countHorizontalLath = countHorizontal * lathCountOne * 2;
            String lathTotal = Double.toString(countHorizontalLath);
            lathingCountView.setText(lathTotal);
        }
        // All three conditions are evaluated, because the operator is the non-short-circuit &.
        // This branch needs both rafter extras and no block width, so it never runs together with
        // the one above.
        if (intent.getStringExtra("stepRoof") != null & intent.getStringExtra("lenghtRoof") != null & intent.getStringExtra("widhBlock") == null) {
            // With no block width, only the 10 centimetres come off: (1000 - 10) / 60 = 16.5,
            // rounded to 17.
            rafterCount = calculator.countRafters(lengthIn*cm, 0, roofStep*cm);
            String rafterNumber = Double.toString(rafterCount);
            rafterNumberView.setText(rafterNumber);
            // Same piece count as above, with a block width of 0, so the first board starts at
            // overhang + 5.
            int countHorizontal = (int) calculator.computeSteps(overhang, widthIn*cm, rafterCount, lathLength*cm, roofStep*cm, 0).count;
            int lathCountOne = (int) lathCount + 2;
            int countHorizontalLath = countHorizontal * lathCountOne * 2;
            String lathTotal = Double.toString(countHorizontalLath);
            lathingCountView.setText(lathTotal);
        }

        // Built before the branches below divide lengthIn (mm) and round overhang (inch). It
        // therefore receives lengthIn in the input unit and overhang already in centimetres. The
        // profiled-sheet branches later replace its width and length with centimetre sheet sizes.
        final ProfSheetSizes profSheetSizes = new ProfSheetSizes(roofTypeId,widthIn, lengthIn, heightIn, heightE, widthC, overhang);

        // For inch input the area is reported in square feet; every other unit reports square
        // metres.
        if (units.equals(getText(R.string.inch))) {
                unitSquareView.setText(R.string.foot_square);
                unitLabelE.setText(R.string.foot_square);
                // The roof length goes to centimetres here, and raftTotalLength is switched to
                // centimetres in place. The rafter board step at the end relies on that
                // conversion.
                double lengthCm = Math.round(lengthIn*2.54);
                overhang = Math.round(overhang);
                raftTotalLength = raftTotalLength*2.54;
                double lengthRoof = raftTotalLength;
                    // Metres times metres gives one slope, divided by 0.09290304 square metres per
                    // square foot, times two slopes: (1000 + 100) / 100 × 500 / 100 = 55 m², about
                    // 592.02 ft², so 1184.03.
                    double roofSquare = (lengthCm+2*overhang)/100 * (lengthRoof/100)/0.09290304 * 2;
                    BigDecimal bigDecimal = BigDecimal.valueOf(roofSquare).setScale(2, RoundingMode.HALF_DOWN);
                    roofSquare = bigDecimal.doubleValue();
                    String roofSquareResult = Double.toString(roofSquare);
                    roofSquareView.setText(roofSquareResult);
                // Insulation takes the run and slope in centimetres plus the centimetre overhang,
                // the same units the other branches pass.
                String roofInsulation = Double.toString(calculator.countInsulation(lengthCm,lengthRoof, overhang));
                insulView.setText(roofInsulation);
                String roofTypeString = roofType;
                roofTypeView.setText(roofTypeString);

            // Tiles are counted in square metres, so the square-foot area is divided back before
            // the call. Type 0 is also the fallback when spinnerId is missing.
            if (roofTypeId == 0 ){
                double roofCount = calculator.countTiles(roofAngle, roofSquare/10.76386736111);  // формула пересчета кв футов в кв метры 1м * 3,2808399^2
                String roofCountResult = Double.toString(roofCount);
                roofCountView.setText(roofCountResult);

                roofDetailButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(CalcRoofSlopeActivity.this, RoofGableDetailActivity.class);
                                intent.putExtra ("numbRoofView", roofCountView.getText().toString());
                                startActivity(intent);
                            }
                        });
                    }
            // Type 1 only links the detail screen; no covering count is written for it.
            if (roofTypeId == 1){

                roofDetailButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(CalcRoofSlopeActivity.this, RoofGableDetailMetallActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
            // If both slate extras are present, the second block overwrites the type text, the
            // count and the click listener.
            if (roofTypeId == 2){
                if (intent.getStringExtra("radioButton2") != null) {
                    String slateName = intent.getStringExtra("radioButton2");
                    roofTypeString = roofType + " " + slateName;
                    roofTypeView.setText(roofTypeString);
                    double roofCount = calculator.countSlates(roofSquare/10.76386736111, 1);  // формула пересчета кв футов в кв метры 1м * 3,2808399^2
                    String roofCountResult = Double.toString(roofCount);
                    roofCountView.setText(roofCountResult);

                    roofDetailButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(CalcRoofSlopeActivity.this, RoofGableDetailSlateActivity.class);
                                    intent.putExtra ("numbRoofView", roofCountView.getText().toString());
                                    startActivity(intent);
                                }
                            });
                }
                if (intent.getStringExtra("radioButton3") != null) {
                    String slateName = intent.getStringExtra("radioButton3");
                    roofTypeString = roofType + " " + slateName;
                    roofTypeView.setText(roofTypeString);
                    double roofCount = calculator.countSlates(roofSquare/10.76386736111, 2);  // формула пересчета кв футов в кв метры 1м * 3,2808399^2
                    String roofCountResult = Double.toString(roofCount);
                    roofCountView.setText(roofCountResult);

                    roofDetailButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(CalcRoofSlopeActivity.this, RoofGableDetailSlateActivity.class);
                                    intent.putExtra ("numbRoofView", roofCountView.getText().toString());
                                    startActivity(intent);
                                }
                            });
                }
            }
                // Profiled sheet sizes arrive in inches and are turned into centimetres to match
                // lengthCm, lengthRoof and overhang.
                if (roofTypeId == 3
                        & intent.getStringExtra("lenghProfSheet") != null
                        & intent.getStringExtra("widhtProfSheet") != null) {
                    sheetWidth = Double.valueOf(intent.getStringExtra("widhtProfSheet"));
                            sheetWidth = sheetWidth*2.54;
                    sheetLength = Double.valueOf(intent.getStringExtra("lenghProfSheet"));
                            sheetLength = sheetLength*2.54;

                            profSheetSizes.setWidth(sheetWidth);
                            profSheetSizes.setLength(sheetLength);

                    // One slope's sheet count, times two: slope 500 over sheet length 250 is 2,
                    // and run 1100 over width 110 is 10 sheets across, so 20 per slope and 40 in
                    // all.
                    double roofCount = calculator.countProfSheets(lengthCm, lengthRoof, sheetLength, sheetWidth, overhang)*2;  // на два ската
                    String roofCountResult = Double.toString(roofCount);
                    roofCountView.setText(roofCountResult);

                    roofDetailButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent profSheetDetail = new Intent(getApplicationContext(), ProfSheetDetailActivity.class);
                                    // The detail screen gets the raw extras in the input unit,
                                    // read again from the activity's intent, not the converted
                                    // centimetre sizes.
                                    profSheetDetail.putExtra("widthProfSheet",getIntent().getStringExtra("widhtProfSheet"));
                                    profSheetDetail.putExtra("lenghProfSheet",getIntent().getStringExtra("lenghProfSheet"));
                                    profSheetDetail.putExtra("countProfSheet",roofCountView.getText().toString());
                                    startActivity(profSheetDetail);

                                }
                            });
                }
        } else if (units.equals(getText(R.string.mm))) {
                // For mm input lengthIn is turned into centimetres in place, so every later reader
                // sees centimetres.
                lengthIn = lengthIn/10;
                // Centimetres over 100 times raftTotalLength (still in mm) over 1000 gives metres
                // by metres. 10000 mm of length, 500 mm of overhang (50 cm) and a 5000 mm slope
                // give 11 × 5 × 2 = 110 m².
                double roofSquare = (lengthIn+2*overhang) /100 * (raftTotalLength/1000)*2;
                    BigDecimal bigDecimal = BigDecimal.valueOf(roofSquare).setScale(2, RoundingMode.HALF_DOWN);
                    roofSquare = bigDecimal.doubleValue();
                    String roofSquareResult = Double.toString(roofSquare);
                    roofSquareView.setText(roofSquareResult);
                // Insulation and sheet counts need the slope in centimetres, hence raftTotalLength
                // / 10.
                String roofInsulation = Double.toString(calculator.countInsulation(lengthIn,raftTotalLength/10, overhang));
                insulView.setText(roofInsulation);
                String roofTypeString = roofType;
                roofTypeView.setText(roofTypeString);

            if (roofTypeId == 0 ){
                // Tiles are round(area / divisor), with the divisor chosen by pitch: 110 m² at 45
                // degrees gives 70.51, shown as 71.
                double roofCount = calculator.countTiles(roofAngle, roofSquare);
                String roofCountResult = Double.toString(roofCount);
                roofCountView.setText(roofCountResult);

                roofDetailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(CalcRoofSlopeActivity.this, RoofGableDetailActivity.class);
                        intent.putExtra ("numbRoofView", roofCountView.getText().toString());
                        startActivity(intent);
                    }
                });
            }
            if (roofTypeId == 1){

                roofDetailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(CalcRoofSlopeActivity.this, RoofGableDetailMetallActivity.class);
                        startActivity(intent);
                    }
                });
            }
            if (roofTypeId == 2){
                if (intent.getStringExtra("radioButton2") != null) {
                    String slateName = intent.getStringExtra("radioButton2");
                    roofTypeString = roofType + " " + slateName;
                    roofTypeView.setText(roofTypeString);
                    double roofCount = calculator.countSlates(roofSquare, 1);
                    String roofCountResult = Double.toString(roofCount);
                    roofCountView.setText(roofCountResult);

                    roofDetailButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(CalcRoofSlopeActivity.this, RoofGableDetailSlateActivity.class);
                            intent.putExtra ("numbRoofView", roofCountView.getText().toString());
                            startActivity(intent);
                        }
                    });
                }
                if (intent.getStringExtra("radioButton3") != null) {
                    String slateName = intent.getStringExtra("radioButton3");
                    roofTypeString = roofType + " " + slateName;
                    roofTypeView.setText(roofTypeString);
                    double roofCount = calculator.countSlates(roofSquare, 2);
                    String roofCountResult = Double.toString(roofCount);
                    roofCountView.setText(roofCountResult);

                    roofDetailButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(CalcRoofSlopeActivity.this, RoofGableDetailSlateActivity.class);
                            intent.putExtra ("numbRoofView", roofCountView.getText().toString());
                            startActivity(intent);
                        }
                    });
                }
            }
                if (roofTypeId == 3
                        & intent.getStringExtra("lenghProfSheet") != null
                        & intent.getStringExtra("widhtProfSheet") != null) {

                    // Sheet sizes in millimetres become centimetres.
                    sheetWidth = Double.valueOf(intent.getStringExtra("widhtProfSheet"));
                            sheetWidth = sheetWidth/10;
                    sheetLength = Double.valueOf(intent.getStringExtra("lenghProfSheet"));
                            sheetLength = sheetLength/10;

                            profSheetSizes.setWidth(sheetWidth);
                            profSheetSizes.setLength(sheetLength);

                    double roofCount = calculator.countProfSheets(lengthIn, raftTotalLength/10, sheetLength, sheetWidth, overhang) * 2;   // на два ската
                    String roofCountResult = Double.toString(roofCount);
                    roofCountView.setText(roofCountResult);

                    roofDetailButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent profSheetDetail = new Intent(getApplicationContext(), ProfSheetDetailActivity.class);
                            profSheetDetail.putExtra("widthProfSheet",getIntent().getStringExtra("widhtProfSheet"));
                            profSheetDetail.putExtra("lenghProfSheet",getIntent().getStringExtra("lenghProfSheet"));
                            profSheetDetail.putExtra("countProfSheet",roofCountView.getText().toString());
                            startActivity(profSheetDetail);

                        }
                    });
                }
        } else {
            // For centimetre input the slope goes to metres for the area only; raftTotalLength
            // itself stays in centimetres.
            double lengthRoof = raftTotalLength/100; //переводим длину ската из см в м
            // (1000 + 2 × 50) / 100 × 5 × 2 = 110 m² for a 1000 cm length, 50 cm overhang and 500
            // cm slope.
            double roofSquare = (lengthIn+2*overhang) /100 * (lengthRoof)*2;
                    BigDecimal bigDecimal = BigDecimal.valueOf(roofSquare).setScale(2, RoundingMode.HALF_DOWN);
                    roofSquare = bigDecimal.doubleValue();
                    String roofSquareResult = Double.toString(roofSquare);
                    roofSquareView.setText(roofSquareResult);
                String roofInsulation = Double.toString(calculator.countInsulation(lengthIn, raftTotalLength, overhang));
                insulView.setText(roofInsulation);
                String roofTypeString = roofType;
                roofTypeView.setText(roofTypeString);

            if (roofTypeId == 0 ){
                double roofCount = calculator.countTiles(roofAngle, roofSquare);
                String roofCountResult = Double.toString(roofCount);
                roofCountView.setText(roofCountResult);

                roofDetailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(CalcRoofSlopeActivity.this, RoofGableDetailActivity.class);
                        intent.putExtra ("numbRoofView", roofCountView.getText().toString());
                        startActivity(intent);
                    }
                });
            }
            if (roofTypeId == 1){

                roofDetailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(CalcRoofSlopeActivity.this, RoofGableDetailMetallActivity.class);
                        startActivity(intent);
                    }
                });
            }
            if (roofTypeId == 2){
                if (intent.getStringExtra("radioButton2") != null) {
                    String slateName = intent.getStringExtra("radioButton2");
                    roofTypeString = roofType + " " + slateName;
                    roofTypeView.setText(roofTypeString);
                    double roofCount = calculator.countSlates(roofSquare, 1);
                    String roofCountResult = Double.toString(roofCount);
                    roofCountView.setText(roofCountResult);

                    roofDetailButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(CalcRoofSlopeActivity.this, RoofGableDetailSlateActivity.class);
                            intent.putExtra ("numbRoofView", roofCountView.getText().toString());
                            startActivity(intent);
                        }
                    });
                }
                if (intent.getStringExtra("radioButton3") != null) {
                    String slateName = intent.getStringExtra("radioButton3");
                    roofTypeString = roofType + " " + slateName;
                    roofTypeView.setText(roofTypeString);
                    double roofCount = calculator.countSlates(roofSquare, 2);
                    String roofCountResult = Double.toString(roofCount);
                    roofCountView.setText(roofCountResult);

                    roofDetailButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(CalcRoofSlopeActivity.this, RoofGableDetailSlateActivity.class);
                            intent.putExtra ("numbRoofView", roofCountView.getText().toString());
                            startActivity(intent);
                        }
                    });
                }
            }
                if (roofTypeId == 3
                        & intent.getStringExtra("lenghProfSheet") != null
                        & intent.getStringExtra("widhtProfSheet") != null) {

                    // Centimetre sheet sizes are used as given.
                    sheetWidth = Double.valueOf(intent.getStringExtra("widhtProfSheet"));
                    sheetLength = Double.valueOf(intent.getStringExtra("lenghProfSheet"));

                    profSheetSizes.setWidth(sheetWidth);
                    profSheetSizes.setLength(sheetLength);

                    double roofCount = calculator.countProfSheets(lengthIn, raftTotalLength, sheetLength, sheetWidth, overhang) * 2;   // на два ската
                    String roofCountResult = Double.toString(roofCount);
                    roofCountView.setText(roofCountResult);

                    roofDetailButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent profSheetDetail = new Intent(getApplicationContext(), ProfSheetDetailActivity.class);
                            profSheetDetail.putExtra("widthProfSheet",getIntent().getStringExtra("widhtProfSheet"));
                            profSheetDetail.putExtra("lenghProfSheet",getIntent().getStringExtra("lenghProfSheet"));
                            profSheetDetail.putExtra("countProfSheet",roofCountView.getText().toString());
                            startActivity(profSheetDetail);

                        }
                    });
                }
            }
        // Runs only with a rafter board length. By this point raftTotalLength is in centimetres
        // for inch input, and the mm branch below converts both lengths, so every count divides
        // centimetres by centimetres.
        if (raftLength > 0) {
            rafterCountLayout.setVisibility(View.VISIBLE);

            double rafterUpLength;
            String rafterUp;
            if (units.equals(getText(R.string.mm))) {
                // The label length is in metres for mm input.
                rafterUpLength = raftLength/1000;
                rafterUp = Double.toString(rafterUpLength);
                rafterLabelView.setText(getText(R.string.number) + rafterUp + getText(R.string.rafttwo));
                rafterKpLabelView.setText(getText(R.string.number) + rafterUp + getText(R.string.raftKp));
                raftLength = raftLength/10; raftTotalLength = raftTotalLength/10;
            } else if (units.equals(getText(R.string.inch))) {
                rafterUpLength = raftLength;
                // raftLength is switched to centimetres here to match raftTotalLength, which was
                // converted for the area. The board counts below then divide like units, while the
                // label still shows inches. mm input is switched to centimetres the same way above.
                raftLength = Math.round(2.54*rafterUpLength);
                rafterUp = Double.toString(rafterUpLength);
                rafterLabelView.setText(getText(R.string.number) + rafterUp + getText(R.string.rafttwoinch));
                rafterKpLabelView.setText(getText(R.string.number) + rafterUp + getText(R.string.raftKpinch));
            } else {
                // Centimetres to metres for the label; raftLength stays in centimetres for the
                // counts.
                rafterUpLength = raftLength/100;
                rafterUp = Double.toString(rafterUpLength);
                rafterLabelView.setText(getText(R.string.number) + rafterUp + getText(R.string.rafttwo));
                rafterKpLabelView.setText(getText(R.string.number) + rafterUp + getText(R.string.raftKp));
            }
            // Boards for rafters are round(rafters × slope / board length) per slope, times two:
            // 16 × 550 / 600 = 14.67, rounded to 15, gives 30.
            double  rafterCountCalc = calculator.countSpacing((raftTotalLength),(raftLength),(rafterCount))*2;
            String rafterCountoutput = Double.toString(rafterCountCalc);  //кол-во досок для стропил на два ската
            rafterCountView.setText(rafterCountoutput);

            // raftLengthKp ends up in metres for every unit. The mm and centimetre branches
            // already give metres, and inches times 0.0254 gives metres.
            double raftLengthKp = rafterUpLength;
            if (units.equals(getText(R.string.inch))) {
                raftLengthKp = rafterUpLength*0.0254;
            }

            // End and side ribs: innerWidth and heightTotal are centimetres from the drawing,
            // divided by a board length in metres. The result is therefore divided by 100 before
            // rounding: (600 + 500) × 16 / 6 = 2933.3, and / 100 gives 29.
            double  rafterKpNumbCalc = (innerWidth + 2*heightTotal)*rafterCount/raftLengthKp;  //кол-во досок на передние и боковые рёбра
            String rafterKpNumbResult = Double.toString(Math.round(rafterKpNumbCalc/100));
            rafterKpCountView.setText(rafterKpNumbResult);

            blockCountLayout.setVisibility(View.VISIBLE);
            lathingLayout.setVisibility(View.VISIBLE);
            // Blocks are (slope - 25) × rafters / board length × 2: (550 - 25) × 16 / 600 × 2 =
            // 28.
            double countRaftBlock = Math.round((Double.valueOf((raftTotalLength-25)*rafterCount/raftLength*2)));
            String rafterCountBlock = Double.toString(countRaftBlock);
            blockCountView.setText(rafterCountBlock);
            blockLabelView.setText(getText(R.string.number) + rafterUp + getText(units.equals(getText(R.string.inch)) ? R.string.kont_raftinch : R.string.kont_raft));
        } else {
            // Without a board length, the rafter, end-rib and block rows are hidden.
            rafterCountLayout.setVisibility(View.GONE);
            rafterCountKpLayout.setVisibility(View.GONE);
            blockCountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Formula holder used only by onCreate. Most methods depend only on their arguments.
     * computeSteps keeps its layout position and counters in fields, and countSlates can return a
     * value stored by an earlier call, so those results can depend on earlier calls on the same
     * instance.
     */
    private class RoofCalculator {

        double slatesCount;
        double sheetRatio;
        double sheetsAcross;
        double profSheetCount;
        // состояние раскладки досок обрешётки в computeSteps
        double remainder;
        double lastStepOnBatten;
        double pieceCount;
        double lastStep;
        int rafterIndex;
        /**
         * Current position along the lath board. A value of 0 means a fresh board, and the next
         * computeSteps iteration then restarts from overhang + block width + 5.
         */
        double stepPosition = 0.0;

        /**
         * расчет количества обрезков досок обрешётки по длине ската
         */
        private StepResult computeSteps(double overhang,double roofWidth, double rafterCount, double lenghtBattens, double roofStepOne, double blockWidth) {
            // Walks the rafters from the second one, advancing one step each time. It counts a
            // board piece whenever a position reaches or passes the board length, plus one at the
            // last rafter if that rafter ends short of a board length. Positions beyond width + 2
            // × overhang are skipped. Trace with overhang 50, block 0, step 200, board 400 and 4
            // rafters: 255 fits; 455 passes 400, so piece 1 and a restart at 200; 400 equals the
            // board, so piece 2.
            double roofSideLen = roofWidth+2*overhang;
            // result.count is only written inside the in-range branch. With fewer than 2 rafters,
            // or with every position beyond the roof side, it stays 0.
            StepResult result = new StepResult();
            for (rafterIndex = 2; rafterIndex <= rafterCount; rafterIndex++) {
                // начальная позиция: свес + брус + 5
                if (stepPosition == 0) {
                    stepPosition = overhang+blockWidth+5;
                }
                stepPosition = stepPosition + roofStepOne;
                if (rafterIndex == 0) {
                    stepPosition = stepPosition + 0;
                }
                double position = stepPosition;
                if (position <= roofSideLen) {
                    if (rafterIndex == rafterCount & position < lenghtBattens) {
                        lastStep = position;
                        pieceCount += 1;
                    }
                    if (position <= lenghtBattens) {
                        lastStepOnBatten = position;
                    }
                    // доска закончилась ровно на шаге
                    if (position == lenghtBattens) {
                        remainder = lenghtBattens - lastStepOnBatten;
                        // Resetting to 0 makes the next iteration restart at block width + 5,
                        // because overhang is zeroed next. It also keeps the overrun check below
                        // from firing on the same step.
                        stepPosition = 0;
                        pieceCount += 1;
                        overhang = 0;
                    }
                    // шаг вышел за длину доски, начинаем новую
                    if (stepPosition > lenghtBattens) {
                        remainder = lenghtBattens - lastStepOnBatten;
                        // An overrun board continues from one step in. The remainder is the unused
                        // board after the last position that fitted.
                        stepPosition = roofStepOne;
                        pieceCount += 1;
                        overhang = 0;
                    }
                    result.count = pieceCount;
                }
            }
            return result;
        }
        private class StepResult {
            double count;
        }

        /**
         * угол основного ската по половине ширины и высоте
         */
        double roofPitch(double widthSideRoofCm, double heightRoofCm) {
                // Half the span is used as the run: width 600 and height 300 give atan(1) = 45.00.
                // A zero width with a positive height gives atan of infinity, 90.0 degrees. 0/0
                // gives NaN, which BigDecimal.valueOf rejects with NumberFormatException.
                double angleProfile = BigDecimal.valueOf(Math.toDegrees(Math.atan(heightRoofCm*1/(widthSideRoofCm/2*1)))).setScale(2, RoundingMode.HALF_DOWN).doubleValue();
            return  angleProfile;
        }

        /**
         * угол бокового ската по ширине и высоте
         */
        double slopeAngle(double widthSideRoofAfterCm, double heightRoofCm) {
            // Full width as the run, two decimals HALF_DOWN: width 100 and height 250 give 68.2.
            double outRoofAngle = BigDecimal.valueOf(Math.toDegrees(Math.atan(heightRoofCm*1/(widthSideRoofAfterCm*1)))).setScale(2, RoundingMode.HALF_DOWN).doubleValue();
            return outRoofAngle;
        }

        /**
         * расчет кол-ва стропил на скате
         */
        double countRafters(double lengthRoofCm, double blockWidthRoofAfterCm, double roofStepForRafters) {
            // Ten centimetres, plus one block width at each end, come off before dividing by the step:
            // (1000 - 10 - 20) / 60 = 16.17, rounded to 16. A zero step gives an infinite
            // quotient, which Math.round maps to Long.MAX_VALUE; 0/0 gives NaN, which rounds to 0.
            double raftersCount = (lengthRoofCm - 10 - (blockWidthRoofAfterCm)*2) / (roofStepForRafters);        //кол-во стропил
            return  Math.round(raftersCount);
        }

        /**
         * расчет кол-ва досок для стропил на скат
         */
        double countSpacing(double lengthRoofAfterCm, double rafterLengthCm, double countRafter) {
            // Rafters × slope length / board length, rounded to nearest: 16 × 550 / 600 = 14.67
            // gives 15. The slope and board lengths must share a unit.
            double roofCount = (countRafter*lengthRoofAfterCm/rafterLengthCm);
            return  Math.round(roofCount);
        }

        /**
         * расчет кол-ва рядов обрешётки на скате
         */
        double countBattens( double lengthCm, double battensStep, double battensWidth) {
            // Two lath widths come off the length before dividing by the step, and the result is
            // rounded to nearest, not up.
            double countBattens = (lengthCm - 2*battensWidth)/battensStep;
            return Math.round(countBattens);

        }

        /**
         * расчет кол-ва черепицы по площади и углу ската
         */
        double countTiles(double angle, double roofSquare) {
            // Below 10 degrees the area is divided by 1.25, from 10 to 15 degrees by 1.5, and
            // above that by 1.56, then rounded to nearest.
            double tiles= roofSquare / 1.25;
            if (angle < 10) tiles= roofSquare / 1.25;
                else if (angle == 10 | angle <= 15) tiles= roofSquare / 1.5;
                else tiles= roofSquare / 1.56;
            return Math.round(tiles);

        }

        /**
         * расчет шифера на скате
         */
        double countSlates(double roofSquare, double flagSlates) { //флаг вида шифера
            // Flag 1 divides by 1.336 and flag 2 by 1.57. Any other flag leaves the field
            // unchanged and returns its last value, which is 0 on a fresh calculator.
            if (flagSlates == 1) slatesCount = roofSquare / 1.336;
                else if (flagSlates == 2) slatesCount = roofSquare / 1.57;

            return  Math.round(slatesCount);
        }

        /**
         * расчет кол-ва утеплителя на скаты
         */
        double countInsulation( double widthInsulation, double lengthRoofAfterCm, double overhang) {

            // Each step rounds up: slope 500 gives ceil(3.70) = 4 packs, a run of 1000 + 2 × 50
            // gives ceil(4 × 11) = 44 strips, and 44 × 2 × 1.35 = 118.8 becomes 119.
            double packs = Math.ceil((lengthRoofAfterCm) / 135.0);
            double strips = Math.ceil(packs * ((widthInsulation+2*overhang) / 100));
            double roofInsulation = Math.ceil(strips*2*1.35);  // на два ската с коэффициентом 1.35
            return  roofInsulation;
        }

        /**
         * расчет длины боковой стропилы
         */
        double rafterLength(double widthRoofCm, double angle, double overhang) {
            // (width + overhang) / cos(angle), to two decimals with HALF_DOWN. Width and overhang
            // must share a unit, and the result comes out in that unit.
            double length = (widthRoofCm+overhang)/Math.cos(Math.toRadians(angle));
            BigDecimal bigDecimal = BigDecimal.valueOf(length).setScale(2, RoundingMode.HALF_DOWN);
            return bigDecimal.doubleValue();
        }

        /**
         * расчет длины стропилы основного ската по высоте и углу
         */
        double slopeLength(double heightRoof, double angle, double overhang) {
            // height / sin(angle) + overhang. An angle of 0 divides by zero and gives infinity,
            // which BigDecimal.valueOf rejects with NumberFormatException.
            double length = ( heightRoof/Math.sin(Math.toRadians(angle))) + overhang;
            BigDecimal bigDecimal = BigDecimal.valueOf(length).setScale(2, RoundingMode.HALF_DOWN);
            return  bigDecimal.doubleValue();
        }

        /**
         * расчет кол-ва листов профнастила на скат
         */
        double countProfSheets(double lengthInput, double lengthRoofAfterCm, double lengthProfSheet, double widthProfSheet, double overhang) {
            // Rows along the slope stay fractional while sheets across are rounded up, and only
            // the product is rounded up: 500 / 300 × 10 = 16.67 gives 17.
            sheetRatio = lengthRoofAfterCm/lengthProfSheet;
            sheetsAcross = (Math.ceil((lengthInput + 2*overhang)/widthProfSheet));
            profSheetCount = sheetRatio * sheetsAcross;
            profSheetCount = Math.ceil(profSheetCount);

            return Math.ceil(profSheetCount);
        }

}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up arrow acts as back; other items go to the menu handling in MyMenu.
        switch (item.getItemId()) {
            case android.R.id.home:
            { onBackPressed();
                return true;}
            default:
                return super.onOptionsItemSelected(item);
            }
        }

        public void save (View view){

            // Packs every displayed figure and label into the PDF screen as text, so the export
            // matches exactly what is on screen, hidden rows included. Request code 1 marks the
            // returned result.
            Intent intent = new Intent(this, ToPdfActivity.class);

            intent.putExtra("lenghRaftSide", sideRafterLengthView.getText().toString() );
            intent.putExtra("countNumbRaftKp", rafterKpCountView.getText().toString() );
            intent.putExtra("lenghRaftUp", rafterLengthView.getText().toString() );
            intent.putExtra("stepRafterRoof", rafterStepView.getText().toString() );
            intent.putExtra("numbRaft", rafterNumberView.getText().toString() );
            intent.putExtra("countNumbRaft", rafterCountView.getText().toString() );
            intent.putExtra("numbLathing", lathingCountView.getText().toString() );
            intent.putExtra("numbSerLat", lathSerialView.getText().toString() );
            intent.putExtra("numbStepLat", lathStepView.getText().toString() );
            intent.putExtra("numbBrus", blockCountView.getText().toString() );
            intent.putExtra("anglRoofUp", roofAngleView.getText().toString() );
            intent.putExtra("anglRoofSide", sideAngleView.getText().toString() );
            intent.putExtra("squareRoof", roofSquareView.getText().toString() );
            intent.putExtra("numbRoof", roofCountView.getText().toString() );
            intent.putExtra("numbInsul", insulView.getText().toString() );
            intent.putExtra("numbRaftXName", rafterLabelView.getText().toString() );
            intent.putExtra("numbBrusXName", blockLabelView.getText().toString() );
            intent.putExtra("numbLasXName", lathLabelView.getText().toString() );
            intent.putExtra("roofView", roofTypeView.getText().toString() );
            intent.putExtra("units", unitLabelA.getText().toString() );
            intent.putExtra("unitSquare", unitSquareView.getText().toString() );
            intent.putExtra("number", 3);

            startActivityForResult(intent,1);
        }
}

/*
 * Shows material estimates for a gable roof, built from measurements passed as string extras in
 * the starting Intent. onCreate parses those extras and draws an outline of the gable into a
 * bitmap. It then runs the nested RoofCalculator to fill text views with the pitch, rafter length,
 * rafter, lath, block, insulation and covering counts, and hides rows whose inputs were not
 * supplied. Inch and millimetre values are mostly turned into centimetres for the counts, and
 * areas are shown in square metres, or in square feet for inch input. Ads are set up first, and
 * without a connection the screen closes unless ads are disabled. The detail clicks and save
 * forward the displayed texts, not the numbers, to other screens.
 */
package com.ellalio.roofcalcfree2;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ellalio.roofcalcfree2.adMob.AdMobHelper;
import com.ellalio.roofcalcfree2.adMob.Advertising;
import com.ellalio.roofcalcfree2.billing.BannerAdManager;
import com.ellalio.roofcalcfree2.model.ProfSheetSizes;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.math.BigDecimal;

public class CalcRoofGableActivity extends MyMenu {

    /**
     * These layouts are shown or hidden in onCreate by several separate checks; raftTable and
     * lathingLayout can be hidden by one check and shown again by a later one, so the last
     * matching step decides.
     */
    LinearLayout rafterStepRow, raftTable, lathingLayout, lathCountLayout, lathCountNumbLayout, lathStepLayout, blockCountLayout, raftCountLayout;
    TextView rafterStepView, blockNumberView, blockNameView,lathNameView, lathCountView, lathingNumberView, unitsView,
            lathStepView, roofNumberView, raftCountView, raftNameView, detailView, widthUnitsView,
            roofAngleView, rafterLengthView, raftNumberView, roofSquareView, roofTypeView, insulationView,
            heightUnitsView, squareUnitView, squareUnitNameView;
    ImageView roofImageView;
    Bitmap roofBitmap;
    AdView adView;
    /**
     * Inputs arrive in the user's units. Every numeric field starts at 0 and stays 0 when its
     * extra is missing, and later formulas use that 0. With inch input, roofLength and overhang
     * are overwritten with centimetre values partway through onCreate, so code after the area step
     * sees centimetres.
     */
    double roofHeight, roofWidth, roofLength, overhang, rafterStep = 0, blockWidth = 0, lathLength, lathStep = 0, raftCount, lathCount, lathWidth, roofAngle,
            rafterLength = 0, profSheetWidth, profSheetLength;
    /**
     * units selects a branch everywhere by comparison with the inch and mm string resources, and
     * any other value takes the centimetre branch; materialName is only used as the covering
     * label.
     */
    String units, materialName;
    /**
     * Values 0 to 3 each have a covering branch below; any other value leaves the covering count
     * and the detail action unset.
     */
    int materialId;

    /**
     * Loads an ad through Advertising with this activity; it is only reached from handleAds.
     */
    private void showAd()
    {
        new Advertising().loadAd(this);
    }

    /**
     * When SettingsActivity reports ads disabled, nothing happens in either case. Otherwise an ad
     * is loaded if AdMobHelper reports a connection, and the activity is finished if it does not;
     * finish() does not stop onCreate, which still runs to its end before the screen closes.
     */
    private void handleAds()
    {
        AdMobHelper adMobHelper = new AdMobHelper();
        if(adMobHelper.isConnected(this))
        {
            if(SettingsActivity.isAdsDisabled())
                return;
            showAd();
        }
        else
        {
            if(SettingsActivity.isAdsDisabled())
                return;
            finish();
        }
    }

    /**
     * Opens LathDetailActivity with the lathing figures exactly as displayed, as strings. The
     * Intent is built and started on a new thread; startActivity is the outer activity's method,
     * and getApplication() only supplies the context for naming the component.
     */
    public void onClickLathing(View v) {
        new Thread(new Runnable() {
            public void run() {
                Intent intent = new Intent(getApplication(), LathDetailActivity.class);
                intent.putExtra("numbLathing", lathingNumberView.getText().toString());
                intent.putExtra("numbSerLat", lathCountView.getText().toString());
                intent.putExtra("numbStepLat", lathStepView.getText().toString());
                intent.putExtra("numbBrus", blockNumberView.getText().toString());
                intent.putExtra("units",unitsView.getText().toString());
                startActivity(intent);
            }
        }).start();
    }
    /**
     * Works like onClickLathing, for RaftDetailActivity: the displayed rafter length, step, rafter
     * count and pair count go over as text, together with the unit label and the integer extra c1
     * set to 1.
     */
    public void onClickRaftDetail(View v) {
        new Thread(new Runnable() {
            public void run() {
                Intent intent = new Intent(getApplication(), RaftDetailActivity.class);
                intent.putExtra("lenghRafterRoof", rafterLengthView.getText().toString());
                intent.putExtra("stepRafterRoof", rafterStepView.getText().toString());
                intent.putExtra("numbRaftView", raftNumberView.getText().toString());
                intent.putExtra("countNumbRaftView", raftCountView.getText().toString());
                intent.putExtra("c1",1);
                intent.putExtra("units",unitsView.getText().toString());
                startActivity(intent);
            }
        }).start();

    }

    /**
     * Does all the work of the screen in one pass, and the order matters. Views are looked up
     * first, the required extras are parsed, and the drawing is attempted. Counts are then
     * computed so that later steps read earlier results (l, raftCount, lathCount). The inch area
     * step rewrites roofLength, overhang and l to centimetres before the rafter and block step
     * uses them.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calc_roof_gable);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar() returns null when the theme provides no action bar, so this line
        // requires a theme that has one.
        actionBar.setDisplayHomeAsUpEnabled(true);
        GradientDrawable gradientUp = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{Color.parseColor("#D3BDBD"), Color.parseColor("#7d5656")});
        gradientUp.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        actionBar.setBackgroundDrawable(gradientUp);
        rafterStepRow = findViewById(R.id.stepRafterRow);
        rafterStepView = findViewById(R.id.stepRaftRoofView);
        raftTable = findViewById(R.id.numbRaftTable);
        lathingLayout = findViewById(R.id.lathingView);
        lathCountLayout = findViewById(R.id.countLathingView);
        lathCountNumbLayout = findViewById(R.id.CountNumbLathingView);
        lathStepLayout = findViewById(R.id.stepLathingView);
        blockCountLayout = findViewById(R.id.bruceCountView);
        blockNumberView = findViewById(R.id.numbBrusView);
        blockNameView = findViewById(R.id.textView28);
        lathNameView = findViewById(R.id.textView23);
        detailView = findViewById(R.id.textView41);
        lathCountView = findViewById(R.id.numbSerLatView);
        lathingNumberView = findViewById(R.id.numbLathingView);
        lathStepView = findViewById(R.id.numbStepLatView);
        roofNumberView = findViewById(R.id.numbRoofView);
        raftCountView = findViewById(R.id.countNumbRaftView);
        raftNameView = findViewById(R.id.textView33);
        raftCountLayout = findViewById(R.id.countNumbRaftLay);
        roofAngleView = findViewById(R.id.anglRoofView);
        rafterLengthView = findViewById(R.id.lenthRaftRoofView);
        raftNumberView = findViewById(R.id.numbRaftView);
        roofSquareView = findViewById(R.id.squareRoofView);
        roofTypeView = findViewById(R.id.RoofView);

        roofImageView = findViewById(R.id.imageView);

        LinearLayout roofNumberLayout = findViewById(R.id.numbRoofMat);
        insulationView = findViewById(R.id.numbInsulView);

        unitsView = findViewById(R.id.textView71);
        heightUnitsView = findViewById(R.id.textView72);
        widthUnitsView = findViewById(R.id.textView75);
        squareUnitView = findViewById(R.id.textView70);
        squareUnitNameView = findViewById(R.id.textView78);

        // The Mobile Ads SDK is initialised with the app id from resources before the banner is
        // attached and before handleAds runs.
        MobileAds.initialize(this, getResources().getString(R.string.id_Adb_App));
        adView = findViewById(R.id.adView);

        new BannerAdManager(this, null, adView);
        handleAds();

        Intent intent = getIntent();

        // These four extras are required. getStringExtra returns null for a missing key, and
        // Double.parseDouble then throws NullPointerException; a non-numeric string throws
        // NumberFormatException. Both happen outside any try, so the activity fails to start.
        roofHeight = Double.parseDouble(intent.getStringExtra("heigh"));
        roofWidth = Double.parseDouble(intent.getStringExtra("width"));
        roofLength = Double.parseDouble(intent.getStringExtra("lenght"));
        overhang = Double.parseDouble(intent.getStringExtra("overhand"));
        materialName = intent.getStringExtra("spinner");
        // The default is the field's own value, which is 0 on a new activity, so a missing
        // spinnerId selects material 0.
        materialId = intent.getIntExtra("spinnerId",materialId);

        // units is required: the comparisons after the drawing block call methods on it outside
        // any try.
        units = intent.getStringExtra("units");

        // Outline sizes use one pixel per centimetre after unit conversion; roofLengthPix serves
        // as the x of the right base corner, not as a length.
        int roofHeightPix;
        int roofWidthPix;
        int roofLengthPix;
        int overhangPix = 0;
        int half;
        // Drawing failures are caught below and reported with a toast; the rest of onCreate still
        // runs with no image set.
        try {
            Path wallpath = new Path();


            // Inch values are multiplied by 2.54 to get centimetres, one pixel each: a width of
            // 315 in gives round(800.1) = 800 pixels.
            if (units.contentEquals(getText(R.string.inch))) {
                unitsView.setText(R.string.inch);
                heightUnitsView.setText(R.string.inch);
                widthUnitsView.setText(R.string.inch);

                roofWidthPix = (int) Math.round(roofWidth * 2.54);
                // 100 is taken off the height, and the bitmap adds 20 rows below the base, so the
                // apex sits at y 0 and the base 20 pixels above the bottom edge.
                roofHeightPix = (int) Math.round((roofHeight * 2.54) - 100);
                roofLengthPix = roofWidthPix - 200;

                half = roofWidthPix / 2;
                // The overhang is drawn at a fifth of its centimetre size and sets how far the
                // inner edge of the outline sits from the outer edge.
                overhangPix = (int) Math.round((overhang * 2.54) / 5);

                // Bitmap.createBitmap throws IllegalArgumentException when either size is not
                // positive, for example a width that rounds to 0 pixels or a height of about 80 cm
                // or less; that exception reaches the RuntimeException handler.
                roofBitmap = Bitmap.createBitmap(roofWidthPix, (roofHeightPix) + 20,
                        Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(roofBitmap);
                Paint paint = new Paint();
                paint.setStrokeWidth(6);
                paint.setStyle(Paint.Style.STROKE);
                // Traces a closed outline: apex (half, 0), then the right base (width - 200, h),
                // then inward by the overhang offset plus 9 and up by the offset, across to the
                // mirrored point, down to the left base (200, h), and closed back to the apex. For
                // 800 x 300 cm with a 50 cm overhang, the bitmap is 800 x 220 and the points are
                // (400,0), (600,200), (581,190), (219,190), (200,200).
                wallpath.moveTo(half, 0);
                wallpath.lineTo(roofLengthPix, (roofHeightPix));
                wallpath.lineTo(roofLengthPix - overhangPix - 9, roofHeightPix - overhangPix);
                wallpath.lineTo(0 + 200 + overhangPix + 9, roofHeightPix - overhangPix);
                wallpath.lineTo(0 + 200, roofHeightPix);
                wallpath.close();
                canvas.drawPath(wallpath, paint);
                roofImageView.setImageBitmap(roofBitmap);
            }else if (units.contentEquals(getText(R.string.mm))) {
                unitsView.setText(R.string.mm);
                heightUnitsView.setText(R.string.mm);
                widthUnitsView.setText(R.string.mm);

                // Millimetres are divided by 10 to get centimetres; the outline is then built
                // exactly as in the inch branch.
                roofWidthPix = (int) Math.round(roofWidth / 10);
                roofHeightPix = (int) Math.round(((roofHeight) / 10) - 100);
                roofLengthPix = roofWidthPix - 200;

                half = roofWidthPix / 2;
                overhangPix = (int) Math.round(((overhang) / 10) / 5);

                roofBitmap = Bitmap.createBitmap(roofWidthPix, (roofHeightPix) + 20,
                        Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(roofBitmap);
                Paint paint = new Paint();
                paint.setStrokeWidth(6);
                paint.setStyle(Paint.Style.STROKE);
                wallpath.moveTo(half, 0);
                wallpath.lineTo(roofLengthPix, (roofHeightPix));
                wallpath.lineTo(roofLengthPix - overhangPix - 9, roofHeightPix - overhangPix);
                wallpath.lineTo(0 + 200 + overhangPix + 9, roofHeightPix - overhangPix);
                wallpath.lineTo(0 + 200, roofHeightPix);
                wallpath.close();
                canvas.drawPath(wallpath, paint);
                roofImageView.setImageBitmap(roofBitmap);
            }else {
                // Any other units value is used as centimetres directly. The casts truncate rather
                // than round, so 800.9 gives 800. overhang is cast before dividing, so the
                // division is integer: 54 / 5 = 10.
                roofWidthPix = (int) roofWidth ;
                roofHeightPix = (int) roofHeight - 100;
                roofLengthPix = roofWidthPix - 200;

                half = roofWidthPix / 2;
                overhangPix = (int) overhang / 5;

                roofBitmap = Bitmap.createBitmap(roofWidthPix, (roofHeightPix) + 20,
                        Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(roofBitmap);
                Paint paint = new Paint();
                paint.setStrokeWidth(6);
                paint.setStyle(Paint.Style.STROKE);
                wallpath.moveTo(half, 0);
                wallpath.lineTo(roofLengthPix, (roofHeightPix));
                wallpath.lineTo(roofLengthPix - overhangPix - 9, roofHeightPix - overhangPix);
                wallpath.lineTo(0 + 200 + overhangPix + 9, roofHeightPix - overhangPix);
                wallpath.lineTo(0 + 200, roofHeightPix);
                wallpath.close();
                canvas.drawPath(wallpath, paint);
                roofImageView.setImageBitmap(roofBitmap);
            }

        }catch (OutOfMemoryError oom)
        {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch; an
            // ARGB_8888 bitmap takes 4 bytes per pixel, and a large roof in pixels can exhaust
            // memory.
            Toast.makeText(this, "Слишком мало памяти", Toast.LENGTH_SHORT).show();
        }
        catch (RuntimeException rex)
        {
            // Any RuntimeException from the drawing block lands here, such as a non-positive
            // bitmap size or a null units, and the calculation continues.
            Toast.makeText(this, "Ошибка построения рисунка", Toast.LENGTH_SHORT).show();
        }

        // One calculator is created per onCreate. Its fields carry state between calls, which
        // matters only for countPieces. That method is called at most once, because its two call
        // sites need widhBlock present and absent respectively.
        RoofCalculator roofCalculator = new RoofCalculator();


        // The step is shown through Double.toString, so "60" appears as "60.0". Without it
        // rafterStep stays 0 and both the step row and the rafter table are hidden, though the
        // table is shown again if widhBlock arrives.
        if (intent.getStringExtra("stepRoof") != null) {
            rafterStep = Double.valueOf(intent.getStringExtra("stepRoof"));
            String rafterrStep = Double.toString(rafterStep);
            rafterStepView.setText(rafterrStep);
        } else {
            rafterStepRow.setVisibility(View.GONE);
            raftTable.setVisibility(View.GONE);
        }

        // rafterLength holds the length from lenghtRoof and is used later as the length of one
        // stock rafter piece; the computed rafter length is the local l. It stays 0 without the
        // extra, which hides the pair and block rows at the end.
        if (intent.getStringExtra("lenghtRoof") != null) {
            rafterLength = Double.parseDouble(intent.getStringExtra("lenghtRoof"));
        }


        // Pitch in degrees from rise over half-span, so the units cancel: width 800 and height 300
        // give atan(300 / 400) = 36.87.
        roofAngle = roofCalculator.calcAngle(roofWidth, roofHeight);
        String angle = Double.toString(roofAngle);
        roofAngleView.setText(angle);

        // l is the sloped rafter length including the overhang, in the input units: (400 + 50) /
        // cos(36.87°) ≈ 562.5. It is computed from the angle already rounded to two places.
        double l = roofCalculator.calcRafterLength(roofWidth, roofAngle, overhang);
        String rafterlength = Double.toString(l);
        rafterLengthView.setText(rafterlength);


        // Once stepLath exists, lenghtLath and widthLath are parsed unconditionally, so either one
        // missing throws.
        if (intent.getStringExtra("stepLath") != null) {
            lathStep = Double.parseDouble(intent.getStringExtra("stepLath"));
            lathLength = Double.valueOf(intent.getStringExtra("lenghtLath"));
            lathWidth = Double.parseDouble(intent.getStringExtra("widthLath"));

            lathingLayout.setVisibility(View.VISIBLE);

            String lathstep = Double.toString(lathStep);
            lathStepView.setText(lathstep);
            // Lath rows along one rafter are ceil((l - 2 × lath width) / step): with l 562.5,
            // width 10 and step 35, 542.5 / 35 = 15.5, so 16 rows.
            lathCount = roofCalculator.calcLathCount(l, lathStep, lathWidth);
            String count = Double.toString(lathCount);
            lathCountView.setText(count);

            // The label gives the lath stock length in metres for millimetres (÷ 1000) and for
            // centimetres (÷ 100); inch input is shown unconverted with a different string
            // resource.
            if (units.equals(getText(R.string.inch))) {
                String lathlength = Double.toString(lathLength);
                lathNameView.setText(getText(R.string.number)+lathlength+getText(R.string.numb_lathinch));
            } else if (units.equals(getText(R.string.mm))) {
                String lathlength = Double.toString(lathLength / 1000);
                lathNameView.setText(getText(R.string.number)+lathlength+getText(R.string.numb_lath));
            }  else {
                String lathlength = Double.toString(lathLength / 100);
                lathNameView.setText(getText(R.string.number)+lathlength+getText(R.string.numb_lath));
            }
        } else {
            // Without stepLath, lathCount and lathLength stay 0. The lathing total later still
            // computes pieces × (0 + 2) × 2, and lathingLayout is shown again if rafterLength is
            // positive.
            lathCountNumbLayout.setVisibility(View.GONE);
            lathCountLayout.setVisibility(View.GONE);
            lathingLayout.setVisibility(View.GONE);
            lathStepLayout.setVisibility(View.GONE);
        }

        // A block width turns the rafter table back on and runs the rafter and lath-piece counts
        // with every length in centimetres: inch × 2.54, mm ÷ 10, any other unit as given.
        if (intent.getStringExtra("widhBlock") != null) {
            raftTable.setVisibility(View.VISIBLE);
            blockWidth = Double.parseDouble(intent.getStringExtra("widhBlock"));


            if (units.equals(getText(R.string.inch))) {

                double rLenght = roofLength * 2.54;
                double ohang = overhang * 2.54;
                double blockWthidth = blockWidth * 2.54;
                double rWidth = roofWidth * 2.54;
                double rStep = rafterStep * 2.54;
                double lLenght = lathLength * 2.54;

                // calcRafterCount subtracts 10 and two block widths from the roof length, divides
                // by the step and rounds up: length 1000, block 10 and step 60 give 970 / 60 =
                // 16.17, so 17 rafters.
                raftCount = roofCalculator.calcRafterCount(rLenght, blockWthidth, rStep);
                String raftcount = Double.toString(raftCount);
                raftNumberView.setText(raftcount);

                // countPieces walks the rafter positions against the lath stock length; its piece
                // count times (lath rows + 2) times 2 gives the lathing total.
                RoofCalculator.Result lathPieces = roofCalculator.countPieces(ohang, rWidth, raftCount, lLenght, rStep, blockWthidth);
                // The int casts drop fractions before multiplying, and Double.toString of the int
                // product adds ".0": 4 pieces and 16 rows give 4 × 18 × 2 = 144, shown as 144.0.
                String lathTotal = Double.toString((int) lathPieces.count * ((int) lathCount + 2) * 2);
                lathingNumberView.setText(lathTotal);

            } else if (units.equals(getText(R.string.mm))) {

                // Millimetres ÷ 10 give centimetres; lathLength is converted as well, while
                // lathCount, a plain count, needs no conversion.
                double rLenght = roofLength/10;
                double ohang = overhang/10;
                double blockWthidth = blockWidth/10;
                double rWidth = roofWidth/10;
                double rStep = rafterStep/10;
                double lLenght = lathLength/10;

                raftCount = roofCalculator.calcRafterCount(rLenght, blockWthidth, rStep);
                String raftcount = Double.toString(raftCount);
                raftNumberView.setText(raftcount);

                RoofCalculator.Result lathPieces = roofCalculator.countPieces(ohang, rWidth, raftCount, lLenght, rStep, blockWthidth);
                String lathTotal = Double.toString((int) lathPieces.count * ((int) lathCount + 2) * 2);
                lathingNumberView.setText(lathTotal);

            } else {

                // Centimetre input goes in unchanged; this is the only branch that passes the
                // fields unscaled.
                raftCount = roofCalculator.calcRafterCount(roofLength, blockWidth, rafterStep);
                String raftcount = Double.toString(raftCount);
                raftNumberView.setText(raftcount);

                RoofCalculator.Result lathPieces = roofCalculator.countPieces(overhang, roofWidth, raftCount, lathLength, rafterStep, blockWidth);
                String lathTotal = Double.toString((int) lathPieces.count * ((int) lathCount + 2) * 2);
                lathingNumberView.setText(lathTotal);
            }

        }
        // Rafter step and length given without a block width: the counts use a block width of 0
        // and the inputs in centimetres, as above.
        if (((intent.getStringExtra("stepRoof") != null)
                & (intent.getStringExtra("lenghtRoof") != null)
                & (intent.getStringExtra("widhBlock") == null))) {
            // cm is 2.54 only for inch and per is 10 only for mm, so value × cm / per is the
            // centimetre figure: 400 in gives 1016, 5000 mm gives 500, and any other unit passes
            // through.
            double cm = units.equals(getText(R.string.inch)) ? 2.54 : 1, per = units.equals(getText(R.string.mm)) ? 10 : 1;

            // With a block width of 0 the count is ceil((length - 10) / step): 1000 cm at a step
            // of 60 gives 990 / 60 = 16.5, so 17.
            raftCount = roofCalculator.calcRafterCount(roofLength*cm/per, 0, rafterStep*cm/per);
            String raftcount = Double.toString(raftCount);
            raftNumberView.setText(raftcount);

            RoofCalculator.Result lathPieces = roofCalculator.countPieces(overhang*cm/per, roofWidth*cm/per, raftCount, lathLength*cm/per, rafterStep*cm/per, 0);
            String lathTotal = Double.toString((int) lathPieces.count * ((int) lathCount + 2) * 2);
            lathingNumberView.setText(lathTotal);
        }
        // Built from the unconverted inputs, before the inch branch below rewrites roofLength and
        // overhang; its width and length are set only in the material 3 branches.
        ProfSheetSizes profSheetSizes = new ProfSheetSizes(materialId, roofWidth,roofLength,roofHeight, overhang);
        if (units.contentEquals(getText(R.string.inch))) {

            squareUnitView.setText(R.string.foot_square);
            squareUnitNameView.setText(R.string.foot_square);
            // These assignments convert roofLength, overhang and l to centimetres in place.
            // Everything after this point reads the converted values, including the rafter pair
            // and block counts at the end.
            roofLength = roofLength*2.54;
            overhang = overhang*2.54;
            l= l*2.54;

            // The plan length with both overhangs, times the rafter length, each ÷ 100, gives one
            // slope in square metres. Dividing by 0.09290304 (square metres per square foot) gives
            // square feet, × 2 covers both slopes, rounded half-down to two places. With 1016,
            // 50.8 and l 562.5 cm: 11.176 × 5.625 = 62.865 m², about 676.67 ft², and 1353.35 in
            // total.
            BigDecimal decimalParam2 = BigDecimal.valueOf((((roofLength + (overhang * 2)) / 100) * (l / 100)) / 0.09290304  * 2);
            BigDecimal decimal2 = decimalParam2.setScale(2, BigDecimal.ROUND_HALF_DOWN);
            double square2 = decimal2.doubleValue();
            String square = Double.toString(square2);
            roofSquareView.setText(square);

            // The arguments are already centimetres here, which is what calcInsulationCount
            // expects.
            String insulCount = Double.toString(roofCalculator.calcInsulationCount(roofLength,l, overhang));
            insulationView.setText(insulCount);

            roofTypeView.setText(materialName);
            if (materialId==0) {
                // Dividing by 10.76386736111, close to the number of square feet in a square
                // metre, turns the area back into square metres for calcSheetCount.
                String roofCount = Double.toString(roofCalculator.calcSheetCount(roofAngle, square2 / 10.76386736111));
                roofNumberView.setText(roofCount);

                // Listeners are attached only inside a material branch, so detailView does nothing
                // when no branch sets one.
                detailView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CalcRoofGableActivity.this, RoofGableDetailActivity.class);
                        intent.putExtra("numbRoofView", roofNumberView.getText().toString());
                        // Levels below 21 start plainly; level 21 and above start with a scene
                        // transition.
                        if (sdkVersion < Build.VERSION_CODES.LOLLIPOP)
                            startActivity(intent);
                        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP)
                            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(CalcRoofGableActivity.this).toBundle());
                    }

                });
            }
            // Material 1 computes no count, so roofNumberView keeps its earlier text, and the
            // detail screen is opened without extras.
            if (materialId==1) {


                detailView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CalcRoofGableActivity.this, RoofGableDetailMetallActivity.class);
                        if (sdkVersion < Build.VERSION_CODES.LOLLIPOP)
                            startActivity(intent);
                        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP)
                            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(CalcRoofGableActivity.this).toBundle());
                    }

                });
            }
            // Slate needs a radio extra: radioButton2 selects type 1 and radioButton3 type 2. If
            // both arrive, the second block runs last and its label, count and listener win; if
            // neither arrives, no count or listener is set.
            if (materialId==2) {
                if (intent.getStringExtra("radioButton2") != null) {
                    String slateName = intent.getStringExtra("radioButton2");
                    roofTypeView.setText(materialName+" "+slateName);
                    // Type 1 divides the square-metre area by 1.336 and rounds up: 123.75 / 1.336
                    // = 92.63, so 93.
                    String roofCount = Double.toString(roofCalculator.calcSlateCount(square2 / 10.76386736111, 1));
                    roofNumberView.setText(roofCount);


                    detailView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CalcRoofGableActivity.this, RoofGableDetailSlateActivity.class);
                            intent.putExtra("numbRoofView", roofNumberView.getText().toString());
                            if (sdkVersion < Build.VERSION_CODES.LOLLIPOP)
                                startActivity(intent);
                            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP)
                                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(CalcRoofGableActivity.this).toBundle());
                        }

                    });

                }
                if (intent.getStringExtra("radioButton3") != null) {
                    String slateName = intent.getStringExtra("radioButton3");
                    roofTypeView.setText(materialName+" "+slateName);
                    // Type 2 divides by 1.57 instead: 123.75 / 1.57 = 78.82, so 79.
                    String roofCount = Double.toString(roofCalculator.calcSlateCount(square2 / 10.76386736111, 2));
                    roofNumberView.setText(roofCount);

                    detailView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CalcRoofGableActivity.this, RoofGableDetailSlateActivity.class);
                            intent.putExtra("numbRoofView", roofNumberView.getText().toString());
                            if (sdkVersion < Build.VERSION_CODES.LOLLIPOP)
                                startActivity(intent);
                            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP)
                                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(CalcRoofGableActivity.this).toBundle());
                        }

                    });

                }

            }
            if (materialId==3) {

                // Both sheet-size extras are needed; without either one, no count or listener is
                // set.
                if ((intent.getStringExtra("lenghProfSheet") != null) && (intent.getStringExtra("widhtProfSheet") != null)) {
                    // The sheet sizes are multiplied by 2.54 to match the centimetre values of
                    // roofLength, l and overhang.
                    profSheetWidth = (Double.valueOf(intent.getStringExtra("widhtProfSheet")))*2.54;
                    profSheetLength = (Double.valueOf(intent.getStringExtra("lenghProfSheet")))*2.54;
                    profSheetSizes.setWidth(profSheetWidth);
                    profSheetSizes.setLength(profSheetLength);
                    // calcProfSheetCount gives the sheets for one slope, and × 2 covers both.
                    String roofCount = Double.toString(roofCalculator.calcProfSheetCount(roofLength, l, profSheetLength, profSheetWidth, overhang)*2);
                    roofNumberView.setText(roofCount);

                    detailView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The detail screen gets the sheet sizes as originally typed, read
                            // again from getIntent(), plus the displayed count; unlike the other
                            // branches it starts without a scene transition.
                            Intent intent = new Intent(getApplicationContext(), ProfSheetDetailActivity.class);
                            intent.putExtra("widthProfSheet", getIntent().getStringExtra("widhtProfSheet"));
                            intent.putExtra("lenghProfSheet", getIntent().getStringExtra("lenghProfSheet"));
                            intent.putExtra("countProfSheet",roofNumberView.getText().toString());
                            startActivity(intent);
                        }

                    });

                }
            }

        }else if (units.contentEquals(getText(R.string.mm))) {

            // Millimetre area: length and both overhangs are divided by 100 twice and l by 100, a
            // total of ÷ 10⁶ on mm², so the result is square metres. 10000 mm, a 500 mm overhang
            // and l 5625 give 1.1 × 56.25 × 2 = 123.75.
            BigDecimal decimalParam2 = BigDecimal.valueOf((((roofLength/100 + (overhang/100 * 2)) / 100) * (l/100)  * 2));
            BigDecimal decimal2 = decimalParam2.setScale(2, BigDecimal.ROUND_HALF_DOWN);
            double square2 = decimal2.doubleValue();
            String square = Double.toString(square2);
            roofSquareView.setText(square);

            // Insulation takes centimetres, hence ÷ 10 on each argument.
            String insulCount = Double.toString(roofCalculator.calcInsulationCount(roofLength/10, l/10, overhang/10));
            insulationView.setText(insulCount);

            roofTypeView.setText(materialName);
            if (materialId==0) {
                // square2 is already in square metres here, so no factor is applied.
                String roofCount = Double.toString(roofCalculator.calcSheetCount(roofAngle, square2));
                roofNumberView.setText(roofCount);

                detailView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CalcRoofGableActivity.this, RoofGableDetailActivity.class);
                        intent.putExtra("numbRoofView", roofNumberView.getText().toString());
                        if (sdkVersion < Build.VERSION_CODES.LOLLIPOP)
                            startActivity(intent);
                        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP)
                            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(CalcRoofGableActivity.this).toBundle());
                    }

                });
            }
            if (materialId==1) {


                detailView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CalcRoofGableActivity.this, RoofGableDetailMetallActivity.class);
                        if (sdkVersion < Build.VERSION_CODES.LOLLIPOP)
                            startActivity(intent);
                        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP)
                            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(CalcRoofGableActivity.this).toBundle());
                    }

                });
            }
            if (materialId==2) {
                if (intent.getStringExtra("radioButton2") != null) {
                    String slateName = intent.getStringExtra("radioButton2");
                    roofTypeView.setText(materialName+" "+slateName);
                    String roofCount = Double.toString(roofCalculator.calcSlateCount(square2, 1));
                    roofNumberView.setText(roofCount);


                    detailView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CalcRoofGableActivity.this, RoofGableDetailSlateActivity.class);
                            intent.putExtra("numbRoofView", roofNumberView.getText().toString());
                            if (sdkVersion < Build.VERSION_CODES.LOLLIPOP)
                                startActivity(intent);
                            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP)
                                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(CalcRoofGableActivity.this).toBundle());
                        }

                    });

                }
                if (intent.getStringExtra("radioButton3") != null) {
                    String slateName = intent.getStringExtra("radioButton3");
                    roofTypeView.setText(materialName+" "+slateName);
                    String roofCount = Double.toString(roofCalculator.calcSlateCount(square2, 2));
                    roofNumberView.setText(roofCount);

                    detailView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CalcRoofGableActivity.this, RoofGableDetailSlateActivity.class);
                            intent.putExtra("numbRoofView", roofNumberView.getText().toString());
                            if (sdkVersion < Build.VERSION_CODES.LOLLIPOP)
                                startActivity(intent);
                            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP)
                                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(CalcRoofGableActivity.this).toBundle());
                        }

                    });

                }

            }
            if (materialId==3) {

                if ((intent.getStringExtra("lenghProfSheet") != null) && (intent.getStringExtra("widhtProfSheet") != null)) {
                    // Sheet sizes and roof sizes are both divided by 100, which keeps them in one
                    // unit; calcProfSheetCount depends only on ratios between its arguments.
                    profSheetWidth = (Double.valueOf(intent.getStringExtra("widhtProfSheet")))/100;
                    profSheetLength = (Double.valueOf(intent.getStringExtra("lenghProfSheet")))/100;
                    profSheetSizes.setWidth(profSheetWidth);
                    profSheetSizes.setLength(profSheetLength);
                    String roofCount = Double.toString(roofCalculator.calcProfSheetCount(roofLength/100, l/100, profSheetLength, profSheetWidth, overhang/100)*2);
                    roofNumberView.setText(roofCount);

                    detailView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), ProfSheetDetailActivity.class);
                            intent.putExtra("widthProfSheet", getIntent().getStringExtra("widhtProfSheet"));
                            intent.putExtra("lenghProfSheet", getIntent().getStringExtra("lenghProfSheet"));
                            intent.putExtra("countProfSheet",roofNumberView.getText().toString());
                            startActivity(intent);
                        }

                    });
                }
            }

        } else {



            // Centimetre area: (length + 2 × overhang) ÷ 100 times l ÷ 100, doubled; 1000, 50 and
            // 562.5 give 11 × 5.625 × 2 = 123.75 m².
            BigDecimal decimalParam = BigDecimal.valueOf((((roofLength + (overhang * 2)) / 100) * (l / 100)  * 2));
            BigDecimal decimal = decimalParam.setScale(2, BigDecimal.ROUND_HALF_DOWN);
            double square = decimal.doubleValue();
            String square1 = Double.toString(square);
            roofSquareView.setText(square1);

            // With those values: ceil(562.5 / 135) = 5 rows, 11 m wide, 55, doubled to 110, × 1.35
            // = 148.5, so 149.
            String insulCount = Double.toString(roofCalculator.calcInsulationCount(roofLength, l, overhang));
            insulationView.setText(insulCount);

            roofTypeView.setText(materialName);
            if (materialId==0) {
               // A pitch of 36.87 is over 15, so each sheet covers 1.56: 123.75 / 1.56 = 79.33, so
               // 80.
               String roofCount = Double.toString(roofCalculator.calcSheetCount(roofAngle, square));
                 roofNumberView.setText(roofCount);

                detailView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CalcRoofGableActivity.this, RoofGableDetailActivity.class);
                        intent.putExtra("numbRoofView", roofNumberView.getText().toString());
                        if (sdkVersion < Build.VERSION_CODES.LOLLIPOP)
                            startActivity(intent);
                        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP)
                            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(CalcRoofGableActivity.this).toBundle());
                    }

                });
            }
            if (materialId==1) {


                detailView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CalcRoofGableActivity.this, RoofGableDetailMetallActivity.class);
                        if (sdkVersion < Build.VERSION_CODES.LOLLIPOP)
                            startActivity(intent);
                        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP)
                            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(CalcRoofGableActivity.this).toBundle());
                    }

                });
            }
            if (materialId==2) {
                if (intent.getStringExtra("radioButton2") != null) {
                    String slateName = intent.getStringExtra("radioButton2");
                    roofTypeView.setText(materialName+" "+slateName);
                    String roofCount = Double.toString(roofCalculator.calcSlateCount(square, 1));
                    roofNumberView.setText(roofCount);


                    detailView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CalcRoofGableActivity.this, RoofGableDetailSlateActivity.class);
                            intent.putExtra("numbRoofView", roofNumberView.getText().toString());
                            if (sdkVersion < Build.VERSION_CODES.LOLLIPOP)
                                startActivity(intent);
                            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP)
                                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(CalcRoofGableActivity.this).toBundle());
                        }

                    });

                }
                if (intent.getStringExtra("radioButton3") != null) {
                    String slateName = intent.getStringExtra("radioButton3");
                    roofTypeView.setText(materialName+" "+slateName);
                    String roofCount = Double.toString(roofCalculator.calcSlateCount(square, 2));
                    roofNumberView.setText(roofCount);

                    detailView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CalcRoofGableActivity.this, RoofGableDetailSlateActivity.class);
                            intent.putExtra("numbRoofView", roofNumberView.getText().toString());
                            if (sdkVersion < Build.VERSION_CODES.LOLLIPOP)
                                startActivity(intent);
                            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP)
                                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(CalcRoofGableActivity.this).toBundle());
                        }

                    });

                }

            }
            if (materialId==3) {

                if ((intent.getStringExtra("lenghProfSheet") != null) && (intent.getStringExtra("widhtProfSheet") != null)) {
                      profSheetWidth = Double.valueOf(intent.getStringExtra("widhtProfSheet"));
                    profSheetLength = Double.valueOf(intent.getStringExtra("lenghProfSheet"));
                    profSheetSizes.setWidth(profSheetWidth);
                    profSheetSizes.setLength(profSheetLength);
                    // l 562.5 over a sheet length of 600 gives 0.9375; ceil(1100 / 110) = 10
                    // columns; ceil(9.375) = 10 per slope, 20 in all, shown as 20.0.
                    String roofCount = Double.toString(roofCalculator.calcProfSheetCount(roofLength, l, profSheetLength, profSheetWidth, overhang)*2);
                    roofNumberView.setText(roofCount);

                    detailView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), ProfSheetDetailActivity.class);
                            intent.putExtra("widthProfSheet", getIntent().getStringExtra("widhtProfSheet"));
                            intent.putExtra("lenghProfSheet", getIntent().getStringExtra("lenghProfSheet"));
                            intent.putExtra("countProfSheet",roofNumberView.getText().toString());
                            startActivity(intent);
                        }

                    });

                }
            }
        }

        // The pair and block rows appear only when a positive lenghtRoof was given; this branch
        // also shows lathingLayout again even when no lathing extras arrived.
        if(rafterLength>0) {
            raftCountLayout.setVisibility(View.VISIBLE);
        if (units.contentEquals(getText(R.string.inch))) {



            // For inch input l is already in centimetres from the area step, so only the stock
            // length is scaled. Pieces are ceil(l × rafters / stock length): 562.5 × 17 / 600 =
            // 15.94, so 16, shown doubled as 32.0.
            double raftCount2 = roofCalculator.calcRafterPairs(l, rafterLength*2.54, raftCount);
            String raftcount = Double.toString(raftCount2*2);
            raftCountView.setText(raftcount);

            String rafterlength2 = Double.toString(rafterLength);
            // Labels show the stock length unconverted for inch and in metres otherwise (÷ 1000
            // for mm, ÷ 100 for centimetres).
            raftNameView.setText(getText(R.string.number)+rafterlength2+getText(R.string.rafttwoinch));

        } else if (units.equals(getText(R.string.mm))) {

            // In the millimetre branch l and the stock length are both in millimetres, so the
            // ratio needs no scaling.
            double raftCount2 = roofCalculator.calcRafterPairs(l, rafterLength, raftCount);
            String raftcount = Double.toString(raftCount2*2);
            raftCountView.setText(raftcount);

            String rafterlength2 = Double.toString(rafterLength/1000);
            raftNameView.setText(getText(R.string.number)+rafterlength2+getText(R.string.rafttwo));

        }  else {

            double raftCount2 = roofCalculator.calcRafterPairs(l, rafterLength, raftCount);
            String raftcount = Double.toString(raftCount2*2);
            raftCountView.setText(raftcount);

            String rafterlength2 = Double.toString(rafterLength/100);
            raftNameView.setText(getText(R.string.number)+rafterlength2+getText(R.string.rafttwo));

        }

            blockCountLayout.setVisibility(View.VISIBLE);
            lathingLayout.setVisibility(View.VISIBLE);
        if (units.equals(getText(R.string.inch))) {

            // l is in centimetres and the stock length is scaled to match, so the 25 subtracted
            // here is in centimetres, the same allowance as the 250 in the millimetre branch.
            double rLenght = rafterLength * 2.54;
            double blockPieces = (l-25)*raftCount/rLenght*2;
            // Math.round returns a long, boxed into Long here; Double.toString unboxes and widens
            // it, so 30 shows as 30.0.
            Long roundedCount = Math.round(blockPieces);
            String blockCount = Double.toString(roundedCount);
            blockNumberView.setText(blockCount);


            String rafterlength2 = Double.toString(rafterLength);
            blockNameView.setText(getText(R.string.number)+rafterlength2+getText(R.string.kont_raftinch));



        } else if (units.equals(getText(R.string.mm))) {

            // (l - 250) × rafters / stock length, doubled, rounded half up. (5625 - 250) × 17 /
            // 6000 × 2 = 30.46, so 30, shown as 30.0.
            double blockPieces = (l-250)*raftCount/(rafterLength)*2;
            Long roundedCount = Math.round(blockPieces);
            String blockCount = Double.toString(roundedCount);
            blockNumberView.setText(blockCount);

            String rafterlength2 = Double.toString(rafterLength/1000);
            blockNameView.setText(getText(R.string.number)+rafterlength2+getText(R.string.kont_raft));


        }  else {


            // Centimetre blocks: with 20 rafters, (562.5 - 25) × 20 / 600 × 2 = 35.83, rounded
            // half up to 36.
            double blockPieces = (l-25)*raftCount/(rafterLength)*2;
            Long roundedCount = Math.round(blockPieces);
            String blockCount = Double.toString(roundedCount);
            blockNumberView.setText(blockCount);

            String rafterlength2 = Double.toString(rafterLength/100);
            blockNameView.setText(getText(R.string.number)+rafterlength2+getText(R.string.kont_raft));




        }

        }else {
            // Both count rows stay hidden, but raftCountView and blockNumberView keep their
            // earlier text, which save still forwards.
            raftCountLayout.setVisibility(View.GONE);
            blockCountLayout.setVisibility(View.GONE);
        }



    }

    /**
     * The action-bar up arrow enabled in onCreate acts like the back button; other items go to
     * MyMenu.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Collects every displayed result and label as text and opens ToPdfActivity for a result with
     * request code 1. As in the click handlers, the Intent is built and started on a new thread;
     * the integer extra number is 2.
     */
    public void save(View view) {
        new Thread(new Runnable() {
            public void run() {
                Intent intent = new Intent(getApplication(), ToPdfActivity.class);
                intent.putExtra("lenghRafterRoof", rafterLengthView.getText().toString());
                intent.putExtra("stepRafterRoof", rafterStepView.getText().toString());
                intent.putExtra("numbRaft", raftNumberView.getText().toString());
                intent.putExtra("countNumbRaft", raftCountView.getText().toString());
                intent.putExtra("numbLathing", lathingNumberView.getText().toString());
                intent.putExtra("numbSerLat", lathCountView.getText().toString());
                intent.putExtra("numbStepLat", lathStepView.getText().toString());
                intent.putExtra("numbBrus", blockNumberView.getText().toString());
                intent.putExtra("anglRoof", roofAngleView.getText().toString());
                intent.putExtra("squareRoof", roofSquareView.getText().toString());
                intent.putExtra("numbRoof", roofNumberView.getText().toString());
                intent.putExtra("numbInsul", insulationView.getText().toString());
                intent.putExtra("numbRaftXName", raftNameView.getText().toString());
                intent.putExtra("numbBrusXName", blockNameView.getText().toString());
                intent.putExtra("numbLasXName", lathNameView.getText().toString());
                intent.putExtra("roofView", roofTypeView.getText().toString());
                intent.putExtra("units",unitsView.getText().toString());
                intent.putExtra("unitSquare",squareUnitView.getText().toString());
                intent.putExtra("number", 2);
                startActivityForResult(intent,1);

            }
        }).start();
    }


    /**
     * Holds the roof formulas, plus countPieces, which keeps its running state in the fields
     * below. calcRafterCount and calcInsulationCount subtract or divide by fixed amounts (10, 135
     * and 100), so they expect centimetres, which is what onCreate passes them.
     */
    private class RoofCalculator {
        /**
         * All fields start at 0, position explicitly. slateCount keeps its last value when
         * calcSlateCount gets a type other than 1 or 2, and countPieces continues from whatever
         * pieceCount and position hold.
         */
        double slateCount, sheetCount, pieceCount,lastPosition, remainder, pieceEnd, profSheetRows, profSheetCount,
        profSheetRatio, position =0;

        // Walks the rafters across the roof width and counts the lath pieces, starting a new piece
        // whenever the rafter position reaches or passes the lath length.
        private Result countPieces(double overhang, double roofWidth, double rafterCount, double lathLength,
                                   double raftersStep,double blockWidth) {
            // The walk limit is the roof width plus an overhang on each side, and positions past
            // it change nothing. A second call on the same instance would continue from the first
            // call's pieceCount and position.
            double roofWidth2 = roofWidth + overhang * 2;
            Result result = new Result();


            // The loop runs rafterCount - 1 times, starting at the second rafter; with fewer than
            // 2 rafters the Result keeps count 0.
            for (int i = 2; i <= rafterCount; i = i + 1) {
                // A position of 0 marks a new lath. The first lath starts overhang + block width +
                // 5 from the edge; later ones start at block width + 5, because overhang is zeroed
                // once the first piece ends.
                if(position==0){
                  position = overhang+blockWidth+5;
                }
                position = position + raftersStep;

                if(i == 0){
                    position = position+0;
                }

                // Example with overhang 50, block 10, step 60, lath 300 and 17 rafters: positions
                // run 125, 185, 245, then 305 passes 300 (piece 1, restart at 60). Next 120 … 300
                // equals it (piece 2, restart at 15 + 60 = 75), then 135 … 315 passes (piece 3).
                // The last rafter sits at 240, short of 300, which adds piece 4.
                if (position <= roofWidth2) {
                // On the last rafter, a lath still shorter than its stock length counts as one
                // more piece; & on booleans evaluates both sides but gives the same result as &&.
                if(i == rafterCount & position<lathLength) {
                    pieceEnd = position;




                    pieceCount = pieceCount + 1;
                }

                // lastPosition keeps the furthest rafter reached within the current lath, and it
                // is used for the offcut below.
                if(position<=lathLength)
                {
                    lastPosition = position;


                }

                    // An exact fit ends the lath on this rafter: remainder is 0, and the next lath
                    // starts fresh from block width + 5.
                    if(position ==lathLength){
                        remainder = lathLength - lastPosition;
                        position = 0;
                        pieceCount = pieceCount + 1;
                        overhang = 0;
                    }

                    // On overshoot, remainder is the unused length after the last rafter that
                    // fitted, and the next lath already spans one step from this rafter.
                    if(position>lathLength) {
                        remainder = lathLength - lastPosition;
                        position = raftersStep;
                        pieceCount = pieceCount + 1;
                        overhang = 0;
                    }
                    // count is updated only on iterations inside the walk limit.
                    result.count = pieceCount;


                }
            }

            return result;
        }

        /**
         * Returns degrees rounded half-down to two places via BigDecimal.valueOf, which works from
         * the double's shortest decimal string; a width of 0 with a positive height divides to
         * Infinity and gives 90.0.
         */
        @SuppressLint("SetTextI18n")
        double calcAngle(double width, double heigh) {
            double angle = Math.atan(heigh * 1.0 / (width/2 * 1.0));
            angle = Math.toDegrees(angle);
            BigDecimal decimalParam = BigDecimal.valueOf(angle);
            BigDecimal decimal = decimalParam.setScale(2, BigDecimal.ROUND_HALF_DOWN);
            double d = decimal.doubleValue();


            return d;
        }

        /**
         * Rounds up so a partial bay still gets a rafter; a step of 0 divides to Infinity or NaN,
         * and Math.ceil passes both through to the display.
         */
        double calcRafterCount(double roofLength, double blockWidth, double rafterStep) {
            Double rafterCount = Math.ceil((roofLength - 10 - blockWidth*2)/rafterStep);
            return rafterCount;
        }
        /**
         * Stock pieces needed to cut rafterCount rafters of length l: total rafter length divided
         * by one piece's length, rounded up.
         */
        double calcRafterPairs(double l, double rafterLength, double rafterCount) {
            double rafterPairs = Math.ceil(l*rafterCount/rafterLength);
            return rafterPairs;
        }

        /**
         * Two lath widths are subtracted before dividing by the step; a step of 0 gives Infinity
         * or NaN.
         */
        double calcLathCount(double l, double lathStep, double lathWidth) {
            double lathCount = Math.ceil((l - lathWidth*2)/lathStep);
            return lathCount;
        }

        /**
         * Coverage per sheet depends on pitch: under 10° it is 1.25, from 10° to 15° inclusive
         * 1.5, above 15° 1.56; the square-metre area is divided by it and rounded up.
         */
        double calcSheetCount(double roofAngle, double square) {
            double sqrProfSheet ;

            // & binds tighter than |, so the middle test reads angle == 10 or (angle > 10 and
            // angle ≤ 15).
            if (roofAngle < 10)
                sqrProfSheet = 1.25;
            else if (roofAngle==10 | roofAngle> 10 & roofAngle<= 15)
                sqrProfSheet = 1.5;
            else sqrProfSheet = 1.56;

            // The sheetCount field keeps the unrounded quotient; only the returned value is
            // rounded up.
            sheetCount = square/sqrProfSheet;

            return Math.ceil(sheetCount);
        }

        /**
         * Type 1 and type 2 divide the area by 1.336 and 1.57; any other type returns the
         * rounded-up previous slateCount, which is 0 on a fresh instance.
         */
        double calcSlateCount(double square, double type) {
            if (type==1) {
                slateCount = square / (1.336);}
            else if (type== 2)
            {
                slateCount = square / (1.57);
            }

            return Math.ceil(slateCount);
        }

        /**
         * Expects centimetres: rows = ceil(rafter length / 135), width in metres = (length + 2 ×
         * band) / 100, pieces = ceil(rows × width), then doubled, raised by 35% and rounded up.
         */
        double calcInsulationCount(double roofLength, double rafterLegth, double band) {
            double l = Math.ceil(rafterLegth/135);
            double w = (roofLength+band*2)/100;
            double count = Math.ceil(l*w);
            double count2 = Math.ceil(count*2);
            double count3 = count2*1.35;
            count3 = Math.ceil(count3);
            return count3;
        }

        /**
         * Half the span plus the overhang, divided by the cosine of the pitch, rounded half-down
         * to two places; the result is in the same unit as roofWidth and overhang.
         */
        double calcRafterLength(double roofWidth, double roofAngle, double overhang) {
            BigDecimal decimalParam = BigDecimal.valueOf(((roofWidth/2)+overhang)/Math.cos(Math.toRadians(roofAngle)));
            BigDecimal decimal = decimalParam.setScale(2, BigDecimal.ROUND_HALF_DOWN);
            double rafterLength = decimal.doubleValue();
            return rafterLength;
        }

        /**
         * Rafter length over sheet length gives a fractional number of sheets per column. Plan
         * length with both overhangs over sheet width, rounded up, gives the columns. Their
         * product, rounded up, is the count for one slope. Only ratios matter, so any common unit
         * works.
         */
        double calcProfSheetCount(double roofLength, double rafterLength, double profSheetLength, double profSheetWidth, double overhang) {

            profSheetRatio =rafterLength/profSheetLength;
            profSheetRows = Math.ceil((roofLength+overhang*2)/profSheetWidth);
            profSheetCount = Math.ceil(profSheetRatio*profSheetRows);
            profSheetCount = Math.ceil(profSheetCount);
            return profSheetCount;
        }



        /**
         * Holds the piece count from countPieces; it stays 0 unless an iteration inside the walk
         * limit sets it.
         */
        private class Result {
            double count;




        }
    }
}

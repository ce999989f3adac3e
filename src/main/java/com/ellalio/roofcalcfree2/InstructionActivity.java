/*
 * Acts as a menu of three instruction screens. Layout buttons call onClickInstruct, onClickMetall
 * and onClickInstrOndul, and each starts its activity with this activity as context, so back
 * returns here. The action bar gets the shared gradient and an up arrow that calls onBackPressed.
 */
package com.ellalio.roofcalcfree2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

public class InstructionActivity extends MyMenu {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        GradientDrawable backGround = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{Color.parseColor("#D3BDBD"), Color.parseColor("#7d5656")});
        backGround.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        actionBar.setBackgroundDrawable(backGround);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }


    /**
     * These public methods take a single View, the signature Android requires for handlers named
     * by onClick attributes in XML layouts.
     */
    public void onClickMetall(View view) {
        Intent intent = new Intent(this, InstructMetallActivity.class);
        startActivity(intent);
    }

    public void onClickInstruct(View view) {
        Intent intent = new Intent(this, InstructActivity.class);
        startActivity(intent);
    }

    public void onClickInstrOndul(View view) {
        Intent intent = new Intent(this, InstructOndulActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only triggers back navigation and reports the event as handled; other items
        // go to MyMenu.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

/*
 * Displays the metal-roofing instruction layout in portrait, with the shared gradient action bar
 * and an up arrow. onOptionsItemSelected maps the up arrow to onBackPressed and hands other items
 * to MyMenu.
 */
package com.ellalio.roofcalcfree2;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

public class InstructMetallActivity extends MyMenu {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruct_metall);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The lighter colour sits at the bottom and the darker one at the top, in a linear
        // gradient set as the bar background.
        GradientDrawable backGround = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{Color.parseColor("#D3BDBD"), Color.parseColor("#7d5656")});
        backGround.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        actionBar.setBackgroundDrawable(backGround);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home id is consumed here; the result of the superclass decides for every other
        // item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

/*
 * Binds the form layout like the other ActivityRoofGableBinding classes and also two-way binds the
 * sheet length and width fields to the ProfSheetSizes held in mProfSheetSizes. The public
 * constructor has mapBindings fill a 72-slot array. The private constructor casts those slots into
 * the superclass constructor and then calls invalidateAll(), which sets mDirtyFlags to 0x2 and
 * requests a rebind. executeBindings() copies and clears the flags under the lock, writes
 * getLength() and getWidth() into the two fields, and on a 0x2 pass attaches the two
 * InverseBindingListener fields. From then on, each edit runs onChange(), which hands the new text
 * to setLength() or setWidth().
 */
package com.ellalio.roofcalcfree2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ellalio.roofcalcfree2.R;
import com.ellalio.roofcalcfree2.model.ProfSheetSizes;

/**
 * Holds the form's views in slots 0 to 71, like the other form bindings. It also keeps the two
 * sheet-size fields and mProfSheetSizes's length and width in step in both directions.
 */
public class ActivityRoofGableBindingV21Impl extends ActivityRoofGableBinding {

    /**
     * Null because no layouts are included, so mapBindings fills no include slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 have no ID entry here. The constructor passes them where the other form
     * bindings pass lenghProfSheet and widhtProfSheet. Every mapped view therefore sits two slots
     * higher than in ActivityRoofGableBindingSw720dpImpl; for example, li is 3 here instead of 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // li takes 3, the first mapped slot, which leaves slots 1 and 2 to the two sheet-size
        // fields that the constructor reads by slot alone.
        sViewsWithIds.put(R.id.li, 3);
        sViewsWithIds.put(R.id.imageView31, 4);
        sViewsWithIds.put(R.id.textView128, 5);
        sViewsWithIds.put(R.id.buttonMM, 6);
        sViewsWithIds.put(R.id.buttonSM, 7);
        sViewsWithIds.put(R.id.buttonINCH, 8);
        sViewsWithIds.put(R.id.textView4, 9);
        sViewsWithIds.put(R.id.spinner, 10);
        sViewsWithIds.put(R.id.profiledSheet, 11);
        sViewsWithIds.put(R.id.textView147, 12);
        // Up to textView149 (13), each slot is two above the Sw720dp map, where lenghProfSheet and
        // widhtProfSheet still sit after these views.
        sViewsWithIds.put(R.id.textView149, 13);
        // textView150 (14) and textView151 (15) are only one above their Sw720dp slots, 13 and 14,
        // because in that map only lenghProfSheet comes before them.
        sViewsWithIds.put(R.id.textView150, 14);
        sViewsWithIds.put(R.id.textView151, 15);
        // From textView152 (16) through adView (71), every slot equals the Sw720dp map, so those
        // casts use the same indices in both classes.
        sViewsWithIds.put(R.id.textView152, 16);
        sViewsWithIds.put(R.id.seeSizesTextView, 17);
        sViewsWithIds.put(R.id.material, 18);
        sViewsWithIds.put(R.id.radioButton2, 19);
        sViewsWithIds.put(R.id.slate7_description, 20);
        sViewsWithIds.put(R.id.textView144, 21);
        sViewsWithIds.put(R.id.radioButton3, 22);
        sViewsWithIds.put(R.id.slate8_description, 23);
        sViewsWithIds.put(R.id.textView145, 24);
        sViewsWithIds.put(R.id.textView3, 25);
        sViewsWithIds.put(R.id.editText, 26);
        sViewsWithIds.put(R.id.textView11, 27);
        sViewsWithIds.put(R.id.textView5, 28);
        sViewsWithIds.put(R.id.editText2, 29);
        sViewsWithIds.put(R.id.textView12, 30);
        sViewsWithIds.put(R.id.textView6, 31);
        sViewsWithIds.put(R.id.editText3, 32);
        sViewsWithIds.put(R.id.textView13, 33);
        sViewsWithIds.put(R.id.textView7, 34);
        sViewsWithIds.put(R.id.editText5, 35);
        sViewsWithIds.put(R.id.textView14, 36);
        sViewsWithIds.put(R.id.checkBoxRaft, 37);
        sViewsWithIds.put(R.id.textView25, 38);
        sViewsWithIds.put(R.id.textView, 39);
        sViewsWithIds.put(R.id.layoutRaft, 40);
        sViewsWithIds.put(R.id.textView8, 41);
        sViewsWithIds.put(R.id.editText6, 42);
        sViewsWithIds.put(R.id.textView15, 43);
        sViewsWithIds.put(R.id.layoutRaft2, 44);
        sViewsWithIds.put(R.id.textView9, 45);
        sViewsWithIds.put(R.id.lenghtRoof, 46);
        sViewsWithIds.put(R.id.textView16, 47);
        sViewsWithIds.put(R.id.radioGroup, 48);
        sViewsWithIds.put(R.id.frontonTree, 49);
        sViewsWithIds.put(R.id.frontonBlockRB, 50);
        sViewsWithIds.put(R.id.fronton_block, 51);
        sViewsWithIds.put(R.id.textView29, 52);
        sViewsWithIds.put(R.id.editText7, 53);
        sViewsWithIds.put(R.id.textView33, 54);
        sViewsWithIds.put(R.id.checkBoxLathing, 55);
        sViewsWithIds.put(R.id.textView26, 56);
        sViewsWithIds.put(R.id.textView2, 57);
        sViewsWithIds.put(R.id.lathingLayout, 58);
        sViewsWithIds.put(R.id.textView10, 59);
        sViewsWithIds.put(R.id.editText8, 60);
        sViewsWithIds.put(R.id.textView17, 61);
        sViewsWithIds.put(R.id.lathingLayout2, 62);
        sViewsWithIds.put(R.id.textView18, 63);
        sViewsWithIds.put(R.id.editText9, 64);
        sViewsWithIds.put(R.id.textView19, 65);
        sViewsWithIds.put(R.id.lathingLayout3, 66);
        sViewsWithIds.put(R.id.widthLathView, 67);
        sViewsWithIds.put(R.id.widthLathText, 68);
        sViewsWithIds.put(R.id.widthLathsmView, 69);
        sViewsWithIds.put(R.id.button2, 70);
        sViewsWithIds.put(R.id.adView, 71);
    }

    // Inverse Binding Event Handlers
    // Writes the edited sheet length back to the view model.
    private androidx.databinding.InverseBindingListener lenghProfSheetandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of lenghProfSheet once executeBindings() has attached this
        // listener on a 0x2 pass; edits made before that pass are not reported.
        @Override
        public void onChange() {
            // mProfSheetSizes is copied to a local once, so the null test and the setter use the same
            // reference. With no view model, the edited text is dropped, not stored.
            java.lang.String lenghProfSheetGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lenghProfSheet);
            ProfSheetSizes viewModel = mProfSheetSizes;
            if (viewModel != null) {
                // setLength receives the field's text as it stands; no parsing or checking of the
                // value happens here.
                viewModel.setLength(lenghProfSheetGetText);
            }
        }
    };
    // Writes the edited sheet width back to the view model.
    private androidx.databinding.InverseBindingListener widhtProfSheetandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Attached in the same 0x2 pass as the length listener, so both fields start reporting
        // edits together.
        @Override
        public void onChange() {
            // Same rule as the length observer: with a null view model, the width edit is dropped.
            java.lang.String widhtProfSheetGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(widhtProfSheet);
            ProfSheetSizes viewModel = mProfSheetSizes;
            if (viewModel != null) {
                // setWidth likewise gets the raw text; the two listeners share no state besides
                // mProfSheetSizes.
                viewModel.setWidth(widhtProfSheetGetText);
            }
        }
    };

    /**
     * Starts at -1 with all bits set, but the constructor's invalidateAll() replaces it with 0x2
     * before any pass reads it, so the 0x1 bit in -1 never reaches executeBindings().
     */
    private long mDirtyFlags = -1;
    /**
     * The root ScrollView; because it is final, it is assigned exactly once, after super(...)
     * returns.
     */
    private final android.widget.ScrollView scrollView;

    /**
     * The constructor reads slots 0 through 71, so the count 72 must stay at least one above the
     * highest slot used. Slots 1 and 2 count toward it even without map entries.
     */
    public ActivityRoofGableBindingV21Impl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array is built in the argument list because this(...) must be the first statement.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array that mapBindings filled; only the public constructor calls it.
     */
    private ActivityRoofGableBindingV21Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ActivityRoofGableBinding's constructor parameters, not slot order. Apart from
        // slot numbers, the list matches ActivityRoofGableBindingSw720dpImpl's, so a parameter added there needs
        // the same position here.
        super(bindingComponent, root, 0
                , (com.google.android.gms.ads.AdView) bindings[71]
                , (android.widget.Button) bindings[70]
                , (android.widget.Button) bindings[8]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[7]
                , (android.widget.CheckBox) bindings[55]
                , (android.widget.CheckBox) bindings[37]
                , (android.widget.EditText) bindings[26]
                , (android.widget.EditText) bindings[29]
                , (android.widget.EditText) bindings[32]
                , (android.widget.EditText) bindings[35]
                , (android.widget.EditText) bindings[42]
                , (android.widget.EditText) bindings[53]
                , (android.widget.EditText) bindings[60]
                , (android.widget.EditText) bindings[64]
                , (android.widget.LinearLayout) bindings[51]
                , (android.widget.RadioButton) bindings[50]
                , (android.widget.RadioButton) bindings[49]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[58]
                , (android.widget.LinearLayout) bindings[62]
                , (android.widget.LinearLayout) bindings[66]
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.LinearLayout) bindings[44]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[46]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.RadioButton) bindings[19]
                , (android.widget.RadioButton) bindings[22]
                , (android.widget.RadioGroup) bindings[48]
                , (android.widget.TextView) bindings[17]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.Spinner) bindings[10]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[61]
                , (android.widget.TextView) bindings[63]
                , (android.widget.TextView) bindings[65]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[56]
                , (android.widget.TextView) bindings[52]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[45]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[68]
                , (android.widget.TextView) bindings[67]
                , (android.widget.TextView) bindings[69]
        );
        // lenghProfSheet and widhtProfSheet are set by the superclass constructor, so they can
        // only be used once super(...) has returned.
        this.lenghProfSheet.setTag(null);
        // bindings[0] is the root slot and has no entry in sViewsWithIds.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Tags are cleared on both sheet fields and the scroll view before setRootTag(root); if
        // root is this scroll view, clearing it afterwards would erase the tag setRootTag sets.
        this.scrollView.setTag(null);
        this.widhtProfSheet.setTag(null);
        // Tags root with this binding only after every view is in place.
        setRootTag(root);
        // invalidateAll() runs last, once all view fields are set. The first executeBindings() pass therefore sees 0x2, both
        // fills the fields and attaches the observers.
        invalidateAll();
    }

    /**
     * Reports whether any dirty bit is still set. The read uses the same lock as invalidateAll() and executeBindings(), so a
     * value written under it on another thread is seen here.
     */
    @Override
    public boolean hasPendingBindings() {
        // The same monitor as invalidateAll() and executeBindings() guards this read, so the long
        // is never seen half-written.
        synchronized (this) {
            // The values -1, 0x1, 0x2 and 0x3 all count as pending; only 0 does not.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the flags are 0, between a finished pass and the next invalidateAll().
        return false;
    }

    /**
     * Assigns 0x2 and overwrites a pending 0x1. Nothing is lost, because executeBindings() treats 0x2 as a view
     * model change too: 0x2 & 0x3 = 0x2.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Called once the lock is released; the pass it leads to reads the 0x2 written above.
        requestRebind();
    }

    // Dirty flags: 0x1 marks a view model change, 0x2 a full rebind that also attaches the text watchers.
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, and the views are updated outside it. A bit
        // set by invalidateAll() during this pass is kept for the next pass rather than cleared unseen.
        long dirtyFlags = 0;
        // Copying and clearing in one locked block means no two passes act on the same bits.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the null test and both getters use the same object even if mProfSheetSizes
        // is reassigned during the pass.
        ProfSheetSizes viewModel = mProfSheetSizes;
        // Either bit sets the texts: 0x1 & 0x3 = 0x1 and 0x2 & 0x3 = 0x2, both nonzero. Only a
        // pass with neither bit skips them.
        long viewModelChanged = dirtyFlags & 0x3L;
        java.lang.String viewModelLength;
        java.lang.String viewModelWidth;
        // Worked case: flags 0x3 with a view model give viewModelChanged 0x3, so both getters run;
        // flags 0x3 with a null model skip the getters and leave both values null.
        if (viewModelChanged != 0 && viewModel != null) {
            viewModelLength = viewModel.getLength();
            viewModelWidth = viewModel.getWidth();
        } else {
            // With no view model, both values stay null. If a change bit is set, null is then
            // passed for both fields.
            viewModelWidth = null;
            viewModelLength = null;
        }
        if (viewModelChanged != 0) {
            // Length is written before width, and both depend on the same copied flags, so a pass
            // updates both fields or neither.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lenghProfSheet, viewModelLength);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.widhtProfSheet, viewModelWidth);
        }
        // With only 0x1 set, 0x1 & 0x2 = 0, so the observers are not attached again on that pass.
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the last listener argument is given; the three nulls add no plain before, on or
            // after text callbacks. Flags 0x3 give 0x3 & 0x2 = 0x2, so a pass that also carries
            // 0x1 still attaches the listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lenghProfSheet, null, null, null, lenghProfSheetandroidTextAttrChanged);
            // In this class, 0x2 comes only from the starting -1 and from invalidateAll(), and -1
            // is overwritten first, so attaching happens only on passes that follow
            // invalidateAll().
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.widhtProfSheet, null, null, null, widhtProfSheetandroidTextAttrChanged);
        }
    }
}

/*
 * Binds a third roof-form layout with a ScrollView root, with the same id table, array length and
 * cast order as the other two subclasses. The public constructor maps the view tree once into a
 * 72-slot array, and the private one casts 71 slots into the shared base constructor, tags the
 * root and marks everything dirty. mDirtyFlags is the only mutable state, read and written under
 * the instance lock by invalidateAll, hasPendingBindings and executeBindings. An edit to the base
 * constructor's parameters or to a slot number has to be repeated here as well, since each
 * subclass keeps its own copy.
 */
package com.ellalio.roofcalcfree2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellalio.roofcalcfree2.R;

/**
 * Binds a layout with a ScrollView root to the ActivityRoofGableBinding views. Views are looked up once, at
 * construction. executeBindings writes nothing, so the views change only through code holding this
 * binding.
 */
public class ActivityRoofGableBindingSw600dpV21Impl extends ActivityRoofGableBinding  {

    /**
     * Static final tables are created once when the class loads and shared by every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * R.id values map to array slots. If this layout lacks one of the listed ids, its slot stays
     * null, and casting null succeeds, so the view fails only when first used.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings finds every view directly by its id in
        // this layout.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // ScrollView, so these slots run 1..71. A new view needs a free slot, a larger size in the
        // mapBindings call and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        // Each slot from 1 to 71 is used once here and once in the cast list. A duplicated slot
        // would make two views share one array entry, leaving only the later one.
        sViewsWithIds.put(R.id.li, 1);
        sViewsWithIds.put(R.id.imageView31, 2);
        sViewsWithIds.put(R.id.textView128, 3);
        sViewsWithIds.put(R.id.buttonMM, 4);
        sViewsWithIds.put(R.id.buttonSM, 5);
        sViewsWithIds.put(R.id.buttonINCH, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.spinner, 8);
        sViewsWithIds.put(R.id.profiledSheet, 9);
        sViewsWithIds.put(R.id.textView147, 10);
        sViewsWithIds.put(R.id.textView149, 11);
        // The private constructor reads this back as bindings[12] for the lenghProfSheet
        // parameter. Changing one number without the other misroutes that field.
        sViewsWithIds.put(R.id.lenghProfSheet, 12);
        sViewsWithIds.put(R.id.textView150, 13);
        sViewsWithIds.put(R.id.textView151, 14);
        // Slot 15 supplies the base field widhtProfSheet.
        sViewsWithIds.put(R.id.widhtProfSheet, 15);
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
        // 71 is the top slot, so the mapBindings length is 72. adView also heads the cast list.
        sViewsWithIds.put(R.id.adView, 71);
    }
    // views
    @NonNull
    private final ScrollView scrollRoot;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * root has to be this layout's top view, because mapBindings searches beneath it.
     * bindingComponent may be null per its annotation.
     */
    public ActivityRoofGableBindingSw600dpV21Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 72 is the array length: root slot 0 plus the 71 id slots. It must stay one more than the
        // largest slot in sViewsWithIds, or that index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    /**
     * Private, so it only ever receives the array mapBindings builds from this class's own table
     * and length.
     */
    private ActivityRoofGableBindingSw600dpV21Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException. The order must follow the ActivityRoofGableBinding parameters, and a
        // same-type swap goes unnoticed. 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[71]
            , (android.widget.Button) bindings[70]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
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
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[46]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioGroup) bindings[48]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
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
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[45]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[68]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[69]
            );
        // By this point super has set the base fields. A root of any type other than ScrollView
        // throws ClassCastException here, and construction fails.
        this.scrollRoot = (ScrollView) bindings[0];
        // Clears the tag the root carried during mapping.
        this.scrollRoot.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Leaves a rebind pending from the start, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Overwrites all flags with bit 0x2 rather than OR-ing it in. requestRebind is called after
     * the lock is released.
     */
    public void invalidateAll() {
        // Synchronizing makes the long write atomic and visible to the other synchronized methods
        // on any thread.
        synchronized(this) {
            // hasPendingBindings only tests for nonzero, so the specific bit carries no further
            // meaning.
            mDirtyFlags = 0x2L;
        }
        // Runs after the lock is released, so the monitor is free while the base class schedules
        // the pass that calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Trace: the initializer's -1 is replaced by 0x2 in the constructor. This reports true
        // until executeBindings writes 0, then false until invalidateAll runs again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag and writes no view. A later invalidateAll sets 0x2 again and requests
        // another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

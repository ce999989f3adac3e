/*
 * Connects one form layout to ActivityRoofGableBinding through Android data binding. The public
 * constructor has ViewDataBinding.mapBindings walk the root view and fill a 72-element array,
 * placing each view at the slot that sViewsWithIds gives its ID. The private constructor then
 * casts those slots into the superclass constructor and keeps only the root ScrollView for itself.
 * One long, mDirtyFlags, is shared by invalidateAll(), hasPendingBindings() and executeBindings(),
 * and is read or written only while holding this object's monitor. invalidateAll() marks the
 * binding dirty and requests a rebind. executeBindings() only clears that mark, because the layout
 * binds no expressions.
 */
package com.ellalio.roofcalcfree2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ellalio.roofcalcfree2.R;

/**
 * Holds the views of one form layout in slots 0 to 71 of the binding array. Slot 0 is the root
 * scroll view, which is kept here. Every other view is handed to ActivityRoofGableBinding.
 */
public class ActivityRoofGableBindingSw720dpImpl extends ActivityRoofGableBinding {

    /**
     * Null because no other layouts are included; mapBindings receives it as is and has no include
     * slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the binding array. Slot 0 has no entry because the
     * constructor takes the root scroll view from it. Renumbering an entry means changing the
     * matching bindings[...] cast below as well, or that parameter receives a different view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // A SparseIntArray keeps one value per key, so putting the same ID twice would keep only
        // the later slot and leave the earlier slot unassigned by this map.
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
        // lenghProfSheet (slot 12) and widhtProfSheet (slot 15) are passed as EditText; in
        // ActivityRoofGableBindingV21Impl the same two parameters take slots 1 and 2 instead.
        sViewsWithIds.put(R.id.lenghProfSheet, 12);
        sViewsWithIds.put(R.id.textView150, 13);
        sViewsWithIds.put(R.id.textView151, 14);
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
        // checkBoxRaft (37) and checkBoxLathing (55) are the only CheckBox slots, and in the super
        // call checkBoxLathing's cast comes before checkBoxRaft's, showing that call order is not
        // slot order.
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
        // radioGroup (48) is cast to RadioGroup and frontonTree (49) and frontonBlockRB (50) to
        // RadioButton, while fronton_block (51) is passed as a LinearLayout.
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
        // widthLathView (67) and widthLathsmView (69) are cast to TextView, but widthLathText (68)
        // between them is cast to EditText.
        sViewsWithIds.put(R.id.widthLathView, 67);
        sViewsWithIds.put(R.id.widthLathText, 68);
        sViewsWithIds.put(R.id.widthLathsmView, 69);
        sViewsWithIds.put(R.id.button2, 70);
        // adView holds the highest slot, 71, which is why the count passed to mapBindings is 72.
        sViewsWithIds.put(R.id.adView, 71);
    }

    // View Declarations
    private final android.widget.ScrollView scrollView;
    // End View Declarations

    private long mDirtyFlags = -1;

    /**
     * The constructor reads slots 0 through 71, so the count 72 must stay at least one above the
     * highest slot in sViewsWithIds. A view given slot 72 would need 73 here.
     */
    public ActivityRoofGableBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // this(...) must be the first statement, so the binding array is built inside the argument
        // list and handed straight to the private constructor.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    /**
     * Only the public constructor calls this one, and the array it receives is the one mapBindings
     * has just filled for this root.
     */
    private ActivityRoofGableBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ActivityRoofGableBinding's constructor parameters, not slot order. Each cast
        // must match the type that parameter expects, and a layout view of another type fails the
        // cast here.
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
        // scrollView can only be assigned after super(...) has returned, so it is still null while
        // the superclass constructor runs.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the scroll view's tag. If root is this same scroll view, swapping this line with
        // setRootTag(root) would erase the tag that call sets.
        this.scrollView.setTag(null);
        // Tags root with this binding once every view is in place and before invalidateAll() asks
        // for the first rebind.
        setRootTag(root);
        // invalidateAll() runs last, after every view field is set. It replaces the -1 that mDirtyFlags starts
        // with by 0x2.
        invalidateAll();
    }

    /**
     * Reports whether any dirty bit is still set. The read takes the same lock as invalidateAll() and executeBindings(), so
     * a value written under that lock on another thread is seen here.
     */
    @Override
    public boolean hasPendingBindings() {
        // Synchronizing on this matches invalidateAll() and executeBindings(), so the long cannot
        // be read halfway through one of their writes.
        synchronized (this) {
            // Any nonzero value counts as pending, including the -1 the field starts with and the
            // 0x2 that invalidateAll() writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the flags read 0, that is, after executeBindings() has cleared them
        // and before the next invalidateAll().
        return false;
    }

    /**
     * Sets 0x2 by assignment, so any other pending bits are replaced rather than added to. requestRebind() is
     * called after the lock is released, so it never runs while invalidateAll() holds this object's monitor.
     */
    public void invalidateAll() {
        synchronized(this) {
            // invalidateAll() is the only method here that writes a nonzero value, so once the
            // constructor has finished, mDirtyFlags is always either 0x2 or 0.
            mDirtyFlags = 0x2L;
        }
        // Requests the rebind from the base class, whose rebind path ends in executeBindings(),
        // where the flag is cleared.
        requestRebind();
    }

    // This layout has no bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to compute, clearing the flag under the lock is the whole pass, and
            // hasPendingBindings() then returns false until the next invalidateAll().
            mDirtyFlags = 0;
        }
    }
}

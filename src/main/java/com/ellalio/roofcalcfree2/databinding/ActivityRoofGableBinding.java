/*
 * Abstract data-binding base shared by ActivityRoofGableBindingImpl,
 * ActivityRoofGableBindingSw600dpImpl and ActivityRoofGableBindingSw600dpV21Impl. Each subclass
 * first has mapBindings fill an array of views, then casts 71 of them into this constructor. The
 * constructor passes the binding component, root and local field count to ViewDataBinding. Of the
 * 71 views it keeps only the two profiled-sheet EditTexts, as final public fields, and every other
 * view parameter reaches no field. Any change to this parameter list must be made in all three
 * subclasses' cast lists at the same position.
 */
package com.ellalio.roofcalcfree2.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ellalio.roofcalcfree2.model.ProfSheetSizes;
import com.google.android.gms.ads.AdView;

/**
 * Base binding for the roof-form layouts. Each subclass hands its views to this constructor in one
 * fixed order, and the constructor keeps lenghProfSheet and widhtProfSheet as fields.
 */
public abstract class ActivityRoofGableBinding extends ViewDataBinding {
  // bound layout variable
  protected ProfSheetSizes mProfSheetSizes;

  @NonNull
  public final EditText lenghProfSheet;

  /**
   * Set from the widhtProfSheet position, which is bindings[15] in the subclasses. It is final, so
   * it cannot be re-pointed after construction.
   */
  @NonNull
  public final EditText widhtProfSheet;

  /**
   * Every subclass passes its casts in this parameter order. If two parameters of the same type
   * are swapped, the code still compiles but the wrong view reaches the field.
   */
  protected ActivityRoofGableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button button2, Button buttonINCH, Button buttonMM, Button buttonSM,
      CheckBox checkBoxLathing, CheckBox checkBoxRaft, EditText editText, EditText editText2,
      EditText editText3, EditText editText5, EditText editText6, EditText editText7,
      EditText editText8, EditText editText9, LinearLayout fronton_block,
      RadioButton frontonBlockRB, RadioButton frontonTree, ImageView imageView31,
      LinearLayout lathingLayout, LinearLayout lathingLayout2, LinearLayout lathingLayout3,
      LinearLayout layoutRaft, LinearLayout layoutRaft2, EditText lenghProfSheet,
      EditText lenghtRoof, LinearLayout li, LinearLayout material, LinearLayout profiledSheet,
      RadioButton radioButton2, RadioButton radioButton3, RadioGroup radioGroup,
      TextView seeSizesTextView, LinearLayout slate7_description,
      LinearLayout slate8_description, Spinner spinner, TextView textView, TextView textView10,
      TextView textView11, TextView textView12, TextView textView128, TextView textView13,
      TextView textView14, TextView textView144, TextView textView145, TextView textView147,
      TextView textView149, TextView textView15, TextView textView150, TextView textView151,
      TextView textView152, TextView textView16, TextView textView17, TextView textView18,
      TextView textView19, TextView textView2, TextView textView25, TextView textView26,
      TextView textView29, TextView textView3, TextView textView33, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, EditText widhtProfSheet, EditText widthLathText, TextView widthLathView,
      TextView widthLathsmView) {
    // The local field count sets how many observable fields the base class tracks. Every subclass
    // here passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Only these two of the view parameters are assigned. Code that needs another view from the
    // layout must add a field here and assign it in this constructor.
    this.lenghProfSheet = lenghProfSheet;
    this.widhtProfSheet = widhtProfSheet;
  }
}

/*
 * Resolves a data-binding object for the activity_roof_gable layout. A sparse table maps that
 * resource id to local index 1, and getDataBinder then picks one of six binding classes by the
 * root view's tag. The tag names the resource folder variant: plain, sw600dp or sw720dp, each with
 * or without v21. collectDependencies adds the base-adapters mapper so that it can handle lookups
 * for layouts this mapper does not know.
 */
package com.ellalio.roofcalcfree2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellalio.roofcalcfree2.databinding.ActivityRoofGableBindingSw720dpV21Impl;
import com.ellalio.roofcalcfree2.databinding.ActivityRoofGableBindingV21Impl;
import com.ellalio.roofcalcfree2.databinding.ActivityRoofGableBindingSw720dpImpl;
import com.ellalio.roofcalcfree2.databinding.ActivityRoofGableBindingImpl;
import com.ellalio.roofcalcfree2.databinding.ActivityRoofGableBindingSw600dpImpl;
import com.ellalio.roofcalcfree2.databinding.ActivityRoofGableBindingSw600dpV21Impl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends   DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means a layout this mapper does not know,
   * and local indices therefore start at 1.
   */
  private static final   SparseIntArray layoutIds = new   SparseIntArray(1);

  static {
    layoutIds.put(R.layout.activity_roof_gable, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(  DataBindingComponent bindingComponent,   View view,   int layoutId) {
    final int localizedLayoutId = layoutIds.get(layoutId);
    // Unknown layout ids skip straight to the null return. For this layout, a missing tag throws
    // RuntimeException and an unrecognised tag throws IllegalArgumentException.
    if(localizedLayoutId > 0) {
      final   Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each tag string is distinct, so the order of the checks does not change the result; a
          // tag of "layout-sw720dp-v21/activity_roof_gable_0" fails five checks and yields the
          // Sw720dpV21 binding.
          if("layout-sw600dp/activity_roof_gable_0".equals(tag)) {
            return new ActivityRoofGableBindingSw600dpImpl(bindingComponent, view);
          }
          if("layout-v21/activity_roof_gable_0".equals(tag)) {
            return new ActivityRoofGableBindingV21Impl(bindingComponent, view);
          }
          if("layout-sw600dp-v21/activity_roof_gable_0".equals(tag)) {
            return new ActivityRoofGableBindingSw600dpV21Impl(bindingComponent, view);
          }
          if("layout-sw720dp/activity_roof_gable_0".equals(tag)) {
            return new ActivityRoofGableBindingSw720dpImpl(bindingComponent, view);
          }
          if("layout/activity_roof_gable_0".equals(tag)) {
            return new ActivityRoofGableBindingImpl(bindingComponent, view);
          }
          if("layout-sw720dp-v21/activity_roof_gable_0".equals(tag)) {
            return new ActivityRoofGableBindingSw720dpV21Impl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_roof_gable is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(  DataBindingComponent bindingComponent,   View[] views,   int layoutId) {
    // Null or empty arrays return null. For a known id the first view must carry a tag, and the
    // empty switch then falls through to null, so this overload never returns a binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final   Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}

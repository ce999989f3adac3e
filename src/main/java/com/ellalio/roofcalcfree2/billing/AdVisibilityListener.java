/*
 * Callback through which billing code tells ad views whether to show.
 */
package com.ellalio.roofcalcfree2.billing;

public interface AdVisibilityListener {
    void setAdVisible(boolean isVisible);
}

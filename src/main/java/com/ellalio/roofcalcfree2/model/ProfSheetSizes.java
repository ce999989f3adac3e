/*
 * Holds the roof dimensions a profiled-sheet count is made for, fixed at construction, plus the
 * sheet length and width as changeable text. The five-argument constructor passes 0 for the lower
 * height and side width to the seven-argument one. The sheet sizes stay null until a setter runs.
 */
package com.ellalio.roofcalcfree2.model;

/**
 * The roof a profiled-sheet count is made for, with the sheet length and width. The form binding
 * reads and writes the sheet sizes as the text of its two fields.
 */
public class ProfSheetSizes {

    private final int roofTypeId;
    private final double roofWidth, roofLength, roofHeight, lowerHeight, sideWidth, overhang;
    private String length, width;

    public ProfSheetSizes(int roofTypeId, double roofWidth, double roofLength, double roofHeight, double overhang) {
        this(roofTypeId, roofWidth, roofLength, roofHeight, 0, 0, overhang);
    }

    public ProfSheetSizes(int roofTypeId, double roofWidth, double roofLength, double roofHeight,
                          double lowerHeight, double sideWidth, double overhang) {
        this.roofTypeId = roofTypeId;
        this.roofWidth = roofWidth;
        this.roofLength = roofLength;
        this.roofHeight = roofHeight;
        this.lowerHeight = lowerHeight;
        this.sideWidth = sideWidth;
        this.overhang = overhang;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    /**
     * Stores the decimal form of the number, so 6000 becomes "6000.0", not "6000".
     */
    public void setLength(double length) {
        setLength(String.valueOf(length));
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setWidth(double width) {
        setWidth(String.valueOf(width));
    }
}

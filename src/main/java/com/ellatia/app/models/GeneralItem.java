/*
 * Gives one shared shape to several kinds of entries, so some fields apply only to some kinds.
 */
package com.ellatia.app.models;

/** A zone, brand, market, main category, category, slider or offer. */
public class GeneralItem {
    private int id;
    private String name;
    private String image;
    /**
     * Both slider fields stay 0 for entries without slider data.
     */
    private int sliderType;
    private int sliderTypeId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getSliderType() {
        return sliderType;
    }

    public int getSliderTypeId() {
        return sliderTypeId;
    }
}

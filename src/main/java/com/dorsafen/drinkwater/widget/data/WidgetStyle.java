/*
 * Gson model for a style object with seven named string entries and a colors entry that maps
 * string keys to string values. Accessors store and return references unchanged, leaving any
 * parsing of the strings to callers.
 */
package com.dorsafen.drinkwater.widget.data;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class WidgetStyle {
    @SerializedName("background")
    private String background;

    @SerializedName("daka")
    private String daka;

    @SerializedName("undo")
    private String undo;

    @SerializedName("plant")
    private String plant;

    @SerializedName("plantUndergoing")
    private String plantUndergoing;

    @SerializedName("button")
    private String button;

    @SerializedName("buttonBackground")
    private String buttonBackground;

    /**
     * Gson builds this map from a JSON object, keeping keys and values as strings. A missing
     * colors object leaves the field null, so callers must check the map itself before calling
     * get.
     */
    @SerializedName("colors")
    private Map<String, String> colors;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getDaka() {
        return daka;
    }

    public void setDaka(String daka) {
        this.daka = daka;
    }

    public String getUndo() {
        return undo;
    }

    public void setUndo(String undo) {
        this.undo = undo;
    }

    public String getPlant() {
        return plant;
    }

    public void setPlant(String plant) {
        this.plant = plant;
    }

    public String getPlantUndergoing() {
        return plantUndergoing;
    }

    public void setPlantUndergoing(String plantUndergoing) {
        this.plantUndergoing = plantUndergoing;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getButtonBackground() {
        return buttonBackground;
    }

    public void setButtonBackground(String buttonBackground) {
        this.buttonBackground = buttonBackground;
    }

    /**
     * Returns the live map, so edits made by the caller change this style's colors.
     */
    public Map<String, String> getColors() {
        return colors;
    }

    public void setColors(Map<String, String> colors) {
        this.colors = colors;
    }

}

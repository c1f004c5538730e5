/*
 * Top-level Gson model for one JSON document, with each field bound to a key by @SerializedName.
 * Gson fills the nested Status, PlantingStatus, Badges and WidgetStyle objects, plus Vessel and
 * the Drinking list, from the matching sub-objects. Accessors only read and replace references, so
 * a caller holding a nested object or the list shares it with this instance. A key missing from
 * the JSON leaves its field null, nested objects included, so readers must check each level before
 * dereferencing it.
 */
package com.dorsafen.drinkwater.widget.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WidgetData {
    @SerializedName("version")
    private String version;

    @SerializedName("vessel")
    private Vessel vessel;

    @SerializedName("status")
    private Status status;

    /**
     * The list reference is returned and replaced as is, so changes made through getDrinkings
     * affect this object. A missing array leaves it null rather than empty.
     */
    @SerializedName("drinkings")
    private List<Drinking> drinkings;

    @SerializedName("plantingStatus")
    private PlantingStatus plantingStatus;

    @SerializedName("badges")
    private Badges badges;

    @SerializedName("style")
    private WidgetStyle style;

    @SerializedName("unit")
    private String unit;

    @SerializedName("unitSign")
    private String unitSign;

    /**
     * Stored as a boxed Integer; the setter accepts any value or null, so any range rule belongs
     * to the code that reads it.
     */
    @SerializedName("dayStartMinutes")
    private Integer dayStartMinutes;

    @SerializedName("drinkingSound")
    private Integer drinkingSound;

    /**
     * Boolean rather than boolean, so an absent key yields null instead of false; testing with
     * Boolean.TRUE.equals avoids an unboxing NullPointerException.
     */
    @SerializedName("silentFunction")
    private Boolean silentFunction;

    @SerializedName("lang")
    private String lang;

    /**
     * Held separately from lang; nothing here keeps the two strings in step.
     */
    @SerializedName("runningLang")
    private String runningLang;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Vessel getVessel() {
        return vessel;
    }

    public void setVessel(Vessel vessel) {
        this.vessel = vessel;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<Drinking> getDrinkings() {
        return drinkings;
    }

    public void setDrinkings(List<Drinking> drinkings) {
        this.drinkings = drinkings;
    }

    public PlantingStatus getPlantingStatus() {
        return plantingStatus;
    }

    public void setPlantingStatus(PlantingStatus plantingStatus) {
        this.plantingStatus = plantingStatus;
    }

    public Badges getBadges() {
        return badges;
    }

    public void setBadges(Badges badges) {
        this.badges = badges;
    }

    public WidgetStyle getStyle() {
        return style;
    }

    public void setStyle(WidgetStyle style) {
        this.style = style;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitSign() {
        return unitSign;
    }

    public void setUnitSign(String unitSign) {
        this.unitSign = unitSign;
    }

    public Integer getDayStartMinutes() {
        return dayStartMinutes;
    }

    public void setDayStartMinutes(Integer dayStartMinutes) {
        this.dayStartMinutes = dayStartMinutes;
    }

    public Integer getDrinkingSound() {
        return drinkingSound;
    }

    public void setDrinkingSound(Integer drinkingSound) {
        this.drinkingSound = drinkingSound;
    }

    public Boolean getSilentFunction() {
        return silentFunction;
    }

    public void setSilentFunction(Boolean silentFunction) {
        this.silentFunction = silentFunction;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getRunningLang() {
        return runningLang;
    }

    public void setRunningLang(String runningLang) {
        this.runningLang = runningLang;
    }

}

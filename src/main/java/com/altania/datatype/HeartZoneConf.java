/*
 * Heart rate zone configuration: int thresholds for warm-up, fat burn, aerobic, anaerobic, lactic
 * acid, fitness and max zones, plus a resting heart rate and a classify method. It also holds a
 * warning switch with its heart rate limit. Every field has a matching getter and setter that pass
 * the value through unchanged, so callers read back exactly what they wrote.
 */
package com.altania.datatype;

public class HeartZoneConf {
    /**
     * The thresholds are independent ints. The class enforces no ascending order between zones, so
     * whoever builds a configuration must supply the values in the order it needs.
     */
    private int aerobicAdvanceThreshold;
    private int aerobicBaseThreshold;
    private int aerobicThreshold;
    private int anaerobicAdvanceThreshold;
    private int anaerobicBaseThreshold;
    private int anaerobicThreshold;
    /**
     * Stored as a plain int; no accepted range is defined in this class.
     */
    private int classifyMethod;
    private int fatBurnThreshold;
    private int fitnessThreshold;
    private int lacticAcidThreshold;
    private int maxThreshold;
    private int restHeartRate;
    private int warmUpThreshold;
    /**
     * warningEnble and warningLimitHR are separate, and the limit is kept whatever the switch
     * says. The boolean getter is isWarningEnble, following the field's spelling.
     */
    private boolean warningEnble;
    private int warningLimitHR;

    public int getAerobicAdvanceThreshold() {
        return aerobicAdvanceThreshold;
    }

    public int getAerobicBaseThreshold() {
        return aerobicBaseThreshold;
    }

    public int getAerobicThreshold() {
        return aerobicThreshold;
    }

    public int getAnaerobicAdvanceThreshold() {
        return anaerobicAdvanceThreshold;
    }

    public int getAnaerobicBaseThreshold() {
        return anaerobicBaseThreshold;
    }

    public int getAnaerobicThreshold() {
        return anaerobicThreshold;
    }

    public int getClassifyMethod() {
        return classifyMethod;
    }

    public int getFatBurnThreshold() {
        return fatBurnThreshold;
    }

    public int getFitnessThreshold() {
        return fitnessThreshold;
    }

    public int getLacticAcidThreshold() {
        return lacticAcidThreshold;
    }

    public int getMaxThreshold() {
        return maxThreshold;
    }

    public int getRestHeartRate() {
        return restHeartRate;
    }

    public int getWarmUpThreshold() {
        return warmUpThreshold;
    }

    public int getWarningLimitHR() {
        return warningLimitHR;
    }

    public boolean isWarningEnble() {
        return warningEnble;
    }

    public void setAerobicAdvanceThreshold(int value) {
        this.aerobicAdvanceThreshold = value;
    }

    public void setAerobicBaseThreshold(int value) {
        this.aerobicBaseThreshold = value;
    }

    public void setAerobicThreshold(int value) {
        this.aerobicThreshold = value;
    }

    public void setAnaerobicAdvanceThreshold(int value) {
        this.anaerobicAdvanceThreshold = value;
    }

    public void setAnaerobicBaseThreshold(int value) {
        this.anaerobicBaseThreshold = value;
    }

    public void setAnaerobicThreshold(int value) {
        this.anaerobicThreshold = value;
    }

    public void setClassifyMethod(int value) {
        this.classifyMethod = value;
    }

    public void setFatBurnThreshold(int value) {
        this.fatBurnThreshold = value;
    }

    public void setFitnessThreshold(int value) {
        this.fitnessThreshold = value;
    }

    public void setLacticAcidThreshold(int value) {
        this.lacticAcidThreshold = value;
    }

    public void setMaxThreshold(int value) {
        this.maxThreshold = value;
    }

    public void setRestHeartRate(int value) {
        this.restHeartRate = value;
    }

    public void setWarmUpThreshold(int value) {
        this.warmUpThreshold = value;
    }

    /**
     * A new object defaults to false, so the warning stays off until this is called with true.
     */
    public void setWarningEnble(boolean enable) {
        this.warningEnble = enable;
    }

    public void setWarningLimitHR(int value) {
        this.warningLimitHR = value;
    }

}

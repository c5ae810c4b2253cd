/*
 * Flat record of one health check. It holds dozens of int results grouped by name prefix, such as
 * blood pressure, vascular, fatty liver, sleep apnea, breath, heart and the bg fields, plus a
 * single Object jsonData. Each group usually has result values, an abnormal flag and a time. Every
 * field is private and has only a setter; the class declares no getters.
 */
package com.altania.datatype;

public class HealthCheckInfo {
    /**
     * abnormalNum and totalNum are separate counters. Neither setter checks that the abnormal
     * count stays within the total.
     */
    private int abnormalNum;
    /**
     * afAtrialCount and afPremCount sit beside atrialCount and premCount as distinct ints. Setting
     * one pair leaves the other pair untouched.
     */
    private int afAtrialCount;
    private int afPremCount;
    /**
     * altitude and altitudeSickness are independent ints; the class applies no unit or range to
     * either.
     */
    private int altitude;
    private int altitudeSickness;
    /**
     * Pairs an arrhythmia flag with a total count; each is set on its own.
     */
    private int arrhythmiaAbnormalFlag;
    private int arrhythmiaTotal;
    /**
     * The three fields prefixed with as are set independently of bloodOxygen and
     * bloodOxygenAbnormalFlag further down. Writing one group does not update the other.
     */
    private int asAbnormalFlag;
    private int asBloodOxygen;
    private int asTimestamp;
    private int atrialCount;
    private int averageHeartRate;
    /**
     * The bg fields hold a flag, a progress value, a risk level, and a start and end timestamp. No
     * setter requires the end timestamp to be at or after the start.
     */
    private int bgAbnormalFlag;
    private int bgEndTimestamp;
    private int bgProgress;
    private int bgRiskLevel;
    private int bgStartTimestamp;
    private int bloodOxygen;
    private int bloodOxygenAbnormalFlag;
    /**
     * Blood pressure spans systolicPressure, diastolicPressure, bpheartRate, bloodPressureSource,
     * bloodPressureTimestamp and this flag. They are set one by one, with no check that systolic
     * exceeds diastolic.
     */
    private int bloodPressureAbnormalFlag;
    private int bloodPressureSource;
    /**
     * Every time value in this class is an int, not a long. A caller holding a long time must cast
     * it, and the cast keeps only the low 32 bits.
     */
    private int bloodPressureTimestamp;
    private int bodyMassIndex;
    private int bodyTemperature;
    private int bpheartRate;
    /**
     * The breath group holds a flag, a fail reason, a result, a start time and a type; the heart
     * group further down has the same shape but uses an end time.
     */
    private int breathAbnormalFlag;
    private int breathFailReason;
    private int breathResult;
    private int breathStartTime;
    private int breathType;
    /**
     * copd, fev1Fvc, fvc and lungInfection are independent ints. The class does not derive fev1Fvc
     * from fvc or any other field.
     */
    private int copd;
    private int diastolicPressure;
    /**
     * Body measures each carry their own time where one exists: fatPercentage has
     * fatPercentageTimestamp and weight has weightTimestamp. height and bodyMassIndex have none,
     * and bodyMassIndex is not computed from height and weight.
     */
    private int fatPercentage;
    private int fatPercentageTimestamp;
    /**
     * The fatty liver group keeps a flag, a grade, a risk and a timestamp, each written by its own
     * setter.
     */
    private int fattyLiverAbnormalFlag;
    private int fattyLiverGrade;
    private int fattyLiverRisk;
    private int fattyLiverTimestamp;
    private int fev1Fvc;
    private int fvc;
    private int generateTime;
    /**
     * The heart group holds a flag, an end time, a fail reason, a result and a type.
     * heartRateAbnormalFlag and averageHeartRate are separate fields outside this group.
     */
    private int heartAbnormalFlag;
    private int heartEndTime;
    private int heartFailReason;
    private int heartRateAbnormalFlag;
    private int heartResult;
    private int heartType;
    private int height;
    /**
     * The only non-int field. It takes any Object, including null, and the reference is stored as
     * given.
     */
    private Object jsonData;
    private int lungInfection;
    private int premCount;
    /**
     * pressure and pressureAbnormalFlag are separate from the blood pressure fields and are not
     * linked to them.
     */
    private int pressure;
    private int pressureAbnormalFlag;
    private int pulseWaveVelocity;
    private int ruleCount;
    private int skinTemperature;
    /**
     * The sleep apnea group uses both the sleepApnea and sleepApnear prefixes. Each setter matches
     * its own field's spelling, so name-based mapping must use these exact names.
     */
    private int sleepApneaAbnormalFlag;
    private int sleepApneaGrade;
    private int sleepApnearFailReason;
    private int sleepApnearTimestamp;
    private int systolicPressure;
    private int temperatureAbnormalFlag;
    private int totalNum;
    /**
     * The vascular group holds a flag, age, fail reason, heart rate, result, risk, start time and
     * type. vascularHeartRate is kept apart from bpheartRate and averageHeartRate.
     */
    private int vascularAbnormalFlag;
    private int vascularAge;
    private int vascularFailReason;
    private int vascularHeartRate;
    private int vascularResult;
    private int vascularRisk;
    private int vascularStartTime;
    private int vascularType;
    private int weight;
    private int weightTimestamp;

    /**
     * Each setter assigns its argument to the field of the same name, so 0 and negative values are
     * kept as is. A field never set stays at the Java default of 0, or null for jsonData.
     */
    public void setAbnormalNum(int value) {
        this.abnormalNum = value;
    }

    public void setAfAtrialCount(int value) {
        this.afAtrialCount = value;
    }

    public void setAfPremCount(int value) {
        this.afPremCount = value;
    }

    public void setAltitude(int value) {
        this.altitude = value;
    }

    public void setAltitudeSickness(int value) {
        this.altitudeSickness = value;
    }

    public void setArrhythmiaAbnormalFlag(int value) {
        this.arrhythmiaAbnormalFlag = value;
    }

    public void setArrhythmiaTotal(int value) {
        this.arrhythmiaTotal = value;
    }

    public void setAsAbnormalFlag(int value) {
        this.asAbnormalFlag = value;
    }

    public void setAsBloodOxygen(int value) {
        this.asBloodOxygen = value;
    }

    public void setAsTimestamp(int value) {
        this.asTimestamp = value;
    }

    public void setAtrialCount(int value) {
        this.atrialCount = value;
    }

    public void setAverageHeartRate(int value) {
        this.averageHeartRate = value;
    }

    public void setBgAbnormalFlag(int value) {
        this.bgAbnormalFlag = value;
    }

    public void setBgEndTimestamp(int value) {
        this.bgEndTimestamp = value;
    }

    public void setBgProgress(int value) {
        this.bgProgress = value;
    }

    public void setBgRiskLevel(int value) {
        this.bgRiskLevel = value;
    }

    public void setBgStartTimestamp(int value) {
        this.bgStartTimestamp = value;
    }

    public void setBloodOxygen(int value) {
        this.bloodOxygen = value;
    }

    public void setBloodOxygenAbnormalFlag(int value) {
        this.bloodOxygenAbnormalFlag = value;
    }

    public void setBloodPressureAbnormalFlag(int value) {
        this.bloodPressureAbnormalFlag = value;
    }

    public void setBloodPressureSource(int value) {
        this.bloodPressureSource = value;
    }

    public void setBloodPressureTimestamp(int value) {
        this.bloodPressureTimestamp = value;
    }

    public void setBodyMassIndex(int value) {
        this.bodyMassIndex = value;
    }

    public void setBodyTemperature(int value) {
        this.bodyTemperature = value;
    }

    public void setBpheartRate(int value) {
        this.bpheartRate = value;
    }

    public void setBreathAbnormalFlag(int value) {
        this.breathAbnormalFlag = value;
    }

    public void setBreathFailReason(int value) {
        this.breathFailReason = value;
    }

    public void setBreathResult(int value) {
        this.breathResult = value;
    }

    public void setBreathStartTime(int value) {
        this.breathStartTime = value;
    }

    public void setBreathType(int value) {
        this.breathType = value;
    }

    public void setCopd(int value) {
        this.copd = value;
    }

    public void setDiastolicPressure(int value) {
        this.diastolicPressure = value;
    }

    public void setFatPercentage(int value) {
        this.fatPercentage = value;
    }

    public void setFatPercentageTimestamp(int value) {
        this.fatPercentageTimestamp = value;
    }

    public void setFattyLiverAbnormalFlag(int value) {
        this.fattyLiverAbnormalFlag = value;
    }

    public void setFattyLiverGrade(int value) {
        this.fattyLiverGrade = value;
    }

    public void setFattyLiverRisk(int value) {
        this.fattyLiverRisk = value;
    }

    public void setFattyLiverTimestamp(int value) {
        this.fattyLiverTimestamp = value;
    }

    public void setFev1Fvc(int value) {
        this.fev1Fvc = value;
    }

    public void setFvc(int value) {
        this.fvc = value;
    }

    public void setGenerateTime(int value) {
        this.generateTime = value;
    }

    public void setHeartAbnormalFlag(int value) {
        this.heartAbnormalFlag = value;
    }

    public void setHeartEndTime(int value) {
        this.heartEndTime = value;
    }

    public void setHeartFailReason(int value) {
        this.heartFailReason = value;
    }

    public void setHeartRateAbnormalFlag(int value) {
        this.heartRateAbnormalFlag = value;
    }

    public void setHeartResult(int value) {
        this.heartResult = value;
    }

    public void setHeartType(int value) {
        this.heartType = value;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    public void setJsonData(Object data) {
        this.jsonData = data;
    }

    public void setLungInfection(int value) {
        this.lungInfection = value;
    }

    public void setPremCount(int value) {
        this.premCount = value;
    }

    public void setPressure(int value) {
        this.pressure = value;
    }

    public void setPressureAbnormalFlag(int value) {
        this.pressureAbnormalFlag = value;
    }

    public void setPulseWaveVelocity(int value) {
        this.pulseWaveVelocity = value;
    }

    public void setRuleCount(int value) {
        this.ruleCount = value;
    }

    public void setSkinTemperature(int value) {
        this.skinTemperature = value;
    }

    public void setSleepApneaAbnormalFlag(int value) {
        this.sleepApneaAbnormalFlag = value;
    }

    public void setSleepApneaGrade(int value) {
        this.sleepApneaGrade = value;
    }

    public void setSleepApnearFailReason(int value) {
        this.sleepApnearFailReason = value;
    }

    public void setSleepApnearTimestamp(int value) {
        this.sleepApnearTimestamp = value;
    }

    public void setSystolicPressure(int value) {
        this.systolicPressure = value;
    }

    public void setTemperatureAbnormalFlag(int value) {
        this.temperatureAbnormalFlag = value;
    }

    public void setTotalNum(int value) {
        this.totalNum = value;
    }

    public void setVascularAbnormalFlag(int value) {
        this.vascularAbnormalFlag = value;
    }

    public void setVascularAge(int value) {
        this.vascularAge = value;
    }

    public void setVascularFailReason(int value) {
        this.vascularFailReason = value;
    }

    public void setVascularHeartRate(int value) {
        this.vascularHeartRate = value;
    }

    public void setVascularResult(int value) {
        this.vascularResult = value;
    }

    public void setVascularRisk(int value) {
        this.vascularRisk = value;
    }

    public void setVascularStartTime(int value) {
        this.vascularStartTime = value;
    }

    public void setVascularType(int value) {
        this.vascularType = value;
    }

    public void setWeight(int value) {
        this.weight = value;
    }

    public void setWeightTimestamp(int value) {
        this.weightTimestamp = value;
    }

}

/*
 * Statistics of one workout record. This is the element type of the list that
 * TdWorkoutRecordManager serializes to JSON when a record fetch succeeds with code 0, so every
 * field name here becomes a key in that reply. The class has setters only: identity and timing,
 * totals, heart-rate and training scores, pace-zone thresholds and times, and swim, golf, ski,
 * altitude, blood oxygen, weather and marathon values. Primitive fields are always written, as 0
 * when never set. The list and the two Object fields are omitted while null, following Gson's
 * default.
 */
package com.altania.tdworkoutrecordmgr.bean;

public class WorkoutRecordStatistic {
    private int accumulativeDropHeight;
    private int algType;
    private int anaerobicPaceZoneMinValue;
    private long anaerobicTime;
    private int anaerobicTrainingEffect;
    private int exerciseLevel;
    private int golfBackSwingTime;
    private int golfDownSwingTime;
    private int golfMaxSwingSpeed;
    private int golfSwingCount;
    private int golfSwingSpeed;
    private int golfSwingTempo;
    /**
     * halfMarathonTime and totalMarathonTime are int while marathonTime is long, so only values up
     * to 2147483647 can go through the int setters.
     */
    private int halfMarathonTime;
    private int highestAltitude;
    private int highestBloodOxygen;
    private int lacticAcidPaceZoneMinValue;
    private long lacticAcidTime;
    private long longestStreak;
    private int lowestAltitude;
    private int lowestBloodOxygen;
    private int marathonPaceZoneMinValue;
    private long marathonTime;
    /**
     * The max-oxygen zone stores both a minimum and a maximum. The anaerobic, lactic-acid,
     * marathon and romped zones store only a minimum.
     */
    private int maxOxygenPaceZoneMaxValue;
    private int maxOxygenPaceZoneMinValue;
    private long maxOxygenTime;
    private int recordFlag;
    private int rompedPaceZoneMinValue;
    private long rompedTime;
    private int skiMaxSlopeDegree;
    private int skiMaxSlopePercent;
    private int skiTotalDistance;
    private long skiTotalTime;
    private int swimAvgSwolf;
    private int swimPoolLength;
    private int swimPullRate;
    private int swimPullTimes;
    private int swimTripTimes;
    private int swimType;
    private int swolfBaseKm;
    private int swolfBaseMile;
    private int targetPercent;
    private int temperature;
    private int totalMarathonTime;
    /**
     * Each TriathlonStruct in the list is serialized with all its private fields, not only the one
     * with a getter.
     */
    private java.util.List<com.altania.tdworkoutrecordmgr.bean.TriathlonStruct> triathlonStructList;
    private long tripped;
    private int weather;
    private long workoutClimb;
    private long workoutDateInfo;
    /**
     * Typed Object, so Gson writes whatever runtime value is set, such as a number, a string or a
     * nested object.
     */
    private Object workoutDetailCount;
    private int workoutEpoc;
    private int workoutEtrainingEffect;
    private long workoutExerciseDuration;
    /**
     * Also typed Object, with the same rule: its JSON form depends on the runtime class of the
     * value set.
     */
    private Object workoutExerciseId;
    private int workoutHeartRateType;
    /**
     * This key is written as workoutHrABSpeakMax, and the next as workoutHrABSpeakMin.
     * WorkoutLinkageFinished uses workoutHrAbsPeakMax and workoutMaxMet, so the two JSON replies
     * spell these keys differently.
     */
    private int workoutHrABSpeakMax;
    private int workoutHrABSpeakMin;
    private int workoutLoadPeak;
    private int workoutMaxMET;
    private int workoutRecordCalorie;
    private int workoutRecordDistance;
    /**
     * Start and end times are long, which fits millisecond timestamps without overflow.
     */
    private long workoutRecordEndTime;
    /**
     * An int id, the same type as workoutRecordId in WorkRecordIndexPaceMapList and
     * WorkoutLinkageFinished.
     */
    private int workoutRecordId;
    private int workoutRecordSpeed;
    private long workoutRecordStartTime;
    private int workoutRecordStatus;
    private long workoutRecordStep;
    private long workoutRecordTotalTime;
    private int workoutRecoveryTime;
    private int workoutType;

    public void setAccumulativeDropHeight(int value) {
        this.accumulativeDropHeight = value;
    }

    public void setAlgType(int value) {
        this.algType = value;
    }

    public void setAnaerobicPaceZoneMinValue(int value) {
        this.anaerobicPaceZoneMinValue = value;
    }

    public void setAnaerobicTime(long time) {
        this.anaerobicTime = time;
    }

    public void setAnaerobicTrainingEffect(int value) {
        this.anaerobicTrainingEffect = value;
    }

    public void setExerciseLevel(int value) {
        this.exerciseLevel = value;
    }

    public void setGolfBackSwingTime(int value) {
        this.golfBackSwingTime = value;
    }

    public void setGolfDownSwingTime(int value) {
        this.golfDownSwingTime = value;
    }

    public void setGolfMaxSwingSpeed(int value) {
        this.golfMaxSwingSpeed = value;
    }

    public void setGolfSwingCount(int value) {
        this.golfSwingCount = value;
    }

    public void setGolfSwingSpeed(int value) {
        this.golfSwingSpeed = value;
    }

    public void setGolfSwingTempo(int value) {
        this.golfSwingTempo = value;
    }

    public void setHalfMarathonTime(int value) {
        this.halfMarathonTime = value;
    }

    public void setHighestAltitude(int value) {
        this.highestAltitude = value;
    }

    public void setHighestBloodOxygen(int value) {
        this.highestBloodOxygen = value;
    }

    public void setLacticAcidPaceZoneMinValue(int value) {
        this.lacticAcidPaceZoneMinValue = value;
    }

    public void setLacticAcidTime(long time) {
        this.lacticAcidTime = time;
    }

    public void setLongestStreak(long time) {
        this.longestStreak = time;
    }

    public void setLowestAltitude(int value) {
        this.lowestAltitude = value;
    }

    public void setLowestBloodOxygen(int value) {
        this.lowestBloodOxygen = value;
    }

    public void setMarathonPaceZoneMinValue(int value) {
        this.marathonPaceZoneMinValue = value;
    }

    public void setMarathonTime(long time) {
        this.marathonTime = time;
    }

    public void setMaxOxygenPaceZoneMaxValue(int value) {
        this.maxOxygenPaceZoneMaxValue = value;
    }

    public void setMaxOxygenPaceZoneMinValue(int value) {
        this.maxOxygenPaceZoneMinValue = value;
    }

    public void setMaxOxygenTime(long time) {
        this.maxOxygenTime = time;
    }

    public void setRecordFlag(int value) {
        this.recordFlag = value;
    }

    public void setRompedPaceZoneMinValue(int value) {
        this.rompedPaceZoneMinValue = value;
    }

    public void setRompedTime(long time) {
        this.rompedTime = time;
    }

    public void setSkiMaxSlopeDegree(int value) {
        this.skiMaxSlopeDegree = value;
    }

    public void setSkiMaxSlopePercent(int value) {
        this.skiMaxSlopePercent = value;
    }

    public void setSkiTotalDistance(int value) {
        this.skiTotalDistance = value;
    }

    public void setSkiTotalTime(long time) {
        this.skiTotalTime = time;
    }

    public void setSwimAvgSwolf(int value) {
        this.swimAvgSwolf = value;
    }

    public void setSwimPoolLength(int value) {
        this.swimPoolLength = value;
    }

    public void setSwimPullRate(int value) {
        this.swimPullRate = value;
    }

    public void setSwimPullTimes(int value) {
        this.swimPullTimes = value;
    }

    public void setSwimTripTimes(int value) {
        this.swimTripTimes = value;
    }

    public void setSwimType(int value) {
        this.swimType = value;
    }

    public void setSwolfBaseKm(int value) {
        this.swolfBaseKm = value;
    }

    public void setSwolfBaseMile(int value) {
        this.swolfBaseMile = value;
    }

    public void setTargetPercent(int value) {
        this.targetPercent = value;
    }

    public void setTemperature(int value) {
        this.temperature = value;
    }

    public void setTotalMarathonTime(int value) {
        this.totalMarathonTime = value;
    }

    /**
     * Stores the caller's list itself, so later changes to it show in the next serialization.
     */
    public void setTriathlonStructList(java.util.List<com.altania.tdworkoutrecordmgr.bean.TriathlonStruct> list) {
        this.triathlonStructList = list;
    }

    public void setTripped(long time) {
        this.tripped = time;
    }

    public void setWeather(int value) {
        this.weather = value;
    }

    public void setWorkoutClimb(long time) {
        this.workoutClimb = time;
    }

    public void setWorkoutDateInfo(long time) {
        this.workoutDateInfo = time;
    }

    /**
     * Accepts any object. A Map is written as a JSON object and a Number as a JSON number.
     */
    public void setWorkoutDetailCount(Object data) {
        this.workoutDetailCount = data;
    }

    public void setWorkoutEpoc(int value) {
        this.workoutEpoc = value;
    }

    public void setWorkoutEtrainingEffect(int value) {
        this.workoutEtrainingEffect = value;
    }

    public void setWorkoutExerciseDuration(long time) {
        this.workoutExerciseDuration = time;
    }

    /**
     * Same rule as setWorkoutDetailCount: whatever is passed here decides the JSON type of this
     * key.
     */
    public void setWorkoutExerciseId(Object data) {
        this.workoutExerciseId = data;
    }

    public void setWorkoutHeartRateType(int value) {
        this.workoutHeartRateType = value;
    }

    public void setWorkoutHrABSpeakMax(int value) {
        this.workoutHrABSpeakMax = value;
    }

    public void setWorkoutHrABSpeakMin(int value) {
        this.workoutHrABSpeakMin = value;
    }

    public void setWorkoutLoadPeak(int value) {
        this.workoutLoadPeak = value;
    }

    public void setWorkoutMaxMET(int value) {
        this.workoutMaxMET = value;
    }

    public void setWorkoutRecordCalorie(int value) {
        this.workoutRecordCalorie = value;
    }

    public void setWorkoutRecordDistance(int value) {
        this.workoutRecordDistance = value;
    }

    public void setWorkoutRecordEndTime(long time) {
        this.workoutRecordEndTime = time;
    }

    public void setWorkoutRecordId(int value) {
        this.workoutRecordId = value;
    }

    public void setWorkoutRecordSpeed(int value) {
        this.workoutRecordSpeed = value;
    }

    public void setWorkoutRecordStartTime(long time) {
        this.workoutRecordStartTime = time;
    }

    public void setWorkoutRecordStatus(int value) {
        this.workoutRecordStatus = value;
    }

    /**
     * Takes a long, matching the field, so step totals beyond the int range are kept.
     */
    public void setWorkoutRecordStep(long time) {
        this.workoutRecordStep = time;
    }

    public void setWorkoutRecordTotalTime(long time) {
        this.workoutRecordTotalTime = time;
    }

    public void setWorkoutRecoveryTime(int value) {
        this.workoutRecoveryTime = value;
    }

    public void setWorkoutType(int value) {
        this.workoutType = value;
    }

}

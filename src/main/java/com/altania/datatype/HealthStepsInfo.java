/*
 * Pairs a start time and a step value, both typed Object and settable only.
 */
package com.altania.datatype;

public class HealthStepsInfo {
    private Object startTime;
    private Object step;

    public void setStartTime(Object data) {
        this.startTime = data;
    }

    public void setStep(Object data) {
        this.step = data;
    }

}

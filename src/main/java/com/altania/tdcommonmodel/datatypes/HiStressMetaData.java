package com.altania.tdcommonmodel.datatypes;

public class HiStressMetaData {
    public void configStressAccFlag(int value) {
        
    }

    public void configStressAlgorithmVer(int value) {
        
    }

    public void configStressCalibFlag(int value) {
        
    }

    public void configStressDevNo(int value) {
        
    }

    public void configStressEndTime(long time) {
        
    }

    public void configStressFeature(java.util.List list) {
        
    }

    public void configStressFeatureAtts(java.util.List list) {
        
    }

    public void configStressGrade(int value) {
        
    }

    public void configStressMeasureType(int value) {
        
    }

    public void configStressPpgFlag(int value) {
        
    }

    public void configStressScore(int value) {
        
    }

    public void configStressStartTime(long time) {
        
    }

    public java.util.List fetchStressFeature() {
        return null;
    }

    public int fetchStressScore() {
        return 0;
    }

}

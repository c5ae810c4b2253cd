package com.altania.tdservicesmgr.remote;

public class TdBreathePauseManager {
    public static com.altania.tdservicesmgr.remote.TdBreathePauseManager getInstance() {
        return null;
    }

}

/*
 * Holds the single on/off switch that FitnessPackage encodes as 1 or 0 in the activity reminder
 * command.
 */
package com.altania.tddeviceswitchmgr.datatype;

public class ActivityReminder {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

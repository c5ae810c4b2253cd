/*
 * Takes each log entry passed to it; implementations decide where it goes.
 */
package com.calrovia.android.ble.core.log.handler;

import com.calrovia.android.ble.core.log.LogEntry;

public interface LogHandler {

    void handle(LogEntry entry);
}

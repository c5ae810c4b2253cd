/*
 * Empty event object with no fields, so posting one carries nothing beyond its type.
 */
package com.tencent.qcloud.tuicore.event;

public class RefreshEvent {

    public RefreshEvent() {

    }

}

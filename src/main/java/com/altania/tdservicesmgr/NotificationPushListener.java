/*
 * A marker interface with no methods; implementing it adds no behavior.
 */
package com.altania.tdservicesmgr;

public interface NotificationPushListener {
}

/*
 * Holds one optional callback and delivers events to it. Events triggered before any callback is
 * set are queued in arrival order, then replayed once setEventCallBack runs. After that, events go
 * straight to the callback.
 */
package uts.sdk.modules.jgJpushU

import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc

/**
 * 事件回调管理类
 * @description 事件回调管理类
 */
open class EventCallbackManager {
    private var callBack: EventCallBackParams? = null;
    private var cachedEvents: UTSArray<EventCallBack> = UTSArray();

    /**
     * 获取回调函数
     * @returns {EventCallBackParams} callBack
     */
    open fun getCallBack(): EventCallBackParams? {
        return this.callBack;
    }

    /**
     * 设置回调函数，并触发设置前缓存的事件
     * @param {EventCallBackParams} param 回调函数
     */
    open fun setEventCallBack(param: EventCallBackParams) {
        this.callBack = param;

        if (cachedEvents.length > 0) {
            var number: Number = 0;
            while (number < cachedEvents.length) {
                // callBack is already assigned, so triggerCallBack invokes each cached event
                // instead of queuing it again; two cached events are delivered in push order.
                this.triggerCallBack(cachedEvents[number]);
                number++;
            }
            // The cache is emptied only after the replay, so a later setEventCallBack does not
            // deliver them twice.
            cachedEvents = UTSArray();
        }
    }

    /**
     * 触发回调事件，未设置回调函数时缓存事件
     *  @param {EventCallBack} event 事件参数
     */
    open fun triggerCallBack(event: EventCallBack) {
        if (this.callBack != null) {
            this.callBack?.callback?.invoke(event);
        } else {
            cachedEvents.push(event);
        }
    }

    /**
     * 是否含有回调函数
     * @returns {Boolean} 是否含有回调函数
     */
    open fun hasCallBack(): Boolean {
        // Unlike triggerCallBack's check, this also requires the inner callback to be non-null.
        return (this.callBack != null && this.callBack!!.callback != null);
    }
}

package com.weltero.common.util

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * 事件总线：post 的事件按类型分发给订阅者
 */
class RxBus private constructor() {
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T : Any> toObservable(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    companion object {
        private val sInstance by lazy { RxBus() }

        fun getInstance(): RxBus = sInstance
    }
}

package com.huawei.hms.framework.common;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Replacement for the HMS framework's bounded queue: offering past the limit drops the oldest
 * entries.
 */
public class LimitQueue<E> extends ConcurrentLinkedQueue<E> {
    private final int limit;

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean offer(E element) {
        while (size() >= limit) {
            poll();
        }
        return super.offer(element);
    }
}

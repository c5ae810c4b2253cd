/*
 * Mutable holder for a message text, a time string and a count, set together by the constructor
 * and printed by toString with both strings in single quotes.
 */
package com.tencent.qcloud.tuicore.event;

public class ShowSystemMessageEvent {

    public String msg;
    public String time;
    public int count;

    public ShowSystemMessageEvent(String msg, String time, int count) {
        this.msg = msg;
        this.time = time;
        this.count = count;
    }

    @Override
    public String toString() {
        return "ShowSystemMessageEvent{" +
                "msg='" + msg + '\'' +
                ", time='" + time + '\'' +
                ", count=" + count +
                '}';
    }

}

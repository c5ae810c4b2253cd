/*
 * Lists the call states, each carrying an int code from 0 to 3, and maps a code back to its
 * constant by scanning values().
 */
package com.huawei.health.industry.service.entity;

public enum CallState {

    /**
     * 有来电
     */
    CALL_STATE_RINGING(0x00),

    /**
     * 无来电
     */
    CALL_STATE_IDLE(0x01),

    /**
     * 呼叫中
     */
    CALL_STATE_OFFHOOK(0x02),

    /**
     * 正在呼出
     */
    CALL_STATE_OUTGOING(0x03);

    public final int state;

    /**
     * 构造方法
     */
    CallState(int value) {
        state = value;
    }

    /**
     * 根据状态值返回对应的CallState
     *
     * @param state 状态值
     * @return 对应的CallState，未找到时返回null
     */
    public static CallState getCallStateFromState(int state) {
        // Linear search over the four constants. A code outside 0 to 3, such as 5, falls through
        // to return null, so callers must check for null.
        for (CallState replyState : CallState.values()) {
            if (replyState.getState() == state) {
                return replyState;
            }
        }
        return null;
    }

    /**
     * 获取枚举值对应的int类型
     *
     * @return int Value
     */
    public int getState() {
        return state;
    }
}

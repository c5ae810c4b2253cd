package com.altania.wear;

public interface IRealTimeSportCallback {
}

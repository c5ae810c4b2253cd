package com.altania.tdbtsdk.btcommon;

public interface BLEScanCallback {
}

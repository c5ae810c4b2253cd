package com.altania.iwear;

import android.os.Bundle;

interface ISportDataCallback {
    void onDataChanged(int value, in Bundle bundle1);
    void onResult(int value);
}

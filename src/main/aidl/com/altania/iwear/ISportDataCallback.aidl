package com.altania.iwear;

import android.os.Bundle;

interface ISportDataCallback {
    void onDataChanged(int sportState, in Bundle bundle);
    void onResult(int errCode);
}

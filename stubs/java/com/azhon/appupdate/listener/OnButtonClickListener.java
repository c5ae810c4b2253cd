// Replacement of the AppUpdate library by azhon, v3 API (com.azhon.appupdate), written for this project: only the members the app calls.
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    void onButtonClick(int id);
}

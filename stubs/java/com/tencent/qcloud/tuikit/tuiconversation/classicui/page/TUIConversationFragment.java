// A plain stand-in of the Tencent TUIKit (TUICore, TIMCommon, TUIChat, TUIConversation,
// TUIOfflinePush) members the app calls, written for this project: the IM service is not reached,
// so login answers success and the chat screens are not there.
// The conversation list shows the system reminder it is given; no IM conversations are loaded.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TUIConversationFragment extends Fragment {

    private final String systemMessage;
    private final String systemTime;
    private final boolean showTitle;

    public TUIConversationFragment() {
        this("", "", false);
    }

    public TUIConversationFragment(String systemMessage, String systemTime) {
        this(systemMessage, systemTime, false);
    }

    public TUIConversationFragment(String systemMessage, String systemTime, boolean showTitle) {
        this.systemMessage = systemMessage;
        this.systemTime = systemTime;
        this.showTitle = showTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        String time = systemTime;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(systemTime)));
        } catch (NumberFormatException ignored) {
        }
        view.setText(systemMessage + "\n" + time);
        return view;
    }
}

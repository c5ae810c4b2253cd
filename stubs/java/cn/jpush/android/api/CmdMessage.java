// A plain stand-in of the JPush/JCore Android client, written for this project: the push service
// is not reached, so nothing is registered (the registration id is empty) and no message arrives.
package cn.jpush.android.api;

import android.os.Bundle;

public class CmdMessage {
    public int cmd;
    public Bundle extra;
}

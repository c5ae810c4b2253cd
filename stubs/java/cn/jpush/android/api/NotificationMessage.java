// A plain stand-in of the JPush/JCore Android client, written for this project: the push service
// is not reached, so nothing is registered (the registration id is empty) and no message arrives.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle = "";
    public String notificationContent = "";
    public String notificationExtras = "";

    @Override
    public String toString() {
        return "NotificationMessage{title=" + notificationTitle + ", content=" + notificationContent
                + ", extras=" + notificationExtras + "}";
    }
}

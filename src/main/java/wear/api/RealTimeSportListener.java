package wear.api;

import com.altania.wear.IRealTimeSportCallback;

public final class RealTimeSportListener implements IRealTimeSportCallback {
}

/*
 * Forwards log entries to a remote debug-log endpoint, but only after a per-user debug flag has
 * been fetched from the server. handle() asks for the flag once through getDebugState on an io
 * thread and buffers entries in logList while the answer is pending. After that, pushEvent drops
 * entries when the flag is false. When the flag is true, it appends each entry and starts an
 * upload at most once every 5 seconds, and only if no upload is in flight. upload sends a sorted
 * snapshot, removes the sent entries on success, and arms a timer that flushes anything added in
 * the meantime. logList, lastUploadLogTs and the three disposables are shared between the caller
 * thread, the io thread and the main thread; a non-null disposable marks a query, upload or timer
 * as pending.
 */
package com.calrovia.android.ble.core.log.handler;

import com.calrovia.android.ble.core.application.ApplicationContext;
import com.calrovia.android.ble.core.log.HttpRequests;
import com.calrovia.android.ble.core.log.LogEntry;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteLogHandler implements LogHandler {

    private static final String TAG = "RemoteLogHandler";
    private static final boolean DEBUG = false;

    private Disposable delayDisposable;
    private Disposable uploadDisposable;
    private Disposable debugStateDisposable;
    private long lastUploadLogTs;

    /**
     * Null until the server answers the debug-state query; handle() uses null to mean "not known
     * yet".
     */
    private Boolean enable;

    private List<LogEntry> logList = new CopyOnWriteArrayList<>();

    @Override
    public void handle(final LogEntry entry) {
        if (enable != null) {
            pushEvent(entry);
        } else {
            // Only one flag query runs at a time; entries arriving while it is pending go to
            // logList.
            if (debugStateDisposable == null) {
                debugStateDisposable = getDebugState().subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean enable) throws Exception {
                                debugStateDisposable = null;
                                RemoteLogHandler.this.enable = enable;
                                pushEvent(entry);
                            }
                        }, error -> {
                            debugStateDisposable = null;
                            logList.add(entry);
                        });
                // If the subscription already finished before the assignment, accept set the field
                // to null first and the assignment then overwrote it; clearing it here lets later
                // calls query again.
                if (debugStateDisposable.isDisposed()) {
                    debugStateDisposable = null;
                }
            } else {
                logList.add(entry);
            }
        }
    }

    private synchronized void pushEvent(LogEntry entry) {
        if (!enable) return;
        logList.add(entry);
        // Example: last upload at 10000 ms, now 13000 ms, so 3000 < 5000 and the entry only waits
        // in logList; the timer armed after the previous upload picks it up.
        if (System.currentTimeMillis() - lastUploadLogTs >= 5 * 1000 && uploadDisposable == null) {
            if (delayDisposable != null) {
                // The pending flush timer is cancelled because this upload already includes
                // everything in logList.
                delayDisposable.dispose();
            }
            lastUploadLogTs = System.currentTimeMillis();
            // A snapshot is passed so that entries added during the request are not in this batch,
            // and removeAll later deletes only what was sent.
            upload(new ArrayList<>(logList));
        }
    }

    private void upload(List<LogEntry> list) {

        // Sorts the batch by ascending timestamp before serialising.
        Collections.sort(list, (o1, o2) -> (int) (o1.getTs() - o2.getTs()));

        uploadDisposable = Observable.<Boolean>create(emitter -> {

            String requestId = UUID.randomUUID().toString().replaceAll("-", "");
            String url = "https://api-r1.service.example/mobile-web/api/device/debug/v1.0/uploadDeviceDebugLog?requestId=" + requestId;
            final HttpsURLConnection con = HttpRequests.createPostConnection(url);

            JSONArray data = new JSONArray();
            for (LogEntry entry : list) {
                JSONObject logJson = new JSONObject();
                logJson.put("appKey", entry.getAppId());
                logJson.put("userIdent", entry.getUserId());
                logJson.put("deviceId", entry.getDeviceId());
                logJson.put("mac", entry.getMac());
                // Enum ordinals are sent, so reordering the log type or priority enums changes the
                // values the server receives.
                logJson.put("logType", entry.getType().ordinal());
                logJson.put("logLevel", entry.getPriority().ordinal());
                logJson.put("logTime", entry.getTs());
                logJson.put("logContent", entry.getContent());
                data.put(logJson);
            }

            HttpRequests.setRequestBody(con, data);

            int responseCode = con.getResponseCode();
            // Only HTTP 200 counts as success; any other code, or a thrown exception (which create
            // routes to onError), leaves the batch in logList for a later attempt.
            if (responseCode != -1 && responseCode == 200) {
                String responseBody = HttpRequests.getResponseBody(con);

                JSONObject json = new JSONObject(responseBody);

                if (json.length() == 0) {
                    emitter.onError(new IOException("response body is empty"));
                } else {
                    // The emitted boolean is ignored by the subscriber; any emitted value counts
                    // as success.
                    emitter.onNext((Boolean) json.get("data"));
                }
            } else {
                emitter.onError(new IOException("Could not retrieve response code from HttpUrlConnection." + responseCode));
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    logList.removeAll(list);
                    uploadDisposable = null;
                    // Delay is the rest of the 5 s window measured from the upload start. Example:
                    // started at 1000 ms, finished at 3500 ms, so the timer waits 2500 ms; if the
                    // upload finished after 6000 ms the delay is 0.
                    delayDisposable = Observable.timer(Math.max(5 * 1000L - (System.currentTimeMillis() - lastUploadLogTs), 0), TimeUnit.MILLISECONDS)
                            .subscribe(ignore -> {
                                // Locks the same monitor as pushEvent so the in-flight check and
                                // lastUploadLogTs update cannot interleave with it.
                                synchronized (RemoteLogHandler.this) {
                                    if (!logList.isEmpty() && uploadDisposable == null) {
                                        lastUploadLogTs = System.currentTimeMillis();
                                        upload(new ArrayList<>(logList));
                                    }
                                    delayDisposable = null;
                                }
                            });
                }, error -> {
                    // Clearing the marker lets the next pushEvent retry once 5 s have passed since
                    // this attempt started.
                    uploadDisposable = null;
                });
    }

    /**
     * Yields false instead of an error for a non-200 code or an empty JSON body; only thrown
     * exceptions reach the error handler in handle().
     */
    private Observable<Boolean> getDebugState() {
        return Observable.<Boolean>create(emitter -> {

            String requestId = UUID.randomUUID().toString().replaceAll("-", "");
            String url = "https://api-r1.service.example/mobile-web/api/device/debug/v1.0/queryUserDebugState?requestId=" + requestId;
            final HttpsURLConnection con = HttpRequests.createPostConnection(url);

            JSONObject logJson = new JSONObject();
            // The query identifies the user by appId and userId from the application parameters,
            // not from a log entry.
            logJson.put("appKey", ApplicationContext.getParams("appId"));
            logJson.put("userIdent", ApplicationContext.getParams("userId"));

            HttpRequests.setRequestBody(con, logJson);

            int responseCode = con.getResponseCode();
            if (responseCode != -1 && responseCode == 200) {
                String responseBody = HttpRequests.getResponseBody(con);

                JSONObject json = new JSONObject(responseBody);
                if (json.length() == 0) {
                    emitter.onNext(false);
                } else {
                    emitter.onNext((Boolean) json.get("data"));
                }
            } else {
                emitter.onNext(false);
            }
        });
    }

}

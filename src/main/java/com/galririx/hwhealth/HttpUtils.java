/*
 * Sends a JSON body by HTTP POST and returns the response text. postJsonRequest does the blocking
 * work: it writes the body as UTF-8, reads the whole reply on a 2xx code and otherwise turns the
 * error body into an IOException. post wraps it for asynchronous use and sorts the outcome into
 * the two HttpCallback methods. Each request opens and closes its own connection, and no state is
 * shared between calls.
 */
package com.galririx.hwhealth;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

public class HttpUtils {

    public interface HttpCallback {
        void onSuccess(String result);

        void onError(String error);
    }

    /**
     * Runs the request on a new thread, so both callbacks run there, not on the caller's thread.
     * If the request throws IOException, onError receives its message.
     */
    public static void post(String url, String jsonBody, HttpCallback callback) {
        new Thread(() -> {
            try {
                String result = postJsonRequest(url, jsonBody);
                // Success is a substring test: a 2xx body containing "true" anywhere, such as
                // {"ok":true}, goes to onSuccess, while a 2xx body such as {"ok":false} goes to
                // onError with the full body.
                if (result.contains("true")) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
            } catch (IOException e) {
                callback.onError(e.getMessage());
            }
        }).start();
    }

    public static String postJsonRequest(String url, String jsonInputString) throws IOException {
        HttpURLConnection conn = null;
        try {
            URL urlObj = new URL(url);
            conn = (HttpURLConnection) urlObj.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; utf-8");
            conn.setRequestProperty("Accept", "application/json");
            // Connecting may take up to 15000 ms and each read up to 30000 ms; passing either
            // limit raises an IOException from the calls below.
            conn.setConnectTimeout((int) TimeUnit.SECONDS.toMillis(15));
            conn.setReadTimeout((int) TimeUnit.SECONDS.toMillis(30));
            conn.setDoOutput(true);

            try (OutputStream os = conn.getOutputStream()) {
                byte[] input = jsonInputString.getBytes(StandardCharsets.UTF_8);
                os.write(input, 0, input.length);
            }

            int responseCode = conn.getResponseCode();
            if (responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                try (InputStream is = conn.getInputStream();
                     BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
                    StringBuilder response = new StringBuilder();
                    String responseLine;
                    while ((responseLine = br.readLine()) != null) {
                        // Lines are trimmed and joined with no separator, so line breaks and edge
                        // spaces are lost: a two-line body "{" and "  \"a\":1}" comes back as
                        // {"a":1}.
                        response.append(responseLine.trim());
                    }
                    return response.toString();
                }
            } else {
                // For 4xx and 5xx codes the server's body is read from the error stream so it can
                // be carried in the exception message.
                try (InputStream es = conn.getErrorStream();
                     BufferedReader br = new BufferedReader(new InputStreamReader(es, StandardCharsets.UTF_8))) {
                    StringBuilder errorResponse = new StringBuilder();
                    String errorLine;
                    while ((errorLine = br.readLine()) != null) {
                        errorResponse.append(errorLine.trim());
                    }
                    throw new IOException("HTTP error code: " + responseCode + ", Response: " + errorResponse.toString());
                } catch (Exception e) {
                    // The IOException built above is caught here as well and rethrown, so callers
                    // see an IOException for non-2xx codes.
                    throw e instanceof IOException ? (IOException) e : new IOException(e);
                }
            }
        } finally {
            // Runs on every exit path, including a thrown IOException, so the connection is
            // released before the result or the exception leaves the method.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}

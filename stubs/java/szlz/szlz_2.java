package szlz;

import android.util.Log;

import com.galririx.hwhealth.HttpUtils;

/**
 * Stand-in for an obfuscated callback class of a library that is not served: it receives the
 * answer of the watch check request and only logs it.
 */
public class szlz_2 implements HttpUtils.HttpCallback {
    @Override
    public void onSuccess(String result) {
        Log.i("szlz_2", "checkHaveWatch onSuccess " + result);
    }

    @Override
    public void onError(String error) {
        Log.w("szlz_2", "checkHaveWatch onError " + error);
    }
}

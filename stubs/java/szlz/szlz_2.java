// A plain stand-in of the vendor callback type szlz.szlz_2, written for this project: the answer
// of the watch registration check is not used, so both callbacks do nothing.
package szlz;

import com.galririx.hwhealth.HttpUtils;

public class szlz_2 implements HttpUtils.HttpCallback {

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onError(String error) {
    }
}

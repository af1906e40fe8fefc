/*
 * Hands the security SDK's init result to a waiting thread: the apdid token goes into slot 0 of
 * the shared array, and then the condition variable is opened.
 */
package unnamed;

import android.os.ConditionVariable;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

public final class ApdidTokenListener implements APSecuritySdk.InitResultListener {
    public final String[] tokenHolder;
    public final ConditionVariable ready;

    public ApdidTokenListener(String[] strArr, ConditionVariable variable) {
        this.tokenHolder = strArr;
        this.ready = variable;
    }

    @Override
    public final void onResult(APSecuritySdk.TokenResult result) {
        if (result != null) {
            this.tokenHolder[0] = result.apdidToken;
        }
        // Opened even for a null result, so a waiter is released with the slot unchanged.
        this.ready.open();
    }
}

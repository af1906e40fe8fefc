/*
 * Each call supplies a new BaseInputConnection for the host's view, with fullEditor false so it
 * acts as a basic, non-editor connection.
 */
package unnamed;

import android.view.inputmethod.BaseInputConnection;
import kotlin.jvm.functions.Function0;

public final class InputConnectionFactory implements Function0 {
    public final InputConnectionHost host;

    public InputConnectionFactory(final InputConnectionHost host) {
        this.host = host;
    }

    @Override
    public Object invoke() {
        return new BaseInputConnection(host.view, false);
    }
}

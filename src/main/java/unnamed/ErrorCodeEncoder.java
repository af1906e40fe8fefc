/*
 * Singleton encoder that writes the a field of an eg40 event into the dlo context under the
 * errorCode field descriptor. That descriptor is built once in the static block from a property
 * map keyed by hg20.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ErrorCodeEncoder implements clo {

    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    @Override
    public void a(Object value, Object context) throws IOException {
        eg40 errorCodeEvent = (eg40) value;
        ((dlo) context).f(ERROR_CODE_DESCRIPTOR, errorCodeEvent.a);
    }

    public static final clg ERROR_CODE_DESCRIPTOR;

    static {
        HashMap properties = mnj.a(hg20.class, new ie20(1));
        ERROR_CODE_DESCRIPTOR = new clg("errorCode", rp2.a(properties));
    }
}

package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerTapHandler implements PointerInputEventHandler {
    public static final PointerTapHandler INSTANCE = new PointerTapHandler();

    /**
     * A suspended result is returned unchanged so the caller resumes later; otherwise completion
     * is reported.
     */
    @Override
    public final Object invoke(hmp scope, zcd<? super jvx> continuation) {
        Object result = u0w.e(scope, null, null, new cyb(), continuation, 7);
        if (result == rgd.COROUTINE_SUSPENDED) {
            return result;
        }
        return jvx.a;
    }
}

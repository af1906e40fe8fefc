/*
 * Key-event callback that turns gamepad navigation keys into calls on a FocusManager and returns
 * whether the event was consumed. Events that fail the device and source checks return false.
 */
package unnamed;

import android.view.InputDevice;
import android.view.KeyEvent;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class GamepadKeyHandler implements Function1 {
    public final FocusManager focusManager;
    public final sck state;

    public GamepadKeyHandler(FocusManager focusManager, sck state) {
        this.focusManager = focusManager;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // The KeyEvent is taken from field a of the fqj wrapper that is passed in.
        KeyEvent keyEvent = ((fqj) obj).a;
        InputDevice device = keyEvent.getDevice();
        boolean handled = false;
        // only key-down events from a physical D-pad are handled
        if (device != null && device.supportsSource(513) && (!device.isVirtual() || keyEvent.getSource() == 33554433)
                && p6d.b(keyEvent) == 2 && keyEvent.getSource() != 257) {
            // Five key codes are tested in order and the first match wins. Each of the first four
            // passes a different argument to focusManager.m and returns that call's boolean
            // result.
            boolean zA = efw.a(19, keyEvent);
            FocusManager focusManager = this.focusManager;
            if (zA) {
                handled = focusManager.m(5);
            } else if (efw.a(20, keyEvent)) {
                handled = focusManager.m(6);
            } else if (efw.a(21, keyEvent)) {
                handled = focusManager.m(3);
            } else if (efw.a(22, keyEvent)) {
                handled = focusManager.m(4);
            } else if (efw.a(23, keyEvent)) {
                // Key code 23 instead calls b on the keyboard controller held in state.c when
                // there is one, and counts as handled even when it is null.
                SoftwareKeyboardController controller = this.state.c;
                if (controller != null) {
                    controller.b();
                }
                handled = true;
            }
        }
        return Boolean.valueOf(handled);
    }
}

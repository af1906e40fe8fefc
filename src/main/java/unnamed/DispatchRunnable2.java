/*
 * Runnable whose action is chosen by an integer kind. Kind 0 calls update(true) on an
 * UpdateTarget. Any other kind treats the target as the input method service and refreshes its
 * clipboard suggestion.
 */
package unnamed;

import com.lorleto.prirelia.keyboard.ime.PrireLiaInputMethodService;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((UpdateTarget) obj).update(true);
                return;
            default:
                // The target's runtime type must match the chosen kind, otherwise the cast throws
                // a ClassCastException.
                PrireLiaInputMethodService prireLiaInputMethodService = (PrireLiaInputMethodService) obj;
                int i2 = PrireLiaInputMethodService.ZERO_INDEX;
                prireLiaInputMethodService.refreshClipboardSuggestion();
                return;
        }
    }
}

package unnamed;

import kotlin.jvm.functions.Function1;

public final class LaunchHelper
{
    // Registers the callback; with an owner the registry ties it to that owner, otherwise it is queued directly.
    public static void launch(roo registry,
                              bue owner,
                              Function1 callback,
                              int minActiveState) {
        if ((minActiveState & 1) != 0) {
            owner = null;
        }
        ooo wrappedCallback = new soo(callback);
        if (owner != null) {
            registry.a(owner, wrappedCallback);
        }
        else {
            poo cancellable = new poo(null, wrappedCallback);
            ooo.a entry = new ooo.a(wrappedCallback, cancellable);
            wrappedCallback.a.add(entry);
            x6m.a(registry.b_3, entry);
        }
    }
}

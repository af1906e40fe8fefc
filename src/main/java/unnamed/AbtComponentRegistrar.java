/*
 * Registers a component whose create call passes the container to AbtRegistrar.a, and offers a
 * static helper that runs NodeUpdater.set on the first composer and then NodeUpdater.reconcile on
 * the second, in that order.
 */
package unnamed;

import com.google.firebase.abt.component.AbtRegistrar;
import androidx.compose.runtime.Composer;

public final class AbtComponentRegistrar implements ComponentRegistrar2 {
    public static void configure(int i, Composer composer, ComposeNodeOps.Companion.SetCompositeKeyHash hiltRegistrar, Composer composer1,
                                 ComposeNodeOps.Companion.ApplyCheck WindowInfoImpl) {
        NodeUpdater.set(composer, hiltRegistrar, i);
        NodeUpdater.reconcile(composer1, WindowInfoImpl);
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // The container goes through unchanged, and whatever AbtRegistrar.a returns is the created
        // component.
        return AbtRegistrar.a(componentContainer);
    }
}

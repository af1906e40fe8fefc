/*
 * Forwards a fragment's lifecycle and activity callbacks to every component stored in its
 * lifecycleRegistry, and lets callers store and fetch those components by string key. On start,
 * resume, stop and destroy it first records a numeric state in the registry (2, 3, 4 and 5) and
 * then calls the matching method on each component. Registry state is restored from the bundle in
 * onCreate and written into it in onSaveInstanceState.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.WeakHashMap;

public final class LifecycleFragment extends BaseFragment implements ActivityViewModelHost {
    /**
     * Weak keys let an entry drop once its key is no longer strongly held anywhere else.
     */
    public static final WeakHashMap INSTANCES = new WeakHashMap<>();

    public final ComponentRegistry lifecycleRegistry = new ComponentRegistry();

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Components receive the result after the superclass has handled it.
        for (LifecycleComponent lifecycleComponent : (Collection<LifecycleComponent>) this.lifecycleRegistry.components.values()) {
            lifecycleComponent.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.lifecycleRegistry.restore(bundle);
    }

    @Override
    public final void onDestroy() {
        this.mCalled = true;
        ComponentRegistry componentRegistry = this.lifecycleRegistry;
        // The state is set before the components are notified, so a component that reads the
        // registry during its callback would see the new state.
        componentRegistry.state = 5;
        for (LifecycleComponent lifecycleComponent : (Collection<LifecycleComponent>) componentRegistry.components.values()) {
            lifecycleComponent.onDestroy();
        }
    }

    @Override
    public final void onResume() {
        this.mCalled = true;
        ComponentRegistry componentRegistry = this.lifecycleRegistry;
        componentRegistry.state = 3;
        for (LifecycleComponent lifecycleComponent : (Collection<LifecycleComponent>) componentRegistry.components.values()) {
            lifecycleComponent.onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        this.lifecycleRegistry.save(bundle);
    }

    @Override
    public final void onStart() {
        this.mCalled = true;
        ComponentRegistry componentRegistry = this.lifecycleRegistry;
        componentRegistry.state = 2;
        for (LifecycleComponent lifecycleComponent : (Collection<LifecycleComponent>) componentRegistry.components.values()) {
            lifecycleComponent.onStart();
        }
    }

    @Override
    public final void onStop() {
        this.mCalled = true;
        ComponentRegistry componentRegistry = this.lifecycleRegistry;
        componentRegistry.state = 4;
        for (LifecycleComponent lifecycleComponent : (Collection<LifecycleComponent>) componentRegistry.components.values()) {
            lifecycleComponent.onStop();
        }
    }

    @Override
    public final LifecycleComponent obtainViewModel(Class cls, String str) {
        // Class.cast throws ClassCastException when the stored component is not of the requested
        // class.
        return (LifecycleComponent) cls.cast(this.lifecycleRegistry.components.get(str));
    }

    @Override
    public final void storeViewModel(String str, LifecycleComponent lifecycleComponent) {
        // Registration goes through the registry, whose components map is also what
        // obtainViewModel reads.
        this.lifecycleRegistry.register(str, lifecycleComponent);
    }

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        super.dump(str, fileDescriptor, printWriter, strArr);
        // Each component appends its own dump after the fragment's.
        for (LifecycleComponent lifecycleComponent : (Collection<LifecycleComponent>) this.lifecycleRegistry.components.values()) {
            lifecycleComponent.dump(str, fileDescriptor, printWriter, strArr);
        }
    }
}

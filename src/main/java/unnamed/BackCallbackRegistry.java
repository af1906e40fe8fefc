/*
 * Keeps a stack of back-press callbacks and ties each caller's registration to an owner lifecycle.
 * The constructor builds the stack around a fallback handler that refers back to this registry,
 * then seeds it with a default callback that ignores changes. addCallback wraps a caller callback
 * in a registration that starts disabled, and a lifecycle observer switches it on and off.
 * attachDispatcher connects the stack to a platform back dispatcher.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;
import androidx.lifecycle.Lifecycle;

public final class BackCallbackRegistry {
    public final BackEventDispatcher callbackStack;
    public final DefaultBackCallback defaultCallback;
    public final Runnable onBackPressed;

    public BackCallbackRegistry() {
        this(null);
    }

    public BackCallbackRegistry(Runnable runnable) {
        this.onBackPressed = runnable;
        this.callbackStack = new BackEventDispatcher(new RegistryFallbackHandler(this));
        this.defaultCallback = new DefaultBackCallback();
        this.callbackStack.addCallback(this.defaultCallback);
    }

    /**
     * When the owner's lifecycle value equals DESTROYED, this returns without registering
     * anything. The registration starts disabled and is only enabled later by the observer. The
     * observer goes into callback.closeables, and the registration goes into
     * callback.registrations.
     */
    public final void addCallback(LifecycleHost owner, BackPressCallback callback) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.b() == Lifecycle.State.DESTROYED) {
            return;
        }
        LifecycleBackHandler handler = new LifecycleBackHandler(owner, callback);
        BackPressCallback.Registration registration = new BackPressCallback.Registration(callback, handler);
        callback.registrations.add(registration);
        registration.setEnabled(false);
        BackEventDispatcher.addCallbackDefault(this.callbackStack, registration);
        // Follows the owner's lifecycle and unregisters once it is destroyed
        LifecycleBackCallback observer = new LifecycleBackCallback(registration, callback, this, lifecycle);
        lifecycle.a(observer);
        callback.closeables.add(observer);
    }

    /**
     * Two inputs wrapping the same platform dispatcher are added to the stack, at different
     * addInput positions and with different constructor values.
     */
    public final void attachDispatcher(OnBackInvokedDispatcher onBackInvokedDispatcher) {
        DispatcherBackInput input = new DispatcherBackInput(onBackInvokedDispatcher, 0);
        BackEventDispatcher dispatcher = this.callbackStack;
        dispatcher.addInput(input, 1);
        dispatcher.addInput(new PriorityBackInput(onBackInvokedDispatcher, 1000000), 0);
    }

    public final class DefaultBackCallback extends BaseBackCallback {
        @Override
        public final void onChanged(boolean value) {
        }
    }
}

/*
 * Factory that, on each call, registers an EventStateObserver for the captured lifecycle event and
 * state on the host's lifecycle. It returns a ListenerDisposable that holds the host and that
 * observer.
 */
package unnamed;

import androidx.lifecycle.h;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import kotlin.jvm.functions.Function1;

public final class NodeFactory implements Function1 {

    public final Lifecycle.Event owner;

    public final LifecycleHost repository;

    public final MutableState scope;

    public NodeFactory(LifecycleHost repository, Lifecycle.Event owner, MutableState scope) {
        this.repository = repository;
        this.owner = owner;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        CompositionScope compositionScope = (CompositionScope) obj;
        h.a event = this.owner;
        EventStateObserver observer = new EventStateObserver(event, this.scope);
        final LifecycleHost host = this.repository;
        // Each call adds a fresh observer, so repeated calls register one observer per call.
        host.getLifecycle().addObserver(observer);
        return new ListenerDisposable(host, observer);
    }
}

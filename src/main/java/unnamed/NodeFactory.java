package unnamed;

import androidx.lifecycle.h;

public final class NodeFactory implements SingleParamCallback {

    public final androidx.lifecycle.h.a owner;

    public final LifecycleHost repository;

    public final MutableState scope;

    public NodeFactory(LifecycleHost repository, androidx.lifecycle.h.a owner, MutableState scope) {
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
        host.getLifecycle().addObserver(observer);
        return new ListenerDisposable(host, observer);
    }
}

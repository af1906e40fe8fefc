/*
 * Wraps a StateRegistryImpl and forwards contains, asMap, register and lookup to it with the same
 * arguments, returning its results directly. Behaviour on missing keys, duplicate registrations or
 * null values is therefore whatever the delegate does.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class DelegatingSession implements StateRegistry {
    public final StateRegistryImpl delegate;
    public final RegistryHook hook;

    public DelegatingSession(StateRegistryImpl delegate, RegistryHook hook) {
        this.delegate = delegate;
        this.hook = hook;
    }

    @Override // StateRegistry
    public final boolean contains(Object value) {
        return this.delegate.contains(value);
    }

    @Override // StateRegistry
    public final Map<String, List<Object>> asMap() {
        return this.delegate.asMap();
    }

    @Override // StateRegistry
    public final StateRegistry.Entry register(String key, Function0<? extends Object> provider) {
        return this.delegate.register(key, provider);
    }

    @Override // StateRegistry
    public final Object lookup(String key) {
        return this.delegate.lookup(key);
    }
}

/*
 * Factory that builds a SyncEngine from a ConfigSource. It wraps the context held by ComponentKey
 * together with the source, fetches the ServiceComponent from ComponentKey, and passes both with
 * the source's name to the engine.
 */
package unnamed;

import android.content.Context;

public final class NoteSyncInitializer extends ParamFactory {
    public NoteSyncInitializer(int i) {
        super(i);
    }

    @Override
    public final Object create(Object obj) {
        // obj must be a ConfigSource, or this cast throws ClassCastException.
        ConfigSource arg = (ConfigSource)obj;
        // Touches the engine class so its static state is set up first.
        Object obj2 = SyncEngine.marker;
        ComponentKey componentKey = ComponentKey.getInstance();
        Context context = ComponentKey.getInstance().getContext();
        SourceContext sourceContext = new SourceContext(context,arg);
        String name = arg.getName();
        Context b = componentKey.getContext();
        ServiceComponent service = componentKey.get(ServiceComponent.class);
        SyncEngine engine = new SyncEngine(b,service,sourceContext,name);
        return engine;
    }
}

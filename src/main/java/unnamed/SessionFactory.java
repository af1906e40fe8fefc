/*
 * Builds a SessionClient from SessionOptions. It takes the app context and the SessionRepository
 * from ComponentKey, wraps the options in a SessionLifecycle, and uses the options' name as the
 * client's id.
 */
package unnamed;

import android.content.Context;

public final class SessionFactory extends ObjectFactory {

    @Override
    public Object create(Object opaqueRequest) {

        // The request must be a SessionOptions; any other type throws ClassCastException.
        SessionOptions request = (SessionOptions) opaqueRequest;

        Object cacheKey = SessionClient.instanceToken;

        ComponentKey key = ComponentKey.getInstance();

        Context context = ComponentKey.getInstance().getContext();

        SessionLifecycle lifecycle = new SessionLifecycle(context, request);

        String uid = request.getName();
        Context appContext = key.getContext();
        SessionRepository repo = key.get(SessionRepository.class);
        return new SessionClient(appContext, repo, lifecycle, uid);
    }

    public SessionFactory(int kind) {
        super(kind);
    }
}

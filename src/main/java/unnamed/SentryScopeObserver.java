/*
 * Observer contract for changes to a Sentry scope: each setter or add method receives the new
 * value of one piece of scope data, while clear and clearBreadcrumbs report removals. Tags and
 * extras arrive as concurrent maps.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public interface SentryScopeObserver {
    void addBreadcrumb(BreadcrumbEntry breadcrumb);

    void clear();

    void clearBreadcrumbs();

    void setBreadcrumbs(Collection<BreadcrumbEntry> breadcrumbs);

    void setContexts(ContextData contexts, ContextScope scope);

    void setEnvironment(String environment);

    void setExtras(ConcurrentHashMap extras);

    void setRequest(io.sentry.protocol.f0 request);

    void setTag(String tag);

    void setTags(ConcurrentHashMap tags);

    void setTrace(io.sentry.protocol.u trace);

    void setTransaction(String transaction);

    void setUser(io.sentry.protocol.d user);
}

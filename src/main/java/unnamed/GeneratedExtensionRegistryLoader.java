/*
 * Finds a protobuf extension registry. b first loads a generated loader class by name through
 * reflection and returns its registry. If that class is absent, b walks a list of loaders and
 * keeps the registries they produce. It returns the single registry, null when there are none, or
 * a registry merged through a reflective combine call. Subclasses supply their registry through a.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class GeneratedExtensionRegistryLoader {
    public static m410 b() {
        ClassLoader classLoader = GeneratedExtensionRegistryLoader.class.getClassLoader();
        if (m410.class.equals(m410.class)) {
            try {
                // Loading with initialize set to true runs the class's static setup before its
                // no-argument constructor is called.
                Class<?> loaderClass = Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, classLoader);
                GeneratedExtensionRegistryLoader loader;
                try {
                    loader = (GeneratedExtensionRegistryLoader)loaderClass.getConstructor().newInstance();
                }
                catch (ReflectiveOperationException reflectiveOperationException) {
                    // A class that exists but cannot be instantiated is a hard failure; it is not
                    // a reason to try the fallback.
                    throw new IllegalStateException(reflectiveOperationException);
                }
                return m410.class.cast(loader.a());
            }
            catch (ClassNotFoundException classNotFoundException) {
                // No generated loader on the class path; fall back to the loader list below.
            }
        }
        Iterator<GeneratedExtensionRegistryLoader> iterator;
        try {
            // The fallback list is built from an empty array, so the loop adds nothing and b
            // returns null whenever the generated class is missing.
            iterator = Arrays.asList(new GeneratedExtensionRegistryLoader[0]).iterator();
        }
        catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
        ArrayList<m410> registries = new ArrayList<>();
        while (iterator.hasNext()) {
            try {
                registries.add(m410.class.cast(iterator.next().a()));
            }
            catch (ServiceConfigurationError serviceConfigurationError) {
                // A failing loader is logged at SEVERE and skipped, so one bad entry does not stop
                // the rest.
                Logger.getLogger(i410.class.getName()).logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load", "Unable to load ".concat(m410.class.getSimpleName()), serviceConfigurationError);
            }
        }
        if (registries.size() == 1) {
            return registries.get(0);
        }
        if (registries.size() == 0) {
            return null;
        }
        // With two or more registries, combine is looked up as a static method taking a
        // Collection; a reflection error goes to inq.b and null is returned.
        try {
            Class[] parameterTypes = {Collection.class};
            return (m410)m410.class.getMethod("combine", parameterTypes).invoke(null, registries);
        }
        catch (ReflectiveOperationException reflectiveOperationException) {
            inq.b(reflectiveOperationException);
            return null;
        }
    }

    public abstract m410 a();
}

package unnamed;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;

/**
 * A utility that allows caller classes in the call stack to be inspected.
 */
final class CallerClasses {

    private static final ClassContextProbe probe;

    static {
        ClassContextProbe classContextProbe;
        try {
            // With a security manager installed, creating the probe needs createSecurityManager. A
            // denial leaves probe null and isAvailable false instead of failing class loading.
            SecurityManager securityManager = System.getSecurityManager();
            if (securityManager != null) {
                securityManager.checkPermission(new RuntimePermission("createSecurityManager"));
            }

            classContextProbe = new ClassContextProbe();
        } catch (SecurityException ignore) {
            classContextProbe = null;
        }
        probe = classContextProbe;
    }

    private CallerClasses() {
    }

    /**
     * Get a deque of caller classes.
     *
     * @return a deque of caller classes
     */
    public static Deque<Class<?>> getCallerClasses() {
        // Call this only when isAvailable is true. Otherwise probe is null and this throws
        // NullPointerException.
        final Class<?>[] array = probe.getClassContext();
        final ArrayDeque<Class<?>> callerClassArrayDeque = new ArrayDeque<>(array.length);
        // The deque keeps the getClassContext order, innermost frame first.
        Collections.addAll(callerClassArrayDeque, array);
        return callerClassArrayDeque;
    }

    /**
     * Determine if this functionality is available.
     *
     * @return {@code true} if the functionality is available, {@code false} otherwise
     */
    public static boolean isAvailable() {
        return probe != null;
    }

    public static final class ClassContextProbe extends SecurityManager {
        private ClassContextProbe() {
        }

        // Widens the protected method so the enclosing class can read the call stack.
        @Override
        public final Class<?>[] getClassContext() {
            return super.getClassContext();
        }
    }
}

/*
 * Picks one strategy for creating objects when the class initializes and exposes it as INSTANCE.
 * It tries sun.misc.Unsafe.allocateInstance first, then ObjectStreamClass.newInstance with a
 * constructor id, then ObjectInputStream.newInstance. It settles on FallbackInstanceAllocator only
 * when all three attempts threw. Callers go through allocate on whichever subclass was chosen.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class InstanceAllocator {
    public static final InstanceAllocator INSTANCE;

    static {
        InstanceAllocator instanceAllocator;
        try {
            // theUnsafe is read as a private static field to obtain the singleton. Any exception,
            // such as the class being absent on this runtime, leaves the allocator null so the
            // next strategy is tried.
            Class<?> cls = Class.forName("sun.misc.Unsafe");
            Field declaredField = cls.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            instanceAllocator = new UnsafeInstanceAllocator(cls.getMethod("allocateInstance", Class.class), declaredField.get(null));
        } catch (Exception e) {
            instanceAllocator = null;
        }
        // Each strategy is only tried when the previous one was unavailable
        if (instanceAllocator == null) {
            try {
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                declaredMethod.setAccessible(true);
                // The constructor id is requested for Object.class. ReflectiveInstantiator
                // receives it together with the newInstance method.
                int intValue = ((Integer) declaredMethod.invoke(null, Object.class)).intValue();
                Method declaredMethod2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                declaredMethod2.setAccessible(true);
                instanceAllocator = new ReflectiveInstantiator(declaredMethod2, intValue);
            } catch (Exception e) {
            }
        }
        if (instanceAllocator == null) {
            try {
                Method declaredMethod3 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                declaredMethod3.setAccessible(true);
                instanceAllocator = new StreamInstanceAllocator(declaredMethod3);
            } catch (Exception e) {
            }
        }
        if (instanceAllocator == null) {
            instanceAllocator = new FallbackInstanceAllocator();
        }
        INSTANCE = instanceAllocator;
    }

    /**
     * Declared to throw Exception so that each strategy can pass reflective failures on to the
     * caller.
     */
    public abstract <T> T allocate(Class<T> cls) throws Exception;
}

/*
 * Allocator that creates instances by invoking a static factory method with the requested class
 * and a stored Integer constructor id. It refuses any class for which TypeNameResolver.nameOf
 * returns a name.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveInstantiator extends InstanceAllocator {
    public final Method factoryMethod;

    public final int constructorId;

    public ReflectiveInstantiator(Method method, int constructorId) {
        this.factoryMethod = method;
        this.constructorId = constructorId;
    }

    @Override // unnamed.InstanceAllocator
    public final <T> T allocate(Class<T> cls) throws Exception {
        String typeName = TypeNameResolver.nameOf(cls);
        // A null name admits the class; a non-null name is put into the failure message, and null
        // is returned if the failure call returns.
        if (typeName == null) {
            return (T) this.factoryMethod.invoke(null, cls, Integer.valueOf(this.constructorId));
        }
        ReflectionErrors.fail("UnsafeAllocator is used for non-instantiable type: ".concat(typeName));
        return null;
    }
}

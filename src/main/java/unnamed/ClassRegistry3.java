/*
 * Contract for checking whether a class is supported and getting its ClassInfo.
 */
package unnamed;

public interface ClassRegistry3 {
    boolean isSupported(Class cls);

    ClassInfo getFactory(Class cls);
}

/*
 * InstanceMarker with one shared instance created when the class loads.
 */
package unnamed;

public class SharedInstanceHolder2 implements InstanceMarker {
    public static final SharedInstanceHolder2 INSTANCE = new SharedInstanceHolder2();
}

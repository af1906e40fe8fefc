/*
 * Two distinct Track instances with no instance fields, created once at class load, plus a mode
 * constant of zero.
 */
package unnamed;

public final class PrimitiveInstances implements Track
{
    public static final PrimitiveInstances INSTANCE_A;
    public static final PrimitiveInstances INSTANCE_B;
    public static final int DEFAULT_MODE = 0;
    
    static {
        INSTANCE_A = new PrimitiveInstances();
        INSTANCE_B = new PrimitiveInstances();
    }
}

/*
 * Mutable box around one float, letting callers share and update it.
 */
package unnamed;

public final class FloatHolder {
    public float value;
    
}

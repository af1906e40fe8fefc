/*
 * Single-method contract for attaching an object to a parent Linkable.
 */
package unnamed;

public interface Linkable
{
    void link( Linkable parent);
}

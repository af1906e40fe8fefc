/*
 * Callback with one method that receives an on/off flag.
 */
package unnamed;

public interface EnabledListener
{
    void setEnabled(final boolean p0);
}

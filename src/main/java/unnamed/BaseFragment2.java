/*
 * Final subclass whose only constructor passes null to the superclass constructor.
 */
package unnamed;

public final class BaseFragment2 extends UnsupportedSourceBase
{
    protected BaseFragment2() {
        super(null);
    }

}

/*
 * Concrete bgz whose copy method returns a new instance built from this one by the copy
 * constructor.
 */
package unnamed;

public final class CopyableConfig extends bgz {
    @Override
    public final grl copy()
    {
        return new CopyableConfig(this);
    }

    public CopyableConfig()
    {
    }

    public CopyableConfig(bgz bgz1)
    {
        super(bgz1);
    }
}

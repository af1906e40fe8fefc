package unnamed;

public final class EmptyBase extends v920 implements gi20 {

  // Always fails; instances are built from a default message instead.
  public EmptyBase()
  {
    super(null);
    throw null;
  }

  public EmptyBase(va20 va)
  {
    super(va);
  }

}

package unnamed;

/**
 * Ignores its input, and every call gives the same constant result.
 */
public final class ContextTitleFunction implements Converter {
  public static final ContextTitleFunction INSTANCE = new ContextTitleFunction();

  @Override
  public final Object apply(Object input) {
    // Reading the shared instance makes sure its holder class is initialized.
    CacheMap instance = CacheMapHolder.instance;
    return "";
  }
}

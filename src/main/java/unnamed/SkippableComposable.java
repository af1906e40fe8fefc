package unnamed;

public final class SkippableComposable implements pbh {
  public final long seed;
  public final pbh content;

  public SkippableComposable(long seed, pbh content) {
    this.seed = seed;
    this.content = content;
  }

  @Override
  public final Object invoke(Object o1, Object o2) {
    pzc composer = (pzc) o1;
    int mask = (Integer) o2;
    boolean needsTracing = composer.m(mask & 1, (mask & 3) != 2);
    if (needsTracing) {
      ColoredContentKt.ColoredContent(seed, null, content, composer, 0, 6);
    } else {
      composer.f();
    }
    return jvx.a;
  }
}

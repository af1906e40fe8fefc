package unnamed;

public final class FalseProviderLambda implements ThunkCallback {

  @Override
  public final Object invoke() {
    // Each call creates a fresh state holder that starts at false.
    return StateFactory.create(
      Boolean.valueOf(false)
    );
  }
}

package unnamed;

public final class StringInvocation implements ThunkCallback {
  public final SingleParamCallback callback;

  public final String value;

  public StringInvocation(SingleParamCallback callback, String value) {
    this.callback = callback;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    // Every invoke passes the same stored string to the callback.
    this.callback.invoke(this.value);
    return jvx.a;
  }
}

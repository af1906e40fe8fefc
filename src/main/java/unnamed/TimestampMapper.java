package unnamed;

public final class TimestampMapper implements SingleParamCallback {
  @Override
  public final Object invoke(Object obj) {
    TimedEntry entry = (TimedEntry) obj;
    if (entry != null) {
      return new PackedTime(TimeValues.pack(entry.value()));
    }
    throw null;
  }
}

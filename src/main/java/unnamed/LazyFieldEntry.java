/*
 * A map entry view over an entry whose values are LazyFieldValue holders. Reads unwrap the
 * holder's message, and writes put a new ProtoMessageWriter into the same holder, so callers see
 * messages instead of holders.
 */
package unnamed;

import java.util.Map;

public final class LazyFieldEntry implements Map.Entry {
  public final Map.Entry entry;

  public LazyFieldEntry(Map.Entry entry) {
    this.entry = entry;
  }

  @Override
  public final Object getKey() {
    return entry.getKey();
  }

  @Override
  public final Object getValue() {
    LazyFieldValue field = (LazyFieldValue) entry.getValue();
    // An entry whose holder is null reads as null.
    if (field != null) {
      return field.value;
    }
    return null;
  }

  @Override
  public final Object setValue(Object newValue) {
    if (newValue instanceof ProtoMessageWriter) {
      LazyFieldValue field = (LazyFieldValue) entry.getValue();
      ProtoMessageWriter message = (ProtoMessageWriter) newValue;
      ProtoMessageWriter previous = field.value;
      // cachedBytes is dropped before the new message goes in, so old serialized bytes never
      // remain paired with the new value.
      field.cachedBytes = null;
      field.value = message;
      return previous;
    }
    // Any other value, including null, goes to Logger2.fail, and null is returned only if that
    // call returns.
    Logger2.fail(
        "LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
    return null;
  }
}

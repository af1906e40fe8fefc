package unnamed;

import java.util.List;

/**
 * Record store that discards every insert, update, delete and change. Both queries return null
 * rather than lists, and close does nothing. The INSTANCE singleton is shared.
 */
public final class NoOpListener7 implements RecordStore {

  public static final NoOpListener7 INSTANCE = new NoOpListener7();

  @Override
  public final void insert(StoreRecord record) {}

  @Override
  public final List<StoredEntry> query(iji query) {
    return null;
  }

  @Override
  public final List<StoredEntry> queryByKey(String key) {
    return null;
  }

  @Override
  public final void close() {}

  @Override
  public final void apply(StoreChange change) {}

  @Override
  public final void update(StoreRecord record) {}

  @Override
  public final void delete(String key) {}
}

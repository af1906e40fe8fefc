package unnamed;

import java.util.List;

/**
 * List contract that adds item access, a snapshot object and a refresh operation.
 */
public abstract interface ExtendedList extends List {

  public abstract List<?> getItems();

  public abstract Object getSnapshot();

  public abstract void refresh();
}

/*
 * Abstracts a source that reports emptiness and returns FolderItem lists for an Integer argument.
 */
package unnamed;

import java.util.List;

public abstract interface FolderSource
{
  public abstract boolean isEmpty();
  
  public abstract List<FolderItem> getItems(Integer paramInteger);
}

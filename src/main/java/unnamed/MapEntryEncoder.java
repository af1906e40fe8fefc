/*
 * Writes a map entry as two fields through the writer: the key first, then the value.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements clo {
  @Override
  public final void a(Object obj, Object obj2) throws IOException {
    Map.Entry entry = (Map.Entry) obj;
    dlo writer = (dlo) obj2;
    writer.f(sg20.g, entry.getKey());
    writer.f(sg20.h, entry.getValue());
  }
}

/*
 * Writes the field name str2 first, then the map's value for str through the descriptor; an absent
 * key passes null as the value.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MapFieldWriter {
    public static void writeMapValue(HashMap map, String str, FieldWriter fieldWriter, String str2, nhi fieldDescriptor) throws IOException {
        Object obj = map.get(str);
        fieldWriter.writeFieldName(str2);
        fieldWriter.writeField(fieldDescriptor, obj);
    }
}

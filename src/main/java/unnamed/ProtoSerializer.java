/*
 * Writer for event payloads, registered against Shape. At class load the static block registers a
 * Shape binding tagged 1, nested inside bindings tagged 2 and then 3. write takes an EventPayload
 * value and a ValueWriter sink.
 */
package unnamed;

import java.io.IOException;
import androidx.compose.ui.graphics.Shape;

public final class ProtoSerializer implements ResultTransformer {
    public static final ProtoSerializer instance = new ProtoSerializer();

    static {
        Registrar.register(PropertyBinder.bind(Shape.class,
                TagSetter.withTag(PropertyBinder.bind(Shape.class,
                        TagSetter.withTag(PropertyBinder.bind(Shape.class, new ProtoTag(1)), 2)), 3)));
    }

    @Override
    public void write(Object value, Object sink) throws IOException {
        EventPayload payload = (EventPayload) value;
        ValueWriter encoder = (ValueWriter) sink;
        throw null;
    }
}

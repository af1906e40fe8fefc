/*
 * Visits an eqi node into the visitor's output and, when a factory is registered for eqi, spans
 * the produced text with the factory's result, built from the node's destination and parent type.
 */
package unnamed;

public final class bbl implements ydl {
    @Override
    public final void a(ael visitor, hdm node) {
        eqi image = (eqi) node;
        ndl configuration = visitor.a;
        t6v factory = configuration.g.a(eqi.class);
        if (factory == null) {
            visitor.F(image);
            return;
        }
        // The output length before the visit marks where the span will start.
        int start = visitor.A();
        visitor.F(image);
        // an image without content still needs a character to carry its span
        if (start == visitor.A()) {
            visitor.c.a('\ufffc');
        }
        boolean parentMatches = image.a instanceof pgk;
        String destination = image.f;
        u03 props = visitor.b;
        // All three properties are written before the factory reads props.
        iy3.a_4.b(props, destination);
        iy3.b_3.b(props, parentMatches);
        iy3.c_3.b(props, null);
        visitor.B(start, factory.a(configuration, props));
    }
}

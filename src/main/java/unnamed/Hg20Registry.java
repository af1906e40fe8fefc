/*
 * A singleton result transformer whose static block registers a class map for MessageType. The map
 * is built by nesting five maps, with Binding.append adding levels 2 through 5 around a Factory(1)
 * base.
 */
package unnamed;

import java.io.IOException;

public final class Hg20Registry implements ResultTransformer {
    /**
     * Static initializers run in text order, so this instance exists before the registration block
     * below runs.
     */
    public static final Hg20Registry INSTANCE = new Hg20Registry();

    static {
        Registrar.register(TypeMapUtils.newClassMap(MessageType.class, Binding.append(TypeMapUtils.newClassMap(MessageType.class, Binding.append(TypeMapUtils.newClassMap(MessageType.class, Binding.append(TypeMapUtils.newClassMap(MessageType.class, Binding.append(TypeMapUtils.newClassMap(MessageType.class, new Factory(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        ReportRecord element = (ReportRecord) o;
        EncoderContext writer = (EncoderContext) o1;
        throw new NullPointerException();
    }
}

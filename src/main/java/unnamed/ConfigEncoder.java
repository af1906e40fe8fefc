/*
 * Singleton ResultTransformer whose encode takes a ConfigRecord and a ValueWriter. Loading the
 * class runs a static block that registers a nested type description for ChainedType with
 * TypeRegistry, once per class initialization.
 */
package unnamed;

import java.io.IOException;

public final class ConfigEncoder implements ResultTransformer {

  public static final ConfigEncoder INSTANCE = new ConfigEncoder();

  @Override
  public final void encode(Object input, Object output) throws IOException {
    ConfigRecord config = (ConfigRecord) input;
    ValueWriter writer = (ValueWriter) output;
    throw null;
  }

  static {
    // All five locals and the class literal at the outermost level are the same ChainedType class.
    // From the inside out, the registered tree is a LeafNode with 1, then IndexedNode levels 2
    // through 6, each wrapped in a TypeNode, six TypeNodes in all.
    Class<ChainedType> type = ChainedType.class;
    Class<ChainedType> type1 = ChainedType.class;
    Class<ChainedType> type2 = ChainedType.class;
    Class<ChainedType> type3 = ChainedType.class;
    Class<ChainedType> type4 = ChainedType.class;
    // Each level wraps the previous node together with its index
    TypeRegistry.register(
      TypeNode.of(
        ChainedType.class,
        IndexedNode.of(
          TypeNode.of(
            type4,
            IndexedNode.of(
              TypeNode.of(
                type3,
                IndexedNode.of(
                  TypeNode.of(
                    type2,
                    IndexedNode.of(
                      TypeNode.of(
                        type1,
                        IndexedNode.of(
                          TypeNode.of(type, new LeafNode(1)),
                          2
                        )
                      ),
                      3
                    )
                  ),
                  4
                )
              ),
              5
            )
          ),
          6
        )
      )
    );
  }
}

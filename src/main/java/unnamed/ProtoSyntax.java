package unnamed;

/**
 * Kinds of protobuf schema syntax. Ordinals follow declaration order, so reordering the constants
 * changes their ordinal values.
 */
public enum ProtoSyntax {
    PROTO2, PROTO3, EDITIONS;

    ProtoSyntax() {}
}

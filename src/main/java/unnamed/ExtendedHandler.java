package unnamed;

/**
 * Marker interface that adds nothing to ProtoList.
 */
public interface ExtendedHandler extends ProtoList {
}

package unnamed;

/**
 * Has no fields or methods, so instances carry no data.
 */
public final class EmptyMarker {
}

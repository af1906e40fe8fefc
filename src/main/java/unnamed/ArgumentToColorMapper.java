/*
 * Creates a MappedColor from the argument's primary and secondary values and the transform
 * converted by TransformConverter.DEFAULT.
 */
package unnamed;

public final class ArgumentToColorMapper implements ColorMapper {
  @Override
  public final Object create(MapperArgument argument, Transform transform) {
    return new MappedColor(argument.primary, TransformConverter.DEFAULT.convert(transform), argument.secondary);
  }
}

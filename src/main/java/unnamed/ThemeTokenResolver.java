/*
 * Maps a shape key to a theme shape. The ShapeScale is read from a composition local whose default
 * comes from ShapeScaleFactory, and the key ordinal then selects either a named size, a fixed
 * square or rounded shape, or a copy of a size with some corners made flat.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ThemeTokenResolver {

  public static final CachedValueFactory tokenCache = new CachedValueFactory<>(new ShapeScaleFactory());

  public static final ItemCreator resolveToken(ShapeKey key, Composer composer) {
    ShapeScale shapes = (ShapeScale)composer.consume(tokenCache);
    // Ordinal 0 falls through to extraExtraLarge after the switch. Ordinals above 14 reach
    // Assertions.unreachable and return null.
    switch (key.ordinal()) {
      default: {
        Assertions.unreachable();
        return null;
      }
      case 14: {
        return shapes.small;
      }
      case 13: {
        return SquareShape.INSTANCE;
      }
      case 12: {
        return shapes.medium;
      }
      case 11: {
        return ThemeTokenResolver.withFlatCorners(shapes.large);
      }
      case 10: {
        CornerExtent corner;
        // Case 10 copies the large shape with the flat corner size in the second and third corner
        // positions.
        return CornerShape.copy(shapes.large, null, corner = CornerSizes.flat, corner, null, 9);
      }
      case 9: {
        return shapes.largeIncreased;
      }
      case 8: {
        CornerExtent corner;
        // Case 8 copies the large shape with the flat corner size in the first and fourth corner
        // positions.
        return CornerShape.copy(shapes.large, corner = CornerSizes.flat, null, null, corner, 6);
      }
      case 7: {
        return shapes.large;
      }
      case 6: {
        return RoundedShape.INSTANCE;
      }
      case 5: {
        return ThemeTokenResolver.withFlatCorners(shapes.extraSmall);
      }
      case 4: {
        return shapes.extraSmall;
      }
      case 3: {
        return ThemeTokenResolver.withFlatCorners(shapes.extraLarge);
      }
      case 2: {
        return shapes.extralargeIncreased;
      }
      case 1: {
        return shapes.extraLarge;
      }
      case 0: 
    }
    return shapes.extraExtraLarge;
  }

  /**
   * Returns a copy of the shape with the third and fourth corner positions set to the flat corner
   * size and the others kept.
   */
  public static CornerShape withFlatCorners(CornerShape shape) {
    CornerExtent corner;
    return CornerShape.copy(shape, null, null, corner = CornerSizes.flat, corner, 3);
  }
}

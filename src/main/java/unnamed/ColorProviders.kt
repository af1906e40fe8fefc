/*
 * Holds one fixed set of 27 named colour specs. Equality, hashing and the string form are all
 * built from every field in constructor order. Instances count as equal only when they have the
 * same runtime class and every colour matches pairwise. A new colour must be added to the
 * constructor, the fields, equals, hashCode and toString together, or equal objects could hash
 * differently.
 */
package unnamed

/**
 * Abstract with no abstract members; subclasses only supply the colours, because equals, hashCode
 * and toString are final.
 */
abstract class ColorProviders(
    primary: ColorSpec,
    onPrimary: ColorSpec,
    primaryContainer: ColorSpec,
    onPrimaryContainer: ColorSpec,
    secondary: ColorSpec,
    onSecondary: ColorSpec,
    secondaryContainer: ColorSpec,
    onSecondaryContainer: ColorSpec,
    tertiary: ColorSpec,
    onTertiary: ColorSpec,
    tertiaryContainer: ColorSpec,
    onTertiaryContainer: ColorSpec,
    error: ColorSpec,
    errorContainer: ColorSpec,
    onError: ColorSpec,
    onErrorContainer: ColorSpec,
    background: ColorSpec,
    onBackground: ColorSpec,
    surface: ColorSpec,
    onSurface: ColorSpec,
    surfaceVariant: ColorSpec,
    onSurfaceVariant: ColorSpec,
    outline: ColorSpec,
    inverseOnSurface: ColorSpec,
    inverseSurface: ColorSpec,
    inversePrimary: ColorSpec,
    widgetBackground: ColorSpec
) {
    /**
     * Each property just exposes the constructor argument of the same name, unchanged.
     */
    val primary = primary
    val onPrimary = onPrimary
    val primaryContainer = primaryContainer
    val onPrimaryContainer = onPrimaryContainer
    val secondary = secondary
    val onSecondary = onSecondary
    val secondaryContainer = secondaryContainer
    val onSecondaryContainer = onSecondaryContainer
    val tertiary = tertiary
    val onTertiary = onTertiary
    val tertiaryContainer = tertiaryContainer
    val onTertiaryContainer = onTertiaryContainer
    val error = error
    val errorContainer = errorContainer
    val onError = onError
    val onErrorContainer = onErrorContainer
    val background = background
    val onBackground = onBackground
    val surface = surface
    val onSurface = onSurface
    val surfaceVariant = surfaceVariant
    val onSurfaceVariant = onSurfaceVariant
    val outline = outline
    val inverseOnSurface = inverseOnSurface
    val inverseSurface = inverseSurface
    val inversePrimary = inversePrimary
    val widgetBackground = widgetBackground

    /**
     * Comparing javaClass rather than using an is-check means two different subclasses with
     * identical colours are unequal, which keeps equals symmetric across subclasses.
     */
    final override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as ColorProviders
        return primary == other.primary && onPrimary == other.onPrimary && primaryContainer == other.primaryContainer && onPrimaryContainer == other.onPrimaryContainer && secondary == other.secondary && onSecondary == other.onSecondary && secondaryContainer == other.secondaryContainer && onSecondaryContainer == other.onSecondaryContainer && tertiary == other.tertiary && onTertiary == other.onTertiary && tertiaryContainer == other.tertiaryContainer && onTertiaryContainer == other.onTertiaryContainer && error == other.error && errorContainer == other.errorContainer && onError == other.onError && onErrorContainer == other.onErrorContainer && background == other.background && onBackground == other.onBackground && surface == other.surface && onSurface == other.onSurface && surfaceVariant == other.surfaceVariant && onSurfaceVariant == other.onSurfaceVariant && outline == other.outline && inverseOnSurface == other.inverseOnSurface && inverseSurface == other.inverseSurface && inversePrimary == other.inversePrimary && widgetBackground == other.widgetBackground
    }

    /**
     * Seeds the result with primary's value hash times 31, then passes each following colour's
     * value, the running result and 31 to HashHelper.combine in constructor order. Reordering
     * these calls changes every hash. widgetBackground is folded in last by plain addition instead
     * of through combine.
     */
    final override fun hashCode(): Int {
        var result = primary.value.hashCode() * 31
        result = HashHelper.combine(onPrimary.value, result, 31)
        result = HashHelper.combine(primaryContainer.value, result, 31)
        result = HashHelper.combine(onPrimaryContainer.value, result, 31)
        result = HashHelper.combine(secondary.value, result, 31)
        result = HashHelper.combine(onSecondary.value, result, 31)
        result = HashHelper.combine(secondaryContainer.value, result, 31)
        result = HashHelper.combine(onSecondaryContainer.value, result, 31)
        result = HashHelper.combine(tertiary.value, result, 31)
        result = HashHelper.combine(onTertiary.value, result, 31)
        result = HashHelper.combine(tertiaryContainer.value, result, 31)
        result = HashHelper.combine(onTertiaryContainer.value, result, 31)
        result = HashHelper.combine(error.value, result, 31)
        result = HashHelper.combine(errorContainer.value, result, 31)
        result = HashHelper.combine(onError.value, result, 31)
        result = HashHelper.combine(onErrorContainer.value, result, 31)
        result = HashHelper.combine(background.value, result, 31)
        result = HashHelper.combine(onBackground.value, result, 31)
        result = HashHelper.combine(surface.value, result, 31)
        result = HashHelper.combine(onSurface.value, result, 31)
        result = HashHelper.combine(surfaceVariant.value, result, 31)
        result = HashHelper.combine(onSurfaceVariant.value, result, 31)
        result = HashHelper.combine(outline.value, result, 31)
        result = HashHelper.combine(inverseOnSurface.value, result, 31)
        result = HashHelper.combine(inverseSurface.value, result, 31)
        result = HashHelper.combine(inversePrimary.value, result, 31)
        return widgetBackground.value.hashCode() + result
    }

    /**
     * Lists every colour by name in constructor order, using each spec's own toString.
     */
    final override fun toString(): String = "ColorProviders(" + "primary=" + primary + ", onPrimary=" + onPrimary + ", primaryContainer=" + primaryContainer + ", onPrimaryContainer=" + onPrimaryContainer + ", secondary=" + secondary + ", onSecondary=" + onSecondary + ", secondaryContainer=" + secondaryContainer + ", onSecondaryContainer=" + onSecondaryContainer + ", tertiary=" + tertiary + ", onTertiary=" + onTertiary + ", tertiaryContainer=" + tertiaryContainer + ", onTertiaryContainer=" + onTertiaryContainer + ", error=" + error + ", errorContainer=" + errorContainer + ", onError=" + onError + ", onErrorContainer=" + onErrorContainer + ", background=" + background + ", onBackground=" + onBackground + ", surface=" + surface + ", onSurface=" + onSurface + ", surfaceVariant=" + surfaceVariant + ", onSurfaceVariant=" + onSurfaceVariant + ", outline=" + outline + ", inverseOnSurface=" + inverseOnSurface + ", inverseSurface=" + inverseSurface + ", inversePrimary=" + inversePrimary + ")" + "widgetBackground=" + widgetBackground
}

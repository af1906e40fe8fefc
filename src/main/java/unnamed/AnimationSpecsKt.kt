/*
 * Provides shared animation specs and factories for enter and exit animations. Each factory puts
 * one transition kind (slide, fade, scale or size change) into a TransitionData wrapped by
 * EnterAnimation or ExitAnimation. Default specs come from a new ScrollDeltaFactory.defaultSpec
 * call for each default, not from the top-level vals. Two converter objects move a PackedOrigin to
 * and from a two-float KeyType through its packed Long.
 */
@file:JvmName("AnimationSpecsKt")

package unnamed

import androidx.compose.ui.Alignment

val offsetConverter: AnimationSpec3<PackedOrigin, KeyType> =
    AnimationSpec3(
        OffsetToVectorConverter,
        VectorToOffsetConverter
    )

/**
 * Uses the same arguments as the fadeIn, fadeOut, scaleIn and scaleOut defaults, but those
 * defaults call defaultSpec again instead of reading this value.
 */
val floatSpec: SpringAnimSpec<Float> = ScrollDeltaFactory.defaultSpec(0f, 400f, null, 5)

private val defaultWeights: Map<*, *> = DefaultWeights.weights

/**
 * colorSpec and sizeSpec pass the same numbers and the same raw Long and differ only in the value
 * type they animate.
 */
val colorSpec: SpringAnimSpec<LongValue2> = ScrollDeltaFactory.defaultSpec(0f, 400f, LongValue2(0x100000001L), 1)

val sizeSpec: SpringAnimSpec<PackedSize> = ScrollDeltaFactory.defaultSpec(0f, 400f, PackedSize(0x100000001L), 1)

/**
 * Builds a new spec with the same arguments as colorSpec instead of reusing that val, then
 * delegates to enterTransition; exitTransitionDefault does the same for exits.
 */
fun enterTransitionDefault(slideOffset: (PackedSize) -> LongValue2): EnterAnimation {
    val weights: Map<*, *> = DefaultWeights.weights
    return enterTransition(ScrollDeltaFactory.defaultSpec(0f, 400f, LongValue2(0x100000001L), 1), slideOffset)
}

fun exitTransitionDefault(slideOffset: (PackedSize) -> LongValue2): ExitAnimation {
    val weights: Map<*, *> = DefaultWeights.weights
    return exitTransition(ScrollDeltaFactory.defaultSpec(0f, 400f, LongValue2(0x100000001L), 1), slideOffset)
}

fun enterTransition(
    animationSpec: AnimSpec<LongValue2>,
    slideOffset: (PackedSize) -> LongValue2
): EnterAnimation {
    // Only the slide part is set by name, so the other TransitionData parts keep their defaults.
    return EnterAnimation(
        TransitionData(
            slide = SlideTransition(animationSpec, slideOffset)
        )
    )
}

fun exitTransition(
    animationSpec: AnimSpec<LongValue2>,
    slideOffset: (PackedSize) -> LongValue2,
): ExitAnimation {
    return ExitAnimation(
        TransitionData(
            slide = SlideTransition(animationSpec, slideOffset)
        )
    )
}

fun fadeIn(animationSpec: FiniteAnimSpec<Float> = ScrollDeltaFactory.defaultSpec(0f, 400f, null, 5)): EnterAnimation {
    return EnterAnimation(
        TransitionData(
            fade = FadeTransition(animationSpec)
        )
    )
}

fun fadeOut(animationSpec: FiniteAnimSpec<Float> = ScrollDeltaFactory.defaultSpec(0f, 400f, null, 5)): ExitAnimation {
    return ExitAnimation(
        TransitionData(
            fade = FadeTransition(animationSpec)
        )
    )
}

fun scaleIn(
    animationSpec: FiniteAnimSpec<Float> = ScrollDeltaFactory.defaultSpec(0f, 400f, null, 5),
    initialScale: Float = 0f,
    transformOrigin: PackedOrigin = PackedOrigin.Default,
): EnterAnimation {
    return EnterAnimation(
        TransitionData(
            scale = ScaleTransition(
                initialScale,
                transformOrigin,
                animationSpec
            )
        )
    )
}

fun scaleOut(
    animationSpec: FiniteAnimSpec<Float> = ScrollDeltaFactory.defaultSpec(0f, 400f, null, 5),
    transformOrigin: PackedOrigin = PackedOrigin.Default,
): ExitAnimation {
    // The scale passed in is fixed at 0f here, unlike scaleIn, where initialScale is a parameter.
    return ExitAnimation(
        TransitionData(
            scale = ScaleTransition(
                0f,
                transformOrigin,
                animationSpec
            )
        )
    )
}

fun alignedSizeOut(
    animationSpec: FiniteAnimSpec<PackedSize> = ScrollDeltaFactory.defaultSpec(0f, 400f, PackedSize(0x100000001L), 1),
    vertical: BoxAlignment.Vertical = Alignment.bottom,
): ExitAnimation {
    // Turns the vertical alignment into a horizontally centered one: top gives topCenter, bottom
    // gives bottomCenter, and any other vertical value falls back to center.
    val alignment: BoxAlignment = when(vertical) {
        Alignment.top -> {
            Alignment.topCenter
        }

        Alignment.bottom -> {
            Alignment.bottomCenter
        }

        else -> {
            Alignment.center
        }
    }
    val sizeMapper: IntOffsetMapper = IntOffsetMapper(ZeroIntLambda2.ZERO)
    return ExitAnimation(
        TransitionData(
            changeSize = SizeChangeTransition(
                alignment,
                sizeMapper,
                animationSpec
            )
        )
    )
}

internal object OffsetToVectorConverter: Function1<PackedOrigin, KeyType> {
    override operator fun invoke(to: PackedOrigin): KeyType {
        val packedValue: Long = to.packedValue
        // Splits the Long into its high and low 32-bit halves and reads each half as raw Float
        // bits; for example, high bits 0x3F800000 and low bits 0x40000000 give x = 1.0f and y =
        // 2.0f.
        return KeyType(
            Float.fromBits((packedValue shr 32).toInt()),
            Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
        )
    }
}

internal object VectorToOffsetConverter : Function1<KeyType, PackedOrigin> {
    override operator fun invoke(keytype: KeyType): PackedOrigin {
        val vector: KeyType = keytype
        val packed: Long = PackedFloats.pack(vector.x, vector.y)
        return PackedOrigin(packed)
    }
}

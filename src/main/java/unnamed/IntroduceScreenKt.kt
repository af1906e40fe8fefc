/*
 * Builds an introduction screen from Compose restart groups: a full-size Lottie launch background,
 * and a screen that remembers its state, runs an intro fade sequence and hands everything to a
 * content lambda. IntroduceScreen packs per-parameter change flags into a dirty bitmask to decide
 * whether it may skip, remembers plain and saveable states, and launches IntroAnimationSequence
 * keyed by initDataV2's value. That sequence does nothing while the value is zero or negative.
 * Otherwise it resets both alpha animatables, fades them in concurrently and finally sets the
 * isBoundSuccess flag. Each composable registers a restart lambda so it can be recomposed alone
 * with the same arguments.
 */
@file:JvmName("IntroduceScreenKt")

package unnamed

import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.lorleto.prirelia.R
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState

fun showLaunchAnimation(i: Int, composer: Composer) {
    val restartComposer = composer.startRestartGroup(-1023143990)
    // With i = 0 the first argument is false, which lets the composer skip; any nonzero i forces
    // the body to run.
    if (restartComposer.shouldExecute(i != 0, i and 1)) {
        val composition = CompositionLoader.rememberComposition(
            CompositionSpec.Asset("animation/launch_bg.json"),
            restartComposer,
            6,
        )
        val progress = CompositionAnimations.animateAsState(
            composition.value,
            restartComposer,
        )
        val modifier = BackgroundModifiers.background(
            androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f),
            CalendarColor.screenBackground,
            ShapeDefaults.backgroundShape
        )
        val value = composition.value
        // The animation reads progress through a remembered lambda rather than a value, so
        // progress updates need not recompose this function; the lambda is rebuilt only when the
        // progress state object itself changes.
        val progressChanged = restartComposer.changedInstance(progress)
        var callback = restartComposer.rememberedValue()
        if (progressChanged || callback === Composer.Empty) {
            callback = LaunchProgressLambda(progress, 0)
            restartComposer.updateRememberedValue(callback)
        }
        LottieViews.lottieAnimation(
            value,
            callback as () -> Float,
            modifier,
            null,
            ContentScaling.Companion.backgroundFill,
            restartComposer,
            384,
            48,
            129016,
        )
    } else {
        restartComposer.skipToGroupEnd()
    }
    val restartScope = restartComposer.endRestartGroup()
    // When a restart scope is returned, it gets a lambda that calls this function again.
    if (restartScope != null) {
        restartScope.updateScope(LaunchAnimationRestartLambda())
    }
}

fun IntroduceScreen(
    isLoading: Boolean,
    disableIntrAnimation: Boolean,
    isMenuBtnEnable: Boolean,
    currentMeetingGlobalState: MeetingGlobalState?,
    busyFlagHolder: BusyFlagHolder,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onTertiaryAction: () -> Unit,
    onQuaternaryAction: () -> Unit,
    onStateSelected: (MeetingGlobalState) -> Unit,
    composer: Composer,
    i: Int,
) {
    val restartComposer = composer.startRestartGroup(-1148050770)
    // Each parameter adds its higher bit when changed and its lower bit when unchanged, three bits
    // apart per parameter (2/4, 16/32, up to 268435456/536870912). The meeting state is compared
    // by ordinal, with null counted as -1.
    val dirty = i or
        (if (restartComposer.changed(isLoading)) 4 else 2) or
        (if (restartComposer.changed(disableIntrAnimation)) 32 else 16) or
        (if (restartComposer.changed(isMenuBtnEnable)) 256 else 128) or
        (if (restartComposer.changed(currentMeetingGlobalState?.ordinal ?: -1)) 2048 else 1024) or
        (if (restartComposer.changed(busyFlagHolder)) 16384 else 8192) or
        (if (restartComposer.changed(onPrimaryAction)) 131072 else 65536) or
        (if (restartComposer.changed(onSecondaryAction)) 1048576 else 524288) or
        (if (restartComposer.changed(onTertiaryAction)) 8388608 else 4194304) or
        (if (restartComposer.changed(onQuaternaryAction)) 67108864 else 33554432) or
        (if (restartComposer.changed(onStateSelected)) 536870912 else 268435456)
    // 306783378 is the sum of the ten lower "unchanged" values, and the mask adds bit 0. If every
    // parameter is unchanged and i sets none of these bits, the masked value equals 306783378 and
    // the composer may skip. One changed parameter, such as isLoading giving 4 instead of 2, makes
    // it differ and the body runs.
    if (restartComposer.shouldExecute((0x12492493 and dirty) != 306783378, dirty and 1)) {
        val empty = Composer.Empty
        var loopState = restartComposer.rememberedValue()
        if (loopState === empty) {
            // This flag starts false and is only passed on to the content; the intro sequence sets
            // a different flag.
            loopState = mutableStateOf(false)
            restartComposer.updateRememberedValue(loopState)
        }
        val fourSecondAnimationLoop = loopState as State<Boolean>

        val listKeys = arrayOfNulls<Any>(0)
        var listFactory = restartComposer.rememberedValue()
        if (listFactory === empty) {
            listFactory = IntroListFactory()
            restartComposer.updateRememberedValue(listFactory)
        }
        // Both saveable values use no keys and a remembered factory, so the same factory instance
        // is passed each time and the values can outlive recreation of the screen when they are
        // saveable.
        val loopCount = SaveableState.rememberSaveable(
            listKeys,
            listFactory as () -> Any?,
            restartComposer,
            48
        ) as ArrayList<*>

        val indexKeys = arrayOfNulls<Any>(0)
        var indexFactory = restartComposer.rememberedValue()
        if (indexFactory === empty) {
            indexFactory = IntroIndexFactory()
            restartComposer.updateRememberedValue(indexFactory)
        }
        val contentScale = SaveableState.rememberSaveable(
            indexKeys,
            indexFactory as () -> Any?,
            restartComposer,
            48
        ) as IntValueState

        val initDataStored = restartComposer.rememberedValue()
        // When the slot is empty, the state comes from IntStates.rememberNew with initial value 0,
        // and that result is used directly.
        val initDataV2 = (
            if (initDataStored === empty) IntStates.rememberNew(0, restartComposer) else initDataStored
            ) as IntValueState
        val appArgsStored = restartComposer.rememberedValue()
        val getAppArgs = (
            if (appArgsStored === empty) {
                // The initial value is the ems_hard_code_version resource id itself, not the
                // string it names.
                IntStates.rememberNew(R.string.ems_hard_code_version, restartComposer)
            } else {
                appArgsStored
            }
            ) as IntValueState

        var boundState = restartComposer.rememberedValue()
        if (boundState === empty) {
            boundState = mutableStateOf(false)
            restartComposer.updateRememberedValue(boundState)
        }
        val isBoundSuccess = boundState as State<Boolean>

        var firstAlpha = restartComposer.rememberedValue()
        if (firstAlpha === empty) {
            // Both animatables start at 0.0f; the intro sequence animates the first over 1500 ms
            // and the second over 200 ms.
            firstAlpha = Animatables.create(0.0f)
            restartComposer.updateRememberedValue(firstAlpha)
        }
        val page1Alpha = firstAlpha as AnimatedValue<Float, FloatVector>

        var secondAlpha = restartComposer.rememberedValue()
        if (secondAlpha === empty) {
            secondAlpha = Animatables.create(0.0f)
            restartComposer.updateRememberedValue(secondAlpha)
        }
        val page1Alpha2 = secondAlpha as AnimatedValue<Float, FloatVector>

        val deviceLanguageTag: String =
            (restartComposer.consume(LocalConfiguration) as Configuration).locales.get(0).language
        // initDataV2's current value is passed as the effect key. At its initial 0 the sequence
        // returns at once, so the fades start only once the value is positive.
        val effectKey: Int = initDataV2.intValue
        // The block captures both animatables, so it is rebuilt when either object changes;
        // initDataV2 and isBoundSuccess come from remembered slots and are not checked.
        val effectChanged = restartComposer.changed(page1Alpha) or restartComposer.changed(page1Alpha2)
        var effect = restartComposer.rememberedValue()
        if (effectChanged || effect === empty) {
            val block: suspend CoroutineScope.() -> Unit = {
                IntroAnimationSequence(this, page1Alpha, page1Alpha2, initDataV2, isBoundSuccess)
            }
            effect = block
            restartComposer.updateRememberedValue(effect)
        }
        EffectLaunchers.launchedEffect(
            restartComposer,
            effect as suspend CoroutineScope.() -> Unit,
            effectKey,
        )

        ScreenContainer.container(
            androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f),
            null,
            RememberUtilsKt.composableLambda(
                -537262952,
                true,
                IntroduceScreenContent(
                    isLoading,
                    contentScale,
                    loopCount,
                    disableIntrAnimation,
                    page1Alpha2,
                    page1Alpha,
                    onPrimaryAction,
                    isMenuBtnEnable,
                    currentMeetingGlobalState,
                    onTertiaryAction,
                    onQuaternaryAction,
                    onStateSelected,
                    onSecondaryAction,
                    busyFlagHolder,
                    deviceLanguageTag,
                    fourSecondAnimationLoop,
                    isBoundSuccess,
                    getAppArgs,
                    initDataV2
                ),
                restartComposer
            ),
            restartComposer,
            3078,
            6,
        )
    } else {
        restartComposer.skipToGroupEnd()
    }
    val theEndOfIntroduceScreen = restartComposer.endRestartGroup()
    if (theEndOfIntroduceScreen != null) {
        // The restart lambda captures every parameter and i, so a later recomposition repeats this
        // call with the same inputs.
        theEndOfIntroduceScreen.updateScope(IntroduceScreenRestartLambda(
            isLoading,
            disableIntrAnimation,
            isMenuBtnEnable,
            currentMeetingGlobalState,
            busyFlagHolder,
            onPrimaryAction,
            onSecondaryAction,
            onTertiaryAction,
            onQuaternaryAction,
            onStateSelected,
            i
        ))
    }
}

/**
 * fourSecondAnimationLoop must be a MutableState, or the final cast throws; IntroduceScreen passes
 * its isBoundSuccess flag, built with mutableStateOf.
 */
suspend fun IntroAnimationSequence(
    coroutineScope: CoroutineScope,
    page1Alpha: AnimatedValue<Float, FloatVector>,
    page1Alpha2: AnimatedValue<Float, FloatVector>,
    initDataV2: IntValueState,
    fourSecondAnimationLoop: State<Boolean>,
) {
    // At 0 or below, including the initial 0, nothing animates and the flag keeps its value.
    if (initDataV2.intValue <= 0) {
        return
    }
    // Both alphas restart from 0, so a rerun fades in again instead of staying at 1.
    page1Alpha.snapTo(0.0f)
    page1Alpha2.snapTo(0.0f)
    // The second alpha fades in alongside the longer first fade
    coroutineScope.launch { ShowAlphaAnimation(page1Alpha2) }
    val pqx = AnimationSpecs.tween(1500, 0, null, 6)
    // The flag is set only after this call returns at the end of the 1500 ms fade; if the
    // coroutine is cancelled first, the flag is not set.
    page1Alpha.animateTo(1.0f, pqx)
    (fourSecondAnimationLoop as MutableState<Boolean>).value = true
}

suspend fun ShowAlphaAnimation(alpha: AnimatedValue<Float, FloatVector>) {
    // Fades to 1.0f over 200 ms with no delay, suspending until the tween ends.
    val pqx = AnimationSpecs.tween(200, 0, null, 6)
    alpha.animateTo(1.0f, pqx)
}

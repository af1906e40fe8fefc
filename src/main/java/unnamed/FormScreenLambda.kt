/*
 * Draws a confirmation panel as a Compose body: a centered column with a title, a subtitle, a
 * random four-digit code, a text field where the user types the code back, and a row of two menu
 * buttons. The column and row layout nodes are opened by hand on the composer, given a measure
 * policy, locals, key hash and modifier, and closed with endNode in reverse order. The code, the
 * typed text and its update callback are remembered so they survive recomposition. The two button
 * callbacks are rebuilt whenever scope or navigator change. The typed text is compared with the
 * code on each composition to set the second button's enabled flag.
 */
package unnamed

import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.lorleto.prirelia.R
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State

/**
 * Carries the coroutine scope and navigator that both button callbacks close over; the instance
 * itself is the composable body, called with a composer and an integer of change flags.
 */
class FormScreenLambda(
    @JvmField val scope: CoroutineScope,
    @JvmField val navigator: BusyFlagGate,
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // The first argument is false only when the low two bits of changed are exactly 2 (for
        // example changed = 2 or 6); then the composer may skip, and the else branch jumps to the
        // group end, keeping the UI from the last composition.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val modifier = Modifier.Companion
            // The chain runs fill height, the 0.78f step, clip to the panel shape, background,
            // then 24 padding; because padding comes after the background, it insets the content
            // inside the colored, clipped area rather than around it.
            val columnModifier = PaddingModifiers.padding(
                BackgroundModifiers.background(
                    ClipModifiers.clip(
                        androidx.compose.foundation.layout.b.g(HeightModifiers.fillMaxHeight(modifier), 0.78f),
                        AppDimensHolder.shapes.panel
                    ),
                    ColorResources.color(R.color.background_alternate_primary, composer),
                    ShapeDefaults.backgroundShape
                ),
                24.0f
            )
            val columnPolicy = ColumnLayouts.measurePolicy(
                Arrangement.Center,
                Alignments.Companion.CenterHorizontally,
                composer,
                0
            )
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
            val columnFactory = ComposeUiNode.Companion.nodeFactory
            // A layout node can only be emitted with an applier; without one the error helper runs
            // and a NullPointerException is thrown, so nothing below is reached.
            if (composer.applier() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            // A new node is created only while the composer is inserting; on recomposition the
            // existing node is reused, and the setters below apply policy, locals, key hash and
            // modifier to it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
            NodeUpdater.set(composer, ComposeUiNode.Companion.setLocalMap, columnLocals)
            NodeUpdater.set(composer, ComposeUiNode.Companion.setKeyHash, columnKeyHash)
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.deactivationCheck)
            NodeUpdater.set(composer, ComposeUiNode.SetModifier, columnMaterialized)

            val title = StringResources.string(2132017446, composer)
            // The title is set to 24 sp, while the next text passes 0L for its size.
            val titleSize = TextUnits.sp(24)
            TextViews.text(
                title, null, ColorResources.color(R.color.text_inverse_primary, composer), titleSize,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 3072, 0, 131058
            )

            TextViews.text(
                SpacedStringHelper.spaceThenString(20.0f, 2132017444, composer, composer, modifier),
                null, ColorResources.color(R.color.text_inverse_primary, composer), 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
            )

            Spacers.spacer(composer, androidx.compose.foundation.layout.b.i(modifier, 12.0f))

            // Composer.Empty marks a slot that holds nothing yet, so each remembered value below
            // is built on first composition and read back on later ones.
            val empty = Composer.Empty
            var code = composer.rememberedValue()
            if (code === empty) {
                // Four random digits that the user has to type back
                code = (1..4).map { Random.nextInt(0, 10) }.joinToString("")
                // nextInt(0, 10) gives digits 0 to 9 and they are joined as text, so leading zeros
                // stay: 0, 4, 7, 1 gives "0471". The code is stored once and does not change on
                // recomposition.
                composer.updateRememberedValue(code)
            }
            val expectedCode = code as String
            // The code is passed as the only format argument of the string resource.
            val codeLine = StringResources.format(2132017445, arrayOf<Any?>(expectedCode), composer)
            TextViews.text(
                codeLine, null, ColorResources.color(R.color.button_fill_primary, composer), 0L, null,
                FontWeights.emphasis, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null,
                null, composer, 196608, 0, 130522
            )

            // Reading text.value below subscribes this composition to the state, so each keystroke
            // recomposes the panel and re-evaluates the second button's enabled flag.
            var textState = composer.rememberedValue()
            if (textState === empty) {
                textState = mutableStateOf("")
                composer.updateRememberedValue(textState)
            }
            val text = textState as State<String>
            val value = text.value
            var onValueChange = composer.rememberedValue()
            // The updater is remembered without keys, so it keeps the first text state object;
            // that state is remembered too, so the two stay paired.
            if (onValueChange === empty) {
                onValueChange = CodeInputUpdater(text)
                composer.updateRememberedValue(onValueChange)
            }
            val keyboardOptions = KeyboardSettings(3, 0, 123)
            val cursorColor = CalendarColor.fieldCursor
            val focusedTextColor = ColorResources.color(R.color.text_interactive_secondary, composer)
            val unfocusedTextColor = ColorResources.color(R.color.text_interactive_secondary, composer)
            // The cursor color comes from a fixed constant, while all three text colors read the
            // same resource.
            val colors = ChipStyles.colors(
                0L,
                cursorColor,
                focusedTextColor,
                ColorResources.color(R.color.text_interactive_secondary, composer),
                unfocusedTextColor,
                0L,
                composer,
                2097043
            )
            TextFields.textField(
                value, onValueChange as (String) -> Unit, null, false, null, null, null, keyboardOptions, null,
                false, 0, 0, null, colors, composer, 48, 384, 520188
            )

            val rowModifier = SpacedModifierHelper.spaceThenModifier(modifier, 20.0f, composer, modifier, 1.0f)
            val verticalAlignment = Alignments.Companion.CenterVertically
            val rowPolicy = RowLayouts.measurePolicy(Arrangement.Start, verticalAlignment, composer, 6)
            val rowKeyHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
            val rowFactory = ComposeUiNode.Companion.nodeFactory
            // The row is opened inside the still-open column with the same steps as the column:
            // applier check, create or reuse, then the setters.
            if (composer.applier() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, rowPolicy)
            NodeUpdater.set(composer, ComposeUiNode.Companion.setLocalMap, rowLocals)
            NodeUpdater.set(composer, ComposeUiNode.Companion.setKeyHash, rowKeyHash)
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.deactivationCheck)
            NodeUpdater.set(composer, ComposeUiNode.SetModifier, rowMaterialized)

            val createString = StringResources.string(R.string.txt_create, composer)
            val scope = this.scope
            // composer.changed is called for scope and navigator on every composition, so the slot
            // reads stay in the same order each time.
            val scopeChanged = composer.changed(scope)
            val navigator = this.navigator
            // or, unlike ||, evaluates both changed calls even when the first is true, keeping
            // that slot order stable; a change in either forces a new callback, so it never holds
            // an old scope or navigator.
            val provideChanged = composer.changed(navigator) or scopeChanged
            var provide = composer.rememberedValue()
            if (provideChanged || provide === empty) {
                provide = ScopeUpdate(0, scope, navigator)
                composer.updateRememberedValue(provide)
            }
            MenuHelper.menuButton(createString, false, 0L, provide as () -> Unit, composer, 0, 6)

            val textCancel = SpacedLabelHelper.spaceThenString(8.0f, R.string.txt_cancel, composer, composer, modifier)
            // Enabled only when the typed text matches the shown code
            val isEnabled = text.value == expectedCode
            val backgroundColor = ColorResources.color(R.color.button_fill_primary, composer)
            // changed(scope) and changed(navigator) are checked again for the second callback,
            // which is rebuilt under the same rule as the first.
            val callbackChanged = composer.changed(scope) or composer.changed(navigator)
            var callback = composer.rememberedValue()
            if (callbackChanged || callback === empty) {
                callback = RecordingClickAction(0, scope, navigator)
                composer.updateRememberedValue(callback)
            }
            // With the code "0471", typing "0471" makes isEnabled true, while "047" or "0472"
            // leaves the button disabled.
            MenuHelper.menuButton(textCancel, isEnabled, backgroundColor, callback as () -> Unit, composer, 0, 0)
            // The first endNode closes the row and the second closes the column; dropping or
            // reordering one would place later content in the wrong node.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        // Unit is returned because the class implements the generic (Any?, Any?) -> Any? function
        // type.
        return Unit
    }
}

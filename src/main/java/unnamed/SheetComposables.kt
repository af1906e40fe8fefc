/*
 * Compose building blocks for a single-field text editor. LanguageSheetBody (for TextFieldValue)
 * and TitledLanguageSheet (for String) each resolve their default parameters and pick a text color
 * from ColorSource. They then wrap the modifier with an indicator line and a size, keep one
 * remembered interaction source, and hand everything plus a decoration box to DialogHost.
 * TextFieldSlots emits one layout node whose children carry the ids Leading, Trailing, Hint, Label
 * and TextField for SlotsMeasurePolicy to place. measureTextFieldWidth computes a height from slot
 * sizes. Each composable computes change flags, skips its body when nothing changed, and registers
 * a restart lambda holding its resolved arguments.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.LayoutDirection

/**
 * Text field for a [TextFieldValue] with an indicator line, a minimum size of 280 x 56
 * and text and cursor colors taken from [colorSource].
 */
fun LanguageSheetBody(
    text: TextFieldValue,
    onTextChanged: (TextFieldValue) -> Unit,
    modifier: Modifier,
    leftLand: Boolean,
    textStyle: TextStyle3,
    shape: ItemShape,
    keyboardOptions: KeyboardOptions,
    colors: FieldColors,
    maxLines: Int,
    minLines: Int,
    fieldShape: ItemCreator,
    colorSource: ColorSource,
    parentComposer: Composer,
    changed: Int,
) {
    // Opened here and closed by endRestartGroup below; both the executing and the skipping branch
    // must reach that close, or the group structure breaks.
    val composer = parentComposer.startRestartGroup(-1470183117)
    // These mutable copies exist because the defaults branch may overwrite them, and the restart
    // lambda receives the copies rather than the raw parameters.
    var enabled = leftLand
    var currentShape = shape
    var currentFieldShape = fieldShape
    var currentMaxLines = maxLines
    var currentMinLines = minLines
    // Packed change flags, two bits per parameter.
    val dirty = changed or (if (composer.changed(text)) 4 else 2) or
        (if (composer.changedInstance(onTextChanged)) 32 else 16) or
        (if (composer.changed(modifier)) 256 else 128) or 0x6c00 or
        (if (composer.changed(textStyle)) 131072 else 65536) or 0x36d80000
    // Only colors and colorSource are compared in this second flag word; fixed masks take the
    // place of the other parameters here and in dirty, so those are never compared with the
    // composer.
    val dirty1 = (if (composer.changed(colors)) 2048 else 1024) or 0x2d961b6 or
        (if (composer.changed(colorSource)) 536870912 else 268435456)
    // The masks pick the lowest bit of each three-bit parameter slot plus bit 0. The body runs
    // unless every slot reads as unchanged and bit 0 is clear; otherwise skipToGroupEnd keeps the
    // previous output.
    if (composer.shouldExecute(
            (dirty and 0x12492493) != 306783378 || (0x12492493 and dirty1) != 306783378,
            dirty and 1,
        )
    ) {
        composer.startDefaults()
        val defaultsDirty: Int
        // When bit 0 of changed is set and the stored defaults are still valid, the default group
        // is skipped and the current values stand.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            // Its bits are later shifted left by 12 and masked into the flags given to
            // DialogHost.valueField.
            defaultsDirty = dirty1 and 0xf1f8ffff.toInt()
        } else {
            // Whenever this branch runs, the caller's leftLand, shape, fieldShape, maxLines and
            // minLines are replaced: enabled true, shape NONE, maxLines Int.MAX_VALUE, minLines 1.
            val zero = CornerSizes.ZERO
            // The field shape comes from the small shape read from ShapeLocals.SHAPES, with two
            // corner sizes set to CornerSizes.ZERO.
            val defaultFieldShape = CornerShape.copy(
                (composer.consume(ShapeLocals.SHAPES) as ShapeSet).small, null, null, zero, zero, 3,
            )
            defaultsDirty = dirty1 and 0xf1f8ffff.toInt()
            val defaultShape = ItemShape.Defaults.NONE
            currentFieldShape = defaultFieldShape
            currentShape = defaultShape
            currentMaxLines = Int.MAX_VALUE
            enabled = true
            currentMinLines = 1
        }
        composer.endDefaults()
        composer.startReplaceGroup(1852274984)
        // Composer.Empty means nothing is stored at this position yet. The FocusCoordinates
        // instance is therefore created on first composition only and reused on every
        // recomposition after that.
        var remembered = composer.rememberedValue()
        if (remembered == Composer.Empty) {
            remembered = FocusCoordinates()
            composer.updateRememberedValue(remembered)
        }
        // The same instance goes to IndicatorLineModifier, the decoration box and DialogHost, so
        // all three observe one source.
        val interactionSource = remembered as FocusSource
        composer.endReplaceGroup()
        composer.startReplaceGroup(198303233)
        // colorSource is consulted only when the style has no color, and then with the resolved
        // enabled flag; a color set in the style is used as is.
        val styleColor = textStyle.color()
        // 16 marks an unspecified color; fall back to the field's text color.
        val textColor = if (styleColor == 16L) {
            (colorSource.textColor(enabled, composer).value as CalendarColor).value
        } else {
            styleColor
        }
        composer.endReplaceGroup()
        // Overlays the resolved textColor on textStyle, so the field's text color is always the
        // one chosen above.
        val textStyle2 = textStyle.merge(TextStyle3(textColor, 0L, null, null, 0L, null, 0, 0, 0L, 0, 16777214))
        // The indicator line wraps the caller's modifier, and the size is applied on top of the
        // result.
        val indicatorModifier = ModifierComposition.composed(
            modifier,
            InspectorInfos.NONE,
            IndicatorLineModifier(enabled, interactionSource, colorSource, 2.0F, 1.0F),
        )
        FieldStrings.errorMessage(composer)
        val sizedModifier = androidx.compose.foundation.layout.b.a(indicatorModifier, 280.0F, 56.0F)
        val cursorBrush = ColorValue((colorSource.cursorColor(false, composer).value as CalendarColor).value)
        // ContentWrapper captures text, enabled, the shapes, the interaction source and
        // colorSource. It is held through rememberLambda under a fixed key, so the decoration box
        // keeps its identity across recompositions.
        val decorationBox = ComposableLambdas.rememberLambda(
            1565379926,
            true,
            ContentWrapper(text, enabled, currentShape, interactionSource, currentFieldShape, colorSource),
            composer,
        )
        // The trailing ints are change flags built from dirty, defaultsDirty and fixed bits, so
        // DialogHost can skip work for forwarded parameters that did not change.
        DialogHost.valueField(
            text,
            onTextChanged,
            sizedModifier,
            enabled,
            false,
            textStyle2,
            keyboardOptions,
            colors,
            false,
            currentMaxLines,
            currentMinLines,
            currentShape,
            null,
            interactionSource,
            cursorBrush,
            decorationBox,
            composer,
            (dirty and 0xfc7e) or 0x180000 or ((defaultsDirty shl 12) and 0x1c00000) or 0x6000000,
            196662,
            4096,
        )
    } else {
        composer.skipToGroupEnd()
    }
    // A null scope means nothing in the group can be invalidated. Otherwise the restart lambda
    // recomposes this function with the resolved values, so the defaults chosen above are passed
    // back in.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(LanguageSheetBodyRestart(
            text,
            onTextChanged,
            modifier,
            enabled,
            textStyle,
            currentShape,
            keyboardOptions,
            colors,
            currentMaxLines,
            currentMinLines,
            currentFieldShape,
            colorSource,
            changed,
        ))
    }
}

/**
 * Text field for plain [String] text with an optional placeholder slot; [defaults] marks the
 * parameters that take their default values.
 */
fun TitledLanguageSheet(
    text: String,
    onTextChanged: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    textStyle: TextStyle3,
    placeholder: ((Composer, Int) -> Unit)?,
    shape: ItemShape,
    keyboardOptions: KeyboardOptions,
    colors: FieldColors,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    fieldShape: ItemCreator,
    colorSource: ColorSource,
    parentComposer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // Same structure as LanguageSheetBody, but the defaults bitmask decides which parameters fall
    // back.
    val composer = parentComposer.startRestartGroup(179130848)
    var currentModifier = modifier
    var currentEnabled = enabled
    var currentTextStyle = textStyle
    var currentPlaceholder = placeholder
    var currentShape = shape
    var currentKeyboardOptions = keyboardOptions
    var currentColors = colors
    var currentSingleLine = singleLine
    var currentMaxLines = maxLines
    var currentMinLines = minLines
    var currentFieldShape = fieldShape
    var currentColorSource = colorSource

    // A nonzero caller flag in a slot is trusted as is. The composer compares the value only when
    // the caller left that slot at 0; the later parameters follow the same rule.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(text)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onTextChanged)) 32 else 16)
    }
    // Each defaulted parameter gets fixed flag bits instead of a comparison, because its value is
    // replaced in the defaults branch.
    val modifierDefault = defaults and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    val enabledDefault = defaults and 8
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 2048 else 1024)
    }
    // textStyle is never compared with the composer; the defaults branch always replaces it with
    // the TEXT_STYLE local.
    var dirtyWithStyle = dirty or 0x6000
    if ((changed and 0x30000) == 0) {
        dirtyWithStyle = 0x16000 or dirty
    }
    var dirtyWithPlaceholder = 0x180000 or dirtyWithStyle
    val placeholderDefault = defaults and 0x80
    if (placeholderDefault != 0) {
        dirtyWithPlaceholder = 0xd80000 or dirtyWithStyle
    } else if ((0xc00000 and changed) == 0) {
        dirtyWithPlaceholder = dirtyWithPlaceholder or (if (composer.changedInstance(placeholder)) 8388608 else 4194304)
    }
    // The remaining slots of this word get fixed bits and are never compared.
    val dirtyAll = dirtyWithPlaceholder or 0x36000000
    val shapeDefault = defaults and 0x800
    var dirty1 = if (shapeDefault != 0) {
        changed1 or 0x36
    } else {
        (changed1 or 6) or (if (composer.changed(shape)) 32 else 16)
    }
    val keyboardOptionsDefault = defaults and 0x1000
    if (keyboardOptionsDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.changed(keyboardOptions)) 256 else 128)
    }
    var dirty1WithSingleLine = dirty1 or 0x400
    val singleLineDefault = defaults and 0x4000
    if (singleLineDefault != 0) {
        dirty1WithSingleLine = dirty1 or 0x6400
    } else if ((changed1 and 0x6000) == 0) {
        dirty1WithSingleLine = dirty1WithSingleLine or (if (composer.changed(singleLine)) 16384 else 8192)
    }
    // colorSource is compared only when its defaults bit is clear. When that bit is set, the slot
    // gets the fixed unchanged bit instead.
    val dirty1All = dirty1WithSingleLine or 0x2d90000 or
        (if ((defaults and 0x80000) == 0 && composer.changed(colorSource)) 536870912 else 268435456)

    // Same rule as LanguageSheetBody: the body runs unless every slot in both words reads as
    // unchanged and bit 0 is clear.
    if (composer.shouldExecute(
            (dirtyAll and 0x12492493) != 306783378 || (dirty1All and 0x12492493) != 306783378,
            dirtyAll and 1,
        )
    ) {
        composer.startDefaults()
        var defaultsDirty1: Int
        val styleDirty: Int
        // On this skip path the mask with the colorSource default clears more high bits, matching
        // the mask used in the defaults branch.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            defaultsDirty1 = if ((defaults and 0x80000) != 0) {
                dirty1All and 0x81f8e3ff.toInt()
            } else {
                dirty1All and 0xf1f8e3ff.toInt()
            }
            styleDirty = dirtyAll and 0x70000.inv()
        } else {
            // Whenever this branch runs, textStyle, colors, maxLines, minLines and fieldShape are
            // reset even when passed explicitly. Only modifier, enabled, placeholder, shape,
            // keyboardOptions, singleLine and colorSource honour the defaults bits.
            if (modifierDefault != 0) {
                currentModifier = Modifier.Empty.INSTANCE
            }
            if (enabledDefault != 0) {
                currentEnabled = true
            }
            currentTextStyle = composer.consume(TextStyleLocals.TEXT_STYLE) as TextStyle3
            styleDirty = dirtyAll and 0x70000.inv()
            if (placeholderDefault != 0) {
                currentPlaceholder = null
            }
            currentShape = if (shapeDefault != 0) ItemShape.Defaults.NONE else currentShape
            currentKeyboardOptions = if (keyboardOptionsDefault != 0) KeyboardOptions.DEFAULT else keyboardOptions
            currentColors = FieldColors(null, null, null, 63)
            if (singleLineDefault != 0) {
                currentSingleLine = false
            }
            // Derived from the resolved flag, for example singleLine true gives 1 and false gives
            // Int.MAX_VALUE; the maxLines argument is ignored here.
            currentMaxLines = if (currentSingleLine) 1 else Int.MAX_VALUE
            val zero = CornerSizes.ZERO
            currentFieldShape = CornerShape.copy(
                (composer.consume(ShapeLocals.SHAPES) as ShapeSet).small, null, null, zero, zero, 3,
            )
            defaultsDirty1 = dirty1All and 0xf1f8e3ff.toInt()
            // A defaulted colorSource comes from ColorSourceDefaults.colors, and the wider mask
            // then drops its change bits from defaultsDirty1.
            if ((defaults and 0x80000) != 0) {
                currentColorSource = ColorSourceDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, composer, 2097151)
                defaultsDirty1 = dirty1All and 0x81f8e3ff.toInt()
            } else {
                currentColorSource = colorSource
            }
            currentMinLines = 1
        }
        composer.endDefaults()
        composer.startReplaceGroup(2138724187)
        var remembered = composer.rememberedValue()
        if (remembered == Composer.Empty) {
            remembered = FocusCoordinates()
            composer.updateRememberedValue(remembered)
        }
        val interactionSource = remembered as FocusSource
        composer.endReplaceGroup()
        composer.startReplaceGroup(346090862)
        val styleColor = currentTextStyle.color()
        // 16 marks an unspecified color; fall back to the field's text color.
        val textColor = if (styleColor == 16L) {
            (currentColorSource.textColor(currentEnabled, composer).value as CalendarColor).value
        } else {
            styleColor
        }
        composer.endReplaceGroup()
        val textStyle2 = currentTextStyle.merge(TextStyle3(textColor, 0L, null, null, 0L, null, 0, 0, 0L, 0, 16777214))
        val indicatorModifier = ModifierComposition.composed(
            currentModifier,
            InspectorInfos.NONE,
            IndicatorLineModifier(currentEnabled, interactionSource, currentColorSource, 2.0F, 1.0F),
        )
        FieldStrings.errorMessage(composer)
        val sizedModifier = androidx.compose.foundation.layout.b.a(indicatorModifier, 280.0F, 56.0F)
        val cursorBrush = ColorValue((currentColorSource.cursorColor(false, composer).value as CalendarColor).value)
        // Unlike LanguageSheetBody, the decoration box also carries singleLine and the optional
        // placeholder.
        val decorationBox = ComposableLambdas.rememberLambda(
            -83351293,
            true,
            TextDecorationBox(
                text,
                currentEnabled,
                currentSingleLine,
                currentShape,
                interactionSource,
                currentPlaceholder,
                currentFieldShape,
                currentColorSource,
            ),
            composer,
        )
        // One shift feeds two separate bit ranges of the first flag word passed to
        // DialogHost.textField.
        val shiftedDirty1 = defaultsDirty1 shl 12
        DialogHost.textField(
            text,
            onTextChanged,
            sizedModifier,
            currentEnabled,
            false,
            textStyle2,
            currentKeyboardOptions,
            currentColors,
            currentSingleLine,
            currentMaxLines,
            currentMinLines,
            currentShape,
            null,
            interactionSource,
            cursorBrush,
            decorationBox,
            composer,
            (0xfc7e and styleDirty) or (0x380000 and shiftedDirty1) or (shiftedDirty1 and 0xe000000),
            0x30006 or (defaultsDirty1 and 0x70),
            4096,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The original changed and defaults are passed back too. On restart, defaulted parameters
        // go through the same defaults logic again.
        scope.updateScope(TitledLanguageSheetRestart(
            text,
            onTextChanged,
            currentModifier,
            currentEnabled,
            currentTextStyle,
            currentPlaceholder,
            currentShape,
            currentKeyboardOptions,
            currentColors,
            currentSingleLine,
            currentMaxLines,
            currentMinLines,
            currentFieldShape,
            currentColorSource,
            changed,
            changed1,
            defaults,
        ))
    }
}

/**
 * Lays out the text field slots ("Leading", "Trailing", "Hint", "Label", "TextField")
 * inside one layout node measured by [SlotsMeasurePolicy].
 */
fun TextFieldSlots(
    modifier: Modifier,
    textField: (Composer, Int) -> Unit,
    label: ((Composer, Int) -> Unit)?,
    placeholder: ((Modifier, Composer, Int) -> Unit)?,
    leading: ((Composer, Int) -> Unit)?,
    trailing: ((Composer, Int) -> Unit)?,
    singleLine: Boolean,
    animationProgress: Float,
    paddingValues: PaddingValues2,
    parentComposer: Composer,
    changed: Int,
) {
    // The applier is read once and checked before every node is created, because nodes cannot be
    // emitted without one.
    val composer = parentComposer.startRestartGroup(-1595074580)
    val applier = composer.applier
    // Nine parameters are tracked in one flag word, three bits each, using the same rule of
    // trusting nonzero caller flags.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(textField)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(label)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(placeholder)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(leading)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(trailing)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(singleLine)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(animationProgress)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(paddingValues)) 67108864 else 33554432)
    }
    // With nine slots the mask is shorter, but the test is the same as in the other composables.
    if (composer.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
        // The measure policy is rebuilt when singleLine, animationProgress or paddingValues changed.
        val invalid = (if ((0x380000 and dirty) == 1048576) 1 else 0) or
            (if ((0x1c00000 and dirty) == 8388608) 1 else 0) or
            (if ((0xe000000 and dirty) == 67108864) 1 else 0)
        // The previous SlotsMeasurePolicy is reused unless one of the three inputs is reported
        // different. If the caller marks a slot unchanged, the policy is not rebuilt even when the
        // value differs.
        var remembered = composer.rememberedValue()
        if (invalid != 0 || remembered == Composer.Empty) {
            remembered = SlotsMeasurePolicy(singleLine, animationProgress, paddingValues)
            composer.updateRememberedValue(remembered)
        }
        val measurePolicy = remembered as SlotsMeasurePolicy
        // Read so that the start and end padding below resolve correctly for right-to-left
        // layouts.
        val layoutDirection = composer.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) as LayoutDirection
        val keyHash = composer.compoundKeyHash()
        val localMap = composer.currentCompositionLocalMap
        val materialized = ModifierComposition.materialize(composer, modifier)
        val constructor = ComposeUiNode.Setters.CONSTRUCTOR
        // Without an applier, Appliers.invalidApplier() is called and a NullPointerException is
        // thrown.
        if (applier == null) {
            Appliers.invalidApplier()
            throw NullPointerException()
        }
        // The first composition creates the node; later compositions reuse the existing one and
        // only update its properties.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        // The setters below push the measure policy, composition locals and modifier into the node
        // on every execution.
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        NodeUpdater.set(composer, setMeasurePolicy, measurePolicy)
        val setLocalMap = ComposeUiNode.Setters.SET_LOCAL_MAP
        NodeUpdater.set(composer, setLocalMap, localMap)
        val setKeyHash = ComposeUiNode.Setters.SET_KEY_HASH
        // The key hash is written only on insertion or when the remembered hash differs from the
        // current one.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            NodeUpdater.set(composer, setKeyHash, keyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        NodeUpdater.set(composer, setModifier, materialized)
        val base = Modifier.Empty.INSTANCE
        val center = BoxAlignment.Presets.CENTER
        // Both branches open a replace group with distinct keys, so switching leading between null
        // and non-null keeps the slot table aligned.
        if (leading != null) {
            composer.startReplaceGroup(-1444611617)
            val leadingId = LayoutIds.layoutId(base, "Leading")
            val iconSize = IconSizes.DEFAULT
            val leadingModifier = leadingId.then(IconModifiers.DEFAULT_SIZE)
            val leadingPolicy = BoxPolicies.measurePolicy(center, false)
            val leadingHash = composer.compoundKeyHash()
            val leadingLocals = composer.currentCompositionLocalMap
            val leadingMaterialized = ModifierComposition.materialize(composer, leadingModifier)
            if (applier == null) {
                Appliers.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, setMeasurePolicy, leadingPolicy)
            NodeUpdater.set(composer, setLocalMap, leadingLocals)
            if (composer.inserting || composer.rememberedValue() != leadingHash) {
                NodeUpdater.set(composer, setKeyHash, leadingHash)
            }
            NodeUpdater.set(composer, setModifier, leadingMaterialized)
            // The leading slot occupies bits 13 to 15 of dirty. Shifting by 12 and masking with
            // 0xe moves them into the first slot of the lambda's own flags.
            leading(composer, (dirty shr 12) and 0xe)
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1444365601)
            composer.endReplaceGroup()
        }
        if (trailing != null) {
            composer.startReplaceGroup(-1444322883)
            val trailingId = LayoutIds.layoutId(base, "Trailing")
            val iconSize = IconSizes.DEFAULT
            val trailingModifier = trailingId.then(IconModifiers.DEFAULT_SIZE)
            val trailingPolicy = BoxPolicies.measurePolicy(center, false)
            val trailingHash = composer.compoundKeyHash()
            val trailingLocals = composer.currentCompositionLocalMap
            val trailingMaterialized = ModifierComposition.materialize(composer, trailingModifier)
            if (applier == null) {
                Appliers.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, setMeasurePolicy, trailingPolicy)
            NodeUpdater.set(composer, setLocalMap, trailingLocals)
            if (composer.inserting || composer.rememberedValue() != trailingHash) {
                NodeUpdater.set(composer, setKeyHash, trailingHash)
            }
            NodeUpdater.set(composer, setModifier, trailingMaterialized)
            // trailing sits three bits higher than leading, hence the shift by 15.
            trailing(composer, (dirty shr 15) and 0xe)
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1444074945)
            composer.endReplaceGroup()
        }
        // Icons already bring their own spacing, so the horizontal padding shrinks by 12 next to them.
        var startPadding = Paddings.startPadding(paddingValues, layoutDirection)
        var endPadding = Paddings.endPadding(paddingValues, layoutDirection)
        // Icons bring their own spacing. For example, a start padding of 16 next to a leading icon
        // becomes 4, and 8 becomes -4, which is clamped to 0.
        if (leading != null) {
            startPadding -= 12.0F
            if (startPadding < 0.0F) {
                startPadding = 0.0F
            }
        }
        if (trailing != null) {
            endPadding -= 12.0F
            if (endPadding < 0.0F) {
                endPadding = 0.0F
            }
        }
        // Only horizontal padding is applied. It goes to Hint, Label and TextField but not to the
        // icon boxes.
        val contentPadding = Paddings.padding(base, startPadding, 0.0F, endPadding, 0.0F, 10)
        // The placeholder gets no node of its own here. It receives the Hint id and padding as a
        // modifier, so it is placed as Hint only if it applies that modifier.
        if (placeholder != null) {
            composer.startReplaceGroup(-1443222972)
            // The placeholder slot at bits 10 to 12 shifted by 6 lands in bits 4 to 6. That is the
            // second slot of its flags, because its first parameter is the Modifier.
            placeholder(LayoutIds.layoutId(base, "Hint").then(contentPadding), composer, (dirty shr 6) and 0x70)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1443135521)
            composer.endReplaceGroup()
        }
        val topStart = BoxAlignment.Presets.TOP_START
        // The label is aligned top-start inside its own node, while the icons are centred.
        if (label != null) {
            composer.startReplaceGroup(-1443101018)
            val labelModifier = LayoutIds.layoutId(base, "Label").then(contentPadding)
            val labelPolicy = BoxPolicies.measurePolicy(topStart, false)
            val labelHash = composer.compoundKeyHash()
            val labelLocals = composer.currentCompositionLocalMap
            val labelMaterialized = ModifierComposition.materialize(composer, labelModifier)
            if (applier == null) {
                Appliers.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, setMeasurePolicy, labelPolicy)
            NodeUpdater.set(composer, setLocalMap, labelLocals)
            if (composer.inserting || composer.rememberedValue() != labelHash) {
                NodeUpdater.set(composer, setKeyHash, labelHash)
            }
            NodeUpdater.set(composer, setModifier, labelMaterialized)
            // The label slot at bits 7 to 9 becomes the first slot after shifting by 6.
            label(composer, (dirty shr 6) and 0xe)
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1443015489)
            composer.endReplaceGroup()
        }
        // The TextField child is always emitted, unlike the optional slots.
        val fieldModifier = LayoutIds.layoutId(base, "TextField").then(contentPadding)
        // This is the only box here built with true as the second measurePolicy argument.
        val fieldPolicy = BoxPolicies.measurePolicy(topStart, true)
        val fieldHash = composer.compoundKeyHash()
        val fieldLocals = composer.currentCompositionLocalMap
        val fieldMaterialized = ModifierComposition.materialize(composer, fieldModifier)
        if (applier == null) {
            Appliers.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, setMeasurePolicy, fieldPolicy)
        NodeUpdater.set(composer, setLocalMap, fieldLocals)
        if (composer.inserting || composer.rememberedValue() != fieldHash) {
            NodeUpdater.set(composer, setKeyHash, fieldHash)
        }
        NodeUpdater.set(composer, setModifier, fieldMaterialized)
        // The text field slot at bits 4 to 6 shifted by 3 gives its first slot.
        textField(composer, (dirty shr 3) and 0xe)
        composer.endNode()
        // The first endNode closes the text field box; this second one closes the outer node
        // opened before the children.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The lambda re-invokes this function with the same arguments and flags when its scope is
        // invalidated.
        scope.updateScope(TextFieldSlotsRestart(
            modifier,
            textField,
            label,
            placeholder,
            leading,
            trailing,
            singleLine,
            animationProgress,
            paddingValues,
            changed,
        ))
    }
}

/**
 * Height needed for the field content, the label and the vertical padding, at least as tall
 * as the leading and trailing slots and constrained by [constraints].
 */
fun measureTextFieldWidth(
    textFieldHeight: Int,
    hasLabel: Boolean,
    labelHeight: Int,
    leadingHeight: Int,
    trailingHeight: Int,
    placeholderHeight: Int,
    constraints: Long,
    density: Float,
    padding: PaddingValues2
): Int {
    // Padding values are scaled by density before they are added to pixel heights.
    val topPadding = padding.topPadding() * density
    val bottomPadding = padding.bottomPadding() * density
    // The taller of the field and the placeholder sets the content height.
    val contentHeight = maxOf(textFieldHeight, placeholderHeight)

    // With a label, topPadding is not used; labelHeight and 2 * density come first instead. For
    // example, with density 2, padding 16 top and bottom, field 40 and placeholder 30: no label
    // gives 32 + 40 + 32 = 104. A label of 20 gives 20 + 4 + 40 + 32 = 96. A leading slot of 110
    // raises either result to 110, and the constraints then clamp it.
    return ConstraintsUtil.constrainHeight(
        maxOf(
            MathUtil.roundToInt(
                if (hasLabel) labelHeight + 2.0F * density + contentHeight + bottomPadding else topPadding + contentHeight + bottomPadding
            ),
            maxOf(leadingHeight, trailingHeight)
        ), constraints
    )
}

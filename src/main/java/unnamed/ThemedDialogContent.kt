/*
 * Composes a privacy-consent screen inside the given DrawerLayoutState. A column is emitted
 * holding an image chosen by language and a description text. Then come a bottom row from
 * ShowSplash driven by three remembered callbacks, an optional animated title, a clickable invite
 * text wired to onItemClick, and finally LoginSheet and PrivacyDialog. Every call that reads or
 * remembers composer slots runs in a fixed order, so inserting or reordering calls changes which
 * remembered value each slot returns.
 */
package unnamed

import com.lorleto.prirelia.common.ui.login.ShowSplash
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lorleto.prirelia.R

class ThemedDialogContent(
    val showSplash: Boolean,
    val stepState: h3m,
    val children: ArrayList<Any>,
    val showSecondary: Boolean,
    val contentPadding: dq0,
    val contentSpacing: dq0,
    val onItemClick: () -> Unit,
    val isEnabled: Boolean,
    val pressState: LoginSheetState,
    val onDismiss: () -> Unit,
    val onConfirm: () -> Unit,
    val dialogShape: Function1,
    val onBackPress: () -> Unit,
    val footerState: BusyFlagHolder,
    val language: String,
    val showDialogState: MutableState<Boolean>,
    val dialogVisibleState: MutableState<Boolean>,
    val titleState: h3m,
    val messageState: h3m
) : (DrawerLayoutState, Composer, Int) -> Unit {

    override fun invoke(p1: DrawerLayoutState, p2: Composer, p3: Int) {
        var bitmask = p3
        // When the caller leaves p1's change bits empty, they are filled in: 4 if the composer
        // sees p1 as changed, 2 otherwise.
        if ((p3 and 6) == 0) {
            bitmask = bitmask or if (p2.changed(p1)) 4 else 2
        }
        // The body is skippable only when the bits masked by 0x13 equal 18, e.g. 2|16 is 18, so
        // the composer may skip, while 4|16 masks to 16, so the body runs.
        if (p2.shouldExecute((bitmask and 0x13) != 18, bitmask and 1)) {
            showLaunchAnimation(0, p2)

            // The second numeric argument is 20% of p1.height(), e.g. 160 for a height of 800.
            val paddedModifier = v3p.j(
                p1.align(Modifier.Companion, Alignment.Center),
                0.0f,
                p1.height() * 0.2f,
                0.0f,
                0.0f,
                13
            )
            val policy = CachedAlignment.rememberCachedAlignment(
                Arrangement.Center,
                Alignment.CenterHorizontally,
                p2, 48
            )
            val compositeKey = p2.compositeKeyHashCode.hashCode()
            val localMap = p2.currentCompositionLocalMap
            val materialized = ozc.c(p2, paddedModifier)
            val factory = ComposeUiNodeCompanion.instance

            // The node is created on first insertion and reused on recomposition; the setters
            // below push policy, local map and key hash before the materialized modifier.
            if (p2.applier == null) {
                ComposerUtils.failInvalidApplier()
            }
            p2.startReusableNode()
            if (p2.inserting) {
                p2.createNode(factory)
            } else {
                p2.useNode()
            }
            NodeUpdater.set(p2, ComposeUiNodeCompanion.densitySetter, policy)
            NodeUpdater.set(p2, ComposeUiNodeCompanion.measurePolicySetter, localMap)
            NodeUpdater.set(p2, ComposeUiNodeCompanion.compositeKeyHashSetter, compositeKey)
            NodeUpdater.reconcile(p2, ComposeUiNodeCompanion.applyCheck)
            NodeUpdater.set(p2, ComposeUiNodeCompanion.modifierSetter, materialized)

            val logoModifier = androidx.compose.foundation.layout.b.g(Modifier.Companion, 0.7f)
            ssi.a(
                t6p.a(
                    if (language == "zh") R.drawable.privacy_zh_img else R.drawable.privacy,
                    p2, 0
                ),
                null,
                logoModifier,
                null, null, 0.0f, null, p2, 440, 120
            )

            val descText = StringResources.stringResource(R.string.privacyAuthDescription, p2)
            val descModifier = v3p.j(Modifier.Companion, 24.0f, 8.0f, 24.0f, 0.0f, 8)
            // baseColor is also used later as the background of the invite text.
            val baseColor = CalendarColor.baseColor
            TextComposable.text(
                descText, descModifier, CalendarColor.withAlpha(baseColor, 0.85f),
                FontSizes.sp(16), null, null, null,
                0L, null, TextDecorationSpan(3), 0L, 0, false,
                0, 0, null, null, p2, 3456, 0, 130544
            )
            // Closes the node opened above, so only the image and description are its children.
            p2.endNode()

            val bottomRowModifier = androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f)
            // hidden is the negation of showDialogState.
            val hidden = !(showDialogState.value as Boolean)
            // The first two callbacks are built once and reused for the life of the composition.
            var toggleSlot = p2.rememberedValue()
            if (toggleSlot == Composer.Empty) {
                toggleSlot = ValueHolder7(showDialogState, 0)
                p2.updateRememberedValue(toggleSlot)
            }
            val onZero = toggleSlot as () -> Unit
            var resetSlot = p2.rememberedValue()
            if (resetSlot == Composer.Empty) {
                resetSlot = DialogStateAction(dialogVisibleState, titleState, messageState)
                p2.updateRememberedValue(resetSlot)
            }
            val onOne = resetSlot as () -> Unit
            // The third callback is rebuilt when stepState changes or a different children
            // instance is passed, so it never holds stale inputs.
            val inputsChanged = p2.changed(stepState) or p2.changedInstance(children)
            var applySlot = p2.rememberedValue()
            if (inputsChanged || applySlot == Composer.Empty) {
                applySlot = ResultTransformer2(children, dialogVisibleState, stepState, titleState, messageState)
                p2.updateRememberedValue(applySlot)
            }
            val afterToggle = applySlot as () -> Unit

            ShowSplash(showSplash, hidden, onZero, onOne, afterToggle, bottomRowModifier, showSecondary, p2, 200064)

            // Distinct replace-group keys keep the slots of the title branch apart from the empty
            // branch.
            if (messageState.intValue > 0) {
                p2.startReplaceGroup(1744265715)
                val titleLabel = StringResources.stringResource(titleState.intValue, p2)
                val fadedModifier = ContentModifiers.wrap(
                    FadeModifiers.alpha(
                        p1.align(Modifier.Companion, Alignment.Center),
                        (contentPadding.e() as Number).toFloat()
                    )
                )
                // The title slides with the value read from contentSpacing: the y offset is (1 -
                // value) * travel + 36, e.g. height 800 gives travel 360, so a value of 0 places
                // it at 396 and a value of 1 at 36.
                val travel = p1.height() * 0.45f
                val titleModifier = v3p.g(
                    BackgroundModifiers.background(
                        ClipModifiers.clip(
                            v3p.h(
                                OffsetModifiers.offset(
                                    fadedModifier,
                                    0.0f,
                                    (1.0f - (contentSpacing.e() as Number).toFloat()) * travel + 36.0f,
                                    1
                                ),
                                24.0f, 0.0f, 2
                            ),
                            CornerShapes.standard
                        ),
                        ColorResources.colorResource(2131099973, p2),
                        BackgroundShapes.plain
                    ),
                    24.0f, 14.0f
                )
                TextComposable.text(
                    titleLabel, titleModifier,
                    ColorResources.colorResource(R.color.versionTitleColor, p2),
                    FontSizes.sp(17),
                    null, TextWeight.emphasis, null, 0L, null,
                    TextDecorationSpan(3), 0L, 0, false, 0, 0,
                    null, null, p2, 199680, 0, 130512
                )
            } else {
                p2.startReplaceGroup(1738842730)
            }
            p2.endReplaceGroup()

            // The invite text is clickable and passes onItemClick as its click handler.
            val policyTextModifier = v3p.h(
                androidx.compose.foundation.b.b(
                    BackgroundModifiers.background(
                        ClipModifiers.clip(
                            androidx.compose.foundation.layout.b.i(
                                androidx.compose.foundation.layout.b.g(
                                    v3p.g(p1.align(Modifier.Companion, Alignment.CenterStart), 30.0f, 48.0f),
                                    1.0f
                                ),
                                52.0f
                            ),
                            CornerShapes.standard
                        ),
                        baseColor,
                        BackgroundShapes.plain
                    ),
                    false, null, null, onItemClick, 15
                ),
                0.0f, 15.0f, 1
            )
            TextComposable.text(
                StringResources.stringResource(R.string.privacyAuthInviteText, p2),
                policyTextModifier,
                CalendarColor.contrastColor,
                FontSizes.sp(16),
                null, TextWeight.emphasis, null, 0L, null,
                TextDecorationSpan(3), 0L, 0, false, 0, 0,
                null, null, p2, 200064, 0, 130512
            )

            // LoginSheet and PrivacyDialog share onDismiss and onConfirm.
            LoginSheet(isEnabled, pressState, onDismiss, onConfirm, dialogShape, onBackPress, p2, 0)
            PrivacyDialog(onDismiss, onConfirm, footerState, p2, 0)
        } else {
            // Reached when nothing relevant changed, reusing the previous output.
            p2.skipToGroupEnd()
        }
    }
}

/*
 * Builds composable content as a two-argument function whose branch is chosen by mode, which is
 * fixed by the constructor that ran. In mode 0 it draws an account picker from the
 * CalendarSelectionState: a header row, one row per account, then a footer row, each with a click
 * action remembered in the composer. In mode 1 it forwards its four stored values to
 * NoteDetailRootPage. invoke expects the Composer as its first argument and, in mode 0, the
 * changed flags as an Int in the second.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.PainterResources_androidKt

class AccountPickerContent : Function2<Any?, Any?, Any?> {
    /**
     * 0 selects the account picker branch in invoke; any other value selects the note detail
     * branch, and the second constructor sets it to 1.
     */
    val mode: Int
    /**
     * The four fields hold the constructor arguments untyped, and invoke casts them back by mode,
     * so each field must only be read in the branch of the constructor that filled it.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        first: Context,
        second: Function1,
        third: CalendarSelectionState,
        fourth: Function1
    ) {
        mode = 0
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(
        first: ChatScreenState.PendingSession,
        second: MainRootViewModel,
        third: MediaSelector,
        fourth: () -> Unit,
        changed: Int
    ) {
        mode = 1
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        when (mode) {
            0 -> {
                val context = first as Context
                val onSelectedAccount = second as Function1
                val accountState = third as CalendarSelectionState
                val onAccountSelected = fourth as Function1
                val changed = p2 as Int

                // The body runs unless the two low bits of changed equal 2, and bit 0 is passed on
                // as the flags. For example, changed = 2 may skip, while changed = 0 or 3 runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = getLocalizedString(context, 2132017669)
                    val icon = PainterResources_androidKt.load(2131231360, composer, 0)
                    val tint = CalendarColor.iconTint
                    // The click action is remembered and only rebuilt when its callback changes
                    val selectedChanged = composer.changedInstance(onSelectedAccount)
                    // rememberedValue reads the composer's slots in call order, so the header,
                    // per-account and footer remembers must stay in this order on every pass.
                    var headerAction = composer.rememberedValue()
                    if (selectedChanged || headerAction === Composer.Empty) {
                        headerAction = HeaderRowAction(onSelectedAccount, 0)
                        composer.updateRememberedValue(headerAction)
                    }
                    SettingsRow(
                        null,
                        icon,
                        0.0f,
                        false,
                        title,
                        null,
                        null,
                        null,
                        false,
                        false,
                        tint,
                        0L,
                        false,
                        headerAction as () -> Unit,
                        composer,
                        64,
                        48,
                        14317
                    )

                    // The replace group holds the loop's variable number of remembered slots, so
                    // adding or removing accounts does not shift the footer's remembered action
                    // onto an account's slot.
                    composer.startReplaceGroup(-207405757)
                    for (account in accountState.accounts()) {
                        val displayName = CalendarAccountSettingsUi.providerDisplayName(account.provider)
                        // Only "google" and "outlook" get their own icon, and every other provider
                        // uses the same resource as the footer row.
                        val providerIcon = when (account.provider) {
                            "google" -> 2131231192
                            "outlook" -> 2131231193
                            else -> 2131231532
                        }
                        val accountIcon = PainterResources_androidKt.load(providerIcon, composer, 0)
                        val accountTint = CalendarColor.iconTint
                        // The action is rebuilt when the callback instance changes or the account
                        // is unequal to the one remembered at this position, so each row binds its
                        // own account.
                        val accountChanged = composer.changedInstance(onAccountSelected) or composer.changed(account)
                        var accountAction = composer.rememberedValue()
                        if (accountChanged || accountAction === Composer.Empty) {
                            accountAction = ProviderAccountAction(onAccountSelected, account)
                            composer.updateRememberedValue(accountAction)
                        }
                        SettingsRow(
                            null,
                            accountIcon,
                            0.0f,
                            false,
                            displayName,
                            null,
                            null,
                            null,
                            false,
                            false,
                            accountTint,
                            0L,
                            false,
                            accountAction as () -> Unit,
                            composer,
                            64,
                            48,
                            14317
                        )
                    }
                    composer.endReplaceGroup()

                    val footerTitle = getLocalizedString(context, 2132018034)
                    val footerIcon = PainterResources_androidKt.load(2131231532, composer, 0)
                    val footerChanged = composer.changedInstance(onSelectedAccount)
                    var footerAction = composer.rememberedValue()
                    if (footerChanged || footerAction === Composer.Empty) {
                        // This shares onSelectedAccount with the header, but it is built as
                        // TaggedAction with 1, while the header uses HeaderRowAction with 0.
                        footerAction = TaggedAction(onSelectedAccount, 1)
                        composer.updateRememberedValue(footerAction)
                    }
                    // Unlike the other rows, the footer passes 1.6f in the third position and 0L
                    // where the others pass CalendarColor.iconTint, with its own trailing flag
                    // values.
                    SettingsRow(
                        null,
                        footerIcon,
                        1.6f,
                        false,
                        footerTitle,
                        null,
                        null,
                        null,
                        false,
                        false,
                        0L,
                        0L,
                        false,
                        footerAction as () -> Unit,
                        composer,
                        448,
                        6,
                        15337
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val session = first as ChatScreenState.PendingSession
                val viewModel = second as MainRootViewModel
                val calendarRepository = third as MediaSelector
                val callback = fourth as () -> Unit
                // p2 is not read in this branch: the flags come from ChangedFlags.update(1), and
                // the Composer from p1 is passed through.
                NoteDetailRootPage(session, viewModel, calendarRepository, callback, composer, ChangedFlags.update(1))
            }
        }
        return Unit
    }
}

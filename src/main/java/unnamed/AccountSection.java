/*
 * Draws one account settings section as a full-width column. It holds an account row, a divider
 * and a second row wired to onClose, and when showContactInfo is set it adds e-mail and phone rows
 * plus an optional action row. A remembered expanded flag is shared by the account row's click
 * handler and its content. E-mail and phone come from the profile, fall back to a linked identity,
 * then to a placeholder string. Each conditional part sits in its own keyed replace group, and the
 * column node opened here stays open until every child is emitted and endNode closes it.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;


public final class AccountSection implements Function2 {
    public final Function0 onClose;
    public final boolean showContactInfo;
    public final UserProfile2 user;
    public final Function0 onAction;
    public final boolean showBanner;
    public final Function0 onEdit;
    public final Function0 onSave;
    public final Function1 onSubmit;
    /**
     * tabIndex is passed only to the action row's content.
     */
    public final int tabIndex;

    public AccountSection(Function0 onClose, boolean showContactInfo, UserProfile2 user, Function0 onAction, boolean showBanner, Function0 onEdit, Function0 onSave, Function1 onSubmit, int tabIndex) {
        this.onClose = onClose;
        this.showContactInfo = showContactInfo;
        this.user = user;
        this.onAction = onAction;
        this.showBanner = showBanner;
        this.onEdit = onEdit;
        this.onSave = onSave;
        this.onSubmit = onSubmit;
        this.tabIndex = tabIndex;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // shouldExecute reads the changed flags to decide whether the body must run; when it
        // returns false, skipToGroupEnd in the else branch keeps the previous output in place.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // Column children stack from the top and line up on the start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Horizontal.start, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A layout node can only be emitted while an applier is attached; failInvalidApplier
            // reports this, and throw null ends the branch.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a node is created from the factory; on later passes the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals, key hash and modifier are set right after the
            // node starts and before any child is emitted.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer boxedKeyHash = compositeKeyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), boxedKeyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
            // The expanded flag starts as false and is created only when nothing is remembered
            // yet, so it outlives recompositions and one instance reaches both the click handler
            // and the account content below.
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                rememberedValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState expandedState = (MutableState) rememberedValue;
            String title = StringResources_androidKt.stringResource(2132017842, composer, 0);
            Function0 closeCallback = this.onClose;
            boolean closeChanged = composer.changed(closeCallback);
            Object clickHandler = composer.rememberedValue();
            // The click handler is rebuilt whenever onClose changes, so it never holds an old
            // callback; otherwise the remembered instance is reused.
            if (closeChanged || clickHandler == empty) {
                clickHandler = new AccountItemClick(closeCallback, expandedState);
                composer.updateRememberedValue(clickHandler);
            }
            UserProfile2 profile;
            // The account row's content receives the profile, the banner flag, the shared expanded
            // state and the edit and save callbacks.
            AccountRows.settingRow(title, false, false, 0L, (Function0) clickHandler, ComposableLambdas.remember(1153336042, true, new AccountItemContent(profile = user, showBanner, expandedState, onEdit, onSave), composer), composer,
                    196608, 14);
            SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
            // The second row uses onClose directly as its click action and gives its content the
            // profile, onClose and onSubmit.
            AccountRows.settingRow(StringResources_androidKt.stringResource(2132019492, composer, 0), false, false, 0L, closeCallback, ComposableLambdas.remember(1573893907, true, new LinkItemContent(profile, closeCallback, onSubmit), composer),
                    composer, 196608, 14);
            // When showContactInfo is false the else branch opens an empty group, so the single
            // endReplaceGroup after the if closes exactly one group either way.
            if (this.showContactInfo) {
                composer.startReplaceGroup(207322735);
                SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
                String emailLabel = StringResources_androidKt.stringResource(2132018613, composer, 0);
                // an empty e-mail on the profile falls back to the linked identity
                String email = profile.getEmail();
                if (email != null && email.length() <= 0) {
                    email = null;
                }
                if (email == null) {
                    LinkedIdentity identity = AccountRows.findIdentity(profile, "email");
                    if (identity == null || (email = identity.getIdentifier()) == null || email.length() <= 0) {
                        email = null;
                    }
                }
                // Only the placeholder path reads a string; the else branch opens and closes its
                // own empty group under a different key, so each path leaves one keyed group and
                // the composer can tell which ran.
                if (email == null) {
                    email = GroupedStrings.stringInGroup(composer, 976532762, 2132018614, composer);
                } else {
                    composer.startReplaceGroup(976524206);
                    composer.endReplaceGroup();
                }
                // Both the e-mail row and the phone row receive onClose as their callback.
                AccountRows.infoRow(emailLabel, email, closeCallback, composer, 0);
                SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
                String phoneLabel = StringResources_androidKt.stringResource(2132019594, composer, 0);
                // an empty phone number on the profile falls back to the linked identity
                String phone = profile.getPhone();
                // Same rules as for e-mail: "" counts as missing, then the linked "phone" identity
                // is tried, then a placeholder resource.
                if (phone != null && phone.length() <= 0) {
                    phone = null;
                }
                if (phone == null) {
                    LinkedIdentity identity = AccountRows.findIdentity(profile, "phone");
                    if (identity == null || (phone = identity.getIdentifier()) == null || phone.length() <= 0) {
                        phone = null;
                    }
                }
                if (phone == null) {
                    phone = GroupedStrings.stringInGroup(composer, 976550003, 2132019565, composer);
                } else {
                    composer.startReplaceGroup(976541447);
                    composer.endReplaceGroup();
                }
                AccountRows.infoRow(phoneLabel, phone, closeCallback, composer, 0);
                Function0 actionCallback = onAction;
                // The action row appears only inside the contact block and only when onAction is
                // non-null; either branch opens one group, keeping the endReplaceGroup after it
                // balanced.
                if (actionCallback != null) {
                    composer.startReplaceGroup(208395738);
                    SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
                    AccountRows.settingRow(StringResources_androidKt.stringResource(2132017242, composer, 0), false, true, 0L, actionCallback, ComposableLambdas.remember(1403248052, true, new ActionItemContent(tabIndex), composer), composer,
                            196992, 10);
                } else {
                    composer.startReplaceGroup(166022830);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(166022830);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // Unit is returned whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}

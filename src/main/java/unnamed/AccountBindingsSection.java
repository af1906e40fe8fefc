/*
 * Composes the account details section as a full-width column whose children are centred
 * horizontally. The column holds a tap-to-copy short user id row, a creation-time row, and then
 * one row for each sign-in binding, with a divider between rows. Each binding row shows the bound
 * identifier or name, or a shared not-bound string, and its click action is remembered by the
 * composer so it is rebuilt only when its callback or binding changes. The optional rows follow
 * the region from BinaryFieldMath.getPlatformSuffixed: phone and WeChat rows appear for Mainland,
 * Google and Microsoft rows appear for Google, and the email and Apple rows always appear.
 */
package unnamed;

import android.content.Context;


import java.util.Locale;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Composable content lambda that takes a Composer and a changed bitmask, and gets all of its
 * inputs from the final fields set in the constructor.
 */
public final class AccountBindingsSection implements Function2 {
    public final UserInfo account;
    public final Context context;
    /**
     * Each provider callback is captured by the remembered click action of its row, together with
     * that provider's binding, which may be null when the account has no such binding.
     */
    public final Function1 onEmailClick;
    public final Function1 onPhoneClick;
    public final Function1 onGoogleClick;
    public final Function1 onWechatClick;
    public final Function1 onAppleClick;
    public final Function1 onMicrosoftClick;

    public AccountBindingsSection(UserInfo account, Context context, Function1 onEmailClick,
                                  Function1 onPhoneClick, Function1 onGoogleClick,
                                  Function1 onWechatClick, Function1 onAppleClick,
                                  Function1 onMicrosoftClick) {
        this.account = account;
        this.context = context;
        this.onEmailClick = onEmailClick;
        this.onPhoneClick = onPhoneClick;
        this.onGoogleClick = onGoogleClick;
        this.onWechatClick = onWechatClick;
        this.onAppleClick = onAppleClick;
        this.onMicrosoftClick = onMicrosoftClick;
    }

    /**
     * Both arguments arrive boxed as Objects, so they are cast back to a Composer and an int
     * before any UI is emitted.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        // The composer decides from the low bits of the changed mask whether this body must run;
        // when it need not, skipToGroupEnd at the bottom reuses what was composed before.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier baseModifier = Modifier.Companion;
            Modifier fillModifier = SizeKt.fillMaxWidth(baseModifier, 1.0f);
            // Uses the top arrangement and centred-horizontal alignment, so children stack from
            // the top and are centred across the full width set by fillMaxWidth.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getCenterHorizontally(), composer, 0);
            // The composer's long key hash is folded to an int because the node's
            // SetCompositeKeyHash update takes an int.
            long currentKey = composer.getCompositeKeyHashCode();
            int compositeKeyHash = Long.hashCode(currentKey);
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Materializes the fill-width modifier against this composer, so any composed modifier
            // elements resolve before they are set on the node.
            Modifier materializedModifier = ComposedModifierKt.composed(composer, fillModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.b_3;
            // A node cannot be created or updated without an applier, so composition of this
            // section stops here.
            if (composer.getApplier() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new layout node is built from the factory; on recomposition
            // the existing node is reused and only its properties are updated below.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Writes the measure policy, composition locals and key hash onto the current node,
            // then reconciles, then sets the modifier; every later child row is emitted inside
            // this node until endNode.
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), compositeKeyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
            UserInfo account = this.account;
            String uid = account.getUid();
            // The uid must have at least 12 characters, or substring throws
            // StringIndexOutOfBoundsException. For a 32-character uid the start index is 20, so
            // the row shows the last 12 characters in upper case.
            int startIndex = uid.length() - 12;
            int endIndex = uid.length();
            String shortUid = uid.substring(startIndex, endIndex).toUpperCase(Locale.ROOT);
            shortUid.getClass();
            String label = Field25519.stringResource(2132020477, composer);
            Context context = this.context;
            // The non-short-circuiting | makes both change checks run on every composition, so the
            // composer records both inputs each time even when the first already reports a change.
            boolean boolPassed_uid_context = composer.changedInstance(context) | composer.changed(shortUid);
            Object nextValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The copy action is rebuilt when the context or short uid changed or when nothing has
            // been remembered yet; otherwise the instance from the previous composition is reused.
            if (boolPassed_uid_context || nextValue == empty) {
                nextValue = new UidCopyAction(context, shortUid, 0);
                composer.updateRememberedValue(nextValue);
            }
            Function0 uidClickAction = (Function0) nextValue;
            UidTextComposable composable = new UidTextComposable(shortUid);
            RestartableWrapper composableLambda = RememberUtilsKt.rememberRestartable(323177611, true, composable, composer);
            // The uid row is the only one that passes true as its second argument.
            AccountDetailsDialogKt.ClickableTextRow(label, true, false, 0L, uidClickAction, composableLambda, composer, 196656, 12);

            SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
            Long createTime = account.getCreateTime();
            // An account with no creation time is shown with 0 as its timestamp rather than being
            // skipped.
            long creationDate = createTime != null ? createTime.longValue() : 0L;
            String createTimeLabel = Field25519.stringResource(2132019871, composer);
            CreateTimeComposable timeComposable = new CreateTimeComposable(context, creationDate);
            RestartableWrapper createTimeLambda = RememberUtilsKt.rememberRestartable(-782857932, true, timeComposable, composer);
            // This row is the only one that passes null as its click action.
            AccountDetailsDialogKt.ClickableTextRow(
                    createTimeLabel,
                    false,
                    false,
                    0L,
                    null,
                    createTimeLambda,
                    composer,
                    196992,
                    26
            );
            SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);

            // Loaded once and shared by every binding row that finds no binding.
            String notBound = Field25519.stringResource(2132019501, composer);
            AccountBinding emailBinding = AccountDetailsDialogKt.findBindingByType(account, "email");
            String emailIdentifier;
            // The assignment inside the condition falls back to the not-bound string both when no
            // email binding exists and when the binding has a null identifier.
            if (emailBinding == null || (emailIdentifier = emailBinding.getIdentifier()) == null) {
                emailIdentifier = notBound;
            }

            String emailLabel = Field25519.stringResource(2132018613, composer);
            Function1 onEmailClick = this.onEmailClick;
            // Same remember pattern as the uid action: the email action is recreated only when the
            // callback or the binding instance changes.
            boolean boolPassed_emailBinding_onEmailClick = composer.changed(onEmailClick) | composer.changedInstance(emailBinding);
            Object emailRemembered = composer.rememberedValue();
            if (boolPassed_emailBinding_onEmailClick || emailRemembered == empty) {
                emailRemembered = new EmailClickAction(onEmailClick, emailBinding);
                composer.updateRememberedValue(emailRemembered);
            }
            Function0 emailClickAction = (Function0) emailRemembered;
            EmailTextComposable emailComposable = new EmailTextComposable(emailIdentifier);
            RestartableWrapper emailLambda = RememberUtilsKt.rememberRestartable(-925137773, true, emailComposable, composer);
            AccountDetailsDialogKt.ClickableTextRow(emailLabel, false, false, 0L, emailClickAction, emailLambda, composer, 196608, 14);

            ServerRegion phoneRegion = BinaryFieldMath.getPlatformSuffixed();
            ServerRegion mainland = ServerRegion.Mainland;
            // The phone row is only composed for the Mainland region.
            if (phoneRegion == mainland) {
                // Each optional row sits in its own replace group, and the else branch opens an
                // empty group, so the endReplaceGroup that follows always closes exactly one
                // group.
                composer.startReplaceGroup(-1182322523);
                SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
                AccountBinding phoneBinding = AccountDetailsDialogKt.findBindingByType(account, "phone");
                String phoneIdentifier;
                if (phoneBinding == null || (phoneIdentifier = phoneBinding.getIdentifier()) == null) {
                    phoneIdentifier = notBound;
                }

                String phoneLabel = Field25519.stringResource(2132019374, composer);
                Function1 onPhoneClick = this.onPhoneClick;
                boolean boolPassed_phoneBinding_onPhoneClick = composer.changed(onPhoneClick) | composer.changedInstance(phoneBinding);
                Object phoneRemembered = composer.rememberedValue();
                if (boolPassed_phoneBinding_onPhoneClick || phoneRemembered == empty) {
                    phoneRemembered = new IdentifierCallback(onPhoneClick, phoneBinding);
                    composer.updateRememberedValue(phoneRemembered);
                }
                Function0 phoneClickAction = (Function0) phoneRemembered;
                LabelComposable3 phoneComposable = new LabelComposable3(phoneIdentifier);
                RestartableWrapper phoneLambda = RememberUtilsKt.rememberRestartable(633581968, true, phoneComposable, composer);
                AccountDetailsDialogKt.ClickableTextRow(phoneLabel, false, false, 0L, phoneClickAction, phoneLambda, composer, 196608, 14);
            } else {
                composer.startReplaceGroup(-1207363827);
            }

            composer.endReplaceGroup();
            // The region is read again for each optional row rather than cached, so every check
            // sees the current value of getPlatformSuffixed.
            ServerRegion googleRegion = BinaryFieldMath.getPlatformSuffixed();
            ServerRegion google = ServerRegion.Google;
            if (googleRegion == google) {
                composer.startReplaceGroup(-1181375814);
                SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
                AccountBinding googleBinding = AccountDetailsDialogKt.findBindingByType(account, "google");
                String googleName = null;
                // Google, WeChat, Apple and Microsoft rows all show a binding's name, not its
                // identifier. A missing binding gives the not-bound string, a null or empty name
                // gives a separate fallback resource, and otherwise the name itself is shown.
                if (googleBinding != null) {
                    composer.startReplaceGroup(-1181110082);
                    String name = googleBinding.getName();
                    if (name == null || name.length() == 0) {
                        String googleFallback = ResourceLookup.lookup(composer, -1181040704, 2132017652, composer);
                        googleName = googleFallback;
                    } else {
                        // Empty groups in the other branches keep the group structure parallel
                        // across branches when the name state switches between recompositions.
                        composer.startReplaceGroup(1347378825);
                        composer.endReplaceGroup();
                        googleName = googleBinding.getName();
                        googleName.getClass();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1347380609);
                    composer.endReplaceGroup();
                    googleName = notBound;
                }
                String googleLabel = Field25519.stringResource(2132018786, composer);
                Function1 onGoogleClick = this.onGoogleClick;
                boolean boolPassed_googleBinding_onGoogleClick = composer.changed(onGoogleClick) | composer.changedInstance(googleBinding);
                Object googleRemembered = composer.rememberedValue();
                if (boolPassed_googleBinding_onGoogleClick || googleRemembered == empty) {
                    // The trailing 0 distinguishes this action variant, and the same pattern
                    // appears in the Microsoft row.
                    googleRemembered = new ActionDispatcher(onGoogleClick, googleBinding, 0);
                    composer.updateRememberedValue(googleRemembered);
                }
                Function0 googleClickAction = (Function0) googleRemembered;
                GoogleNameComposable googleComposable = new GoogleNameComposable(googleName);
                RestartableWrapper googleLambda = RememberUtilsKt.rememberRestartable(1162985721, true, googleComposable, composer);
                AccountDetailsDialogKt.ClickableTextRow(googleLabel, false, false, 0L, googleClickAction, googleLambda, composer, 196608, 14);
            } else {
                composer.startReplaceGroup(-1207363827);
            }
            composer.endReplaceGroup();

            // WeChat shares the Mainland condition with the phone row, but its group is opened and
            // closed separately.
            if (BinaryFieldMath.getPlatformSuffixed() == mainland) {
                composer.startReplaceGroup(-1180201286);
                SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
                AccountBinding wechatBinding = AccountDetailsDialogKt.findBindingByType(account, "wechat");
                String wechatName = null;
                if (wechatBinding != null) {
                    composer.startReplaceGroup(-1179935554);
                    String name = wechatBinding.getName();
                    if (name == null || name.length() == 0) {
                        String wechatFallback = ResourceLookup.lookup(composer, -1179866176, 2132017652, composer);
                        wechatName = wechatFallback;
                    } else {
                        composer.startReplaceGroup(1347416713);
                        composer.endReplaceGroup();
                        wechatName = wechatBinding.getName();
                        wechatName.getClass();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1347418497);
                    composer.endReplaceGroup();
                    wechatName = notBound;
                }
                String wechatLabel = Field25519.stringResource(2132020492, composer);
                Function1 onWechatClick = this.onWechatClick;
                boolean boolPassed_wechatBinding_onWechatClick = composer.changed(onWechatClick) | composer.changedInstance(wechatBinding);
                Object wechatRemembered = composer.rememberedValue();
                if (boolPassed_wechatBinding_onWechatClick || wechatRemembered == empty) {
                    wechatRemembered = new WechatClickAction(onWechatClick, wechatBinding);
                    composer.updateRememberedValue(wechatRemembered);
                }
                Function0 wechatClickAction = (Function0) wechatRemembered;
                TextBlock wechatComposable = new TextBlock(wechatName);
                RestartableWrapper wechatLambda = RememberUtilsKt.rememberRestartable(1020705880, true, wechatComposable, composer);
                AccountDetailsDialogKt.ClickableTextRow(wechatLabel, false, false, 0L, wechatClickAction, wechatLambda, composer, 196608, 14);
            } else {
                composer.startReplaceGroup(-1207363827);
            }
            composer.endReplaceGroup();

            // The Apple row has no region check and no surrounding replace group, so it appears in
            // every region.
            SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
            AccountBinding appleBinding = AccountDetailsDialogKt.findBindingByType(account, "apple");
            String appleName = null;
            if (appleBinding != null) {
                composer.startReplaceGroup(-1178855824);
                String name = appleBinding.getName();
                if (name == null || name.length() == 0) {
                    String appleFallback = ResourceLookup.lookup(composer, -1178791096, 2132017652, composer);
                    appleName = appleFallback;
                } else {
                    composer.startReplaceGroup(1347451144);
                    composer.endReplaceGroup();
                    appleName = appleBinding.getName();
                    appleName.getClass();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1347452769);
                composer.endReplaceGroup();
                appleName = notBound;
            }
            String appleLabel = Field25519.stringResource(2132017449, composer);
            Function1 onAppleClick = this.onAppleClick;
            boolean boolPassed_appleBinding_onAppleClick = composer.changed(onAppleClick) | composer.changedInstance(appleBinding);
            Object appleRemembered = composer.rememberedValue();
            if (boolPassed_appleBinding_onAppleClick || appleRemembered == empty) {
                appleRemembered = new AppleClickAction(onAppleClick, appleBinding);
                composer.updateRememberedValue(appleRemembered);
            }
            Function0 appleClickAction = (Function0) appleRemembered;
            TextDisplayLambda appleComposable = new TextDisplayLambda(appleName);
            RestartableWrapper appleLambda = RememberUtilsKt.rememberRestartable(-1067417614, true, appleComposable, composer);
            AccountDetailsDialogKt.ClickableTextRow(appleLabel, false, false, 0L, appleClickAction, appleLambda, composer, 196608, 14);

            // Microsoft shares the Google condition with the Google row.
            if (BinaryFieldMath.getPlatformSuffixed() == google) {
                composer.startReplaceGroup(-1178015073);
                SearchUiKt.SearchDividerPacked(0L, 1, composer, 0);
                AccountBinding microsoftBinding = AccountDetailsDialogKt.findBindingByType(account, "microsoft");
                String microsoftName = null;
                if (microsoftBinding != null) {
                    composer.startReplaceGroup(-1177730152);
                    String name = microsoftBinding.getName();
                    if (name == null || name.length() == 0) {
                        String microsoftFallback = ResourceLookup.lookup(composer, -1177657984, 2132017652, composer);
                        microsoftName = microsoftFallback;
                    } else {
                        composer.startReplaceGroup(1347487948);
                        composer.endReplaceGroup();
                        microsoftName = microsoftBinding.getName();
                        microsoftName.getClass();
                    }
                    composer.endReplaceGroup();
                } else {
                    // The assignment comes before the empty group here, unlike the other rows, but
                    // it leaves the same value and group structure.
                    microsoftName = notBound;
                    composer.startReplaceGroup(1347489825);
                    composer.endReplaceGroup();
                }
                String microsoftLabel = Field25519.stringResource(2132017450, composer);
                Function1 onMicrosoftClick = this.onMicrosoftClick;
                boolean boolPassed_msftBinding_onMsftClick = composer.changed(onMicrosoftClick) | composer.changedInstance(microsoftBinding);
                Object microsoftRemembered = composer.rememberedValue();
                if (boolPassed_msftBinding_onMsftClick || microsoftRemembered == empty) {
                    microsoftRemembered = new MicrosoftClickAction(0, onMicrosoftClick, microsoftBinding);
                    composer.updateRememberedValue(microsoftRemembered);
                }
                Function0 microsoftClickAction = (Function0) microsoftRemembered;
                ComposeRenderAction microsoftComposable = new ComposeRenderAction(microsoftName);
                RestartableWrapper microsoftLambda = RememberUtilsKt.rememberRestartable(878426039, true, microsoftComposable, composer);
                AccountDetailsDialogKt.ClickableTextRow(microsoftLabel, false, false, 0L, microsoftClickAction, microsoftLambda, composer, 196608, 14);
            } else {
                composer.startReplaceGroup(-1207363827);
            }
            composer.endReplaceGroup();
            // Closes the layout node started before the first row, so every row above becomes a
            // child of this column.
            composer.endNode();
        } else {
            // Skipping leaves the previously emitted column and its rows unchanged.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}

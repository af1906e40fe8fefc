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

public final class AccountBindingsSection implements Function2 {
    public final UserInfo account;
    public final Context context;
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

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        if (composer.m(changed & 1, (changed & 3) != 2)) {
            Modifier baseModifier = Modifier.Companion;
            Modifier fillModifier = SizeKt.fillMaxWidth(baseModifier, 1.0f);
            ColumnMeasurePolicy measurePolicy = CachedAlignment.rememberCachedAlignment(Arrangement.top,
                    Alignment.Companion.centerHorizontally, composer, 0);
            long currentKey = composer.s();
            int compositeKeyHash = Long.hashCode(currentKey);
            CompositionLocalMap localMap = composer.t();
            Modifier materializedModifier = ComposedModifierKt.composed(composer, fillModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.b_3;
            if (composer.C() == null) {
                ComposerUtils.failInvalidApplier();
                throw null;
            }
            composer.v();
            if (composer.A()) {
                composer.I(factory);
            } else {
                composer.c();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.f_3, measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.e_3, localMap);
            NodeUpdater.set(composer, ComposeUiNode.Companion.g, compositeKeyHash);
            NodeUpdater.reconcile(composer, ComposeUiNode.Companion.h);
            NodeUpdater.set(composer, ComposeUiNode.Companion.d_3, materializedModifier);
            UserInfo account = this.account;
            String uid = account.getUid();
            int startIndex = uid.length() - 12;
            int endIndex = uid.length();
            String shortUid = uid.substring(startIndex, endIndex).toUpperCase(Locale.ROOT);
            shortUid.getClass();
            String label = Field25519.stringResource(2132020477, composer);
            Context context = this.context;
            boolean boolPassed_uid_context = composer.q(context) | composer.y(shortUid);
            Object nextValue = composer.p();
            EmptySlot empty = Composer.Companion.getEmpty();
            if (boolPassed_uid_context || nextValue == empty) {
                nextValue = new UidCopyAction(context, shortUid, 0);
                composer.G(nextValue);
            }
            Function0 uidClickAction = (Function0) nextValue;
            UidTextComposable composable = new UidTextComposable(shortUid);
            RestartableWrapper composableLambda = RememberUtilsKt.rememberRestartable(323177611, true, composable, composer);
            AccountDetailsDialogKt.ClickableTextRow(label, true, false, 0L, uidClickAction, composableLambda, composer, 196656, 12);

            SearchUiKt.SearchDivider(0, 1, 0L, composer);
            Long createTime = account.getCreateTime();
            long creationDate = createTime != null ? createTime.longValue() : 0L;
            String createTimeLabel = Field25519.stringResource(2132019871, composer);
            CreateTimeComposable timeComposable = new CreateTimeComposable(context, creationDate);
            RestartableWrapper createTimeLambda = RememberUtilsKt.rememberRestartable(-782857932, true, timeComposable, composer);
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
            SearchUiKt.SearchDivider(0, 1, 0L, composer);

            String notBound = Field25519.stringResource(2132019501, composer);
            AccountBinding emailBinding = AccountDetailsDialogKt.findBindingByType(account, "email");
            String emailIdentifier;
            if (emailBinding == null || (emailIdentifier = emailBinding.getIdentifier()) == null) {
                emailIdentifier = notBound;
            }

            String emailLabel = Field25519.stringResource(2132018613, composer);
            Function1 onEmailClick = this.onEmailClick;
            boolean boolPassed_emailBinding_onEmailClick = composer.y(onEmailClick) | composer.q(emailBinding);
            Object emailRemembered = composer.p();
            if (boolPassed_emailBinding_onEmailClick || emailRemembered == empty) {
                emailRemembered = new EmailClickAction(onEmailClick, emailBinding);
                composer.G(emailRemembered);
            }
            Function0 emailClickAction = (Function0) emailRemembered;
            EmailTextComposable emailComposable = new EmailTextComposable(emailIdentifier);
            RestartableWrapper emailLambda = RememberUtilsKt.rememberRestartable(-925137773, true, emailComposable, composer);
            AccountDetailsDialogKt.ClickableTextRow(emailLabel, false, false, 0L, emailClickAction, emailLambda, composer, 196608, 14);

            ServerRegion phoneRegion = BinaryFieldMath.getPlatformSuffixed();
            ServerRegion mainland = ServerRegion.Mainland;
            if (phoneRegion == mainland) {
                composer.z(-1182322523);
                SearchUiKt.SearchDivider(0, 1, 0L, composer);
                AccountBinding phoneBinding = AccountDetailsDialogKt.findBindingByType(account, "phone");
                String phoneIdentifier;
                if (phoneBinding == null || (phoneIdentifier = phoneBinding.getIdentifier()) == null) {
                    phoneIdentifier = notBound;
                }

                String phoneLabel = Field25519.stringResource(2132019374, composer);
                Function1 onPhoneClick = this.onPhoneClick;
                boolean boolPassed_phoneBinding_onPhoneClick = composer.y(onPhoneClick) | composer.q(phoneBinding);
                Object phoneRemembered = composer.p();
                if (boolPassed_phoneBinding_onPhoneClick || phoneRemembered == empty) {
                    phoneRemembered = new IdentifierCallback(onPhoneClick, phoneBinding);
                    composer.G(phoneRemembered);
                }
                Function0 phoneClickAction = (Function0) phoneRemembered;
                LabelComposable3 phoneComposable = new LabelComposable3(phoneIdentifier);
                RestartableWrapper phoneLambda = RememberUtilsKt.rememberRestartable(633581968, true, phoneComposable, composer);
                AccountDetailsDialogKt.ClickableTextRow(phoneLabel, false, false, 0L, phoneClickAction, phoneLambda, composer, 196608, 14);
            } else {
                composer.z(-1207363827);
            }

            composer.g();
            ServerRegion googleRegion = BinaryFieldMath.getPlatformSuffixed();
            ServerRegion google = ServerRegion.Google;
            if (googleRegion == google) {
                composer.z(-1181375814);
                SearchUiKt.SearchDivider(0, 1, 0L, composer);
                AccountBinding googleBinding = AccountDetailsDialogKt.findBindingByType(account, "google");
                String googleName = null;
                if (googleBinding != null) {
                    composer.z(-1181110082);
                    String name = googleBinding.getName();
                    if (name == null || name.length() == 0) {
                        String googleFallback = ResourceLookup.lookup(composer, -1181040704, 2132017652, composer);
                        googleName = googleFallback;
                    } else {
                        composer.z(1347378825);
                        composer.g();
                        googleName = googleBinding.getName();
                        googleName.getClass();
                    }
                    composer.g();
                } else {
                    composer.z(1347380609);
                    composer.g();
                    googleName = notBound;
                }
                String googleLabel = Field25519.stringResource(2132018786, composer);
                Function1 onGoogleClick = this.onGoogleClick;
                boolean boolPassed_googleBinding_onGoogleClick = composer.y(onGoogleClick) | composer.q(googleBinding);
                Object googleRemembered = composer.p();
                if (boolPassed_googleBinding_onGoogleClick || googleRemembered == empty) {
                    googleRemembered = new ActionDispatcher(onGoogleClick, googleBinding, 0);
                    composer.G(googleRemembered);
                }
                Function0 googleClickAction = (Function0) googleRemembered;
                GoogleNameComposable googleComposable = new GoogleNameComposable(googleName);
                RestartableWrapper googleLambda = RememberUtilsKt.rememberRestartable(1162985721, true, googleComposable, composer);
                AccountDetailsDialogKt.ClickableTextRow(googleLabel, false, false, 0L, googleClickAction, googleLambda, composer, 196608, 14);
            } else {
                composer.z(-1207363827);
            }
            composer.g();

            if (BinaryFieldMath.getPlatformSuffixed() == mainland) {
                composer.z(-1180201286);
                SearchUiKt.SearchDivider(0, 1, 0L, composer);
                AccountBinding wechatBinding = AccountDetailsDialogKt.findBindingByType(account, "wechat");
                String wechatName = null;
                if (wechatBinding != null) {
                    composer.z(-1179935554);
                    String name = wechatBinding.getName();
                    if (name == null || name.length() == 0) {
                        String wechatFallback = ResourceLookup.lookup(composer, -1179866176, 2132017652, composer);
                        wechatName = wechatFallback;
                    } else {
                        composer.z(1347416713);
                        composer.g();
                        wechatName = wechatBinding.getName();
                        wechatName.getClass();
                    }
                    composer.g();
                } else {
                    composer.z(1347418497);
                    composer.g();
                    wechatName = notBound;
                }
                String wechatLabel = Field25519.stringResource(2132020492, composer);
                Function1 onWechatClick = this.onWechatClick;
                boolean boolPassed_wechatBinding_onWechatClick = composer.y(onWechatClick) | composer.q(wechatBinding);
                Object wechatRemembered = composer.p();
                if (boolPassed_wechatBinding_onWechatClick || wechatRemembered == empty) {
                    wechatRemembered = new WechatClickAction(onWechatClick, wechatBinding);
                    composer.G(wechatRemembered);
                }
                Function0 wechatClickAction = (Function0) wechatRemembered;
                TextBlock wechatComposable = new TextBlock(wechatName);
                RestartableWrapper wechatLambda = RememberUtilsKt.rememberRestartable(1020705880, true, wechatComposable, composer);
                AccountDetailsDialogKt.ClickableTextRow(wechatLabel, false, false, 0L, wechatClickAction, wechatLambda, composer, 196608, 14);
            } else {
                composer.z(-1207363827);
            }
            composer.g();

            SearchUiKt.SearchDivider(0, 1, 0L, composer);
            AccountBinding appleBinding = AccountDetailsDialogKt.findBindingByType(account, "apple");
            String appleName = null;
            if (appleBinding != null) {
                composer.z(-1178855824);
                String name = appleBinding.getName();
                if (name == null || name.length() == 0) {
                    String appleFallback = ResourceLookup.lookup(composer, -1178791096, 2132017652, composer);
                    appleName = appleFallback;
                } else {
                    composer.z(1347451144);
                    composer.g();
                    appleName = appleBinding.getName();
                    appleName.getClass();
                }
                composer.g();
            } else {
                composer.z(1347452769);
                composer.g();
                appleName = notBound;
            }
            String appleLabel = Field25519.stringResource(2132017449, composer);
            Function1 onAppleClick = this.onAppleClick;
            boolean boolPassed_appleBinding_onAppleClick = composer.y(onAppleClick) | composer.q(appleBinding);
            Object appleRemembered = composer.p();
            if (boolPassed_appleBinding_onAppleClick || appleRemembered == empty) {
                appleRemembered = new AppleClickAction(onAppleClick, appleBinding);
                composer.G(appleRemembered);
            }
            Function0 appleClickAction = (Function0) appleRemembered;
            TextDisplayLambda appleComposable = new TextDisplayLambda(appleName);
            RestartableWrapper appleLambda = RememberUtilsKt.rememberRestartable(-1067417614, true, appleComposable, composer);
            AccountDetailsDialogKt.ClickableTextRow(appleLabel, false, false, 0L, appleClickAction, appleLambda, composer, 196608, 14);

            if (BinaryFieldMath.getPlatformSuffixed() == google) {
                composer.z(-1178015073);
                SearchUiKt.SearchDivider(0, 1, 0L, composer);
                AccountBinding microsoftBinding = AccountDetailsDialogKt.findBindingByType(account, "microsoft");
                String microsoftName = null;
                if (microsoftBinding != null) {
                    composer.z(-1177730152);
                    String name = microsoftBinding.getName();
                    if (name == null || name.length() == 0) {
                        String microsoftFallback = ResourceLookup.lookup(composer, -1177657984, 2132017652, composer);
                        microsoftName = microsoftFallback;
                    } else {
                        composer.z(1347487948);
                        composer.g();
                        microsoftName = microsoftBinding.getName();
                        microsoftName.getClass();
                    }
                    composer.g();
                } else {
                    microsoftName = notBound;
                    composer.z(1347489825);
                    composer.g();
                }
                String microsoftLabel = Field25519.stringResource(2132017450, composer);
                Function1 onMicrosoftClick = this.onMicrosoftClick;
                boolean boolPassed_msftBinding_onMsftClick = composer.y(onMicrosoftClick) | composer.q(microsoftBinding);
                Object microsoftRemembered = composer.p();
                if (boolPassed_msftBinding_onMsftClick || microsoftRemembered == empty) {
                    microsoftRemembered = new MicrosoftClickAction(0, onMicrosoftClick, microsoftBinding);
                    composer.G(microsoftRemembered);
                }
                Function0 microsoftClickAction = (Function0) microsoftRemembered;
                ComposeRenderAction microsoftComposable = new ComposeRenderAction(microsoftName);
                RestartableWrapper microsoftLambda = RememberUtilsKt.rememberRestartable(878426039, true, microsoftComposable, composer);
                AccountDetailsDialogKt.ClickableTextRow(microsoftLabel, false, false, 0L, microsoftClickAction, microsoftLambda, composer, 196608, 14);
            } else {
                composer.z(-1207363827);
            }
            composer.g();
            composer.u();
        } else {
            composer.f();
        }

        return Unit.INSTANCE;
    }
}

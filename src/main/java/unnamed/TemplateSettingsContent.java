/*
 * Composable lambda that renders one language option: a card showing the option's description, a
 * state observer driven by loading and selection, and an action button. Each callback it hands
 * down is stored in the composer's remembered slots: the click wrapper, the selection callback and
 * the import action. Each one is rebuilt only when one of the inputs it is compared on changes.
 * The button label depends on isLarge, and its icon is left out while loading.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TemplateSettingsContent implements Function3 {
    /**
     * Values captured from the enclosing composable; invoke reads them again on every
     * recomposition.
     */
    public final LanguageOption template;
    public final Context context;
    public final float buttonHeight;
    public final Function0 onClick;
    public final boolean isLoading;
    public final AudioPlayViewModel viewModel;
    public final boolean isSelected;
    public final Function1 labelProvider;
    public final boolean isLarge;
    public final boolean overMaxLimit;
    public final boolean isVisible;
    public final NavigatorState navigator;

    public TemplateSettingsContent(LanguageOption template, Context context, float buttonHeight,
                                   Function0 onClick, boolean isLoading, AudioPlayViewModel viewModel,
                                   boolean isSelected, Function1 labelProvider, boolean isLarge,
                                   boolean overMaxLimit, boolean isVisible, NavigatorState navigator) {
        this.template = template;
        this.context = context;
        this.buttonHeight = buttonHeight;
        this.onClick = onClick;
        this.isLoading = isLoading;
        this.viewModel = viewModel;
        this.isSelected = isSelected;
        this.labelProvider = labelProvider;
        this.isLarge = isLarge;
        this.overMaxLimit = overMaxLimit;
        this.isVisible = isVisible;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        ComposeScope2 composeScope2 = (ComposeScope2) o1;
        Composer composer = (Composer) o2;
        int varSet = (Integer) o3;
        int varCount = 1 & varSet;
        // After masking with 0x11, a value of 16 (bit 4 set, bit 0 clear) is passed to
        // shouldExecute as unchanged. Every other value marks the scope as changed.
        int varMask = 0x11 & varSet;
        // Dereferencing the scope makes a null scope fail here with NullPointerException.
        composeScope2.getClass();
        if (composer.shouldExecute(varMask != 16, varCount)) {
            // The card title comes from applying the option's description function to the context.
            String title = template.getDisplayDesc().invoke(context);
            boolean onClickChanged = composer.changedInstance(onClick);
            Object cached = composer.rememberedValue();
            // onClick is wrapped in SwitchAction5 again only when onClick is a different instance
            // or nothing is remembered yet.
            if (onClickChanged || cached == Composer.Companion.getEmpty()) {
                cached = new SwitchAction5(onClick, 0);
                composer.updateRememberedValue(cached);
            }
            Function0 cachedOnClick = (Function0) cached;
            TranscribeScreens.LanguageCard(title, buttonHeight, cachedOnClick, composer, 0);
            BasePainter painter;
            // The loading branch emits an empty replaceable group under its own key and shows no
            // icon.
            if (isLoading) {
                composer.startReplaceableGroup(681721962);
                painter = null;
                composer.endReplaceableGroup();
            } else {
                painter = PainterResources_androidKt.painterResource(composer, 681734735, 2131231151, composer, 0);
            }
            boolean isLoadingCopy = this.isLoading;
            AudioPlayViewModel playViewModelCopy = viewModel;
            boolean isSelectedCopy = this.isSelected;
            Function1 paramCallbackCopy = this.labelProvider;
            boolean stateChanged = false;
            // Changes to any of the four values SelectionCallback captures (view model, loading
            // flag, selection flag, labelProvider) rebuild it.
            stateChanged |= composer.changed(playViewModelCopy);
            stateChanged |= composer.changed(isLoadingCopy);
            stateChanged |= composer.changed(isSelectedCopy);
            stateChanged |= composer.changedInstance(paramCallbackCopy);
            Object cached2 = composer.rememberedValue();
            if (stateChanged || cached2 == Composer.Companion.getEmpty()) {
                cached2 = new SelectionCallback(playViewModelCopy, isLoadingCopy, isSelectedCopy, paramCallbackCopy, null);
                composer.updateRememberedValue(cached2);
            }
            // Passes the view model's current isLoading value and both flags to observeState, with
            // the remembered SelectionCallback as the function to run.
            PreferenceEffects.observeState(
                    (Object) playViewModelCopy.isLoading.getValue(),
                    (Object) isLoadingCopy,
                    (Object) isSelectedCopy,
                    (Function2) cached2,
                    composer);
            Modifier modifier2 = ComposeUnits.height(Modifier.Companion, buttonHeight);
            // isLarge picks both the group key and the string resource. For example, isLarge true
            // uses key 682536333 with resource 2132019548.
            int groupKey = isLarge ? 682536333 : 682639470;
            int stringRes = isLarge ? 2132019548 : 2132017644;
            String display = ResourceLookup.resolveString(composer, groupKey, stringRes, composer);
            // The button is only active while the option is selected and not over the max limit
            boolean buttonEnabled = !overMaxLimit && isSelectedCopy;
            boolean isSelectedCopy2 = isSelectedCopy;
            boolean isLoadingCopy2 = isLoadingCopy;
            Function1 paramCallbackCopy2 = paramCallbackCopy;
            boolean isVisibleCopy = isVisible;
            AudioPlayViewModel audioPlayViewModelCopy = viewModel;
            boolean actionChanged = false;
            // The import action is rebuilt when any of these six compared inputs changes or when
            // nothing is remembered yet.
            actionChanged |= composer.changed(isSelectedCopy2);
            actionChanged |= composer.changed(isLoadingCopy2);
            actionChanged |= composer.changedInstance(paramCallbackCopy2);
            actionChanged |= composer.changed(context);
            actionChanged |= composer.changed(isVisibleCopy);
            actionChanged |= composer.changed(audioPlayViewModelCopy);
            Object data = composer.rememberedValue();
            if (actionChanged || data == Composer.Companion.getEmpty()) {
                Context ctxCopy = context;
                data = new ImportLimitAction(isSelectedCopy2, isLoadingCopy2, navigator, paramCallbackCopy2, ctxCopy, isVisibleCopy, audioPlayViewModelCopy);
                composer.updateRememberedValue(data);
            }
            // Clicking runs the remembered ImportLimitAction. The painter is null while loading,
            // and the button's modifier height and height argument both come from buttonHeight.
            TranscribeScreens.ActionButton(
                    modifier2,
                    display,
                    painter,
                    18.0f,
                    null,
                    buttonHeight,
                    buttonEnabled,
                    (Function0) data,
                    composer,
                    3584,
                    16);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

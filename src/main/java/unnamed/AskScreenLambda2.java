/*
 * Redraws the ask-session screen by calling AskPageKt.AskSessionLifecycle again with a fixed set
 * of arguments. The constructor captures every argument plus two change-flag words, and each
 * invoke passes them back unchanged with the current Composer. This lets the call be repeated
 * without the original caller.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskPageKt;
import com.lorleto.prirelia.common.ui.ask.AskTaskType;
import com.lorleto.prirelia.common.ui.ask.AskViewModel;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The fields hold the arguments of one AskSessionLifecycle call. $$changed and $$changed1 are the
 * change-flag words that go with them.
 */
public final class AskScreenLambda2 implements Function2 {
    public final AskViewModel $vm;
    public final boolean $showTripleSolutionInputModel;
    public final AskTaskType $taskType;
    public final boolean $isLoading;
    public final int $startDestination;
    public final boolean $isExpanded;
    public final int $selectedIndex;
    public final boolean $showChangePasswordDialog;
    public final String $prompt;
    public final int $updatedAt;
    public final Function0 $onAction;
    public final Object $workplace;
    public final boolean $showClearAllDataDialog;
    public final int $$changed;
    public final int $$changed1;

    public AskScreenLambda2(AskViewModel askViewModel, boolean z, AskTaskType askTaskType, boolean z2, int i, boolean z3, int i2, boolean z4, String str, int i3, Function0 thunkCallback, Object obj, boolean z5, int i4, int i5) {
        this.$vm = askViewModel;
        this.$showTripleSolutionInputModel = z;
        this.$taskType = askTaskType;
        this.$isLoading = z2;
        this.$startDestination = i;
        this.$isExpanded = z3;
        this.$selectedIndex = i2;
        this.$showChangePasswordDialog = z4;
        this.$prompt = str;
        this.$updatedAt = i3;
        this.$onAction = thunkCallback;
        this.$workplace = obj;
        this.$showClearAllDataDialog = z5;
        this.$$changed = i4;
        this.$$changed1 = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the Composer for this pass. The second is a flags Integer, which
        // is only checked for null through getClass and then not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is ORed into the saved change flags before updateChangedFlags adapts them for the
        // repeated call; $$changed1 is passed through as it is.
        int i = this.$$changed | 1;
        AskPageKt.AskSessionLifecycle(this.$vm, this.$showTripleSolutionInputModel, this.$taskType, this.$isLoading, this.$startDestination, this.$isExpanded, this.$selectedIndex, this.$showChangePasswordDialog, this.$prompt, this.$updatedAt, this.$onAction, this.$workplace, this.$showClearAllDataDialog, composer, RecomposeScopeImplKt.updateChangedFlags(i), this.$$changed1);
        return Unit.INSTANCE;
    }
}

/*
 * Handles a selected InAppBillingProduct. It picks the store from the platform check, then lets
 * BillingComposablesKt.updateSubscriptionState act on the product with the captured profile,
 * context and UI states. onPurchase is invoked with the product and store only when that call
 * returns false. In either case sheetVisible is then set to false.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentAvailabilityHandler implements Function1 {
    public final MutableState sheetVisible;
    public final Context context;
    public final Function2 onPurchase;
    public final MutableState checkoutState;
    public final MutableState pendingState;
    public final MutableState errorState;
    public final MutableState resultState;
    public final MutableState progressState;
    public final UserProfile2 settingsStore;
    public final MutableState userFlow;

    public PaymentAvailabilityHandler(final MutableState sheetVisible, final Function2 onPurchase, final UserProfile2 settingsStore, final MutableState userFlow, final Context context, final MutableState checkoutState, final MutableState pendingState, final MutableState errorState, final MutableState resultState, final MutableState progressState) {
        this.sheetVisible = sheetVisible;
        this.onPurchase = onPurchase;
        this.settingsStore = settingsStore;
        this.userFlow = userFlow;
        this.context = context;
        this.checkoutState = checkoutState;
        this.pendingState = pendingState;
        this.errorState = errorState;
        this.resultState = resultState;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(final Object o) {
        final InAppBillingProduct inAppBillingProduct = (InAppBillingProduct)o;
        inAppBillingProduct.getClass();
        AppStore store;
        // The platform check decides between exactly two AppStore constants, and the chosen one
        // goes to both the state update and onPurchase.
        if (BuildUtilsKt.isGooglePlatform()) {
            store = AppStore.GOOGLE_PLAY;
        }
        else {
            store = AppStore.ALIPAY;
        }
        if (!BillingComposablesKt.updateSubscriptionState(this.settingsStore, this.userFlow, this.context, this.checkoutState, this.pendingState, this.errorState, this.resultState, this.progressState, inAppBillingProduct, store)) {
            this.onPurchase.invoke(inAppBillingProduct, store);
        }
        // Set after the purchase decision, so the sheet closes whether the subscription state
        // handled the product or a purchase was started.
        this.sheetVisible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

/*
 * Function1 that returns true only for a plan whose product type is an auto-renewable subscription
 * and whose sign state is a successful signing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IsAutoRenewSignedPredicate implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        boolean z;
        MemberPlan memberPlan = (MemberPlan) obj;
        // getClass() makes a null plan fail with NullPointerException before any getter runs.
        memberPlan.getClass();
        Integer productType = memberPlan.getProductType();
        int value = ProductType.AUTO_RENEWABLE_SUBSCRIPTION.getValue();
        // The null checks come before unboxing, so a missing product type or sign state yields
        // false instead of throwing.
        if (productType != null && productType.intValue() == value) {
            Integer signState = memberPlan.getSignState();
            int value2 = SignState.SIGN_SUCCESS.getValue();
            if (signState != null && signState.intValue() == value2) {
                z = true;
                return Boolean.valueOf(z);
            }
        }
        z = false;
        return Boolean.valueOf(z);
    }
}

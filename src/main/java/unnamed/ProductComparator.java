/*
 * Orders billing products by plan rank: weekly 0, monthly 1, annual 2, three-year 3, enterprise 4,
 * and anything else 10, so unranked products sort last.
 */
package unnamed;

import java.util.Comparator;

public final class ProductComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Integer num;
        InAppBillingProduct inAppBillingProduct = (InAppBillingProduct) obj;
        // Product unit is checked before display type, so a weekly product ranks 0 whatever its
        // display type.
        if (inAppBillingProduct.getProductUnit() == PlanPeriod.WEEK) {
            num = 0;
        } else if (inAppBillingProduct.getProductUnit() == PlanPeriod.MONTH) {
            num = 1;
        } else if (inAppBillingProduct.getDisplayType() == BillingPeriod.Annual) {
            num = 2;
        } else if (inAppBillingProduct.getDisplayType() == BillingPeriod.ThreeYear) {
            num = 3;
        } else {
            num = inAppBillingProduct.getDisplayType() == BillingPeriod.Enterprise ? 4 : 10;
        }
        Integer num2 = num;
        // Starts at 10, so the second product falls to last place when no case matches, like the
        // first product's final else.
        Integer num3 = 10;
        InAppBillingProduct inAppBillingProduct2 = (InAppBillingProduct) obj2;
        if (inAppBillingProduct2.getProductUnit() == PlanPeriod.WEEK) {
            num3 = 0;
        } else if (inAppBillingProduct2.getProductUnit() == PlanPeriod.MONTH) {
            num3 = 1;
        } else if (inAppBillingProduct2.getDisplayType() == BillingPeriod.Annual) {
            num3 = 2;
        } else if (inAppBillingProduct2.getDisplayType() == BillingPeriod.ThreeYear) {
            num3 = 3;
        } else if (inAppBillingProduct2.getDisplayType() == BillingPeriod.Enterprise) {
            num3 = 4;
        }
        // E.g. a monthly product (1) against an annual one (2) gives a negative result, so monthly
        // sorts first; two unranked products compare equal.
        return kotlin.comparisons.ComparisonsKt.compareValues(num2, num3);
    }
}

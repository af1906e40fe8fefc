/*
 * Maps a MemberPlan to a BenefitItem based on the app store its pay type resolves to. Each result
 * carries two resource ids, and the Apple and Google Play results share the first id.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PayTypeMapper implements Function1 {
    @Override
    public final Object invoke(Object value) {
        MemberPlan plan = (MemberPlan) value;
        AppStore store = AppStore.Companion.getByValue(plan.getPayType());

        // Stores other than the three listed give null, and a null store makes the switch throw
        // NullPointerException.
        switch (store) {
            case APPLE:
                return new BenefitItem(AppStore.APPLE, 2132018863, 2132017675);
            case GOOGLE_PLAY:
                return new BenefitItem(AppStore.GOOGLE_PLAY, 2132018863, 2132018789);
            case WECHAT:
                return new BenefitItem(AppStore.WECHAT, 2132018862, 2132017655);
            default:
                return null;
        }
    }
}

/*
 * Function0 whose behaviour depends on kind. Kind 0 picks a product from a subscription view
 * model's list. Any other kind runs the wrapped Function0.
 */
package unnamed;

import java.util.ListIterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductFinder implements Function0 {
    public final int kind;
    public final Object target;

    public ProductFinder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Prefers the first weekly product, otherwise the first annual one.
                StateList<ProductOffer> products = ((SubscriptionViewModel) this.target).products;
                // Stays null unless the loop finds a product with ProductUnit.WEEK, and it stops
                // at the first one found.
                ProductOffer weekly = null;
                ListIterator<ProductOffer> iterator = products.listIterator();
                while (iterator.hasNext()) {
                    ProductOffer product = iterator.next();
                    if (product.getProductUnit() == ProductUnit.WEEK) {
                        weekly = product;
                        break;
                    }
                }
                // The annual scan runs only when no weekly product exists. An empty list, or a
                // list with neither kind of product, returns null.
                if (weekly == null) {
                    ListIterator<ProductOffer> annualIterator = products.listIterator();
                    while (annualIterator.hasNext()) {
                        ProductOffer product = annualIterator.next();
                        if (product.getDisplayType() == DisplayType.Annual) {
                            return product;
                        }
                    }
                    return null;
                }
                return weekly;
            }
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }


}

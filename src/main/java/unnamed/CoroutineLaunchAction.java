/*
 * Turns a carousel image item into a coroutine launched in the captured scope, running the
 * captured block for that item.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CoroutineLaunchAction implements Function1 {
    public final Function2 block;
    public final CoroutineScope scope;

    public CoroutineLaunchAction(CoroutineScope coroutineScope3, Function2 function2) {
        this.scope = coroutineScope3;
        this.block = function2;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        CarouselItem.ImageItem imageItem = (CarouselItem.ImageItem) obj;
        // getClass() fails fast with a NullPointerException when the item is null.
        imageItem.getClass();
        ItemLaunchBlock itemLaunchBlock = new ItemLaunchBlock(this.block, imageItem, null);
        CoroutineScope coroutineScope3 = this.scope;
        // launch returns at once, so invoke does not wait for the block; each call starts a
        // separate coroutine.
        BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, itemLaunchBlock);
        return Unit.INSTANCE;
    }
}

/*
 * Function2 that takes a composer and a changed mask and re-invokes ResearchPanels.content. It
 * passes the five values captured at construction, the composer, and flags derived from allFlags.
 * The incoming mask is only cast and never used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FlowInvoker2 implements Function2 
{
	public final CoroutineScopeHolder first;
	public final Function2 second;
	public final Function1 third;
	public final Function3 fourth;
	public final Modifier fifth;

	public final int allFlags;

	public FlowInvoker2(CoroutineScopeHolder first, Function2 second, Function1 third, Function3 fourth, Modifier fifth, int arg)
	{
    	this.first = first;
    	this.second = second;
    	this.third = third;
    	this.fourth = fourth;
    	this.fifth = fifth;
    	this.allFlags = arg;
  	}

  	@Override
  	public final Object invoke(Object composer1, Object changed) 
  	{
    	Composer composer;
    	composer = (Composer)composer1;
    	((Integer)changed).getClass();
    	// OR-ing in bit 0 before updateChangedFlags sets Compose's force bit, so content runs
    	// instead of skipping; stored flags of 6 become 7.
    	int args = RecomposeScopeImplKt.updateChangedFlags(allFlags | 0x1);
    	ResearchPanels.content(first, second, third, fourth, fifth, composer, args);
    	return Unit.INSTANCE;
  	}
}

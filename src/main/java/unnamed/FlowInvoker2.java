package unnamed;

public final class FlowInvoker2 implements pbh 
{
	public final CoroutineScopeHolder first;
	public final pbh second;
	public final SingleParamCallback third;
	public final TriFunction fourth;
	public final Modifier4 fifth;

	public final int allFlags;

	public FlowInvoker2(CoroutineScopeHolder first, pbh second, SingleParamCallback third, TriFunction fourth, Modifier4 fifth, int arg)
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
    	pzc composer;
    	composer = (pzc)composer1;
    	((Integer)changed).getClass();
    	int args = Bits.updateFlags(allFlags | 0x1);
    	ResearchPanels.content(first, second, third, fourth, fifth, composer, args);
    	return UnitValue.UNIT;
  	}
}

package unnamed;

public final class DialogActionHandler
  implements rbh
{
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2, Object paramObject3)
  {
    paramObject1 = (fur)paramObject1;
    pzc localComposer = (pzc)paramObject2;
    int i = ((Integer)paramObject3).intValue();
    paramObject1.getClass();
    if (localComposer.m(i & 0x1, (i & 0x11) != 16)) {
      NoteDrawerUi.labeledArrow(aiv.g(2132019878, localComposer), hcc.a(2131099816, localComposer), false, localComposer, 0, 4);
    } else {
      localComposer.f();
    }
    return jvx.a;
  }
}

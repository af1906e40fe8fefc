package unnamed;

@u6e(c="com.lorleto.prirelia.common.ui.note.detail.link.NoteLinkDetailViewModel", f="NoteLinkDetailViewModel.kt", l={193}, m="checkIsMyPending", v=1)
public final class NoteLinkPendingCheck
  extends bdd
{
  public Object result;
  public int continuationLabel;
  public final NoteLinkDetailViewModel viewModel;
  
  public NoteLinkPendingCheck(NoteLinkDetailViewModel paramNoteLinkDetailViewModel, bdd paramContinuation)
  {
    super(paramContinuation);
    viewModel = paramNoteLinkDetailViewModel;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    result = paramObject;
    continuationLabel |= 0x80000000;
    return viewModel.checkIsMyPending(this);
  }
}

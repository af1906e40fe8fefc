package unnamed;

public final class ToggleValueAction implements zah {
  public final f4m flag;
  public ToggleValueAction(m8p flag){
    this.flag = flag;
  }

  @Override
  public final Object invoke() {
    flag.setValue(Boolean.valueOf(!(Boolean) flag.getValue()));
    return jvx.a;
  }
}

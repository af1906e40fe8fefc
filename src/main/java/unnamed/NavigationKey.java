package unnamed;

public final class NavigationKey implements ElementContext.Key2<ContextElement> {}

/*
 * Ties one node type into three hooks: the parser gets a syntax extension that yields
 * ExtensionNode, while rendering and visiting are both keyed on that same class.
 */
package unnamed;

// 插件注册：为解析器添加扩展，并为扩展节点注册渲染工厂与访问器
public final class ExtensionNodePlugin extends BasePlugin
{
    public ExtensionNodePlugin()
    {
    }

    @Override
    public final void configureRenderFactories(RenderFactoryRegistry.Builder builder)
    {
        builder.register(ExtensionNode.class, ExtensionNodeRenderFactory.INSTANCE);
    }

    @Override
    public final void configureParser(ParserOptions.Builder builder)
    {
        // The single syntax object is wrapped in a one-element set to satisfy the Iterable
        // parameter.
        builder.applyExtensions((Iterable) FeatureUtils.singletonSet(new ExtensionNodeSyntax()));
    }

    @Override
    public final void configureVisitors(NodeVisitorRegistry.Builder builder)
    {
        // A new WrapperFactory is created per configuration, unlike the shared render factory
        // instance above.
        builder.register(ExtensionNode.class, new WrapperFactory());
    }
}

package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

/**
 * Each kind pairs a label provider with a path provider, and both map a Context to a String.
 */
public enum ItemKind {
    Record(new RecordLabelProvider(), new RecordPathProvider()),
    Type(new TypeLabelProvider(), new TypePathProvider(0)),
    File(new FileLabelProvider(0), new FilePathProvider(0)),
    Sketch(new SketchLabelProvider(), new SketchPathProvider()),
    Scan(new ScanLabelProvider(), new ThemedContextProvider()),
    Voice(new SwitchInvoker(0), new VoicePathProvider()),
    DeviceAudio(new DeviceAudioLabelProvider(), new DeviceAudioPathProvider()),
    Link(new LinkLabelProvider(), new LinkPathProvider()),
    Internal(new ContextResourceFunction(), new InternalPathProvider()),
    Image(new ThemedContextFactory(), new ImagePathProvider()),
    Camera(new ResourceStringProvider(), new ResourceEventFunction(0));

    public final Function1<Context, String> labelProvider;
    public final Function1<Context, String> pathProvider;

    /**
     * Arguments are positional, label first and path second, so swapping them mixes the two
     * lookups.
     */
    ItemKind(Function1 labelProvider, Function1 pathProvider) {
        this.labelProvider = labelProvider;
        this.pathProvider = pathProvider;
    }
}

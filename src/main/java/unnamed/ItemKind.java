package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

/**
 * Each kind pairs a label provider with a path provider, and both map a Context to a String.
 */
public enum ItemKind {
    Record, //w (new RecordLabelProvider(), new RecordPathProvider())
    Type, //w (new TypeLabelProvider(), new TypePathProvider(0))
    File, //w (new FileLabelProvider(0), new FilePathProvider(0))
    Sketch, //w (new SketchLabelProvider(), new SketchPathProvider())
    Scan, //w (new ScanLabelProvider(), new ThemedContextProvider())
    Voice, //w (new SwitchInvoker(0), new VoicePathProvider())
    DeviceAudio, //w (new DeviceAudioLabelProvider(), new DeviceAudioPathProvider())
    Link, //w (new LinkLabelProvider(), new LinkPathProvider())
    Internal, //w (new ContextResourceFunction(), new InternalPathProvider())
    Image, //w (new ThemedContextFactory(), new ImagePathProvider())
    Camera; //w (new ResourceStringProvider(), new ResourceEventFunction(0))

//w     public final Function1<Context, String> labelProvider;
//w     public final Function1<Context, String> pathProvider;

//w     /**
//w      * Arguments are positional, label first and path second, so swapping them mixes the two
//w      * lookups.
//w      */
//w     ItemKind(Function1 labelProvider, Function1 pathProvider) {
//w         this.labelProvider = labelProvider;
//w         this.pathProvider = pathProvider;
//w     }
}

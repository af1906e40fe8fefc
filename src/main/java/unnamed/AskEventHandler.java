package unnamed;

import com.pelbedex.ble.data.PelbeDexBleDevice;
import com.lorleto.prirelia.common.ui.ask.AskDirectiveCardContentJob;
import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AskEventHandler implements Function1 {
   public final int kind;
   public final Object scope;
   public final Object arg;

   public AskEventHandler(int kind, Object scope, Object arg) {
      this.kind = kind;
      this.scope = scope;
      this.arg = arg;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      Object arg = this.arg;
      Object scope = this.scope;
      // The casts below depend on kind: scope, arg and value must match the chosen branch's types
      // or invoke throws ClassCastException.
      switch(kind) {
      case 0: {
         CoroutineScope coroutineScope = (CoroutineScope)scope;
         AskViewModel2 viewModel = (AskViewModel2)arg;
         TodoCardModel card = (TodoCardModel)value;
         // launch only schedules the job with default start, so invoke returns before the job has
         // run.
         BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AskDirectiveCardContentJob(viewModel, card, null));
         return Unit.INSTANCE;
      }
      default: {
         BleController controller = (BleController)scope;
         String deviceName = (String)arg;
         PelbeDexBleDevice device = (PelbeDexBleDevice)value;
         BleClient client = controller.getClient();
         client.connect(device, deviceName);
         return Unit.INSTANCE;
      }
      }
   }
}

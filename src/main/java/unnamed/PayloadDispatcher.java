/*
 * Sends requests through one of two transports, picked by the configured mode: mode 0 uses the
 * JSON provider and any other mode uses the proto provider. The constructor sets up the injector
 * and builds both providers, but builds the JSON one only if json encoding is supported. send
 * encodes each request with the current mode and wraps it with a priority taken from the request's
 * kind.
 */
package unnamed;

import android.content.Context;

public final class PayloadDispatcher implements Sender {
    public final ConfigSource config;
    /**
     * Stays null when json encoding isn't supported, and send then drops mode-0 requests without
     * sending them.
     */
    public Provider3 jsonProvider;
    public final Provider3 protoProvider;

    public PayloadDispatcher(Context context, ConfigSource configService) {
        this.config = configService;
        EncodingConfig encodingConfig = EncodingConfig.DEFAULT;
        // The injector is set up with the context before get is called for the component handle.
        Injector.init(context);
        ComponentHandle componentHandle = Injector.get().getHandle(encodingConfig);
        if (EncodingConfig.SUPPORTED.contains(new Encoding("json"))) {
            this.jsonProvider = new Provider3(new JsonEncoder(componentHandle));
        }
        this.protoProvider = new Provider3(new ProtoEncoder(componentHandle));
    }

    @Override
    public final void send(Callback3 httpRequest) {
        // The mode is read here to pick the transport and read again below for encoding.
        int mode = this.config.getMode();
        Priority priorityLow = Priority.VERY_LOW;
        Priority priorityDefault = Priority.DEFAULT;
        if (mode == 0) {
            Provider3 provider = this.jsonProvider;
            if (provider == null) {
                return;
            }
            Transport transport = (Transport) provider.get();
            int mode2 = this.config.getMode();
            // Kind 0 gets VERY_LOW priority and any other kind gets DEFAULT; httpRequest must be a
            // Request3, or the cast throws.
            transport.send(((Request3) httpRequest).kind != 0 ? new OutgoingMessage<>(((Request3) httpRequest).encode(mode2), priorityDefault) : new OutgoingMessage<>(((Request3) httpRequest).encode(mode2), priorityLow));
            return;
        }
        // Any non-zero mode, negative ones included, takes the proto path.
        Transport transport2 = (Transport) this.protoProvider.get();
        int mode3 = this.config.getMode();
        OutgoingMessage<byte[]> wrapper = ((Request3) httpRequest).kind != 0 ?
                new OutgoingMessage<>(((Request3) httpRequest).encode(mode3), priorityDefault)
                : new OutgoingMessage<>(((Request3) httpRequest).encode(mode3), priorityLow);
        transport2.send(wrapper);
    }
}

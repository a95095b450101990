/*
 * Protocol buffer lite message holding eleven public scalar and string fields. As in
 * EmptyProtoMessage, dispatch answers runtime requests, and the static block registers the default
 * instance.
 */
package unnamed;

public final class SettingsProtoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public int sourceId_;

    public String label_ = "";

    public int count_;

    public float temperatureCelsius_;

    public int levelCode_;

    public boolean enabled_;

    public boolean screenOn_;

    public boolean charging_;

    public long timestampMs_;

    public int batteryLevel_;

    public int chargingSpeed_;

    private SettingsProtoMessage() {
    }

    // Answers the message runtime's requests, selected by op code.
    @Override
    public final Object dispatch(int opCode, Object v) {
        switch (opCode) {
            case 1: {
                return (byte)1;
            }
            case 3: {
                // The runtime receives the default instance, a string and this nine-element array
                // together as the message info.
                Object[] array = new Object[]{"", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(defaultInstance, "", array);
            }
            case 4: {
                // A fresh instance built through the private constructor, with every field at its
                // initial value.
                return new SettingsProtoMessage();
            }
            case 5: {
                return new MessageBuilder(defaultInstance);
            }
            case 6: {
                return defaultInstance;
            }
            case 7: {
                // Double-checked locking on the class. The unlocked read of the volatile field
                // skips the lock once a parser exists. The second read inside the lock stops two
                // threads from each creating one.
                ProtoFactory parserInstance = parser;
                if (parserInstance == null) {
                    synchronized (SettingsProtoMessage.class) {
                        parserInstance = parser;
                        if (parserInstance == null) {
                            parserInstance = new ParserImpl(defaultInstance);
                            parser = parserInstance;
                        }
                    }
                }
                return parserInstance;
            }
        }
        throw null;
    }

    private static volatile ProtoFactory parser;
    /**
     * Static initializers run in textual order, so this instance exists before the static block
     * registers it, even though it is declared after dispatch.
     */
    public static final SettingsProtoMessage defaultInstance = new SettingsProtoMessage();

    static {
        GeneratedMessageLite.registerDefaultInstance(SettingsProtoMessage.class, defaultInstance);
    }
}

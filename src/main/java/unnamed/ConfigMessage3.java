package unnamed;

public final class ConfigMessage3 extends eyn implements ezr {
    private static volatile ezw PARSER;
    public static final ConfigMessage3 DEFAULT_INSTANCE = new ConfigMessage3();
    public int mode;
    public Object value;

    static {
        eyn.D(ConfigMessage3.class, DEFAULT_INSTANCE);
    }

    private ConfigMessage3() {
        this.mode = 0;
    }

    @Override
    public final Object a(final int i, final Object o) {
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] value = {"", "", Summary.class, FlagMessage.class, MeasurementMessage.class};
                return new faa(ConfigMessage3.DEFAULT_INSTANCE, "", value);
            }
            case 3: {
                return new ConfigMessage3();
            }
            case 4: {
                return new eyi<>(ConfigMessage3.DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigMessage3.DEFAULT_INSTANCE;
            }
            case 6: {
                final ezw protoFactory = ConfigMessage3.PARSER;
                if (protoFactory == null) {
                    ezw parser;
                    synchronized (ConfigMessage3.class) {
                        if ((parser = ConfigMessage3.PARSER) == null) {
                            parser = new eyj(ConfigMessage3.DEFAULT_INSTANCE);
                            ConfigMessage3.PARSER = parser;
                        }
                    }
                    return parser;
                }
                return protoFactory;
            }
            default: {
                throw null;
            }
        }
    }
}

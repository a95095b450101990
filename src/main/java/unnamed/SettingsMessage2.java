package unnamed;

public final class SettingsMessage2 extends eyn implements ezr {
    private static volatile ezw PARSER;
    public static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    public int count;
    public Object payload;

    static {
        eyn.D(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    private SettingsMessage2() {
        this.count = 0;
    }

    @Override
    public final Object a(final int i, final Object o) {
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] array = {"", "", EmptyEnumMessage.class, SettingsValueMessage.class, TimestampMessage.class, PowerSample.class, ScheduleMessage.class, EmptyMessage.class};
                return new faa(SettingsMessage2.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new SettingsMessage2();
            }
            case 4: {
                return new eyi<>(SettingsMessage2.DEFAULT_INSTANCE);
            }
            case 5: {
                return SettingsMessage2.DEFAULT_INSTANCE;
            }
            case 6: {
                final ezw protoFactory = SettingsMessage2.PARSER;
                if (protoFactory == null) {
                    ezw parser;
                    synchronized (SettingsMessage2.class) {
                        if ((parser = SettingsMessage2.PARSER) == null) {
                            parser = new eyj(SettingsMessage2.DEFAULT_INSTANCE);
                            SettingsMessage2.PARSER = parser;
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

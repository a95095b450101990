/*
 * Stores scale, size, grid, timestamp, flag and label values as a message type whose dynamicMethod
 * answers the runtime's integer codes: 1 yields byte 1, 3 message info, 4 a new instance, 5 a
 * builder, 6 the shared default and 7 a lazily made parser, while other codes yield null.
 */
package unnamed;

public final class FormatConfig extends GeneratedMessageLite implements MessageLite2 {
	
	private FormatConfig() {
		// Starts label_ empty so new instances, DEFAULT_INSTANCE included, begin with a non-null
		// label.
		this.label_ = "";
	}
	
	public static final FormatConfig DEFAULT_INSTANCE = new FormatConfig();

	public int bitField0;
	public float scaleX;
	public float scaleY;
	public int width;
	public int height;
	public int rows;
	public int columns;
	public long paletteExportTime_;
	public boolean enabled;
	public boolean visible;
	public boolean bordered;
	public String label_;
	
	/**
	 * Volatile so that a parser published under the lock is seen fully built by threads that read
	 * it without locking.
	 */
	private static volatile MessageParser PARSER;
	
	@Override
	protected final Object dynamicMethod(int method, Object arg) {
		switch (method) {
			case 1:
				return (byte) 1;
			case 3:
				Object[] objects = new Object[] {"", "", "", "", "", "", "", "", "", "", "", ""};
				return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
			case 4:
				return new FormatConfig();
			case 5:
				return new MessageBuilder(DEFAULT_INSTANCE);
			case 6:
				return DEFAULT_INSTANCE;
			case 7:
				MessageParser parser = PARSER;
				if (parser == null) {
					synchronized (FormatConfig.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new InstanceBasedParser(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				
				return parser;
		}
		
		return null;
	}
	
	static {
		GeneratedMessageLite.registerDefaultInstance(FormatConfig.class, DEFAULT_INSTANCE);
	}

}

/*
 * Holds an anchor BrightnessProto, two float offsets, an active flag and a display id as a message
 * type answering the runtime's codes like its siblings, with a static helper that switches a given
 * instance to active.
 */
package unnamed;

public final class ViewportState extends GeneratedMessageLite implements MessageLite2 {
	
	private ViewportState() {}
	
	public static final ViewportState DEFAULT_INSTANCE = new ViewportState();
	public int bitField0;
	public BrightnessProto anchor;
	public float offsetX;
	public float offsetY;
	public boolean active;
	public String displayId = "";
	
	private static volatile MessageParser PARSER;
	
	@Override
	protected final Object dynamicMethod(int method, Object arg) {
		switch (method) {
			case 1:
				return (byte) 1;
			case 3:
				Object[] objects = new Object[] {"", "", "", "", ""};
				return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
			case 4:
				return new ViewportState();
			case 5:
				return new MessageBuilder(DEFAULT_INSTANCE);
			case 6:
				return DEFAULT_INSTANCE;
			case 7:
				MessageParser parser = PARSER;
				if (parser == null) {
					synchronized (ViewportState.class) {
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
		// Runs after DEFAULT_INSTANCE is assigned because static initializers execute in source
		// order; if this block came before that field, it would register null.
		GeneratedMessageLite.registerDefaultInstance(ViewportState.class, DEFAULT_INSTANCE);
	}

	/**
	 * Raises bit 0x10 of bitField0 together with setting active, so the bit records the field as
	 * set; a null p throws NullPointerException.
	 */
	public static void setActive(ViewportState p) {
		p.bitField0 |= 0x10;
		p.active = true;
	}

}

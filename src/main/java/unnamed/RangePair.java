/*
 * Holds a pair of ints, first and second, as a message type that answers the runtime's codes the
 * same way: byte 1, message info, a new instance, a builder, the shared default or a lazily made
 * parser.
 */
package unnamed;

public final class RangePair extends GeneratedMessageLite implements MessageLite2 {
	
	public static final RangePair DEFAULT_INSTANCE = new RangePair();
	private static volatile MessageParser PARSER;
	
	public int first;
	public int second;
	
	private RangePair() {
	}

	@Override
	protected final Object dynamicMethod(int method, Object arg) {
		switch (method) {
			case 1:
				return (byte) 1;
			case 3:
				Object[] objects = new Object[] {"", ""};
				return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
			case 4:
				return new RangePair();
			case 5:
				return new MessageBuilder(DEFAULT_INSTANCE);
			case 6:
				return DEFAULT_INSTANCE;
			case 7:
				MessageParser parser = PARSER;
				if (parser == null) {
					synchronized (RangePair.class) {
						// Reads PARSER again under the lock because another thread may have
						// created it between the unlocked check and entering the block, which
						// keeps one parser per class.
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
		GeneratedMessageLite.registerDefaultInstance(RangePair.class, DEFAULT_INSTANCE);
	}

}

package unnamed;

public final class RangePair extends GeneratedMessage implements MessageLite2 {
	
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
				return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
			case 4:
				return new RangePair();
			case 5:
				return new GeneratedMessage.MessageBuilder(DEFAULT_INSTANCE);
			case 6:
				return DEFAULT_INSTANCE;
			case 7:
				MessageParser parser = PARSER;
				if (parser == null) {
					synchronized (RangePair.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new GeneratedMessage.DefaultParser(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				
				return parser;
		}
		
		return null;
	}
	
	static {
		GeneratedMessage.registerDefaultInstance(RangePair.class, DEFAULT_INSTANCE);
	}

}

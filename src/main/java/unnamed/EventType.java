/*
 * Three event kinds, each with a fixed integer code; the static block fills byCode from code to
 * constant once, when the enum initializes.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum EventType{
	UNKNOWN(0),
	WW_EVENT_PUBLISH(1),
	BUGREPORT_TRIGGER(2);
	public final int code;
	private static final Map byCode;

	private EventType(int code) {
		this.code = code;
	}
	static {
		byCode = new HashMap();
		EventType[] types = EventType.values();
		int count = types.length;
		for (int index = 0; index < count; ++index) {
			EventType type = types[index];
			EventType.byCode.put(type.code, type);
		}
	}
}

package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The rate-limit key of an ActionSpec (its count config): the name under which ActionRunner keeps
 * the COUNT_ and LAST_TIMESTAMP_ preferences of the action, and the waits (ms) after the first,
 * second, ... showing.
 */
public final class ActionKey {
    public static final ActionKey DEFAULT = new ActionKey("", Collections.emptyList());
    public final String name;
    public final List<Long> thresholds;

    public ActionKey(String name, List<Long> thresholds) {
        this.name = name;
        this.thresholds = thresholds;
    }

    public String getKey() {
        return name;
    }

    public List<Long> getThresholds() {
        return thresholds;
    }
}

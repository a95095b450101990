/*
 * Looks up rules in both directions, using window.count as a rule's id and window.name as its
 * name, with the default window standing in when window is null. Both lookups return empty while
 * initialized is false, logging a warning. A key missing from its map also returns empty, logged
 * only at info level. Lookups read nameToRule and idToRule, and neither is written in the code
 * shown here.
 */
package unnamed;

import java.util.Optional;
import java.util.OptionalInt;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public final class PasRuleMapper {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/PasRuleMapper");
    /**
     * Keyed by rule name; getRuleIdByName reads it.
     */
    public final Map nameToRule = new HashMap();
    /**
     * Keyed by the integer rule id; getRuleNameById reads it.
     */
    public final Map idToRule = new HashMap();
    public boolean initialized = false;
    public final Map ruleStates2;

    public PasRuleMapper() {
        new HashMap<>();
        new HashMap<>();
        // The per-entity-type map uses an EnumMap keyed by PowerEntityType.
        ruleStates2 = new EnumMap<>(PowerEntityType.class);
    }

    public final Optional getRuleNameById(int n) {
        Optional optional = Optional.empty();
        if (!initialized) {
            logger.atWarning().withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasRuleMapper", "getRuleNameById", 157, "PasRuleMapper.java").log("Attempted to map rule ID (%d) to name before initializing rules.", n);
            return optional;
        }
        // The int is boxed to an Integer key, so it must match the key type stored in idToRule.
        PasRule pasRule = (PasRule)idToRule.get(n);
        if (pasRule != null) {
            return Optional.of((pasRule.window == null ? ResidencyCount.DEFAULT_INSTANCE : pasRule.window).name);
        }
        logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasRuleMapper", "getRuleNameById", 175, "PasRuleMapper.java").log("Attempted to map unknown rule ID %d to name.", n);
        return optional;
    }

    public final OptionalInt getRuleIdByName(String string) {
        OptionalInt optionalInt = OptionalInt.empty();
        if (!initialized) {
            logger.atWarning().withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasRuleMapper", "getRuleIdByName", 191, "PasRuleMapper.java").log("Attempted to map rule name (%s) to ID before initializing rules.", (Object)string);
            return optionalInt;
        }
        PasRule pasRule = (PasRule)nameToRule.get(string);
        if (pasRule != null) {
            return OptionalInt.of((pasRule.window == null ? ResidencyCount.DEFAULT_INSTANCE : pasRule.window).count);
        }
        logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasRuleMapper", "getRuleIdByName", 209, "PasRuleMapper.java").log("Attempted to map unknown rule name %s to ID.", (Object)string);
        return optionalInt;
    }
}

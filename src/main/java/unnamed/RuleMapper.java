/*
 * Looks rules up by name or by numeric id in two maps that are filled from outside, which also
 * sets the initialized flag. Until that flag is set, both lookups log a warning and return empty.
 * An unknown key also gives empty, logged at info level. A rule without info answers with the
 * default info's name or id.
 */
package unnamed;

import java.util.Optional;
import java.util.OptionalInt;

import java.util.Map;

/** An in-memory mapper between rule names and IDs. */
public final class RuleMapper {

  private static final GoogleLogger LOGGER =
      GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/PasRuleMapper");
  public boolean initialized = false;
  public Map rulesByName;
  public Map rulesById;

  /**
   * Resolves an id through rulesById; the result is empty both before initialization and for an
   * unknown id, so callers cannot tell the two apart.
   */
  public final Optional getRuleNameById(int ruleId) {
    Optional optional = Optional.empty();
    if (!initialized) {
      ((LoggingApi) ((LoggingApi) LOGGER.atWarning())
          .withInjectedLogSite(
              "com/google/android/apps/turbo/poweranomalyservice/PasRuleMapper",
              "getRuleNameById",
              39,
              "PasRuleMapper.java"))
          .log(
              "Attempted to map rule ID (%d) to name before initializing rules.",
              ruleId);
    } else if (!rulesById.containsKey(ruleId)) {
      ((LoggingApi) ((LoggingApi) LOGGER.atInfo())
          .withInjectedLogSite(
              "com/google/android/apps/turbo/poweranomalyservice/PasRuleMapper",
              "getRuleNameById",
              45,
              "PasRuleMapper.java"))
          .log("Attempted to map unknown rule ID %d to name.", ruleId);
    } else {
      // The map value is a rule definition, so the name comes from its info, or from the default
      // info when that is absent.
      RuleInfo info = ((RuleDefinition) rulesById.get(ruleId)).info;
      return Optional.of((info == null ? RuleInfo.DEFAULT_INSTANCE : info).name);
    }
    return optional;
  }

  /**
   * Resolves a name through rulesByName and returns the id of the mapped rule's info, or an empty
   * result when not initialized or the name is unknown.
   */
  public final OptionalInt getRuleIdByName(String str) {
    OptionalInt empty = OptionalInt.empty();
    if (!initialized) {
      ((LoggingApi) ((LoggingApi) LOGGER.atWarning())
          .withInjectedLogSite(
              "com/google/android/apps/turbo/poweranomalyservice/PasRuleMapper",
              "getRuleIdByName",
              55,
              "PasRuleMapper.java"))
          .log(
              "Attempted to map rule name (%s) to ID before initializing rules.",
              str);
    } else {
      if (!rulesByName.containsKey(str)) {
        ((LoggingApi) ((LoggingApi) LOGGER.atInfo())
            .withInjectedLogSite(
                "com/google/android/apps/turbo/poweranomalyservice/PasRuleMapper",
                "getRuleIdByName",
                61,
                "PasRuleMapper.java"))
            .log("Attempted to map unknown rule name %s to ID.", str);
        return empty;
      }
      RuleInfo info = ((RuleDefinition) rulesByName.get(str)).info;
      return OptionalInt.of((info == null ? RuleInfo.DEFAULT_INSTANCE : info).id);
    }
    return empty;
  }
}

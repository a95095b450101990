package unnamed;

/** Ties a power entity to the monitor rule and resource holder it was reported for. */
public final class PowerEntityRecord {

  private static final String NEW_LINE = System.lineSeparator();

  public PowerEntityType entityType;

  public String entityName;

  public int ruleId;

  public int resourceHolderId;

  /** Status of the entity; 1 to 5, any other value prints as "null". */
  public int status;

  @Override
  public String toString() {
    String statusString;
    // An unset status is 0, so a record whose status was never assigned prints "null" here.
    switch (status) {
      case 1:
        statusString = "NEW_NO_REACTIONS";
        break;
      case 2:
        statusString = "NEW_REACTIONS_PENDING";
        break;
      case 3:
        statusString = "RESOLVED_POST_REACTIONS";
        break;
      case 4:
        statusString = "UNRESOLVED_POST_REACTIONS";
        break;
      case 5:
        statusString = "BUGREPORT_TRIGGERED";
        break;
      default:
        statusString = "null";
    }

    // entityType must be non-null because name() is called on it. A null entityName prints as
    // "null".
    return "entity_type: " + entityType.name() + NEW_LINE
        + "entity_name: " + entityName + NEW_LINE
        + "rule_id: " + ruleId + NEW_LINE
        + "resource_holder_id: " + resourceHolderId + NEW_LINE
        + "status: " + statusString + NEW_LINE;
  }
}

package unnamed;

/** Setters of a PlanResult builder (the state a thermal tier source reports for a sample), as the generated DSL names them. */
public final class PlanSerializer {
  private PlanSerializer() {}

  private static PlanResult result(MessageBuilder builder) {
    builder.copyOnWrite();
    return (PlanResult) builder.instance;
  }

  public static void setName(String name, MessageBuilder builder) {
    PlanResult result = result(builder);
    result.bitField0 |= 1;
    result.name = name;
  }

  public static void setTimestamp(long timestamp, MessageBuilder builder) {
    PlanResult result = result(builder);
    result.bitField0 |= 2;
    result.timestamp = timestamp;
  }

  public static void setEnvelope(PlanEnvelope envelope, MessageBuilder builder) {
    PlanResult result = result(builder);
    result.bitField0 |= 4;
    result.envelope = envelope;
  }

  public static PlanResult buildResult(MessageBuilder builder) {
    return (PlanResult) builder.build();
  }
}

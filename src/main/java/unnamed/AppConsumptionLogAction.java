package unnamed;

/**
 * Only the source location is set here; logConsumption formats the name and percentage.
 */
public final class AppConsumptionLogAction implements DatabaseFunction {
    public final String appName;
    public final double consumptionPercentage;

    public AppConsumptionLogAction(String appName, double consumptionPercentage) {
        this.appName = appName;
        this.consumptionPercentage = consumptionPercentage;
    }

    @Override
    public final Object invoke(Object builder) {
        Logger logger = (LogRecordBuilder) builder;
        // getClass() throws NullPointerException on a null builder.
        logger.getClass();
        LogRecordBuilder recorder = (LogRecordBuilder) logger.withSource(
                "com/google/android/apps/turbo/genaiservice/prompt/PromptDataProcessorImpl",
                "getTopAppConsumptionData$<anonymous>$<anonymous>",
                288,
                "PromptDataProcessorImpl.kt"
        );
        recorder.logConsumption(this.appName, this.consumptionPercentage);
        return Unit.INSTANCE;
    }
}

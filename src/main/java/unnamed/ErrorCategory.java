package unnamed;

/** Error categories, each tied to the stat type that counts its errors. */
public enum ErrorCategory {
    /**
     * Each constant is fixed at construction to the single stat type that counts its errors.
     */
    DATA_PROVIDER(StatType.DATA_PROVIDER_ERROR_COUNT),
    RULE_EVALUATION(StatType.RULE_EVALUATION_ERROR_COUNT),
    REACTION(StatType.REACTION_ERROR_COUNT),
    INFRASTRUCTURE(StatType.INFRASTRUCTURE_ERROR_COUNT);

    public final StatType statType;

    ErrorCategory(StatType statType) {
        this.statType = statType;
    }
}

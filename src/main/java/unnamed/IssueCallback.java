package unnamed;

public abstract class IssueCallback {
    /**
     * Subclasses store a status entity, count entries with a given status and set the status of
     * an existing entry.
     */
    public abstract void report(AnomalyStatusEntity anomalyStatusEntity);

    public abstract int countByStatus(IssueStatus issueStatus);

    public abstract boolean updateStatus(int ruleId, String entityName, IssueStatus issueStatus);
}

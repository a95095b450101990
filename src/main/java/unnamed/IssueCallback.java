package unnamed;

public abstract class IssueCallback {
    /**
     * Subclasses store a status entity and count entries with a given status.
     */
    public abstract void insert(AnomalyStatusEntity anomalyStatusEntity);

    public abstract int countByStatus(IssueStatus issueStatus);

    public boolean updateStatus(int i, String str, IssueStatus issueStatus) {
        throw null;
    }
}

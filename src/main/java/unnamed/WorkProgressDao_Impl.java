package unnamed;

/**
 * DAO of WorkManager's WorkProgress table as WorkSpecQueryTask names it. Its insert adapter writes
 * one (work spec id, progress bytes) pair held in an OperationalState, replacing the stored
 * progress of that work.
 */
public final class WorkProgressDao_Impl {
    public final EntityInsertAdapter __insertionAdapterOfWorkProgress = new EntityInsertAdapter() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
        }

        @Override
        protected void bind(SqlStatement statement, Object entity) {
            OperationalState progress = (OperationalState) entity;
            statement.bindText(1, (String) progress.key);
            statement.bindBlob(2, (byte[]) progress.value);
        }
    };
}

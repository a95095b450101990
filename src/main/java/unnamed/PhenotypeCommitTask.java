package unnamed;

/**
 * The commit hook is empty, so committing takes no extra step here.
 */
final class PhenotypeCommitTask extends FlagCommitter {
    @Override
    protected final void handleCommit() {
    }

    public PhenotypeCommitTask(PhenotypeContext phenotypeContext, String expId) {
        super(phenotypeContext, expId);
    }
}

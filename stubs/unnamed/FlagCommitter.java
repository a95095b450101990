// Stand-in for the Phenotype client's PhenotypeFlagCommitter: commits a config package's configuration into
// its flag store. The service stand-in hands over no values, so the commit writes none; it makes every flag
// read its store afresh, so values put into the store since the last commit are seen from then on.
package unnamed;

import java.util.concurrent.Executor;

public abstract class FlagCommitter {
    final PhenotypeContext client;
    final String configPackage;

    protected FlagCommitter(PhenotypeContext client, String configPackage) {
        this.client = client;
        this.configPackage = configPackage;
    }

    /** Runs after each commit. */
    protected abstract void handleCommit();

    public boolean commit() {
        PhenotypeFlag.init(client.context);
        PhenotypeFlag.committed();
        handleCommit();
        return true;
    }

    public void commitAsync(Executor executor, CommitCallback callback) {
        executor.execute(() -> callback.onCommit(commit()));
    }
}

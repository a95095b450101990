// Stand-in for the Phenotype client's PhenotypeFlagCommitter for a SharedPreferences flag store, under an
// obfuscated name: c() commits the app's own config package into that store and tells the callback.
package unnamed;

import android.content.SharedPreferences;

public final class bky extends FlagCommitter {
    final SharedPreferences store;

    public bky(PhenotypeContext client, SharedPreferences store) {
        super(client, client.context.getPackageName());
        this.store = store;
    }

    @Override
    protected void handleCommit() {
    }

    public void c(CommitCallback callback) {
        callback.onCommit(commit());
    }
}

package unnamed;

// Stand-in for Primes' client info: which app reports, under what name, where it may cache and at
// what sample rate.
public final class PrimesClientInfo {
    public final String packageName;
    public final String appName;
    public final String cacheDir;
    public final int sampleRate;

    public PrimesClientInfo(String packageName, String appName, String cacheDir, int sampleRate) {
        this.packageName = packageName;
        this.appName = appName;
        this.cacheDir = cacheDir;
        this.sampleRate = sampleRate;
    }
}

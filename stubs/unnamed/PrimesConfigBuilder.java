package unnamed;

import android.content.Context;

// Stand-in for Primes' configuration builder: the values AppInitializer sets before it makes the
// Primes client info.
public final class PrimesConfigBuilder {
    public Context applicationContext;
    public String appName;
    public String cacheDir;
    public int sampleRate;
}

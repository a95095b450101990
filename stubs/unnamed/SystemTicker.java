// Stand-in for Guava's Ticker.systemTicker(): reads System.nanoTime().
package unnamed;

public enum SystemTicker {
    INSTANCE;

    public long read() {
        return System.nanoTime();
    }
}

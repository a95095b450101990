// Stand-in for Guava's Stopwatch: measures elapsed time on a Ticker.
package unnamed;

public final class Stopwatch {
    public final SystemTicker ticker;
    public boolean isRunning;
    public long elapsedNanos;
    public long startTick;

    private Stopwatch(SystemTicker ticker) {
        this.ticker = ticker;
    }

    public static Stopwatch createStarted(SystemTicker ticker) {
        Stopwatch stopwatch = new Stopwatch(ticker);
        stopwatch.isRunning = true;
        stopwatch.startTick = ticker.read();
        return stopwatch;
    }

    /**
     * Public here, though Guava keeps elapsedNanos() private and offers elapsed(TimeUnit) instead.
     */
    public long elapsedNanos() {
        return isRunning ? ticker.read() - startTick + elapsedNanos : elapsedNanos;
    }
}

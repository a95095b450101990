package com.google.android.libraries.performance.primes.transmitter.clearcut;

// Stand-in for Primes' Clearcut metric transmitter: holds the Clearcut log source it is given
// (none at the start); it sends nothing.
public final class ClearcutMetricSnapshotTransmitter {
    public final String logSource;

    public ClearcutMetricSnapshotTransmitter(String logSource) {
        this.logSource = logSource;
    }
}

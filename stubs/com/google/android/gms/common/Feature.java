// Stand-in for GMS's Feature: a named, versioned API feature a client asks the service for.
package com.google.android.gms.common;

public class Feature {
    public final String name;
    public final long version;
    public final boolean fullyRolledOut;

    public Feature(String name, long version, boolean fullyRolledOut) {
        this.name = name;
        this.version = version;
        this.fullyRolledOut = fullyRolledOut;
    }

    @Override
    public String toString() {
        return name + ":" + version;
    }
}

// Stand-in for the Darwinn (Edge TPU) TFLite delegate: it holds the runtime's options; with no
// TFLite runtime here an interpreter made with it runs nothing either.
package com.google.darwinn;

import unnamed.DarwinnRuntime;

public final class DarwinnDelegate implements AutoCloseable {
    public final DarwinnRuntime.Options options;

    public DarwinnDelegate(DarwinnRuntime.Options options) {
        this.options = options;
    }

    @Override
    public void close() {
    }
}

// Stand-in for Cronet's CronetProvider (org.chromium.net): a source of Cronet engines, named and
// enabled or not.
package org.chromium.net;

public abstract class CronetProvider {
    public abstract String getName();

    public abstract boolean isEnabled();
}

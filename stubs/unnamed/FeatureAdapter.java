// Stand-in for the part of the usage-reporting API options that its listener registration carries
// to Play services; the code reads no member of it.
package unnamed;

public final class FeatureAdapter {
}

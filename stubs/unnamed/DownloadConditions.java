// Stand-in for Mobile Data Download's download request options: optional overrides of the
// conditions a background download waits for (absent means the defaults).
package unnamed;

public final class DownloadConditions {
    public final OptionalValue[] overrides;

    public DownloadConditions(OptionalValue... overrides) {
        this.overrides = overrides;
    }
}

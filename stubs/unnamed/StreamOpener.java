// Alias of MobStore's ReadStreamOpener stand-in (InputStreamOpener) under the name older callers use.
package unnamed;

public final class StreamOpener extends InputStreamOpener {
}

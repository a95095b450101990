// Alias of InputStreamOpener (MobStore's ReadStreamOpener) as the feature eligibility reader names it.
package unnamed;

public final class ParseResult extends InputStreamOpener {
}

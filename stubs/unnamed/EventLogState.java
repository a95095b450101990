// Stand-in for the consent event logger's state: how many events it has logged.
package unnamed;

public final class EventLogState {
    int logged;
}

// Stand-in for Hilt's GeneratedComponent: the marker every generated component implements.
package unnamed;

public interface BaseComponent {
}

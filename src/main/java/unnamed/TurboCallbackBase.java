package unnamed;

public interface TurboCallbackBase extends TurboComponent {
}

package unnamed;

// Unreached part of ActivityComponent: Hilt's view-model factory entry point, which no activity base
// reads, and an instance its constructor built and dropped. Moved here verbatim (in a nested class of
// the component's name, so that it parses). This file stays out of the build.
final class ActivityComponentRest {
  static final class ActivityComponent {
    private ComponentImpl appComponent;
    {
        OptionalProvider.create(new Components(0));
    }

    public final ActivityRouter provideRouter() {
        return new ActivityRouter(appComponent);
    }
  } // end of the moved members
}

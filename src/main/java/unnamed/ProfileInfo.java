package unnamed;

/** The device facts of the GenAI service that its feedback and profile checks read. */
public interface ProfileInfo {
  String getLabel();

  boolean isWorkProfile();

  String getCurrentPackageName();
}

package unnamed;

/**
 * The adaptive battery saver policy flags under the name BatterySaverUtils2 reads them by:
 * instance.flags() is AdaptiveBatterySaverPolicyFlagsProvider's get(), and the core-speed
 * shortcuts are its own.
 */
final class BatterySaverFlags {
  static final BatterySaverFlags instance = new BatterySaverFlags();

  private BatterySaverFlags() {}

  AdaptiveBatterySaverPolicyFlags flags() {
    return AdaptiveBatterySaverPolicyFlagsProvider.instance.get();
  }

  static long interactiveCore0Speed() {
    return AdaptiveBatterySaverPolicyFlagsProvider.interactiveCore0Speed();
  }

  static long interactiveCore4Speed() {
    return AdaptiveBatterySaverPolicyFlagsProvider.interactiveCore4Speed();
  }

  static long nonInteractiveCore0Speed() {
    return AdaptiveBatterySaverPolicyFlagsProvider.noninteractiveCore0Speed();
  }

  static long nonInteractiveCore4Speed() {
    return AdaptiveBatterySaverPolicyFlagsProvider.noninteractiveCore4Speed();
  }
}

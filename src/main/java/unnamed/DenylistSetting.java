package unnamed;

/** The name DenylistSettingAdapterImpl implements: the framework data-saver denylist adapter. */
public interface DenylistSetting extends DenylistSettingAdapter {
}

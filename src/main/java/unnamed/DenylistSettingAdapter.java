package unnamed;

public interface DenylistSettingAdapter {
    void clearDenylist2();

    /**
     * Returns an int result. DataSaverDenylistImpl returns -1 when the command fails.
     */
    int setDenylist(ArraySet2 denylist);
}

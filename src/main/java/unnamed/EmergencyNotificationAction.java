/*
 * Instances are immutable. The icon and the action button may be null, and hasIcon and
 * hasActionButton are the tests for that. Each nested type keeps one shared default whose id is 0.
 */
package unnamed;

/** The payload of action kind 2: the pre-emergency notification's title, text, icon and button label (resource ids). */
public final class EmergencyNotificationAction {
    public final long title;
    public final long body;
    public final SmallIcon icon;
    public final ActionButton actionButton;

    public EmergencyNotificationAction(long title, long body, SmallIcon icon, ActionButton actionButton) {
        this.title = title;
        this.body = body;
        this.icon = icon;
        this.actionButton = actionButton;
    }

    /**
     * A null icon means the notification has none; the constructor substitutes no default.
     */
    public boolean hasIcon() {
        return icon != null;
    }

    public boolean hasActionButton() {
        return actionButton != null;
    }

    /** The notification's small icon. */
    public static final class SmallIcon {
        /**
         * Created once at class load and returned by every getDefaultInstance call.
         */
        private static final SmallIcon DEFAULT = new SmallIcon(0);
        public final long iconResId;

        public SmallIcon(long iconResId) {
            this.iconResId = iconResId;
        }

        public static SmallIcon getDefaultInstance() {
            return DEFAULT;
        }
    }

    /** The notification's action button. */
    public static final class ActionButton {
        /**
         * Same pattern: one instance with label id 0.
         */
        private static final ActionButton DEFAULT = new ActionButton(0);
        public final long labelResId;

        public ActionButton(long labelResId) {
            this.labelResId = labelResId;
        }

        public static ActionButton getDefaultInstance() {
            return DEFAULT;
        }
    }
}

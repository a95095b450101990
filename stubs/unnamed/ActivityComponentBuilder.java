// Stand-in for Hilt's ActivityComponentBuilder: builds the component of one activity.
package unnamed;

import android.app.Activity;

public interface ActivityComponentBuilder {
    ActivityComponentBuilder activity(Activity activity);

    Object build();
}

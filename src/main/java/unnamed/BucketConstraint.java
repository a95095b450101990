/*
 * Contract for a constraint that fills a message builder and maps one list to another.
 */
package unnamed;

import java.util.List;

public interface BucketConstraint {

  void populate(MessageBuilder filterProtoBuilder);

  List applyConstraint(List packageNamesToEventTimeMappings);
}

// Stand-in for AICore's inference session of one feature (AICore is not rebuilt here). It answers a
// summarisation request from its input alone: each "name: value" line of the prompt becomes one
// bullet of the summary, and the lines under it (an app's details) are joined into that bullet.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AiCoreSession {
  public final AiCoreRuntime runtime;
  public final AiFeature feature;
  public final FeatureConfig config;

  public AiCoreSession(AiCoreRuntime runtime, AiFeature feature, FeatureConfig config) {
    this.runtime = runtime;
    this.feature = feature;
    this.config = config;
  }

  /** Summarises the prompt in bullets, one per top-level line; language is the answer's language. */
  public String summarize(String prompt, String language) {
    List<String> bullets = new ArrayList<>();
    for (String line : prompt.split("\n")) {
      String item = line.trim();
      if (item.isEmpty()) {
        continue;
      }
      if (line.startsWith(" ") && !bullets.isEmpty()) {
        bullets.set(bullets.size() - 1, bullets.get(bullets.size() - 1) + ", " + item.replaceFirst("^- ", ""));
      } else {
        bullets.add(item.replaceFirst("^[0-9]+\\. ", ""));
      }
    }
    StringBuilder summary = new StringBuilder();
    for (String bullet : bullets) {
      summary.append("* ").append(bullet).append('\n');
    }
    return summary.toString().trim();
  }
}

/*
 * Interface for a versioned brightness model that trains on interaction lists and closes.
 */
package unnamed;

import java.util.List;

public interface BrightnessModel extends AutoCloseable {
   int getVersion();

   BrightnessCurveBuilder getModel();

   int getMaxInteractions();

   @Override
   void close();

   void train(List interactions);
}

/*
 * Holds tuning values for an optimizer with line search, each starting from a fixed default that a
 * ConfigReader can replace by key.
 */
package unnamed;

public final class OptimizerConfig {
   public float smoothnessWeight = 0.2F;
   public float globalModelWeight = 0.01F;
   public float lineSearchReductionFactor = 0.7F;
   public float lineSearchBaseStep = 1.0F;
   public int lineSearchMaxNumSteps = 40;
   public float lineSearchArmijoConstant = 0.001F;
   public float convergenceTolerance = 1.0E-6F;
   public int maxOptimizerSteps = 2000;
   public float maxLsBaseStep = 1000.0F;

   public OptimizerConfig(ConfigReader reader) {
      // With a null reader every default stays; otherwise each lookup gets the field's current
      // value as its fallback, and the literal 0.2 for smoothness_weight equals that field's
      // default.
      if (reader != null) {
         this.smoothnessWeight = reader.getFloat("smoothness_weight", 0.2F);
         this.globalModelWeight = reader.getFloat("global_model_weight", this.globalModelWeight);
         this.lineSearchReductionFactor = reader.getFloat("line_search_reduction_factor", this.lineSearchReductionFactor);
         this.lineSearchBaseStep = reader.getFloat("line_search_base_step", this.lineSearchBaseStep);
         this.lineSearchMaxNumSteps = reader.getInt("line_search_max_num_steps", this.lineSearchMaxNumSteps);
         this.lineSearchArmijoConstant = reader.getFloat("line_search_armijo_constant", this.lineSearchArmijoConstant);
         this.convergenceTolerance = reader.getFloat("convergence_tolerance", this.convergenceTolerance);
         this.maxOptimizerSteps = reader.getInt("max_optimizer_steps", this.maxOptimizerSteps);
         this.maxLsBaseStep = reader.getFloat("max_ls_base_step", this.maxLsBaseStep);
      }

   }
}

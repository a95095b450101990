/*
 * A four-output model that reuses LaunchTsEightDaysLiteModel. It supplies its own fixed training
 * config, column count, per-row normalization of raw scores and conversion of scores to an IdList.
 */
package unnamed;

import android.content.Context;

public class MulticlassConvLiteModel extends LaunchTsEightDaysLiteModel {
    private static final ModelTrainingConfig modelProto;

    static {
        MessageBuilder builder = ModelTrainingConfig.DEFAULT_INSTANCE.o();
        ModelType modelType = ModelType.MODEL_LAUNCH_TS_MULTICLASS_CONV_LITE;
        if (!builder.b.G()) {
            builder.m();
        }
        ModelTrainingConfig modelTrainingConfig = (ModelTrainingConfig) builder.b;
        modelTrainingConfig.startTime = modelType.number;
        modelTrainingConfig.sampleCount |= 1;
        modelProto = (ModelTrainingConfig) builder.j();
    }

    public MulticlassConvLiteModel(AppUsage appUsage, AppBucketSnapshotBuilder appBucketSnapshotBuilder, Context context) {
        super(appUsage, appBucketSnapshotBuilder, context, 2131820563);
    }

    @Override
    public ModelTrainingConfig getModelConfig() {
        return modelProto;
    }

    @Override
    protected final int getOutputColumns() {
        return 4;
    }

    @Override
    protected final IdList toProbabilityEntry(float[] scores) {
        return MathUtil.toIdList(scores);
    }

    // Normalizes each row with softmax.
    @Override
    protected final void applySigmoid(float[][] scores) {
        // For example, a row of [0, ln 3] gives exps of 1 and 3 with a sum of 4, so it becomes
        // [0.25, 0.75]. Each row ends up summing to 1.
        for (float[] row : scores) {
            double sum = 0.0d;
            for (float f : row) {
                sum += Math.exp(f);
            }
            for (int i = 0; i < row.length; i++) {
                row[i] = (float) (Math.exp(row[i]) / sum);
            }
        }
    }

    /**
     * Accepts a byte array but passes only a different fixed id to the superclass.
     */
    public MulticlassConvLiteModel(AppUsage appUsage, AppBucketSnapshotBuilder appBucketSnapshotBuilder, Context context, byte[] bytes) {
        super(appUsage, appBucketSnapshotBuilder, context, 2131820564);
    }
}

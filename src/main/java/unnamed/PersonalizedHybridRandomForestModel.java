/*
 * Trains, stores and applies a random-forest classifier over app usage records. train takes all
 * samples as one group and builds numTrees decision trees. Each tree gets a class-stratified
 * bootstrap sample and grows best first from a priority queue of candidate splits. saveCheckpoint
 * writes the forest as JSON to shared preferences. reset reads it back with a custom TreeNode
 * adapter and sets ready. evaluate and predictClasses score records by majority vote across the
 * trees. preferences is assigned only in reset, so reset must come before saveCheckpoint, and
 * forest must come from train or reset before any prediction.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.smartbattery.common.mllibs.storagehelpers.GsonHelper$TreeNodeDeserializer;
import com.google.gson.internal.bind.TreeTypeAdapter$SingleTypeFactory;

import java.time.Instant;
import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Random;
import android.util.ArrayMap;

public final class PersonalizedHybridRandomForestModel 
implements ModelHandle, AppUsageModel {

    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/appusage/model/modelalgorithm/PersonalizedHybridRandomForestModel");

    private final Context appContext;
    /**
     * Assigned by reset; saveCheckpoint writes through it.
     */
    private SharedPreferences preferences;
    /**
     * Passed to a new RandomForest on every train call.
     */
    private final int numTrees;
    /**
     * True after train finishes, or after reset parses the stored JSON without a syntax error.
     */
    private boolean ready;
    /**
     * Replaced wholesale by train and by a successful reset; never updated in place between them.
     */
    private RandomForest forest;

    public PersonalizedHybridRandomForestModel(Context context, int numTree) {
        appContext = context.getApplicationContext();
        numTrees = numTree;
        ready = false;
    }

    @Override
    public final boolean isReady() {
        return ready;
    }

    @Override
    public final boolean saveCheckpoint() {
        ((LoggingApi) ((LoggingApi) logger.atInfo())
                .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/modelalgorithm/PersonalizedHybridRandomForestModel",
                        "storeRandomForestJsonToSharedPreference", 176, "PersonalizedHybridRandomForestModel.java"))
                .log("Storing checkpoint as json to shared preference");
        // Stores into the preference file that reset opened, under the key reset reads back.
        SharedPreferences.Editor editor = preferences.edit();
        RandomForest randomForest = forest;
        // A mapper built from default settings; its formatting style is copied onto the writer
        // below.
        JsonMapper nastyGson = new JsonMapper(JsonMapperBuilder.DEFAULTS);
        Class<?> forestClass = randomForest.getClass();
        StringBuilder builder = new StringBuilder();
        try {
            if (false) {
                throw (IOException) null;
            }
            AppendableWriter jsonWriter = new AppendableWriter(builder);
            JsonOutput nastyJsonWriter = new JsonOutput(jsonWriter);
            nastyJsonWriter.setFormattingStyle(nastyGson.formattingStyle);
            nastyJsonWriter.htmlSafe = true;
            nastyJsonWriter.setStrictness(2);
            // Null fields are left out of the JSON, so they come back as Java defaults when reset
            // reads it.
            nastyJsonWriter.serializeNulls = false;
            // The forest is serialized by its runtime class, so fields of a subclass are written
            // too.
            nastyGson.writeValue(randomForest, forestClass, nastyJsonWriter);
        } catch (IOException e) {
            // Write errors become an unchecked JsonIoError that leaves this method, rather than a
            // false return.
            throw new JsonIoError(e);
        }
        // commit writes synchronously, and its success is what the method returns.
        return editor.putString("RandomForestJson", builder.toString()).commit();
    }

    @Override
    public final void close() {}

    @Override
    public final float train(AppUsageTrainingData appUsageTrainingData, AppUsageConfig appUsageConfig) {
        if (appUsageTrainingData.isEmpty()) {
            return -1.0f;
        }
        int totalSamplesSize = appUsageTrainingData.size();
        // With -1, only element 0 of each list is read below, so every sample is treated as one
        // group.
        appUsageTrainingData.prepareSamples(-1);
        List timestamps = (List) appUsageTrainingData.timestamps.get(0);
        List launchCounts = (List) appUsageTrainingData.launchCounts.get(0);
        List sampledRecords = (List) appUsageTrainingData.sampledRecords.get(0);

        // Labels are built from the sample count taken before prepareSamples ran, together with
        // the first timestamp and launch-count lists.
        ImmutableList labels = AppUsageUtil.getTrainingLabels(totalSamplesSize, timestamps, launchCounts);
        ClientWrapper featureVector = AppUsageUtil.buildFeatureVector(sampledRecords);

        ((LoggingApi) ((LoggingApi) logger.atInfo())
                .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/modelalgorithm/PersonalizedHybridRandomForestModel",
                        "train", 94, "PersonalizedHybridRandomForestModel.java"))
                .log("Training RandomForest model with %d data points and %d trees",
                        featureVector.getColumnCount(), 20);
        // Seeded from the current time, so two training runs on the same data can give different
        // forests; any earlier forest is discarded.
        forest = new RandomForest(numTrees, new Random(Instant.now().toEpochMilli()));
        RandomForest currentForest = forest;
        currentForest.trees.clear();
        // Each pass draws a stratified bootstrap sample, then grows and prunes one tree.
        for (int i = 0; i < currentForest.numTrees; i++) {
            int numClasses = currentForest.numClasses;
            Random random = currentForest.random;

            if (labels == null) {
                throw new IllegalArgumentException("bootstrapSampling() with null labels");
            }
            if (numClasses <= 0) {
                throw new IllegalArgumentException("bootstrapSampling() with invalid nClasses");
            }
            
            int numSamples = labels.size();
            // Every label must lie in [0, numClasses); any other value aborts the whole train
            // call.
            int[] classCounts = new int[numClasses];
            Iterator it = labels.listIterator();
            while (it.hasNext()) {
                int label = (Integer) it.next();
                if (label < 0 || label >= numClasses) {
                    throw new IllegalArgumentException("bootstrapSampling(): Given labels has a label out of given nClasses range");
                }
                classCounts[label]++;
            }

            // Sample indices are grouped by class so the draws below stay within each class.
            int[][] byClassIndices = new int[numClasses][];
            for (int j = 0; j < numClasses; j++) {
                byClassIndices[j] = new int[classCounts[j]];
            }

            int[] byClassCounters = new int[numClasses];
            for (int j = 0; j < numSamples; j++) {
                int label = (Integer) labels.get(j);
                byClassIndices[label][byClassCounters[label]++] = j;
            }

            // For a class with c samples, c indices are drawn with replacement from that class
            // only, and weights counts how often each index was drawn. For example, class 0 with
            // indices {0,2,5} and draws 2,2,5 gives weights 0, 2 and 1 for indices 0, 2 and 5.
            // Each class keeps its original total weight, and undrawn samples have weight 0.
            int[] weights = new int[numSamples];
            for (int j = 0; j < numClasses; j++) {
                int count = classCounts[j];
                for (int k = 0; k < count; k++) {
                    weights[byClassIndices[j][random.nextInt(count)]]++;
                }
            }

            ArrayList<DecisionTree> trees = currentForest.trees;

            int featureCount = featureVector.getColumnCount();
            // The third argument is one fifth of the column count, but at least 1 (23 columns give
            // 4, 3 give 1). The fourth is the integer square root of the row count (50 rows give
            // 7).
            DecisionTree newTree = new DecisionTree(
                    currentForest.numClasses, SplitRule.GINI, featureCount < 5 ? 1 : featureCount / 5,
                    (int) Math.sqrt(featureVector.getRowCount()), random);
            newTree.dataset = featureVector;
            
            newTree.sampleWeights = weights;
            newTree.featureCount = featureVector.getRowCount();
            // Row positions are kept after filtering through a mask over the bootstrap weights;
            // partitionBuffer is sized to match.
            newTree.sampleIndices = IntStream.range(0, numSamples)
                    .filter(new MaskPredicate(weights, 0))
                    .toArray();
            newTree.partitionBuffer = new int[newTree.sampleIndices.length];

            int[] sampleWeights = newTree.sampleWeights;
            // The number of samples drawn at least once sets the width of every sortedIndices row.
            int positiveWeights = 0;
            for (int value : sampleWeights) {
                positiveWeights += value > 0 ? 1 : 0;
            }
            newTree.sortedIndices = new int[newTree.featureCount][positiveWeights];
            // Sort the sampled row indices by each feature's values
            for (int j = 0; j < newTree.sortedIndices.length; j++) {
                List featureValues = newTree.dataset.getColumnData(j);
                int numFeatureValues = featureValues.size();
                // All indices are sorted by this feature's value, then only those with positive
                // weight are kept, in sorted order. For example, values [0.3, 0.1, 0.2] with
                // weights [1, 0, 2] sort to 1, 2, 0 and keep 2, 0.
                Integer[] indices = new Integer[numFeatureValues];
                for (int k = 0; k < numFeatureValues; k++) {
                    indices[k] = k;
                }
                Arrays.sort(indices, Comparator.comparingDouble(index -> (Double) featureValues.get((Integer) index)));
                List indexList = Arrays.asList(indices);
                int count = 0;
                for (int k = 0; k < indexList.size(); k++) {
                    if (newTree.sampleWeights[((Integer) indexList.get(k))] > 0) {
                        newTree.sortedIndices[j][count++] = ((Integer) indexList.get(k)).intValue();
                    }
                }
            }
            newTree.labels = labels;

            // The root's class histogram counts each sample as many times as it was drawn.
            int[] labelBins = new int[newTree.classCount];
            for (int j = 0; j < featureVector.getColumnCount(); j++) {
                labelBins[((Integer) labels.get(j)).intValue()] += weights[j];
            }
            LeafNode rootSplitNode = new LeafNode(labelBins);
            newTree.root = rootSplitNode;
            // At the root, no feature is marked unsplittable.
            ArrayList<Boolean> unsplittableFeatureFlagList = new ArrayList<>(newTree.featureCount);
            for (int j = 0; j < newTree.featureCount; j++) {
                unsplittableFeatureFlagList.add(Boolean.valueOf(false));
            }
            Optional optionalSplit = newTree.findBestSplit(rootSplitNode, 0, newTree.sampleIndices.length,
                    unsplittableFeatureFlagList);
            // Reversing SCORE_ORDER makes poll return the candidate that SCORE_ORDER ranks
            // greatest, so the best split anywhere in the tree is applied next.
            PriorityQueue nodeSplits = new PriorityQueue(
                    newTree.maxNumNodes + newTree.maxNumNodes,
                    NodeSplit.SCORE_ORDER.reversed());
            QueueConsumer queueConsumer = new QueueConsumer(nodeSplits);
            if (optionalSplit.isPresent()) {
                queueConsumer.queue.add((NodeSplit) optionalSplit.get());
            }

            // Growth stops at maxNumNodes leaves or when no candidates remain. A candidate at
            // maxDepth or deeper is dropped without being counted.
            int nLeaves = 1;
            while (nLeaves < newTree.maxNumNodes && !nodeSplits.isEmpty()) {
                NodeSplit bestSplit = (NodeSplit) nodeSplits.poll();
                if (bestSplit != null && bestSplit.depth < newTree.maxDepth) {
                    boolean[] predicate = new boolean[newTree.sampleWeights.length];
                    ArrayList leftSplitIndices = new ArrayList();
                    ArrayList rightSplitIndices = new ArrayList();
                    // Only positions in [lowerBound, upperBound) belong to the node being split.
                    // predicate records which sample indices go to the left side.
                    for (int j = 0; j < newTree.sampleIndices.length; j++) {
                        int sampleIndex = newTree.sampleIndices[j];
                        if (bestSplit.lowerBound <= j && j < bestSplit.upperBound) {
                            if (bestSplit.predicate.test(sampleIndex)) {
                                leftSplitIndices.add(Integer.valueOf(sampleIndex));
                                predicate[sampleIndex] = true;
                            } else {
                                rightSplitIndices.add(Integer.valueOf(sampleIndex));
                            }
                        }
                    }
                    LeafNode leftChild = newTree.countClasses(leftSplitIndices);
                    LeafNode rightChild = newTree.countClasses(rightSplitIndices);
                    int lowerBound = bestSplit.lowerBound;
                    int midBound = lowerBound + leftSplitIndices.size();
                    int upperBound = bestSplit.upperBound;
                    // Partitioning sampleIndices and every per-feature sorted row puts left-side
                    // samples first in [lower, mid). Both children can then be searched as
                    // contiguous ranges, which the findBestSplit calls below rely on.
                    newTree.partition(newTree.sampleIndices, lowerBound, midBound, upperBound, predicate);
                    int[][] sortedIndices = newTree.sortedIndices;
                    for (int[] sortedByFeature : sortedIndices) {
                        newTree.partition(sortedByFeature, lowerBound, midBound, upperBound, predicate);
                    }
                    Optional<NodeSplit> leftNodeSplit = newTree.findBestSplit(leftChild, lowerBound, midBound,
                            new ArrayList<>(bestSplit.unsplittable));
                    Optional<NodeSplit> rightNodeSplit = newTree.findBestSplit(rightChild, midBound, upperBound,
                            bestSplit.unsplittable);
                    // The new split node takes the place of the leaf it splits: it becomes the
                    // root when there is no parent, or else replaces whichever child pointer of
                    // the parent held that leaf.
                    SplitNode parentNode = new SplitNode(bestSplit.featureIndex, bestSplit.splitValue, leftChild,
                            rightChild);
                    SplitNode splitNode = bestSplit.parentNode;
                    if (splitNode == null) {
                        newTree.root = parentNode;
                    } else {
                        LeafNode leafNode = bestSplit.leaf;
                        if (splitNode.trueChild == leafNode) {
                            splitNode.trueChild = parentNode;
                        } else if (splitNode.falseChild == leafNode) {
                            splitNode.falseChild = parentNode;
                        }
                    }
                    // Push splits of left and right children to the queue
                    NodeSplitConsumer leftConsumer = new NodeSplitConsumer(nodeSplits, parentNode, bestSplit, 1);
                    if (leftNodeSplit.isPresent()) {
                        SplitBuilder leftBuilder = new SplitBuilder(leftNodeSplit.get());
                        leftBuilder.parentNode = leftConsumer.parentNode;
                        leftBuilder.setDepth(leftConsumer.parent.depth + 1);
                        leftConsumer.queue.add(leftBuilder.build());
                    }
                    NodeSplitConsumer rightConsumer = new NodeSplitConsumer(nodeSplits, parentNode, bestSplit, 0);
                    if (rightNodeSplit.isPresent()) {
                        SplitBuilder rightBuilder = new SplitBuilder(rightNodeSplit.get());
                        rightBuilder.parentNode = rightConsumer.parentNode;
                        rightBuilder.setDepth(rightConsumer.parent.depth + 1);
                        rightConsumer.queue.add(rightBuilder.build());
                    }
                    // Each applied split turns one leaf into two, so the leaf count rises by
                    // exactly one.
                    nLeaves++;
                }
            }
            // Pruning runs once, after growth ends, before the tree joins the forest.
            newTree.root = newTree.root.prune();
            trees.add(newTree);
        }
        // Returns 0 rather than a loss; ready becomes true even if no tree could split.
        ready = true;
        return 0.0F;
    }

    @Override
    public final void reset() {
        // Mode 0 opens the file privately to this app. The handle is kept for saveCheckpoint.
        SharedPreferences pref = appContext.getSharedPreferences("RandomForestSerializedString", 0);
        this.preferences = pref;
        boolean loaded = false;
        try {
            JsonMapperBuilder nastyGsonBuilder = new JsonMapperBuilder();
            // Registers a tree-type adapter for TreeNode, so nodes stored under that declared type
            // can be rebuilt from the JSON.
            GsonHelper$TreeNodeDeserializer strategy = new GsonHelper$TreeNodeDeserializer(0);
            if (Object.class.equals(TreeNode.class)) {
                throw new IllegalArgumentException("Cannot override built-in adapter for " + TreeNode.class.toString());
            } 
            TypeRef treeTypeOfInterface = new TypeRef(TreeNode.class);
            TreeTypeAdapter$SingleTypeFactory factory = new TreeTypeAdapter$SingleTypeFactory(strategy, treeTypeOfInterface,
                    treeTypeOfInterface.type == treeTypeOfInterface.rawType);
            nastyGsonBuilder.factories.add(factory);

            JsonMapper nastyGson = new JsonMapper(nastyGsonBuilder);
            
            // When the key is missing, the placeholder string goes through the same parsing as
            // stored JSON.
            String string = pref.getString("RandomForestJson", "INVALID_JSON_STRING");
            TypeRef rootType = new TypeRef(RandomForest.class);
            RandomForest newForest;
            if (string == null) {
                newForest = null;
            } else {
                StringReader stringReader = new StringReader(string);
                JsonInput nastyJsonReader = new JsonInput(stringReader);
                nastyJsonReader.setStrictness(2);
                Object adapted = nastyGson.readValue(nastyJsonReader, rootType);
                if (adapted != null) {
                    try {
                        // Anything left after the forest value is rejected as a syntax error, so a
                        // partly valid string does not load.
                        if (nastyJsonReader.peek() != 10) {
                            throw new JsonSyntaxError("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonError e) {
                        throw new JsonSyntaxError(e);
                    } catch (IOException e) {
                        // Read errors become JsonIoError, which is not caught below and leaves
                        // reset.
                        throw new JsonIoError(e);
                    }
                }
                newForest = (RandomForest) adapted;
            }
            forest = newForest;
            ((LoggingApi) ((LoggingApi) logger.atInfo())
                    .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/modelalgorithm/PersonalizedHybridRandomForestModel",
                            "loadCheckpoint", 208, "PersonalizedHybridRandomForestModel.java"))
                    .log("Successful to load checkpoint from shared preference");
            // On a JsonSyntaxError, forest keeps its previous value and ready becomes false.
            loaded = true;

        } catch (JsonSyntaxError jsonException) {
            ((LoggingApi) ((LoggingApi) ((LoggingApi) logger.atWarning())
                .withCause(jsonException))
                .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/modelalgorithm/PersonalizedHybridRandomForestModel",
                    "loadCheckpoint", 211, "PersonalizedHybridRandomForestModel.java"))
                .log("PersonalizedRandomForestModel failed on loading checkpoint");
        }
        ready = loaded;
    }

    @Override
    public final float evaluate(AppUsageTrainingData appUsageTrainingData) {
        // Scores the current forest against labels derived the same way as in train, and returns
        // the fraction predicted correctly.
        appUsageTrainingData.prepareSamples(-1);
        List results = predictClasses(
            AppUsageUtil.buildFeatureVector((List) appUsageTrainingData.sampledRecords.get(0)));
        ConfusionMatrix matrix = new ConfusionMatrix();
        matrix.updateState(
        AppUsageUtil.getTrainingLabels(
                appUsageTrainingData.size(),
                (List) appUsageTrainingData.timestamps.get(0),
                (List) appUsageTrainingData.launchCounts.get(0)),
                results);
        return (float) matrix.accuracy();
    }

    /**
     * Each tree predicts a class for every instance, indexed by column of inputs; the forest then
     * picks each instance's class by majority vote.
     */
    final List predictClasses(ClientWrapper inputs) {
        RandomForest currentForest = forest;
        int forestSize = currentForest.numTrees;
        ArrayList forestResults = new ArrayList(forestSize);
        List forestTrees = currentForest.trees;
        int treeCount = forestTrees.size();
        for (int i = 0; i < treeCount; i++) {
            DecisionTree currentTree = (DecisionTree) forestTrees.get(i);
            ArrayList treeResults = new ArrayList(inputs.getColumnCount());
            for (int j = 0; j < inputs.getColumnCount(); j++) {
                ImmutableList doubleColumn = (ImmutableList) inputs.delegate;
                // Instance j must exist in the first inner list; an empty input also fails here.
                if (doubleColumn.isEmpty() || j >= ((ImmutableList) doubleColumn.get(0)).size()) {
                    throw new IndexOutOfBoundsException("DataFrame.getRowData(): Row index out of bounds");
                }
                // Instance j's values are gathered from every inner list of delegate before the
                // tree walks from its root.
                List rowData = (List) ((Collection) inputs.delegate).stream()
                        .map(new ColumnValueFunction(j, 5))
                        .collect(Collectors.toCollection(new CollectionSupplier(2)));
                treeResults.add(currentTree.root.predict(rowData).predictedClass);
            }
            forestResults.add(treeResults);
        }
        int nClasses = currentForest.numClasses;
        // A forest with no trees yields an empty result.
        if (forestResults.isEmpty()) {
            return new ArrayList();
        }
        int nInstances = ((List) forestResults.get(0)).size();
        ArrayList results = new ArrayList(nInstances);

        // votes maps class id to count; a missing or deleted entry counts as 0 before adding this
        // tree's vote.
        for (int i = 0; i < nInstances; i++) {
            SparseObjectArray votes = new SparseObjectArray(nClasses);
            Iterator it = forestResults.iterator();
            while (it.hasNext()) {
                Integer vote = (Integer) ((List) it.next()).get(i);
                // Current vote count for this class, 0 when absent
                Object currentVotes = 0;
                int keyIndex = SparseArrayHelpers.binarySearch(votes.keys, votes.size, vote.intValue());
                if (keyIndex >= 0) {
                    Object stored = votes.values[keyIndex];
                    if (stored != SparseArrayConstants.DELETED) {
                        currentVotes = stored;
                    }
                }
                votes.put(vote.intValue(),
                        ((Integer) currentVotes).intValue() + 1);
            }
            // Strict greater-than keeps the first class reached at the highest count. Keys are
            // kept sorted for the binary search, so ties go to the smallest class id: votes {1:3,
            // 2:1, 4:3} give class 1.
            int maxVotes = -1;
            int bestClass = -1;
            for (int j = 0; j < votes.size; j++) {
                int count = (Integer) votes.valueAt(j);
                int clazz = votes.keyAt(j);
                if (count > maxVotes) {
                    maxVotes = count;
                    bestClass = clazz;
                }
            }
            results.add(bestClass);
        }
        return results;
    }
}

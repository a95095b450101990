package unnamed

import android.content.Context
import kotlinx.coroutines.runBlocking

/**
 * The feature eligibility service behind the gRPC endpoint: a feature's eligibility is the
 * engine's check of its configured prerequisites; the features are those the configuration names.
 */
class FeatureEligibilityServiceImpl(
    private val context: Context,
    private val engine: PrerequisiteResolverEngine,
) : FeatureEligibilityServiceModule() {

  override suspend fun checkFeatureEligibility(request: CheckFeatureEligibilityRequest): Any {
    val status = engine.checkPrerequisites(context, request.featureId)
    val builder = CheckFeatureEligibilityResponse.DEFAULT_INSTANCE.newBuilder()
    builder.makeMutable()
    (builder.instance as CheckFeatureEligibilityResponse).eligibility =
        FeatureEligibilityServiceMethods.toProto(status, request.featureId)
    return builder.build() as CheckFeatureEligibilityResponse
  }

  override fun getFeatures(): Any {
    val featureIds = runBlocking { engine.configCache.getFeatureIds() }
    val builder = GetFeaturesResponse.defaultInstance.o()
    builder.l()
    val features = ProtobufArrayList<Int>(featureIds.size)
    features.addAll(featureIds)
    (builder.b as GetFeaturesResponse).features = features
    return builder.build()
  }
}

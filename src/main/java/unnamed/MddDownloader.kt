/*
 * Refreshes downloadable file groups and reads an EligibilityConfig from the downloaded data.
 * fetchFeatures refreshes groups through mddRefresher, then asks downloadScheduler to download.
 * checkEligibility looks up the group named by groupKey and parses its first file through
 * fileReader. Both methods return early unless FeatureEligibility.isMddConfigEnabled() is true. A
 * check finds a group only after one has been downloaded.
 */
package unnamed

import android.net.Uri
import java.util.concurrent.CancellationException

/**
 * Refreshes the MDD file groups and reads the downloaded feature eligibility config from them.
 */
class MddDownloader(
    private val fileReader: MddFileReader,
    private val mddRefresher: MddFileRefresher,
    private val downloadScheduler: DataDownloadManager,
) : FeatureEligibilityCallbacks {

  override suspend fun fetchFeatures() {

    if (!FeatureEligibility.isMddConfigEnabled()) {
      return
    }

    try {
      logger.atInfo().log("Refreshing MDD file groups.")
      // The refresh is awaited first, so the download request is made only after the refresh
      // completes without throwing.
      mddRefresher.refreshFileGroups(downloadScheduler).await()

      // Schedule the downloads to be fetched.
      logger.atInfo().log("Requesting download for group with background service.")
      downloadScheduler.requestDownload(downloadGroupSpec).await()
    } catch (e: Exception) {
      // Cancellation is rethrown so the catch-all does not swallow coroutine cancellation; every
      // other error is only logged, so callers never see a failed sync.
      if (e is CancellationException) {
        throw e
      }
      logger.atSevere().withCause(e).log("Failed to sync feature eligibility config.")
    }
  }

  override suspend fun checkEligibility(): EligibilityConfig? {

    if (!FeatureEligibility.isMddConfigEnabled()) {
      return null
    }
    return try {
      logger.atInfo().log("Getting available file group.")
      val fileGroup = downloadScheduler.getFileGroup(groupKey).await()

      if (fileGroup == null) {
        logger.atWarning().log("No available file group found.")
        return null
      }

      // Only the first file of the group is read.
      val firstFile = fileGroup.files.firstOrNull()
      if (firstFile == null) {
        logger.atWarning().log("No files found in group.")
        return null
      }

      val fileUri = Uri.parse(firstFile.fileUri)

      logger.atInfo().log("Attempting to open and parse file from URI: %s", fileUri)
      val configResult = ParseResult()
      // use closes the stream even when parseFrom throws; that error then reaches the catch below
      // and the method returns null.
      fileReader.open(fileUri, configResult).await().use { stream ->
        EligibilityConfig.parseFrom(stream)
      }
    } catch (e: Exception) {
      if (e is CancellationException) {
        throw e
      }
      logger.atWarning().withCause(e).log("Could not get feature eligibility config from MDD.")
      null
    }
  }

  companion object {
    private val logger: GoogleLogger = GoogleLogger.forEnclosingClass()

    private val downloadGroupSpec =
        DownloadConditions(
            AbsentValue.INSTANCE,
            AbsentValue.INSTANCE,
            AbsentValue.INSTANCE,
            AbsentValue.INSTANCE,
            AbsentValue.INSTANCE,
            AbsentValue.INSTANCE,
            AbsentValue.INSTANCE,
        )

    private val groupKey: ModelSpec =
        ModelSpec.newBuilder().apply {
          name =
              "feature-eligibility-service"
        }.build()
  }
}

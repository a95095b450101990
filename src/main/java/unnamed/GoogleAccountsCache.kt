/*
 * Supplies the device's accounts through a suspend-function flow that runs getAccountsInternal.
 * The lookup returns an empty array when tagging is disabled or when fetching fails. The accounts
 * client comes from the connector's provider and is wrapped in an already-completed future.
 */
package unnamed

import android.accounts.Account
import android.content.Context
import android.os.RemoteException

internal class GoogleAccountsCache(private val connector: ServiceConnector) {
    private val accountsFlow = SuspendFunctionFlow { getAccountsInternal() }
    suspend fun getAccounts(): Array<Account> = accountsFlow.get()

    suspend fun getAccountsInternal(): Array<Account> {
        if (!BatteryEstimatesConfig.isGaiaTaggingEnabled()) {
            return emptyArray()
        }
        // The listed remote and auth exceptions become failed futures, so await rethrows them; the
        // outer catch logs these and any other exception and returns an empty array.
        return try {
            try {
                FutureUtils.immediateFuture(
                    ((connector.provider as ConfigProvider<*>).get() as AccountsApi).getAccountsClient(connector.context as Context)
                )
            } catch (remoteException: RemoteException) {
                FutureUtils.immediateFailedFuture(remoteException)
            } catch (authRemoteException: AuthRemoteException) {
                FutureUtils.immediateFailedFuture(authRemoteException)
            } catch (authException: AuthException) {
                FutureUtils.immediateFailedFuture(authException)
            }.await()
        } catch (e: Exception) {
            logger.atSevere().withCause(e).log("could not get google accounts")
            emptyArray()
        }
    }

    private companion object {
        val logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/common/logging/clearcut/GoogleAccountsCache")
    }
}

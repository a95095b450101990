/*
 * Gives access to the remaining-time model loader used as the history cache.
 */
package unnamed;

interface HasHistoryCache {
    RemainingTimeModelLoader getHistoryCache();
}

/*
 * Component interface that exposes the history cache through HasHistoryCache and declares nothing
 * else.
 */
package unnamed;

public interface HistoryComponent extends HasHistoryCache {}

package unnamed;

/** A WorkSpecQueryTask (a DAO insert block) under the name the anomaly data provider uses. */
public final class DaoTask extends WorkSpecQueryTask {
  public DaoTask(Object dao, Object entity, int type, byte[] overloadMarker) {
    super(dao, entity, type, overloadMarker);
  }
}

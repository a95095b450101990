/*
 * Supplies the insert SQL and the parameter binding used to write RelaxationData rows into
 * relaxation_data. Because of INSERT OR REPLACE, a row that conflicts on a unique key replaces the
 * stored row instead of failing the insert. It stores one more column, evt, than the relaxation
 * dump prints.
 */
package unnamed;

final class RelaxationDataInserter extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        return "INSERT OR REPLACE INTO `relaxation_data` (`timestamp`,`dPAcc`,`fStat`,`fullCapNom`,`fullCapRep`,`dQAcc`,`coulombCount`,`repSoc`,`mixSoc`,`vfSoc`,`avgVCellSoc`,`vCellSoc`,`vfOcvSoc`,`avgTa`,`temp`,`vCell`,`avgVCell`,`vfOcv`,`rComp0`,`tempCo`,`evt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object entityObj) {
        // Placeholders are 1-based and must follow the column list in createQuery(): 21 columns, 21
        // bindings. Reordering either side shifts values into the wrong columns.
        RelaxationData dataEntity = (RelaxationData) entityObj;
        // Bind timestamp using Instant to epoch millis
        statement.bindLong(1, dataEntity.timestamp.toEpochMilli());
        // dPAcc, fStat, rComp0, tempCo and evt are bound as integers, and the other measurements
        // as doubles. Changing a field's type in RelaxationData needs the matching bind call here.
        statement.bindLong(2, dataEntity.dPAcc);
        statement.bindLong(3, dataEntity.fStat);
        statement.bindDouble(4, dataEntity.fullCapNom);
        statement.bindDouble(5, dataEntity.fullCapRep);
        statement.bindDouble(6, dataEntity.dQAcc);
        statement.bindDouble(7, dataEntity.coulombCount);
        statement.bindDouble(8, dataEntity.repSoc);
        statement.bindDouble(9, dataEntity.mixSoc);
        statement.bindDouble(10, dataEntity.vfSoc);
        statement.bindDouble(11, dataEntity.avgVCellSoc);
        statement.bindDouble(12, dataEntity.vCellSoc);
        statement.bindDouble(13, dataEntity.vfOcvSoc);
        statement.bindDouble(14, dataEntity.avgTa);
        statement.bindDouble(15, dataEntity.temp);
        statement.bindDouble(16, dataEntity.vCell);
        statement.bindDouble(17, dataEntity.avgVCell);
        statement.bindDouble(18, dataEntity.vfOcv);
        statement.bindLong(19, dataEntity.rComp0);
        statement.bindLong(20, dataEntity.tempCo);
        // evt is the last of the 21 placeholders.
        statement.bindLong(21, dataEntity.evt);
    }

    /**
     * Has no state, so one instance can bind any number of entities.
     */
    public RelaxationDataInserter() {}
}

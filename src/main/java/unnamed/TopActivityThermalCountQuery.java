/*
 * Counts AppThermal samples per top activity in two temperature bands, running as a Function1 over
 * a database connection and returning TopActivityTuple objects. The band limits come from the
 * constructor and are bound into a single SQL statement. The statement is closed in a finally
 * block after all rows are read.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class TopActivityThermalCountQuery implements Function1 {
    public final float minTemperature;
    public final float maxTemperature;
    public final float highTemperatureThreshold;

    /**
     * 初始化TopActivityThermalCountQuery实例。
     *
     * @param minThermalEntryValue 正常温度区间的下限（含）。
     * @param maxTemperatureCelsius 两个温度区间共同的上限（不含）。
     * @param overheatCategoryThreshold 高温区间的下限（含）。
     */
    public TopActivityThermalCountQuery(float minThermalEntryValue, float maxTemperatureCelsius, float overheatCategoryThreshold) {
        // 将最小温度值赋值给对象的属性
        this.minTemperature = minThermalEntryValue;
        // 将最大温度值赋值给对象的属性
        this.maxTemperature = maxTemperatureCelsius;
        // 将过热类别阈值赋值给对象的属性
        this.highTemperatureThreshold = overheatCategoryThreshold;
    }

    @Override
    public final Object invoke(Object db) {
        // LAG takes each row's predecessor by id across the whole table, not per activity, with 0
        // before the first row. Example with limits 35, 50 and 42 and one activity at 40, 45 and
        // 43 in id order: all three fall in the normal band. Only 45 counts as high, since 40 is
        // below 42 and 43 does not exceed 45. packageName is not aggregated, so SQLite takes it
        // from one row of each group.
        SqlStatement SQLitePrepareStatement = ((Database) db).compileStatement("WITH TopActivityThermal AS ( SELECT topActivity as topActivityName, packageName, temperatureCelsius, LAG(temperatureCelsius, 1, 0) OVER (ORDER BY id) as previousTemperatureCelsius FROM AppThermal ) SELECT topActivityName, packageName, SUM(IIF(temperatureCelsius >= ? AND temperatureCelsius < ?, 1, 0)) as normalTemperatureCount, SUM(IIF(temperatureCelsius >= ? AND temperatureCelsius < ? AND temperatureCelsius > previousTemperatureCelsius, 1, 0)) as highTemperatureCount FROM TopActivityThermal GROUP BY topActivityName");
        float Mn = this.minTemperature;
        float Mx = this.maxTemperature;
        float Hot = this.highTemperatureThreshold;
        try {
            // Bind order follows the placeholders: low limit, upper limit, high threshold, then
            // the upper limit again for the second band.
            SQLitePrepareStatement.bindDouble(1, (double) Mn);
            SQLitePrepareStatement.bindDouble(2, (double) Mx);
            SQLitePrepareStatement.bindDouble(3, (double) Hot);
            SQLitePrepareStatement.bindDouble(4, (double) Mx);
            ArrayList<TopActivityTuple> resultList = new ArrayList<>();
            while (SQLitePrepareStatement.step()) {
                String topActivityName = SQLitePrepareStatement.getString(0);
                String packageName = SQLitePrepareStatement.getString(1);
                int normalTemperatureCount = (int) SQLitePrepareStatement.getLong(2);
                int highTemperatureCount = (int) SQLitePrepareStatement.getLong(3);
                resultList.add(new TopActivityTuple(topActivityName, packageName, normalTemperatureCount, highTemperatureCount));
            }
            return resultList;
        } finally {
            SQLitePrepareStatement.close();
        }
    }
}

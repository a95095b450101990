/*
 * A RoomOpenDelegate that passes -1 and two empty strings to its base constructor and throws
 * IllegalStateException from every callback, from onCreate through schema validation. Reaching any
 * of these callbacks therefore fails immediately instead of touching the database.
 */
package unnamed;

final class NopOpenDelegate extends RoomOpenDelegate
{
    public NopOpenDelegate()
    {
        super(-1, "", "");
    }

    @Override
    public final void onCreate(SqliteDatabase db)
    {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onUpgrade(SqliteDatabase db)
    {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onDowngrade(SqliteDatabase db)
    {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onOpen(SqliteDatabase db)
    {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onPreMigrate()
    {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onPostMigrate()
    {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * All seven overrides throw the same message, so onValidateSchema never returns a
     * ValidationResult. The class is final, so no subclass can replace this behaviour.
     */
    @Override
    public final ValidationResult onValidateSchema(SqliteDatabase db)
    {
        throw new IllegalStateException("NOP delegate should never be called");
    }
}

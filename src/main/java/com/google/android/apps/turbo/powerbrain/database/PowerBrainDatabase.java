/*
 * Declares the Room database type, with an abstract accessor for the PowerBrainDao that a concrete
 * subclass must supply.
 */
package com.google.android.apps.turbo.powerbrain.database;

import unnamed.PowerBrainDao;
import unnamed.RoomDatabase;

public abstract class PowerBrainDatabase extends RoomDatabase {
    public abstract PowerBrainDao getPowerBrainDao();
}

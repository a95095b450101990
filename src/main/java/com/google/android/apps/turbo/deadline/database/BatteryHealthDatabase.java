/*
 * Reference-counted singleton for the battery_health.db Room database. getInstance builds the
 * database once, with two migrations, destructive fallback and main-thread queries allowed, then
 * counts the caller. release uncounts the caller, and when the count reaches zero it closes the
 * database and clears it. Each getInstance must therefore be matched by exactly one release.
 */
package com.google.android.apps.turbo.deadline.database;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.RoomDatabase;
import unnamed.RelaxationDao;
import unnamed.ChargeSessionDao;
import unnamed.InsetsAndTimeUtils;
import unnamed.Migration;
import unnamed.Migration2To32;
import unnamed.Migration4To52;
import unnamed.RoomDatabaseBuilder;

public abstract class BatteryHealthDatabase extends RoomDatabase {
   private static final AtomicInteger referenceCount = new AtomicInteger();
   private static volatile BatteryHealthDatabase INSTANCE;
   final static Migration migration1 = new Migration2To32();
   final static Migration migration2 = new Migration4To52();

   /**
    * The method is already synchronized on the class, so the inner block takes the same lock
    * again.
    */
   public static synchronized BatteryHealthDatabase getInstance(Context context){
      if(INSTANCE == null) {
         synchronized(BatteryHealthDatabase.class){

            if(INSTANCE == null){

               RoomDatabaseBuilder builder = InsetsAndTimeUtils.createDatabaseBuilder(context.getApplicationContext(),
                                                                  BatteryHealthDatabase.class,
                                                                  "battery_health.db");

               builder.fallbackToDestructiveMigration();
               builder.addMigrations(migration1, migration2);
               builder.allowMainThreadQueries();
               INSTANCE = (BatteryHealthDatabase)builder.build();
            }
         }
      }

      // Every call is counted, including calls that reuse an existing instance.
      referenceCount.incrementAndGet();
      return INSTANCE;
   }

   public final void release() {
      synchronized (BatteryHealthDatabase.class) {
         // For example, two getInstance calls followed by two release calls take the count 2→1→0,
         // and only the second release closes the database. A later getInstance builds a fresh
         // one.
         if (referenceCount.decrementAndGet() == 0){
            if (INSTANCE != null) {
               if (INSTANCE.isOpen()) {
                  INSTANCE.close();
               }
               INSTANCE = null;
            }
         }
      }
   }
   public abstract ChargeSessionDao getChargeSessionDao();
   public abstract RelaxationDao getRelaxationDataDao();
}

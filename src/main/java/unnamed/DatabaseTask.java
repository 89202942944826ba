/*
 * Holds an id and an event context until apply is called, then runs EventStore.access$7800 with
 * them on the SQLiteDatabase passed in and returns its result.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

final class DatabaseTask implements EventStore.DbFunction {
   private final long id;
   private final EventContext operand;

    private DatabaseTask(long id, EventContext context) {
       this.id = id;
      operand = context;
   }

   public static EventStore.DbFunction lambdaFactory$(long id, EventContext context) {
      return new DatabaseTask(id, context);
   }

   @Override
   public Object apply(Object database) {
      // The cast throws ClassCastException if the argument is not an SQLiteDatabase.
      return EventStore.access$7800(id, operand, (SQLiteDatabase)database);
   }
}

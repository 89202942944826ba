/*
 * Gson type adapter factory that handles only java.sql.Timestamp and hands that type to Gson's
 * built-in Timestamp factory.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

final class TimestampAdapterFactory implements com.google.gson.TypeAdapterFactory {
    TimestampAdapterFactory() {
    }

    @Override
    public <T> com.google.gson.TypeAdapter<T> create(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<T> type) {
        // Returning null tells Gson to try the next factory for every other type.
        if (type.getRawType() != Timestamp.class) {
            return null;
        }
        final com.google.gson.TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
        return com.google.gson.internal.sql.SqlTypesSupport.TIMESTAMP_FACTORY.create(gson, type);
    }
}

package unnamed;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Gson factory that hands out the Timestamp adapter, built on Gson's own Date adapter.
 */
final class TimestampAdapterFactory implements com.google.gson.x {
    TimestampAdapterFactory() {
    }

    @Override
    public <T> com.google.gson.w<T> create(com.google.gson.j gson, GenericTypeToken<T> type) {
        // Returning null declines every type but Timestamp, so Gson moves on to other factories
        // for them.
        if (type.getRawType() != Timestamp.class) {
            return null;
        }
        final com.google.gson.w<Date> dateTypeAdapter = gson.getAdapter(Date.class);
        return (com.google.gson.w<T>) new TimestampAdapter(this, dateTypeAdapter);
    }
}

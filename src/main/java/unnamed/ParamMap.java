package unnamed;

import java.util.HashMap;

/**
 * Request parameters, sent as a JSON object by RequestBodyUtils.
 */
public class ParamMap<K, V> extends HashMap<K, V> {
}

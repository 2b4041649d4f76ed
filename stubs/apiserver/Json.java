// Stand-in for the app's backend API server (see ApiServer): small helpers that build the JSON
// replies as ordered maps and lists, which Gson writes out.
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {

    private Json() {
    }

    /**
     * An ordered object from key, value pairs: obj("Id", 1, "Name", "a").
     */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static List<Object> list() {
        return new ArrayList<Object>();
    }

    /**
     * The page of items from offset, at most limit of them (limit 0 or less: all the rest).
     */
    static <T> List<T> page(List<T> items, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, items.size()));
        int to = limit > 0 ? Math.min(items.size(), from + limit) : items.size();
        return new ArrayList<T>(items.subList(from, to));
    }
}

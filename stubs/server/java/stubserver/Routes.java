// Stand-in for the app's backend: the table of API paths and the handlers that serve them.
package stubserver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class Routes {
    /** Serves one API path. Returns a Reply, a JSON value, a String/Number/Boolean, an Html page or null. */
    public interface Handler {
        Object handle(Call c);
    }

    /** An HTML answer (the pages the app shows in a WebView). */
    public static final class Html {
        final String text;

        public Html(String text) {
            this.text = text;
        }
    }

    private final Map<String, Handler> exact = new HashMap<>();
    private final Set<String> unlocked = new HashSet<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();

    public void add(String path, Handler h) {
        if (exact.put(path, h) != null) {
            throw new IllegalStateException("path served twice: " + path);
        }
    }

    /**
     * Serves a path whose handler takes the state's lock itself (for slow work such as fetching a
     * web page, which must not hold up other requests).
     */
    public void addUnlocked(String path, Handler h) {
        add(path, h);
        unlocked.add(path);
    }

    boolean locked(String path) {
        return !unlocked.contains(path);
    }

    /** Serves every path that starts with the prefix (for path parameters). */
    public void addPrefix(String prefix, Handler h) {
        prefixes.put(prefix, h);
    }

    Handler find(String path) {
        Handler h = exact.get(path);
        if (h != null) {
            return h;
        }
        for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
            if (path.startsWith(e.getKey())) {
                return e.getValue();
            }
        }
        return null;
    }

    public int size() {
        return exact.size() + prefixes.size();
    }
}

package unnamed;

import java.util.UUID;

/**
 * Ids of the core's requests to ad servers.
 */
public class RequestIdUtils {

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

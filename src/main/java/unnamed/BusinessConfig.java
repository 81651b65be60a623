package unnamed;

/**
 * The main-business service's settings.
 */
public class BusinessConfig {
}

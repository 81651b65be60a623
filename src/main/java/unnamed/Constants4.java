/*
 * Holds one decoded string constant shared through this interface.
 */
package unnamed;

public interface Constants4 {
    String CONFIG_VALUE = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
            new byte[]{});
}

/*
 * Holds one fixed integer ad code, nested in an inner interface so callers refer to it as
 * AdCode.AD_CODE_VALUE.
 */
package unnamed;

public interface AdCodes {

    interface AdCode{
        int AD_CODE_VALUE = 10005;
    }
}

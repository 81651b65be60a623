/*
 * Reads a declared field's value by reflection. A null class and any thrown error both yield null,
 * so callers cannot tell a failure from a field whose value is null.
 */
package unnamed;

import java.lang.reflect.Field;

import com.syvetor.vipgift.StringDecoder;

/**
 * 反射工具类
 */
public class ReflectionUtils {

    /**
     * 通过反射读取指定类中声明的字段值，失败时返回 null
     */
    public static Object getFieldValue(Object target, Class<?> clazz, String fieldName) {
        long start = System.currentTimeMillis();
        if (clazz == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1696754216810L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        Object result;
        try {
            // getDeclaredField searches only clazz itself, not its superclasses, so clazz must be
            // the declaring class. For a static field the target is ignored and may be null.
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            result = field.get(target);
        } catch (Throwable th) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1696754216810L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1696754216810L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}

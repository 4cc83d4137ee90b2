// Stand-in for the stark base library's ObjectUtil: creates objects from their class.
package stark.common.basic.utils;

/**
 * Reflection helpers.
 */
public class ObjectUtil {

    /** A new instance of clz made with its no-argument constructor. */
    public static <T> T createFragment(Class<T> clz) {
        try {
            return clz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clz.getName(), e);
        }
    }
}

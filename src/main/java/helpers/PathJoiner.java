/*
 * Concatenates two strings. appendAndBuild also leaves both strings appended to the caller's
 * builder.
 */
package helpers;

public class PathJoiner {
    public static String join(String first, String second) {
        return first + second;
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}

/*
 * Appends an exception's message to a builder and returns the builder's whole text.
 */
package wear.api;

public final class LogText {
    private LogText() {
    }

    public static String appendException(Exception exception, StringBuilder builder) {
        return builder.append(exception.getMessage()).toString();
    }
}

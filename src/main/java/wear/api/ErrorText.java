/*
 * Appends an exception's message to the given builder and returns the builder's text; describe
 * just calls appendMessage.
 */
package wear.api;

public final class ErrorText {
    private ErrorText() {
    }

    public static String describe(Exception exception, StringBuilder builder) {
        return appendMessage(exception, builder);
    }

    public static String appendMessage(Exception exception, StringBuilder builder) {
        return builder.append(exception.getMessage()).toString();
    }
}

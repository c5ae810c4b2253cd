/*
 * Joins a message and a value by plain concatenation, with no separator.
 */
package wear.api;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(String message, String value) {
        return message + value;
    }
}

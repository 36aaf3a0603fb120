// Stand-in for the Play services precondition helpers that the merged library code calls.
package checks;

public final class Checks {
    private Checks() {}

    public static String notEmpty(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    public static <T> T notNull(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static void checkState(boolean state, Object message) {
        if (!state) throw new IllegalStateException(String.valueOf(message));
    }
}

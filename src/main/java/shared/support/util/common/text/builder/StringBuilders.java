/*
 * Static helpers for StringBuilder; the private constructor prevents instances.
 */
package shared.support.util.common.text.builder;

/**
 * StringBuilder helpers.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** A builder that starts with the text. */
    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }
}

/*
 * Plain concatenation of three strings; a null part becomes the text "null".
 */
package app.core.util;

/**
 * Joins texts, e.g. an analytics item id "productId | name".
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}

package a.a.a.a.a.c;

/**
 * App code (the package is where R8 placed it): joins three texts, e.g. "id | name".
 */
public final class k {
    private k() {
    }

    public static String a(String first, String second, String third) {
        return first + second + third;
    }
}

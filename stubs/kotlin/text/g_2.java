// Stands in for the shrunk kotlin.text string helpers: C is isBlank, w is equals with an ignore-case switch, s drops the "+" signs (as of an ISD code).
package kotlin.text;

public final class g_2 {
    private g_2() {
    }

    public static boolean C(CharSequence s) {
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) return false;
        }
        return true;
    }

    public static boolean w(String a, String b, boolean ignoreCase) {
        if (a == null) return b == null;
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public static String s(int flags, String s) {
        return s.replace("+", "");
    }
}

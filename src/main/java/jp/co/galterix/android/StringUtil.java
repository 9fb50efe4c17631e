package jp.co.galterix.android;

import java.text.MessageFormat;

public final class StringUtil {
    private StringUtil() {
    }

    /**
     * Replaces each {i} in the pattern with args[i].
     */
    public static String format(String pattern, String[] args) {
        return MessageFormat.format(pattern, (Object[]) args);
    }
}

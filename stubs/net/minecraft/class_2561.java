package net.minecraft;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for Minecraft's Text and MutableText: a literal or a translation key with its
 * arguments, appended siblings and formatting. getString() resolves translations through
 * {@link #LANGUAGE}, falling back to the key as the game does.
 */
public class class_2561 {

    /** The loaded translations (the game's Language). */
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private static final Pattern PLACEHOLDER = Pattern.compile("%(?:(\\d+)\\$)?s");

    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private final Set<class_124> formatting = EnumSet.noneOf(class_124.class);

    private class_2561(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, null, new Object[0]);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(null, key, args);
    }

    public static class_2561 method_43473() {
        return method_43470("");
    }

    public class_2561 method_27692(class_124 format) {
        formatting.add(format);
        return this;
    }

    public class_2561 method_27695(class_124... formats) {
        for (class_124 format : formats) method_27692(format);
        return this;
    }

    public class_2561 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_2561 method_27693(String literal) {
        return method_10852(method_43470(literal));
    }

    public class_2561 method_27661() {
        class_2561 copy = new class_2561(literal, key, args);
        copy.formatting.addAll(formatting);
        for (class_2561 sibling : siblings) copy.siblings.add(sibling.method_27661());
        return copy;
    }

    /** The plain text, translations resolved. */
    public String getString() {
        StringBuilder out = new StringBuilder(literal != null ? literal : translate());
        for (class_2561 sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    /** The translation with its %s and %1$s placeholders filled. */
    private String translate() {
        // Only the %s and %1$s forms are filled, so a %% stays two characters, whereas the game
        // turns it into a single percent sign.
        Matcher placeholder = PLACEHOLDER.matcher(LANGUAGE.getOrDefault(key, key));
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (placeholder.find()) {
            String index = placeholder.group(1);
            placeholder.appendReplacement(out, Matcher.quoteReplacement(arg(index == null ? next++ : Integer.parseInt(index) - 1)));
        }
        return placeholder.appendTail(out).toString();
    }

    private String arg(int index) {
        if (index < 0 || index >= args.length) return "";
        return args[index] instanceof class_2561 text ? text.getString() : String.valueOf(args[index]);
    }

    @Override
    public String toString() {
        return getString();
    }
}

// Stand-in for Minecraft's MutableText (intermediary class_5250): literal or translated text,
// a style and siblings. Translation keys resolve through every assets/*/lang/en_us.json.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private static Map<String, String> lang;
    private final String literal;
    private final String key;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public static synchronized String translate(String key) {
        if (lang == null) {
            lang = new HashMap<>();
            // Only these two namespaces are read, and a key missing from them comes back
            // unchanged, as the game's language lookup also falls back to the key.
            for (String ns : new String[]{"minecraft", "voidfemboy"}) {
                try {
                    for (URL u : Collections.list(class_5250.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json")))
                        try (var r = new InputStreamReader(u.openStream(), StandardCharsets.UTF_8)) {
                            JsonParser.parseReader(r).getAsJsonObject().entrySet()
                                    .forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
                        }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return lang.getOrDefault(key, key);
    }

    public String method_10851() {
        return literal != null ? literal : translate(key);
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(method_10851());
        for (class_2561 s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public List<class_2561> method_10855() {
        return siblings;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styler) {
        return method_10862(styler.apply(style));
    }

    public class_5250 method_27692(class_124 formatting) {
        return method_10862(style.method_10977(formatting));
    }

    @Override
    public String toString() {
        return getString();
    }
}

// The host's console output: every host output line goes through here.
package host;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public final class Out {
    public static PrintStream stream = System.out;
    public static final List<String> LINES = new ArrayList<>();

    private Out() {}

    public static synchronized void line(String text) {
        LINES.add(text);
        stream.println(text);
        stream.flush();
    }
}

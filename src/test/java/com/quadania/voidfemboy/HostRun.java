package com.quadania.voidfemboy;

import host.Console;
import host.Host;
import host.Out;
import java.util.List;

/** Boots the host with the mod once per test JVM, as the start does, and runs console lines. */
public final class HostRun {
    private static Console console;

    private HostRun() {}

    /** Runs the lines and returns the host output they produced. */
    public static List<String> run(String... lines) throws Exception {
        synchronized (HostRun.class) {
            if (console == null) {
                Host.start();
                console = new Console();
                console.run("join");
            }
        }
        int from = Out.LINES.size();
        for (String l : lines) console.run(l);
        return List.copyOf(Out.LINES.subList(from, Out.LINES.size()));
    }

    public static String joined(List<String> out) {
        return String.join("\n", out);
    }
}

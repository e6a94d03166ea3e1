// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the one client of the host.
package net.minecraft;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

public class class_310 implements Executor {
    private static class_310 instance;
    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();
    public final class_309 field_1774 = new class_309();
    public final File field_1697;
    public final class_636 field_1761 = new class_636();
    private final class_1041 window = new class_1041(854, 480, 2);
    private final class_1144 soundManager = new class_1144();
    private final class_3300 resourceManager = new class_3300();
    private final class_4599 buffers = new class_4599();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public boolean stopping;
    public class_437 field_1755;
    public class_746 field_1724;
    public class_638 field_1687;

    public class_310(File runDirectory) {
        this.field_1697 = runDirectory;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_4599 method_22940() {
        return buffers;
    }

    public void method_1592() {
        stopping = true;
        host.Out.line("[host] quit");
    }

    public float method_1488() {
        return 1f;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_3300 method_1478() {
        return resourceManager;
    }

    /**
     * Always the player; the game returns a separate camera entity.
     */
    public class_1297 method_1560() {
        return field_1724;
    }

    public int method_47599() {
        return 20;
    }

    /** Removes the old screen and initialises the new one at the window's scaled size. */
    public void method_1507(class_437 screen) {
        // A null screen never becomes the game's title or death screen here.
        boolean wasOpen = field_1755 != null;
        if (wasOpen) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
            host.Out.line("[screen] open " + screen.getClass().getSimpleName() + " \"" + screen.method_25440().getString() + "\"");
        } else if (wasOpen) {
            host.Out.line("[screen] close");
        }
    }

    @Override
    public void execute(Runnable task) {
        // Always queues, even where the game would run the task at once on its own thread.
        tasks.add(task);
    }

    public void runTasks() {
        for (int n = tasks.size(); n > 0 && !tasks.isEmpty(); n--) tasks.poll().run();
    }
}

// Stand-in for Minecraft's MinecraftServer (its name is kept in intermediary): the integrated
// server's players, worlds and task queue.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer implements Executor {
    private final class_3324 playerManager = new class_3324();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public final Map<String, class_3218> worlds = new LinkedHashMap<>();

    public MinecraftServer() {
        worlds.put("overworld", new class_3218(this, "overworld"));
        worlds.put("the_nether", new class_3218(this, "the_nether"));
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    @Override
    public void execute(Runnable task) {
        // Always queues; the game's server runs a task at once when called on its own thread
        // outside task processing.
        tasks.add(task);
    }

    public void runTasks() {
        for (int n = tasks.size(); n > 0 && !tasks.isEmpty(); n--) tasks.poll().run();
    }
}

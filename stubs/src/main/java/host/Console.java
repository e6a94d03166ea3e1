// The host's console: one command a line, as a player or the host would act; each ends with a tick.
package host;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_5498;
import net.minecraft.class_7923;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public final class Console {
    public boolean run(String line) throws Exception {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) return true;
        if (line.equals("quit")) return false;
        try {
            command(line);
        } catch (RuntimeException e) {
            Out.line("[error] " + line + ": " + e);
        }
        Host.tick();
        return !Host.client.stopping;
    }

    private static String[] words(String s) {
        return s.split("\\s+");
    }

    private void command(String line) throws Exception {
        String[] w = words(line);
        if (line.startsWith("/")) {
            Commands.run(line.substring(1));
            return;
        }
        switch (w[0]) {
            case "join" -> Host.join(Host.LOCAL, null);
            case "player" -> Host.join(w[1], null);
            case "as" -> act(Host.players.get(w[1]), Arrays.copyOfRange(w, 2, w.length));
            case "tick" -> {
                for (int i = 1; i < (w.length > 1 ? Integer.parseInt(w[1]) : 1); i++) Host.tick();
            }
            case "relog" -> Host.relog(Host.LOCAL);
            case "respawn" -> Host.respawn(Host.LOCAL);
            case "dim" -> Host.changeWorld(Host.LOCAL, w[1]);
            case "view" -> Host.client.field_1690.method_31043(w[1].equals("first") ? class_5498.field_26664 : class_5498.field_26665);
            case "key" -> key(w[1]);
            case "type" -> {
                for (char c : line.substring(5).toCharArray()) screen().method_25400(c, 0);
            }
            case "click" -> click(w);
            case "press" -> screen().method_25402(d(w[1]), d(w[2]), 0);
            case "drag" -> screen().method_25403(d(w[1]), d(w[2]), 0, 0, 0);
            case "release" -> screen().method_25406(d(w[1]), d(w[2]), 0);
            case "scroll" -> screen().method_25401(d(w[1]), d(w[2]), d(w[3]));
            case "screen" -> Frames.printScreen();
            case "shot" -> Frames.shot(w[1]);
            case "render" -> Frames.renderWorld();
            case "tooltip" -> {
                class_1799 held = Host.client.field_1724.method_31548().method_7391();
                for (class_2561 t : held.method_7950(Host.client.field_1724, class_1836.field_41070)) Out.line("[tooltip] " + t.getString());
            }
            case "tab" -> {
                class_1761 tab = class_7923.field_44687.method_10223(new class_2960(w[1]));
                Out.line("[tab] " + w[1] + " \"" + tab.method_7737().getString() + "\"");
                for (class_1799 s : tab.entries()) Out.line("[tab]   " + s.method_7909());
            }
            case "jei" -> {
                for (Loader.JeiInfo info : Loader.JEI_INFO)
                    for (class_2561 t : info.lines()) Out.line("[jei] " + info.stack().method_7909() + ": " + t.getString());
            }
            case "state" -> state();
            default -> act(Host.local(), w);
        }
    }

    private static double d(String s) {
        return Double.parseDouble(s);
    }

    private static class_437 screen() {
        if (Host.client.field_1755 == null) throw new IllegalStateException("no screen is open");
        return Host.client.field_1755;
    }

    private void click(String[] w) {
        class_437 s = screen();
        int button = Arrays.asList(w).contains("right") ? 1 : 0;
        boolean shift = Arrays.asList(w).contains("shift");
        if (shift) Host.client.method_22683().pressedKeys.add(340);
        try {
            s.method_25402(d(w[1]), d(w[2]), button);
            if (Host.client.field_1755 == s) s.method_25406(d(w[1]), d(w[2]), button);
        } finally {
            Host.client.method_22683().pressedKeys.remove(340);
        }
    }

    /** GLFW key code of a console key name. */
    static int keyCode(String k) {
        return switch (k.toUpperCase()) {
            case "ESC" -> 256;
            case "ENTER" -> 257;
            case "TAB" -> 258;
            case "BACKSPACE" -> 259;
            case "RIGHT" -> 262;
            case "LEFT" -> 263;
            case "DOWN" -> 264;
            case "UP" -> 265;
            case "SPACE" -> 32;
            default -> k.toUpperCase().charAt(0);
        };
    }

    private void key(String k) {
        int code = keyCode(k);
        if (Host.client.field_1755 != null) {
            Host.client.field_1755.method_25404(code, 0, 0);
            return;
        }
        for (class_304 b : KeyBindingHelper.REGISTERED) {
            if (b.method_1417(code, 0)) Out.line("[key] " + class_2561.method_43471(b.method_1423()).getString() + ": "
                    + class_2561.method_43471(b.method_1431()).getString());
            b.press(code);
        }
        Host.client.field_1690.field_1822.press(code);
    }

    /** What a player does in the world, acted on the server player. */
    private void act(class_3222 p, String[] w) {
        if (p == null) throw new IllegalStateException("no such player (join first)");
        switch (w[0]) {
            case "give" -> p.method_31548().method_7394(new class_1799(item(w[1]), w.length > 2 ? Integer.parseInt(w[2]) : 1));
            case "wear" -> p.method_31548().field_7548.set(List.of("feet", "legs", "chest", "head").indexOf(w[1]),
                    w[2].equals("empty") ? class_1799.field_8037 : new class_1799(item(w[2])));
            case "hold" -> p.method_31548().field_7547.set(p.method_31548().field_7545,
                    w[1].equals("empty") ? class_1799.field_8037 : new class_1799(item(w[1])));
            case "tp" -> p.method_5814(d(w[1]), d(w[2]), d(w[3]));
            case "look" -> {
                p.method_36456((float) d(w[1]));
                p.method_36457((float) d(w[2]));
                p.field_6283 = (float) d(w[1]);
            }
            case "walk" -> {
                for (int i = 0; i < Integer.parseInt(w[1]); i++) p.walkStep();
            }
            case "sneak" -> p.method_5660(w[1].equals("on"));
            case "place" -> place(p, pos(w));
            case "use" -> use(p, pos(w));
            case "break" -> {
                // World.removeBlock clears the block outright, without the drops and break hooks
                // that a player breaking it runs in Minecraft.
                p.method_37908().method_8650(pos(w), false);
                Out.line("[block] " + pos(w) + " " + p.method_37908().method_8320(pos(w)).method_26204());
            }
            default -> throw new IllegalArgumentException("unknown command " + w[0]);
        }
        Host.syncClient();
    }

    private static class_2338 pos(String[] w) {
        return new class_2338(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
    }

    private static class_1792 item(String id) {
        class_1792 item = class_7923.field_41178.method_10223(new class_2960(id));
        if (item == null) throw new IllegalArgumentException("unknown item " + id);
        return item;
    }

    private static void place(class_3222 p, class_2338 pos) {
        class_1799 held = p.method_31548().method_7391();
        if (!(held.method_7909() instanceof class_1747 bi)) throw new IllegalStateException("not holding a block");
        // Places the block's default state, not the state Minecraft's BlockItem derives from the
        // placement context (such as facing), and skips its placement checks.
        class_2680 state = bi.method_7711().method_9564();
        p.method_37908().method_8501(pos, state);
        bi.method_7711().method_9567(p.method_37908(), pos, state, p, held);
        held.method_7934(1);
        Out.line("[block] " + pos + " " + bi.method_7711());
    }

    /** The client uses the block first, then the server, as the interaction packet does. */
    private static void use(class_3222 p, class_2338 pos) {
        if (p == Host.local()) useOn(Host.client.field_1724.method_37908(), Host.client.field_1724, pos);
        useOn(p.method_37908(), p, pos);
    }

    private static void useOn(class_1937 world, class_1657 player, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        // Only the block's onUse runs, with no hit side; Minecraft's interactBlock also skips it
        // for a sneaking player holding items, and falls back to the held item's useOnBlock.
        state.method_26204().method_9534(state, world, pos, player, class_1268.field_5808, new class_3965(pos));
    }

    private void state() throws ReflectiveOperationException {
        class_3222 p = Host.local();
        StringBuilder inv = new StringBuilder();
        for (int i = 0; i < 36; i++)
            if (!p.method_31548().method_5438(i).method_7960()) inv.append(" ").append(i).append("=").append(p.method_31548().method_5438(i));
        Out.line("[state] inventory:" + inv);
        StringBuilder armor = new StringBuilder();
        for (class_1304 s : new class_1304[]{class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166})
            armor.append(" ").append(s.method_5923()).append("=").append(p.method_6118(s));
        Out.line("[state] armor:" + armor);
        Out.line("[state] effects: " + p.method_6026());
        Object data = p.getClass().getMethod("voidfemboy$getWorn").invoke(p);
        Out.line("[state] worn: " + data.getClass().getMethod("stacks").invoke(data));
        Method stacks = Class.forName("com.quadania.voidfemboy.menu.ClientWornData").getMethod("stacks", UUID.class);
        Out.line("[state] client worn: " + stacks.invoke(null, p.method_5667()));
        if (Host.client.field_1755 != null) Out.line("[state] screen: " + Host.client.field_1755.getClass().getSimpleName());
    }
}

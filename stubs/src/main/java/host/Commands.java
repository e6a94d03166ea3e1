// The client command dispatcher: built from Fabric's registration callback, feedback goes to chat.
package host;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

public final class Commands {
    private static CommandDispatcher<FabricClientCommandSource> dispatcher;
    private static final FabricClientCommandSource SOURCE = message -> Out.line("[chat] " + message.getString());

    private Commands() {}

    public static void run(String command) {
        if (dispatcher == null) {
            dispatcher = new CommandDispatcher<>();
            // Listeners get a null registry access here, where Fabric passes a real one.
            for (var l : ClientCommandRegistrationCallback.EVENT.listeners()) l.register(dispatcher, null);
        }
        if (dispatcher.execute(command, SOURCE) < 0) Out.line("[chat] Unknown or incomplete command: " + command);
    }
}

// Stand-in for a Bukkit server (not a Minecraft server): loads the plug-in from plugin.yml and runs a typed console.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
    private final File root;
    private final PrintStream out;
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, JavaPlugin> plugins = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println("to console: " + message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    public StandInServer(File root, PrintStream out) {
        this.root = root;
        this.out = out;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."), System.out);
        server.enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.run(line);
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        }
        server.disable();
    }

    @SuppressWarnings("unchecked")
    public void enable() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        declared.forEach((name, entry) -> {
            PluginCommand command = new PluginCommand();
            commands.put(name, command);
            ((List<String>) entry.getOrDefault("aliases", List.of())).forEach(alias -> commands.put(alias, command));
        });
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugins.put(name, plugin);
        plugin.init(this, new File(root, "plugins/" + name));
        plugin.onEnable();
    }

    public void disable() {
        plugins.values().forEach(JavaPlugin::onDisable);
    }

    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split("\\s+");
        if (words.length > 1 && words[1].startsWith("/")) {
            CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
            PluginCommand command = commands.get(words[1].substring(1).toLowerCase());
            if (sender == null || command == null) {
                out.println("no such player or command: " + line);
            } else {
                // The executor's boolean result is dropped here, whereas Bukkit sends the
                // command's usage text to the sender when the executor returns false.
                command.execute(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            }
            return;
        }
        if (words[0].equals("join") && words.length == 2) {
            players.putIfAbsent(words[1], new StandInPlayer(words[1], out));
            fire(new PlayerJoinEvent(players.get(words[1])));
            return;
        }
        StandInPlayer player = words.length > 1 ? players.get(words[1]) : null;
        if (player == null) {
            out.println("unknown line: " + line);
            return;
        }
        switch (words[0]) {
            case "op" -> player.op = true;
            case "health" -> player.setHealth(Double.parseDouble(words[2]));
            case "food" -> player.setFoodLevel(Integer.parseInt(words[2]));
            case "status" -> out.println(player.status());
            default -> out.println("unknown line: " + line);
        }
    }

    private void fire(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers run in the order their listeners were registered, with no priorities,
                // whereas Bukkit orders them by the priority set on each handler.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public Player getPlayerExact(String name) {
        // The name must match exactly, case included, whereas Bukkit's getPlayerExact ignores
        // case.
        return players.get(name);
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // This is the map's live view, open to removal, whereas Bukkit hands out an unmodifiable
        // view.
        return players.values();
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }
}

/*
 * Stand-in game server, not a real one: it loads each plugins/*.jar as a server does and lets a
 * person type, one line at a time, what players do. README.md lists the lines.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Time passes only as input is read: each typed line, and each step of wait, is one tick, where a
 * real server ticks on its own clock about twenty times a second.
 */
public class Server {

	public static Server current;
	/** Online players by lower-case name. */
	public final Map<String, Player> players = new LinkedHashMap<>();
	public final World world = new World("world");
	public final PluginManager pluginManager = new PluginManager();
	public final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public void sendMessage(String message) {
			System.out.println("[console] " + message);
		}
	};
	private final List<JavaPlugin> plugins = new ArrayList<>();
	/** Commands by lower-case name and alias. */
	private final Map<String, Command> commands = new HashMap<>();
	private final List<Task> tasks = new ArrayList<>();
	private long tick;

	private static class Task {
		final Runnable runnable;
		final long period;
		long due;

		Task(Runnable runnable, long due, long period) {
			this.runnable = runnable;
			this.due = due;
			this.period = period;
		}
	}

	public Server() {
		current = this;
	}

	/** Runs in the current folder: loads plugins/*.jar, then reads lines from standard input until stop. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.line(line);
		}
		server.stop();
	}

	/** Loads the plug-in whose plugin.yml the class loader holds, registers its commands and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Command> own = new HashMap<>();
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			Command command = new Command(entry.getKey(), plugin);
			own.put(entry.getKey(), command);
			commands.put(entry.getKey().toLowerCase(), command);
			Object aliases = entry.getValue() == null ? null : entry.getValue().get("aliases");
			for (Object alias : aliases instanceof List ? (List<Object>) aliases : aliases == null ? List.of() : List.of(aliases)) {
				commands.put(alias.toString().toLowerCase(), command);
			}
		}
		File dataFolder = new File("plugins", (String) description.get("name"));
		dataFolder.mkdirs();
		plugin.init(dataFolder, own);
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			// Tasks the plug-ins scheduled stay queued here, where Bukkit cancels a plug-in's
			// tasks when it disables it.
			plugin.onDisable();
		}
	}

	/** Does what one typed line says; each line is also one tick. */
	public void line(String line) {
		String[] words = line.trim().split(" +");
		try {
			if (words[0].length() > 1 && words[0].endsWith(":")) {
				Player player = online(words[0].substring(0, words[0].length() - 1));
				String text = line.substring(line.indexOf(':') + 1).trim();
				if (text.startsWith("/")) {
					command(player, text.substring(1));
				} else {
					chat(player, text);
				}
			} else {
				switch (words[0]) {
				case "" -> { }
				case "join" -> join(words[1], Arrays.copyOfRange(words, 2, words.length));
				case "quit" -> quit(online(words[1]));
				case "give" -> online(words[1]).getInventory().addItem(new ItemStack(Material.valueOf(words[2].toUpperCase()),
						Integer.parseInt(words[3]), words.length > 4 ? String.join(" ", Arrays.copyOfRange(words, 4, words.length)) : null));
				case "spawn" -> spawn(words[1]);
				case "damage" -> damage(online(words[1]), Double.parseDouble(words[2]));
				case "move" -> online(words[1]).setLocation(new Location(world, Double.parseDouble(words[2]),
						Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				case "wait" -> {
					for (long i = Long.parseLong(words[1]); i > 0; i--) {
						tick();
					}
				}
				case "info" -> info(online(words[1]));
				case "world" -> System.out.println(world);
				default -> command(console, line.trim());
				}
			}
		} catch (RuntimeException e) {
			System.out.println("cannot do \"" + line + "\": " + e);
		}
		tick();
	}

	private Player online(String name) {
		Player player = players.get(name.toLowerCase());
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private void tell(String message) {
		if (message != null) {
			for (Player all : players.values()) {
				all.sendMessage(message);
			}
		}
	}

	private void join(String name, String... permissions) {
		Player player = new Player(name, new Location(world, 0, 64, 0), permissions);
		PlayerLoginEvent login = new PlayerLoginEvent(player);
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			System.out.println(name + " could not join: " + login.getKickMessage());
			return;
		}
		players.put(name.toLowerCase(), player);
		PlayerJoinEvent join = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		pluginManager.callEvent(join);
		tell(join.getJoinMessage());
	}

	public void quit(Player player) {
		// The player is gone from the online map before the quit event fires, whereas on a Bukkit
		// server the player still counts as online while quit handlers run.
		players.remove(player.getName().toLowerCase());
		PlayerQuitEvent quit = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
		pluginManager.callEvent(quit);
		tell(quit.getQuitMessage());
	}

	@SuppressWarnings("deprecation")
	private void chat(Player player, String message) {
		// Both chat events fire here, one after the other, on the thread that reads input; a
		// Bukkit server fires the asynchronous one for player chat off the main thread.
		AsyncPlayerChatEvent async = new AsyncPlayerChatEvent(player, message, "<%1$s> %2$s");
		pluginManager.callEvent(async);
		PlayerChatEvent chat = new PlayerChatEvent(player, async.getMessage(), async.getFormat());
		pluginManager.callEvent(chat);
		tell(String.format(chat.getFormat(), player.getDisplayName(), chat.getMessage()));
	}

	/** Looks the command up by name or alias and runs it; an executor that returns false gets the usage, one that throws is an internal error. */
	private void command(CommandSender sender, String text) {
		String[] words = text.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		try {
			// No permission declared in plugin.yml is checked before the executor runs, unlike
			// Bukkit, which refuses a sender without the command's permission.
			if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				// Any usage text declared in plugin.yml is ignored here, where Bukkit would send
				// that text instead.
				sender.sendMessage("/" + command.getName());
			}
		} catch (RuntimeException e) {
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
			e.printStackTrace();
		}
	}

	private void spawn(String kind) {
		Location at = new Location(world, 0, 64, 0);
		world.addEntity(switch (kind) {
		case "item" -> new Item(at, null);
		case "animal" -> new Animals(at);
		case "monster" -> new Monster(at);
		default -> new Entity(kind, at);
		});
	}

	private void damage(Player player, double amount) {
		EntityDamageEvent event = new EntityDamageEvent(player);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			player.setHealth(Math.max(0, player.getHealth() - amount));
		}
	}

	private void info(Player player) {
		List<String> hiddenFrom = new ArrayList<>();
		for (Player other : players.values()) {
			if (!other.canSee(player)) {
				hiddenFrom.add(other.getName());
			}
		}
		System.out.println(player + ", hidden from " + hiddenFrom);
	}

	public void schedule(Runnable runnable, long delay, long period) {
		tasks.add(new Task(runnable, tick + Math.max(1, delay), period));
	}

	/** One tick passes: the tasks that fall due run, and repeating ones are due again a period later. */
	private void tick() {
		tick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.due <= tick) {
				if (task.period > 0) {
					task.due += task.period;
				} else {
					tasks.remove(task);
				}
				try {
					task.runnable.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}
}

/*
 * Bukkit plugin entry point: onEnable copies default config values, registers this class and four
 * other listeners, binds eleven command executors, builds a team scoreboard for rank prefixes and
 * a second scoreboard with a "Money" sidebar. On each join, setPrefix runs one tick later, picks a
 * team by permission and puts every online player on the team scoreboard. Commands without their
 * own executor reach onCommand, which handles teleport, game mode, time, weather, vanish, fly and
 * heal, taking message texts from config.yml. The ban file, message prefixes and scoreboards are
 * public static fields.
 */
package Pelvanix.main;

import Pelvanix.commands.Ban_CMD;
import Pelvanix.commands.ChatClear;
import Pelvanix.commands.Clearlag;
import Pelvanix.commands.EcoSet;
import Pelvanix.commands.Enderchest;
import Pelvanix.commands.Giveall;
import Pelvanix.commands.God;
import Pelvanix.commands.Pay;
import Pelvanix.commands.Unban_CMD;
import Pelvanix.commands.invsee;
import Pelvanix.commands.workbench;
import Pelvanix.listeners.Ban_LIS;
import Pelvanix.listeners.Chatcolor;
import Pelvanix.listeners.EntityDamage;
import Pelvanix.listeners.Playerjoinandquitevent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class main extends JavaPlugin implements Listener {

	/**
	 * Team scoreboard built in onEnable; setPrefix reads its teams and hands this one instance to
	 * every online player.
	 */
	Scoreboard sb;
	
	/**
	 * Sidebar objective on board, created in onEnable; nothing in this class gives board to a
	 * player.
	 */
	public static Objective obj;
	
	public static Scoreboard board;
	
	public static File folder = new File("plugins/System");
	public static File file = new File("plugins/System/Ban.yml");
	/**
	 * Loaded once when the class is initialised, from a path relative to the server's working
	 * directory rather than the plugin data folder; an absent file gives an empty configuration.
	 */
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	

	private static main plugin;
	
	public static String pre = "§f[§5§lSystem§f] ";
	public static String noperm = "§f[§5§lSystem§f] §cDu hast nicht genug rechte!";
	public static ArrayList<String> Names = new ArrayList<>();

		/**
		 * Null until onEnable runs, then the same object getConfig returns, so the defaults copied
		 * by loadConfig show up here too.
		 */
		public static FileConfiguration config;


	/**
	 * An IOException is only printed, so callers cannot tell whether the ban file was written.
	 */
	public static void save() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	public void onDisable() {
		
		// Ban.yml is not written here; changes reach disk only through save().
		System.out.println("Plugin gestopt");
		
	}

	@Override
	public void onEnable() {
		Clearlag.ClearLagTime();
		// Assigned before loadConfig, which is harmless because both refer to the same
		// FileConfiguration instance.
		main.config = getConfig();
		
			loadConfig();
		System.out.println("Plugin gestartet");
		PluginManager pm = Bukkit.getPluginManager();
		// Registers this class as a listener so onJoin fires.
		pm.registerEvents(this, this);
		
		/* create Teams */
				sb = Bukkit.getScoreboardManager().getNewScoreboard();
				/* Erste linie Zahl = Wie es in der Tablist angezeigt wird */
				sb.registerNewTeam("02admin");
				sb.registerNewTeam("04dev");
				sb.registerNewTeam("10spieler");
				/* Zweite linie = Was vor dem SpielerNamen stehen soll */
				sb.getTeam("02admin").setPrefix("§c§lAdmin §7▏ ");
				sb.getTeam("04dev").setPrefix("§b§lDev §7▏ ");
				sb.getTeam("10spieler").setPrefix("§8Spieler §7▏ ");
				/*
				 * 
				 * Wenn du es zz. in der Cost Liste machen willst gerne aber, füge bitte diese
				 * Teams nur 1 mal ein! damit es nicht überschrieben wird.
				 */
				sb.registerNewTeam("03Moderator");
				// registerNewTeam throws if the name already exists on the scoreboard, so each
				// team is registered exactly once on this fresh scoreboard.
				sb.registerNewTeam("05Supporter");
				sb.registerNewTeam("01Owner");
				sb.getTeam("03Moderator").setPrefix("§2§lMod §7▏ ");
				sb.getTeam("05Supporter").setPrefix("§9§lSup §7▏ ");
				sb.getTeam("01Owner").setPrefix("§4§lOwner §7▏ ");
				
				sb.registerNewTeam("09Premium");
				sb.getTeam("09Premium").setPrefix("§6Premium§7 ▏  ");
		
		// This listener gets the plugin instance in its constructor; the other three are built
		// without arguments.
		pm.registerEvents(new Playerjoinandquitevent(this), this);
		pm.registerEvents(new EntityDamage(), this);
		pm.registerEvents(new Chatcolor(), this);
		pm.registerEvents(new Ban_LIS(), this);

		// Each name must be declared in plugin.yml, otherwise getCommand returns null and enabling
		// fails here; commands not bound below fall through to onCommand in this class.
		getCommand("invsee").setExecutor(new invsee());
		getCommand("god").setExecutor(new God());
		getCommand("clearchat").setExecutor(new ChatClear());
		getCommand("enderchest").setExecutor(new Enderchest());
		getCommand("clearlag").setExecutor(new Clearlag());
		getCommand("workbench").setExecutor(new workbench());
		getCommand("unban").setExecutor(new Unban_CMD());
		getCommand("ban").setExecutor(new Ban_CMD());
		getCommand("pay").setExecutor(new Pay());
		getCommand("eco").setExecutor(new EcoSet());
		getCommand("giveall").setExecutor(new Giveall());
		board = Bukkit.getScoreboardManager().getNewScoreboard();
		obj = board.registerNewObjective("Money", "");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		obj.setDisplayName("§6§lMoney");
		
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Defers setPrefix by one server tick (1L), so the team assignment runs after the join
		// event has been handled.
		new BukkitRunnable() {

			@Override
			public void run() {
				setPrefix(e.getPlayer());
			}
		}.runTaskLater(this, 1L);
	}

	/* Method um den Prefix der Spieler zu setzen */
	public void setPrefix(Player p) {
		// The first permission that matches wins, in rank order; a player holding both
		// Prefix.Admin and Prefix.Dev ends up in 02admin, and one holding none of them still gets
		// 10spieler.
		String team = "";
		if (p.hasPermission("Prefix.Owner")) {
			team = "01Owner";
		} else if (p.hasPermission("Prefix.Admin")) {
			team = "02admin";
		} else if (p.hasPermission("Prefix.Moderator")) {
			team = "03Moderator";
		} else if (p.hasPermission("Prefix.Dev")) {
			team = "04dev";
		} else if (p.hasPermission("Prefix.Supporter")) {
			team = "05Supporter";
		} else if (p.hasPermission("Prefix.Premium")) {
			team = "09Premium";
		} else if (p.hasPermission("Prefix.Spieler")) {
			team = "10spieler";
		} else {
			team = "10spieler";
		}
		// A scoreboard entry belongs to at most one team, so adding the player here moves them out
		// of any team they were in before.
		sb.getTeam(team).addPlayer(p);
		// For an admin named Steve this yields "§c§lAdmin §7▏ Steve".
		p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName());
		// Every online player is switched back to sb on each join, which replaces any other
		// scoreboard they were shown, including board with its Money sidebar.
		for (Player all : Bukkit.getOnlinePlayers()) {
			all.setScoreboard(sb);
		}

	} 
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Null for the console; it is only read inside the Player branch, where it is the same
		// object as player.
		Player p = sender instanceof Player ? (Player) sender : null;
		// The only command handled for any sender, console included; it prints credit and update
		// lines.
		if(cmd.getName().equalsIgnoreCase("System")) {
			sender.sendMessage(pre+"§a§lProgramiert von §9§lAlex (Beispielserver)");
			sender.sendMessage(pre+"§b§lAm 25.5.2018-10.2.2019; weitergeführt am 14.7.2020");
			sender.sendMessage(pre+"§b§lLast update: 14.7.2020");
			
		} else if (sender instanceof Player) {
			final Player player = (Player) sender;
			
			
			// Matched on the typed label, not on the command name, so an alias of tpo does not
			// reach this branch.
			if (label.equalsIgnoreCase("tpo")) {
				if (args.length == 1) {
					String Name = args[0];
					if (Bukkit.getPlayer(Name) != null) {
						final Player target = Bukkit.getPlayer(Name);
						player.teleport(target);
						player.sendMessage(pre + ChatColor.GREEN + "Erfolgreich zu " + target.getDisplayName() + " teleportiert!");
						return true;
					} else {
						// This local prefix shadows the static pre and has no bold code.
						String pre = "§f[§5System§f] ";
						player.sendMessage(pre + ChatColor.RED + "Der Spieler ist nicht Online!");
					}
				} else {
					String pre = "§f[§5System§f] ";
					player.sendMessage(pre + ChatColor.RED + "Zuviele oder zuviele Argumente!");
				}
			}


			else if (cmd.getName().equalsIgnoreCase("gm") && args.length == 1) {
				// This branch is reached only with exactly one argument; a value other than 0 to 3
				// sends nothing.
				if (args[0].equalsIgnoreCase("0")) { // wenn 0 eingegeben wird...
					if (player.hasPermission("system.gm")) { // wenn der permission hat....
						// With the key missing from config.yml, getString returns null and the
						// player sees the prefix followed by "null".
						String msg = getConfig().getString("messages.gm"); //Erstelle den String msg
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+msg)); //sende die gm msg zum spieler
						player.setGameMode(GameMode.SURVIVAL); //und setze seinen gm auf survival
					} else { //falls der spieler nicht genug rechte hatte
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("config.noperm"))); //sende die noperm msg zum spieler
					}
					//gleiches bei den anderen gamemodi...
				} else if (args[0].equalsIgnoreCase("1")) {
					if (player.hasPermission("system.gm")) {
						String msg = getConfig().getString("messages.gm");
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+msg));
						player.setGameMode(GameMode.CREATIVE);
					} else {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+getConfig().getString("config.noperm")));
					}
				} else if (args[0].equalsIgnoreCase("2")) {
					if (player.hasPermission("system.gm")) {
						String msg = getConfig().getString("messages.gm");
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+msg));
						player.setGameMode(GameMode.ADVENTURE);
					} else {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+getConfig().getString("config.noperm")));
					}
				} else if (args[0].equalsIgnoreCase("3")) {
					if (player.hasPermission("system.gm")) {
						String msg = getConfig().getString("messages.gm");
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+msg));
						player.setGameMode(GameMode.SPECTATOR);
					} else {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+getConfig().getString("config.noperm")));
					}
				
				}

				//wenn der spieler /day anwendet
			} else if (cmd.getName().equalsIgnoreCase("day")) {
				// Sets the time only in the world the sender is in; 1000 ticks is early morning in
				// the 24000-tick day.
				if (p.hasPermission("system.day")) {// wenn der spieler das recht hat...
					p.getLocation().getWorld().setTime(1000);//setze die zeit auf tag
					String msg = getConfig().getString("messages.day");//das srespelbe wie beim gm oben...
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+msg));
				} else {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+getConfig().getString("config.noperm")));
				}
			} else if (cmd.getName().equalsIgnoreCase("night")) {
				if (p.hasPermission("system.night")) {
					// 13000 ticks is just after nightfall.
					p.getLocation().getWorld().setTime(13000);
					String msg = getConfig().getString("messages.night");
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+msg));
				} else {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+getConfig().getString("config.noperm")));
				}
			} else if (cmd.getName().equalsIgnoreCase("sun")) {
				if (p.hasPermission("system.sun")) {
					World w = p.getWorld();
					// Clearing both storm and thunder gives clear weather; /rain below sets storm
					// but keeps thunder off.
					w.setStorm(false);
					w.setThundering(false);
					String msg = getConfig().getString("messages.sun");
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+msg));
				} else {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+getConfig().getString("config.noperm")));
				}
			} else if (cmd.getName().equalsIgnoreCase("rain")) {
				if (p.hasPermission("system.rain")) {
					World w = p.getWorld();
					w.setStorm(true);
					w.setThundering(false);
					String msg = getConfig().getString("messages.rain");
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+msg));
				} else {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+getConfig().getString("config.noperm")));
				}
			}
            
			// These three checks are separate ifs after the chain above, but as the command names
			// differ, at most one block runs.
			if (cmd.getName().equalsIgnoreCase("vanish")) {
				if (player.hasPermission("system.vanish")) {
					if (args.length == 1) {
						// "on" and "off" are tested independently; any other single argument does
						// nothing, and the wrong-usage message appears only when the argument
						// count is not one.
						if (args[0].equalsIgnoreCase("on")) {
							//wenn der spieler vanish on eintippt
							String msg = getConfig().getString("messages.vanishon");
							//und hole den string messages.vanishon aus der config.yml
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+msg));
							//und sende diese dem spieler
							for (Player online : Bukkit.getOnlinePlayers()) {
								//und verstecke den spieler vor jedem online spieler
							     online.hidePlayer(player);
							}
						} if(args[0].equalsIgnoreCase("off")) {
							String msg = getConfig().getString("messages.vanishoff");
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+msg));
							// The loop covers only players online right now.
							for (Player online : Bukkit.getOnlinePlayers()) {
                            online.showPlayer(player);
						}
						} } else {
								//falls der spieler es falsch benutzt hat
								player.sendMessage(pre+"§cDu hast da was falsch angegeben! Benutze /vanish on/off");
							}
				} else {
					// This no-permission message is sent without the prefix.
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("config.noperm")));
				}
			}
			
			//Fly
			if (cmd.getName().equalsIgnoreCase("fly")) {
				if(player.hasPermission("system.fly")) {
					// With at least one argument, a value other than on or off is silently
					// ignored.
					if (args.length == 0) {
						player.sendMessage(pre+"§cDu hast was Falsch angegeben! benutze /fly on/off");
					} else {
						if (args[0].equalsIgnoreCase("on")) {
							player.setAllowFlight(true);
							String msg = getConfig().getString("messages.flyon");
							// messages.flyon must exist in config.yml, because replace is called
							// on whatever getString returns.
							msg = msg.replace("%Player%", player.getName());
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+msg));
						}
						if (args[0].equalsIgnoreCase("off")) {
							player.setAllowFlight(false);
							// Also ends a flight in progress, so a player in the air starts to
							// fall at once.
							player.setFlying(false);
							String msg = getConfig().getString("messages.flyoff");
							msg = msg.replace("%Player%", player.getName());
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+msg));
						}
					}
				} else {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+getConfig().getString("config.noperm")));
				}
			}
			//heal
			if(cmd.getName().equalsIgnoreCase("heal")) {
				// /heal without exactly one argument does nothing, and the sender may name
				// themselves or another player.
				if(args.length == 1) {
					if(player.hasPermission("system.heal")) {
						if (Bukkit.getPlayer(args[0]) == null) {
							player.sendMessage(pre + ChatColor.RED + "Der Spieler ist nicht Online!");
							return true;
						}
						String msg = getConfig().getString("messages.heal");
						msg = msg.replace("%Player%", Bukkit.getPlayer(args[0]).getName());
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+msg));
						// 20 is a full hunger bar; setHealth(20) throws if the target's maximum
						// health is below 20.
						Bukkit.getPlayer(args[0]).setFoodLevel(20);;
						Bukkit.getPlayer(args[0]).setHealth(20);;
					} else {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+getConfig().getString("config.noperm")));
					}
				}
			}
		}
		
		// Every path returns true, so Bukkit never shows the usage text from plugin.yml.
		return true;
	}
	
	public void loadConfig() {
		FileConfiguration cfg = getConfig();
		// copyDefaults(true) merges keys from the bundled config.yml that the file lacks, and
		// saveConfig writes the result to config.yml in the plugin data folder.
		cfg.options().copyDefaults(true);
		saveConfig();
	}
}

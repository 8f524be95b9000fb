// Example host: does a Bukkit server's part (see README).
package example;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import com.massivecraft.factions.entity.UPlayer;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Host {

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		Map<String, Player> players = new HashMap<String, Player>();
		Map<String, Double> balances = new HashMap<String, Double>();
		for (String name : args) {
			// Each named plugin is just an empty JavaPlugin, where a Bukkit server loads a
			// plugin's own class from its jar.
			server.getPluginManager().addPlugin(name, new JavaPlugin() {
			});
			if (name.equals("Vault")) {
				server.getServicesManager().register(Economy.class, balances::get);
			}
		}
		String main = new PluginDescriptionFile(Host.class.getResourceAsStream("/plugin.yml")).getMain();
		Plugin plugin = (Plugin) Class.forName(main, true, Host.class.getClassLoader()).newInstance();
		plugin.onEnable();

		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ");
			if (words[0].equals("join")) {
				Player player = new Player(words[1]);
				players.put(words[1], player);
				balances.put(words[1], Double.parseDouble(words[2]));
				if (words.length > 5) {
					UPlayer record = UPlayer.get(player);
					record.factionName = words[3].equals("-") ? null : words[3];
					record.power = Double.parseDouble(words[4]);
					record.powerMax = Double.parseDouble(words[5]);
				}
				server.getOnlinePlayers().add(player);
			} else if (words[0].equals("die")) {
				Player player = players.get(words[1]);
				player.lastDamageCause = new EntityDamageEvent(EntityDamageEvent.DamageCause.valueOf(words[2]));
				player.killer = null;
				if (words.length > 4) {
					player.killer = players.get(words[3]);
					player.killer.itemInHand = new ItemStack(Material.valueOf(words[4]));
				}
				PlayerDeathEvent event = new PlayerDeathEvent(player, words[1] + " died");
				server.getPluginManager().callEvent(event);
				// The death message is printed once to standard output, where Bukkit broadcasts it
				// to every online player.
				if (event.getDeathMessage() != null) {
					System.out.println(event.getDeathMessage());
				}
				for (Player online : server.getOnlinePlayers()) {
					for (String message : online.received) {
						System.out.println(online.getName() + " <- " + message);
					}
					online.received.clear();
				}
			}
		}
		server.getPluginManager().disablePlugin(plugin);
	}
}

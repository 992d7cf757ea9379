/*
 * Cancels damage to any player whose name is listed in God.god; other entities and unlisted
 * players take damage as usual.
 */
package Pelvanix.listeners;

import Pelvanix.commands.God;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class EntityDamage implements Listener {

	// Players in god mode (/god) take no damage.
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player && God.god.contains(((Player) e.getEntity()).getName())) {
			e.setCancelled(true);
		}
	}
}

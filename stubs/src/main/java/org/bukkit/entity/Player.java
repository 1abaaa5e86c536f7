// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final UUID id;
	private Location location;

	public Player(UUID id, Location location) {
		this.id = id;
		this.location = location;
	}

	public UUID getUniqueId() {
		return id;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public void sendMessage(String message) {
		// Prints to standard output with § colour codes stripped.
		System.out.println(message.replaceAll("§.", ""));
	}

	public void teleport(Location location) {
		this.location = location;
		System.out.println("[server] " + location);
	}

}

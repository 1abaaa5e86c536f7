/*
 * Runs the homes plugin's commands end to end on the stub server and checks both the replies and
 * the saved config. Each test first deletes plugins/ZHomes/config.yml and builds a fresh Main, so
 * no homes carry over from an earlier test. Commands run as a player whose messages are captured,
 * and expect clears that capture before each command so a check sees only that command's replies.
 * restart builds a new Main on the same file, which lets a test check that homes survive a reload.
 */
package fr.elvera.homes;

import static org.junit.Assert.*;

import java.io.File;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class MainTest {

	/**
	 * Shared by every player that player() builds, one message per line, so expect can search the
	 * replies of whichever sender ran the command.
	 */
	private final StringBuilder messages = new StringBuilder();
	private final Player player = player();
	/**
	 * Config path of this player's homes, built from its random UUID; it must stay below player,
	 * because field initializers run top to bottom.
	 */
	private final String homes = "homes." + player.getUniqueId();
	/**
	 * The player who runs the commands; homesArePerPlayerAndSurviveARestart swaps in a second
	 * player here.
	 */
	private Player sender = player;
	private Main main;

	private Player player() {
		return new Player(UUID.randomUUID(), new Location(Bukkit.createWorld("world"), 1, 64, 2, 90, 10)) {
			@Override
			public void sendMessage(String message) {
				messages.append(message).append('\n');
			}
		};
	}

	private void expect(String text, String command, String... args) {
		messages.setLength(0);
		main.getCommand(command).execute(sender, command, args);
		// Passes if the text appears anywhere in the captured replies, not only if it is the whole
		// reply.
		assertTrue(messages.toString().contains(text));
	}

	@Before
	public void enable() {
		new File("plugins/ZHomes/config.yml").delete();
		restart();
	}

	private void restart() {
		main = new Main();
		main.onEnable();
	}

	@Test
	public void sethomeStoresThePlace() {
		expect("base défini", "sethome", "base");
		assertEquals("{x=1.0, y=64.0, z=2.0, pitch=10.0, yaw=90.0, dimension=world}", main.getConfig().getString(homes + ".base"));
	}

	@Test
	public void homeTeleportsToThePlace() {
		expect("défini", "sethome", "base");
		player.teleport(new Location(Bukkit.createWorld("world_nether"), 0, 0, 0, 0, 0));
		expect("Téléporté", "home", "base");
		Location at = player.getLocation();
		// The stub Location prints only the world and coordinates, so yaw and pitch are appended
		// to check the full place.
		assertEquals("world 1.0 64.0 2.0 90.0 10.0", at + " " + at.getYaw() + " " + at.getPitch());
	}

	@Test
	public void homesListsAndDelhomeDeletes() {
		expect("défini", "sethome", "base");
		expect("défini", "sethome", "mine");
		expect(": base; mine; ", "homes");
		expect("supprimé", "delhome", "base");
		expect(": mine; ", "homes");
		expect("supprimé", "delhome", "mine");
		// Deleting the last home must remove the whole homes.<uuid> section, not leave an empty
		// one behind.
		assertNull(main.getConfig().getConfigurationSection(homes));
		expect("Aucun", "homes");
	}

	@Test
	public void zhomesShowsTheVersion() {
		expect("plugin §81.0.0", "zhomes");
	}

	@Test
	public void wrongArgumentsGiveTheSyntax() {
		expect("/sethome <home_name>", "sethome");
		expect("/home <home_name>", "home", "a", "b");
		expect("/delhome <home_name>", "delhome");
		expect("/homes", "homes", "a");
		assertNull(main.getConfig().getConfigurationSection("homes"));
	}

	@Test
	public void existingAndUnknownHomes() {
		expect("défini", "sethome", "base");
		player.teleport(new Location(player.getWorld(), 5, 5, 5, 0, 0));
		expect("existe déjà", "sethome", "base");
		// x is still 1, not the new 5, so the refused sethome left the stored home unchanged.
		assertEquals(1, main.getConfig().getDouble(homes + ".base.x"), 0);
		expect("no n'existe pas", "home", "no");
		assertEquals(5, player.getLocation().getX(), 0);
		expect("no n'existe pas", "delhome", "no");
	}

	@Test
	public void homesArePerPlayerAndSurviveARestart() {
		expect("défini", "sethome", "base");
		restart();
		expect(": base; ", "homes");
		sender = player();
		expect("Aucun", "homes");
	}

	@Test
	public void aSenderThatIsNotAPlayerIsRefused() {
		// A method reference makes a CommandSender that is not a Player; the command must return
		// false and store nothing.
		assertFalse(main.getCommand("sethome").execute(messages::append, "sethome", new String[] { "base" }));
		assertNull(main.getConfig().getConfigurationSection("homes"));
	}

}

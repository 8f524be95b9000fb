// Stand-in for the JSON chat library's MessageSender: hands the JSON to the player.
package me.spoony.chatlib;

import org.bukkit.entity.Player;

public class MessageSender {

	public static void sendMessage(Player player, ChatPart part) {
		player.sendRawMessage(part.toJSON());
	}
}

// Stand-in for the Bukkit server API's ConsoleCommandSender: prints to standard output.
package org.bukkit.command;

public class ConsoleCommandSender {

	public void sendMessage(String message) {
		System.out.println(message);
	}
}

// Stand-in for Vault's Economy service: a player's balance.
package net.milkbowl.vault.economy;

public interface Economy {

	double getBalance(String playerName);
}

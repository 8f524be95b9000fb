// Stand-in for the Bukkit server API's Material: a few item types.
package org.bukkit;

public enum Material {
	AIR, BOW, DIAMOND_SWORD
}

// Stand-in for the Bukkit server API's EntityDamageEvent: the cause of the damage.
package org.bukkit.event.entity;

public class EntityDamageEvent {

	public enum DamageCause {
		BLOCK_EXPLOSION, CONTACT, DROWNING, ENTITY_ATTACK, ENTITY_EXPLOSION, FALL, FALLING_BLOCK, FIRE, FIRE_TICK,
		LAVA, LIGHTNING, MAGIC, POISON, PROJECTILE, STARVATION, SUFFOCATION, SUICIDE, THORNS, VOID, WITHER
	}

	private final DamageCause cause;

	public EntityDamageEvent(DamageCause cause) {
		this.cause = cause;
	}

	public DamageCause getCause() {
		return cause;
	}
}

// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityRegainHealthEvent extends Event {
    public enum RegainReason { REGEN, SATIATED, EATING, MAGIC }

    private final Entity entity;
    /**
     * Fixed here; Bukkit's event also has setAmount.
     */
    private final double amount;
    private final RegainReason reason;

    public EntityRegainHealthEvent(Entity entity, double amount, RegainReason reason) {
        this.entity = entity;
        this.amount = amount;
        this.reason = reason;
    }

    public Entity getEntity() { return entity; }

    public double getAmount() { return amount; }

    public RegainReason getRegainReason() { return reason; }
}

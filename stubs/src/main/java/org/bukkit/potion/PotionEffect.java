// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;
    private final int duration, amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public PotionEffectType getType() { return type; }

    public int getAmplifier() { return amplifier; }
}

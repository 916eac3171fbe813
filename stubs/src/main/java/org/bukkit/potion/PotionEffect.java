// Stand-in for the Bukkit API type of this name (not Bukkit's code): only what EasyCommands calls.
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;

    /**
     * Keeps only the type. Bukkit's PotionEffect also keeps duration, amplifier and flags.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
        this.type = type;
    }

    public PotionEffectType getType() {
        return type;
    }
}

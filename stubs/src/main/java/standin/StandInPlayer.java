// Stand-in for a player on a Minecraft server: holds the state that EasyCommands reads and changes.
package standin;

import java.io.PrintStream;
import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class StandInPlayer implements Player {
    private final String name;
    private final PrintStream out;
    boolean op;
    private double health = 20;
    private int food = 20;
    private boolean allowFlight;
    private boolean invulnerable;
    private final Set<PotionEffectType> effects = new LinkedHashSet<>();
    private final Set<String> hiddenFrom = new LinkedHashSet<>();

    StandInPlayer(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    @Override
    public void sendMessage(String message) {
        out.println("to " + name + ": " + message);
    }

    @Override
    public boolean hasPermission(String name) {
        // The permission name is ignored: an op passes every check and others fail, whereas Bukkit
        // weighs each permission's default and attachments.
        return op;
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double health) {
        // No range check here, whereas Bukkit rejects health below zero or above the maximum.
        this.health = health;
    }

    @Override
    public int getFoodLevel() {
        return food;
    }

    @Override
    public void setFoodLevel(int value) {
        food = value;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
    }

    @Override
    public void setInvulnerable(boolean flag) {
        invulnerable = flag;
    }

    @Override
    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.contains(type);
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        return effects.add(effect.getType());
    }

    @Override
    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    @Override
    public void showPlayer(Plugin plugin, Player player) {
        ((StandInPlayer) player).hiddenFrom.remove(name);
    }

    @Override
    public void hidePlayer(Plugin plugin, Player player) {
        ((StandInPlayer) player).hiddenFrom.add(name);
    }

    String status() {
        return name + ": health " + health + ", food " + food + ", flight allowed " + allowFlight
                + ", invulnerable " + invulnerable + ", effects " + effects + ", hidden from " + hiddenFrom;
    }
}

// Stand-in for the Paper API's PotionEffectType: the effects that Wands writes as defaults in
// items.yml, found by name as items.yml gives them.
package org.bukkit.potion;

public enum PotionEffectType {
    DARKNESS,
    DOLPHINS_GRACE,
    FIRE_RESISTANCE,
    SLOW_FALLING,
    SPEED;

    public static PotionEffectType getByName(String name) {
        for (PotionEffectType type : values()) {
            if (type.name().equalsIgnoreCase(name))
                return type;
        }
        return null;
    }

    public PotionEffect createEffect(int duration, int amplifier) {
        return new PotionEffect(this, duration, amplifier);
    }
}

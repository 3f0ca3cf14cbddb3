// Stand-in for the Paper API's Enchantment: the five enchantments that make a stick a wand.
package org.bukkit.enchantments;

public enum Enchantment {
    ARROW_FIRE,
    SOUL_SPEED,
    PROTECTION_FALL,
    VANISHING_CURSE,
    WATER_WORKER
}

// Stand-in for the Paper API's Sound: the sounds that Wands writes as defaults in items.yml.
package org.bukkit;

public enum Sound {
    BLOCK_BUBBLE_COLUMN_BUBBLE_POP,
    ENTITY_BLAZE_SHOOT,
    ENTITY_ENDER_DRAGON_FLAP,
    ENTITY_FISH_SWIM,
    ENTITY_WARDEN_HEARTBEAT
}

// Stand-in for the Paper API's Particle: the particles that Wands writes as defaults in items.yml.
package org.bukkit;

public enum Particle {
    BUBBLE_POP,
    CLOUD,
    FLAME,
    SPELL
}

// Stand-in for the Paper API's SmallFireball: the projectile of the Flame wand.
package org.bukkit.entity;

public class SmallFireball extends Projectile {
}

// Stand-in for the Paper API's Location: a point and the direction faced from it.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
    private final double x;
    private final double y;
    private final double z;
    private final Vector direction;

    public Location(double x, double y, double z, Vector direction) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.direction = direction;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vector getDirection() {
        return new Vector(direction.getX(), direction.getY(), direction.getZ());
    }
}

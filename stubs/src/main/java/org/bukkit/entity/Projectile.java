// Stand-in for the Paper API's Projectile: something launched, with a velocity. Each change of its
// velocity is printed by the stand-in server.
package org.bukkit.entity;

import org.bukkit.util.Vector;

import java.io.PrintStream;

public class Projectile {
    PrintStream out;
    Vector velocity;

    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
        out.println(getClass().getSimpleName() + " velocity " + velocity);
    }
}

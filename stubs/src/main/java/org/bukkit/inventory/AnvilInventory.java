// Stand-in for the Paper API's AnvilInventory: slots 0 and 1 are the inputs, slot 2 the result.
package org.bukkit.inventory;

public class AnvilInventory extends Inventory {
    public AnvilInventory() {
        super(3);
    }
}

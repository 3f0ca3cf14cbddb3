// Stand-in for the Paper API's InventoryType: here only its kinds of slot.
package org.bukkit.event.inventory;

public class InventoryType {
    public enum SlotType {
        CRAFTING,
        RESULT
    }
}
